/*
 * Base for full-screen dialog fragments that supply either a layout id or a custom view.
 * Subclasses share a CompositeSubscription and a ProgressDialog that is built on first use.
 * Cancelling the progress dialog, or tearing down the view, clears pending subscriptions. Window
 * size and dimming are applied in onStart, and page start and end are reported to MobclickAgent on
 * resume and pause under the class's simple name.
 */
package com.lornevio.teacher_xia.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.http.XYLHttpRespHandler;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener {

    public final String pageName = getClass().getSimpleName();
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected XYLHttpRespHandler httpHandler = new XYLHttpRespHandler();
    protected ProgressDialog progressDialog;

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * showProgress registers this method on the progress dialog, and it is also DialogFragment's
     * own cancel listener, so cancelling either dialog clears pending requests. clear() leaves the
     * composite usable for later adds.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-zero layout id wins. Otherwise createCustomView is called twice when it returns
        // non-null, and the second result is the one shown.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        } else if (createCustomView() != null) {
            return createCustomView();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than unsubscribe() keeps the same composite usable if the view is created
        // again. The progress dialog is dropped so that showProgress builds a new one for the
        // current activity.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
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
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only layouts that contain a view with id container get tap-to-dismiss.
        // dismissAllowingStateLoss does not fail when state has already been saved.
        View container = view.findViewById(R.id.container);
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    protected abstract int getLayoutId();

    protected View createCustomView() {
        return null;
    }

    /**
     * Runs from onStart, when getDialog() is available. It stretches the window to match the
     * parent in both directions and dims what is behind it by 0.55.
     */
    protected void setupWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.55f;
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Builds the dialog once and reuses it. It can be cancelled with back but not by touching
     * outside, and cancelling it calls onCancel here.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在请求...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

}
