/*
 * Builds the home screen: a header with a banner carousel and shortcut buttons sits above a
 * four-column grid of vote functions, with a sign-in button and an advertisement dialog. Banner
 * and function-list requests are zipped into one result, which reaches this fragment's own
 * ResponseCallback methods, and pull-to-refresh repeats the same path. The ad dialog waits for two
 * independent async results, the ad image and the sign-in status, which meet in showAdDialog
 * through two flags. Map shortcuts record pendingMapType and then pass through the EasyPermissions
 * location flow, where awaitingLocationPermission keeps the map from opening twice. Signing in
 * hides the button and opens a web page, and a bus subscription also hides it until onDestroy
 * releases it.
 */
package com.lornevio.teacher_xia.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.BaseActivity;
import com.lornevio.teacher_xia.base.BaseFragment;
import com.lornevio.teacher_xia.base.HttpSubscriber;
import com.lornevio.teacher_xia.base.SchedulerTransformer;
import com.lornevio.teacher_xia.base.WebviewActivity;
import com.lornevio.teacher_xia.bean.BannerInfo;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.bean.CheckSignInStatusResponse;
import com.lornevio.teacher_xia.bean.MainPageData;
import com.lornevio.teacher_xia.bean.SignInResultResponse;
import com.lornevio.teacher_xia.bean.VoteFunctionInfo;
import com.lornevio.teacher_xia.bean.event.SignInEvent;
import com.lornevio.teacher_xia.databinding.MainFragmentBinding;
import com.lornevio.teacher_xia.http.ResponseCallback;
import com.lornevio.teacher_xia.http.RetrofitClient;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackListSearchActivity;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.ui.activity.InvoiceManagerActivity;
import com.lornevio.teacher_xia.ui.activity.OrderManagerActivity;
import com.lornevio.teacher_xia.ui.activity.SearchDriverInfoActivity;
import com.lornevio.teacher_xia.ui.activity.ShippingScheduleActivity;
import com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity;
import com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity;
import com.lornevio.teacher_xia.ui.adapter.MainPageAdapter;
import com.lornevio.teacher_xia.ui.dialog.AdDialog;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.RxBus;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.utils.StringUtils;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.UiUtil;
import com.lornevio.teacher_xia.web.interaction.SignInInterface;
import com.lornevio.teacher_xia.web.interaction.SignInResult;
import com.lornevio.teacher_xia.widgets.SpaceItemDecoration;
import com.lornevio.teacher_xia.widgets.VoteDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Acts as its own callback for the combined main-page request, as the pull-to-refresh listener of
 * the grid, and as the EasyPermissions receiver for the location request.
 */
public class MainFragment extends BaseFragment<MainFragmentBinding> implements ResponseCallback<BaseDto<MainPageData>>, PullLoadMoreRecyclerView.PullLoadMoreListener, EasyPermissions.PermissionCallbacks {
    public static final String signInEventFlag = "event_flow_sign_in";

    /**
     * Values stored in pendingMapType to choose which map screen opens once location permission is
     * settled; pendingMapType starts at -1, which matches neither, so no map opens before a map
     * shortcut is tapped.
     */
    private static final int carMapType = 0;
    private static final int shipMapType = 1;
    private static final int locationRequestCode = 1;

    private BGABanner banner;
    private MainPageAdapter adapter;
    private List<VoteFunctionInfo> voteFunctionInfos;
    private Subscription eventSubscription;

