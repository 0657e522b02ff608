package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * The Yandex AppMetrica step of SdkInitializer: started when the AppMetrica SDK is present. The
 * tree holds no trace of which AppMetrica members it reads or of the (hidden) tag its reports
 * carry, so it reports nothing.
 */
public final class MetricaReporter implements ReportLauncher {

    @Override
    public void start2(final Context context, final ReportCallback callback) {
        // No AppMetrica attribution is read: the callback is never called.
    }
}
