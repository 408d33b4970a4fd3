/*
 * Groups a list of DockInfo items under a string code; getItems returns the stored list itself.
 */
package com.lornevio.teacher_xia.bean;

import java.util.List;

public class SectionDockInfo {
    private String code;
    private List<DockInfo> items;

    public String getCode() {
        return code;
    }

    public List<DockInfo> getItems() {
        return items;
    }
}
