/*
 * Describes one search-result entry: a release id, a name, two picture strings and an integer
 * frequency, built through a single constructor and exposed through getters and setters.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * Description:查询列表对象
 */

public class FindEntity {

    private String bigPicture;
    private String releaseId;
    private String picture;
    /**
     * An int, unlike the other fields, so it cannot be null; the only constructor requires a value
     * for it.
     */
    private int frequency;
    private String name;

    @Override
    public String toString() {
        return "FindEntity{" +
                "bigPicture='" + bigPicture + '\'' +
                ", releaseId='" + releaseId + '\'' +
                ", picture='" + picture + '\'' +
                ", frequency=" + frequency +
                ", name='" + name + '\'' +
                '}';
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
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
     * Parameters run alphabetically, not in field order. bigPicture and picture are both Strings,
     * so passing them the wrong way round compiles and stores each one in the other's field.
     */
    public FindEntity(String bigPicture, int frequency, String name, String picture, String releaseId) {

        this.bigPicture = bigPicture;
        this.frequency = frequency;
        this.name = name;
        this.picture = picture;
        this.releaseId = releaseId;
    }
}
