/*
 * Grid item with three types: PROVINCE 1, SPACE 2 and DELETE 3. Each type has a span-size
 * constant: 1, 3 and 2.
 */
package com.lornevio.teacher_xia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProvinceSimple implements MultiItemEntity {

    public final static int PROVINCE = 1;
    private String content;
    private int spanSize;
    private int itemType;
    public static final int PROVINCE_SPAN_SIZE = 1;

    /**
     * Always sets span 1, whatever the type. A SPACE item built here spans 1 column instead of
     * SPACE_SPAN_SIZE 3, so non-province items should use the three-argument constructor.
     */
    public ProvinceSimple(String content, int itemType) {
        this.content = content;
        this.itemType = itemType;
        this.spanSize = 1;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public static final int DELETE = 3;
    public static final int DELETE_SPAN_SIZE = 2;

    public static final int SPACE = 2;
    public static final int SPACE_SPAN_SIZE = 3;

    /**
     * Takes the span explicitly, for example new ProvinceSimple("", DELETE, DELETE_SPAN_SIZE) for
     * a two-column delete cell.
     */
    public ProvinceSimple(String content, int itemType, int spanSize) {
        this.content = content;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }


}
