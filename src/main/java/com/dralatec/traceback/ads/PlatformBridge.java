/*
 * Declares the operations for attaching click, touch, info, error, completion and seek callbacks
 * to views and MediaPlayer instances, building an overlay view for an Activity, creating a typed
 * field adapter from an object and a query, and formatting a label from a rule and a spec.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface PlatformBridge {
    void attachClickListener(View target, ClickHook.Listener clickCallback);

    void setPlaybackListener(MediaPlayer mediaPlayer, InfoListenerWrapper.InfoCallback infoCallback);

    void setErrorListener(MediaPlayer mediaPlayer, PreparedHook.Listener errorCallback);

    View createOverlay(Activity activity);

    void setCompletionListener(MediaPlayer mediaPlayer, CompletionHook.Listener completionCallback);

    void setSeekListener(MediaPlayer mediaPlayer, SeekHook.Listener seekCallback);

    <T> FieldAccessor<T> createAdapter(Object sourceObject, MethodQuery fieldResolver);

    String formatLabel(CompositeKey.IdentifierPair labelRule, LabelSpec labelValue);

    void setTouchListener(View target, TouchHook.Listener touchCallback);
}
