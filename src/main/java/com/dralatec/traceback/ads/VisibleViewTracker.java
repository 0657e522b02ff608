/*
 * A singleton that turns the per-frame list from MediaListeners.getViews into appear and disappear
 * events for registered ViewCallback objects. Its frameListener is driven by FrameTicker,
 * subscribed when a callback is added and dropped when the last callback is removed. Each tick
 * compares the current list against visibleViews, the views reported as present so far. A new
 * callback is first told about every view already in that list.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.MainThread;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class VisibleViewTracker {
    private FrameListener frameListener;
    private List<View> visibleViews =
            new ArrayList<>();
    private List<ViewCallback> listeners =
            new ArrayList<>();
    /**
     * A scratch list used only inside one tick; it is empty between ticks.
     */
    private List<View> previousViews =
            new ArrayList<>();
    private static VisibleViewTracker instance;

    private VisibleViewTracker() {
        frameListener = new FrameListener() {
            @Override
            public final void onComplete() {
                List<View> activeViews =
                        MediaListeners.getViews();
                // Holds a copy of last tick's views, and each view still active is struck off, so
                // whatever remains has gone. Example: visibleViews {A, B} and active [B, C] leave
                // {A}; C is reported as appeared and A as disappeared, while B produces no event.
                previousViews.clear();
                previousViews.addAll(visibleViews);

                // Search for views that have come into existence.
                for (int i = 0; i < activeViews.size(); i++) {
                    View view = activeViews.get(i);
                    previousViews.remove(view);

                    if (!visibleViews.contains(view)) {
                        visibleViews.add(view);

                        notifyViewAppeared(view);
                    }
                }

                // Search for views that have departed from existence.
                for (int i = 0; i < previousViews.size(); i++) {
                    View view = previousViews.get(i);
                    visibleViews.remove(view);

                    notifyViewDisappeared(view);
                }

                previousViews.clear();
            }
        };
    }



    public static synchronized VisibleViewTracker getInstance() {
        if (instance == null) {
            instance = new VisibleViewTracker();
        }
        return instance;
    }

    public final void addListener(final ViewCallback callback) {
        synchronized (this) {
            listeners.add(callback);
        }

        FrameTicker tick =
                FrameTicker.getInstance();
        // Called on every add; FrameTicker keeps listeners in a set, so repeated adds do not make
        // a frame notify twice.
        tick.addListener(frameListener);

        final VisibleViewTracker self = this;
        // The frame comparison reports only changes, so without this replay a late callback would
        // never learn of views that were already present.
        TaskRunner.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                for (View view: self.visibleViews)
                    callback.onViewAppeared(view);
            }
        });
    }

    public final void removeListener(ViewCallback viewCallback) {
        synchronized (this) {
            listeners.remove(viewCallback);
            // The tracker is unsubscribed only when no callback remains; visibleViews keeps its
            // contents for the next subscriber.
            if (listeners.size() == 0) {
                FrameTicker tick =
                        FrameTicker.getInstance();
                tick.removeListener(frameListener);
            }
        }
    }

    /**
     * Runs under the tracker's monitor, so addListener and removeListener cannot change the list
     * while it is being walked.
     */
    @MainThread
    private void notifyViewAppeared(View view) {
        synchronized (this) {
            for (ViewCallback callback: listeners)
                callback.onViewAppeared(view);
        }
    }

    @MainThread
    private void notifyViewDisappeared(View view) {
        synchronized (this) {
            for (ViewCallback callback: listeners)
                callback.onViewDisappeared(view);
        }
    }
}
