/*
 * Holds one comment returned for a record as serializable fields. Each field is read and written
 * through its own getter and setter with no checks, so null strings and any int value pass through
 * unchanged. Instances are grouped in a list inside XYLBlackDetailCombinationBean next to the
 * record's detail.
 */
package com.lornevio.teacher_xia.refactor.bean;

import java.io.Serializable;

public class XYLBlackCommentResponse implements Serializable {

    /**
     * Fixed serialization identifier; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -9200879705799236358L;

    /**
     * 服务器生成的评论ID
     */
    private String commentId;

    /**
     * 用户名
     */
    private String userName;
    /**
     * 是否匿名
     */
    private int isAnonymity;

    /**
     * 评论时间
     */
    private String commentTime;

    /**
     * 评论内容
     */
    private String content;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the anonymity flag as a raw int; this class gives no meaning to its values.
     */
    public int getIsAnonymity() {
        return isAnonymity;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
