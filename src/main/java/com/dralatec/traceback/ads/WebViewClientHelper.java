package com.dralatec.traceback.ads;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads the clients currently set on a WebView, so that WebViewHolder can wrap them.
 * The platform getters exist from API 26; below that the current client is not read
 * (null, so the proxies fall back to the default behaviour).
 */
final class WebViewClientHelper {

    private WebViewClientHelper() {
    }

    static WebViewClient createWebViewClient(WebView view) {
        if (Build.VERSION.SDK_INT >= 26) {
            return view.getWebViewClient();
        }
        return null;
    }

    static WebChromeClient createWebChromeClient(WebView view) {
        if (Build.VERSION.SDK_INT >= 26) {
            return view.getWebChromeClient();
        }
        return null;
    }

    /**
     * Would open a URL that the WebView cannot load itself in another app. Not reconstructed:
     * it handles nothing and leaves every URL to the WebView.
     */
    static boolean startIntentUri(WebView view, String url) {
        return false;
    }
}
