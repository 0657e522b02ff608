/*
 * Runnable queued by CompletionListenerWrapper. safeRun calls the wrapped listener's onCompletion
 * with the hook and MediaPlayer captured when the event arrived, so the callback sees the same
 * pair on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class CompletionTask extends SafeRunnable {
    private CompletionListenerWrapper owner;
    private CompletionHook val$wrapper;
    private MediaPlayer val$mediaPlayer;

    CompletionTask(CompletionListenerWrapper completionListenerWrapper, CompletionHook hook, MediaPlayer mediaPlayer) {
        this.owner = completionListenerWrapper;
        this.val$wrapper = hook;
        this.val$mediaPlayer = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        this.owner.callback.onCompletion(this.val$wrapper, this.val$mediaPlayer);
    }
}
