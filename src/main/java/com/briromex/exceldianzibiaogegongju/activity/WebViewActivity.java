/*
 * Shows a web page whose title and URL come from the "title" and "url" intent extras, with
 * JavaScript and DOM storage turned on and a progress bar tracking the load. StepProcessor is
 * given the WebView after loading starts and notified again in onDestroy. The back key walks the
 * WebView's history before closing the screen.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briromex.exceldianzibiaogegongju.R;
import com.brivatec.gremorelib.outmanager.StepProcessor;

/**
 * 通用 WebView 页面
 */
public class WebViewActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title != null ? title : "");

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again on any later callback
                // below 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        // Without a url extra nothing is loaded, and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        StepProcessor.stepListenerWebPage(webView);
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StepProcessor.stepWebPageEnd();
    }
}
