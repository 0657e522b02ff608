package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface PlatformBridge {
    void attachClickListener(View target, ClickListenerWrapper.ClickCallback clickCallback);

    void setPlaybackListener(MediaPlayer mediaPlayer, InfoListenerWrapper.InfoCallback infoCallback);

    void setErrorListener(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedCallback errorCallback);

    View createOverlay(Activity activity);

    void setCompletionListener(MediaPlayer mediaPlayer, CompletionListenerWrapper.CompletionCallback completionCallback);

    void setSeekListener(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekCallback seekCallback);

    <T> FieldAccessor<T> createAdapter(Object sourceObject, MethodQuery fieldResolver);

    String formatLabel(LabelRules.IdentifierPair labelRule, LabelSpec labelValue);

    void setTouchListener(View target, TouchListenerWrapper.TouchCallback touchCallback);
}
