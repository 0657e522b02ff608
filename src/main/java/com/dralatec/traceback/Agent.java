/*
 * Agent keeps a little state of its own and hands almost every IAgent call to a static helper or
 * singleton: JSON work goes to JsonUtils, URL and regex work to UrlHelper, field lookups to
 * FieldFinder and a cached reflection store, media hooks to MediaListeners, and frame, activity
 * and touch state to their trackers. The connector thread starts in the constructor. The report
 * sender and resource loader are set only by startResources, and the ad event sender only by
 * startEventSender. Until startResources has run, logEvent drops events and getWebViewJs and
 * getConfig cannot reach a loader.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.VideoView;

import com.dralatec.traceback.ads.ActivityLifecycleTracker;
import com.dralatec.traceback.ads.AdEventSender;
import com.dralatec.traceback.ads.AdTimingConfig;
import com.dralatec.traceback.ads.CacheHolder;
import com.dralatec.traceback.ads.CompositeKey;
import com.dralatec.traceback.ads.CompletionHook;
import com.dralatec.traceback.ads.ConfigManager;
import com.dralatec.traceback.ads.ErrorHook;
import com.dralatec.traceback.ads.EventDispatcher;
import com.dralatec.traceback.ads.FieldFinder;
import com.dralatec.traceback.ads.FrameListener;
import com.dralatec.traceback.ads.FrameTicker;
import com.dralatec.traceback.ads.JsonUtils;
import com.dralatec.traceback.ads.KeyProvider;
import com.dralatec.traceback.ads.LabelSpec;
import com.dralatec.traceback.ads.MediaListeners;
import com.dralatec.traceback.ads.PreparedHook;
import com.dralatec.traceback.ads.ReportSender;
import com.dralatec.traceback.ads.ResourceLoader;
import com.dralatec.traceback.ads.Signature;
import com.dralatec.traceback.ads.StringTable;
import com.dralatec.traceback.ads.TouchTracker;
import com.dralatec.traceback.ads.TraceLogger;
import com.dralatec.traceback.ads.UrlHelper;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The agent: each call hands on to the part of the library that does that work. It owns the
 * connector thread and the ad event sender.
 */
public final class Agent implements IAgent, EventDispatcher {
    /**
     * Holds the reflection cache that every field lookup below goes through, so repeated searches
     * on the same class reuse earlier results.
     */
    private final CacheHolder caches = new CacheHolder();
    private final HandlerThread connectorThread = new HandlerThread("traceback-connector");
    /**
     * Posts to the connector thread's looper; connectors get it through getConnectorHandler.
     */
    private final Handler connectorHandler;
    private final KeyProvider keyProvider;
    /**
     * Stays null until startResources runs; logEvent checks for this.
     */
    private ReportSender reportSender;
    /**
     * Null until startEventSender runs, and getAdEventSender hands back whatever is here.
     */
    private AdEventSender adEventSender;
    private ResourceLoader resourceLoader;

    Agent(KeyProvider keyProvider) {
        this.keyProvider = keyProvider;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive and otherwise waits until the looper is ready.
        connectorThread.start();
        connectorHandler = new Handler(connectorThread.getLooper());
    }

    /** Creates the ad event sender over the agent's event dispatcher, on the connector thread. */
    AdEventSender startEventSender(Context context) {
        // Each call builds a new sender and replaces the one held before; the sender posts on the
        // connector thread and dispatches through this agent.
        adEventSender = new AdEventSender(context, connectorHandler, this);
        return adEventSender;
    }

    /** Creates the loader of remote scripts and configs over the given sender. */
    void startResources(Context context, ReportSender sender) {
        reportSender = sender;
        // The key prefix is read once here, so a prefix that ConfigManager takes later does not
        // reach this loader.
        resourceLoader = new ResourceLoader(context, sender, ConfigManager.getInstance().getKeyPrefix());
        // Registered so that config changes reach the loader after it is built.
        ConfigManager.getInstance().addListener(resourceLoader);
    }

