package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 游客订单列表（orderList，type=1）的一行。
 * status 与 state 是两套状态：status 是订单进度，state 是付款状态。
 */
public class OrderOfGoodsListEntity {
    private String orderId;  //订单id
    private String orderCode;  //订单编号
    private String createtime;  //下单时间
    private String releaseName;  //行程-景点名称
    /**
     * Kept as the server's text; parse it before doing any arithmetic.
     */
    private String money;  //订单金额
    private String guideId;  //导游的用户id
    /**
     * Not the same as guideId: guideId is the guide's user id, daoyouId the licence number. Use
     * the one the request asks for.
     */
    private String daoyouId;  //导游证号
    private String realName;  //导游姓名
    private String headPortrait;  //导游头像
    private String phone;  //导游电话
    private String singleType;  //订单类型："1" 或 "2"，订单详情页按它区分显示
    private int status;  //订单状态：1 待付款 3 待评价 4 已完成 5 待出团 6 出团中 7 已取消 8 未被抢单
    /**
     * status 1 and state 1 both mean unpaid; pick the field that matches what the screen shows.
     */
    private int state;  //付款状态：1 待付款 2 已付款

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public String getMoney() {
        return money;
    }

    public String getGuideId() {
        return guideId;
    }

    public String getDaoyouId() {
        return daoyouId;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPhone() {
        return phone;
    }

    public String getSingleType() {
        return singleType;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }
}
