/*
 * Carries one error event (the hook, the player and the two int codes) from ErrorListenerWrapper
 * to the connector thread. There safeRun replays it on the wrapped listener and drops that
 * listener's boolean result.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class ErrorTask extends SafeRunnable {
    private ErrorListenerWrapper owner;
    private ErrorHook val$wrapper;
    private MediaPlayer val$mediaPlayer;
    /**
     * what and extra keep the order in which onError received them, so they reach the callback
     * unchanged.
     */
    private int val$what;
    private int val$extra;

    ErrorTask(ErrorListenerWrapper errorListenerWrapper, ErrorHook hook, MediaPlayer mediaPlayer, int i, int i2) {
        this.owner = errorListenerWrapper;
        this.val$wrapper = hook;
        this.val$mediaPlayer = mediaPlayer;
        this.val$what = i;
        this.val$extra = i2;
    }

    @Override
    public final void safeRun() {
        this.owner.callback.onError(this.val$wrapper, this.val$mediaPlayer, this.val$what, this.val$extra);
    }
}
