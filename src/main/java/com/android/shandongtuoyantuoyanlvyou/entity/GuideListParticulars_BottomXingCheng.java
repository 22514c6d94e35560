/*
 * Holds the trip tab of a guide's detail screen as fourteen Strings: five numbered content entries
 * plus an unnumbered content, a release name, two trip images and five trip times. Every slot is a
 * separate field, so the counts are fixed. Supporting another entry means adding a field, a
 * constructor parameter, a getter and setter pair and a part of toString. Values come from the one
 * constructor and may be changed later through the setters.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * Description:导游详情界面
 * 行程--《tab》
 */

public class GuideListParticulars_BottomXingCheng {

    //行程
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    private String content5;
    /**
     * An unnumbered content field kept alongside content1 to content5; nothing in this class ties
     * it to them.
     */
    private String content;
    //描述
    private String releaseName;

    //行程图片
    private String tripImage1;
    /**
     * The image slots stop at two while the content and time slots go to five, so code that walks
     * all five by index has no third image field to read.
     */
    private String tripImage2;
    //行程时间
    private String tripTime1;
    /**
     * The trip times are text, so any ordering or date arithmetic on them needs parsing first.
     */
    private String tripTime2;
    private String tripTime3;
    private String tripTime4;
    private String tripTime5;

    @Override
    public String toString() {
        // Prints content and the images first and content2 to content5 last, so log output does
        // not follow field order.
        return "GuideListParticulars_BottomXingCheng{" +
                "content1='" + content1 + '\'' +
                ", content='" + content + '\'' +
                ", tripImage1='" + tripImage1 + '\'' +
                ", tripImage2='" + tripImage2 + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", tripTime1='" + tripTime1 + '\'' +
                ", tripTime2='" + tripTime2 + '\'' +
                ", tripTime3='" + tripTime3 + '\'' +
                ", tripTime4='" + tripTime4 + '\'' +
                ", tripTime5='" + tripTime5 + '\'' +
                ", content2='" + content2 + '\'' +
                ", content3='" + content3 + '\'' +
                ", content4='" + content4 + '\'' +
                ", content5='" + content5 + '\'' +
                '}';
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent4() {
        return content4;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public String getContent5() {
        return content5;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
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

    public String getTripTime1() {
        return tripTime1;
    }

    public void setTripTime1(String tripTime1) {
        this.tripTime1 = tripTime1;
    }

    public String getTripTime2() {
        return tripTime2;
    }

    public void setTripTime2(String tripTime2) {
        this.tripTime2 = tripTime2;
    }

    public String getTripTime3() {
        return tripTime3;
    }

    public void setTripTime3(String tripTime3) {
        this.tripTime3 = tripTime3;
    }

    public String getTripTime4() {
        return tripTime4;
    }

    public void setTripTime4(String tripTime4) {
        this.tripTime4 = tripTime4;
    }

    public String getTripTime5() {
        return tripTime5;
    }

    public void setTripTime5(String tripTime5) {
        this.tripTime5 = tripTime5;
    }

    /**
     * Fourteen String parameters in field order, with content1 to content5 first and the
     * unnumbered content after them. Because all of them share one type, a misplaced argument
     * compiles and ends up in the wrong slot.
     */
    public GuideListParticulars_BottomXingCheng(String content1, String content2, String content3, String content4, String content5, String content, String releaseName, String tripImage1, String tripImage2, String tripTime1, String tripTime2, String tripTime3, String tripTime4, String tripTime5) {
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.content = content;
        this.releaseName = releaseName;
        this.tripImage1 = tripImage1;
        this.tripImage2 = tripImage2;
        this.tripTime1 = tripTime1;
        this.tripTime2 = tripTime2;
        this.tripTime3 = tripTime3;
        this.tripTime4 = tripTime4;
        this.tripTime5 = tripTime5;
    }
}
