package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * The AppsFlyer step of SdkInitializer: started when the AppsFlyer SDK is present, and given the
 * config by SdkInitializer.configure. The tree holds no trace of which AppsFlyer members it reads
 * or of the (hidden) tag its reports carry, so it reports nothing and applies nothing.
 */
public final class ConfigStep implements ReportLauncher {

    @Override
    public void start2(final Context context, final ReportCallback callback) {
        // No AppsFlyer attribution is read: the callback is never called.
    }

    static void apply(final Context context, final JSONObject config) {
        // No AppsFlyer setting is known to take this config.
    }
}
