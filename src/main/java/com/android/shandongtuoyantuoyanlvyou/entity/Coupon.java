/*
 * Read-only holder of one coupon: id, title, discount and validity dates. It has no setters, so a
 * Coupon keeps what it was built with.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 优惠券，Youhuiquan.coupon 的元素（couponList）。
 */
public class Coupon {
    private String couponId;  //优惠券id，付款时作为 couponId 发给服务器
    private String title;  //优惠券名称
    /**
     * A double, so sums of discounts can carry binary rounding, as 0.1 + 0.2 does.
     */
    private double money;  //优惠金额，从订单金额中减去
    private String startTime;  //有效期开始
    private String excepTime;  //有效期结束

    public String getCouponId() {
        return couponId;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExcepTime() {
        return excepTime;
    }

    @Override
    public String toString() {
        // Prints every field, for logging.
        return "Coupon{" +
                "couponId='" + couponId + '\'' +
                ", title='" + title + '\'' +
                ", money=" + money +
                ", startTime='" + startTime + '\'' +
                ", excepTime='" + excepTime + '\'' +
                '}';
    }
}
