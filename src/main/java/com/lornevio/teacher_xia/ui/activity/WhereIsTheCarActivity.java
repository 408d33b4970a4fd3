/*
 * Shows a map centred on the device and lets the user enter a plate number through two custom key
 * grids, query that vehicle's position, and see it as a marker with an info window. initMap sets
 * up the map view's listeners and a location client, and initData sets up the toolbar, search
 * input and key grids. Device fixes from the map layer fill in a province prefix and can show
 * ProtocolDialog, while the location client recentres the map whenever the back button restarts
 * it. search sends the request, and HttpSubscriber passes the result back to this activity's
 * ResponseCallback methods, which place the marker or show dialogs. Touch handlers slide the map
 * container up and down and fade the bottom layout during map drags.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.ProvinceSimple;
import com.lornevio.teacher_xia.bean.VehicleLocation;
import com.lornevio.teacher_xia.databinding.ActivityCarInMapBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.adapter.ProvinceSimpleAdapter;
import com.lornevio.teacher_xia.utils.SpannableStringUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * location the car in map activity
 */

public class WhereIsTheCarActivity extends BaseActivity<ActivityCarInMapBinding> implements AMap.OnMyLocationChangeListener,
        AMap.OnMapTouchListener, AMapLocationListener, ResponseCallback<BaseDto<VehicleLocation>>,
        AMap.InfoWindowAdapter, Toolbar.OnMenuItemClickListener, ProvinceSimpleAdapter.ProvinceActionListener, AMap.OnMarkerClickListener {
    /**
     * Last info-window content inflated by getInfoContents. The drag handlers fade it together
     * with the bottom layout, and it stays null until a marker's info window has been built.
     */
    private View infoWindowView;
    /**
     * Keys for carList in adapter order; onItemClick and the span lookup index into it by adapter
     * position, so it must not be reordered after the adapter is created.
     */
    private List<ProvinceSimple> provinceItems;
    /**
     * Keys for secondList, indexed by adapter position in the same way as provinceItems.
     */
    private List<ProvinceSimple> letterItems;

    /**
     * Entries of R.array.province_simple. onMyLocationChange finds the first entry containing the
     * located province name and uses the text before its first comma.
     */
    private List<String> provinceSimpleList;
    /**
     * Map centre last set by either a device fix or a converted vehicle position; whichever
     * arrives later overwrites it.
     */
    private LatLng currentLatLng;
    /**
     * Plate of the last search that passed validation; the retry in the 3009 dialog sends it
     * again.
     */
    private String carNumber;
    /**
     * Position details of the latest successful query; fillInfoWindow reads it whenever the
     * marker's info window is built.
     */
    private VehicleLocation.VehicleLocationInfo vehicleInfo;
    /**
     * Sent with every query. Starts false and is set to true when the user accepts the retry
     * offered for code 3009, so later searches from this activity also send true.
     */
    private boolean usePersonalAccount;
    private AMap map;
    /**
     * Location client configured in initMap. The back button starts it, onLocationChanged stops it
     * on its first callback, onPause stops it and onDestroy destroys it.
     */
    public AMapLocationClient locationClient = null;
    /**
     * Created lazily and reused for every fade-out; a starting fade-in cancels it if it is still
     * running, and the reverse holds for showAnimatorSet.
     */
    private AnimatorSet hideAnimatorSet;
    private AnimatorSet showAnimatorSet;
    /**
     * Position of the last ACTION_DOWN; ACTION_MOVE compares against it to detect a drag of more
     * than one pixel.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;
    /**
     * True from the first qualifying move until ACTION_UP, so a gesture starts at most one
     * fade-out and a fade-in runs only after one.
     */
    private boolean isDragging;
    /**
     * Prefix of the preference key. The current user id is appended each time the key is used, so
     * every user keeps a separate setting.
     */
    private static final String protocolShowDateKey = "NOT_SHOW_PROTOCOL_DATE_";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_in_map;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state before initMap calls getMap on
        // it.
        binding.amapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * Builds both key grids: a 9-column grid from R.array.province_s and a 10-column grid from
     * R.array.abc_123. Each gets a delete key inserted inside the list and a search key appended,
     * and every item reports its own span size, so one key can cover several columns.
     */
    private void initProvinceGrids() {
        GridLayoutManager provinceLayoutManager = new GridLayoutManager(this, 9, GridLayoutManager.VERTICAL, false);
        binding.carList.setHasFixedSize(true);
        binding.carList.setLayoutManager(provinceLayoutManager);

        String[] array = UiUtil.getStringArray2(R.array.province_s);
        List<String> provinces = new ArrayList<>();
        Collections.addAll(provinces, array);
        provinceItems = new ArrayList<>();
        for (String s : provinces) {
            ProvinceSimple el = new ProvinceSimple(s, 1);
            provinceItems.add(el);
        }
        // Inserted at index 31 rather than appended, so it sits among the array's entries; the
        // array must hold at least 31 items or add throws IndexOutOfBoundsException.
        ProvinceSimple delete = new ProvinceSimple("", 2, 3);
        provinceItems.add(31, delete);

        ProvinceSimple search = new ProvinceSimple("", 3, 2);
        provinceItems.add(search);

        BaseQuickAdapter<ProvinceSimple, BaseViewHolder> provinceAdapter = new ProvinceSimpleAdapter(provinceItems, this);
        // Reads the span from the same list given to the adapter. In a 9-column grid, an item
        // whose getSpanSize returns 3 takes a third of a row.
        provinceAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                ProvinceSimple s = provinceItems.get(i);
                return s.getSpanSize();
            }
        });
        binding.carList.setAdapter(provinceAdapter);

        GridLayoutManager letterLayoutManager = new GridLayoutManager(this, 10, GridLayoutManager.VERTICAL, false);
        binding.secondList.setHasFixedSize(true);
        binding.secondList.setLayoutManager(letterLayoutManager);

        String[] letters = UiUtil.getStringArray2(R.array.abc_123);
        List<String> letterList = new ArrayList<>();
        Collections.addAll(letterList, letters);
        letterItems = new ArrayList<>();
        for (String l : letterList) {
            ProvinceSimple el = new ProvinceSimple(l, 1);
            letterItems.add(el);
        }
        ProvinceSimple del = new ProvinceSimple("", 2, 2);
        // Inserted at index 36; the letter array must hold at least 36 items or add throws
        // IndexOutOfBoundsException.
        letterItems.add(36, del);

        ProvinceSimple search2 = new ProvinceSimple("", 3, 2);
        letterItems.add(search2);

        BaseQuickAdapter<ProvinceSimple, BaseViewHolder> letterAdapter = new ProvinceSimpleAdapter(letterItems, this);
        letterAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                ProvinceSimple s = letterItems.get(i);
                return s.getSpanSize();
            }
        });
        binding.secondList.setAdapter(letterAdapter);
    }

    /**
     * Sets zoom 13, enables the my-location layer in LOCATE mode, hides the default location and
     * zoom buttons, and registers this activity for location changes, map touches, info windows
     * and marker clicks. The location client is configured here but not started.
     */
    private void initMap() {
        map = binding.amapView.getMap();

        //初始化缩放
        map.moveCamera(CameraUpdateFactory.zoomTo(13));

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE));
        map.setOnMyLocationChangeListener(this);
        map.setOnMapTouchListener(this);
        map.setInfoWindowAdapter(this);
        map.setOnMarkerClickListener(this);

        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setNeedAddress(true);
        // Continuous mode with a 2000 ms interval, but onLocationChanged stops the client on its
        // first callback, so each startLocation leads to one handled result.
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setPlateNumber("车在哪");
        // Exposes this activity to the layout's data-binding expressions.
        binding.setActivity(this);
        // Restarts the location client, so the map recentres on the device through
        // onLocationChanged.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationClient.startLocation();
            }
        });

        String[] simples = UiUtil.getStringArray2(R.array.province_simple);
        provinceSimpleList = new ArrayList<>();
        Collections.addAll(provinceSimpleList, simples);

        ViewGroup.LayoutParams para = binding.mapContainer.getLayoutParams();
        // The map container gets 34% of the screen height, truncated by the cast: a 1920 px screen
        // gives 652.8, stored as 652.
        para.height = (int) (DeviceUtils2.getScreenHeight() * 0.34f);
        binding.mapContainer.setLayoutParams(para);

        // A touch on the input slides the map container up by its full height in 200 ms if it is
        // not already moved. Returning true consumes the event, so the EditText never handles the
        // touch itself and text comes only from the key grids.
        binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (binding.mapContainer.getTranslationY() == 0) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.mapContainer, "translationY",
                            0, -binding.mapContainer.getHeight());
                    animator.setDuration(200);
                    animator.start();
                }
                return true;
            }
        });

        // Switches grids by input length: exactly one character shows the letter grid, and an
        // empty input shows the province grid. Longer input leaves both as they are, so after a
        // prefix and "A" (length 2) the letter grid stays.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() == 1) {
                    binding.carList.setVisibility(View.GONE);
                    binding.secondList.setVisibility(View.VISIBLE);
                } else if (s == null || s.length() == 0) {
                    binding.carList.setVisibility(View.VISIBLE);
                    binding.secondList.setVisibility(View.GONE);
                }
            }
        });

        initProvinceGrids();
    }

    @Override
    public void onItemClick(int index) {
        String input = binding.searchInput.getText().toString().trim();
        String content = "";
        if (binding.carList.getVisibility() == View.VISIBLE) {
            content = provinceItems.get(index).getContent();
            input = input + content;
        } else {
            content = letterItems.get(index).getContent();
            input = input + content;
        }
        binding.searchInput.setText(input);
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            String date = SpUtils.getString(protocolShowDateKey + AppApplication.getUserInfo().getUserId(), "");
            // The dialog stores today's date only when its checkbox is ticked, otherwise an empty
            // string, so without the tick it appears again on the next fix.
            if (StringUtils.isBlank(date) || !date.equals(DateUtil.formatNow("yyyy-MM-dd"))) {
                new ProtocolDialog().show(getSupportFragmentManager(), "ProtocolDialog");
            }

            String province = location.getExtras().getString("Province");
            if (!StringUtils.isBlank(province)) {
                String selected = "";
                // The first entry containing the province name wins. If none matches, selected
                // stays empty and the input is cleared. For example, an entry "X,Name" and the
                // province "Name" give the input "X".
                for (String provinceSimple : provinceSimpleList) {
                    if (provinceSimple.contains(province)) {
                        String[] s = provinceSimple.split(",");
                        selected = s[0];
                        break;
                    }
                }
                binding.searchInput.setText(selected);
                binding.searchInput.setSelection(selected.length());
            }
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                // The exact comparison matches only a fully completed hide; during the 200 ms
                // slide the offset differs, so no second animator starts.
                if (binding.mapContainer.getTranslationY() == -binding.mapContainer.getHeight()) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.mapContainer, "translationY",
                            -binding.mapContainer.getHeight(), 0);
                    animator.setDuration(200);
                    animator.start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (binding.mapContainer.getTranslationY() == -binding.mapContainer.getHeight()) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.mapContainer, "translationY",
                            -binding.mapContainer.getHeight(), 0);
                    animator.setDuration(200);
                    animator.start();
                }
                float moveX = event.getX();
                float moveY = event.getY();
                float differenceX = Math.abs(moveX - touchDownX);
                float differenceY = Math.abs(moveY - touchDownY);
                // Starts at most once per drag: the finger must move more than 1 px on either
                // axis, the bottom layout must be fully opaque, and no drag may be active. A down
                // at (100,100) followed by a move to (100,101.5) gives a difference of 1.5 and
                // starts the 300 ms fade.
                if ((differenceX > 1 || differenceY > 1) && binding.bottomLayout.getAlpha() == 1 && !isDragging) {
                    isDragging = true;
                    // Cancels a running fade-in so two sets do not drive the same alpha at once.
                    if (showAnimatorSet != null && showAnimatorSet.isRunning()) {
                        showAnimatorSet.cancel();
                    }
                    if (hideAnimatorSet == null) {
                        hideAnimatorSet = new AnimatorSet();
                        hideAnimatorSet.setDuration(300);
                    }
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.bottomLayout, "alpha", 1, 0.2f);
                    if (infoWindowView != null) {
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(infoWindowView, "alpha", 1, 0.2f);
                        hideAnimatorSet.play(animator1).with(animator2);
                    } else {
                        hideAnimatorSet.play(animator1);
                    }
                    hideAnimatorSet.start();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
                        hideAnimatorSet.cancel();
                    }
                    if (showAnimatorSet == null) {
                        showAnimatorSet = new AnimatorSet();
                        showAnimatorSet.setDuration(300);
                    }
                    // Starts from the current alpha, so an interrupted fade-out returns to 1 from
                    // wherever it stopped instead of jumping.
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.bottomLayout, "alpha", binding.bottomLayout.getAlpha(), 1f);
                    if (infoWindowView != null) {
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(infoWindowView, "alpha", infoWindowView.getAlpha(), 1f);
                        showAnimatorSet.play(animator3).with(animator4);
                    } else {
                        showAnimatorSet.play(animator3);
                    }
                    showAnimatorSet.start();
                    isDragging = false;
                }

                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        locationClient.stopLocation();
        if (amapLocation.getErrorCode() != 0) {
            return;
        }
        currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
                currentLatLng, map.getCameraPosition().zoom)));
    }

    public void search(View view) {
        // Checks the plate for blank input and then for format, showing a toast and returning on
        // either failure. It then slides the map back into view, logs an analytics event with user
        // name, company and plate, and sends the location request with the current account flag.
        carNumber = binding.searchInput.getText().toString().trim();
        if (StringUtils.isBlank(carNumber)) {
            UiUtil.showToast("请输入车牌号码！");
            return;
        }
        if (!StringUtils.isPlateNumber(carNumber)) {
            UiUtil.showToast("请输入正确的车牌号码！");
            return;
        }


        // Any upward offset brings the map back so the result marker is visible after the search
        // input hid it.
        if (binding.mapContainer.getTranslationY() < 0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.mapContainer, "translationY",
                    -binding.mapContainer.getHeight(), 0);
            animator.setDuration(200);
            animator.start();
        }

        HashMap<String, String> clickMap = new HashMap<>();
        clickMap.put("user_name", AppApplication.getUserInfo().getUserName());
        clickMap.put("company_name", AppApplication.getUserInfo().getCompanyName());
        clickMap.put("car_num", carNumber);
        MobclickAgent.onEvent(this, "car_location_query", clickMap);

        // HttpSubscriber gets this activity as ResponseCallback, so the reply arrives in onSuccess
        // or onFailure and the end of the request in onComplete2.
        subscriptions.add(RetrofitClient.getDefaultApiService()
                .getVehicleLocation(carNumber, usePersonalAccount, AppApplication.getUserInfo().getUserName(),
                        AppApplication.getUserInfo().getCompanyId(), AppApplication.getUserInfo().getCompanyName())
                .compose(new SchedulerTransformer<BaseDto<VehicleLocation>>())
                .subscribe(new HttpSubscriber<>(this)));
    }

    @Override
    public void onDeleteClick() {
        String text = binding.searchInput.getText().toString().trim();
        if (!StringUtils.isBlank(text)) {
            text = text.substring(0, text.length() - 1);
            binding.searchInput.setText(text);
        }
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {
        onRequestFinished();
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        map.clear();
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void onSuccess(BaseDto<VehicleLocation> data) {
        dismissProgressDialog();
        if ("200".equals(data.getCode()) && data.getData() != null && data.getData().getPosition() != null) {
            vehicleInfo = data.getData().getPosition();
            LatLng carLatLng = new LatLng(vehicleInfo.getLat(), vehicleInfo.getLng());
            // The returned position is converted from the library's BAIDU coordinate type to the
            // map's own coordinates before use; without this step the marker would sit offset from
            // the real spot.
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.BAIDU);
            converter.coord(carLatLng);
            currentLatLng = converter.convert();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
                    currentLatLng, map.getCameraPosition().zoom)));
            // Clears old markers before adding the new one, so only one car marker exists at a
            // time.
            map.clear();

            final MarkerOptions markerOption = new MarkerOptions()
                    .position(currentLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_location))
                    .draggable(false);

            // showInfoWindow calls getInfoContents, which reads vehicleInfo, so vehicleInfo must
            // be assigned before the marker is added.
            map.addMarker(markerOption).showInfoWindow();
        } else if ("3009".equals(data.getCode())) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
                    .setMessage("企业神鲸币余额不足，是否使用划分账户或个人账户付费？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Set before the request, so this retry and every later search send true.
                    usePersonalAccount = true;
                    subscriptions.add(RetrofitClient.getDefaultApiService()
                            .getVehicleLocation(carNumber, usePersonalAccount, AppApplication.getUserInfo().getUserName(),
                                    AppApplication.getUserInfo().getCompanyId(), AppApplication.getUserInfo().getCompanyName())
                            .compose(new SchedulerTransformer<BaseDto<VehicleLocation>>())
                            .subscribe(new HttpSubscriber<>(WhereIsTheCarActivity.this)));
                }
            }).setNegativeButton("否", null).create().show();
        } else if ("2007".equals(data.getCode())) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
                    .setMessage("神鲸币余额不足怎么查，赶紧充值吧~").setPositiveButton("知道了", null).create().show();
        } else {
            UiUtil.showToast("" + data.getMsg());
            map.clear();
        }

    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.location_info_window, null);
        fillInfoWindow(marker, infoContent);
        infoWindowView = infoContent;
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Fills in the plate and the status lines. An acc of 1 gives the first state text, -1 the
     * second, and any other value the third. The speed gets a "KM/H" suffix, and every value
     * except the address ends with a line break.
     */
    private void fillInfoWindow(Marker marker, View view) {
        ((TextView) view.findViewById(R.id.tv_car_num)).setText(vehicleInfo.getVehicleNumber());
        ((TextView) view.findViewById(R.id.tv_location_info)).setText(new SpannableStringUtils()
                .append("状态：")
                .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(vehicleInfo.getAcc() == 1 ? "行驶\n" : (vehicleInfo.getAcc() == -1 ? "未知\n" : "停车\n"))
                .setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .append("时速：")
                .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(vehicleInfo.getSpeed() + "KM/H\n")
                .setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .append("定位时间：")
                .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(vehicleInfo.getRecordDate() + "\n")
                .setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .append("车辆地理位置：\n")
                .setForegroundColor(UiUtil.getColor2(R.color.secondary_text))
                .append(vehicleInfo.getAddress())
                .setForegroundColor(UiUtil.getColor2(R.color.primary_text))
                .create());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.car_location_menu, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.amapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.amapView.onPause();
        // Stops location updates while the screen is not in the foreground; the back button starts
        // them again.
        locationClient.stopLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.amapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.amapView.onDestroy();
        // The client cannot be used after onDestroy, so no other callback here may start it later.
        locationClient.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.toolbar_r_1:
                startActivityTo(PurchaseRecordActivity.class);
                break;
            case R.id.toolbar_r_2:
                startActivityTo(RechargeRecordActivity.class);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                return super.onOptionsItemSelected(item);
            case R.id.toolbar_r_1:
                startActivityTo(PurchaseRecordActivity.class);
                break;
            case R.id.toolbar_r_2:
                startActivityTo(RechargeRecordActivity.class);
                break;
        }
        return true;
    }

    /**
     * Static so the FragmentManager can recreate it without the activity instance. It reads only
     * the static key prefix and the current user id.
     */
    public static class ProtocolDialog extends AppCompatDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog mDialog = super.onCreateDialog(savedInstanceState);
            View view = UiUtil.inflateLayout(R.layout.dialog_protocol);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_not_show_next);
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.putString2(protocolShowDateKey + AppApplication.getUserInfo().getUserId(),
                            checkBox.isChecked() ? DateUtil.formatNow("yyyy-MM-dd") : "");
                    dismiss();
                }
            });
            mDialog.setContentView(view);
            // The dialog fragment is made non-cancelable, so back presses and outside touches do
            // not close it, and the confirm button is the only way out.
            setCancelable(false);
            return mDialog;
        }
    }
}
