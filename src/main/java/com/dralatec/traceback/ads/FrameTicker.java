/*
 * Acts as a singleton frame clock: while running is set and at least one FrameListener is
 * registered, a FrameLoop runs on the main thread once per display frame and notifies every
 * listener. start hooks the app lifecycle once, so going to the background clears running and
 * returning to the foreground resumes the loop. Listener changes are posted to the main handler,
 * the thread the loop iterates on. All shared fields are guarded by the ticker's own monitor,
 * which FrameLoop also takes.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashSet;
import java.util.Set;

public final class FrameTicker {
    /**
     * A HashSet, so adding the same listener twice keeps one entry; FrameLoop iterates it
     * directly.
     */
    Set<FrameListener> listeners = new HashSet<FrameListener>();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Choreographer.FrameCallback frameCallback;

    /**
     * Set by scheduleFrame and cleared by stopFrameLoop; the loop ends only when its next tick
     * sees it false, so removing the last listener leaves the loop ticking until the app goes to
     * the background.
     */
    boolean running;

    private ActivityLifecycleAdapter
            lifecycleListener;
    private static FrameTicker instance;

    private FrameTicker() {}

    public static synchronized FrameTicker getInstance() {
        if (instance == null) {
            instance = new FrameTicker();
        }
        return instance;
    }

    public final synchronized void start() {
        // The null check makes start register only once; later calls do nothing.
        if (lifecycleListener == null) {
            final FrameTicker self = this;
            lifecycleListener = new ActivityLifecycleAdapter() {
                @Override
                public final void onAppSentToBackground(final Activity activity) {
                    self.stopFrameLoop();
                }

                @Override
                public final void onAppReturnedToForeground(final Activity activity) {
                    self.scheduleFrame();
                }
            };

            ActivityLifecycleTracker tracker =
                    ActivityLifecycleTracker.getInstance();
            tracker.addCallback(lifecycleListener);
            // This listener and the activity callback can both report the same transition;
            // scheduleFrame's running check keeps a second loop from starting.
            tracker.setListener(new LifecycleListener() {
                @Override
                public final void onBackgroundDetected() {
                    self.stopFrameLoop();
                }

                @Override
                public final void onForegroundDetected() {
                    self.scheduleFrame();
                }
            });

            scheduleFrame();
        }
    }

    public final void addListener(final FrameListener callback) {
        final FrameTicker self = this;
        mainHandler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                synchronized (self) {
                    listeners.add(callback);
                    // Adding a listener also starts the loop if it is idle, even when start has
                    // not been called.
                    scheduleFrame();
                }
            }
        });
    }

    public final void removeListener(final FrameListener listener) {
        final FrameTicker self = this;
        mainHandler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                synchronized (self) {
                    listeners.remove(listener);
                }
            }
        });
    }

    private synchronized void scheduleFrame() {
        // Example: with running already true, a second call returns, so at most one FrameLoop
        // chain is active; with no listeners, nothing is posted.
        if (running || listeners.isEmpty())
            return;

        running = true;
        mainHandler.post(new FrameLoop(this));
    }

    private synchronized void stopFrameLoop() {
        running = false;
    }
}
