/*
 * Adapts the untyped ItemCallback to typed hooks. Each Object-taking override casts its arguments
 * to WebView and Activity and forwards to a typed overload, which does nothing unless a subclass
 * overrides it. The routing does not always match names: onEventFired goes to onEventEnded and
 * onEventEnded to onEventFired. The WithArg variants go Fired to PausedWithArg, Started to
 * FiredWithArg and Paused to EndedWithArg. Started, Paused and Stopped go to their same-named
 * overloads. An argument of another type makes the cast throw ClassCastException, while null
 * passes through.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewBridge
    implements AsyncKeevaStore.ItemCallback
{

    @Override
    public void onEventFired(JSONObject attr, Object obj, Object obj1)
    {
        onEventEnded(attr, (WebView)obj, (Activity)obj1);
    }

    @Override
    public void onEventFiredWithArg(JSONObject attr, Object obj, Object obj1, Object obj2)
    {
        // The extra argument stays an Object and is passed on unchanged; only the first and last
        // arguments are cast.
        onEventPausedWithArg(attr, (WebView)obj, obj1, (Activity)obj2);
    }

    @Override
    public void onEventStarted(JSONObject attr, Object obj, Object obj1)
    {
        onEventStarted(attr, (WebView)obj, (Activity)obj1);
    }

    @Override
    public void onEventStartedWithArg(JSONObject attr, Object obj, Object obj1, Object obj2)
    {
        onEventFiredWithArg(attr, (WebView)obj, obj1, (Activity)obj2);
    }

    @Override
    public void onEventEnded(JSONObject attr, Object obj, Object obj1)
    {
        onEventFired(attr, (WebView)obj, (Activity)obj1);
    }

    @Override
    public void onEventPaused(JSONObject attr, Object obj, Object obj1)
    {
        onEventPaused(attr, (WebView)obj, (Activity)obj1);
    }

    @Override
    public void onEventPausedWithArg(JSONObject attr, Object obj, Object obj1, Object obj2)
    {
        onEventEndedWithArg(attr, (WebView)obj, obj1, (Activity)obj2);
    }

    @Override
    public void onEventStopped(JSONObject attr, Object obj, Object obj1)
    {
        onEventStopped(attr, (WebView)obj, (Activity)obj1);
    }

    /**
     * Empty defaults; override the typed overload that the routing above targets, not the one with
     * the matching event name.
     */
    public void onEventFired(JSONObject attr, WebView obj, Activity obj1) {}
    public void onEventFiredWithArg(JSONObject attr, WebView obj, Object obj1, Activity obj2) {}
    public void onEventStarted(JSONObject attr, WebView webview, Activity activity) {}
    public void onEventEnded(JSONObject attr, WebView obj, Activity obj1) {}
    public void onEventEndedWithArg(JSONObject attr, WebView obj, Object obj1, Activity obj2) {}
    public void onEventPaused(JSONObject attr, WebView webview, Activity activity) {}
    public void onEventPausedWithArg(JSONObject attr, WebView obj, Object obj1, Activity obj2) {}
    public void onEventStopped(JSONObject attr, WebView webview, Activity activity) {}
}
