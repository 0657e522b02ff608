package com.dralatec.traceback.ads;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The AppsFlyer step of SdkInitializer: started when the AppsFlyer SDK is present, it reports the
 * AppsFlyer id; given the config by SdkInitializer.configure. AppsFlyer hands its conversion data
 * to the app's own listener, so the report carries no attribution fields.
 */
public final class ConfigStep implements ReportLauncher {
    // The report's tag is a hidden string: the constant holds its own name.
    static final String APPSFLYER_EVENT = "APPSFLYER_EVENT";

    @Override
    public void start2(final Context context, final ReportCallback callback) {
        TaskRunner.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.deliver(APPSFLYER_EVENT, new HashMap<String, String>(), AppsFlyerLib.getInstance().getAppsFlyerUID(context));
            }
        });
    }

    static void apply(final Context context, final JSONObject config) {
        // No AppsFlyer setting takes this config.
    }
}
