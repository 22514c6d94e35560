/*
 * Carries one order from the guide's cancelled or refunded orders list. It pairs the order's
 * lifecycle code (status) with its refund code (state), next to the trip, contact and guide
 * fields. Fields are filled by the constructor and can be changed through the setters. Nothing is
 * validated, so an out-of-range code or a null string is stored unchanged. toString prints the
 * fields in declaration order.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

//导游旅游退单
public class GuideScrapeOrderEntity {
    private String createdata;  //订单时间
    private String orderId;  //订单id
    private String mobilePhone;  //行程发布者的电话
    private String releaseName;  //行程内容
    private String orderCode;  //订单编号
    /**
     * A separate text field from createdata; the class keeps both and enforces no relation between
     * them.
     */
    private String createtime;  //下单时间
    /**
     * Held as text here, unlike the double used in GuideReadlyToGoEntity, so callers that sum or
     * compare amounts must parse it first; toString quotes it like the other Strings.
     */
    private String money;  //行程-金额
    private int status;  //订单-状态：0 未支付1 待服务2 行程未开始3 服务中4 服务结束5 取消预订
    /**
     * status and state are independent ints and nothing ties them together, so a pair such as
     * status 5 with state 2 is stored as given.
     */
    private int state;  //订单-退款状态：0 为申请退款1 正在退款2 已退款-1 退款失败
    /**
     * num and days are Strings while peopleNum is an int, so only peopleNum can be used as a
     * number without parsing.
     */
    private String num;  //订单订数
    private int peopleNum;  //行程-出行人数
    private String days;  //行程天数
    private String realName;
    private String headPortrait;  //头像
    private String guideId;  //导游Id

    public String getCreatedata() {
        return createdata;
    }

    public void setCreatedata(String createdata) {
        this.createdata = createdata;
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Parameters follow alphabetical order by name. The two int codes sit side by side, state
     * before status, so passing them in declaration order (status, state) compiles and silently
     * swaps the lifecycle and refund codes.
     */
    public GuideScrapeOrderEntity(String createdata, String createtime, String days, String guideId,
                                  String headPortrait, String mobilePhone, String money, String num, String orderCode,
                                  String orderId, int peopleNum, String realName, String releaseName, int state, int status) {
        this.createdata = createdata;
        this.createtime = createtime;
        this.days = days;
        this.guideId = guideId;
        this.headPortrait = headPortrait;
        this.mobilePhone = mobilePhone;
        this.money = money;
        this.num = num;
        this.orderCode = orderCode;
        this.orderId = orderId;
        this.peopleNum = peopleNum;
        this.realName = realName;
        this.releaseName = releaseName;
        this.state = state;
        this.status = status;
    }

    @Override
    public String toString() {
        // money is quoted in the output because it is a String, while status, state and peopleNum
        // print bare.
        return "GuideScrapeOrderEntity{" +
                "createdata='" + createdata + '\'' +
                ", orderId='" + orderId + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", createtime='" + createtime + '\'' +
                ", money='" + money + '\'' +
                ", status=" + status +
                ", state=" + state +
                ", num='" + num + '\'' +
                ", peopleNum=" + peopleNum +
                ", days='" + days + '\'' +
                ", realName='" + realName + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", guideId='" + guideId + '\'' +
                '}';
    }
}
