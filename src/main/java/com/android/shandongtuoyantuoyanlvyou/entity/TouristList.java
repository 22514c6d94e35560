/*
 * Models one trip listing with creation time, trip id, amount, release name, days, people count,
 * head portrait and guide id, and keeps all eight values as Strings. The object is built through
 * the eight-argument constructor, exposed through matching getters and setters, and rendered by
 * toString in declaration order. Here money and peopleNum are text, while SureOrderOfGoodsEntity
 * uses a double and an int for them, so moving values between the two classes needs parsing.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

public class TouristList {
   private String createtime;
   private String tripId;
   /**
    * Text rather than a number, so a value like 12.50 keeps its written form exactly but cannot be
    * added up without parsing.
    */
   private String money;
   private String releaseName;
   private String days;
   private String peopleNum;
   private String headPortrait;
   private String guideId;

   @Override
   public String toString() {
      // Follows field declaration order, which is not the constructor's parameter order.
      return "TouristList{" +
              "createtime='" + createtime + '\'' +
              ", tripId='" + tripId + '\'' +
              ", money='" + money + '\'' +
              ", releaseName='" + releaseName + '\'' +
              ", days='" + days + '\'' +
              ", peopleNum='" + peopleNum + '\'' +
              ", headPortrait='" + headPortrait + '\'' +
              ", guideId='" + guideId + '\'' +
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

   public String getMoney() {
      return money;
   }

   public void setMoney(String money) {
      this.money = money;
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

   public String getTripId() {
      return tripId;
   }

   public void setTripId(String tripId) {
      this.tripId = tripId;
   }

   /**
    * Parameters run alphabetically (createtime, days, guideId, ...) while the fields are declared
    * in another order. All eight are Strings, so a call written in declaration order still
    * compiles but puts tripId into days, money into guideId, and so on.
    */
   public TouristList(String createtime, String days, String guideId, String headPortrait, String money, String peopleNum, String releaseName, String tripId) {
      this.createtime = createtime;
      this.days = days;
      this.guideId = guideId;
      this.headPortrait = headPortrait;
      this.money = money;
      this.peopleNum = peopleNum;
      this.releaseName = releaseName;
      this.tripId = tripId;
   }
}
