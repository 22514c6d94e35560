/*
 * Holds one traveller on a ready-to-go order as three Strings for phone, avatar and id, stored
 * exactly as given by the constructor or the setters.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

public class GuideReadlyToGoEntity_userlist {
    private String mobilePhone;  //出行人电话
    private String userHeadPortrait;  //出行人的头像
    private String userId;  //出行人的ID

    @Override
    public String toString() {
        // Prints userId before userHeadPortrait, which is not the declaration order.
        return "GuideReadlyToGoEntity_userlist{" +
                "mobilePhone='" + mobilePhone + '\'' +
                ", userId='" + userId + '\'' +
                ", userHeadPortrait='" + userHeadPortrait + '\'' +
                '}';
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public void setUserHeadPortrait(String userHeadPortrait) {
        this.userHeadPortrait = userHeadPortrait;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * All three parameters are Strings in alphabetical order, so swapped arguments compile without
     * error.
     */
    public GuideReadlyToGoEntity_userlist(String mobilePhone, String userHeadPortrait, String userId) {
        this.mobilePhone = mobilePhone;
        this.userHeadPortrait = userHeadPortrait;
        this.userId = userId;
    }
}
