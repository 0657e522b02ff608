package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * ErrorHook is a wrapper for OnErrorListener.
 * It reports every call to the listener you give it and then passes the call on
 * to the original OnErrorListener, if there is one, whose result it returns.
 */
public final class ErrorHook extends ValueHolder<MediaPlayer.OnErrorListener> implements MediaPlayer.OnErrorListener {

    private Listener callback;

    public ErrorHook(MediaPlayer.OnErrorListener listener, Listener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            callback.onError(this, mp, what, extra);
        } catch (Throwable thr) {
            TraceLogger.logError(ErrorHook.class.getSimpleName(), String.valueOf(thr), thr, false);
        }
        return getValue() != null && getValue().onError(mp, what, extra);
    }

    public interface Listener {
        public boolean onError(ErrorHook hook, MediaPlayer mp, int what, int extra);
    }
}
