/*
 * Checks three things. TraceSettings must apply configuration JSON to a RemoteConfig.
 * WebViewClientHelper.startIntentUri must turn intent URIs into started activities or return
 * false. AttributionTracker must deliver a report only once Kochava's attribution is present.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.kochava.base.Tracker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The configuration values, the WebView's intent URIs and an attribution step. Not covered,
 * because they throw at an empty string table first: DeviceInfo.collectInfo (AppInfo2's first
 * key, DeviceInfo2's class init), AdInfoLoader (reached only from DeviceInfo2), ConfigManager
 * (its constructor) with Agent.startResources, and SdkInitializer (its constructor).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void remoteConfigTakesTheConfigJsonThroughTraceSettings() throws Exception {
        RemoteConfig config = new RemoteConfig();
        JSONObject json = new JSONObject();
        json.put(RemoteConfig.KEY_TIMEOUT, 2000);
        json.put(RemoteConfig.KEY_PRIMARY_DOMAIN, "ads.example.com");
        // Only the timeout and the primary domain are in the JSON, so only these two values
        // change.
        new TraceSettings(config).applyJson(json);

        assertEquals(2000, config.getTimeout());
        assertEquals("ads.example.com", config.getPrimaryDomain());
        // keys the JSON lacks keep ConfigManager's defaults
        assertEquals(10000, config.getRequestTimeout());
        assertEquals("", config.getSecondaryDomain());
    }

    @Test
    public void startIntentUriStartsTheActivityOfTheIntent() {
        Application app = RuntimeEnvironment.getApplication();
        WebView view = new WebView(app);

        assertTrue(WebViewClientHelper.startIntentUri(view,
                "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("zxing://scan/"), started.getData());
        assertEquals("com.example.scanner", started.getPackage());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));

        // A malformed extra makes the call return false, and no activity is recorded as started.
        assertFalse(WebViewClientHelper.startIntentUri(view, "intent:#Intent;S.broken;end"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void kochavaStepReportsOnceTheAttributionComes() throws Exception {
        final Object[] delivered = new Object[2];
        final CountDownLatch latch = new CountDownLatch(1);
        AttributionTracker.createInstance().start2(RuntimeEnvironment.getApplication(), new ReportCallback() {
            @Override
            public void deliver(String type, Map<String, String> payload, String ext) {
                delivered[0] = type;
                delivered[1] = payload;
                latch.countDown();
            }
        });
        // Drains the main Looper first. With no attribution set, nothing may be delivered within
        // 200 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(latch.await(200, TimeUnit.MILLISECONDS));

        // Sets Tracker's static attribution field to a JSON string by reflection. Idling the main
        // Looper for 5 s then runs any task the tracker delayed on it, so the report can arrive.
        Field attribution = Tracker.class.getDeclaredField("attribution");
        attribution.setAccessible(true);
        attribution.set(null, "{\"network\":\"example\"}");
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(latch.await(5, TimeUnit.SECONDS));
        } finally {
            // Restores the field whatever the outcome, so later tests do not see this attribution.
            attribution.set(null, "");
        }
        // The report type must be KOCHAVA_EVENT, and the payload map must carry the attribution
        // JSON's network value, example.
        assertEquals(AttributionTracker.KOCHAVA_EVENT, delivered[0]);
        assertEquals("example", ((Map<?, ?>) delivered[1]).get("network"));
    }
}
