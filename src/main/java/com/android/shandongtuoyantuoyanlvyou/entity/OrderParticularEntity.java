/*
 * Holds the full details of one order. It groups the traveller (name, age, sex, phone, avatar),
 * the guide (id and avatar), the trip (content, days, publish and start times, party size, price)
 * and the order (code and time). Values are stored exactly as passed to the constructor or the
 * setters and are read back by plain getters, with no validation or derived fields. Two avatar
 * fields and two phone fields sit side by side, so readers must pick the one they mean by name.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

//订单详情对应的实体类
public class OrderParticularEntity {
    /**
     * An int with no range check; zero or a negative value is stored as given.
     */
    private int age;  //出行人年龄
    private String createdata;  //行程发布时间
    private String realName;  //出行人姓名
    private String guideHeadPortrait;  //导游头像
    /**
     * Has no note of its own; it is a separate field from mobilePhone, and the class sets no link
     * between the two.
     */
    private String phone;
    /**
     * The code does not limit this to 0 or 1; any int is accepted.
     */
    private int sex;  //性别（0为男1为女）
    private int peopleNum;  //出行人数
    private String releaseName;  // 行程内容
    private String tripCreatetime;  //行程开始时间
    private String orderCode;  //订单编号
    /**
     * A stored double, not worked out from peopleNum or days; for example, peopleNum 3 and money
     * 600.0 stay exactly those values.
     */
    private double money;  //行程发布时的金额
    private String orderCreatetime;  //下单时间
    private String mobilePhone;  //出行人手机号
    private String headPortrait;  //出行人头像
    private String days;  //行程天数
    /**
     * A String id, held apart from guideHeadPortrait, which is the only other guide field here.
     */
    private String daoyouId;  //导游id

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCreatedata() {
        return createdata;
    }

    public void setCreatedata(String createdata) {
        this.createdata = createdata;
    }

    public String getDaoyouId() {
        return daoyouId;
    }

    public void setDaoyouId(String daoyouId) {
        this.daoyouId = daoyouId;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getGuideHeadPortrait() {
        return guideHeadPortrait;
    }

    public void setGuideHeadPortrait(String guideHeadPortrait) {
        this.guideHeadPortrait = guideHeadPortrait;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTripCreatetime() {
        return tripCreatetime;
    }

    public void setTripCreatetime(String tripCreatetime) {
        this.tripCreatetime = tripCreatetime;
    }

    /**
     * The sixteen parameters follow alphabetical order. guideHeadPortrait and headPortrait are
     * adjacent Strings, so swapping them compiles and puts the guide's avatar in the traveller's
     * place.
     */
    public OrderParticularEntity(int age, String createdata, String daoyouId, String days,
                                 String guideHeadPortrait, String headPortrait, String mobilePhone,
                                 double money, String orderCode, String orderCreatetime,
                                 int peopleNum, String phone, String realName, String releaseName,
                                 int sex, String tripCreatetime) {
        this.age = age;
        this.createdata = createdata;
        this.daoyouId = daoyouId;
        this.days = days;
        this.guideHeadPortrait = guideHeadPortrait;
        this.headPortrait = headPortrait;
        this.mobilePhone = mobilePhone;
        this.money = money;
        this.orderCode = orderCode;
        this.orderCreatetime = orderCreatetime;
        this.peopleNum = peopleNum;
        this.phone = phone;
        this.realName = realName;
        this.releaseName = releaseName;
        this.sex = sex;
        this.tripCreatetime = tripCreatetime;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order; money uses the default double form, so 600 shows
        // as 600.0.
        return "OrderParticularEntity{" +
                "age=" + age +
                ", createdata='" + createdata + '\'' +
                ", realName='" + realName + '\'' +
                ", guideHeadPortrait='" + guideHeadPortrait + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", peopleNum=" + peopleNum +
                ", releaseName='" + releaseName + '\'' +
                ", tripCreatetime='" + tripCreatetime + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", money=" + money +
                ", orderCreatetime='" + orderCreatetime + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", days='" + days + '\'' +
                ", daoyouId='" + daoyouId + '\'' +
                '}';
    }
}
