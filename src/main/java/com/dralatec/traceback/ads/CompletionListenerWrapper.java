/*
 * Forwards media completion events to a wrapped listener on the manager's connector thread by
 * queuing a CompletionTask that carries the hook and the player.
 * EventBinder.bindCompletionListener installs this wrapper when the caller does not ask for direct
 * delivery.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionListenerWrapper implements CompletionHook.Listener {
    final CompletionHook.Listener callback;
    private EventBinder binder;
    private AdHandlerManager manager;

    CompletionListenerWrapper(EventBinder eventBinder, AdHandlerManager adHandlerManager, CompletionHook.Listener listener) {
        this.binder = eventBinder;
        this.manager = adHandlerManager;
        this.callback = listener;
    }

    @Override
    public final void onCompletion(CompletionHook hook, MediaPlayer mediaPlayer) {
        this.manager.runOnConnectorThread(new CompletionTask(this, hook, mediaPlayer));
    }
}
