/*
 * Shows a searched ship's position on an AMap map. The user picks a ship in a search screen. The
 * returned id is stored and passed to search, which logs an analytics event and requests the
 * position. HttpSubscriber is built with this activity, and the result lands in onSuccess or
 * onFailure. onSuccess converts Baidu coordinates, draws a rotated ship marker and slides in the
 * bottom info panel, or shows a dialog for balance-related codes. Dragging the map fades the
 * overlay panels and releasing restores them. The device location client runs from onResume until
 * its first fix or onPause.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.ShipLocation;
import com.lornevio.teacher_xia.databinding.ActivityShipInMapBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

public class WhereIsTheShipActivity extends BaseActivity<ActivityShipInMapBinding> implements
    AMap.OnMyLocationChangeListener, AMap.OnMapTouchListener, AMapLocationListener, ResponseCallback<BaseDto<ShipLocation>>, AMap.OnMarkerClickListener {

    /**
     * Evaluated once, when the class is first initialised, so it holds the user id current at that
     * moment and needs user info to be available then.
     */
    private static final String protocolDateKey = "NOT_SHOW_PROTOCOL_DATE_SHIP_" + AppApplication.getUserInfo().getUserId();
    private AMap aMap;
    /**
     * Created in initMap. Started in onResume, and stopped in onPause or after the first callback
     * in onLocationChanged.
     */
    public AMapLocationClient locationClient = null;
    private AnimatorSet fadeOutAnimator;
    private AnimatorSet fadeInAnimator;
    /**
     * Holds either the converted ship coordinates from onSuccess or the device fix from
     * onLocationChanged, whichever was written last.
     */
    private LatLng shipPosition;
    /**
     * True from the start of a drag fade-out until the finger lifts. It stops further move events
     * from starting another fade-out.
     */
    private boolean panelFading;
    private static final int SEARCH_REQUEST_CODE = 257;
    /**
     * Sent with every position query. It becomes true only after the user agrees in the 3009
     * dialog, and nothing resets it, so later searches in this activity also send true.
     */
    private boolean chargeAccepted;
    private String selectedShip;
    /**
     * Recorded on ACTION_DOWN so that ACTION_MOVE can measure how far the finger has travelled.
     */
    private float touchDownX = 0, touchDownY = 0;

    /**
     * Sets zoom 11 and shows the my-location layer (type 1) with the built-in location button and
     * zoom controls hidden. It also registers this activity for location, touch and marker events.
     * It builds a continuous location client with a 2000 ms interval, but does not start it;
     * onResume does that.
     */
    private void initMap() {
        aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(1));
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMarkerClickListener(this);
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(false);
        clientOption.setWifiActiveScan(true);
        clientOption.setMockEnable(false);
        clientOption.setInterval(2000);
        //给定位客户端设置定位参数
        locationClient.setLocationOption(clientOption);

    }


    /**
     * Each row is a grey label followed by a primary-coloured value. The view ids do not match
     * their text: tvUpdateTime shows status, tvCourse speed, tvShipStatus destination and
     * tvShipName the estimated arrival.
     */
    private void showShipInfo(ShipLocation shipLocation) {
        binding.tvUpdateTime.setText(new SpannableStringUtils().append("状态：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text)).append(shipLocation.getNavistatus()).setForegroundColor(UiUtil.getColor2(R.color.primary_text)).create());
        // Always two decimals and at least one integer digit, e.g. 12.5 gives "12.50" and 0.456
        // gives "0.46".
        DecimalFormat df = new DecimalFormat("######0.00");
        binding.tvCourse.setText(new SpannableStringUtils().append("航速：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text)).append(df.format(shipLocation.getSpeed()) + " km/h").setForegroundColor(UiUtil.getColor2(R.color.primary_text)).create());
        binding.tvShipStatus.setText(new SpannableStringUtils().append("目的地：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text)).append(shipLocation.getDestination()).setForegroundColor(UiUtil.getColor2(R.color.primary_text)).create());
        binding.tvShipName.setText(new SpannableStringUtils().append("预达时间：").setForegroundColor(UiUtil.getColor2(R.color.secondary_text)).append(shipLocation.getEstimatedArrivalDate()).setForegroundColor(UiUtil.getColor2(R.color.primary_text)).create());

    }

    /**
     * Animates only from a fully hidden panel (translationY equal to its height) or a fully shown
     * one (0). With height 300, showing runs 300→0 in 100 ms. Calls made mid-animation fail both
     * exact comparisons and do nothing.
     */
    private void toggleInfoPanel(boolean isToShow) {
        if (isToShow && binding.llBottom.getTranslationY() == binding.llBottom.getHeight()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llBottom, "translationY", binding.llBottom.getHeight(), 0);
            animator.setDuration(100);
            animator.start();
        } else if (!isToShow && binding.llBottom.getTranslationY() == 0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.llBottom, "translationY", 0, binding.llBottom.getHeight());
            animator.setDuration(100);
            animator.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ship_in_map;
    }

    @Override
    protected void initData() {
        // The toolbar's own title is blanked; the layout shows the title set through
        // binding.setTitle instead.
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setTitle("船在哪");
        binding.setActivity(this);
    }


    @Override
    public void onStart2() {
        showProgressDialog();
    }

    @Override
    public void onComplete2() {
    }

    @Override
    public void onSuccess(BaseDto<ShipLocation> result) {
        dismissProgressDialog();
        // The code is compared as a string. A 200 with null data falls through to the final else
        // branch.
        if ("200".equals(result.getCode()) && result.getData() != null) {
            // The server coordinates are in Baidu's system. The converter maps them into AMap's
            // system before they are used for the camera and the marker.
            LatLng convertLatLng = new LatLng(result.getData().getLat(), result.getData()
                .getLng());
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.BAIDU);
            converter.coord(convertLatLng);
            shipPosition = converter.convert();
            // Pans to the ship while keeping the user's current zoom level.
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(shipPosition,
                    aMap.getCameraPosition().zoom)));
            // Removes the previous ship marker before the new one is added.
            aMap.clear();
            MarkerOptions markerOption = new MarkerOptions()
                .position(shipPosition)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_ship))
                .rotateAngle(-result.getData().getShipDirection())
                .draggable(false);

            aMap.addMarker(markerOption);
            showShipInfo(result.getData());
            binding.setLocation(result.getData());
            // Made visible first. toggleInfoPanel then slides it up only if it currently sits
            // fully translated down.
            binding.llBottom.setVisibility(View.VISIBLE);
            toggleInfoPanel(true);
        } else if ("3009".equals(result.getCode())) {
            //余额不足
            new AlertDialog.Builder(WhereIsTheShipActivity.this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("企业神鲸币余额不足，是否使用划分账户或个人账户付费？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retries the same ship with charging accepted. The response comes back
                        // through onSuccess again, and the flag stays true for later searches.
                        chargeAccepted = true;
                        subscriptions.add(RetrofitClient.getDefaultApiService().getShipPosition(selectedShip, chargeAccepted)
                            .compose(new SchedulerTransformer<>())
                            .subscribe(new HttpSubscriber<BaseDto<ShipLocation>>(WhereIsTheShipActivity.this)));
                    }
                })
                .setNegativeButton("否", null)
                .create()
                .show();
        } else if ("2007".equals(result.getCode())) {
            // Code 2007 only informs the user; no retry is offered.
            new AlertDialog.Builder(WhereIsTheShipActivity.this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("神鲸币余额不足怎么查，赶紧充值吧~")
                .setPositiveButton("知道了", null)
                .create()
                .show();
        } else {
            // Any other code, including 200 with no data, clears the map and hides the panel.
            UiUtil.showToast("暂未收录该船~");
            aMap.clear();
            toggleInfoPanel(false);
        }

    }

    @Override
    public void onFailure(String msg) {
        // Every failure clears map overlays, so a stale ship marker is not left on screen.
        dismissProgressDialog();
        aMap.clear();
        // This message forces the user back to mobile binding. It resets the stored bind flag,
        // opens BindMobileActivity and finishes this screen.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
        }
    }


    public void inputShipName(View view) {
        // The chosen ship comes back in onActivityResult under SEARCH_REQUEST_CODE.
        startActivityForResultTo(SearchShipNameActivity.class, SEARCH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras are read only for RESULT_OK. SELECTED_SHIP is the value sent to the server; the
        // name is only displayed, in tvSpeed.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == RESULT_OK) {
            selectedShip = data.getStringExtra("SELECTED_SHIP");
            String selectedShipName = data.getStringExtra("SELECTED_SHIP_NAME");
            binding.tvSpeed.setText(selectedShipName);
            // The view argument is unused by search, so null is passed.
            search(null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView must receive onCreate before initMap calls getMap on it.
        binding.mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // Releases the location client created in initMap.
        locationClient.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stops after the first callback, even a failed one, so the camera centres on the device
        // at most once per resume.
        locationClient.stopLocation();
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // Writes the device position into shipPosition, the same field that onSuccess sets.
        shipPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(shipPosition,
                aMap.getCameraPosition().zoom)));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the panel between its two resting positions. Returning true marks the click as
        // handled, so AMap's default marker handling is skipped.
        if (binding.llBottom.getTranslationY() == 0) {
            toggleInfoPanel(false);
        } else if (binding.llBottom.getTranslationY() == binding.llBottom.getHeight()) {
            toggleInfoPanel(true);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        // Paired with startLocation in onResume, so updates run only while the activity is in the
        // foreground.
        locationClient.stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
        locationClient.startLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and needs the bundle forwarded.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Acts only after a fade-out has started. A running fade-out is cancelled so the
                // two animators do not fight over alpha.
                if (panelFading) {
                    if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
                        fadeOutAnimator.cancel();
                    }
                    fadeInAnimator = new AnimatorSet();
                    fadeInAnimator.setDuration(300);
                    // Starts from the current alpha, so a panel cancelled mid-fade at, say, 0.6
                    // animates from 0.6 up to 1.
                    ObjectAnimator fadeInTopAnimator = ObjectAnimator.ofFloat(binding.llMiddle, "alpha", binding.llMiddle.getAlpha(), 1);
                    if (binding.llBottom != null) {
                        ObjectAnimator fadeInBottomAnimator = ObjectAnimator.ofFloat(binding.llBottom, "alpha", binding.llBottom.getAlpha(), 1);
                        fadeInAnimator.play(fadeInTopAnimator).with(fadeInBottomAnimator);
                    } else {
                        fadeInAnimator.play(fadeInTopAnimator);
                    }
                    fadeInAnimator.start();
                    panelFading = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float upX = motionEvent.getX();
                float upY = motionEvent.getY();
                float gapX = Math.abs(upX - touchDownX);
                float gapY = Math.abs(upY - touchDownY);
                // Over 1 px on either axis counts as a drag. For example, down at (100,100) and
                // move to (100.5,101.5) gives gapY 1.5, which triggers the fade.
                if ((gapX > 1 || gapY > 1)) {
                    // Requires alpha exactly 1, so no fade-out starts while a panel is still
                    // partly faded.
                    if (binding.llMiddle.getAlpha() == 1 && !panelFading) {
                        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
                            fadeInAnimator.cancel();
                        }
                        fadeOutAnimator = new AnimatorSet();
                        fadeOutAnimator.setDuration(300);
                        ObjectAnimator fadeOutTopAnimator = ObjectAnimator.ofFloat(binding.llMiddle, "alpha", 1, 0.2f);
                        if (binding.llBottom != null) {
                            ObjectAnimator fadeOutBottomAnimator = ObjectAnimator.ofFloat(binding.llBottom, "alpha", 1, 0.2f);
                            fadeOutAnimator.play(fadeOutTopAnimator).with(fadeOutBottomAnimator);
                        } else {
                            fadeOutAnimator.play(fadeOutTopAnimator);
                        }
                        fadeOutAnimator.start();
                        panelFading = true;
                    }
                }
                break;
        }
    }

    public void search(View view) {
        // With no ship chosen, the user gets a prompt and no request is sent.
        if (StringUtils.isBlank(selectedShip)) {
            UiUtil.showToast("请输入船名或MMSI！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The analytics event records the user, the company and the ship value sent to the server.
        map.put("user_name", AppApplication.getUserInfo().getUserName());
        map.put("company_name", AppApplication.getUserInfo().getCompanyName());
        map.put("ship_name", selectedShip);
        MobclickAgent.onEvent(this, "ship_location_query", map);
        // Sends the current chargeAccepted value, which is false until the 3009 dialog has been
        // accepted.
        subscriptions.add(RetrofitClient.getDefaultApiService().getShipPosition(selectedShip, chargeAccepted)
            .compose(new SchedulerTransformer<BaseDto<ShipLocation>>())
            .subscribe(new HttpSubscriber<BaseDto<ShipLocation>>(this)));
    }

    /**
     * A non-cancellable notice whose confirm button saves today's date under the per-user key when
     * "not show next" is ticked, or an empty string otherwise, then closes.
     */
    public static class ProtocolDialog extends AppCompatDialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            final View view = UiUtil.inflateLayout(R.layout.dialog_protocol);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_not_show_next);
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The date is stored as text in yyyy-MM-dd form; the unticked case overwrites
                    // any earlier date with an empty string.
                    SpUtils.putString2(protocolDateKey, checkBox.isChecked() ? DateUtil.formatNow("yyyy-MM-dd") : "");
                    ProtocolDialog.this.dismiss();
                }
            });
            dialog.setContentView(view);
            // Back presses and outside touches are ignored, so the confirm button is the only way
            // to close the dialog.
            setCancelable(false);
            return dialog;
        }
    }
}
