/*
 * Pairs an int count with a list of RechargeRecord; the count is stored apart from the list size.
 */
package com.lornevio.teacher_xia.bean;

import java.util.List;

public class RechargeRecordInfo {
    private int count;
    private List<RechargeRecord> list;

    public int getCount() {
        return count;
    }

    public List<RechargeRecord> getList() {
        return list;
    }
}
