// Stand-in for the AMap 3D map SDK's LatLng (plain stand-in; the served 3dmap jar needs native libraries).
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
