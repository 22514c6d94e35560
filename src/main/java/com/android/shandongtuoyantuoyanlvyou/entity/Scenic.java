/*
 * Holds one scenic entry: a name, two picture Strings (bigPicture and picture), a frequency count
 * and the releaseId that links it to a release. Values come through the constructor or the setters
 * and are stored unchecked; toString prints them in declaration order.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

public class Scenic {
    private String bigPicture;
    private String releaseId;
    private String picture;
    /**
     * A plain int with no range check; any value, including a negative one, is stored.
     */
    private int frequency;
    private String name;

    @Override
    public String toString() {
        return "Scenic{" +
                "bigPicture='" + bigPicture + '\'' +
                ", releaseId='" + releaseId + '\'' +
                ", picture='" + picture + '\'' +
                ", frequency=" + frequency +
                ", name='" + name + '\'' +
                '}';
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    /**
     * Parameters are in alphabetical order, with the int frequency second and releaseId last.
     * name, picture and releaseId are adjacent Strings, so swapped arguments compile without
     * complaint.
     */
    public Scenic(String bigPicture, int frequency, String name, String picture, String releaseId) {
        this.bigPicture = bigPicture;
        this.frequency = frequency;
        this.name = name;
        this.picture = picture;
        this.releaseId = releaseId;
    }
}
