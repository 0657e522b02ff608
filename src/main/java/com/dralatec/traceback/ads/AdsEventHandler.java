/*
 * Connects an ad-network connector to the agent's ad tracking. The constructor caches the agent's
 * AdEventSender and registers this handler and an AdHandlerRegistry with the activity lifecycle
 * and visible-view trackers, then calls start(). sendEvent builds a payload from the connector's
 * network name and versions plus the caller's parameters, then routes it by event name to one
 * AdEventSender method. The setup methods wrap caller listeners so that one runs on the calling
 * thread and the other goes through runOnConnectorThread. Lifecycle callbacks and the deprecated
 * setup methods fire LocalEvents looked up by name in localEvents, and unregisterFromAllEvents
 * undoes the constructor's tracker registrations.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * start() is called at the end of this class's constructor, so an override in a subclass runs
 * before that subclass's own field initializers and constructor body have run.
 */
public abstract class AdsEventHandler implements Lifecycle, ActivityCallback {
    private DralatecConnector connector;
    /**
     * Fetched from the agent once, in the constructor. sendEvent uses this cached sender, while
     * addEventExpander asks the agent for its sender again on each call.
     */
    private AdEventSender adEventSender;
    /**
     * Receives activity lifecycle and visible-view callbacks directly from the trackers. The
     * activity, window-view and view handlers added by the setup methods are stored here.
     */
    private AdHandlerRegistry adHandlers;
    /**
     * Set and read only through the agent's copyJSONObject. Only the setter passes the extra true
     * flag.
     */
    private JSONObject currentJson;

    /**
     * Keyed either by a plain lifecycle event name or by a config group joined to an event name
     * (see access$7000). Writes take the instance lock in registerForEventOnMainThread and
     * unregisterFromAllEvents; lookups in dispatchLifecycleEvent and the access helpers do not.
     */
    Map<String, LocalEvent> localEvents;

    /**
     * Static route to buildActivityJson, used by the ActivityJson adapter created in
     * setupActivityAdHandler.
     */
    static JSONObject access$6900(AdsEventHandler handler, Activity activity) {
        return handler.buildActivityJson(activity);
    }

    /**
     * The connector must be set before the sender is fetched through it. The tracker registrations
     * come before start(), so callbacks can reach this handler while start() is still running.
     */
    protected AdsEventHandler(DralatecConnector connector) {
        this.connector = connector;
        adEventSender = connector.getAgent().getAdEventSender();
        localEvents = new HashMap<>();
        adHandlers = new AdHandlerRegistry();
        ActivityLifecycleTracker.getInstance().addCallback(this);
        ActivityLifecycleTracker.getInstance().addCallback(adHandlers);
        VisibleViewTracker.getInstance().addListener(adHandlers);
        start();
    }

