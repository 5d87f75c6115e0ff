/*
 * Loads the page named by the "url" intent extra into a WebView with JavaScript enabled.
 */
package com.galberio.android.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galberio.android.R;
import com.galberio.android.base.BaseActivity;

/**
 * Shows the page given by the "url" extra; links open inside the same view.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is missing, and that null is what loadUrl
        // receives.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onClickEvent(View view) {
    }
}
