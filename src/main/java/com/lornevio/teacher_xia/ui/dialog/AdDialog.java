/*
 * Shows a promotional banner dialog with a close icon and a sign-in button, built from a banner
 * and a sign-in status passed in through the fragment arguments. onCreate reads both values back
 * into fields, and onActivityCreated uses them to wire the clicks, load the image and decide
 * whether the sign-in button shows. Tapping the image opens the banner link in a web page. Tapping
 * sign-in calls the sign-in API. On success it posts a bus event, opens the draw page with the
 * result, and closes the dialog.
 */
package com.lornevio.teacher_xia.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseDialogFragment;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.base.WebviewActivity;
import com.lornevio.teacher_xia.bean.BannerInfo;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.CheckSignInStatusResponse;
import com.lornevio.teacher_xia.bean.SignInResultResponse;
import com.lornevio.teacher_xia.bean.event.SignInEvent;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.utils.RxBus;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.web.interaction.SignInInterface;
import com.lornevio.teacher_xia.web.interaction.SignInResult;

public class AdDialog extends BaseDialogFragment {
    /**
     * Set in onCreate from the arguments; stays null when no arguments were supplied.
     */
    private BannerInfo bannerInfo;
    /**
     * Bundle keys; newInstance and onCreate must use the same pair.
     */
    private static final String AD_KEY = "ad";
    private static final String SIGN_IN_KEY = "signIn";
    private CheckSignInStatusResponse signInStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad;
    }

    /**
     * Either value may be null. Both go through the arguments bundle rather than fields, so a
     * recreated fragment reads them back in onCreate.
     */
    public static AdDialog newInstance(BannerInfo bannerInfo, CheckSignInStatusResponse signInResponse) {
        AdDialog dialog = new AdDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AD_KEY, bannerInfo);
        bundle.putSerializable(SIGN_IN_KEY, signInResponse);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreate, so both fields are already read from the arguments by this point.
        super.onActivityCreated(savedInstanceState);
        ImageView iv = getView().findViewById(R.id.ad_iv);
        Button signInButton = getView().findViewById(R.id.sign_in_btn);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转广告页
                if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getBannerUrl())) {
                    // Only a banner with a non-empty URL reacts to the tap; otherwise the click
                    // does nothing and the dialog stays open.
                    WebviewActivity.launch(getActivity(), bannerInfo.getBannerUrl(), bannerInfo.getBannerName());
                    dismiss();
                }
            }
        });
        getView().findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each tap starts a new request, and the subscription is added to the base class's
        // subscriptions collection.
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //签到页面
                MobclickAgent.onEvent(getActivity(), "sign_in");
                //调用签到接口,签到成功进入抽奖页
                subscriptions.add(RetrofitClient.getDefaultApiService()
                        .signIn().compose(
                                new SchedulerTransformer<BaseDto<SignInResultResponse>>()
                        ).subscribe(new HttpSubscriber<>(
                                new ResponseCallback<BaseDto<SignInResultResponse>>() {
                                    @Override
                                    public void onComplete2() {
                                    }

                                    @Override
                                    public void onStart2() {
                                        // The progress indicator shown here is hidden in both
                                        // onSuccess and onFailure.
                                        showProgress();
                                    }

                                    @Override
                                    public void onSuccess(BaseDto<SignInResultResponse> response) {
                                        dismissProgress();
                                        // The success check compares the code as a string, so any
                                        // other code, including a numeric-looking one, shows the
                                        // server message instead.
                                        if ("200".equals(response.getCode())) {
                                            //提交签到事件
                                            SignInEvent event = new SignInEvent();
                                            // Other subscribers on the bus learn that a sign-in
                                            // happened before the draw page opens.
                                            RxBus.getInstance().post(event);
                                            //替换抽奖页的签到结果
                                            SignInInterface drawSignResultInterface = new SignInInterface();
                                            SignInResult signInResult = new SignInResult();
                                            // Status 1 and mode 1 are passed to the draw page's
                                            // interface object as fixed values for a fresh
                                            // sign-in.
                                            signInResult.setSignInStatus(1);
                                            SignInResult.SignInRecord record = signInResult.new SignInRecord();
                                            // Each of the three record fields falls back to 0 when
                                            // the response carries no data.
                                            record.setYear(response.getData() != null ? response.getData().getAddScore() : 0);
                                            record.setMonth(response.getData() != null ? response.getData().getContinueSignInCount() : 0);
                                            record.setDay(response.getData() != null ? response.getData().getTotalScore() : 0);
                                            signInResult.setRecord(record);
                                            signInResult.setSignInMode(1);
                                            drawSignResultInterface.setSignInData(signInResult);
                                            WebviewActivity.launchWithInteraction(getActivity(), "https://service.example/app/ws/sign/signInPage", getString(R.string.sign_in_draw), drawSignResultInterface);
                                            // The state-loss variant still works if the response
                                            // arrives after the host has saved its state.
                                            dismissAllowingStateLoss();
                                        } else {
                                            UiUtil.showToast(response.getMsg());
                                        }
                                    }


                                    @Override
                                    public void onFailure(String ex) {
                                        dismissProgress();
                                        // Error display and handling are delegated to the base
                                        // class's httpHandler.
                                        httpHandler.handleError(getActivity(), ex);
                                    }
                                }
                        )));
            }
        });
        // The image loads only when a banner exists; otherwise an empty path is passed.
        Glide.with(this).
                load(bannerInfo != null ? bannerInfo.getBannerImg() : "").into(iv);
        // INVISIBLE keeps the button's layout space. A null status counts as not signed in, so the
        // button shows.
        if (signInStatus != null && signInStatus.getHasSignIn() == 1) {
            signInButton.setVisibility(View.INVISIBLE);
        } else {
            signInButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the view code treats that as no banner and
        // not signed in.
        if (getArguments() != null) {
            bannerInfo = (BannerInfo) getArguments().getSerializable(AD_KEY);
            signInStatus = (CheckSignInStatusResponse) getArguments().getSerializable(SIGN_IN_KEY);
        }
    }
}
