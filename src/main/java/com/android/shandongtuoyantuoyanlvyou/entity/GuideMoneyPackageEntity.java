/*
 * Holds a guide's wallet figures: balance and Billing as doubles, and guideId, monthTour and total
 * as Strings, set through the constructor or the setters.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * Description:导游-我的钱包
 */

public class GuideMoneyPackageEntity {

    private double balance;
    /**
     * Capitalised, unlike the other fields. The setter and constructor parameter billing differs
     * only in case, which Java treats as a different name, so the bare assignment Billing =
     * billing writes the field.
     */
    private double Billing;
    private String guideId;
    private String monthTour;
    /**
     * total is a String while balance is a double, so comparing or adding them requires parsing
     * total first.
     */
    private String total;

    @Override
    public String toString() {
        return "GuideMoneyPackageEntity{" +
                "balance=" + balance +
                ", guideId='" + guideId + '\'' +
                ", monthTour='" + monthTour + '\'' +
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

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getMonthTour() {
        return monthTour;
    }

    public void setMonthTour(String monthTour) {
        this.monthTour = monthTour;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public GuideMoneyPackageEntity(double balance, double billing, String guideId, String monthTour, String total) {
        this.balance = balance;
        Billing = billing;
        this.guideId = guideId;
        this.monthTour = monthTour;
        this.total = total;
    }
}
