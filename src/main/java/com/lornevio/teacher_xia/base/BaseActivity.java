/*
 * Gives each screen a shared lifecycle. onCreate inflates the data-bound layout from
 * getLayoutId(), passes any intent extras to handleIntentExtras(), attaches a state layout to
 * getAttachView() if the subclass supplies one, and then calls initData(). The loading, empty,
 * error and retry helpers draw on that state layout, and showLoading falls back to a progress
 * dialog when there is none. Page analytics run in onResume and onPause. onDestroy drops pending
 * messages, the dialog and both subscription holders.
 */
package com.lornevio.teacher_xia.base;

import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespHandler;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.lang.ref.WeakReference;

import pub.devrel.easypermissions.AppSettingsDialog;
import rx.subscriptions.CompositeSubscription;
import statelayout.StateLayoutManager;

// Base of every screen: data-bound content, list state views, progress/permission dialogs, navigation and request holders.
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * The page name reported to analytics, which is the simple name of the concrete subclass.
     */
    protected String pageName = getClass().getSimpleName();
    public B binding;
    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * It is unsubscribed on destroy like subscriptions, but it is also cleared when the user
     * cancels the progress dialog. Requests added here stop on that cancel.
     */
    protected final CompositeSubscription rxManager = new CompositeSubscription();
    protected XYLHttpRespHandler httpHandler = new XYLHttpRespHandler();
    /**
     * The handler holds the activity only weakly, so queued messages do not keep a closed screen
     * in memory. Subclasses receive the messages by overriding handleMessage2.
     */
    protected final Handler handler = new MessageHandler(this);
    private StateLayoutManager stateLayout;
    private ProgressDialog progressDialog;

    private static class MessageHandler extends Handler {
        private final WeakReference<BaseActivity> activity;

        MessageHandler(BaseActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity a = activity.get();
            if (a != null) {
                a.handleMessage2(msg, a);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, because subclasses use binding there.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (getIntent().getExtras() != null) {
            handleIntentExtras(getIntent().getExtras());
        }
        // Without an attach view, stateLayout stays null. The toggle helpers then do nothing, and
        // showLoading and hideLoading use the progress dialog instead.
        if (getAttachView() != null) {
            stateLayout = new StateLayoutManager(getAttachView());
        }
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPageTrackingEnabled()) {
            MobclickAgent.onPageStart(pageName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPageTrackingEnabled()) {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages and callbacks before the activity goes, so none run against a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        dismissProgressDialog();
        subscriptions.unsubscribe();
        rxManager.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected View getAttachView() {
        return null;
    }

    protected void handleIntentExtras(Bundle extras) {
    }

    protected void handleMessage2(Message msg, BaseActivity activity) {
    }

    protected boolean isPageTrackingEnabled() {
        return true;
    }

    public void startActivityTo(Class<?> cls) {
        startActivityToWithBundle(cls, null);
    }

    public void startActivityToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResultTo(Class<?> cls, int requestCode) {
        startActivityForResultToWithBundle(cls, requestCode, null);
    }

    public void startActivityForResultToWithBundle(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivityAndFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Only the bind-mobile screen clears the task, matching AppApplication.goBindMobile. Every
        // other target is simply placed on top before this screen finishes.
        if (cls == BindMobileActivity.class) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }

    public void openActivity(Class<?> cls) {
        startActivityTo(cls);
    }

    public void openActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        startActivityForResultToWithBundle(cls, requestCode, bundle);
    }

    public void showProgressDialog() {
        // The dialog is built once and reused. The cancel listener is therefore attached only
        // once.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在请求...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // In RxJava 1, clear() unsubscribes the current entries but leaves the
                    // composite usable for new ones. unsubscribe() would make anything added later
                    // unsubscribe at once.
                    rxManager.clear();
                }
            });
        }
        // The isFinishing check keeps the dialog from being shown on a window that is closing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onRequestFinished() {
        dismissProgressDialog();
    }

    public void showNoNetworkDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(getString(R.string.http_msg_no_net))
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void showNetworkError() {
        UiUtil.showToast(getString(R.string.http_msg_no_net));
    }

    public void showPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setTitle("权限申请")
                .setNegativeButton("拒绝")
                .setRationale(getString(R.string.app_permissions_required))
                .build()
                .show();
    }

    public boolean hasAppOpPermission(String op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsMgr = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            try {
                // Outside a binder call, getCallingUid returns the app's own uid. Only
                // MODE_IGNORED or a SecurityException counts as denied. Below API 19, and for any
                // other result or exception, the op is treated as allowed.
                if (appOpsMgr.checkOp(op, Binder.getCallingUid(), getPackageName()) == AppOpsManager.MODE_IGNORED) {
                    return false;
                }
            } catch (SecurityException e) {
                return false;
            } catch (Exception e) {
            }
        }
        return true;
    }

    public String getPhoneModelInfo() {
        return Build.BRAND + " " + Build.MODEL + "，Android " + Build.VERSION.RELEASE;
    }

    public void showSkipText(String text) {
        TextView skip = (TextView) findViewById(R.id.tv_skip);
        if (skip != null) {
            skip.setText(text);
            skip.setVisibility(View.VISIBLE);
        }
    }

    public void showSkipButton(View.OnClickListener listener) {
        View skip = findViewById(R.id.tv_skip);
        if (skip != null) {
            skip.setVisibility(View.VISIBLE);
            skip.setOnClickListener(listener);
        }
    }

    public void showBackText(String text) {
        TextView back = (TextView) findViewById(R.id.back_tv);
        if (back != null) {
            back.setText(text);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * With show false, it hides the state layout if there is one and returns null. With show true,
     * it returns the manager, which is null when there is no attach view.
     */
    private StateLayoutManager state(boolean show) {
        if (stateLayout != null && !show) {
            stateLayout.hide();
        }
        return show ? stateLayout : null;
    }

    public void showLoading() {
        if (stateLayout != null) {
            toggleLoading(true);
        } else {
            showProgressDialog();
        }
    }

    public void hideLoading() {
        if (stateLayout != null) {
            toggleLoading(false);
        } else {
            dismissProgressDialog();
        }
    }

    public void toggleLoading(boolean show) {
        // Passing false hides whatever state view is up, not only the loading view.
        StateLayoutManager s = state(show);
        if (s != null) {
            s.showLoading(getString(R.string.default_loading_msg));
        }
    }

    public void toggleLoadingView(boolean show) {
        toggleLoading(show);
    }

    public void toggleEmptyView(boolean show, View.OnClickListener listener) {
        toggleEmptyViewWithIcon(show, getString(R.string.default_empty_msg), 0, listener);
    }

    public void toggleEmptyViewWithIcon(boolean show, String msg, int icon, View.OnClickListener listener) {
        // icon 0 is passed as given, and what it does is up to StateLayoutManager.
        StateLayoutManager s = state(show);
        if (s != null) {
            s.showState(msg, icon, listener);
        }
    }

    public void toggleErrorView(boolean show, String msg, View.OnClickListener listener) {
        StateLayoutManager s = state(show);
        if (s != null) {
            s.showError(msg, listener);
        }
    }

    public void toggleRetryView(boolean show, View.OnClickListener listener) {
        // A null message is passed through to showError, which decides what text to show.
        toggleErrorView(show, null, listener);
    }

    public void toggleRetryViewWithMessage(boolean show, String msg, View.OnClickListener listener) {
        toggleErrorView(show, msg, listener);
    }
}
