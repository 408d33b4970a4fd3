package com.lornevio.teacher_xia.bean;

/**
 * Plain record of one recharge: a long creation timestamp, the count recharged and an int type
 * code documented as 1 for vehicle and 2 for vip. No values are checked.
 */
public class RechargeRecord {
    /**
     *  说明： 充值时间
     *  例子值: 1492433554000
     */
    private long createDate;
    /**
     *  说明： 充值个数
     *  例子值: 100
     */
    private int rechargeNum;
    /**
     *  说明： 充值类型 1车辆 2 vip
     *  例子值: 1
     */
    private int rechargeType;

    public long getCreateDate() {
        return createDate;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setRechargeNum(int rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }
}
