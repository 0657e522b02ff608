package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * Fallback reader of the advertising id, used by DeviceInfo2 when the primary lookup fails.
 * How the original reached the id is not known (the names it would use are hidden), so this
 * one finds nothing: the AdInfo it returns holds a null id.
 */
final class AdInfoLoader {

    private AdInfoLoader() {
    }

    static AdInfo load(Context context) {
        return new AdInfo(null);
    }

    static final class AdInfo {
        private final String adId;

        AdInfo(String adId) {
            this.adId = adId;
        }

        String getAdId() {
            return adId;
        }
    }
}
