/*
 * Adapts an Rx subscription to an HttpCallback. onStart reports the request start, onNext passes
 * BaseDto results to onSuccess, and onError turns the exception into a message for onFailure.
 * Under Rx's contract a stream ends with either onCompleted or onError, so onRequestFinish is
 * reached only on normal completion. The string user_info_changed marks an account change; it
 * comes from HTTP 403, a BaseDto code of "1000", or an error message of "1000".
 */
package com.lornevio.teacher_xia.base;

import android.support.annotation.CallSuper;

import com.socks.library.KLog;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.BaseDto;
import com.lornevio.teacher_xia.http.HttpCallback;
import com.lornevio.teacher_xia.utils.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class HttpSubscriber<T> extends Subscriber<T> {

    private HttpCallback<T> callback;

    /**
     * A null callback is allowed, and every hook then only logs.
     */
    public HttpSubscriber(HttpCallback<T> callback) {
        this.callback = callback;
    }

    @CallSuper
    @Override
    public void onCompleted() {
        KLog.e("onCompleted() is running ..........");
        if (callback != null) {
            callback.onRequestFinish();
        }
    }

    @CallSuper
    @Override
    public void onError(Throwable e) {
        KLog.e("onError() is running ..........");
        if (callback != null) {
            // The default message stays for a 504 while the device is online, and a 504 with no
            // network becomes the offline message. Any other HTTP code uses the response's status
            // message, so a 500 gives exception.message().
            String showMsg = "网络连接超时！";
            if (e instanceof HttpException) {
                HttpException exception = ((HttpException) e);
                switch (exception.code()) {
                    case 403:
                        showMsg = "user_info_changed";
                        break;
                    case 504:
                        boolean netStatus = NetworkUtils.isNetworkConnected(AppApplication.getInstance());
                        if (!netStatus) {
                            showMsg = "没有联网哦！";
                        }
                        break;
                    default:
                        showMsg = exception.message();
                        break;
                }
            } else if (e instanceof UnknownHostException) {
                showMsg = "网络连接失败！";
            } else if (e instanceof SocketTimeoutException) {
                showMsg = "网络连接超时！";
            } else if (e instanceof ConnectException) {
                showMsg = "网络连接失败！";
            } else {
                if ("1000".equals(e.getMessage())) {
                    showMsg = "user_info_changed";
                } else {
                    showMsg = e.getMessage();
                }
            }
            callback.onFailure(showMsg);
        }
    }

    @CallSuper
    @Override
    public void onNext(T t) {
        KLog.e("onNext() is running ..........");
        if (callback != null) {
            // Any value that is not a BaseDto is reported as a JSON parse failure, so T is
            // expected to be a BaseDto subtype.
            if (t instanceof BaseDto) {
                // 账号信息发生变更
                if ("1000".equals(((BaseDto) t).getCode())) {
                    callback.onFailure("user_info_changed");
                } else {
                    callback.onSuccess(t);
                }
            } else {
                callback.onFailure(AppApplication.getInstance().getString(R.string.http_msg_json_parse_ex));
            }
        }

    }

    @CallSuper
    @Override
    public void onStart() {
        KLog.e("onStart() is running ..........");
        if (callback != null) {
            callback.onRequestStart();
        }
    }
}
