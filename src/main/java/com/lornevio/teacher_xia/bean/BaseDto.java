package com.lornevio.teacher_xia.bean;

// Server reply envelope: code "200" is success, msg the message, data the payload, page the paging of list replies.
public class BaseDto<T> {
    private String code;
    private String msg;
    private T data;
    private Page page;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }

    public static class Page {
        private int currentPage;
        private int totalCount;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
