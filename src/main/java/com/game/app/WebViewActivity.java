/*
 * A single-screen page viewer for the privacy popup's links that keeps no state of its own beyond
 * the page built in onCreate.
 */
package com.game.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one of the privacy texts: the extra "title" as the activity's title, the page at the
 * extra "url" in a WebView.
 */
public class WebViewActivity extends Activity {
    /**
     * Kept in a field so tests can read the URL that was loaded into it.
     */
    WebView webView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
