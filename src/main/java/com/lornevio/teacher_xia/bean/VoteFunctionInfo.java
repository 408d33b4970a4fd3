/*
 * Holds a function's long id, name and icon string, each exposed by a getter with no setters.
 */
package com.lornevio.teacher_xia.bean;

public class VoteFunctionInfo {
    private long id;
    private String functionName;
    private String icon;

    public long getId() {
        return id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getIcon() {
        return icon;
    }
}
