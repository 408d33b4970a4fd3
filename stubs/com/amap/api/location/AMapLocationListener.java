// Stand-in for the AMap location SDK's AMapLocationListener (vendor service; see AMapLocationClient).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
