/*
 * Carries one earnings row: a money amount together with the order code and release name it
 * belongs to, set through the constructor or the setters.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * Description:二级----我的收益 item
 */

public class EarningsParticularlistEntity {

    /**
     * A double, so sums of amounts can drift: adding 0.1 and 0.2 gives 0.30000000000000004, which
     * needs rounding before display.
     */
    private double money;
    private String orderCode;
    private String releaseName;

    @Override
    public String toString() {
        return "EarningsParticularlistEntity{" +
                "money=" + money +
                ", releaseName='" + releaseName + '\'' +
                ", orderCode='" + orderCode + '\'' +
                '}';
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

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    /**
     * The argument order differs from the field order that toString prints.
     */
    public EarningsParticularlistEntity(double money, String orderCode, String releaseName) {

        this.money = money;
        this.orderCode = orderCode;
        this.releaseName = releaseName;
    }
}
