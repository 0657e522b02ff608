package com.dralatec.traceback.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the activity, window and view ad handlers that AdsEventHandler sets up, per kind, until
 * they are cleared. The rules in the environment that say which activities, windows and views
 * they watch have hidden keys, so nothing here fires the handlers yet.
 */
final class AdHandlerRegistry {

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
}
