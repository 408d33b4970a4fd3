/*
 * Immutable pair of an int type and a text string, both set only by the constructor.
 */
package com.lornevio.teacher_xia.refactor.bean;

public class XYLBlackTypeFilterBean {
    private int type;
    private String text;

    public XYLBlackTypeFilterBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
