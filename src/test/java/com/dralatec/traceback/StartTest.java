/*
 * Starts the library from a Robolectric host Application, touches a view in a real Activity, and
 * checks that the library recorded six steps. The agent returned by Traceback.start in onCreate is
 * kept in a static field for the test method to use.
 */
package com.dralatec.traceback;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The host's part, as an example: a host Application calls the start, opens an Activity with a
 * view, touches it and prints what the library recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.HostApp.class)
public class StartTest {

    public static class HostApp extends Application {
        static IAgent agent;

        @Override
        public void onCreate() {
            super.onCreate();
            // The key provider builds each value from the requested name, so for the name x it
            // gives a URL string ending in /x.
            agent = Traceback.start(this, name -> "http://localhost:1/" + name);
        }
    }

    @Test
    public void startSetsThePartsGoing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));

        // Posting to the connector handler and awaiting the latch shows that the handler's thread
        // runs and has already passed every task queued before this one.
        CountDownLatch posted = new CountDownLatch(1);
        HostApp.agent.getConnectorHandler().post(posted::countDown);
        assertTrue(posted.await(5, TimeUnit.SECONDS));

        // Polls up to 50 times at 100 ms, about 5 s in all, and stops early once six steps exist.
        for (int i = 0; i < 50 && Traceback.getSteps().size() < 6; i++) {
            Thread.sleep(100);
        }
        System.out.println("current activity: " + HostApp.agent.getCurrentActivity());
        System.out.println("last touch: " + HostApp.agent.getLastTouch());
        for (String step : Traceback.getSteps()) {
            System.out.println("step " + step);
        }
        // Exactly six steps are required, so one step more or one fewer fails the test.
        assertTrue(Traceback.getSteps().size() == 6);
    }
}
