/*
 * Drives AdHandlerRegistry, FrameTicker together with ActivityLifecycleTracker, and the agent's
 * MediaPlayer error hook directly under Robolectric, recording what each listener receives.
 * Arguments are compared by identity, so the tests fail if anything passes on a copy instead of
 * the object it was given.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.Traceback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The handlers and listeners that the event handler's tracking calls. The trackers are called
 * here as they call their listeners: ActivityLifecycleTracker's callbacks and VisibleViewTracker's
 * frames stop at hidden strings before that, and so do ActivityPoller and the LocalEvents that
 * AdsEventHandler's deprecated listeners fire.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {

    /**
     * Registers one activity handler, whose JSON comes from the ActivityJson lookup, and one view
     * handler filtered by ViewAdsCallback. It then checks the exact order of the four calls they
     * make.
     */
    @Test
    public void registryFiresActivityAndViewHandlers() {
        final List<String> calls = new ArrayList<String>();
        final JSONObject activityJson = new JSONObject();
        final JSONObject environment = new JSONObject();
        final Activity activity = Robolectric.buildActivity(Activity.class).get();
        final View shown = new View(activity);
        AdHandlerRegistry registry = new AdHandlerRegistry();
        registry.addActivityAdHandler(new JSONObject(), new WebViewBridge() {
            @Override
            public void onEventStarted(JSONObject attr, WebView webview, Activity a) {
                calls.add("started " + (attr == activityJson) + " " + (a == activity));
            }

            @Override
            public void onEventStopped(JSONObject attr, WebView webview, Activity a) {
                calls.add("stopped");
            }
        }, new AdHandlerRegistry.ActivityJson() {
            // Returns one fixed object, so the started call can check by identity that the
            // registry passes the lookup's result through.
            @Override
            public JSONObject forActivity(Activity a) {
                return activityJson;
            }
        });
        registry.addViewAdsHandlerWithCallback(environment, new ViewAdHandler() {
            @Override
            public void handleShow(JSONObject env, View v, Activity a) {
                calls.add("show " + (env == environment) + " " + (v == shown));
            }

            @Override
            public void handleHide(JSONObject env, View v, Activity a) {
                calls.add("hide");
            }
        }, new ViewAdsCallback() {
            // Admits only the shown view, so any other view is filtered out before the handler
            // sees it.
            @Override
            public boolean test(View view) {
                return view == shown;
            }
        });

        registry.onActivityStarted(activity);
        registry.onActivityStopped(activity);
        // This fresh view fails the filter, so it adds nothing to calls, and the expected list has
        // no entry for it.
        registry.onViewAppeared(new View(activity));
        registry.onViewAppeared(shown);
        registry.onViewDisappeared(shown);
        // Four entries in this order show that start, stop, appear and disappear each reach
        // exactly one handler method. They also show the environment and activity objects are
        // passed on unchanged.
        assertEquals(Arrays.asList("started true true", "stopped", "show true true", "hide"), calls);
    }

    @Test
    public void backgroundDetectedStopsTheFrameLoopUntilForeground() {
        FrameTicker ticker = FrameTicker.getInstance();
        ticker.start();
        ticker.addListener(new FrameListener() {
            @Override
            public void onComplete() {
            }
        });
        // Runs one queued main-Looper task, after which the ticker is expected to be running.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(ticker.running);

        // Background detection stops the frame loop and foreground detection restarts it, both
        // observed through the running field.
        ActivityLifecycleTracker.getInstance().onBackgroundDetected();
        assertFalse(ticker.running);
        ActivityLifecycleTracker.getInstance().onForegroundDetected();
        assertTrue(ticker.running);
    }

    @Test
    public void agentKeepsTheAppsErrorListenerAndKeysTheLastTouch() throws Exception {
        IAgent agent = Traceback.start(RuntimeEnvironment.getApplication(), new KeyProvider() {
            @Override
            public String getKey(String name) {
                return name;
            }
        });
        final int[] calls = {0, 0};
        MediaPlayer player = new MediaPlayer();
        // The app's listener, where MediaPlayer.setOnErrorListener keeps it.
        Field field = new FieldFinder().findFieldByParams(MediaPlayer.class, MediaPlayer.OnErrorListener.class,
                0, true, 0, 16, false, 0);
        // The field is set directly, so the app's listener is in place without calling
        // setOnErrorListener.
        field.set(player, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                calls[0]++;
                return true;
            }
        });

        // setErrorListener must keep the listener already on the player, so one error can reach
        // both.
        agent.setErrorListener(player, new ErrorHook.Listener() {
            @Override
            public boolean onError(ErrorHook hook, MediaPlayer mp, int what, int extra) {
                calls[1]++;
                return false;
            }
        });
        // One error with what=1 and extra=2 takes each counter from 0 to 1. So the hook called its
        // own listener and the app's, once each.
        shadowOf(player).invokeErrorListener(1, 2);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        player.release();

        // No touch happens in this test, so the last-touch JSON holds -1 under touchXKey.
        assertEquals(-1, agent.getLastTouch().getInt(StringTable.touchXKey));
    }
}
