/*
 * Serializable gift offered for points: a title, a string gift id, the points needed as a long,
 * the market price as a string, an image address and an int status. Getters and setters pass
 * values through unchanged.
 */
package com.lornevio.teacher_xia.bean;

import java.io.Serializable;

public class GiftItemData implements Serializable{
	private static final long serialVersionUID = 7185752808495052261L;
	/**
	 * Status codes declared next to the status field. Because they are not final, reads see their
	 * current value at run time rather than a constant copied in at compile time.
	 */
	public static int STATUS_ENOUGH = 1 ;
	public static int STATUS_SELL_OUT = 2 ;
	/**
	 * 说明： 兑奖名称
	 * 例子值: 海尔双开门风冷无霜冰箱\n尊贵礼品\n 
	 */
	private String title ;
	/**
	 * 说明： 礼品Id
	 * 例子值: 201701
	 */
	private String giftId ;
	/**
	 * 说明： 兑奖活跃值
	 * 例子值: 3000
	 */
	private long needPoints ;
	/**
	 * 说明： 兑奖市场价
	 * 例子值: 3000
	 */
	private String marketPrice ;
	/**
	 * 说明： 图片地址
	 */
	private String imgUrl ;

	/**
	 * Plain int with no range check, so any value set here is kept even if it matches neither
	 * status code.
	 */
	private int status ;
	
	public String getGiftId() {
		return giftId;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getMarketPrice() {
		return marketPrice;
	}
	public long getNeedPoints() {
		return needPoints;
	}
	public int getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public void setNeedPoints(long needPoints) {
		this.needPoints = needPoints;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
