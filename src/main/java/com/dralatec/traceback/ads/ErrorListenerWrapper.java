/*
 * Forwards MediaPlayer error events to a wrapped listener on the manager's connector thread
 * through an ErrorTask that captures all four callback values.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class ErrorListenerWrapper implements ErrorHook.Listener {
    final ErrorHook.Listener callback;
    private EventBinder binder;
    private AdHandlerManager manager;

    ErrorListenerWrapper(EventBinder eventBinder, AdHandlerManager adHandlerManager, ErrorHook.Listener listener) {
        this.binder = eventBinder;
        this.manager = adHandlerManager;
        this.callback = listener;
    }

    @Override
    public final boolean onError(ErrorHook hook, MediaPlayer mediaPlayer, int i, int i2) {
        // The wrapped listener runs later, so its boolean answer cannot be returned here. False is
        // reported to the caller at once, whatever the wrapped listener would decide.
        this.manager.runOnConnectorThread(new ErrorTask(this, hook, mediaPlayer, i, i2));
        return false;
    }
}
