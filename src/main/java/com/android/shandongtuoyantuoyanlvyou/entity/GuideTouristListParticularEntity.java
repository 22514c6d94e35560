/*
 * Holds the detail data for one trip that a guide has published. It combines the guide's profile
 * fields (nickname, avatar, sex, labels), the trip's fields (start, content, price, party size,
 * images) and the values cishu, total and hql. Fields are set through the all-args constructor or
 * the setters and are never validated. The class implements Serializable, so an instance can go
 * through Java object serialization. No serialVersionUID is declared, so the runtime derives one
 * from the class shape, and any change to the fields makes earlier serialized forms unreadable.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.io.Serializable;
import java.util.List;

//个人中心-旅游列表页面详情对应的实体类
public class GuideTouristListParticularEntity implements Serializable{
    /**
     * cishu and total are kept as Strings and hql as an int; this class only stores them, reads
     * them back and prints them.
     */
    private String cishu;
    private String total;
    /**
     * The value is not limited to 1 or 0 by the code; any int is stored.
     */
    private int sex;  //1为男 0为女
    /**
     * Stored by reference, not copied. Java serialization of this entity succeeds only if the list
     * and every labeListEntity element in it are themselves serializable.
     */
    private List<labeListEntity> labelList;  //标签
    private String headPortrait;  //导游头像
    private int hql;
    private String nickName;  //昵称
    private String  tripId;
    private String days;  //行程天数
    private String createdata;  //行程起始时间
    private String releaseName;  //导游行程内容
    /**
     * A double here, while peopleNum in this class is a String, the reverse of
     * GuideScrapeOrderEntity, where money is a String and peopleNum is an int.
     */
    private double money;  //导游行程-金额
    /**
     * A String here, although GuideReadlyToGoEntity and GuideScrapeOrderEntity keep peopleNum as
     * an int, so moving a value between them needs Integer.parseInt or String.valueOf.
     */
    private String peopleNum;  //出行人数
    private String guideId;  //导游Id
    private String mobilePhone;  //手机号
    /**
     * tripImage1 and tripImage2 each hold a single String; any splitting into several images would
     * happen outside this class.
     */
    private String tripImage1;  //行程背景图
    private String tripImage2;  //导游图片轮播图

    public String getCishu() {
        return cishu;
    }

    public void setCishu(String cishu) {
        this.cishu = cishu;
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

    public int getHql() {
        return hql;
    }

    public void setHql(int hql) {
        this.hql = hql;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this entity.
     */
    public List<labeListEntity> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<labeListEntity> labelList) {
        this.labelList = labelList;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTripImage1() {
        return tripImage1;
    }

    public void setTripImage1(String tripImage1) {
        this.tripImage1 = tripImage1;
    }

    public String getTripImage2() {
        return tripImage2;
    }

    public void setTripImage2(String tripImage2) {
        this.tripImage2 = tripImage2;
    }

    /**
     * The seventeen parameters are in alphabetical order by name, not in field order. Adjacent
     * Strings such as tripImage1 and tripImage2, or releaseName and nickName, can be swapped
     * without a compile error.
     */
    public GuideTouristListParticularEntity(String cishu, String createdata, String days, String guideId,
                                            String headPortrait, int hql, List<labeListEntity> labelList, String mobilePhone,
                                            double money, String nickName, String peopleNum, String releaseName, int sex,
                                            String total, String tripId, String tripImage1, String tripImage2) {
        this.cishu = cishu;
        this.createdata = createdata;
        this.days = days;
        this.guideId = guideId;
        this.headPortrait = headPortrait;
        this.hql = hql;
        this.labelList = labelList;
        this.mobilePhone = mobilePhone;
        this.money = money;
        this.nickName = nickName;
        this.peopleNum = peopleNum;
        this.releaseName = releaseName;
        this.sex = sex;
        this.total = total;
        this.tripId = tripId;
        this.tripImage1 = tripImage1;
        this.tripImage2 = tripImage2;
    }

    @Override
    public String toString() {
        // labelList is printed through each element's own toString, and a null list prints as the
        // text null.
        return "GuideTouristListParticularEntity{" +
                "cishu='" + cishu + '\'' +
                ", total='" + total + '\'' +
                ", sex=" + sex +
                ", labelList=" + labelList +
                ", headPortrait='" + headPortrait + '\'' +
                ", hql=" + hql +
                ", nickName='" + nickName + '\'' +
                ", tripId='" + tripId + '\'' +
                ", days='" + days + '\'' +
                ", createdata='" + createdata + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", money=" + money +
                ", peopleNum='" + peopleNum + '\'' +
                ", guideId='" + guideId + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", tripImage1='" + tripImage1 + '\'' +
                ", tripImage2='" + tripImage2 + '\'' +
                '}';
    }
}
