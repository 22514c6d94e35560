package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 我的消息列表（pushList）的一条推送消息；详情页按 pushId 打开 pushView 网页。
 */
public class MyMessageEntity {
    private String pushId;  //消息id
    private String title;  //消息标题
    private String createtime;  //推送时间

    public MyMessageEntity(String pushId, String title, String createtime) {
        this.pushId = pushId;
        this.title = title;
        this.createtime = createtime;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public String toString() {
        return "MyMessageEntity{" +
                "pushId='" + pushId + '\'' +
                ", title='" + title + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
