/*
 * Carries a user profile of 22 fields: identity, contact details, four authentication image paths,
 * balance, grade, introduction, a label list and several int codes. It is built in one step by a
 * constructor that takes every field in alphabetical order. Each field then has its own getter and
 * setter, and none of them validates input. The label list holds labeListEntity objects, whose own
 * toString output appears inside this class's toString.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

public class User {
    private int age;
    /**
     * The four image paths are separate fields rather than an array, so each has its own accessor
     * pair and adding another would need new members.
     */
    private String auImgPath1;
    private String auImgPath2;
    private String auImgPath3;
    private String auImgPath4;
    /**
     * A double, so balance arithmetic is subject to binary rounding, and no sign check is made.
     */
    private double balance;
    private String createtime;
    private String daoyouId;
    private String email;
    private String grade;
    private String headPortrait;
    private String industryId;
    private String introduce;
    /**
     * An int code with no range check; this class defines no allowed values for it, and the same
     * holds for sex and type.
     */
    private int isAuthentication;
    /**
     * The list reference is stored as passed, not copied, so changes made through the caller's
     * list or through getLabelList show up in this User.
     */
    private List<labeListEntity> labelList;
    private String mobilePhone;
    private String nickname;
    private String qq;
    private String realname;
    private int sex;
    private int type;
    private String userId;

    @Override
    public String toString() {
        // Prints all 22 fields, including email, mobile phone, qq and real name, so any log of
        // this string contains those values. labelList prints through the list's own toString,
        // e.g. [labeListEntity{labelName='x'}], or as null when unset.
        return "User{" +
                "age=" + age +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", email='" + email + '\'' +
                ", daoyouId='" + daoyouId + '\'' +
                ", auImgPath1='" + auImgPath1 + '\'' +
                ", auImgPath2='" + auImgPath2 + '\'' +
                ", auImgPath3='" + auImgPath3 + '\'' +
                ", auImgPath4='" + auImgPath4 + '\'' +
                ", isAuthentication=" + isAuthentication +
                ", qq='" + qq + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", labelList=" + labelList +
                ", createtime='" + createtime + '\'' +
                ", balance=" + balance +
                ", grade='" + grade + '\'' +
                ", realname='" + realname + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", introduce='" + introduce + '\'' +
                ", industryId='" + industryId + '\'' +
                ", type=" + type +
                '}';
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAuImgPath1() {
        return auImgPath1;
    }

    public void setAuImgPath1(String auImgPath1) {
        this.auImgPath1 = auImgPath1;
    }

    public String getAuImgPath2() {
        return auImgPath2;
    }

    public void setAuImgPath2(String auImgPath2) {
        this.auImgPath2 = auImgPath2;
    }

    public String getAuImgPath3() {
        return auImgPath3;
    }

    public void setAuImgPath3(String auImgPath3) {
        this.auImgPath3 = auImgPath3;
    }

    public String getAuImgPath4() {
        return auImgPath4;
    }

    public void setAuImgPath4(String auImgPath4) {
        this.auImgPath4 = auImgPath4;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDaoyouId() {
        return daoyouId;
    }

    public void setDaoyouId(String daoyouId) {
        this.daoyouId = daoyouId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    /**
     * Returns the stored list itself; callers that modify it modify this User's labels.
     */
    public List<labeListEntity> getLabelList() {
        return labelList;
    }

    /**
     * Keeps the given reference; passing null makes getLabelList return null and toString print
     * labelList=null.
     */
    public void setLabelList(List<labeListEntity> labelList) {
        this.labelList = labelList;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Twenty-two parameters in alphabetical order. Runs of adjacent Strings, such as the four
     * image paths or daoyouId through introduce, can be swapped by mistake without a compile
     * error.
     */
    public User(int age, String auImgPath1, String auImgPath2, String auImgPath3, String auImgPath4, double balance, String createtime, String daoyouId, String email, String grade, String headPortrait, String industryId, String introduce, int isAuthentication, List<labeListEntity> labelList, String mobilePhone, String nickname, String qq, String realname, int sex, int type, String userId) {
        this.age = age;
        this.auImgPath1 = auImgPath1;
        this.auImgPath2 = auImgPath2;
        this.auImgPath3 = auImgPath3;
        this.auImgPath4 = auImgPath4;
        this.balance = balance;
        this.createtime = createtime;
        this.daoyouId = daoyouId;
        this.email = email;
        this.grade = grade;
        this.headPortrait = headPortrait;
        this.industryId = industryId;
        this.introduce = introduce;
        this.isAuthentication = isAuthentication;
        this.labelList = labelList;
        this.mobilePhone = mobilePhone;
        this.nickname = nickname;
        this.qq = qq;
        this.realname = realname;
        this.sex = sex;
        this.type = type;
        this.userId = userId;
    }
}
