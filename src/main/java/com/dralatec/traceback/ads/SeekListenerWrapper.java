/*
 * Forwards seek-complete events to a wrapped SeekHook listener on the manager's connector thread.
 * The hook and the player are captured as finals in an anonymous SafeRunnable, and onSeekComplete
 * returns before the wrapped listener runs.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class SeekListenerWrapper implements SeekHook.Listener {
    final SeekHook.Listener callback;
    private EventBinder binder;
    private AdHandlerManager manager;

    SeekListenerWrapper(EventBinder eventBinder, AdHandlerManager adHandlerManager, SeekHook.Listener listener) {
        this.binder = eventBinder;
        this.manager = adHandlerManager;
        this.callback = listener;
    }

    @Override
    public final void onSeekComplete(final SeekHook hook, final MediaPlayer mediaPlayer) {
        this.manager.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                SeekListenerWrapper.this.callback.onSeekComplete(hook, mediaPlayer);
            }
        });
    }
}
