/*
 * Shows the safety-guide page. A web view loads a tip URL with pageFrom appended as its address
 * parameter. A JavaScript bridge named "Mi" answers the page's callbacks by loading javascript:
 * URLs. Both bridge methods do nothing unless WebUrlChecker.isSafeUrl accepts the URL the bridge was
 * built with. onCreate has to call initView before h5GetGuide and changeHost, because those use
 * the web view and title found there. Resume and pause send page start and end events to
 * analytics.
 */
package com.daltavia.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.daltavia.ui.base.view.TextLineItem;
import com.daltavia.ui.wallet.bean.ClientInfo;
import com.daltavia.ui.webview.view.MiWebView;
import agreement.AgreementHighlighter;
import com.daltavia.utils.LogUtil;

import app.constants.SharedConstants;

import webview2.H5Urls;

import me.daltavia.R;

import org.json.JSONException;
import org.json.JSONObject;

import router.Router;

import zj.SensorsTracker;

import util.StringUtils;

import webhelper.WebUrlChecker;

public class SafetyGuideActivity extends Activity {
    private static final String TAG = SafetyGuideActivity.class.getSimpleName();

    private TextView naviTitle;
    private ImageButton naviLeftButton;

    /**
     * Appended unencoded as the address query value. It is logged after Router.inject runs.
     */
    public String pageFrom = "";
    private MiWebView webView;
    private LinearLayout textArea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.inject(this);
        setContentView(R.layout.swh);
        LogUtil.d(TAG, "onCreate :: from = " + pageFrom);
        initView();
        h5GetGuide();
        changeHost();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the analytics page-from before this page's start is recorded.
        SensorsTracker.INSTANCE.setPageFrom("");
        SensorsTracker.INSTANCE.setCurrentPage("安全指南");
        SensorsTracker.INSTANCE.trackPageStart("安全指南");
    }

    @Override
    public void onPause() {
        super.onPause();
        SensorsTracker.INSTANCE.trackPageEnd(SensorsTracker.INSTANCE.buildPageEnd("安全指南"));
    }

    private void initNavi() {
        naviTitle = findViewById(R.id.fy);
        naviLeftButton = findViewById(R.id.Zx);
        naviLeftButton.setVisibility(View.VISIBLE);
        naviTitle.setText(getString(R.string.soh));
        naviLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void changeHost() {
        naviTitle.setOnClickListener(v -> {
            // When the flag is set the title click is only tracked. Otherwise AgreementHighlighter
            // is also shown.
            if(SharedConstants.trueValue){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }else {
                AgreementHighlighter.highlight(naviTitle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView() {
        textArea = findViewById(R.id.ky);
        webView = findViewById(R.id.qd0);
        // JavaScript must be on for the page and the "Mi" bridge to work.
        webView.getSettings().setJavaScriptEnabled(true);
        initNavi();
    }

    /**
     * Adds one TextLineItem per string to textArea, in array order.
     */
    private void updateData(String[] content) {
        for (String text : content) {
            TextLineItem item = new TextLineItem(SafetyGuideActivity.this, text);
            textArea.addView(item);
        }
    }

    private void h5GetGuide() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) return;
                // Stops the failed load and replaces it with the bundled 404 asset page.
                view.stopLoading();
                //加载本地错误页面
                JSHookAop.loadUrl(view,"file:///android_asset/404.html");
                view.loadUrl("file:///android_asset/404.html");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // For example, with pageFrom "home" the URL is the tip URL followed by "?address=home".
        String url = H5Urls.getMsgTipUrl() + "?address=" + pageFrom;
        WebJsBridge jsBridge = new WebJsBridge(this, url);
        // Registered before the load so the page can call the bridge from its first script.
        webView.addJavascriptInterface(jsBridge, "Mi");
        JSHookAop.loadUrl(webView,url);
        webView.loadUrl(url);
        LogUtil.d(TAG, "安全指南loadUrl->" + url);
    }

    public class WebJsBridge {
        public Context context;
        public String url;

        public WebJsBridge(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @JavascriptInterface
        public void web_getUserInfo(final String callback) {
            // The bridge's own url field is checked here, and the page currently shown before replying.
            if (!WebUrlChecker.isSafeUrl(url)) return;
            if (context == null) return;
            ClientInfo clientInfo = new ClientInfo(SafetyGuideActivity.this);
            if (clientInfo.current_member != null) {
                // The token is blanked on the ClientInfo before serializing, so the JSON sent to
                // the page carries an empty token.
                clientInfo.current_member.token = "";
            }
            final String json = new Gson().toJson(clientInfo);
            WebView webView = SafetyGuideActivity.this.webView;
            if (webView != null) {
                // Bridge methods are called on a background thread, so the reply is posted to the
                // web view's thread.
                webView.post(() -> {
                    if (WebUrlChecker.isSafeUrl(webView.getUrl())) callJavascript(callback, json);
                });
            }
        }

        /**
         * For example, callback "cb" and msg {"a":1} give javascript:cb('{"a":1}'). The page
         * receives the JSON inside single quotes, as a string.
         */
        public final void callJavascript(String methodName, String msg) {
            if (SafetyGuideActivity.this.webView != null) {
                MiWebView wv = SafetyGuideActivity.this.webView;
                String url = "javascript:" + methodName + "('" + msg + "')";
                JSHookAop.loadUrl(wv,url);
                wv.loadUrl(url);
            }
        }

        @JavascriptInterface
        public void getSensorsProperties(final String callback) {
            if (!WebUrlChecker.isSafeUrl(url)) return;
            final JSONObject props = new JSONObject();
            // If a put fails, the exception is printed and the partly filled object is still sent.
            try {
                props.put("lastTitle", SensorsTracker.INSTANCE.getLastTitle());
                props.put("lastUrl", SensorsTracker.INSTANCE.getLastUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty callback name means nothing is sent back.
            if (!StringUtils.isEmpty(callback)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MiWebView wv = SafetyGuideActivity.this.webView;
                        if (!WebUrlChecker.isSafeUrl(wv.getUrl())) return;
                        // Unlike callJavascript, the JSON is not quoted. For example,
                        // cb({"lastTitle":...}) hands the page an object.
                        String url = "javascript:" + callback + "(" + props.toString() + ")";
                        JSHookAop.loadUrl(wv,url);
                        wv.loadUrl(url);
                    }
                });

            }
        }
    }
}
