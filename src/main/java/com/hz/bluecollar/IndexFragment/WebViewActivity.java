/*
 * Reads the "title" and "url" extras set by newIntent, then turns on JavaScript and DOM storage
 * and keeps navigation inside the WebView. It registers a JSHook under JS_NAME before loading the
 * page. The back key walks the WebView's history first and leaves the activity only when no
 * history is left.
 */
package com.hz.bluecollar.IndexFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hz.bluecollar.R;
import com.hz.bluecollar.base.BaseActivity;
import com.hz.bluecollar.views.TitleView;

/**
 * A web page under a title bar. The page reaches the app through JSHook, as window.android.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The name under which the JSHook object is visible to the page's JavaScript.
     */
    public static final String JS_NAME = "android";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    WebView webView;

    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    public static void intentTo(Context context, String title, String url) {
        context.startActivity(newIntent(context, title, url));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes clicked links load in this WebView instead of being handed
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl, so the hook is already present when the first page's scripts
        // run.
        webView.addJavascriptInterface(new JSHook(this, this), JS_NAME);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
