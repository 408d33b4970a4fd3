/*
 * Exposes a sign-in result to page JavaScript: native code stores a SignInResult through the
 * setter, and the page later calls signInResult() to read it as JSON. getName() returns the fixed
 * name "signIn" through the same bridge.
 */
package com.lornevio.teacher_xia.web.interaction;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

/**
 * Web与Native签到的交互接口
 */
public class SignInInterface extends SignInJsBridge implements Serializable {
    private static final long serialVersionUID = -3503395546098250863L;
    private SignInResult signInData;

    public SignInResult getSignInData() {
        return signInData;
    }

    public void setSignInData(SignInResult signInData) {
        this.signInData = signInData;
    }

    @Override
    @JavascriptInterface
    public String signInResult(){
        // An empty JSON object stands in for a missing result, so the page always gets JSON it can
        // parse.
        return signInData!=null?signInData.toJsonString():"{}";
    }

    @JavascriptInterface
    @Override
    public String getName() {
        return "signIn";
    }
}
