/*
 * Serializable sign-in status reply: whether the user has signed in, stored as an int flag, and
 * the total number of sign-in days.
 */
package com.lornevio.teacher_xia.bean;

import java.io.Serializable;

public class CheckSignInStatusResponse implements Serializable {

	/**
	 * The two values hasSignIn is documented to take: 0 for not signed in, 1 for signed in.
	 */
	public static final int SIGN_IN_NO = 0;
	public static final int SIGN_IN_YES = 1;
	private static final long serialVersionUID = -5893320589575302695L;
	/**
	 * 说明： 签到状态 0未签到 1已签到
	 * 例子值: 0
	 */
	private int hasSignIn ;
	/**
	 * 说明： 总共签到天数
	 * 例子值: 1
	 */
	private int continueSignInCount ;

	public int getContinueSignInCount() {
		return continueSignInCount;
	}

	public int getHasSignIn() {
		return hasSignIn;
	}

	public void setContinueSignInCount(int continueSignInCount) {
		this.continueSignInCount = continueSignInCount;
	}

	public void setHasSignIn(int hasSignIn) {
		this.hasSignIn = hasSignIn;
	}
}
