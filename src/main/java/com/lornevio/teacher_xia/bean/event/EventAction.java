/*
 * Carries an integer action code with an untyped payload, both mutable.
 */
package com.lornevio.teacher_xia.bean.event;

public class EventAction {
    public int code;
    public Object data;

    public EventAction(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
