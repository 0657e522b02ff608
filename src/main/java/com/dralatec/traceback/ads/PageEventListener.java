package com.dralatec.traceback.ads;

import android.webkit.WebView;

/**
 * Page events of a monitored WebView, fanned out by WebViewMonitor.
 */
public interface PageEventListener {
    void onPageChanged(WebView webView);

    void onJsPrompt(WebView webView, String message);

    void onPrefixedUrl(WebView webView, String prefix, String originalUrl);

    void onUrlLoading(WebView webView, String url, boolean isRedirect);
}
