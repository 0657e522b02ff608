/*
 * Base class for the view-ad handlers that AdHandlerRegistry invokes. Each on* method casts its
 * Object view to View and its activity to Activity, then forwards them to the matching handle*
 * method. Those handle* methods have empty bodies that subclasses override, as AdHandlersTest does
 * with handleShow and handleHide.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * The handler of view ads: the untyped callbacks cast their arguments and hand them to the
 * typed methods, which do nothing unless overridden.
 */
public class ViewAdHandler {

    /**
     * The casts throw ClassCastException when v is not a View or a is not an Activity. A null
     * passes the cast and reaches the handler as null.
     */
    public void onPrepared(JSONObject environment, Object v, Object k, Object a) {
        handlePrepared(environment, (View) v, k, (Activity) a);
    }

    public void onInfo(JSONObject environment, Object v, Object a) {
        handleInfo(environment, (View) v, (Activity) a);
    }

    /**
     * k is passed on without a cast, exactly as the caller gave it, here and in onPrepared and
     * onMedia.
     */
    public void onTouch(JSONObject environment, Object v, Object k, Object a) {
        handleTouch(environment, (View) v, k, (Activity) a);
    }

    public void onShow(JSONObject environment, Object v, Object a) {
        handleShow(environment, (View) v, (Activity) a);
    }

    public void onActivity(JSONObject environment, Object v, Object a) {
        handleActivity(environment, (View) v, (Activity) a);
    }

    public void onMedia(JSONObject environment, Object v, Object k, Object a) {
        handleMedia(environment, (View) v, k, (Activity) a);
    }

    public void onHide(JSONObject environment, Object v, Object a) {
        handleHide(environment, (View) v, (Activity) a);
    }

    public void handleHide(JSONObject environment, View v, Activity a) {}

    public void handleShow(JSONObject environment, View v, Activity a) {}

    public void handleClick(JSONObject environment, View v, Activity a) {}

    public void handleInfo(JSONObject environment, View v, Activity a) {}

    public void handleActivity(JSONObject environment, View v, Activity a) {}

    public void handleTouch(JSONObject environment, View v, Object k, Activity a) {}

    public void handleMedia(JSONObject environment, View v, Object k, Activity a) {}

    public void handlePrepared(JSONObject environment, View v, Object k, Activity a) {}
}
