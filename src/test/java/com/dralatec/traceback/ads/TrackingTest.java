/*
 * Drives FrameTicker, TouchTracker and FieldFinder against Robolectric's main looper, a real
 * Activity view tree and a real MediaPlayer. The frame test steps the looper one task at a time.
 * The touch test attaches an overlay to a laid-out FrameLayout and dispatches a touch into it. The
 * media test finds the completion listener field by reflection and checks the hook that replaces
 * its value.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tracking paths that give a result before they reach an empty string table.
 * Not covered, because they throw there first: the lifecycle callbacks of
 * ActivityLifecycleTracker (each starts with a hidden log tag), its initialize (ActivityPoller's
 * constructor), the automatic overlay through VisibleViewTracker (MediaListeners.getViews), and
 * MediaListeners.setOn*Listener (hidden field names).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void frameLoopCallsItsListenerEachFrame() {
        final int[] frames = {0};
        FrameListener listener = new FrameListener() {
            @Override
            public void onComplete() {
                frames[0]++;
            }
        };
        FrameTicker ticker = FrameTicker.getInstance();
        ticker.start();
        ticker.addListener(listener);
        // The loop re-posts itself every frame, so the looper never goes idle: run single tasks.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 200 tasks, stopping early at three frames, so a ticker that never fires fails
        // the assert instead of looping forever.
        for (int i = 0; i < 200 && frames[0] < 3; i++) {
            looper.runOneTask();
        }
        assertTrue(frames[0] >= 3);

        ticker.removeListener(listener);
        // Twenty tasks first let any frame posted before removal run, then a baseline is taken;
        // twenty more must leave the count unchanged.
        for (int i = 0; i < 20; i++) {
            looper.runOneTask();
        }
        int last = frames[0];
        for (int i = 0; i < 20; i++) {
            looper.runOneTask();
        }
        assertEquals(last, frames[0]);
    }

    @Test
    public void touchOnTrackedViewIsTheLastTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout tracked = new FrameLayout(activity);
        activity.setContentView(tracked, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Lets the Activity lay out its content before the overlay is attached.
        shadowOf(Looper.getMainLooper()).idle();

        TouchTracker tracker = TouchTracker.getInstance();
        // Attaches the overlay together with a LayoutChangeListener for the same view and idles so
        // posted work runs; a view with id 160766228 is then expected under tracked.
        TouchTracker.attachOverlay(tracker, tracked, new TouchTracker.LayoutChangeListener(tracker, tracked));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tracked.findViewById(160766228));

        long now = SystemClock.uptimeMillis();
        // A down event at x 12 and y 34, which getLastTouch is expected to report as getMinSize
        // and getMaxSize.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12f, 34f, 0);
        tracked.dispatchTouchEvent(down);
        down.recycle();

        AdTimingConfig touch = tracker.getLastTouch();
        assertEquals(12, touch.getMinSize());
        assertEquals(34, touch.getMaxSize());
    }

    @Test
    public void wrappedCompletionListenerStillCallsTheOriginal() throws Exception {
        final int[] calls = {0, 0};
        MediaPlayer.OnCompletionListener original = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                calls[0]++;
            }
        };
        MediaPlayer.OnCompletionListener tracking = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                calls[1]++;
            }
        };
        MediaPlayer player = new MediaPlayer();
        FieldFinder finder = new FieldFinder();
        // Asks the finder for the MediaPlayer field of type OnCompletionListener; setting it
        // directly gives the player a known listener to wrap.
        Field field = finder.findFieldByParams(MediaPlayer.class, MediaPlayer.OnCompletionListener.class,
                0, true, 0, 16, false, 0);
        assertNotNull(field);
        field.set(player, original);

        // Replaces the field's value with a CompletionHook whose getValue is the original; calling
        // the hook must run the original and the tracking listener once each.
        finder.wrapCompletionListener(MediaPlayer.class, player, tracking);
        Object wrapped = field.get(player);
        assertTrue(wrapped instanceof CompletionHook);
        assertSame(original, ((CompletionHook) wrapped).getValue());

        ((MediaPlayer.OnCompletionListener) wrapped).onCompletion(player);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);

        // Wrapping again leaves the wrapper as it is.
        finder.wrapCompletionListener(MediaPlayer.class, player, tracking);
        assertSame(wrapped, field.get(player));
        player.release();
    }
}
