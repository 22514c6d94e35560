/*
 * Holds one order record (creation time, days, head portrait, amount, order code, head count,
 * phone, real name and release name) as a mutable bean that does nothing beyond storing values. It
 * has no no-argument constructor, so it is filled once through the nine-argument constructor.
 * After that each field is read or replaced on its own through its getter and setter. toString
 * renders all nine fields as one string.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

public class SureOrderOfGoodsEntity {
    private String createtime;
    private String days;
    private String headPortrait;
    /**
     * A double, so amounts are binary floating point: storing 0.1 + 0.2 here reads back as
     * 0.30000000000000004, and any rounding or formatting is left to callers.
     */
    private double money;
    private String orderCode;
    /**
     * A plain int with no range check; zero and negative counts are stored as given.
     */
    private int peopleNum;
    private String phone;
    private String realName;
    private String releaseName;

    @Override
    public String toString() {
        // Lists fields in a different order from their declaration, and a null String field shows
        // as quoted text, e.g. phone='null'.
        return "SureOrderOfGoodsEntity{" +
                "createtime='" + createtime + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", money=" + money +
                ", realName='" + realName + '\'' +
                ", days='" + days + '\'' +
                ", peopleNum=" + peopleNum +
                ", releaseName='" + releaseName + '\'' +
                ", phone='" + phone + '\'' +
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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    /**
     * Parameters follow alphabetical field order, not the toString order; the first three and last
     * three are all Strings, so swapping two of them still compiles and silently mislabels the
     * data.
     */
    public SureOrderOfGoodsEntity(String createtime, String days, String headPortrait, double money, String orderCode, int peopleNum, String phone, String realName, String releaseName) {
        this.createtime = createtime;
        this.days = days;
        this.headPortrait = headPortrait;
        this.money = money;
        this.orderCode = orderCode;
        this.peopleNum = peopleNum;
        this.phone = phone;
        this.realName = realName;
        this.releaseName = releaseName;
    }
}
