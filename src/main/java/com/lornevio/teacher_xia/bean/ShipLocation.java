/*
 * Holds one ship position report: identity codes, coordinates, heading, draught, status and speed.
 * Speed is stored as the raw value from setSpeed, which is in metres per second, and getSpeed
 * converts it to kilometres per hour on every read, so setting a value and reading it back gives
 * different numbers. setHistory returns the object for chaining; the other setters return nothing.
 */
package com.lornevio.teacher_xia.bean;

/** 船位信息实体 **/
public class ShipLocation {

    // 呼号
    private String callNo;
    //目的地
    private String destination;
    /**
     * This text direction is kept separately from the float shipDirection. The class does not
     * relate the two values to each other.
     */
    private String direction;

    // 吃水
    private String draught;
    //预计到达时间
    private String estimatedArrivalDate;

    // 国际海事组织编码
    private String imo;

    /** 纬度 */
    private double lat;

    /** 经度 */
    private double lng;

    /** 海上移动业务识别码 */
    private String mmsi;

    /**
     * This getter is declared above its field, which works because a Java field is visible
     * throughout its class.
     */
    public String getNavistatus() {
        return navistatus;
    }

    // 航行状态
    private String navistatus;

    // 记录时间
    private String recordDate;

    /** 航行方向 */
    private float shipDirection;

    /** 船的英文名称 */
    private String shipEnName;

    /** 船的名称 */
    private String shipName;

    /** 船速 */
    private double speed;

    /**
     * This flag is false until setHistory is called.
     */
    private boolean isHistory;

    /////////////////////////////////////////////////////////////

    public String getCallNo() {
        return callNo;
    }

    public String getDestination() {
        return destination;
    }

    public String getDirection() {
        return direction;
    }

    public String getDraught() {
        return draught;
    }

    public String getEstimatedArrivalDate() {
        return estimatedArrivalDate;
    }

    public String getImo() {
        return imo;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public float getShipDirection() {
        return shipDirection;
    }

    public String getShipEnName() {
        return shipEnName;
    }

    public String getShipName() {
        return shipName;
    }

    /** 单位：千米/时 */
    public double getSpeed() {
        // Example: a stored 5.0 m/s reads as 18.0 km/h. Passing this result back into setSpeed
        // would scale the value by 3.6 a second time.
        return speed * 3.6;//1米/秒 = 3.6千米/时
    }

    public boolean isHistory() {
        return isHistory;
    }

    //////////////////////////////////////////////////////////////////

    public void setCallNo(String callNo) {
        this.callNo = callNo;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDraught(String draught) {
        this.draught = draught;
    }

    public void setEstimatedArrivalDate(String estimatedArrivalDate) {
        this.estimatedArrivalDate = estimatedArrivalDate;
    }

    /**
     * Returns this object, so a call like new ShipLocation().setHistory(true) yields the same
     * instance for further use.
     */
    public ShipLocation setHistory(boolean history) {
        isHistory = history;
        return this;
    }

    public void setImo(String imo) {
        this.imo = imo;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }


    public void setNavistatus(String navistatus) {
        this.navistatus = navistatus;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setShipDirection(float shipDirection) {
        this.shipDirection = shipDirection;
    }

    public void setShipEnName(String shipEnName) {
        this.shipEnName = shipEnName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    /** 单位：米/秒 */
    public void setSpeed(double speed) {
        // The value is stored without conversion; only the getter changes its units.
        this.speed = speed;
    }

}
