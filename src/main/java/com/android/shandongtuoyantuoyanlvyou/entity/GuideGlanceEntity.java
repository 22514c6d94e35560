/*
 * Read-only holder of a guide's card: name, sex, age, phone, licence number, job, portrait and
 * labels.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

/**
 * 导游名片（guideView）。
 */
public class GuideGlanceEntity {
    private String realName;  //真实姓名
    /**
     * An int code, so the view has to map 0 and 1 to text itself.
     */
    private int sex;  //性别：0 男 1 女
    private int age;  //年龄
    private String phone;  //电话
    private String number;  //导游证号
    private String industry;  //职业
    private String headPortrait;  //头像
    private List<labeListEntity> labelList;  //标签，最多 5 个

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getNumber() {
        return number;
    }

    public String getIndustry() {
        return industry;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    /**
     * Returns the held list itself, so a change made by the caller shows here too.
     */
    public List<labeListEntity> getLabelList() {
        return labelList;
    }
}
