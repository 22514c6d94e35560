/*
 * Read-only holder of one pushed message: id, title and time.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 我的消息列表（pushList）的一条推送消息；详情页按 pushId 打开 pushView 网页。
 */
public class MyMessageEntity {
    private String pushId;  //消息id
    private String title;  //消息标题
    /**
     * Kept as the string received; no parsing happens here.
     */
    private String createtime;  //推送时间

    public String getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }
}