    /**
     * True between onPermissionsGranted opening a map and the library's re-entry into
     * requestCodeLocationPermissions, which consumes and clears it.
     */
    private boolean awaitingLocationPermission;
    private int pendingMapType = -1;
    private MainPageData mainPageData;
    private BannerInfo bannerInfo;
    private CheckSignInStatusResponse signInStatus;
    /**
     * Readiness flags for the ad dialog: each async source sets its own, and showAdDialog shows
     * the dialog only when both are true, then resets both.
     */
    private boolean bannerImageLoaded;
    private boolean signInStatusLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        binding.setTitle("首页");
        binding.setFragment(this);
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
                MobclickAgent.onEvent(getActivity(), "sign_in");
            }
        });
        // Enlarges the sign-in button's touch area by 20 on each side without changing its drawn
        // size.
        UiUtil.expandTouchArea(binding.imageView, 20, 20, 20, 20);
        // Header setup must run before initRecyclerView because it creates the adapter that
        // initRecyclerView attaches; loadData comes after both so its callbacks find the banner
        // and adapter in place.
        initHeaderView();
        initRecyclerView();
        loadData();//加载数据
        subscribeSignInEvent();
    }

    /**
     * A hasSignIn value of 1 hides the sign-in button. Success and failure both mark the status as
     * loaded and try the ad dialog, so a failed check never holds the ad back; on failure or a
     * non-200 code signInStatus keeps its previous value, null before any success.
     */
    private void loadSignInStatus() {
        //检查签到状态
        Observable<BaseDto<CheckSignInStatusResponse>> observable = RetrofitClient.getDefaultApiService().isSignIn().compose(new SchedulerTransformer<BaseDto<CheckSignInStatusResponse>>());
        subscriptions.add(observable.subscribe(new HttpSubscriber<BaseDto<CheckSignInStatusResponse>>(new ResponseCallback<BaseDto<CheckSignInStatusResponse>>() {
            @Override
            public void onSuccess(BaseDto<CheckSignInStatusResponse> dto) {
                if ("200".equals(dto.getCode())) {
                    signInStatus = dto.getData();
                    //已签到则隐藏签到按钮
                    if (1 == signInStatus.getHasSignIn()) {
                        binding.imageView.setVisibility(View.GONE);
                    }
                }
                signInStatusLoaded = true;
                showAdDialog(bannerInfo, signInStatus);
            }

            @Override
            public void onFailure(String msg) {
                signInStatusLoaded = true;
                showAdDialog(bannerInfo, signInStatus);
            }

            @Override
            public void onStart2() {

            }

            @Override
            public void onComplete2() {

            }
        })));
    }

    /**
     * Loads the ad image into a bare target only to learn when it is ready; the bitmap is not
     * kept. No failure callback is overridden, so an image that fails to load leaves
     * bannerImageLoaded false and the ad dialog unshown.
     */
    private void loadBannerImage() {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bannerImageLoaded = true;
                showAdDialog(bannerInfo, signInStatus);
            }
        };
        Glide.with(this).asBitmap().load(bannerInfo.getBannerImg()).into(target);
    }

    /**
     * 加载或下拉刷新首页数据
     */
    private void loadMainPageData() {
        // Zips banner type "1" and the function list into one dto whose code starts at "200". A
        // non-200 part copies its code and message over it, the function list last, and any
        // successful part's data is still set. Example: banners "200" and functions "500" give
        // code "500" with the functions message and a MainPageData holding only banners.
        subscriptions.add(RetrofitClient.getDefaultApiService().getBanners("1") //获取轮播图数据
                .zipWith(RetrofitClient.getDefaultApiService().getFunctionList(), //和 获取投票数据合并
                        new Func2<BaseDto<List<BannerInfo>>, BaseDto<List<VoteFunctionInfo>>, BaseDto<MainPageData>>() {
                            @Override
                            public BaseDto<MainPageData> call(BaseDto<List<BannerInfo>> listBaseDto, BaseDto<List<VoteFunctionInfo>> listBaseDto2) {
                                BaseDto<MainPageData> baseDto = new BaseDto<>();
                                baseDto.setCode("200");
                                mainPageData = new MainPageData();

                                if ("200".equals(listBaseDto.getCode())) {
                                    mainPageData.setBannerInfos(listBaseDto.getData());
                                } else {
                                    baseDto.setCode(listBaseDto.getCode());
                                    baseDto.setMsg(listBaseDto.getMsg());
                                }

                                if ("200".equals(listBaseDto2.getCode())) {
                                    mainPageData.setVoteFunctionInfos(listBaseDto2.getData());
                                } else {
                                    baseDto.setCode(listBaseDto2.getCode());
                                    baseDto.setMsg(listBaseDto2.getMsg());
                                }

                                baseDto.setData(mainPageData);

                                return baseDto;
                            }
                        })
                .compose(new SchedulerTransformer<BaseDto<MainPageData>>())
                .subscribe(new HttpSubscriber<BaseDto<MainPageData>>(this)));
    }

    /**
     * Requests ad banners of type "2" only when DateUtil.isAfterDay holds for the current time
     * against the stored last show time, which defaults to 0 when never saved. Only the first
     * banner of a non-empty 200 response is used, and its image must load before the dialog can
     * appear.
     */
    private void loadHomeAd() {
        long showTime = SpUtils.getLong("home_ad_show_time", 0L);
        if (DateUtil.isAfterDay(DateUtil.currentTimeMillis(), showTime)) {
            subscriptions.add(RetrofitClient.getDefaultApiService().getBanners("2")
                    .compose(new SchedulerTransformer<BaseDto<List<BannerInfo>>>())
                    .subscribe(new HttpSubscriber<BaseDto<List<BannerInfo>>>(new ResponseCallback<BaseDto<List<BannerInfo>>>() {
                        @Override
                        public void onSuccess(BaseDto<List<BannerInfo>> dto) {
                            if ("200".equals(dto.getCode())
                                    && dto.getData() != null
                                    && !dto.getData().isEmpty()) {

                                bannerInfo = dto.getData().get(0);
                                loadBannerImage();

                            }
                        }

                        @Override
                        public void onStart2() {

                        }

                        @Override
                        public void onFailure(String msg) {
                        }

                        @Override
                        public void onComplete2() {

                        }
                    })));
        }
    }

    /**
     * 初始化头部视图
     */
    private void initHeaderView() {
        // The adapter keeps this list instance, so onSuccess refills it in place rather than
        // replacing it.
        voteFunctionInfos = new ArrayList<>();
        adapter = new MainPageAdapter(voteFunctionInfos);
        adapter.openLoadAnimation(3);

        // Inflated with the recycler view's parent for layout params but not attached;
        // addHeaderView later attaches it to the adapter.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_main_page, (ViewGroup) binding.recyclerView.getParent(), false);

        //轮播图
        banner = (BGABanner) headerView.findViewById(R.id.banner_view);
        initBanner();

        //订单管理
        headerView.findViewById(R.id.tv_order_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithTaskFlag(OrderManagerActivity.class);
            }
        });

        //发票管理
        headerView.findViewById(R.id.tv_invoice_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithTaskFlag(InvoiceManagerActivity.class);
            }
        });

        //船期查询
        headerView.findViewById(R.id.tv_shipping_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithTaskFlag(ShippingScheduleActivity.class);
            }
        });

        //车辆轨迹
        headerView.findViewById(R.id.tv_car_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped map type is remembered because the screen opens only after the
                // asynchronous permission flow, either in requestCodeLocationPermissions or in
                // onPermissionsGranted.
                pendingMapType = carMapType;
                requestCodeLocationPermissions();
            }
        });

        //船舶动态
        headerView.findViewById(R.id.tv_ship_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingMapType = shipMapType;
                requestCodeLocationPermissions();
            }
        });

        //驾驶员信息
        headerView.findViewById(R.id.tv_driver_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithTaskFlag(SearchDriverInfoActivity.class);
            }
        });

        //黑名单
        headerView.findViewById(R.id.black_list_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithTaskFlag(XYLBlackListSearchActivity.class);
            }
        });

        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog receives the tapped function's id under "function_id" and cannot be
                // cancelled by back or an outside touch; the position indexes voteFunctionInfos
                // directly.
                VoteDialog dialog = new VoteDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("function_id", voteFunctionInfos.get(position).getId());
                dialog.setArguments(bundle);
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "VoteDialog");
            }
        });
    }


    private void initBanner() {
        BGABanner.Adapter<ImageView, BannerInfo> adapterBanner = new BGABanner.Adapter<ImageView, BannerInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerInfo model, int position) {
                // Banner images show the default icon while loading and when loading fails,
                // cropped to a circle.
                Glide.with(MainFragment.this).load(model.getBannerImg())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).centerCrop().circleCrop()).into(itemView);
            }
        };
        banner.setAdapter(adapterBanner);
        banner.setDelegate(new BGABanner.Delegate<ImageView, BannerInfo>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerInfo model, int position) {
                // A banner with a blank link ignores taps; others open the web page with the
                // banner name as its title.
                if (!StringUtils.isBlank(model.getBannerUrl())) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("webview_title", model.getBannerName());
                    intent.putExtra("webview_url", model.getBannerUrl());
                    startActivity(intent);
                }
            }
        });
    }


    private void initRecyclerView() {
        // Four columns; push-to-load-more is disabled, so onLoadMore stays empty and only
        // pull-to-refresh reaches onRefresh.
        binding.recyclerView.setGridLayout(4);
        binding.recyclerView.setPushRefreshEnable(false);
        binding.recyclerView.setOnPullLoadMoreListener(this);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0));
    }

    @Override
    protected View getAttachView() {
        return binding.recyclerView;
    }

    @Override
    public void onSuccess(BaseDto<MainPageData> dto) {
        // Stops both the initial loading view and any pull-refresh indicator, since this callback
        // serves both loadData and onRefresh.
        hideLoading();
        binding.recyclerView.setPullLoadMoreCompleted();

        // Example: an empty banner list becomes one blank item, so the carousel still has a page;
        // auto-play is then off because one is not more than one, while three items would
        // auto-play.
        if (dto.getData() != null
                && dto.getData().getBannerInfos() != null
                && dto.getData().getBannerInfos().isEmpty()) {
            //没有数据时添加一项空数据
            dto.getData().getBannerInfos().add(new BannerInfo());
        }
        if (dto.getData() != null && dto.getData().getBannerInfos() != null) {
            banner.setAutoPlayAble(dto.getData().getBannerInfos().size() > 1);
            // The empty list passes no caption text for the pages.
            banner.setData(dto.getData().getBannerInfos(), new ArrayList<String>());
        }

        // Cleared even when no function list arrived, so a failed part empties the grid instead of
        // leaving stale items.
        voteFunctionInfos.clear();
        if (dto.getData() != null && dto.getData().getVoteFunctionInfos() != null) {
            voteFunctionInfos.addAll(dto.getData().getVoteFunctionInfos());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // "user_info_changed" is a sentinel: it clears the stored mobile-binding flag and replaces
        // the current activity with the bind-mobile screen. A failed pull refresh only toasts and
        // stops the indicator, keeping what is shown; a failed first load shows an error view
        // whose tap retries loadData.
        if ("user_info_changed".equals(msg)) {
            UiUtil.showToast(UiUtil.getString2(R.string.re_login));
            SpUtils.putBoolean2("isBindMobile", Boolean.FALSE);
            ((BaseActivity) getActivity()).startActivityAndFinish(BindMobileActivity.class);

        } else if (binding.recyclerView.isRefresh()) {
            UiUtil.showToast(msg);
            binding.recyclerView.setPullLoadMoreCompleted();

        } else {
            UiUtil.showToast(msg);
            showEmptyMessageView(true, "加载出错~", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onComplete2() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This bus subscription is held apart from subscriptions, so it has to be released
        // here. Otherwise it would keep this fragment reachable and touch binding after destroy.
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Refresh reloads main data and sign-in status but not the ad; without network the
        // indicator has to be closed here because no callback will arrive.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            loadMainPageData();
            loadSignInStatus();
        } else {
            binding.recyclerView.setPullLoadMoreCompleted();//关闭刷新
            ((BaseActivity) getActivity()).showNoNetworkDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions calls onPermissionsGranted or onPermissionsDenied and, when every
        // requested permission is granted, re-runs the method annotated with locationRequestCode.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // This and onVisible both ask for the ad and sign-in status; repeats are limited by the
        // time check in loadHomeAd and by the flag reset in showAdDialog.
        loadHomeAd();
        loadSignInStatus();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        loadHomeAd();
        loadSignInStatus();
    }

    /**
     * Without both location permissions this only asks for them. When the user grants both,
     * onPermissionsGranted opens the map and sets awaitingLocationPermission, then the library
     * re-enters here and only clears the flag. When the permissions are already held on a tap, the
     * flag is false, the isPermissionGranted checks run, and either a map opens per pendingMapType
     * or the permission dialog appears.
     */
    @AfterPermissionGranted(locationRequestCode)
    private void requestCodeLocationPermissions() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_location_permission_required0),
                    locationRequestCode, perms);

        } else if (awaitingLocationPermission) {
            awaitingLocationPermission = false;

        } else if (!isPermissionGranted("android:fine_location")
                || !isPermissionGranted("android:coarse_location")) {
            showPermissionDialog(getString(R.string.app_location_permission_required));

        } else if (pendingMapType == carMapType) {
            openActivityWithTaskFlag(WhereIsTheCarActivity.class);

        } else if (pendingMapType == shipMapType) {
            openActivityWithTaskFlag(WhereIsTheShipActivity.class);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the explanation dialog; a plain denial does nothing, so
        // the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionDialog(getString(R.string.app_location_permission_required));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Set before opening the map so the annotated re-entry of requestCodeLocationPermissions
        // does nothing. That re-entry runs only when every requested permission was granted.
        awaitingLocationPermission = EasyPermissions.hasPermissions(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Opens the map only when isPermissionGranted accepts both location names; otherwise the
        // permission dialog appears instead.
        if (isPermissionGranted("android:coarse_location")
                && isPermissionGranted("android:fine_location")) {
            if (pendingMapType == carMapType) {
                openActivityWithTaskFlag(WhereIsTheCarActivity.class);

            } else if (pendingMapType == shipMapType) {
                openActivityWithTaskFlag(WhereIsTheShipActivity.class);
            }

        } else {
            showPermissionDialog(getString(R.string.app_location_permission_required));
        }
    }

    /**
     * 订阅签到成功通知
     */
    private void subscribeSignInEvent() {
        // Hides the sign-in button whenever a SignInEvent is posted on the bus, from wherever it
        // is posted.
        eventSubscription = RxBus.getInstance().toObservable(SignInEvent.class)
                .subscribe(new Action1<SignInEvent>() {
                    @Override
                    public void call(SignInEvent signInEvent) {
                        binding.imageView.setVisibility(View.GONE);
                    }
                });
    }

    private void loadData() {
        showLoading();
        // Without network no request is made; the error view's click handler reruns this whole
        // method, including showLoading.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showErrorView(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        } else {
            loadMainPageData();
        }
    }

    /**
     * 签到
     */
    private void signIn() {
        // The progress dialog opens in onStart2 and closes in both onSuccess and onFailure.
        Observable<BaseDto<SignInResultResponse>> observable = RetrofitClient.getDefaultApiService().signIn()
                .compose(new SchedulerTransformer<BaseDto<SignInResultResponse>>());
        subscriptions.add(observable.subscribe(
                new HttpSubscriber<BaseDto<SignInResultResponse>>(new ResponseCallback<BaseDto<SignInResultResponse>>() {
                    @Override
                    public void onSuccess(BaseDto<SignInResultResponse> dto) {
                        ((BaseActivity) getActivity()).dismissProgressDialog();
                        if ("200".equals(dto.getCode())) {
                            binding.imageView.setVisibility(View.GONE);

                            // The result handed to the web page marks status and mode as 1; the
                            // record's year, month and day carry addScore, continueSignInCount and
                            // totalScore, each 0 when the response has no data.
                            SignInInterface interaction = new SignInInterface();

                            SignInResult result = new SignInResult();
                            result.setSignInStatus(1);
                            result.setSignInMode(1);
                            SignInResult.SignInRecord record = result.new SignInRecord();
                            record.setYear(dto.getData() != null ? dto.getData().getAddScore() : 0);
                            record.setMonth(dto.getData() != null ? dto.getData().getContinueSignInCount() : 0);
                            record.setDay(dto.getData() != null ? dto.getData().getTotalScore() : 0);
                            result.setRecord(record);
                            interaction.setSignInData(result);

                            WebviewActivity.launchWithInteraction(getActivity(),
                                    "https://sign.example/ws/sign/signInPage",
                                    getString(R.string.sign_in_draw), interaction);
                        } else {
                            UiUtil.showToast(dto.getMsg());
                        }
                    }

                    @Override
                    public void onStart2() {
                        ((BaseActivity) getActivity()).showProgressDialog();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ((BaseActivity) getActivity()).dismissProgressDialog();
                        // Failure messages go to the shared httpHandler rather than to a toast.
                        httpHandler.handleError(getActivity(), msg);
                    }

                    @Override
                    public void onComplete2() {

                    }
                })));
    }

    /**
     * 广告图片和签到状态都加载完成后显示首页广告
     */
    private void showAdDialog(BannerInfo bannerInfo, CheckSignInStatusResponse signInStatus) {
        // Both async sources call this with the current field values, so whichever finishes second
        // shows the dialog; signInStatus may be null if its request failed. Both flags reset
        // afterwards, so another dialog needs a fresh image load and a fresh status load.
        if (bannerImageLoaded && signInStatusLoaded) {
            DialogFragment dialog = AdDialog.newInstance(bannerInfo, signInStatus);
            dialog.show(getSupportFragments(), dialog.getClass().getSimpleName());
            // Saving the show time makes loadHomeAd skip its request until DateUtil.isAfterDay
            // holds again.
            SpUtils.putLong2("home_ad_show_time", DateUtil.currentTimeMillis());
            bannerImageLoaded = false;
            signInStatusLoaded = false;
        }
    }
}
