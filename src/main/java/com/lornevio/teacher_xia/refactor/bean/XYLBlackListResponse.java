/*
 * Holds one entry of a record list in summary form: name, counters, like state and the main breach
 * fields, without the contract or contact details that XYLBlackDetailResponse carries. Besides the
 * server fields, it keeps listPosition, a slot for the entry's index in its list, and the two
 * constants name the likeState values. Every accessor only reads or assigns its own field.
 */
package com.lornevio.teacher_xia.refactor.bean;

import java.io.Serializable;

public class XYLBlackListResponse implements Serializable {
    /**
     * Serialization identifier; keep it fixed so serialized entries still deserialize.
     */
    private static final long serialVersionUID = -6673561400620535298L;

    /**
     * likeState value for an entry that has not been liked. It is also the default, since int
     * fields start at 0.
     */
    public static final int LIKE_STATE_NO = 0;
    /**
     * likeState value for an entry that has been liked.
     */
    public static final int LIKE_STATE_OK = 1;

    /**
     * 记录主体的名字
     */
    private String name;

    /**
     * 服务器生成
     */
    private String blackId;

    /**
     * 点赞数量
     */
    private int likeNumber;

    /**
     * 评论数量
     */
    private int commentNumber;

    /**
     * 阅读数量
     */
    private int readingNumber;

    /**
     * 黑名单的状态，就是是否被删除,是否匿名等等
     */
    private int state;

    /**
     * 违约类型
     */
    private String breachContractType;

    /**
     * 违约子类型
     */
    private String breachContractSubType;

    /**
     * 违约事由和情节描述
     */
    private String breachContractEventDescription;

    /**
     * 违约级别
     */
    private String breachContractLevel;

    /**
     * 违约时间
     */
    private String breachContractTime;

    /**
     * 违约最终处理结果
     */
    private String breachContractHandle;

    /**
     * 违约具体行为
     */
    private String breachContractBehavior;

    /**
     * list的位置
     */
    private int listPosition;

    /**
     *  点赞时候的状态  0表示未点赞，1表示已点赞。
     */
    private int likeState;

    public String getBlackId() {
        return blackId;
    }

    public String getBreachContractBehavior() {
        return breachContractBehavior;
    }

    public String getBreachContractEventDescription() {
        return breachContractEventDescription;
    }

    public String getBreachContractHandle() {
        return breachContractHandle;
    }

    public String getBreachContractLevel() {
        return breachContractLevel;
    }

    public String getBreachContractSubType() {
        return breachContractSubType;
    }

    /**
     * The time is kept as text, with no parsing.
     */
    public String getBreachContractTime() {
        return breachContractTime;
    }

    public String getBreachContractType() {
        return breachContractType;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    /**
     * Compare the result against LIKE_STATE_NO and LIKE_STATE_OK; other ints pass through
     * unchecked.
     */
    public int getLikeState() {
        return likeState;
    }

    /**
     * Index stored by whoever placed the entry in a list. Nothing here updates it when the list
     * changes, so it stays correct only if it is reset after inserts or removals.
     */
    public int getListPosition() {
        return listPosition;
    }

    public String getName() {
        return name;
    }

    public int getReadingNumber() {
        return readingNumber;
    }

    /**
     * Raw state code. Per the field note it covers both deletion and anonymity, and this class
     * defines no values for it.
     */
    public int getState() {
        return state;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }

    public void setBreachContractBehavior(String breachContractBehavior) {
        this.breachContractBehavior = breachContractBehavior;
    }

    public void setBreachContractEventDescription(String breachContractEventDescription) {
        this.breachContractEventDescription = breachContractEventDescription;
    }

    public void setBreachContractHandle(String breachContractHandle) {
        this.breachContractHandle = breachContractHandle;
    }

    public void setBreachContractLevel(String breachContractLevel) {
        this.breachContractLevel = breachContractLevel;
    }

    public void setBreachContractSubType(String breachContractSubType) {
        this.breachContractSubType = breachContractSubType;
    }

    public void setBreachContractTime(String breachContractTime) {
        this.breachContractTime = breachContractTime;
    }

    public void setBreachContractType(String breachContractType) {
        this.breachContractType = breachContractType;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    /**
     * Only sets the flag and leaves likeNumber untouched, so toggling a like has to update both.
     */
    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadingNumber(int readingNumber) {
        this.readingNumber = readingNumber;
    }

    public void setState(int state) {
        this.state = state;
    }
}
