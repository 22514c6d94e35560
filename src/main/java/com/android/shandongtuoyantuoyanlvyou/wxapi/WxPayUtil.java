package com.android.shandongtuoyantuoyanlvyou.wxapi;

/**
 * 微信支付工具。SureOrderOfGoods 只声明了这个类型的字段；微信支付的请求在 SureOrderOfGoods 里直接发出，
 * 结果由 WXPayEntryActivity 交回。
 */
public class WxPayUtil {
}
