/*
 * Describes one list entry with a day count, person count, an int picture value, place, price and
 * time. All six are set through the constructor and can then be read or replaced through getters
 * and setters. Every field except the picture value is a String, so counts and price get no
 * numeric checks.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

public class TouristGuideListitem_entity {
   private String daynumber;
   private String personnumber;
   /**
    * Unlike the other fields this is an int, so toString prints it without quotes and it cannot
    * hold text.
    */
   private int pictureurl;
   private String place;
   /**
    * Kept as text, so a caller must parse it before summing or comparing, and a non-numeric value
    * is accepted unchanged.
    */
   private String price;
   private String time;

   @Override
   public String toString() {
      return "TouristGuideListitem_entity{" +
              "daynumber='" + daynumber + '\'' +
              ", time='" + time + '\'' +
              ", place='" + place + '\'' +
              ", personnumber='" + personnumber + '\'' +
              ", price='" + price + '\'' +
              ", pictureurl=" + pictureurl +
              '}';
   }

   /**
    * Five of the six parameters are Strings in alphabetical order, so daynumber and personnumber,
    * or place and price, can be swapped without a compile error.
    */
   public TouristGuideListitem_entity(String daynumber, String personnumber, int pictureurl, String place, String price, String time) {
      this.daynumber = daynumber;
      this.personnumber = personnumber;
      this.pictureurl = pictureurl;
      this.place = place;
      this.price = price;
      this.time = time;
   }

   public String getDaynumber() {
      return daynumber;
   }

   public void setDaynumber(String daynumber) {
      this.daynumber = daynumber;
   }

   public String getPersonnumber() {
      return personnumber;
   }

   public void setPersonnumber(String personnumber) {
      this.personnumber = personnumber;
   }

   public int getPictureurl() {
      return pictureurl;
   }

   public void setPictureurl(int pictureurl) {
      this.pictureurl = pictureurl;
   }

   public String getPlace() {
      return place;
   }

   public void setPlace(String place) {
      this.place = place;
   }

   public String getPrice() {
      return price;
   }

   public void setPrice(String price) {
      this.price = price;
   }

   public String getTime() {
      return time;
   }

   public void setTime(String time) {
      this.time = time;
   }
}
