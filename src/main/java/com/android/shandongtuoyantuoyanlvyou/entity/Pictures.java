/*
 * Pairs one picture String with the releaseId it belongs to, as two mutable fields set by the
 * constructor or the setters.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

public class Pictures {
    private String picture;
    private String releaseId;

    @Override
    public String toString() {
        // The label begins with lowercase picture{ rather than the class name Pictures, so a
        // search for Pictures{ in logs will not match.
        return "picture{" +
                "picture='" + picture + '\'' +
                ", releaseId='" + releaseId + '\'' +
                '}';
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

    public Pictures(String picture, String releaseId) {
        this.picture = picture;
        this.releaseId = releaseId;
    }
}
