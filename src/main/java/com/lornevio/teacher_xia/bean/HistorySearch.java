/*
 * Pairs an origin and a destination DockInfo for one past search.
 */
package com.lornevio.teacher_xia.bean;

public class HistorySearch {
    private DockInfo from;
    private DockInfo to;

    public DockInfo getFrom() {
        return from;
    }

    /**
     * Joins both docks' toString results; a null from or to throws NullPointerException.
     */
    public String getInfo() {
        return from.toString() + to.toString();
    }

    public DockInfo getTo() {
        return to;
    }

    public void setFrom(DockInfo from) {
        this.from = from;
    }

    public void setTo(DockInfo to) {
        this.to = to;
    }
}
