package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * The Kochava step of SdkInitializer: started when the Kochava SDK is present. The tree holds no
 * trace of which Kochava members it reads or of the (hidden) tag its reports carry, so it
 * reports nothing.
 */
public final class AttributionTracker implements ReportLauncher {

    static AttributionTracker createInstance() {
        return new AttributionTracker();
    }

    @Override
    public void start2(final Context context, final ReportCallback callback) {
        // No Kochava attribution is read: the callback is never called.
    }
}
