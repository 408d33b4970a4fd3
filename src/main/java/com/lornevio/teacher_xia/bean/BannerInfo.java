/*
 * Serializable banner entry: a numeric id, a display name, an image address and a target path.
 * These are held as plain fields with getters and setters and no validation.
 */
package com.lornevio.teacher_xia.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization matching after field edits; changing it
	 * makes previously serialized banners fail to deserialize.
	 */
	private static final long serialVersionUID = 8456415193936061128L;
	/**
     *  说明： 唯一标示
     *  例子值: 25
     */
    private int id ;
    /**
     *  说明： 标题
     *  例子值: 朕的轩辕剑，新年就要到了
     */
    private String bannerName ;

    /**
     *  说明： 图片url地址
     */
    private String bannerImg ;
    /**
     *  说明： 跳转路径
     */
    private String bannerUrl ;

    public int getId() {
        return id;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setId(int id) {
        this.id = id;
    }
}
