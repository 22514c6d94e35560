/*
 * Carries three Strings for the recharge screen: the Alipay information, the WeChat information
 * and a description text. The constructor takes them in declaration order and stores them without
 * checks.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

//充值-精彩不停息-导游立即加入中存储信息的实体类
public class PayNeedEntity {
    private String cz_alipay_path;  //充值-支付宝-信息
    private String cz_wx_path;  //充值-微信-信息
    private String sucInfo;  //充值页面-说明话

    public PayNeedEntity(String cz_alipay_path, String cz_wx_path, String sucInfo) {
        this.cz_alipay_path = cz_alipay_path;
        this.cz_wx_path = cz_wx_path;
        this.sucInfo = sucInfo;
    }

    public String getCz_alipay_path() {
        return cz_alipay_path;
    }

    public void setCz_alipay_path(String cz_alipay_path) {
        this.cz_alipay_path = cz_alipay_path;
    }

    public String getCz_wx_path() {
        return cz_wx_path;
    }

    public void setCz_wx_path(String cz_wx_path) {
        this.cz_wx_path = cz_wx_path;
    }

    public String getSucInfo() {
        return sucInfo;
    }

    public void setSucInfo(String sucInfo) {
        this.sucInfo = sucInfo;
    }

    @Override
    public String toString() {
        // Prints sucInfo before cz_wx_path, which is not the declaration order.
        return "PayNeedEntity{" +
                "cz_alipay_path='" + cz_alipay_path + '\'' +
                ", sucInfo='" + sucInfo + '\'' +
                ", cz_wx_path='" + cz_wx_path + '\'' +
                '}';
    }
}
