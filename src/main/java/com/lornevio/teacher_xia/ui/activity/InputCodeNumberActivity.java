/*
 * Confirms a computer login from the phone using a manually typed code. Once every digit is
 * entered, onComplete checks the network and calls loginRequest, which validates the code with
 * updateIsScan and reports back to this class's onSuccess or onFailure. A passed check starts
 * locating. onLocationChanged then calls submitLogin, which confirms the login with or without
 * coordinates through its own callback and finishes with RESULT_OK on success. Every request
 * carries the stored login name and password, the typed code, the value 1 and the device id passed
 * through DesHexCipher.encryptToHex. Location failures and login results are reported as events
 * through MobclickAgent.
 */
package com.lornevio.teacher_xia.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dalimao.corelibrary.VerificationCodeInput;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.databinding.InputCodeNumberBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.LocationHelper;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscription;

public class InputCodeNumberActivity extends BaseActivity<InputCodeNumberBinding>
        implements VerificationCodeInput.Listener, ResponseCallback<BaseDto>,
        AMapLocationListener {
    private String verifyCodeInput;//验证码
    /**
     * Both credentials are read from SpUtils once, when the activity object is created, so later
     * changes to the stored values are not seen by this screen.
     */
    String loginName = SpUtils.getString("loginName", "");
    String password = SpUtils.getString("pwd","");
    private AlertDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code_number;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setInputCode("手动输入");
        binding.setActivity(this);
        ((InputCodeNumberBinding) binding).verificationCodeInput.setOnCompleteListener(this);
    }


    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onSuccess(BaseDto baseBean) {
        dismissProgressDialog();
        // Codes 800, 200 and 808 all count as a passed check and go on to locating. Code 1000
        // sends the user to rebind the mobile number.
        switch (baseBean.getCode()) {
            case "800":
            case "200":
            case "808":
                //登陆后请求定位
                startLocation();
                break;
            case "1000":
                UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
                startActivityAndFinish(BindMobileActivity.class);
                break;
            default:
                String msg = baseBean.getMsg();
                // A message that exactly equals this already-scanned text gets a refresh hint
                // appended before it is shown.
                if ("二维码已被扫描".equals(msg)) {
                    msg += "，请刷新后重试";
                }
                UiUtil.showToast(msg);
                ((InputCodeNumberBinding) binding).verificationCodeInput.clear();
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        dismissProgressDialog();
        // "user_info_changed" is handled like code 1000: isBindMobile is cleared and this screen
        // is replaced with BindMobileActivity.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(msg);
            ((InputCodeNumberBinding) binding).verificationCodeInput.clear();
        }
    }

    /**
     * 校验手动输入的登录码,非200的结果转为错误.
     */
    private Subscription
    loginRequest() {
        return RetrofitClient.getDefaultApiService().updateIsScan(loginName, password, verifyCodeInput, 1, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()))
                .flatMap(new Func1<BaseDto, Observable<BaseDto>>() {
                    @Override
                    public Observable<BaseDto> call(final BaseDto loginBean) {
                        // Any non-200 response is turned into an Observable error, so through this
                        // chain only code 200 is emitted as a value. For code 1000 the error text
                        // is the code itself; for other codes it is the server message.
                        if ("200".equals(loginBean.getCode())) {
                            return Observable.just(loginBean);
                        } else {
                            String msg;
                            if ("1000".equals(loginBean.getCode())) {
                                msg = loginBean.getCode();
                            } else {
                                msg = loginBean.getMsg();
                            }
                            return Observable.error(new Throwable(msg));
                        }
                    }
                })
                .compose(new SchedulerTransformer<BaseDto>())
                .subscribe(new HttpSubscriber<BaseDto>(this));
    }

    @Override
    public void onComplete(String verificationCode) {
        // Without a network the input is cleared and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(UiUtil.getAppContext())) {
            showNoNetworkDialog();
            ((InputCodeNumberBinding) binding).verificationCodeInput.clear();
            return;
        }
        // Kept in a field because loginRequest and both submitLogin endpoints send the same code.
        verifyCodeInput = verificationCode;
        showLoading();
        rxManager.add(loginRequest());
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and releases the location helper before the base class tears the
        // activity down.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        LocationHelper.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Without a network no location is requested, so the confirm step is not reached.
        if (!NetworkUtils.isNetworkAvailable(UiUtil.getAppContext())) {
            showNoNetworkDialog();
            return;
        }
        showLoading();
        // The helper is initialised with this activity before it is started; onDestroy destroys it
        // again.
        LocationHelper.getInstance().init(this);
        LocationHelper.getInstance().start();
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Locating is stopped as soon as a result arrives, before the login is submitted.
        LocationHelper.getInstance().stop();
        if (amapLocation != null) {
            // An AMap error code of 0 means a successful fix, and only then are longitude,
            // latitude and address used.
            if (amapLocation.getErrorCode() == 0) {
                KLog.e(amapLocation.getAddress());
                submitLogin(amapLocation.getLongitude(), amapLocation.getLatitude(), amapLocation.getAddress());
            } else {
                //上报错误信息到友盟
                Map<String, String> eventMap = new HashMap<>();
                // The event text joins the account, the location error code and the phone model.
                eventMap.put("locationError", "账号：" + loginName + "；定位错误码：" + amapLocation.getErrorCode() +
                        "；手机型号：" + getPhoneModelInfo());
                MobclickAgent.onEvent(this, "locationError", eventMap);
                // -200 for both coordinates plus a null address marks "no location" for
                // submitLogin.
                submitLogin(-200, -200, null);
            }
        } else {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("locationError", "账号：" + loginName + "；定位错误码：" + "定位失败，location is null" +
                    "；手机型号：" + getPhoneModelInfo());
            MobclickAgent.onEvent(this, "locationError", eventMap);
            submitLogin(-200, -200, null);
        }
    }

    private void submitLogin(double longitude, double latitude, String address) {
        Observable submitObservable;
        // Real longitudes lie within -180..180, so -200 cannot come from a fix, and all three
        // values must match the marker. For example, (-200, -200, null) calls confirmQrLogin,
        // while (116.4, 39.9, "x") calls confirmQrLoginWithLocation.
        if (longitude == -200 && latitude == -200 && address == null) {
            submitObservable = RetrofitClient.getDefaultApiService().confirmQrLogin(loginName, password, verifyCodeInput, 1, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()));
        } else {
            submitObservable = RetrofitClient.getDefaultApiService().confirmQrLoginWithLocation(loginName, password, verifyCodeInput, 1, DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId()), longitude, latitude, address);
        }
        rxManager.add(submitObservable
                .compose(new SchedulerTransformer<BaseDto>())
                .subscribe(new HttpSubscriber<BaseDto>(new ResponseCallback<BaseDto>() {
                    @Override
                    public void onComplete2() {

                    }

                    @Override
                    public void onStart2() {
                        // Loading is shown again as this second request starts. The
                        // dismissProgressDialog call at the end of onSuccess hides it for both
                        // outcomes.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(BaseDto baseBean) {
                        if ("200".equals(baseBean.getCode())) {
                            UiUtil.showToast("已处理您的登录请求，请查看电脑的登录结果！");
                            // The analytics event is skipped when the user's company name contains
                            // any of the three listed names.
                            if (!AppApplication.getUserInfo().getCompanyName().contains("示例公司甲") &&
                                    !AppApplication.getUserInfo().getCompanyName().contains("示例公司乙") &&
                                    !AppApplication.getUserInfo().getCompanyName().contains("示例公司丙")) {
                                Map<String, String> eventMap = new HashMap<>();
                                eventMap.put("loginName", "账号：" + loginName);
                                MobclickAgent.onEvent(InputCodeNumberActivity.this, "confirm_login_input_number", eventMap);
                            }
                            // RESULT_OK tells the caller that the login confirmation was accepted
                            // with code 200.
                            InputCodeNumberActivity.this.setResult(RESULT_OK);
                            InputCodeNumberActivity.this.finish();
                        } else {
                            String msg = baseBean.getMsg();
                            if ("二维码已被扫描".equals(msg)) {
                                msg += "，请刷新后重试";
                            }
                            UiUtil.showToast(msg);
                            ((InputCodeNumberBinding) binding).verificationCodeInput.clear();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!AppApplication.getUserInfo().getCompanyName().contains("示例公司甲") &&
                                !AppApplication.getUserInfo().getCompanyName().contains("示例公司乙") &&
                                !AppApplication.getUserInfo().getCompanyName().contains("示例公司丙")) {
                            //上报错误信息到友盟
                            Map<String, String> eventMap = new HashMap<>();
                            eventMap.put("loginName", "账号：" + loginName +
                                    "，手机码：" + DeviceUtils2.getDeviceId() + "，errorMsg：" + msg);
                            MobclickAgent.onEvent(InputCodeNumberActivity.this, "loginError", eventMap);
                        }
                        // "user_info_changed" leads to rebinding the mobile number. Any other
                        // error is shown and the input cleared for another try.
                        if ("user_info_changed".equals(msg)) {
                            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
                            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
                            startActivityAndFinish(BindMobileActivity.class);
                        } else {
                            dismissProgressDialog();
                            UiUtil.showToast(msg);
                            ((InputCodeNumberBinding) binding).verificationCodeInput.clear();
                        }
                    }
                })));
    }
}