    /** Sends the event to the endpoint that the host's KeyProvider gives for its name. */
    @Override
    public void logEvent(String name, JSONObject data) {
        // Before startResources the event is dropped without any log.
        if (reportSender != null) {
            // The event name is mapped to an endpoint key by the host's KeyProvider; the third
            // argument is always null from here.
            reportSender.send(keyProvider.getKey(name), data, null);
        }
    }

    @Override
    public void recordEvent(String key, JSONObject data, JSONObject geoData) {
        // The key is used twice: once inside the built event JSON and once as the name that
        // logEvent maps through KeyProvider. For recordEvent("click", data, geo), the event JSON
        // for "click" is merged with geo, then sent to keyProvider.getKey("click").
        logEvent(key, JsonUtils.merge(EventDispatcher.buildEventJson(key, null, null, null, data), geoData));
    }

    @Override
    public JSONObject copyJSONObject(JSONObject source) {
        return JsonUtils.sanitizedCopy(source);
    }

    @Override
    public JSONObject copyJSONObject(JSONObject source, boolean stripped) {
        return JsonUtils.copyStripped(source, stripped);
    }

    @Override
    public void copyJSONEntries(JSONObject target, JSONObject source) {
        JsonUtils.merge(target, source);
    }

    @Override
    public String getFirstKey(JSONObject source, JSONArray keys) {
        return JsonUtils.firstExistingKey(source, keys);
    }

    @Override
    public boolean matchesOne(String source, JSONArray patterns) {
        return JsonUtils.matchesAny(source, patterns);
    }

    @Override
    public String getFirstRegexMatch(String source, JSONArray patterns) {
        return UrlHelper.getFirstMatch(source, patterns);
    }

    @Override
    public String getFirstQueryParam(String source, JSONArray names) {
        return UrlHelper.getFirstValidMatch(source, names);
    }

    @Override
    public String getFirstString(Class owner, String regex) {
        return FieldFinder.findStringField(owner, regex);
    }

    @Override
    public Field getFirstFieldOfType(Class owner, Class fieldType) {
        // The filter names only the field type, so the first field of that type the cache finds is
        // returned, or null.
        return caches.getInfoCache().findFieldByFilter(owner, FieldFinder.newFilterBuilder().target(fieldType).build());
    }

    @Override
    public Field getFirstFieldOfType(Class owner, Class fieldType, int modifiers, int index) {
        // Only the type, modifiers and index come from the caller; the other lookup parameters are
        // fixed at false or 0.
        return caches.getInfoCache().findFieldByParams(owner, fieldType, modifiers, false, 0, index, false, 0);
    }

    @Override
    public Signature.Builder createFieldDefBuilder() {
        return FieldFinder.newFilterBuilder();
    }

    @Override
    public List<Field> getFields(Class owner, Signature signature) {
        return caches.getInfoCache().listFieldsByFilter(owner, signature);
    }

    @Override
    public <T> T getObject(Class wantedType, Object source, Signature signature, T defaultObject) {
        // A null source, a missing field, a value of the wrong type or a failed read all give
        // defaultObject, so callers never see an exception from here.
        if (source == null) {
            return defaultObject;
        }
        // The field is searched on the source's runtime class, not on wantedType.
        Field field = caches.getInfoCache().findFieldByFilter(source.getClass(), signature);
        if (field == null) {
            return defaultObject;
        }
        try {
            // Needed to read private fields of SDK classes.
            field.setAccessible(true);
            Object value = field.get(source);
            // isInstance is false for a null value, so a null field value also gives
            // defaultObject. With wantedType String and an Integer in the field, the default comes
            // back.
            return wantedType.isInstance(value) ? (T) value : defaultObject;
        } catch (IllegalAccessException e) {
            return defaultObject;
        }
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView videoView) {
        return MediaListeners.getMediaPlayer(videoView);
    }

