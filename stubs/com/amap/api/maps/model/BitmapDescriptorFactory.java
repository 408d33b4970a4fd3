// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (plain stand-in; see com.amap.api.maps.MapView).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
