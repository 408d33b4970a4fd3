/*
 * Read-only city id and name; the class offers no setters.
 */
package com.lornevio.teacher_xia.refactor.bean;

public class XYLAddressResponse {
    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
