// Stand-in for the AMap 3D map SDK's CoordinateConverter: converts Baidu BD-09 coordinates to AMap's GCJ-02.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { BAIDU }

    private LatLng source;

    public CoordinateConverter(Context context) {
    }

    /**
     * The type is ignored; unlike the SDK, convert always treats input as Baidu.
     */
    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    public LatLng convert() {
        double xPi = Math.PI * 3000.0 / 180.0, x = source.longitude - 0.0065, y = source.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
