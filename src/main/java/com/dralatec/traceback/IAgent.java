package com.dralatec.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.VideoView;

import com.dralatec.traceback.ads.AdEventSender;
import com.dralatec.traceback.ads.CompletionHook;
import com.dralatec.traceback.ads.ErrorHook;
import com.dralatec.traceback.ads.FrameListener;
import com.dralatec.traceback.ads.LabelSpec;
import com.dralatec.traceback.ads.PreparedHook;
import com.dralatec.traceback.ads.Signature;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The agent that adapters and connectors run against: JSON and reflection helpers, the media and
 * frame hooks, the connector thread, the ad event sender and the remote resources.
 */
public interface IAgent {

    JSONObject copyJSONObject(JSONObject source);

    JSONObject copyJSONObject(JSONObject source, boolean stripped);

    void copyJSONEntries(JSONObject target, JSONObject source);

    String getFirstKey(JSONObject source, JSONArray keys);

    boolean matchesOne(String source, JSONArray patterns);

    String getFirstRegexMatch(String source, JSONArray patterns);

    String getFirstQueryParam(String source, JSONArray names);

    String getFirstString(Class owner, String regex);

    Field getFirstFieldOfType(Class owner, Class fieldType);

    Field getFirstFieldOfType(Class owner, Class fieldType, int modifiers, int index);

    Signature.Builder createFieldDefBuilder();

    List<Field> getFields(Class owner, Signature signature);

    <T> T getObject(Class wantedType, Object source, Signature signature, T defaultObject);

    MediaPlayer getMediaPlayer(VideoView videoView);

    void setCompletionListener(MediaPlayer mediaPlayer, CompletionHook.Listener listener);

    void setErrorListener(MediaPlayer mediaPlayer, ErrorHook.Listener listener);

    void setPreparedListener(MediaPlayer mediaPlayer, PreparedHook.Listener listener);

    void setupFrameListener(FrameListener listener);

    void removeFrameListener(FrameListener listener);

    Activity getCurrentActivity();

    JSONObject getLastTouch();

    long currentTimeInMilis();

    Handler getConnectorHandler();

    AdEventSender getAdEventSender();

    JSONObject getCommonConfig();

    /** Returns the cached script now; a fresh copy comes later through the callback. */
    String getWebViewJs(String fragment, String fallback, LabelSpec callback);

    /** Returns the cached config now; a fresh copy comes later through the callback. */
    String getConfig(String fragment, String fallback, LabelSpec callback);

    /** Sends a named event on the agent's event path. */
    void logEvent(String name, JSONObject data);

    void sendErrorForIntegration(String logTag, String info, String tag, Throwable throwable);

    void sendErrorForIntegration(String logTag, String info, String tag, Throwable throwable, JSONObject extra);
}
