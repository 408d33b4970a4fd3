/*
 * Holds one sign-in outcome, made up of a mode, a status code and an optional date record, and
 * turns it into JSON with Gson for the web bridge. The status constants give the codes 0 to 3 used
 * by signInStatus. SignInRecord is a non-static inner class, so each record is tied to an
 * enclosing SignInResult. Gson reads the private fields directly, so the JSON keys are the field
 * names signInMode, signInStatus and record.
 */
package com.lornevio.teacher_xia.web.interaction;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 签到结果
 */

public class SignInResult implements Serializable{

    private static final long serialVersionUID = 7905538419467918514L;
    /**
     * 未签到
     */
    public static final int STATUS_ABSENT = 0;

    /**
     * 准时到
     */
    public static final int STATUS_PRESENT = 1;

    /**
     * 迟到
     */
    public static final int STATUS_LATE = 3;

    /**
     * 请假
     */
    public static final int STATUS_LEAVE = 2;

    private int signInMode;

    /**
     * 签到结果标记
     */
    private int signInStatus;

    /**
     * When this is null, Gson leaves the record key out of the JSON.
     */
    private SignInRecord record;

    public int getSignInMode() {
        return signInMode;
    }

    public SignInRecord getRecord() {
        return record;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInMode(int signInMode) {
        this.signInMode = signInMode;
    }

    public void setRecord(SignInRecord record) {
        this.record = record;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    /**
     * Plain year, month and day holder. Gson writes it as a nested object under the record key.
     */
    public class SignInRecord implements Serializable{

        private static final long serialVersionUID = 1874083229186111811L;

        private int year;
        private int month;
        private int day;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }

    /**
     * A new Gson instance is built on every call. TextUtils.isEmpty treats null and "" alike, so
     * the caller gets a non-null string in both cases.
     */
    public String toJsonString() {
        final String json= new Gson().toJson(this);
        return TextUtils.isEmpty(json)?"" : json;
    }
}
