package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Holds the callback type that WebViewBridge implements: script-side WebView events with
 * an environment, the WebView, the Activity and, for some events, one extra argument.
 */
final class AsyncItemStore {

    private AsyncItemStore() {
    }

    interface ItemCallback {
        void onEventFired(JSONObject attr, Object webView, Object activity);

        void onEventFiredWithArg(JSONObject attr, Object webView, Object arg, Object activity);

        void onEventStarted(JSONObject attr, Object webView, Object activity);

        void onEventStartedWithArg(JSONObject attr, Object webView, Object arg, Object activity);

        void onEventEnded(JSONObject attr, Object webView, Object activity);

        void onEventPaused(JSONObject attr, Object webView, Object activity);

        void onEventPausedWithArg(JSONObject attr, Object webView, Object arg, Object activity);

        void onEventStopped(JSONObject attr, Object webView, Object activity);
    }
}
