/*
 * Mutable holder of three strings: text, handle and level. Each has a plain getter and setter with
 * no checks, so any value, null included, is kept as given.
 */
package com.lornevio.teacher_xia.refactor.bean;

public class XYLBlackInfoFillBean {
    private String text;
    private String handle;
    private String level;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
