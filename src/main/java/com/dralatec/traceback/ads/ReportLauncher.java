/*
 * Starts a report job that sends its result to a ReportCallback.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public interface ReportLauncher {

    void start2(Context context, ReportCallback callback);
}
