package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the activity, window and view ad handlers that AdsEventHandler sets up, per kind, until
 * they are cleared, and fires them from the tracking AdsEventHandler registers it with. An
 * activity's start, pause and stop go to the activity handlers' callbacks of those names, with
 * the JSON of the activity; a view that appears or goes away goes to the view handlers' onShow or
 * onHide, with their environment, when their ViewAdsCallback (if any) takes the view. The rules
 * in the environment that narrow which activities and views a handler watches have hidden keys,
 * so they are not applied. Window handlers are kept only: WebViewEventListener has no callback.
 */
final class AdHandlerRegistry extends ActivityLifecycleAdapter implements ViewCallback {

    /** Builds the JSON of an activity that goes with its events. */
    interface ActivityJson {
        JSONObject forActivity(Activity activity);
    }

    private final List<Object[]> activityHandlers = new ArrayList<Object[]>();
    private final List<Object[]> windowViewHandlers = new ArrayList<Object[]>();
    private final List<Object[]> viewAdsHandlers = new ArrayList<Object[]>();

    synchronized void addActivityAdHandler(JSONObject environment, WebViewBridge handler, ActivityJson activityJson) {
        activityHandlers.add(new Object[] {environment, handler, activityJson});
    }

    synchronized void clearActivityAdHandlers() {
        activityHandlers.clear();
    }

    /** The activity listener is meant to be called directly, the script listener on the connector thread. */
    synchronized void addWindowViewAdHandler(JSONObject environment, WebViewEventListener activityListener, WebViewEventListener scriptListener) {
        windowViewHandlers.add(new Object[] {environment, activityListener, scriptListener});
    }

    synchronized void clearWindowViewAdHandlers() {
        windowViewHandlers.clear();
    }

    synchronized void addViewAdsHandler(JSONObject environment, ViewAdHandler handler) {
        addViewAdsHandlerWithCallback(environment, handler, null);
    }

    synchronized void addViewAdsHandlerWithCallback(JSONObject environment, ViewAdHandler handler, ViewAdsCallback viewAdsCallback) {
        viewAdsHandlers.add(new Object[] {environment, handler, viewAdsCallback});
    }

    synchronized void clearViewAdsHandlers() {
        viewAdsHandlers.clear();
    }

    private synchronized List<Object[]> copyOf(List<Object[]> handlers) {
        return new ArrayList<Object[]>(handlers);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Object[] handler : copyOf(activityHandlers)) {
            ((AsyncKeevaStore.ItemCallback) handler[1]).onEventStarted(((ActivityJson) handler[2]).forActivity(activity), null, activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Object[] handler : copyOf(activityHandlers)) {
            ((AsyncKeevaStore.ItemCallback) handler[1]).onEventPaused(((ActivityJson) handler[2]).forActivity(activity), null, activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Object[] handler : copyOf(activityHandlers)) {
            ((AsyncKeevaStore.ItemCallback) handler[1]).onEventStopped(((ActivityJson) handler[2]).forActivity(activity), null, activity);
        }
    }

    @Override
    public void onViewAppeared(View view) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        for (Object[] handler : copyOf(viewAdsHandlers)) {
            if (handler[2] == null || ((ViewAdsCallback) handler[2]).test(view)) {
                ((ViewAdHandler) handler[1]).onShow((JSONObject) handler[0], view, activity);
            }
        }
    }

    @Override
    public void onViewDisappeared(View view) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        for (Object[] handler : copyOf(viewAdsHandlers)) {
            if (handler[2] == null || ((ViewAdsCallback) handler[2]).test(view)) {
                ((ViewAdHandler) handler[1]).onHide((JSONObject) handler[0], view, activity);
            }
        }
    }
}
