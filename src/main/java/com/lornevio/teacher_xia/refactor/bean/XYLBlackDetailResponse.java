/*
 * Carries the full detail of one record as serializable fields: the subject's identity and
 * contacts, the contract, the breach description, and counters for likes, comments and reads.
 * Every accessor only reads or assigns its own field. Nothing validates ranges, parses the string
 * dates, or keeps the counters consistent with each other, so any rule on these values belongs to
 * the code that fills or displays them.
 */
package com.lornevio.teacher_xia.refactor.bean;

import java.io.Serializable;

/**
 * 黑名单详情信息,区分委托呢
 */

public class XYLBlackDetailResponse implements Serializable {
    
    /**
     * Serialization identifier; it must stay fixed for stored or transmitted instances to
     * deserialize.
     */
    private static final long serialVersionUID = 2896291581275232398L;

    /**
     * 主体ID
     */
    private String subjectId;

    /**
     * 主体名称
     */
    private String name;

    /**
     * 主体类型
     */
    private int type;

    /**
     * 0表示委托方   1 表示代办方
     */
    private int entrustOrAgent;

    private String carNumber;

    /**
     * 营业执照
     */
    private String corporation;

    /**
     * 联系方式
     */
    private String subjectContactInfo;

    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * 合同条款
     */
    private String contractClause;

    /**
     * Breach type and subtype are free strings here, and no link between the two is enforced.
     */
    private String breachContractType;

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
     * 违约地点
     */
    private String breachContractPlace;

    /**
     * 违约最终处理结果
     */
    private String breachContractHandle;

    /**
     * 违约具体行为
     */
    private String breachContractBehavior;

    /**
     * 违约的证据
     */
    private String breachContractEvidence;

    /**
     * 黑名单的状态，就是是否被删除
     */
    private int state;

    /**
     * 唯一的黑名单ID
     */
    private String blackId;

    /**
     * 黑名单的点赞数
     */
    private int likeNumber;

    /**
     * 黑名单的评论数量
     */
    private int commentNumber;

    /**
     * 黑名单的阅读数量
     */
    private int readingNumber;

    /**
     *  点赞时候的状态  0表示未点赞，1表示已点赞。
     */
    private int likeState;

    /**
     * Identifies the record itself, as distinct from subjectId, which identifies the party the
     * record is about.
     */
    public String getBlackId() {
        return blackId;
    }

    public String getBreachContractBehavior() {
        return breachContractBehavior;
    }

    public String getBreachContractEventDescription() {
        return breachContractEventDescription;
    }

    public String getBreachContractEvidence() {
        return breachContractEvidence;
    }

    public String getBreachContractHandle() {
        return breachContractHandle;
    }

    public String getBreachContractLevel() {
        return breachContractLevel;
    }

    public String getBreachContractPlace() {
        return breachContractPlace;
    }

    public String getBreachContractSubType() {
        return breachContractSubType;
    }

    /**
     * The breach time is a string, not a date, so its format is whatever the sender supplied and
     * it sorts only as text.
     */
    public String getBreachContractTime() {
        return breachContractTime;
    }

    public String getBreachContractType() {
        return breachContractType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    /**
     * Comment count reported with the record. It is stored separately and is not recomputed from
     * any comment list, so it can differ from the size of XYLBlackDetailCombinationBean's
     * commentList.
     */
    public int getCommentNumber() {
        return commentNumber;
    }

    public String getContractClause() {
        return contractClause;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getCorporation() {
        return corporation;
    }

    /**
     * Per the field's note, 0 means the entrusting party and 1 the agent; other ints are not
     * rejected.
     */
    public int getEntrustOrAgent() {
        return entrustOrAgent;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    /**
     * 0 means not liked and 1 means liked, the same values XYLBlackListResponse names
     * LIKE_STATE_NO and LIKE_STATE_OK.
     */
    public int getLikeState() {
        return likeState;
    }

    public String getName() {
        return name;
    }

    public int getReadingNumber() {
        return readingNumber;
    }

    /**
     * Deletion state of the record; this class defines no values for it.
     */
    public int getState() {
        return state;
    }

    public String getSubjectContactInfo() {
        return subjectContactInfo;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Subject type as an int code; its meanings are not defined here.
     */
    public int getType() {
        return type;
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

    public void setBreachContractEvidence(String breachContractEvidence) {
        this.breachContractEvidence = breachContractEvidence;
    }

    public void setBreachContractHandle(String breachContractHandle) {
        this.breachContractHandle = breachContractHandle;
    }

    public void setBreachContractLevel(String breachContractLevel) {
        this.breachContractLevel = breachContractLevel;
    }

    public void setBreachContractPlace(String breachContractPlace) {
        this.breachContractPlace = breachContractPlace;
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

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * Incrementing is left to the caller: this only overwrites the value.
     */
    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setContractClause(String contractClause) {
        this.contractClause = contractClause;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    /**
     * Accepts any int, including values other than 0 and 1.
     */
    public void setEntrustOrAgent(int entrustOrAgent) {
        this.entrustOrAgent = entrustOrAgent;
    }

    /**
     * Overwrites the like count. Changing likeState does not update it, so both need setting
     * together to stay consistent.
     */
    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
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

    public void setSubjectContactInfo(String subjectContactInfo) {
        this.subjectContactInfo = subjectContactInfo;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
