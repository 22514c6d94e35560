/*
 * Holds one product review as seven strings: the comment text and its id, its creation time, the
 * reviewer's avatar, phone and user id, and the type value. Instances come only from the
 * all-argument constructor. Setters allow later changes, and toString prints every field, the
 * phone number included.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * Description:产品评价
 */

public class EvaluateEntity {

    //评论内容
    private String comment;
    //评论id
    private String commentId;
    //评论时间
    private String createtime;
    //用户头像
    private String headPortrait;
    //用户手机号
    private String mobilePhone;
    //用户id
    private String plUserId;
    //商品id
    private String type;

    @Override
    public String toString() {
        // Prints type right after commentId, unlike the order used by the fields and the
        // constructor.
        return "EvaluateEntity{" +
                "comment='" + comment + '\'' +
                ", commentId='" + commentId + '\'' +
                ", type='" + type + '\'' +
                ", plUserId='" + plUserId + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", createtime='" + createtime + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                '}';
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getPlUserId() {
        return plUserId;
    }

    public void setPlUserId(String plUserId) {
        this.plUserId = plUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * All seven parameters are Strings in alphabetical order, not field order, so swapping two
     * arguments still compiles and silently stores values in the wrong fields; check each call
     * against this order.
     */
    public EvaluateEntity(String comment, String commentId, String createtime, String headPortrait, String mobilePhone, String plUserId, String type) {

        this.comment = comment;
        this.commentId = commentId;
        this.createtime = createtime;
        this.headPortrait = headPortrait;
        this.mobilePhone = mobilePhone;
        this.plUserId = plUserId;
        this.type = type;
    }
}
