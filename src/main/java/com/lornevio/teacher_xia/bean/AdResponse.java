/*
 * Serializable holder for an advertisement entry: a title, the image address to show and the link
 * to open. Each is a plain string set and read through getters and setters, with no checks.
 */
package com.lornevio.teacher_xia.bean;

import java.io.Serializable;

public class AdResponse implements Serializable {
	private static final long serialVersionUID = 3724575839393393337L;
	/**
	 * 说明： 任务名称
     * 例子值: 广告
     */
    private String title ;
    /**
     * 说明： 链接
     */
    private String actionUrl ;
    /**
     * 说明： 图片路径
     */
    private String imgUrl ;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }


    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }


    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
