/*
 * Holds a search entry's name, city name, district name and an int type, all with getters only;
 * type reads 0 when never assigned.
 */
package com.lornevio.teacher_xia.bean;

public class SearchDockInfo {
    private String name;
    private String cityName;
    private String districtName;
    private int type;

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getType() {
        return type;
    }
}