    /**
     * Writes the connector's network name, connector version and full SDK version into a new
     * object, then has the agent copy the caller's parameters into that same object. sendEvent
     * passes every ad event through here, and buildActivityJson writes the same three keys for
     * activities.
     */
    protected JSONObject buildEventPayload(JSONObject parameters) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringTable.networkNameKey, getConnector().getNetworkName());
            payload.put(StringTable.connectorVersionKey, getConnector().getConnectorVersion());
            payload.put(StringTable.sdkVersionKey, getConnector().getFullSdkVersion());
        } catch (JSONException e) {
            // A failed put is only logged. The method still goes on to copy the parameters and
            // returns whatever keys were already written.
            LogUtils.LogError(decodeString('\u74ce', 34, 17).intern(), decodeString('\0', 27, 51).intern() + e.getLocalizedMessage());
        }
        getAgent().copyJSONEntries(payload, parameters);
        return payload;
    }

    public DralatecConnector getConnector() {
        return connector;
    }

    public Context getContext() {
        return getConnector().getContext();
    }

    public IAgent getAgent() {
        return getConnector().getAgent();
    }

    /**
     * Expanders are added to the sender the agent returns now. The sender cached in the
     * constructor is not used here.
     */
    public void addEventExpander(JsonProcessor expander) {
        getAgent().getAdEventSender().addListener(expander);
    }

    @Deprecated
    public void setupActivityListener(JSONObject environment) {
        // The group read here is combined with each callback's event name to find a LocalEvent.
        // The bridge below is passed as the lifecycle listener with no script listener, so the
        // wrapper in setupActivityAdHandler runs it on the calling thread and runs an empty bridge
        // on the connector thread.
        String configValue = environment.optString(decodeString('\u559d', 14, 0).intern());
        // Each callback fires the LocalEvent registered for configValue and the callback's event name
        // (a hidden string, for which StringTable's name stands in).
        setupActivityAdHandler(environment, null, new WebViewBridge() {
            @Override
            public final void onEventFired(JSONObject attr, WebView obj, Activity obj1) {
                // The WebView is passed on as the View and the Activity as the data argument.
                access$7000(AdsEventHandler.this, configValue, StringTable.webViewFiredEvent, attr, obj, obj1);
            }

            @Override
            public final void onEventFiredWithArg(JSONObject attr, WebView obj, Object obj1, Activity obj2) {
                // In the with-argument variants the extra argument becomes the data argument and
                // the Activity becomes the extra one.
                access$7100(AdsEventHandler.this, configValue, StringTable.webViewFiredWithArgEvent, attr, obj, obj1, obj2);
            }

            @Override
            public final void onEventStarted(JSONObject attr, WebView webview, Activity activity) {
                access$7000(AdsEventHandler.this, configValue, StringTable.webViewStartedEvent, attr, webview, activity);
            }

            @Override
            public final void onEventEnded(JSONObject attr, WebView obj, Activity obj1) {
                access$7000(AdsEventHandler.this, configValue, StringTable.webViewEndedEvent, attr, obj, obj1);
            }

            @Override
            public final void onEventEndedWithArg(JSONObject attr, WebView obj, Object obj1, Activity obj2) {
                access$7100(AdsEventHandler.this, configValue, StringTable.webViewEndedWithArgEvent, attr, obj, obj1, obj2);
            }

            @Override
            public final void onEventPaused(JSONObject attr, WebView webview, Activity activity) {
                access$7000(AdsEventHandler.this, configValue, StringTable.webViewPausedEvent, attr, webview, activity);
            }

            @Override
            public final void onEventPausedWithArg(JSONObject attr, WebView obj, Object obj1, Activity obj2) {
                access$7100(AdsEventHandler.this, configValue, StringTable.webViewPausedWithArgEvent, attr, obj, obj1, obj2);
            }

            @Override
            public final void onEventStopped(JSONObject attr, WebView webview, Activity activity) {
                access$7000(AdsEventHandler.this, configValue, StringTable.webViewStoppedEvent, attr, webview, activity);
            }
        });
    }

    @Deprecated
    public void removeActivityListener(JSONObject environment) {
        // The environment is ignored, and every activity handler in the registry is cleared, not
        // only the one that was set up with this environment.
        clearActivityAdHandlers();
    }

    @Deprecated
    public void setupWindowViewListener(JSONObject environment) {
        String configValue = environment.optString(decodeString('\u559d', 14, 0).intern());
        // WebViewEventListener has no callback, so this listener fires no LocalEvent.
        setupWindowViewAdHandler(environment, null, new WebViewEventListener());
    }

    @Deprecated
    public void removeWindowViewListener(JSONObject environment) {
        // The environment is ignored, and every window-view handler is cleared.
        clearWindowViewAdHandlers();
    }

    @Deprecated
    public void setupViewListeners(JSONObject environment) {
        // Same as the two-argument form with no ViewAdsCallback.
        setupViewListeners(environment, null);
    }

    @Deprecated
    public void setupViewListeners(JSONObject environment, ViewAdsCallback viewAdsCallback) {
        // The handler below becomes the secondary listener, because the primary one is null.
        // buildViewListener therefore runs these LocalEvent lookups on the calling thread and runs
        // an empty handler on the connector thread.
        String configValue = environment.optString(decodeString('\u559d', 14, 0).intern());
        // Each callback fires the LocalEvent registered for configValue and the callback's event name
        // (a hidden string, for which StringTable's name stands in).
        setupViewAdsHandler(environment, null, new ViewAdHandler() {
            @Override
            public final void handleHide(JSONObject env, View v, Activity a) {
                access$7000(AdsEventHandler.this, configValue, StringTable.viewHideEvent, env, v, a);
            }

            @Override
            public final void handleShow(JSONObject env, View v, Activity a) {
                access$7000(AdsEventHandler.this, configValue, StringTable.viewShowEvent, env, v, a);
            }

            @Override
            public final void handleClick(JSONObject env, View v, Activity a) {
                access$7000(AdsEventHandler.this, configValue, StringTable.viewClickEvent, env, v, a);
            }

            @Override
            public final void handleInfo(JSONObject env, View v, Activity a) {
                access$7000(AdsEventHandler.this, configValue, StringTable.viewInfoEvent, env, v, a);
            }

            @Override
            public final void handleActivity(JSONObject env, View v, Activity a) {
                access$7000(AdsEventHandler.this, configValue, StringTable.viewActivityEvent, env, v, a);
            }

            @Override
            public final void handleTouch(JSONObject env, View v, Object k, Activity a) {
                // For touch, media and prepared events the extra object k becomes the data
                // argument and the Activity becomes the extra one.
                access$7100(AdsEventHandler.this, configValue, StringTable.viewTouchEvent, env, v, k, a);
            }

            @Override
            public final void handleMedia(JSONObject env, View v, Object k, Activity a) {
                access$7100(AdsEventHandler.this, configValue, StringTable.viewMediaEvent, env, v, k, a);
            }

            @Override
            public final void handlePrepared(JSONObject env, View v, Object k, Activity a) {
                access$7100(AdsEventHandler.this, configValue, StringTable.viewPreparedEvent, env, v, k, a);
            }
        }, viewAdsCallback);
    }

    @Deprecated
    public void removeViewListeners(JSONObject environment) {
        clearViewAdsHandlers();
    }

    public void setupFrameListener(FrameListener adsCallback) {
        // The frame listener is added to the agent and not stored in this handler. Remove it by
        // passing the same instance to removeFrameListener.
        getAgent().setupFrameListener(adsCallback);
    }

    public void removeFrameListener(FrameListener adsCallback) {
        getAgent().removeFrameListener(adsCallback);
    }

    public void setupActivityAdHandler(JSONObject environment, WebViewBridge scriptListener) {
        // With no lifecycle listener, only the script listener receives events, on the connector
        // thread.
        setupActivityAdHandler(environment, scriptListener, null);
    }

    public void setupActivityAdHandler(JSONObject environment, WebViewBridge scriptListener, WebViewBridge lifecycleListener) {
        // Null listeners are replaced by base WebViewBridge instances so the wrapper can call both
        // listeners without null checks.
        final WebViewBridge lifecycle = lifecycleListener != null ? lifecycleListener : new WebViewBridge();
        final WebViewBridge script = scriptListener != null ? scriptListener : new WebViewBridge();
        // The lifecycle listener is called directly, the script listener on the connector thread.
        adHandlers.addActivityAdHandler(environment, new WebViewBridge() {
            @Override
            public void onEventFired(final JSONObject attr, final Object obj, final Object obj1) {
                lifecycle.onEventFired(attr, obj, obj1);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        // attr, obj and obj1 are captured by the runnable, so the script listener
                        // sees the same objects even if it runs later.
                        script.onEventFired(attr, obj, obj1);
                    }
                });
            }

            @Override
            public void onEventFiredWithArg(final JSONObject attr, final Object obj, final Object obj1, final Object obj2) {
                lifecycle.onEventFiredWithArg(attr, obj, obj1, obj2);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        script.onEventFiredWithArg(attr, obj, obj1, obj2);
                    }
                });
            }

            @Override
            public void onEventStarted(final JSONObject attr, final Object obj, final Object obj1) {
                lifecycle.onEventStarted(attr, obj, obj1);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        script.onEventStarted(attr, obj, obj1);
                    }
                });
            }

            @Override
            public void onEventStartedWithArg(final JSONObject attr, final Object obj, final Object obj1, final Object obj2) {
                lifecycle.onEventStartedWithArg(attr, obj, obj1, obj2);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        script.onEventStartedWithArg(attr, obj, obj1, obj2);
                    }
                });
            }

            @Override
            public void onEventEnded(final JSONObject attr, final Object obj, final Object obj1) {
                lifecycle.onEventEnded(attr, obj, obj1);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        script.onEventEnded(attr, obj, obj1);
                    }
                });
            }

            @Override
            public void onEventPaused(final JSONObject attr, final Object obj, final Object obj1) {
                lifecycle.onEventPaused(attr, obj, obj1);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        script.onEventPaused(attr, obj, obj1);
                    }
                });
            }

            @Override
            public void onEventPausedWithArg(final JSONObject attr, final Object obj, final Object obj1, final Object obj2) {
                lifecycle.onEventPausedWithArg(attr, obj, obj1, obj2);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        script.onEventPausedWithArg(attr, obj, obj1, obj2);
                    }
                });
            }

            @Override
            public void onEventStopped(final JSONObject attr, final Object obj, final Object obj1) {
                lifecycle.onEventStopped(attr, obj, obj1);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        script.onEventStopped(attr, obj, obj1);
                    }
                });
            }
        }, new AdHandlerRegistry.ActivityJson() {
            @Override
            public JSONObject forActivity(Activity activity) {
                return access$6900(AdsEventHandler.this, activity);
            }
        });
    }

    public void clearActivityAdHandlers() {
        adHandlers.clearActivityAdHandlers();
    }

    public void setupWindowViewAdHandler(JSONObject environment, WebViewEventListener scriptListener) {
        setupWindowViewAdHandler(environment, scriptListener, null);
    }

    public void setupWindowViewAdHandler(JSONObject environment, WebViewEventListener scriptListener, WebViewEventListener activityListener) {
        // Unlike the activity and view setups, both listeners are handed straight to the registry,
        // with no switch to the connector thread. The activity listener goes before the script
        // listener in the argument order.
        adHandlers.addWindowViewAdHandler(environment,
                activityListener != null ? activityListener : new WebViewEventListener(),
                scriptListener != null ? scriptListener : new WebViewEventListener());
    }

    public void clearWindowViewAdHandlers() {
        adHandlers.clearWindowViewAdHandlers();
    }

    public void setupViewAdsHandler(JSONObject environment, ViewAdHandler primaryListener) {
        // The cast picks the overload that takes a secondary ViewAdHandler. A bare null would also
        // fit the overload that takes a ViewAdsCallback.
        setupViewAdsHandler(environment, primaryListener, (ViewAdHandler) null);
    }

    public void setupViewAdsHandler(JSONObject environment, ViewAdHandler primaryListener, ViewAdHandler secondaryListener) {
        adHandlers.addViewAdsHandler(environment, buildViewListener(primaryListener, secondaryListener));
    }

    public void setupViewAdsHandler(JSONObject environment, ViewAdHandler primaryListener, ViewAdsCallback viewAdsCallback) {
        // No secondary listener, so only the primary one gets events, on the connector thread.
        setupViewAdsHandler(environment, primaryListener, null, viewAdsCallback);
    }

    public void setupViewAdsHandler(JSONObject environment, ViewAdHandler primaryListener, ViewAdHandler secondaryListener, ViewAdsCallback viewAdsCallback) {
        // Same wrapping as the three-argument form, with the callback also handed to the registry.
        adHandlers.addViewAdsHandlerWithCallback(environment, buildViewListener(primaryListener, secondaryListener), viewAdsCallback);
    }

    public void clearViewAdsHandlers() {
        adHandlers.clearViewAdsHandlers();
    }

    public JSONObject getCurrentJson() {
        // Goes through copyJSONObject on every read, so changes the caller makes to the result are
        // not written back to currentJson.
        return getAgent().copyJSONObject(currentJson);
    }

    public void setCurrentJson(JSONObject currentJson) {
        this.currentJson = getAgent().copyJSONObject(currentJson, true);
    }

    public void sendEvent(String jsonString, JSONObject jsonPayload) {
        // Payload example: for parameters {"x":1}, the object holds the three connector keys plus
        // whatever the agent copies in from the parameters.
        JSONObject agentParameters = getAgent().copyJSONObject(buildEventPayload(jsonPayload));

        // jsonString must not be null, because equals is called on it. Names are compared in this
        // order and the first match wins. A name that matches none of them is dropped without
        // error.
        if (jsonString.equals(StringTable.resetSessionEvent)) {
            // A session reset only restarts the session start and sends no ad event.
            adEventSender.resetSessionStart();
        } else if (jsonString.equals(StringTable.adShownEvent)) {
            try {
                // Custom impression data is added only when the connector has a custom-data
                // provider. Without one, the event is sent unchanged.
                if (getConnector() != null && getConnector().getAdsCustomData() != null) {
                    // A payload with no ad type key gives fromInt the default -1.
                    Advertising.AdType adType = Advertising.AdType.fromInt(agentParameters.optInt(StringTable.adTypeKey, -1));
                    String adNetworkName = agentParameters.optString(StringTable.networkNameKey);
                    List<String> adFields = getConnector().getAdFields();

                    JSONObject customParameters = null;
                    // With a null or empty field list, the provider is not consulted at all.
                    if (adFields != null && !adFields.isEmpty()) {
                        JSONObject adProperties = new JSONObject();
                        for (String field : adFields) {
                            // Only fields present in the payload are copied. Example: for fields
                            // ["a","b"] and a payload holding only a=5, adProperties is {"a":5}.
                            Object property = agentParameters.opt(field);
                            if (property != null) {
                                adProperties.put(field, property);
                            }
                        }
                        customParameters = getConnector().getAdsCustomData().getImpressionCustomData(adNetworkName, adType, adProperties);

                        // The provider's result is attached only if it is non-null and has at
                        // least one key, so an empty object leaves the payload unchanged.
                        if ((customParameters != null) && (customParameters.length() > 0)) {
                            agentParameters.putOpt(decodeString('\0', 3, 14).intern(), customParameters);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON failure is logged as a warning. The shown event is still sent below,
                // without custom data.
                LogUtils.LogWarning(decodeString('\u74ce', 34, 17).intern(), e.getMessage());
            }

            // Reached whether or not custom data was added.
            adEventSender.onAdShown(agentParameters);
        } else if (jsonString.equals(StringTable.adRequestEvent)) {
            adEventSender.onAdRequested(agentParameters);
        } else if (jsonString.equals(StringTable.adOpenedEvent)) {
            adEventSender.onAdOpened(agentParameters);
        } else if (jsonString.equals(StringTable.adVisibleEvent)) {
            adEventSender.onAdVisible(agentParameters);
        } else if (jsonString.equals(StringTable.adRequestStartEvent)) {
            adEventSender.onAdRequest(agentParameters);
        } else if (jsonString.equals(StringTable.adDismissedEvent)) {
            adEventSender.onAdDismissed(agentParameters);
        } else if (jsonString.equals(StringTable.adRewardedEvent)) {
            adEventSender.onAdRewarded(agentParameters);
        } else if (jsonString.equals(StringTable.adCompletedEvent)) {
            adEventSender.onAdCompleted(agentParameters);
        } else if (jsonString.equals(StringTable.adRefreshedEvent)) {
            adEventSender.onAdRefreshed(agentParameters);
        } else if (jsonString.equals(StringTable.adTappedEvent)) {
            adEventSender.onAdTapped(agentParameters);
        } else if (jsonString.equals(StringTable.adClosedEvent)) {
            adEventSender.onAdClosed(agentParameters);
        } else if (jsonString.equals(StringTable.adClickedEvent)) {
            adEventSender.onAdClicked(agentParameters);
        } else if (jsonString.equals(StringTable.adLoadCompletedEvent)) {
            adEventSender.onAdLoadCompleted(agentParameters);
        } else if (jsonString.equals(StringTable.adLoadedEvent)) {
            adEventSender.onAdLoaded(agentParameters);
        } else if (jsonString.equals(StringTable.adErrorEvent)) {
            adEventSender.onAdError(agentParameters);
        } else if (jsonString.equals(StringTable.adPausedEvent)) {
            adEventSender.onAdPaused(agentParameters);
        } else if (jsonString.equals(StringTable.adStartedEvent)) {
            adEventSender.onAdStarted(agentParameters);
        } else if (jsonString.equals(StringTable.adStoppedEvent)) {
            adEventSender.onAdStopped(agentParameters);
        } else if (jsonString.equals(StringTable.adResumedEvent)) {
            adEventSender.onAdResumed(agentParameters);
        } else if (jsonString.equals(StringTable.adFinishedEvent)) {
            adEventSender.onAdFinished(agentParameters);
        } else if (jsonString.equals(StringTable.adSkippedEvent)) {
            adEventSender.onAdSkipped(agentParameters);
        } else if (jsonString.equals(StringTable.adBufferedEvent)) {
            adEventSender.onAdBuffered(agentParameters);
        } else if (jsonString.equals(StringTable.adMutedEvent)) {
            adEventSender.onAdMuted(agentParameters);
        } else if (jsonString.equals(StringTable.adUnmutedEvent)) {
            adEventSender.onAdUnmuted(agentParameters);
        } else if (jsonString.equals(StringTable.adPreparedEvent)) {
            adEventSender.onAdPrepared(agentParameters);
        } else if (jsonString.equals(StringTable.adReadyEvent)) {
            adEventSender.onAdReady(agentParameters);
        } else if (jsonString.equals(StringTable.adExpiredEvent)) {
            adEventSender.onAdExpired(agentParameters);
        } else if (jsonString.equals(StringTable.adRetryEvent)) {
            adEventSender.onAdRetry(agentParameters);
        } else if (jsonString.equals(StringTable.adFallbackEvent)) {
            adEventSender.onAdFallback(agentParameters);
        }
    }

    /**
     * The listener is wrapped so it runs through runOnConnectorThread, no matter which thread
     * fires the event.
     */
    public void registerForEvent(String eventName, LocalEvent listener) {
        // The listener runs on the connector thread.
        registerForEventOnMainThread(eventName, new LocalEvent() {
            @Override
            public void onEvent(final JSONObject data, final Object... args) {
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        listener.onEvent(data, args);
                    }
                });
            }
        });
    }

    public synchronized void registerForEventOnMainThread(String eventName, LocalEvent listener) {
        // A second registration under the same name replaces the first, so each name has at most
        // one listener.
        localEvents.put(eventName, listener);
    }

    public synchronized void unregisterFromAllEvents() {
        // After this, lifecycle callbacks and view or WebView events find no LocalEvent. Handlers
        // already stored in the registry are not cleared here; the registry is only detached from
        // the trackers.
        localEvents.clear();
        ActivityLifecycleTracker.getInstance().removeCallback(this);
        ActivityLifecycleTracker.getInstance().removeCallback(adHandlers);
        VisibleViewTracker.getInstance().removeListener(adHandlers);
    }

    public void onCallbackReceived(CallbackMessage message) {
        onCallbackReceived(message, false);
    }

    /**
     * When isOnMainThread is true, the message is first posted to the main thread and then, from
     * there, posted to the connector thread. So it always reaches the connector handler's queue,
     * never running inline.
     */
    public void onCallbackReceived(final CallbackMessage message, boolean isOnMainThread) {
        try {
            if (isOnMainThread) {
                postOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        postOnConnectorThread(message);
                    }
                });
            } else {
                postOnConnectorThread(message);
            }
        } catch (Throwable e) {
            // failures while posting the callback are ignored
        }
    }

    public void runOnMainThread(SafeRunnable runnable) {
        TaskRunner.runOnMainThread(runnable);
    }

    public void postOnMainThread(SafeRunnable runnable) {
        TaskRunner.postOnMainThread(runnable);
    }

    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable runnable, long deplayMillis) {
        // Behaves the same as postDelayedOnMainThread.
        TaskRunner.postDelayedOnMainThread(runnable, deplayMillis);
    }

    public void postDelayedOnMainThread(SafeRunnable runnable, long delayMillis) {
        TaskRunner.postDelayedOnMainThread(runnable, delayMillis);
    }

    public void runOnConnectorThread(SafeRunnable runnable) {
        // Compares the current thread's looper with the connector handler's looper. If they
        // differ, the runnable is queued; if they match, it runs at once, before this method
        // returns.
        if (Looper.myLooper() != getAgent().getConnectorHandler().getLooper()) {
            postOnConnectorThread(runnable);
        } else {
            runnable.run();
        }
    }

    public void postOnConnectorThread(SafeRunnable runnable) {
        // Always queues the runnable, even when called on the connector thread, unlike
        // runOnConnectorThread.
        getAgent().getConnectorHandler().post(runnable);
    }

    public void postDelayedOnConnectorThread(SafeRunnable runnable, long delayMillis) {
        getAgent().getConnectorHandler().postDelayed(runnable, delayMillis);
    }

    public String getWebViewJs() {
        return getConnector().getWebViewScript();
    }

    public JSONObject getRemoteConfig() {
        return getConnector().getRemoteConfig();
    }

    public JSONObject getConfigRegexJson() {
        // An empty object is returned only when the key is absent. If the key holds something
        // other than an object, optJSONObject gives null.
        if (getRemoteConfig().has(StringTable.regexConfigKey)) {
            return getRemoteConfig().optJSONObject(StringTable.regexConfigKey);
        } else {
            return new JSONObject();
        }
    }

    public JSONArray getConfigRegexArray(String key) {
        // Each call to getConfigRegexJson reads the remote config again. A key that is absent
        // gives an empty array, and a key holding a non-array gives null.
        if (getConfigRegexJson().has(key)) {
            return getConfigRegexJson().optJSONArray(key);
        } else {
            return new JSONArray();
        }
    }

    public JSONObject getConfigQueryParamsJson() {
        // Same rules as getConfigRegexJson, for the query-parameter section.
        if (getRemoteConfig().has(StringTable.queryParamsConfigKey)) {
            return getRemoteConfig().optJSONObject(StringTable.queryParamsConfigKey);
        } else {
            return new JSONObject();
        }
    }

    public JSONArray getConfigQueryParamArray(String key) {
        if (getConfigQueryParamsJson().has(key)) {
            return getConfigQueryParamsJson().optJSONArray(key);
        } else {
            return new JSONArray();
        }
    }

    public JSONObject getConfigKeysJson() {
        // Same rules as getConfigRegexJson, for the keys section.
        if (getRemoteConfig().has(StringTable.keysConfigKey)) {
            return getRemoteConfig().optJSONObject(StringTable.keysConfigKey);
        } else {
            return new JSONObject();
        }
    }

    public JSONArray getConfigKeyArray(String key) {
        if (getConfigKeysJson().has(key)) {
            return getConfigKeysJson().optJSONArray(key);
        } else {
            return new JSONArray();
        }
    }

    public String getFirstValueForArrayKey(JSONObject source, String key) {
        // The keys section supplies the candidate keys. For a config {"id":["adId","id"]}, the
        // agent picks a key from ["adId","id"] in source, and that key's string value is returned.
        return source.optString(getAgent().getFirstKey(source, getConfigKeyArray(key)));
    }

    public String getFirstMatchForRegexArrayKey(String source, String key) {
        // The candidate patterns come from the regex section, and an absent key gives an empty
        // pattern array.
        return getAgent().getFirstRegexMatch(source, getConfigRegexArray(key));
    }

    public boolean matchesOneFromRegexJson(String source, String key) {
        // Unlike the helpers above, this passes optJSONArray's result directly, so an absent key
        // gives matchesOne null rather than an empty array.
        return getAgent().matchesOne(source, getConfigRegexJson().optJSONArray(key));
    }

    public String getFirstQueryParamForArrayKey(String source, String key) {
        // The candidate parameter names come from the query-parameter section, and an absent key
        // gives an empty array.
        return getAgent().getFirstQueryParam(source, getConfigQueryParamArray(key));
    }

    public void replaceOnClickListener(final View targetView, final View.OnClickListener listener) {
        // Done through TaskRunner.runOnMainThread. A View has a single click listener, so this
        // replaces whatever listener was set before.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                targetView.setOnClickListener(listener);
            }
        });
    }

    public void replaceOnTouchListener(final View targetView, final View.OnTouchListener listener) {
        // A View has a single touch listener, so the new one replaces the old.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                targetView.setOnTouchListener(listener);
            }
        });
    }

    @Deprecated
    public void replaceOnMediaCompletionListener(final View targetView, final MediaPlayer.OnCompletionListener listener) {
        // targetView must be a VideoView. Otherwise the cast fails inside the runnable, on the
        // main thread.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                ((VideoView) targetView).setOnCompletionListener(listener);
            }
        });
    }

    public void replaceOnMediaCompletionListener(final MediaPlayer mediaPlayer, final MediaPlayer.OnCompletionListener listener) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                mediaPlayer.setOnCompletionListener(listener);
            }
        });
    }

    @Deprecated
    public void replaceOnMediaPreparedListener(final View targetView, final MediaPlayer.OnPreparedListener listener) {
        // Same cast requirement as the deprecated completion-listener method.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                ((VideoView) targetView).setOnPreparedListener(listener);
            }
        });
    }

    public void replaceOnMediaPreparedListener(final MediaPlayer mediaPlayer, final MediaPlayer.OnPreparedListener listener) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                mediaPlayer.setOnPreparedListener(listener);
            }
        });
    }

    public void replaceOnMediaInfoListener(final MediaPlayer mediaPlayer, final MediaPlayer.OnInfoListener listener) {
        // Sets the MediaPlayer's info listener through the same main-thread runner as the other
        // replace methods.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                mediaPlayer.setOnInfoListener(listener);
            }
        });
    }

    public MediaPlayer getMediaPlayer(VideoView videoView) {
        return getAgent().getMediaPlayer(videoView);
    }

    public <T> T getObject(Class wantedType, Signature signature) {
        // The (Object) cast matters: with a bare null, the overload taking (Class, Object,
        // Signature) would also fit, since signature can be the source and null can be the
        // Signature.
        return (T) getObject(wantedType, signature, (Object) null);
    }

    public <T> T getObject(Class wantedType, Signature signature, T defaultObject) {
        // No source object is given for the lookup.
        return getObject(wantedType, null, signature, defaultObject);
    }

    public <T> T getObject(Class wantedType, Object source, Signature signature) {
        return getObject(wantedType, source, signature, null);
    }

    public <T> T getObject(Class wantedType, Object source, Signature signature, T defaultObject) {
        try {
            // Any Exception from the agent is reported as an integration error, with the
            // signature's target class and the wanted type in the message, and then defaultObject
            // is returned. Errors that are not Exceptions still propagate.
            return getAgent().getObject(wantedType, source, signature, defaultObject);
        } catch (Exception e) {
            getAgent().sendErrorForIntegration(
                    decodeString('\u74ce', 34, 17).intern(),
                    decodeString('\0', 14, 78).intern() + signature.getTargetClass() + decodeString('\0', 11, 92).intern() + wantedType + decodeString('\udbed', 6, 103).intern(),
                    getConnector().getIntegrationName(),
                    e);
            return defaultObject;
        }
    }

    // The secondary listener is called directly, the primary one is handed on to the connector thread.
    private ViewAdHandler buildViewListener(ViewAdHandler primaryListener, ViewAdHandler secondaryListener) {
        // A null listener becomes a base ViewAdHandler, so the wrapper can call both without null
        // checks.
        final ViewAdHandler outerPrimaryListener = primaryListener != null ? primaryListener : new ViewAdHandler();
        final ViewAdHandler outerSecondaryListener = secondaryListener != null ? secondaryListener : new ViewAdHandler();

        // The on* callbacks take untyped arguments, cast them to View and Activity, and forward
        // them to the matching handle* method. An argument of another type throws
        // ClassCastException here.
        return new ViewAdHandler() {
            @Override
            public final void onPrepared(JSONObject environment, Object v, Object k, Object a) {
                handlePrepared(environment, (View) v, k, (Activity) a);
            }

            @Override
            public final void onInfo(JSONObject environment, Object v, Object a) {
                handleInfo(environment, (View) v, (Activity) a);
            }

            @Override
            public final void onTouch(JSONObject environment, Object v, Object k, Object a) {
                handleTouch(environment, (View) v, k, (Activity) a);
            }

            @Override
            public final void onShow(JSONObject environment, Object v, Object a) {
                handleShow(environment, (View) v, (Activity) a);
            }

            @Override
            public final void onActivity(JSONObject environment, Object v, Object a) {
                handleActivity(environment, (View) v, (Activity) a);
            }

            @Override
            public final void onMedia(JSONObject environment, Object v, Object k, Object a) {
                handleMedia(environment, (View) v, k, (Activity) a);
            }

            @Override
            public final void onHide(JSONObject environment, Object v, Object a) {
                handleHide(environment, (View) v, (Activity) a);
            }

            @Override
            public final void handleHide(JSONObject environment, View v, Activity a) {
                // The secondary listener runs first, on the reporting thread. The primary listener
                // then goes through runOnConnectorThread, so it runs at once only when the event
                // arrives on the connector thread.
                outerSecondaryListener.handleHide(environment, v, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handleHide(environment, v, a);
                    }
                });
            }

            @Override
            public final void handleShow(JSONObject environment, View v, Activity a) {
                outerSecondaryListener.handleShow(environment, v, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handleShow(environment, v, a);
                    }
                });
            }

            @Override
            public final void handleTouch(JSONObject environment, View v, Object k, Activity a) {
                outerSecondaryListener.handleTouch(environment, v, k, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handleTouch(environment, v, k, a);
                    }
                });
            }

            @Override
            public final void handleMedia(JSONObject environment, View v, Object k, Activity a) {
                outerSecondaryListener.handleMedia(environment, v, k, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handleMedia(environment, v, k, a);
                    }
                });
            }

            @Override
            public final void handleClick(JSONObject environment, View v, Activity a) {
                outerSecondaryListener.handleClick(environment, v, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handleClick(environment, v, a);
                    }
                });
            }

            @Override
            public final void handleInfo(JSONObject environment, View v, Activity a) {
                outerSecondaryListener.handleInfo(environment, v, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handleInfo(environment, v, a);
                    }
                });
            }

            @Override
            public final void handlePrepared(JSONObject environment, View v, Object k, Activity a) {
                outerSecondaryListener.handlePrepared(environment, v, k, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handlePrepared(environment, v, k, a);
                    }
                });
            }

            @Override
            public final void handleActivity(JSONObject environment, View v, Activity a) {
                outerSecondaryListener.handleActivity(environment, v, a);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        outerPrimaryListener.handleActivity(environment, v, a);
                    }
                });
            }
        };
    }

    private void dispatchLifecycleEvent(String action, Activity activity, Bundle savedInstanceState) {
        // Only a listener registered under exactly this event name fires. If there is none, the
        // callback is ignored.
        LocalEvent event = localEvents.get(action);
        if (event != null) {
            // Each event gets a fresh empty JSON object. The Bundle is non-null only for the
            // created and save-instance-state callbacks.
            event.onEvent(new JSONObject(), activity, savedInstanceState);
        }
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        dispatchLifecycleEvent(StringTable.appSentToBackgroundEvent, activity, null);
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        dispatchLifecycleEvent(StringTable.appReturnedToForegroundEvent, activity, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The saved-state Bundle is passed through so the listener can read it.
        dispatchLifecycleEvent(StringTable.activityCreatedEvent, activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchLifecycleEvent(StringTable.activityStartedEvent, activity, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchLifecycleEvent(StringTable.activityResumedEvent, activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchLifecycleEvent(StringTable.activityPausedEvent, activity, null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchLifecycleEvent(StringTable.activityStoppedEvent, activity, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The Bundle passed here is the outState the activity is about to save.
        dispatchLifecycleEvent(StringTable.activitySaveInstanceStateEvent, activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchLifecycleEvent(StringTable.activityDestroyedEvent, activity, null);
    }

    final JSONObject buildActivityJson(Activity activity) {
        // Uses the same three connector keys as buildEventPayload, plus the activity's fully
        // qualified class name. An activity of class com.example.MainActivity is stored as that
        // string.
        JSONObject activityJson = new JSONObject();

        try {
            activityJson.put(StringTable.networkNameKey, getConnector().getNetworkName());
            activityJson.put(StringTable.connectorVersionKey, getConnector().getConnectorVersion());
            activityJson.put(StringTable.sdkVersionKey, getConnector().getFullSdkVersion());
            activityJson.put(decodeString('\u99e9', 7, 110).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            // A failed put is only logged, and the object is returned with whatever keys were
            // already written.
            LogUtils.LogError(decodeString('\u74ce', 34, 17).intern(), decodeString('\uedca', 30, 125).intern());
        }

        return activityJson;
    }

    // Looks up the local event registered for the combined key and fires it with a view.
    static void access$7000(AdsEventHandler handler, String eventGroup, String eventName, JSONObject environment, View view, Object data) {
        // The lookup key is the group, a separator, then the event name, so a listener fires only
        // if it was registered under exactly that combined key.
        LocalEvent event = handler.localEvents.get(eventGroup + decodeString('\u9c4b', 1, 109).intern() + eventName);
        if (event != null) {
            // Every caller in this class passes the Activity as data.
            event.onEvent(environment, view, data);
        }
    }

    static void access$7100(AdsEventHandler handler, String eventGroup, String eventName, JSONObject environment, View view, Object data, Object extra) {
        // Callers pass the callback's extra argument as data and the Activity as extra.
        LocalEvent event = handler.localEvents.get(eventGroup + decodeString('\u9c4b', 1, 109).intern() + eventName);
        if (event != null) {
            event.onEvent(environment, view, data, extra);
        }
    }

    private static char[] decodeTable = {};
    private static long decodeKey = -9189988996649097377L;

    // Decodes an obfuscated string from the table, starting at the given offset.
    static String decodeString(char key, int length, int offset) {
        // Reads length entries starting at offset, so offset + length must not exceed the table's
        // size.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the table entry XORed with i times decodeKey and with key. The long
            // result is cut to its low 16 bits by the char cast.
            chars[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

}
