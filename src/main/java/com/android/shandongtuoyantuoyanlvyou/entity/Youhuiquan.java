/*
 * Pairs a use status with its coupons.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

/**
 * 优惠券列表（couponList）的一项：使用状态和券本身；列表只显示 coupon 的第一张。
 */
public class Youhuiquan {
    /**
     * A String, so test it with "1".equals(stauts), not ==.
     */
    private String stauts;  //状态：1 未使用 2 已使用
    /**
     * Callers read index 0, so the list must hold at least one coupon.
     */
    private List<Coupon> coupon;  //优惠券

    public String getStauts() {
        return stauts;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    @Override
    public String toString() {
        return "Youhuiquan{" +
                "stauts='" + stauts + '\'' +
                ", coupon=" + coupon +
                '}';
    }
}
