/*
 * Holds one row of the guide list: creation time, trip id, money, release name, days, people
 * count, avatar and guide id, all kept as Strings. It is built through one eight-argument
 * constructor and read through getters. toString prints the fields in declaration order.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * Description:导游列表--数据
 */

public class GuideList {

    private String createtime;
    private String tripId;
    /**
     * Money, days and peopleNum are text here, so arithmetic or sorting on them needs parsing
     * first. Double.parseDouble on text that is not a number throws NumberFormatException, and
     * comparing the strings "10" and "9" puts "10" first.
     */
    private String money;
    private String releaseName;
    private String days;
    private String peopleNum;
    private String headPortrait;
    private String guideId;

    @Override
    public String toString() {
        return "GuideList{" +
                "createtime='" + createtime + '\'' +
                ", tripId='" + tripId + '\'' +
                ", money='" + money + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", days='" + days + '\'' +
                ", peopleNum='" + peopleNum + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", guideId='" + guideId + '\'' +
                '}';
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * All eight parameters are Strings in alphabetical order, which differs from the field order,
     * so a swapped argument compiles and lands in the wrong field.
     */
    public GuideList(String createtime, String days, String guideId, String headPortrait, String money, String peopleNum, String releaseName, String tripId) {
        this.createtime = createtime;
        this.days = days;
        this.guideId = guideId;
        this.headPortrait = headPortrait;
        this.money = money;
        this.peopleNum = peopleNum;
        this.releaseName = releaseName;
        this.tripId = tripId;
    }

}
