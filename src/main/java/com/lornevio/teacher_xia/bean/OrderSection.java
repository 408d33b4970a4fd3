/*
 * Section row for BackBillInfo lists. The header constructor leaves isLastestItem false, while the
 * content constructor wraps one bill and sets the flag from its argument.
 */
package com.lornevio.teacher_xia.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OrderSection extends SectionEntity<BackBillInfo> {

    private boolean isLastestItem ;

    public OrderSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isLastestItem(){
        return isLastestItem;
    }

    public void setLastestItem(boolean lastestItem) {
        isLastestItem = lastestItem;
    }

    public OrderSection(BackBillInfo backBillInfo, boolean isLastestItem) {
        super(backBillInfo);
        this.isLastestItem = isLastestItem;
    }
}
