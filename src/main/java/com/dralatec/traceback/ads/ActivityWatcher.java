/*
 * Turns activity lifecycle callbacks into delayed paused and resumed notifications for one
 * listener. A pause posts a DelayedPause on a main-looper handler to run 500 ms later, and each
 * other lifecycle callback empties that handler's queue. If the task does run, it reports the
 * pause and sets pendingResume, so the next resume reports onResumed once and clears the flag.
 * release empties the queue and unregisters the hooks from the shared ActivityLifecycleTracker.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityWatcher {
    ActivityListener listener;

    /**
     * Set by DelayedPause and cleared by the next onActivityResumed, so each delivered pause is
     * paired with at most one resume.
     */
    boolean pendingResume = false;
    private Handler handler;
    private ActivityCallback lifecycleHooks;

    public ActivityWatcher(ActivityListener listener) {
        this.listener = listener;
        // The handler is bound to the main looper, so DelayedPause runs on the same thread that
        // delivers the lifecycle callbacks and needs no locking around pendingResume.
        handler = new Handler(Looper.getMainLooper());
        lifecycleHooks = new ActivityLifecycleAdapter() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
            public void onActivityResumed(Activity activity) {
                if (pendingResume) {
                    pendingResume = false;
                    ActivityListener current = ActivityWatcher.this.listener;
                    if (current != null) {
                        current.onResumed(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }
            public void onActivityPaused(Activity activity) {
                // The pause is reported only if no other lifecycle callback clears the handler
                // within 500 ms.
                handler.postDelayed(new DelayedPause(ActivityWatcher.this, activity), 500);
            }
            public void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }
            public void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityLifecycleTracker.getInstance().addCallback(lifecycleHooks);
    }

    /**
     * A second call only empties the queue again, because lifecycleHooks is already null and is
     * not removed twice.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleHooks != null) {
            ActivityLifecycleTracker.getInstance().removeCallback(lifecycleHooks);
            lifecycleHooks = null;
        }
    }
}
