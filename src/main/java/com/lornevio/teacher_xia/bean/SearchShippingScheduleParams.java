/*
 * Bundles the input of a shipping schedule query into text fields and int type codes, with plain
 * getters and setters and no checks. Unset strings read null and unset int codes read 0. dockNames
 * and shipCompanyNames are single strings here, while SearchResultEntity returns these names as
 * lists.
 */
package com.lornevio.teacher_xia.bean;

/** 船期查询入参实体 **/
public class SearchShippingScheduleParams {
    private String dateTime;
    /**
     * This class defines no values for this code, and it reads 0 until it is set. The same holds
     * for departureType and destinationType.
     */
    private int dateType;
    private String departure;
    private int departureType;
    private String destination;
    private int destinationType;
    /**
     * This is one String, not a List as in the search result.
     */
    private String dockNames;
    /**
     * The sort field and the sort direction are both free text and are stored without any
     * validation.
     */
    private String orderBy;
    private String orderType;
    private String shipCompanyNames;
    ///////////////////////////////////////////////////////////

    public String getDateTime() {
        return dateTime;
    }

    public int getDateType() {
        return dateType;
    }

    public String getDeparture() {
        return departure;
    }

    public int getDepartureType() {
        return departureType;
    }

    public String getDestination() {
        return destination;
    }

    public int getDestinationType() {
        return destinationType;
    }

    public String getDockNames() {
        return dockNames;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getShipCompanyNames() {
        return shipCompanyNames;
    }

    ///////////////////////////////////////////////////////////

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setDepartureType(int departureType) {
        this.departureType = departureType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationType(int destinationType) {
        this.destinationType = destinationType;
    }

    public void setDockNames(String dockNames) {
        this.dockNames = dockNames;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setShipCompanyNames(String shipCompanyNames) {
        this.shipCompanyNames = shipCompanyNames;
    }
}
