/*
 * Holds one row of the guide list: the trip start text, creation time, content, price, party size,
 * guide avatar, days and the order id. All values come through the constructor or the setters and
 * are stored without checks; toString prints them in declaration order.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

//MyGuideListitem对应实体类
public class LeftMyGuideListEntity {
    private String createdata;  //行程起始时间
    private String createtime;
    private String releaseName;  //行程内容
    /**
     * Kept as a String, so arithmetic on the amount needs parsing first, and toString quotes it.
     */
    private String money;  //金额
    private int peopleNum;  //出行人数
    private String headPortrait;  //导游头像
    /**
     * Text, not a number, like days in the other entities of this package.
     */
    private String days;
    /**
     * The only id-like field in this class; the other fields are display values.
     */
    private String orderId;  //刷新拿到的loadOnly的id

    public String getCreatedata() {
        return createdata;
    }

    public void setCreatedata(String createdata) {
        this.createdata = createdata;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    /**
     * Parameters are in alphabetical order; money and orderId are adjacent Strings, so swapping
     * them compiles and stores the id as the amount.
     */
    public LeftMyGuideListEntity(String createdata, String createtime, String days, String headPortrait, String money,
                                 String orderId, int peopleNum, String releaseName) {
        this.createdata = createdata;
        this.createtime = createtime;
        this.days = days;
        this.headPortrait = headPortrait;
        this.money = money;
        this.orderId = orderId;
        this.peopleNum = peopleNum;
        this.releaseName = releaseName;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, not in the constructor's alphabetical order.
        return "LeftMyGuideListEntity{" +
                "createdata='" + createdata + '\'' +
                ", createtime='" + createtime + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", money='" + money + '\'' +
                ", peopleNum=" + peopleNum +
                ", headPortrait='" + headPortrait + '\'' +
                ", days='" + days + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
