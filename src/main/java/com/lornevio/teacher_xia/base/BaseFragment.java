/*
 * Base for data-bound fragments built on LazyFragment. onCreateView inflates getLayoutId(), and
 * onViewCreated binds the result, wraps getAttachView() in a StateLayoutManager when one is given,
 * sizes the status-bar filler and finally calls initView, so subclasses can use binding and the
 * state views from there on. Subscriptions live for one view and are replaced on teardown. The
 * loading, empty and error state methods, the LoadingView ones included, all go through that
 * StateLayoutManager and throw if no attach view was supplied.
 */
package com.lornevio.teacher_xia.base;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespHandler;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.UiUtil;

import pub.devrel.easypermissions.AppSettingsDialog;
import rx.subscriptions.CompositeSubscription;
import statelayout.StateLayoutManager;

public abstract class BaseFragment<B extends ViewDataBinding> extends LazyFragment implements LoadingView {

    protected String pageName = getClass().getSimpleName();

    public CompositeSubscription subscriptions = new CompositeSubscription();
    protected XYLHttpRespHandler httpHandler = new XYLHttpRespHandler();

    protected B binding;
    private StateLayoutManager stateLayout;

    private boolean permissionRequested = false;
    private AppSettingsDialog permissionDialog;
    private String permissionRationale;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // A zero id falls back to Fragment's default, which returns no view. Inflating with a
            // null parent means layout_ attributes on the root element are not applied.
            return inflater.inflate(getLayoutId(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unsubscribe() a CompositeSubscription unsubscribes anything added to it at once,
        // so a fresh one replaces it for the next view.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding must be set before adjustStatusBar, which reads binding.getRoot(). The state
        // layout must exist before initView, so initView can already show loading.
        binding = DataBindingUtil.bind(view);
        if (getAttachView() != null) {
            stateLayout = new StateLayoutManager(getAttachView());
        }
        // Always called with true, so the filler takes colorPrimaryDark at status bar height.
        adjustStatusBar(true, R.color.colorPrimaryDark);
        initView();
    }

    protected void openActivity(Class<?> cls, Bundle args) {
        Intent intent = new Intent(getActivity(), cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityForResultWithExtras(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityWithTaskFlag(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        // isAssignableFrom is true when cls is BindMobileActivity or one of its supertypes. Only
        // then is the target started in a new task with the existing task cleared.
        if (cls.isAssignableFrom(BindMobileActivity.class)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    protected abstract int getLayoutId();

    protected View getAttachView() {
        return null;
    }

    protected abstract void initView();

    /**
     * Looks for fill_status_view in the bound layout. With isFill it gets the given colour and the
     * status bar height; otherwise its height is set to 0. Layouts without that view are left
     * unchanged.
     */
    protected void adjustStatusBar(boolean isFill, int statusBarColor) {
        View statusView = binding.getRoot().findViewById(R.id.fill_status_view);
        if (isFill && statusView != null) {
            statusView.setBackgroundColor(UiUtil.getColor2(statusBarColor));
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            layoutParams.height = DeviceUtils2.getStatusBarHeight();
            statusView.setLayoutParams(layoutParams);
        } else if (statusView != null) {
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            layoutParams.height = 0;
            statusView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reports false only when AppOpsManager returns MODE_IGNORED for the op or the check throws
     * SecurityException. Below API 19, or on any other exception, it reports true.
     */
    public boolean isPermissionGranted(String op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsMgr = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            try {
                int mode = appOpsMgr.checkOp(op,
                        Binder.getCallingUid(), getContext().getPackageName());
                if (mode == AppOpsManager.MODE_IGNORED) {
                   return false;
                }
            } catch (SecurityException e) {
                return false;
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * An empty description falls back to the app_permissions_required string. The
     * AppSettingsDialog is cached and rebuilt only when the rationale text changes: calling with
     * "A" twice shows the same dialog instance, and a later "B" builds a new one.
     */
    public void showPermissionDialog(String description) {
        if (TextUtils.isEmpty(description)) {
            description = getString(R.string.app_permissions_required);
        }
        if (permissionDialog == null || !description.equals(permissionRationale)) {
            permissionRationale = description;
            permissionDialog = new AppSettingsDialog
                    .Builder(this)
                    .setTitle("权限申请")
                    .setNegativeButton("拒绝")
                    .setRationale(description)
                    .build();
        }
        permissionDialog.show();
    }

    // *********************************************************************************************
    // ************************************* 列表状态管理 ******************************************
    // *********************************************************************************************

    public void showEmptyView(boolean show, View.OnClickListener listener) {
        // Uses the default empty message and an icon id of 0.
        showStateView(show, UiUtil.getString2(R.string.default_empty_msg),
                0, listener);
    }

    /**
     * Each state method shows its state when show is true and hides whatever state is showing when
     * it is false. All of them throw IllegalArgumentException if getAttachView() returned null
     * when the view was created.
     */
    public void showStateView(boolean show, String description, int stateIcon, View.OnClickListener listener) {
        if (stateLayout != null) {
            if (show) {
                stateLayout.showState(description, stateIcon, listener);
            } else {
                stateLayout.hide();
            }
        } else {
            throw new IllegalArgumentException("You must set a right attach view for loading");
        }
    }

    public void showEmptyMessageView(boolean show, String description, View.OnClickListener listener) {
        if (stateLayout != null) {
            if (show) {
                stateLayout.showEmpty(description, listener);
            } else {
                stateLayout.hide();
            }
        } else {
            throw new IllegalArgumentException("You must set a right attach view for loading");
        }
    }

    public void showLoadingView(boolean show) {
        showLoadingMessageView(show, UiUtil.getString2(R.string.default_loading_msg));
    }

    public void showLoadingMessageView(boolean show, String description) {
        if (stateLayout != null) {
            if (show) {
                stateLayout.showLoading(description);
            } else {
                stateLayout.hide();
            }
        } else {
            throw new IllegalArgumentException("You must set a right attach view for loading");
        }
    }

    public void showErrorView(boolean show, View.OnClickListener listener) {
        if (stateLayout != null) {
            if (show) {
                // Passes a null description, leaving the message to StateLayoutManager.
                stateLayout.showError(null, listener);
            } else {
                stateLayout.hide();
            }
        } else {
            throw new IllegalArgumentException("You must set a right attach view for loading");
        }
    }

    public void showErrorMessageView(boolean show, String description, View.OnClickListener listener) {
        if (stateLayout != null) {
            if (show) {
                stateLayout.showError(description, listener);
            } else {
                stateLayout.hide();
            }
        } else {
            throw new IllegalArgumentException("You must set a right attach view for loading");
        }
    }

    /**
     * The LoadingView methods pass null listeners, so these states carry no click action.
     * hideLoading hides any shown state, not only loading.
     */
    @Override
    public void showError() {
        showErrorView(true, null);
    }

    @Override
    public void showEmpty(String msg) {
        showEmptyMessageView(true, msg, null);
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void hideLoading() {
        showLoadingView(false);
    }

    @Override
    public void showToast(String msg) {
        UiUtil.showToast(msg);
    }

    /**
     * Returns the host activity's manager, not this fragment's child manager. The fragment must be
     * attached, since getActivity() is null otherwise.
     */
    protected FragmentManager getSupportFragments() {
        return getActivity().getSupportFragmentManager();
    }

    /**
     * No-op defaults for LazyFragment's hooks, so subclasses override only the ones they use.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onVisible() {

    }
}
