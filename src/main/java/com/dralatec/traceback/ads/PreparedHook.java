package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * PreparedHook is a wrapper for OnPreparedListener.
 * It reports every call to the listener you give it and then passes the call on
 * to the original OnPreparedListener, if there is one.
 */
public final class PreparedHook extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    private Listener callback;

    public PreparedHook(MediaPlayer.OnPreparedListener listener, Listener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            callback.onPrepared(this, mp);
        } catch (Throwable thr) {
            TraceLogger.logError(PreparedHook.class.getSimpleName(), String.valueOf(thr), thr, false);
        }
        if (getValue() != null) {
            getValue().onPrepared(mp);
        }
    }

    public interface Listener {
        public void onPrepared(PreparedHook hook, MediaPlayer mp);
    }
}
