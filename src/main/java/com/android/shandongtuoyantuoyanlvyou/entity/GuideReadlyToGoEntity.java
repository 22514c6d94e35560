/*
 * Holds one order for the list of trips about to start: the trip details, the payer's contact
 * fields, the order identifiers and the travellers on the order. Every field is set by the
 * all-args constructor and can be replaced later through its setter. No value is checked,
 * converted or defaulted, so nulls and odd values reach callers unchanged. The travellers are
 * GuideReadlyToGoEntity_userlist objects, held in the very List the caller passes in. toString
 * uses its own field order, which differs from both the declaration order and the constructor
 * order.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

//即将出发页面适配器对应的实体类
public class GuideReadlyToGoEntity {
    /**
     * Kept as raw text; nothing in this class parses it or relates it to orderCreatetime or
     * tripCreatetime.
     */
    private String createdata;
    private String days;  //行程天数
    private String headPortrait;  //头像
    private String mobilePhone;  //用戶手机号
    /**
     * A double, and toString appends it in Java's default double form, so an amount of 199 prints
     * as 199.0.
     */
    private double money;  //行程-金额
    /**
     * num and days are Strings even though they read as counts, so callers must parse them before
     * any arithmetic or numeric comparison.
     */
    private String num;  //订单订数
    private String orderCode;
    private String orderCreatetime;  //订单支付时间
    /**
     * A primitive int, so unlike the String count fields it can never be null; when unset it reads
     * as 0.
     */
    private int peopleNum;  //行程-出行人数
    private String phone;  //用户手机号
    private String releaseName;  //行程内容
    /**
     * The code does not restrict this to the three listed values; any int passed in is stored.
     */
    private int status;  //-1 删除，0 是普通，1 导游发布的指定路线
    private String tripCreatetime;  //下单時間
    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getUserlist; a null list is stored as is.
     */
    private List<GuideReadlyToGoEntity_userlist> userlist;

    @Override
    public String toString() {
        // Each traveller is rendered through GuideReadlyToGoEntity_userlist.toString; a null
        // userlist prints as the text null.
        return "GuideReadlyToGoEntity{" +
                "createdata='" + createdata + '\'' +
                ", num='" + num + '\'' +
                ", orderCreatetime='" + orderCreatetime + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", status=" + status +
                ", headPortrait='" + headPortrait + '\'' +
                ", days='" + days + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", peopleNum=" + peopleNum +
                ", money=" + money +
                ", tripCreatetime='" + tripCreatetime + '\'' +
                ", phone='" + phone + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", userlist=" + userlist +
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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCreatetime() {
        return orderCreatetime;
    }

    public void setOrderCreatetime(String orderCreatetime) {
        this.orderCreatetime = orderCreatetime;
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

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTripCreatetime() {
        return tripCreatetime;
    }

    public void setTripCreatetime(String tripCreatetime) {
        this.tripCreatetime = tripCreatetime;
    }

    /**
     * Returns the live list, so a caller that adds or removes entries changes this entity too.
     */
    public List<GuideReadlyToGoEntity_userlist> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<GuideReadlyToGoEntity_userlist> userlist) {
        this.userlist = userlist;
    }

    /**
     * Parameters are in alphabetical order by name, not in field order. Most of them are Strings,
     * so two swapped arguments, such as phone and mobilePhone, still compile and are stored
     * silently in each other's place.
     */
    public GuideReadlyToGoEntity(String createdata, String days, String headPortrait, String mobilePhone,
                                 double money, String num, String orderCode, String orderCreatetime, int peopleNum,
                                 String phone, String releaseName, int status, String tripCreatetime, List<GuideReadlyToGoEntity_userlist> userlist) {
        this.createdata = createdata;
        this.days = days;
        this.headPortrait = headPortrait;
        this.mobilePhone = mobilePhone;
        this.money = money;
        this.num = num;
        this.orderCode = orderCode;
        this.orderCreatetime = orderCreatetime;
        this.peopleNum = peopleNum;
        this.phone = phone;
        this.releaseName = releaseName;
        this.status = status;
        this.tripCreatetime = tripCreatetime;
        this.userlist = userlist;
    }
}
