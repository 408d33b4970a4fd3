/*
 * Shows the user's personal page: avatar, name and company tags from the app-wide user info, a
 * daily sign-in text button, and entry points for feedback, logout, web auto-login, profile
 * editing and two policy pages. loadSignInStatus runs whenever the page becomes visible and on
 * lazy load. It stores the server status in signInStatus, which the name text view's click handler
 * reads to choose between signing in and opening the sign-in web page. Requests go through
 * RetrofitClient, SchedulerTransformer and HttpSubscriber, and their subscriptions are added to
 * the inherited subscriptions collection. The fragment itself is the callback for the
 * web-login-token request. A separate RxBus subscription marks the button as signed in when a
 * SignInEvent arrives, and it is released in onDestroy.
 */
package com.lornevio.teacher_xia.ui.fragment;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.BaseFragment;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.base.WebviewActivity;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.CheckSignInStatusResponse;
import com.lornevio.teacher_xia.bean.SignInResultResponse;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.bean.event.SignInEvent;
import com.lornevio.teacher_xia.databinding.MyFragmentBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.ui.activity.UserInfoActivity;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.RxBus;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.web.interaction.SignInInterface;
import com.lornevio.teacher_xia.web.interaction.SignInResult;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 个人 Fragment
 */
public class MyFragment extends BaseFragment<MyFragmentBinding> implements EasyPermissions.PermissionCallbacks,
        ResponseCallback<BaseDto<String>> {

    /**
     * Request code passed to EasyPermissions for the feedback permissions; onPermissionsGranted
     * and onPermissionsDenied do not look at the code.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Request code for opening UserInfoActivity; onActivityResult reloads name and avatar for this
     * code whatever the resultCode is.
     */
    private static final int REQUEST_USER_INFO = 256;

    /** 签到状态 */
    private CheckSignInStatusResponse signInStatus;

    /** 用户头像図片 */
    private ImageView headerImage;

    /**
     * Runs the setup in order: the status bar, then the header view lookup, then click handling,
     * and last the initial user info and the event subscription.
     */
    @Override
    protected void initView() {
        adjustStatusBar(false, R.color.transparent);
        // Looked up once here and reused by refreshUserInfo and onActivityResult, so it must be
        // set before refreshUserInfo runs at the end of this method.
        headerImage = binding.getRoot().findViewById(R.id.iv_header);
        // Exposes this fragment to the layout's data binding.
        binding.setFragment(this);

        binding.nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status has not loaded yet, or the last 200 response carried no data, so the tap
                // is ignored.
                if (null == signInStatus) {
                    return;
                }

                // 未签到，要签到
                if (null != signInStatus && 0 == signInStatus.getHasSignIn()) {
                    // Records the analytics event before the sign-in request is sent.
                    MobclickAgent.onEvent(getActivity(), "sign_in");
                    signIn();
                } else {
                    // Any hasSignIn value other than 0 lands here: the sign-in web page opens with
                    // status 2 and no record attached.
                    final SignInInterface signInInterface = new SignInInterface();
                    final SignInResult result = new SignInResult();
                    result.setSignInStatus(2);
                    signInInterface.setSignInData(result);
                    WebviewActivity.launchWithInteraction(getActivity(), "https://app.example/ws/sign/signInPage", getString(R.string.sign_in_draw), signInInterface);
                }
            }
        });

        // Enlarges the tappable area of the sign-in text by 20 on each side.
        UiUtil.expandTouchArea(binding.nameTextView, 20, 20, 20, 20);

        // 设置用户头像，名称等信息
        refreshUserInfo();

        // 订阅签到事件
        subscribeSignInEvent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onComplete2() {

    }

    /**
     * Shows the loading dialog for the web-login-token request; onSuccess and onFailure both
     * dismiss it.
     */
    @Override
    public void onStart2() {
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void onSuccess(BaseDto<String> response) {
        ((BaseActivity) getActivity()).dismissProgressDialog();
        // The code is compared as the string "200". On success the token in data is appended to
        // the login URL and opened through a browser chooser. This happens only if some activity
        // can handle the VIEW intent; otherwise nothing visible happens.
        if ("200".equals(response.getCode())) {
            final String url = "https://console.example/console/autoLogin.do?token=" + response.getData();
            final Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            if (null != i.resolveActivity(getActivity().getPackageManager())) {
                startActivity(Intent.createChooser(i, "请选择浏览器"));
            }
        } else {
            UiUtil.showToast(response.getMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        ((BaseActivity) getActivity()).dismissProgressDialog();
        // This exact message means the stored login no longer holds, so the bind flag is cleared
        // and the user is sent to BindMobileActivity. The current activity is finished.
        if ("user_info_changed".equals(message)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", false);
            ((BaseActivity) getActivity()).startActivityAndFinish(BindMobileActivity.class);
        } else {
            UiUtil.showToast(message);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A runtime grant alone does not open feedback: the record-audio app op must also be
        // allowed, otherwise the permission dialog is shown.
        if (!((BaseActivity) getActivity()).hasAppOpPermission(AppOpsManager.OPSTR_RECORD_AUDIO)) {
            ((BaseActivity) getActivity()).showPermissionDialog();
        } else {
            FeedbackAPI.openFeedbackActivity();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing; only a permanent denial leads to the permission dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ((BaseActivity) getActivity()).showPermissionDialog();
        }
    }

    @Override
    protected void onVisible() {
        // Reloads the sign-in status every time the page becomes visible, so a sign-in made
        // elsewhere is picked up.
        super.onVisible();
        // 加载签到信息数据
        loadSignInStatus();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loads the status for the first lazy load as well; that and onVisible can each start a
        // request.
        loadSignInStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USER_INFO) {
            // 更新头像，名称显示
            binding.setUserInfo(AppApplication.getUserInfo());
            // The current avatar drawable serves as placeholder so the old image stays visible
            // while the new one loads. If there is none, the default icon is used. A blank head
            // URL leaves the image untouched.
            final Drawable drawable = headerImage.getDrawable();
            if (!StringUtils.isBlank(AppApplication.getUserInfo().getHead())) {
                if (drawable == null) {
                    Glide.with(this).load(AppApplication.getUserInfo().getHead()).apply(
                            new RequestOptions().placeholder(R.drawable.ic_user_default)
                                    .error(R.drawable.ic_user_default)
                                    .circleCrop()).into(headerImage);
                } else {
                    Glide.with(this).load(AppApplication.getUserInfo().getHead()).apply(
                            new RequestOptions().placeholder(drawable)
                                    .error(R.drawable.ic_user_default)
                                    .circleCrop()).into(headerImage);
                }
            }
        }
    }

    /**
     * Held apart from the request subscriptions; subscribeSignInEvent sets it and onDestroy
     * releases it.
     */
    private Subscription eventSubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView subscribed.
        if (null != eventSubscription && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
    }

    /** 意见反馈 */
    public void onFeedbackClick(View view) {
        // The network is checked before permissions, so without a connection only the no-network
        // dialog appears.
        if (!NetworkUtils.isNetworkAvailable(UiUtil.getContext())) {
            ((BaseActivity) getActivity()).showNoNetworkDialog();
            return;
        }

        //检查拍照和录音权限
        final String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Missing permissions are requested, and the answer arrives through
        // onRequestPermissionsResult at onPermissionsGranted or onPermissionsDenied. Those methods
        // repeat the record-audio app-op check made below.
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, "请允许这些权限以保证程序的正常运行！", REQUEST_PERMISSIONS, perms);
        } else {
            if (!((BaseActivity) getActivity()).hasAppOpPermission(AppOpsManager.OPSTR_RECORD_AUDIO)) {
                ((BaseActivity) getActivity()).showPermissionDialog();
            } else {
                FeedbackAPI.openFeedbackActivity();
            }
        }
    }

    /**
     * 退出登录
     * @param view
     */
    public void onLogoutClick(View view) {
        // Logout is delegated entirely to the application object.
        AppApplication.getInstance().goBindMobile();
    }

    public void onAutoLoginClick(View view) {

        if (!NetworkUtils.isNetworkAvailable(UiUtil.getContext())) {
            ((BaseActivity) getActivity()).showNoNetworkDialog();
            return;
        }

        // The response is handled by this fragment's own onStart2, onSuccess and onFailure.
        subscriptions.add(RetrofitClient.getDefaultApiService().getWebLoginToken()
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(this)));
    }

    /**
     * 用户编辑个人信息
     * @param view
     */
    public void onEditProfileClick(View view) {
        // The result comes back in onActivityResult under REQUEST_USER_INFO.
        openActivityForResult(UserInfoActivity.class, REQUEST_USER_INFO);
    }

    /**
     * 隐私政策
     * @param view
     */
    public void onPrivacyPolicyClick(View view) {
        WebviewActivity.launch(getActivity(), "https://policy.example/file/policy/privacy_policy.html", getString(R.string.app_user_privacy2));
    }

    /** 用户协议 */
    public void onUserAgreementClick(View view) {
        WebviewActivity.launch(getActivity(), "https://policy.example/file/policy/user_policy.html?type=xls", getString(R.string.app_user_agreement2));
    }

    /** 加载签到状态 */
    private void loadSignInStatus() {

        // Runs without a loading dialog, and failures are silent. Only a "200" response updates
        // signInStatus and the button text.
        subscriptions.add(RetrofitClient.getDefaultApiService().isSignIn()
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(new ResponseCallback<BaseDto<CheckSignInStatusResponse>>() {
                    @Override
                    public void onStart2() {

                    }

                    @Override
                    public void onComplete2() {

                    }

                    @Override
                    public void onSuccess(BaseDto<CheckSignInStatusResponse> response) {
                        if ("200".equals(response.getCode())) {
                            signInStatus = response.getData();
                            // hasSignIn 1 shows the done text. 0, any other value, or null data
                            // shows the daily prompt. With null data signInStatus also becomes
                            // null, so taps are ignored until a later load.
                            if (response.getData() != null && 1 == response.getData().getHasSignIn()) {
                                binding.nameTextView.setText(R.string.sign_in_done);
                            } else {
                                binding.nameTextView.setText(R.string.sign_in_every_day);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                })));
    }

    /** 签到 */
    private void signIn() {
        // Unlike loadSignInStatus, this shows a loading dialog and routes failures to the error
        // handler.
        subscriptions.add(RetrofitClient.getDefaultApiService().signIn()
                .compose(new SchedulerTransformer<>())
                .subscribe(new HttpSubscriber<>(new ResponseCallback<BaseDto<SignInResultResponse>>() {
                    @Override
                    public void onComplete2() {

                    }

                    @Override
                    public void onStart2() {
                        ((BaseActivity) getActivity()).showLoading();
                    }

                    @Override
                    public void onSuccess(BaseDto<SignInResultResponse> response) {
                        ((BaseActivity) getActivity()).dismissProgressDialog();
                        if ("200".equals(response.getCode())) {
                            // 签到成功后，直接将状态改为已签到
                            binding.nameTextView.setText(R.string.sign_in_done);

                            final SignInInterface signInInterface = new SignInInterface();
                            final SignInResult result = new SignInResult();
                            result.setSignInStatus(1);
                            result.setSignInMode(1);
                            // SignInRecord is an inner class, so it is created through the result
                            // instance it belongs to.
                            final SignInResult.SignInRecord record = result.new SignInRecord();
                            // The record's year, month and day carry addScore, continueSignInCount
                            // and totalScore. For example, data with addScore 5,
                            // continueSignInCount 3 and totalScore 40 gives year 5, month 3 and
                            // day 40, and null data gives 0 for all three.
                            record.setYear(null == response.getData() ? 0 : response.getData().getAddScore());
                            record.setMonth(null == response.getData() ? 0 : response.getData().getContinueSignInCount());
                            record.setDay(null == response.getData() ? 0 : response.getData().getTotalScore());
                            result.setRecord(record);
                            signInInterface.setSignInData(result);
                            WebviewActivity.launchWithInteraction(getActivity(), "https://app.example/ws/sign/signInPage", getString(R.string.sign_in_draw), signInInterface);
                        } else {
                            UiUtil.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ((BaseActivity) getActivity()).dismissProgressDialog();
                        // Non-200 codes only toast the message, while transport failures go to the
                        // inherited httpHandler.
                        httpHandler.handleError(getActivity(), message);
                    }
                })));
    }

    /** 订阅签到事件 */
    private void subscribeSignInEvent() {
        // Kept in eventSubscription rather than subscriptions; each event sets the done text
        // without touching signInStatus.
        eventSubscription = RxBus.getInstance().toObservable(SignInEvent.class)
                .subscribe(new Action1<SignInEvent>() {
                    @Override
                    public void call(SignInEvent signInEvent) {
                        // 修改界面上签到按钮的状态
                        binding.nameTextView.setText(R.string.sign_in_done);
                    }
                });
    }

    /** 刷新个人信息 */
    public void refreshUserInfo() {
        // Public and guarded on both the user info and binding, so a call before initView or
        // without a logged-in user does nothing.
        final UserInfo userInfo = AppApplication.getUserInfo();
        if (null != userInfo && null != binding) {
            // 设置用户头像，名称等信息
            binding.setUserInfo(userInfo);
            // 显示文字标签
            binding.setFlagTwo(!StringUtils.isBlank(userInfo.getCompanyAddress())
                    || !StringUtils.isBlank(userInfo.getCompanyName())
                    || !StringUtils.isBlank(userInfo.getCompanyPhone()));
            // Each flag follows one field: flagOne the company address, flagThree the company name
            // and flagFour the company phone, while flagTwo is their OR. With only a phone set,
            // flagTwo and flagFour are true and the others false.
            binding.setFlagOne(!StringUtils.isBlank(userInfo.getCompanyAddress()));
            binding.setFlagFour(!StringUtils.isBlank(userInfo.getCompanyPhone()));
            binding.setFlagThree(!StringUtils.isBlank(userInfo.getCompanyName()));

            // Loads the head image even when it is blank; the default icon is both placeholder and
            // error image, cropped to a circle.
            Glide.with(this).load(userInfo.getHead()).apply(
                    new RequestOptions().placeholder(R.drawable.ic_user_default)
                            .error(R.drawable.ic_user_default)
                            .circleCrop()).into(headerImage);
        }
    }
}
