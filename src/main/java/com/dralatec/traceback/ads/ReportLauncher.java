package com.dralatec.traceback.ads;

import android.content.Context;

public interface ReportLauncher {

    void start(Context context, ReportCallback callback);
}
