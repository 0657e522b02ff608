package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * TouchHook is a wrapper for OnTouchListener.
 * It reports every call to the listener you give it and then passes the call on
 * to the original OnTouchListener, if there is one, whose result it returns.
 */
public final class TouchHook extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {

    private Listener callback;

    public TouchHook(View.OnTouchListener listener, Listener callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            callback.onTouched(this, v, event);
        } catch (Throwable thr) {
            TraceLogger.logError(TouchHook.class.getSimpleName(), String.valueOf(thr), thr, false);
        }
        return getValue() != null && getValue().onTouch(v, event);
    }

    public interface Listener {
        public boolean onTouched(TouchHook hook, View view, MotionEvent event);
    }
}
