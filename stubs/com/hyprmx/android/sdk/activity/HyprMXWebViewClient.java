// Stand-in for the HyprMX SDK: only the members this library calls; loads and shows nothing.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebViewClient {
    public interface HyprMXWebViewClientListener {
        default void onPageStarted(android.webkit.WebView p0, String p1, android.graphics.Bitmap p2) {}
        default void onWebViewClientPageFinished(android.webkit.WebView p0, String p1) {}
        default void onWebViewClientReceivedError(android.webkit.WebView p0, int p1, String p2, String p3) {}
        default boolean shouldOverrideUrlLoading(android.webkit.WebView p0, String p1) { return false; }
    }
}
