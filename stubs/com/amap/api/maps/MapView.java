// Stand-in for the AMap 3D map SDK's MapView (plain stand-in; the served 3dmap jar needs native libraries): a FrameLayout that places marker icons and info windows around the camera target in Web Mercator and pans on drag.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle methods are empty in this stub, while the SDK's MapView needs them to
     * create, resume, pause and save its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.stopMyLocation();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) map.mapTouchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * This stub only pans on a one-finger drag; unlike the SDK map, pinch zoom and rotation do
     * nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            double scale = scale();
            double[] c = project(map.camera.target, scale);
            map.camera = CameraPosition.fromLatLngZoom(unproject(c[0] - (event.getX() - lastX), c[1] - (event.getY() - lastY), scale), map.camera.zoom);
            render();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
    }

    /**
     * This stub draws no map tiles, only marker icons and shown info windows, unlike the SDK.
     */
    void render() {
        removeAllViews();
        double scale = scale();
        double[] center = project(map.camera.target, scale);
        for (final Marker marker : map.markers) {
            LatLng position = marker.getOptions().getPosition();
            if (position == null) continue;
            double[] p = project(position, scale);
            float x = (float) (getWidth() / 2.0 + p[0] - center[0]);
            float y = (float) (getHeight() / 2.0 + p[1] - center[1]);
            ImageView icon = new ImageView(getContext());
            BitmapDescriptor descriptor = marker.getOptions().getIcon();
            if (descriptor != null) icon.setImageResource(descriptor.getResId());
            icon.setRotation(-marker.getOptions().getRotateAngle());
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
                }
            });
            int iconHeight = place(icon, x, y);
            View info = marker.isInfoWindowShown() ? map.infoWindow(marker) : null;
            if (!marker.isInfoWindowShown()) map.infoWindows.remove(marker);
            if (info != null) {
                if (info.getParent() != null) ((ViewGroup) info.getParent()).removeView(info);
                place(info, x, y - iconHeight);
            }
        }
    }

    View frame(View contents) {
        if (contents == null) return null;
        FrameLayout frame = new FrameLayout(getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        frame.setBackground(bg);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(contents);
        return frame;
    }

    private int place(View view, float anchorX, float bottomY) {
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.setTranslationX(anchorX - view.getMeasuredWidth() / 2f);
        view.setTranslationY(bottomY - view.getMeasuredHeight());
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view.getMeasuredHeight();
    }

    private double scale() {
        return 256 * Math.pow(2, map.camera.zoom) * getResources().getDisplayMetrics().density;
    }

    private static double[] project(LatLng p, double scale) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * scale, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale};
    }

    private static LatLng unproject(double x, double y, double scale) {
        double n = Math.PI - 2 * Math.PI * y / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / scale * 360 - 180);
    }
}
