// Stand-in for the AMap 3D map SDK's UiSettings: the stand-in MapView draws no on-map controls, so these switches have nothing to show or hide.
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
