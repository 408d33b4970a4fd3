/*
 * Pairs an int count with a list of PurchaseRecord; the count is stored apart from the list size.
 */
package com.lornevio.teacher_xia.bean;

import java.util.List;

public class PurchaseRecordInfo {
    private int count;
    private List<PurchaseRecord> list;

    public int getCount() {
        return count;
    }

    public List<PurchaseRecord> getList() {
        return list;
    }
}
