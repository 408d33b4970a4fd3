/*
 * Serializable reply to a points exchange: a tip message and an isSuccess code, documented as 1
 * for success and 2 for failure.
 */
package com.lornevio.teacher_xia.bean;

import java.io.Serializable;

public class PointsExchangeResultResponse implements Serializable {
	/**
	 * These match the documented isSuccess values; they are non-final, so they are read at run
	 * time rather than inlined.
	 */
	public static int RESULT_SUCCESS = 1 ;
	public static int RESULT_FAILED = 2 ;
	private static final long serialVersionUID = 4117001673563057310L;
	/**
     * 说明： 提示语
     * 例子值: 提示语
     */
    private String tips;

    /**
     *  说明： 兑换结果 1成功 2失败
     *  例子值: 1
     */
    private long isSuccess;

    public long getIsSuccess() {
        return isSuccess;
    }

    public String getTips() {
        return tips;
    }

    public void setIsSuccess(long isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
