/*
 * Holds the result of a sign-in, namely the points added, the count of consecutive sign-ins and
 * the new total, and it can be serialized with Java serialization.
 */
package com.lornevio.teacher_xia.bean;

import java.io.Serializable;

/** 签到结果返回的 javabean */
public class SignInResultResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes to the class. Changing this number makes those earlier serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6560277405297951045L;
    private int addScore;
    private int continueSignInCount;
    private int totalScore;

    // 已签到
    public static final int SIGN_IN_YES = 1;
    // 未签到
    public static final int SIGN_IN_NO = 0;

    public int getAddScore() {
        return addScore;
    }

    public int getContinueSignInCount() {
        return continueSignInCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setAddScore(int addScore) {
        this.addScore = addScore;
    }

    public void setContinueSignInCount(int continueSignInCount) {
        this.continueSignInCount = continueSignInCount;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
