package com.dralatec.traceback.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

/**
 * Reads the clients currently set on a WebView, so that WebViewHolder can wrap them.
 * The platform getters exist from API 26; below that the current client is not read
 * (null, so the proxies fall back to the default behaviour).
 */
final class WebViewClientHelper {

    private WebViewClientHelper() {
    }

    static WebViewClient createWebViewClient(WebView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return view.getWebViewClient();
        }
        return null;
    }

    static WebChromeClient createWebChromeClient(WebView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return view.getWebChromeClient();
        }
        return null;
    }

    /**
     * Starts the activity of the intent that the URL describes (an intent: URI, or a view of any
     * other URI), as a browsable intent from the WebView's context.
     *
     * @return whether an activity was started; false when the URL does not parse or nothing handles it.
     */
    static boolean startIntentUri(WebView view, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            view.getContext().startActivity(intent);
            return true;
        } catch (URISyntaxException e) {
            return false;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