    @Override
    public void setCompletionListener(MediaPlayer mediaPlayer, CompletionHook.Listener listener) {
        MediaListeners.setOnCompletionListener(mediaPlayer, listener);
    }

    @Override
    public void setErrorListener(MediaPlayer mediaPlayer, ErrorHook.Listener listener) {
        // The app's own error listener is read from MediaPlayer's field of its type and called after the hook.
        Field field = caches.getInfoCache().findFieldByParams(MediaPlayer.class, MediaPlayer.OnErrorListener.class, 0, true, 0, 16, false, 0);
        // With no such field on MediaPlayer, no hook is installed and the listener is never
        // called.
        if (field == null) {
            return;
        }
        try {
            // The ErrorHook wraps the listener read from the field, which may be null when the app
            // set none, together with the library's listener.
            mediaPlayer.setOnErrorListener(new ErrorHook((MediaPlayer.OnErrorListener) field.get(mediaPlayer), listener));
        } catch (IllegalAccessException e) {
            // The error is logged and no hook is installed.
            TraceLogger.logError(Agent.class.getSimpleName(), String.valueOf(e), e, false);
        }
    }

    @Override
    public void setPreparedListener(MediaPlayer mediaPlayer, PreparedHook.Listener listener) {
        MediaListeners.setOnPreparedListener(mediaPlayer, listener);
    }

    @Override
    public void setupFrameListener(FrameListener listener) {
        FrameTicker.getInstance().addListener(listener);
    }

    @Override
    public void removeFrameListener(FrameListener listener) {
        FrameTicker.getInstance().removeListener(listener);
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityLifecycleTracker.getInstance().getCurrentActivity();
    }

    @Override
    public JSONObject getLastTouch() {
        // Null until TouchTracker has recorded a touch.
        AdTimingConfig touch = TouchTracker.getInstance().getLastTouch();
        if (touch == null) {
            return null;
        }
        try {
            // getMinSize, getMaxSize, getStartTime and getEndTime fill the four StringTable keys
            // in that order.
            return new JSONObject().put(StringTable.touchXKey, touch.getMinSize()).put(StringTable.touchYKey, touch.getMaxSize())
                    .put(StringTable.touchTimeKey, touch.getStartTime()).put(StringTable.touchElapsedKey, touch.getEndTime());
        } catch (Exception e) {
            // Any failure while building the JSON gives null, the same as no touch.
            return null;
        }
    }

    @Override
    public long currentTimeInMilis() {
        return UrlHelper.getTimeMillis();
    }

    @Override
    public Handler getConnectorHandler() {
        return connectorHandler;
    }

    @Override
    public AdEventSender getAdEventSender() {
        return adEventSender;
    }

    @Override
    public JSONObject getCommonConfig() {
        return ConfigManager.getInstance().toJson();
    }

    @Override
    public String getWebViewJs(String fragment, String fallback, LabelSpec callback) {
        // getConfig builds the same identifier pair and calls the same loader, so the two methods
        // differ only in name. The loader must exist, so startResources has to have run first.
        return resourceLoader.loadResource(new CompositeKey.IdentifierPair(fragment, fallback), callback);
    }

    @Override
    public String getConfig(String fragment, String fallback, LabelSpec callback) {
        return resourceLoader.loadResource(new CompositeKey.IdentifierPair(fragment, fallback), callback);
    }

    @Override
    public void sendErrorForIntegration(String logTag, String info, String tag, Throwable throwable) {
        // Same as the five-argument form with no extra JSON.
        sendErrorForIntegration(logTag, info, tag, throwable, null);
    }

    @Override
    public void sendErrorForIntegration(String logTag, String info, String tag, Throwable throwable, JSONObject extra) {
        TraceLogger.logWithJson(logTag, info, tag, throwable, extra);
    }
}
