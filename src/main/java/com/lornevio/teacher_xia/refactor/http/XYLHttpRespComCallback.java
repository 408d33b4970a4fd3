/*
 * Default callback that ties a request's lifecycle to a screen: onStart and onCompleted show and
 * hide the activity's progress dialog, while onSuccess and onError pass the result to a
 * XYLHttpRespHandler owned by this callback.
 */
package com.lornevio.teacher_xia.refactor.http;

import android.app.Activity;

import com.lornevio.teacher_xia.base.BaseActivity;

/**
 *  @描述：    HTTP请求回调-通用的处理逻辑
 *  1、进度条显示隐藏；
 *  2、错误码1000时自动弹出重新绑定手机页面；
 */
public class XYLHttpRespComCallback<T> implements XYLHttpRespICallback<T>{

    private BaseActivity mContext;
    private XYLHttpRespHandler mXYLHttpRespHandler;
    public XYLHttpRespComCallback(Activity context) {
        // Any other Activity leaves mContext null, so no progress dialog is shown and the handler
        // gets null, which still toasts but skips opening the rebind screen.
        if (context instanceof BaseActivity) {
            mContext = (BaseActivity) context;
        }
        mXYLHttpRespHandler = new XYLHttpRespHandler();
    }

    @Override
    public void onStart() {
        if (mContext != null) {
            // 显示加载进度框
            mContext.showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
        if (mContext != null) {
            // 隐藏进度条
            mContext.dismissProgressDialog();
        }
    }

    @Override
    public void onSuccess(T entity) {
        mXYLHttpRespHandler.handleSuccess(entity);
    }

    @Override
    public void onError(XYLHttpErrorBean errorBean) {
        mXYLHttpRespHandler.handleError(mContext,errorBean);
    }


}
