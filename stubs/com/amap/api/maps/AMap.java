// Stand-in for the AMap 3D map SDK's AMap controller (plain stand-in): camera, markers, info windows and my-location over the stand-in MapView.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final Map<Marker, View> infoWindows = new HashMap<>();
    CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);
    InfoWindowAdapter infoWindowAdapter;
    OnMarkerClickListener markerClickListener;
    OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient myLocationClient;
    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            mapView.render();
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        mapView.render();
    }

    /**
     * The stub moves the camera at once and does not animate it as the SDK does.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        mapView.render();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindows.clear();
        mapView.render();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * The stub draws no my-location marker. It asks for one fix, moves the camera there and passes
     * the fix to the listener.
     */
    public void setMyLocationEnabled(boolean enabled) {
        stopMyLocation();
        if (!enabled) return;
        myLocationClient = new AMapLocationClient(mapView.getContext());
        myLocationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
        myLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                Bundle extras = new Bundle();
                extras.putInt("errorCode", location.getErrorCode());
                extras.putString("Province", location.getProvince());
                extras.putString("City", location.getCity());
                extras.putString("Address", location.getAddress());
                location.setExtras(extras);
                if (location.getErrorCode() == 0 && myLocationStyle.getMyLocationType() != 0) {
                    moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom)));
                }
                if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
            }
        });
        myLocationClient.startLocation();
    }

    void stopMyLocation() {
        if (myLocationClient != null) myLocationClient.onDestroy();
        myLocationClient = null;
    }

    View infoWindow(Marker marker) {
        View view = infoWindows.get(marker);
        if (view == null && infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) view = mapView.frame(infoWindowAdapter.getInfoContents(marker));
            if (view != null) infoWindows.put(marker, view);
        }
        return view;
    }
}
