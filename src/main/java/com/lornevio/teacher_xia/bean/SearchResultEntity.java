/*
 * Carries the result of a shipping schedule search: the schedule rows in list, plus the dock names
 * and ship company names returned with them. Each setter stores the given list reference and each
 * getter hands back that same reference, so a caller that changes a returned list changes this
 * entity too. ShippingScheduleInfo is a non-static inner class, so creating a row directly
 * requires an enclosing SearchResultEntity instance, as in outer.new ShippingScheduleInfo().
 */
package com.lornevio.teacher_xia.bean;

import java.util.List;

/** 船期查询实体 **/
public class SearchResultEntity {

    /**
     * The class keeps no link between these names and the rows in list.
     */
    private List<String> dockNames;

    // 船期信息
    private List<ShippingScheduleInfo> list;

    // 船公司名称
    private List<String> shipCompanyNames;

    /////////////////////////////////////////////////////

    public List<String> getDockNames() {
        // Returns null until setDockNames has been called. Callers that loop over the result need
        // to check for this first.
        return dockNames;
    }

    public List<ShippingScheduleInfo> getList() {
        return list;
    }

    public List<String> getShipCompanyNames() {
        return shipCompanyNames;
    }

    ////////////////////////////////////////////////////

    public void setDockNames(List<String> dockNames) {
        this.dockNames = dockNames;
    }

    /**
     * The reference is kept as is, without a copy, so later changes made by the caller show
     * through getList.
     */
    public void setList(List<ShippingScheduleInfo> list) {
        this.list = list;
    }

    public void setShipCompanyNames(List<String> shipCompanyNames) {
        this.shipCompanyNames = shipCompanyNames;
    }

    /////////////////////////////////////////////////////

    /** 船期信息 **/
    public class ShippingScheduleInfo {

        /**
         * This value is stored exactly as given; it is not computed from the departure and arrival
         * times. It reads 0 until it is set.
         */
        private int days;
        private String departureArea;
        private String departurePort;
        /**
         * Port times are kept as plain text. This class does no parsing or format check on them.
         */
        private String departurePortTime;
        private String destinationArea;

        private String destinationPort;
        private String destinationPortTime;

        private String shipCompanyName;
        private String shipName;
        private String shipRoute;
        private String voyage;//航次

        public int getDays() {
            return days;
        }

        public String getDepartureArea() {
            return departureArea;
        }

        public String getDeparturePort() {
            return departurePort;
        }

        public String getDeparturePortTime() {
            return departurePortTime;
        }

        public String getDestinationArea() {
            return destinationArea;
        }

        public String getDestinationPort() {
            return destinationPort;
        }

        public String getDestinationPortTime() {
            return destinationPortTime;
        }

        public String getShipCompanyName() {
            return shipCompanyName;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipRoute() {
            return shipRoute;
        }

        public String getVoyage() {
            return voyage;
        }

        ////////////////////////////////////////////////////////

        public void setDays(int days) {
            // No range check is made here, so zero or negative values are stored unchanged.
            this.days = days;
        }

        public void setDepartureArea(String departureArea) {
            this.departureArea = departureArea;
        }

        public void setDeparturePort(String departurePort) {
            this.departurePort = departurePort;
        }

        public void setDeparturePortTime(String departurePortTime) {
            this.departurePortTime = departurePortTime;
        }

        public void setDestinationArea(String destinationArea) {
            this.destinationArea = destinationArea;
        }

        public void setDestinationPort(String destinationPort) {
            this.destinationPort = destinationPort;
        }

        public void setDestinationPortTime(String destinationPortTime) {
            this.destinationPortTime = destinationPortTime;
        }

        public void setShipCompanyName(String shipCompanyName) {
            this.shipCompanyName = shipCompanyName;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public void setShipRoute(String shipRoute) {
            this.shipRoute = shipRoute;
        }

        public void setVoyage(String voyage) {
            this.voyage = voyage;
        }
    }

}
