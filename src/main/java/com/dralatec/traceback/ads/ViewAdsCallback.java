package com.dralatec.traceback.ads;

import android.view.View;

/**
 * Decides whether a view is handled.
 */
public interface ViewAdsCallback {
    boolean test(View view);
}
