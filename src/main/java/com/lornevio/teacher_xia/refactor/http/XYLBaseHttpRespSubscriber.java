/*
 * Turns the events of an RxJava 1 request into calls on one XYLHttpRespICallback, turning every
 * failure into a XYLHttpErrorBean with a code and a message. onStart checks connectivity first and
 * either reports an offline error or forwards onStart. onNext splits a delivered body into success
 * or error by its code, and onError maps the exception type to a local code. When the constructor
 * gets a null callback, each method only logs.
 */
package com.lornevio.teacher_xia.refactor.http;

import com.google.gson.JsonParseException;
import com.socks.library.KLog;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.base.AppApplication;
import com.lornevio.teacher_xia.utils.NetworkUtils;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 *  @描述：    http请求响应 订阅者
 *  成功|失败|完成:onNext|onError|onCompleted
 */
public class XYLBaseHttpRespSubscriber<T> extends Subscriber<T>{
    private XYLHttpRespICallback<T> mHttpRespComCallback;

    public XYLBaseHttpRespSubscriber(XYLHttpRespICallback<T> mHttpRespComCallback) {
        this.mHttpRespComCallback = mHttpRespComCallback;
    }

    @Override
    public void onCompleted() {
        KLog.e("onCompleted() is running ..........");
        if (mHttpRespComCallback != null) {
            mHttpRespComCallback.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        KLog.e("onError() is running .......... " + e.getMessage());
        if (mHttpRespComCallback != null) {
            XYLHttpErrorBean errorBean = new XYLHttpErrorBean();
            // Retrofit raises HttpException for non-successful HTTP replies; the status becomes
            // the error code as text, e.g. 500 gives "500", with the generic server message.
            if (e instanceof HttpException) {//服务器错误
                errorBean.setCode(String.valueOf(((HttpException) e).code()));
                errorBean.setMsg(UiUtil.getString2(R.string.http_msg_server_error));
            }else if (e instanceof UnknownHostException){//未连接网络
                errorBean.setCode("1002");
                errorBean.setMsg(AppApplication.getInstance().getString(R.string.http_msg_unknown_host_ex));
            }else if (e instanceof SocketTimeoutException){// 连接超时
                errorBean.setCode("1003");
                errorBean.setMsg(AppApplication.getInstance().getString(R.string.http_msg_timeout));
            }else if (e instanceof ConnectException){
                errorBean.setCode("1004");
                errorBean.setMsg(AppApplication.getInstance().getString(R.string.http_msg_connnet_failed));
            }else if (e instanceof JsonParseException){//返回值与Java对象不匹配
                errorBean.setCode("1005");
                errorBean.setMsg(AppApplication.getInstance().getString(R.string.http_msg_json_parse_ex));
            }else {// 未知错误异常
                errorBean.setCode("1001");
                errorBean.setMsg(AppApplication.getInstance().getString(R.string.http_msg_unknow_ex));
            }
            // In RxJava onError ends the stream and onCompleted never follows it, so the
            // callback's onCompleted is called here to run its finishing work, such as hiding a
            // progress dialog, on failure too.
            mHttpRespComCallback.onError(errorBean);
            mHttpRespComCallback.onCompleted();
        }

    }

    @Override
    public void onNext(T t) {
        KLog.e("onNext() is running ..........");
        if (mHttpRespComCallback != null) {
            // Only XYLBaseHttpResponse bodies carry a code; a body of any other type is reported
            // as "1005", the same code used for a JsonParseException.
            if (t instanceof XYLBaseHttpResponse) {
                String responseCode = ((XYLBaseHttpResponse) t).getCode();
                // Only the text "200" counts as success; a null or any other code goes to onError
                // with the server's own code and message unchanged, e.g. "1000".
                if ("200".equals(responseCode)) {
                    mHttpRespComCallback.onSuccess(t);
                }else {
                    XYLHttpErrorBean errorBean = new XYLHttpErrorBean();
                    errorBean.setCode(((XYLBaseHttpResponse) t).getCode());
                    errorBean.setMsg(((XYLBaseHttpResponse) t).getMsg());
                    mHttpRespComCallback.onError(errorBean);
                }
            }else {
                // 返回值与Java对象不匹配
                XYLHttpErrorBean errorBean = new XYLHttpErrorBean();
                errorBean.setCode("1005");
                errorBean.setMsg(AppApplication.getInstance().getString(R.string.http_msg_json_parse_ex));
                mHttpRespComCallback.onError(errorBean);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        KLog.e("onStart() is running ..........");
        // 检查网络连接状态
        if (!NetworkUtils.isNetworkAvailable(AppApplication.getInstance())) {
            // 取消订阅
            if (!isUnsubscribed()){
                // Unsubscribing marks this subscriber as no longer wanting the request's events;
                // on this path the callback's onStart is never called, so no progress dialog is
                // shown and onCompleted is not called here.
                unsubscribe();
            }
            // 处理回调事件
            if (mHttpRespComCallback != null) {
                // 未连接网络
                XYLHttpErrorBean errorBean = new XYLHttpErrorBean();
                // "1006" is the no-network case caught before the request, separate from "1002"
                // for an UnknownHostException raised during it.
                errorBean.setCode("1006");
                errorBean.setMsg(UiUtil.getString2(R.string.http_msg_no_net));
                mHttpRespComCallback.onError(errorBean);
            }
        }else{
            // 已连接网络
            if (mHttpRespComCallback != null) {
                mHttpRespComCallback.onStart();
            }
        }
    }

}
