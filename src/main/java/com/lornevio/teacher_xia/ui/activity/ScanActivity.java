/*
 * Runs a QR scanner screen that reads a code once camera, storage and location permissions are
 * granted, then branches on the code's content. A return-bill code fetches that bill and opens the
 * order submission screen with it. Any other valid code stores its token and reports the scan to
 * the server. It then takes one location fix and confirms the desktop login with the coordinates,
 * or without them when the fix fails. The activity is itself the callback for permissions, the
 * scan report and location updates, so control moves through these callbacks rather than through
 * one method. After each rejected code or failed request, spotting is restarted so the user can
 * scan again.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BackBillInfo;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.NetInfoResult;
import com.lornevio.teacher_xia.databinding.ScanActivityBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.LocationHelper;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class ScanActivity extends BaseActivity<ScanActivityBinding> implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks,
        ResponseCallback<BaseDto>, AMapLocationListener {
    private final static String TAG = ScanActivity.class.getSimpleName();
    private static final int REQUEST_CODE_QR_PERMISSIONS = 1;

    private static final int REQUEST_CODE_INPUT_NUMBER = 2321;
    private AlertDialog alertDialog;
    /**
     * Credentials are read from preferences once, when the activity is constructed, and sent with
     * both the scan report and the login confirmation; later preference changes are not picked up
     * by this instance.
     */
    String loginName = SpUtils.getString("loginName", "");
    String password = SpUtils.getString("pwd", "");
    /**
     * Delay in milliseconds used for every start and restart of spotting on the scanner view.
     */
    private final int scanDelayMs = 1000;
    private String scanResult = "";
    /**
     * Login token, taken as the text after the first '=' of a login code; onScanQRCodeSuccess must
     * set it before requestLogin or submitLoginWithLocation run, as both send it.
     */
    private String qrToken;
    /**
     * Set when the permission library reports a grant, which already starts spotting; the next
     * pass through requestCodeQRCodePermissions clears it and returns early, so spotting is not
     * started a second time.
     */
    private boolean skipPermissionCheck;

    private BaseDto validateLoginLocation(NetInfoResult netInfoResult, NetInfoResult netInfoResult2, BaseDto baseDto) {
        int i1 = netInfoResult.getData().getIp().lastIndexOf(".");
        int i2 = netInfoResult2.getData().getIp().lastIndexOf(".");
        if (i1 != -1 && i2 != -1) {
            String sub = netInfoResult.getData().getIp().substring(0, i1);
            String sub2 = netInfoResult2.getData().getIp().substring(0, i2);
            if (!StringUtils.allEqualIgnoreCase(sub, sub2)) {
                if (!StringUtils.isBlank(netInfoResult2.getData().getCity()) && !StringUtils.isBlank(netInfoResult.getData().getCity())) {
                    if (netInfoResult.getData().getCity().equals(netInfoResult2.getData().getCity())) {
                        baseDto.setCode("800");
                    } else {
                        baseDto.setCode("808");
                    }
                }
            }
        }
        return baseDto;
    }


    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {
        binding.setScanTitle("扫一扫");
        binding.setScanActivity(this);
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registers this activity for scan results before spotting begins, so the first decoded
        // code reaches onScanQRCodeSuccess.
        binding.zBarView.setDelegate(this);
        binding.zBarView.startSpotDelay(scanDelayMs);
        binding.zBarView.showScanRect();
    }

    /**
     * 震动
     */
    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * 请求摄像头等权限
     */
    @AfterPermissionGranted(REQUEST_CODE_QR_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // If any of the four runtime permissions is missing, the library shows its rationale and
        // asks; the answer comes back through onRequestPermissionsResult and then
        // onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫一扫需要打开相机和定位的权限", REQUEST_CODE_QR_PERMISSIONS, perms);
        } else {
            if (skipPermissionCheck) {
                skipPermissionCheck = false;
                return;
            }
            // A runtime grant can still be blocked by the app-op setting for the same operation,
            // so all four operations are checked as well; if any is refused, the permission dialog
            // is shown instead of scanning.
            if (hasAppOpPermission(AppOpsManager.OPSTR_CAMERA) &&
                    hasAppOpPermission(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE) &&
                    hasAppOpPermission(AppOpsManager.OPSTR_FINE_LOCATION) &&
                    hasAppOpPermission(AppOpsManager.OPSTR_COARSE_LOCATION)) {
                // Posted to the view's queue with a 100 ms delay, so spotting starts after the
                // current resume work on the main thread has run.
                binding.zBarView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.zBarView.startSpotDelay(scanDelayMs);
                        binding.zBarView.showScanRect();
                    }
                }, 100);
            } else {
                showPermissionDialog();
            }

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        skipPermissionCheck = true;
        if (hasAppOpPermission(AppOpsManager.OPSTR_CAMERA) &&
                hasAppOpPermission(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE) &&
                hasAppOpPermission(AppOpsManager.OPSTR_COARSE_LOCATION) &&
                hasAppOpPermission(AppOpsManager.OPSTR_FINE_LOCATION)) {
            binding.zBarView.startSpotDelay(scanDelayMs);
            binding.zBarView.showScanRect();
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onStart2() {
        showProgressDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial shows the permission dialog, because the system will not ask again;
        // any other denial closes the screen, since scanning needs these permissions.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseDto baseDto) {
        dismissProgressDialog();
        // Codes 200, 800 and 808 all continue to the location step. Code 1000 clears the stored
        // bind flag and replaces this screen with the bind screen. Any other code shows the server
        // message and restarts spotting. The message meaning the code was already scanned gets a
        // refresh-and-retry hint appended.
        switch (baseDto.getCode()) {
            case "200":
            case "800":
            case "808":
                startLoginFlow();
                break;
            case "1000":
                UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                SpUtils.putBoolean2("isBindMobile", false);
                startActivityAndFinish(BindMobileActivity.class);
                break;
            default:
                String msg = baseDto.getMsg();
                UiUtil.showToast("二维码已被扫描".equals(msg) ? msg + "，请刷新后重试" : msg);
                binding.zBarView.startSpotDelay(scanDelayMs);
                break;
        }
    }

    private void startLoginFlow() {
        // With no network, the no-network dialog is shown and no request follows. Otherwise a
        // progress dialog stays up while the location helper gets a fix, and the result arrives in
        // onLocationChanged.
        if (!NetworkUtils.isNetworkAvailable(UiUtil.getAppContext())) {
            showNoNetworkDialog();
        } else {
            showProgressDialog();
            LocationHelper.getInstance().init(this);
            LocationHelper.getInstance().start();
        }
    }

    /**
     * Handles the return-bill lookup. On code 200 with data, the bill is passed as a parcelable
     * under back_bill_info to the order submission screen. A 200 without data, any other code, or
     * a failure shows a toast and restarts spotting. The exception is user_info_changed, which
     * forces re-binding.
     */
    private class BackBillCallback implements ResponseCallback<BaseDto<BackBillInfo>> {
        @Override
        public void onSuccess(BaseDto<BackBillInfo> backBillInfoBaseDto) {
            dismissProgressDialog();
            if ("200".equals(backBillInfoBaseDto.getCode())) {
                if (backBillInfoBaseDto.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("back_bill_info", backBillInfoBaseDto.getData());
                    startActivityToWithBundle(SubmitOrderInfoActivity.class, bundle);
                } else {
                    UiUtil.showToast("数据加载失败！");
                    binding.zBarView.startSpotDelay(scanDelayMs);
                }
            } else {
                UiUtil.showToast(backBillInfoBaseDto.getMsg());
                binding.zBarView.startSpotDelay(scanDelayMs);
            }
        }

        @Override
        public void onComplete2() {

        }

        @Override
        public void onStart2() {
            showProgressDialog();
        }

        @Override
        public void onFailure(String errorMsg) {
            dismissProgressDialog();
            if ("user_info_changed".equals(errorMsg)) {
                UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                SpUtils.putBoolean2("isBindMobile", false);
                startActivityAndFinish(BindMobileActivity.class);
            } else {
                UiUtil.showToast(errorMsg);
                binding.zBarView.startSpotDelay(scanDelayMs);
            }
        }

    }

    @Override
    public void onFailure(String errorMsg) {
        dismissProgressDialog();
        // The error text user_info_changed means the stored binding is no longer accepted: the
        // bind flag is cleared and the bind screen replaces this one. Other errors are shown and
        // scanning resumes.
        if ("user_info_changed".equals(errorMsg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(errorMsg);
            binding.zBarView.startSpotDelay(scanDelayMs);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with request code 16061 re-runs the full permission check, which starts
        // spotting if everything is now granted.
        if (requestCode == 16061) {
            requestCodeQRCodePermissions();
        } else if (requestCode == REQUEST_CODE_INPUT_NUMBER) {
            // When the manual code entry screen reports RESULT_OK, this screen closes too; any
            // other result leaves the scanner open.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view, closes any open dialog and shuts down the shared location
        // helper before the base class tears down.
        binding.zBarView.onDestroy();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        LocationHelper.getInstance().destroy();
        super.onDestroy();
    }

    public void onInputNumber(View view) {
        startActivityForResultTo(InputCodeNumberActivity.class, REQUEST_CODE_INPUT_NUMBER);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The helper is stopped on the first callback, so one login attempt uses a single location
        // result.
        LocationHelper.getInstance().stop();
        if (aMapLocation != null) {
            // Error code 0 marks a usable fix. A non-zero code or a null location is sent as a
            // locationError analytics event with account, error and phone model. The login is then
            // confirmed without coordinates by passing -200, -200 and a null address.
            if (aMapLocation.getErrorCode() == 0) {
                KLog.e(aMapLocation.getAddress());
                submitLoginWithLocation(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAddress());
            } else {
                Map<String, String> map2 = new HashMap<>();
                map2.put("locationError", "账号：" + loginName + "；定位错误码：" + aMapLocation.getErrorCode() + "；手机型号：" + getPhoneModelInfo());
                MobclickAgent.onEvent(this, "locationError", map2);
                submitLoginWithLocation(-200, -200, null);
            }
        } else {
            Map<String, String> map2 = new HashMap<>();
            map2.put("locationError", "账号：" + loginName + "；定位错误码：定位失败，location is null；手机型号：" + getPhoneModelInfo());
            MobclickAgent.onEvent(this, "locationError", map2);
            submitLoginWithLocation(-200, -200, null);
        }
    }

    private void submitLoginWithLocation(double longitude, double latitude, String address) {
        Observable<BaseDto> observable;
        // Only the exact combination -200, -200 with a null address selects the call without
        // location. For example (121.5, 31.2, an address) goes to confirmQrLoginWithLocation,
        // while (-200, -200, null) goes to confirmQrLogin.
        if (longitude != -200 || latitude != -200 || address != null) {
            observable = RetrofitClient.getDefaultApiService()
                    .confirmQrLoginWithLocation(loginName,
                            password, qrToken, 0, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()),
                            longitude, latitude, address);
        } else {
            observable = RetrofitClient.getDefaultApiService()
                    .confirmQrLogin(loginName, password, qrToken, 0, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()));
        }
        Subscription subscription = observable
                .compose(new SchedulerTransformer<BaseDto>())
                .subscribe(new HttpSubscriber<>(new ResponseCallback<BaseDto>() {
                    @Override
                    public void onSuccess(BaseDto baseDto) {
                        // Code 200 means the confirmation was accepted. A toast is shown, and a
                        // confirm_login event is sent unless the user's company name contains one
                        // of the three listed substrings. The screen then closes. Any other code
                        // shows the message, with the same already-scanned hint as above, and
                        // restarts spotting.
                        if ("200".equals(baseDto.getCode())) {
                            UiUtil.showToast("已处理您的登录请求，请查看电脑的登录结果！");
                            if (!(AppApplication.getUserInfo().getCompanyName().contains("示例物流") ||
                                    AppApplication.getUserInfo().getCompanyName().contains("甲乙") ||
                                    AppApplication.getUserInfo().getCompanyName().contains("丙丁戊"))){
                                Map<String, String> map = new HashMap<>();
                                map.put("loginName", "账号：" + loginName);
                                MobclickAgent.onEvent(ScanActivity.this, "confirm_login", map);
                            }
                            finish();
                        } else {
                            String msg = baseDto.getMsg();
                            UiUtil.showToast("二维码已被扫描".equals(msg) ? msg + "，请刷新后重试" :
                                    msg);
                            binding.zBarView.startSpotDelay(scanDelayMs);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete2() {

                    }

                    @Override
                    public void onStart2() {
                        showProgressDialog();

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Every failure is reported as a loginError event with account, raw device
                        // id and error text, skipped for the same three company-name substrings;
                        // the error is then handled like the other failure paths.
                        if (!(AppApplication.getUserInfo().getCompanyName().contains("示例物流") ||
                                AppApplication.getUserInfo().getCompanyName().contains("甲乙") ||
                                AppApplication.getUserInfo().getCompanyName().contains("丙丁戊"))){
                            Map<String, String> map = new HashMap<>();
                            map.put("loginName", "账号：" + loginName + "，手机码：" + DeviceUtils2.getDeviceId() + "，errorMsg：" + errorMsg);
                            MobclickAgent.onEvent(ScanActivity.this, "loginError", map);
                        }
                        if ("user_info_changed".equals(errorMsg)) {
                            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                            SpUtils.putBoolean2("isBindMobile", false);
                            startActivityAndFinish(BindMobileActivity.class);
                        } else {
                            dismissProgressDialog();
                            UiUtil.showToast(errorMsg);
                            binding.zBarView.startSpotDelay(scanDelayMs);
                        }
                    }
                }));
        rxManager.add(subscription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands results to the permission library, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the method annotated with this request code once all
        // permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-runs the permission check, and that check is what starts spotting again
        // after onStop stopped the camera.
        requestCodeQRCodePermissions();
    }

    @Override
    protected void onStop() {
        binding.zBarView.stopCamera();
        super.onStop();
    }

    /**
     * Looks up the return-bill number for the logged-in user's company; the answer is handled by
     * BackBillCallback.
     */
    private Subscription requestBackBill(String backBillNo) {
        Observable<BaseDto<BackBillInfo>> broadcastObservable =
                RetrofitClient.getDefaultApiService().checkOrderBackBill(backBillNo, AppApplication.getUserInfo().getCompanyId());
        return broadcastObservable
                .compose(new SchedulerTransformer<BaseDto<BackBillInfo>>())
                .subscribe(new HttpSubscriber<>(new BackBillCallback()));
    }

    private Subscription requestLogin() {
        Observable<BaseDto<String>> broadcastObservable = RetrofitClient.getDefaultApiService()
                .updateIsScan(loginName, password, qrToken, 0, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()));
        return broadcastObservable
                .flatMap(new Func1<BaseDto, Observable<BaseDto>>() {
                    @Override
                    public Observable<BaseDto> call(BaseDto baseDto) {
                        if ("200".equals(baseDto.getCode())) {
                            return Observable.just(baseDto);
                        } else {
                            String msg = "1000".equals(baseDto.getCode()) ? baseDto.getCode() : baseDto.getMsg();
                            return Observable.error(new Throwable(msg));
                        }
                    }
                })
                .compose(new SchedulerTransformer<BaseDto>())
                .subscribe(new HttpSubscriber<>(this));
    }

    private void showWifiSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("设置WiFi网络")
                .setMessage("请保持手机连上WiFi网络，并且和电脑处于同一网络环境下")
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent();
                    // 如果该事件不是从Activity发出，Intent中需设置Flag属性
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 设置动作，这里设置为无线网络设置界面的Action
                    intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);

                    UiUtil.getAppContext().startActivity(intent);
                })
                .setNegativeButton("知道了", null)
                .show();
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        KLog.e("  ===  " + result);
        vibrate2();
        // A valid code must contain the expected login page address and at least one '='.
        // Otherwise the account and raw text are sent as an errorCode event and spotting restarts.
        if (!result.contains("http://www.scanlogin.example/index.html") || result.split("=").length < 2) {
            UiUtil.showToast("不是有效的二维码，请重新扫描");
            Map<String, String> map = new HashMap<>();
            map.put("errorCode", loginName + " --- " + result);
            MobclickAgent.onEvent(ScanActivity.this, "errorCode", map);
            binding.zBarView.startSpotDelay(scanDelayMs);
        } else {
            // Codes containing backBill carry a bill number, taken as the segment after the first
            // '=' up to any second '='. For example "...?backBill=123" gives "123", and "a=b=c"
            // gives "b".
            if (result.contains("backBill")) {
                if (!NetworkUtils.isNetworkAvailable(UiUtil.getAppContext())) {
                    showNoNetworkDialog();
                    binding.zBarView.startSpotDelay(scanDelayMs);
                } else {
                    showProgressDialog();
                    String backBillNo = result.split("=")[1];
                    rxManager.add(requestBackBill(backBillNo));
                }
            } else {
                // Any other valid code supplies the login token the same way. It is stored before
                // the network check, so it is in place for requestLogin and the later
                // confirmation.
                qrToken = result.split("=")[1];
                if (!NetworkUtils.isNetworkAvailable(UiUtil.getAppContext())) {
                    showNoNetworkDialog();
                    binding.zBarView.startSpotDelay(scanDelayMs);
                } else {
                    showProgressDialog();
                    rxManager.add(requestLogin());
                }
            }
        }

    }

}
