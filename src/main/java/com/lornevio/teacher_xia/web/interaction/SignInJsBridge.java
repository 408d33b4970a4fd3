/*
 * Declares the methods a sign-in bridge object must expose to a WebView page: the JSON sign-in
 * result and the name the bridge reports.
 */
package com.lornevio.teacher_xia.web.interaction;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

public abstract class SignInJsBridge implements Serializable {

    private static final long serialVersionUID = -6531278238636668014L;

    /**
     * 签到结果信息
     */
    @JavascriptInterface
    public abstract String signInResult();

    @JavascriptInterface
    public abstract String getName();
}
