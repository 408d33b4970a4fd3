/*
 * Shows a web page passed through intent extras in a data-bound WebView, with a toolbar title. The
 * launch methods fill the extras that initData reads: the URL, the title, an optional
 * TextViewBinder for tv_skip, and an optional SignInInterface that page scripts reach as signIn.
 * Before loading, cookies are synced for the URL. The page is requested with extra login headers
 * only when a stored privacy flag is set, the interaction is present and READ_PHONE_STATE is
 * granted. Back presses and clicks step through web history before finishing.
 */
package com.lornevio.teacher_xia.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.databinding.ActivitySupportBinding;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.DesHexCipher;
import com.lornevio.teacher_xia.utils.PackageUtils;
import com.lornevio.teacher_xia.utils.SpUtils;
import com.lornevio.teacher_xia.web.TextViewBinder;
import com.lornevio.teacher_xia.web.interaction.SignInInterface;
import com.lornevio.teacher_xia.web.interaction.SignInJsBridge;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class WebviewActivity extends BaseActivity<ActivitySupportBinding> implements View.OnClickListener {

    private TextViewBinder action;

    @Override
    protected void initData() {
        final String url = getIntent().getStringExtra("webview_url");
        String title = getIntent().getStringExtra("webview_title");
        binding.setText(title);
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The action is bound before the URL check, so it is bound even when an empty URL then
        // finishes the activity.
        action = (TextViewBinder) getIntent().getSerializableExtra("webview_action");
        if (action != null) {
            action.bind((TextView) binding.getRoot().findViewById(R.id.tv_skip));
        }

        // A null or empty URL finishes the activity without configuring the WebView.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        configureWebView();
        SignInInterface interaction = (SignInInterface) getIntent().getSerializableExtra("webview_interaction");
        if (interaction != null) {
            binding.webView.addJavascriptInterface(new SignInBridge(interaction), "signIn");
        }
        // Cookies are synced before loadUrl so that the first request carries them.
        AppApplication.getInstance().syncCookies(url);
        // Without the PRIVACY_CONFIRMED flag, which defaults to false, the page loads without
        // extra headers.
        if (SpUtils.getBoolean("PRIVACY_CONFIRMED", Boolean.FALSE)) {
            // Only the app's own sign-in page, opened with its interaction, gets the login headers.
            if (interaction != null && EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                binding.webView.loadUrl(url, buildLoginParams());
            } else {
                binding.webView.loadUrl(url);
            }
        } else {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Builds the additional HTTP headers passed to loadUrl from stored preferences. A missing
     * account id (-1) becomes an empty u, and a missing name or password defaults to an empty
     * string. sc is the device id run through DesHexCipher.encryptToHex, and v is the app version
     * name.
     */
    private Map<String, String> buildLoginParams() {
        int accountId = SpUtils.getInt("account_id", -1);
        String loginName = SpUtils.getString("loginName", "");
        String pwd = SpUtils.getString("pwd", "");
        String signCode = DesHexCipher.encryptToHex(DeviceUtils2.getDeviceId());
        String version = PackageUtils.getVersionName();
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("u", accountId != -1 ? String.valueOf(accountId) : "");
        loginParams.put("a", loginName);
        loginParams.put("p", pwd);
        loginParams.put("sc", signCode);
        loginParams.put("v", version);
        loginParams.put("platform", "android");
        return loginParams;
    }

    WebChromeClient chromeClient = new WebChromeClient();

    WebViewClient defaultClient = new WebViewClient();

    /**
     * Installed by configureWebView. It cancels any load that hits an SSL error.
     */
    WebViewClient sslClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }
    };

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        context.startActivity(intent);
    }

    /**
     * The action travels as a Serializable extra and is bound to tv_skip in initData.
     */
    public static void launchWithAction(Context context, String url, String title, TextViewBinder action) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_action", action);
        context.startActivity(intent);
    }

    /**
     * initData reads this extra back as a SignInInterface and wraps it in a SignInBridge.
     */
    public static void launchWithInteraction(Context context, String url, String title, SignInJsBridge interaction) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_interaction", interaction);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support;
    }

    /**
     * Turns on JavaScript and DOM storage, turns off caching with LOAD_NO_CACHE, and enables file
     * access and databases. sslClient is set as the page client.
     */
    protected void configureWebView() {
        binding.webView.requestFocus(View.FOCUS_DOWN);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 运行脚本
        webSettings.setUseWideViewPort(true);// 设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(true); // 展示网页缩放按钮
        webSettings.setSupportZoom(true);// 可以缩放
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);

        binding.webView.setWebChromeClient(chromeClient);
        binding.webView.setWebViewClient(sslClient);
    }

    /**
     * Steps back through web history while there is any, then finishes.
     */
    @Override
    public void onClick(View v) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from the layout before destroy() is called.
        if (binding.webView != null) {
            binding.rootLayout.removeView(binding.webView);
            binding.rootLayout.removeAllViews();
            binding.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks web history, and the activity handles it only when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class SignInBridge {

        SignInInterface interaction;

        public SignInBridge(SignInInterface interaction) {
            this.interaction = interaction;
        }

        @JavascriptInterface
        public String signInResult() {
            return interaction.getSignInData() != null
                    ? interaction.getSignInData().toJsonString()
                    : "{}";
        }
    }
}
