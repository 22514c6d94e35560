/*
 * Groups a balance, a billing amount, a trip value and a total into one mutable holder that is set
 * through the constructor and changed through setters. Balance and billing are doubles, while trip
 * and total are Strings.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

public class TouristMoneyPackageEntity {
   private  double balance;
   private   String trip;


   private String total;
   /**
    * The capitalised name lets the setter and constructor assign it without this., because the
    * parameter billing differs in case and does not shadow it.
    */
   private   double Billing;

   @Override
   public String toString() {
      return "TouristMoneyPackageEntity{" +
              "balance=" + balance +
              ", trip='" + trip + '\'' +
              ", total='" + total + '\'' +
              ", Billing=" + Billing +
              '}';
   }

   public double getBalance() {
      return balance;
   }

   public void setBalance(double balance) {
      this.balance = balance;
   }

   public double getBilling() {
      return Billing;
   }

   public void setBilling(double billing) {
      Billing = billing;
   }

   public String getTotal() {
      return total;
   }

   public void setTotal(String total) {
      this.total = total;
   }

   public String getTrip() {
      return trip;
   }

   public void setTrip(String trip) {
      this.trip = trip;
   }

   /**
    * The parameter order (balance, billing, total, trip) differs from the declaration order, and
    * the two doubles come first, so swapping balance and billing compiles unnoticed.
    */
   public TouristMoneyPackageEntity(double balance, double billing, String total, String trip) {
      this.balance = balance;
      Billing = billing;
      this.total = total;
      this.trip = trip;
   }
}
