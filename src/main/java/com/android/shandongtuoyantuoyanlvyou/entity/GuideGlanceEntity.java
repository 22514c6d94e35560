package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

/**
 * 导游名片（guideView）。
 */
public class GuideGlanceEntity {
    private String realName;  //真实姓名
    private int sex;  //性别：0 男 1 女
    private int age;  //年龄
    private String phone;  //电话
    private String number;  //导游证号
    private String industry;  //职业
    private String headPortrait;  //头像
    private List<labeListEntity> labelList;  //标签，最多 5 个

    public GuideGlanceEntity(String realName, int sex, int age, String phone, String number, String industry, String headPortrait, List<labeListEntity> labelList) {
        this.realName = realName;
        this.sex = sex;
        this.age = age;
        this.phone = phone;
        this.number = number;
        this.industry = industry;
        this.headPortrait = headPortrait;
        this.labelList = labelList;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public List<labeListEntity> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<labeListEntity> labelList) {
        this.labelList = labelList;
    }

    @Override
    public String toString() {
        return "GuideGlanceEntity{" +
                "realName='" + realName + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", phone='" + phone + '\'' +
                ", number='" + number + '\'' +
                ", industry='" + industry + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", labelList=" + labelList +
                '}';
    }
}
