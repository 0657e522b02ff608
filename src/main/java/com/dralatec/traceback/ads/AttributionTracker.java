package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;
import com.kochava.base.Tracker;

import java.util.Map;

import org.json.JSONObject;

/**
 * The Kochava step of SdkInitializer: started when the Kochava SDK is present, it polls on the main
 * thread every 5 seconds until Kochava has the attribution, then reports its fields with the Kochava
 * device id.
 */
public final class AttributionTracker implements ReportLauncher {
    // The report's tag is a hidden string: the constant holds its own name.
    static final String KOCHAVA_EVENT = "KOCHAVA_EVENT";
    Handler mainHandler = new Handler(Looper.getMainLooper());

    static AttributionTracker createInstance() {
        return new AttributionTracker();
    }

    @Override
    public void start2(final Context context, final ReportCallback callback) {
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safeRun() throws Exception {
                String attribution = Tracker.getAttribution();
                if (TextUtils.isEmpty(attribution)) {
                    mainHandler.postDelayed(this, 5000L);
                    return;
                }
                final Map<String, String> data = JsonUtils.toStringMap(new JSONObject(attribution));
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.deliver(KOCHAVA_EVENT, data, Tracker.getDeviceId());
                    }
                });
            }
        });
    }
}
