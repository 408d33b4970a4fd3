/*
 * Serializable record of one points exchange: the item title and image, the points it cost as a
 * long, exchange and grant dates, and a count. All values are stored exactly as set.
 */
package com.lornevio.teacher_xia.bean;

import java.io.Serializable;

public class ExchangeRecordItemData implements Serializable {
	private static final long serialVersionUID = -6246908746308196847L;
	private String title ;
    private String imgUrl ;
    /**
     * A long holds the cost, so large point totals do not overflow as an int would.
     */
    private long needPoints;
    /**
     * Dates are kept as strings, so no parsing or format checking happens in this class.
     */
    private String exchangeDate ;
    private String grantDate ;
    private int count;

    public int getCount() {
        return count;
    }

    public String getExchangeDate() {
        return exchangeDate;

    }

    public String getGrantDate() {
        return grantDate;
    }

    public long getNeedPoints() {
        return needPoints;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExchangeDate(String exchangeDate) {
        this.exchangeDate = exchangeDate;
    }

    public void setGrantDate(String grantDate) {
        this.grantDate = grantDate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNeedPoints(long needPoints) {
        this.needPoints = needPoints;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
