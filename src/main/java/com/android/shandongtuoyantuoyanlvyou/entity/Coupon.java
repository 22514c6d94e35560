package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 优惠券，Youhuiquan.coupon 的元素（couponList）。
 */
public class Coupon {
    private String couponId;  //优惠券id，付款时作为 couponId 发给服务器
    private String title;  //优惠券名称
    private double money;  //优惠金额，从订单金额中减去
    private String startTime;  //有效期开始
    private String excepTime;  //有效期结束

    public Coupon(String couponId, String title, double money, String startTime, String excepTime) {
        this.couponId = couponId;
        this.title = title;
        this.money = money;
        this.startTime = startTime;
        this.excepTime = excepTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExcepTime() {
        return excepTime;
    }

    public void setExcepTime(String excepTime) {
        this.excepTime = excepTime;
    }

    @Override
    public String toString() {
        return "Coupon{" +
                "couponId='" + couponId + '\'' +
                ", title='" + title + '\'' +
                ", money=" + money +
                ", startTime='" + startTime + '\'' +
                ", excepTime='" + excepTime + '\'' +
                '}';
    }
}
