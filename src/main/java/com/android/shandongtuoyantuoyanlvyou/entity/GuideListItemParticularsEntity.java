/*
 * Holds the full detail of one guide-list entry: guide identity and contact fields, a personality
 * sign, the trip id, release name, days, people count, a money amount, a label list and two int
 * counters, hpl and sum. It covers the same trip fields as GuideList plus more, but money here is
 * a double while GuideList keeps it as a String, so copying a value between the two needs
 * conversion. Values arrive through one fifteen-argument constructor and can be changed through
 * the setters.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

/**
 * Description:导游列表item点击详情
 */

public class GuideListItemParticularsEntity {

    private String createdata;
    private String days;
    private String guideId;
    private String headPortrait;
    /**
     * hpl and sum are ints, so neither can be null; each holds exactly what the constructor or
     * setter was given.
     */
    private int hpl;
    /**
     * Kept by reference: the constructor, setter and getter all hand over the same list object, so
     * a change made through one holder is visible through the others.
     */
    private List<labeListEntity> labelList;
    private double money;
    private String number;
    private String peopleNum;
    private String personalitySign;
    private String phone;
    private String realname;
    private String releaseName;
    private int sum;
    private String tripId;

    @Override
    public String toString() {
        // The field order here differs from both the declaration order and the constructor order.
        return "GuideListItemParticularsEntity{" +
                "createdata='" + createdata + '\'' +
                ", sum=" + sum +
                ", personalitySign='" + personalitySign + '\'' +
                ", labelList=" + labelList +
                ", headPortrait='" + headPortrait + '\'' +
                ", hpl=" + hpl +
                ", realname='" + realname + '\'' +
                ", tripId='" + tripId + '\'' +
                ", days='" + days + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", money=" + money +
                ", number='" + number + '\'' +
                ", peopleNum='" + peopleNum + '\'' +
                ", phone='" + phone + '\'' +
                ", guideId='" + guideId + '\'' +
                '}';
    }

    public String getCreatedata() {
        return createdata;
    }

    public void setCreatedata(String createdata) {
        this.createdata = createdata;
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

    public int getHpl() {
        return hpl;
    }

    public void setHpl(int hpl) {
        this.hpl = hpl;
    }

    public List<labeListEntity> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<labeListEntity> labelList) {
        this.labelList = labelList;
    }

    /**
     * Returns the raw double with no rounding, so format it before display; for example, 0.1 * 3
     * yields 0.30000000000000004.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPersonalitySign() {
        return personalitySign;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * Fifteen positional parameters in alphabetical order. The two ints hpl and sum can be swapped
     * with each other without a compile error, and so can the eleven Strings, so match every call
     * against this list.
     */
    public GuideListItemParticularsEntity(String createdata, String days, String guideId, String headPortrait, int hpl, List<labeListEntity> labelList, double money, String number, String peopleNum, String personalitySign, String phone, String realname, String releaseName, int sum, String tripId) {

        this.createdata = createdata;
        this.days = days;
        this.guideId = guideId;
        this.headPortrait = headPortrait;
        this.hpl = hpl;
        this.labelList = labelList;
        this.money = money;
        this.number = number;
        this.peopleNum = peopleNum;
        this.personalitySign = personalitySign;
        this.phone = phone;
        this.realname = realname;
        this.releaseName = releaseName;
        this.sum = sum;
        this.tripId = tripId;
    }
}
