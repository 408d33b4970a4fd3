// Stand-in for the AMap 3D map SDK's CameraUpdate: a new camera position or a new zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    private final CameraPosition position;
    private final float zoom;

    CameraUpdate(CameraPosition position, float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return position != null ? position : CameraPosition.fromLatLngZoom(current.target, zoom);
    }
}
