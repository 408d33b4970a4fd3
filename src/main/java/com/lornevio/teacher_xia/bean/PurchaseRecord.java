/*
 * Plain record of one usage or sale entry: int codes for charge type, fee type and success, a long
 * timestamp and a vehicle number. The codes are kept as received and are not checked against the
 * values listed in the field comments.
 */
package com.lornevio.teacher_xia.bean;

public class PurchaseRecord  {

    /**
     *  说明： 卖出活跃值 1购买车辆获得 2购买vip获得
     *  例子值: 1
     */
    private int chargeType;
    /**
     *  说明： 计费类型 1固定费用 2浮动费用
     *  例子值: 1
     */
    private int isFee;

    /**
     *  说明： 是否成功 1成功 2失败
     *  例子值: 1
     */
    private int success;
    /**
     *  说明： 使用日期，时间戳
     *  例子值: 1492433554000
     */
    private long useDate;
    /**
     *  说明： 使用车辆(消费车辆，售出车辆号)
     */
    private String vehicleNum;

    public int getChargeType() {
        return chargeType;
    }

    public int getIsFee() {
        return isFee;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Returned as the raw long, exactly as set; no time zone or format conversion happens here.
     */
    public long getUseDate() {
        return useDate;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setIsFee(int isFee) {
        this.isFee = isFee;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setUseDate(long useDate) {
        this.useDate = useDate;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
