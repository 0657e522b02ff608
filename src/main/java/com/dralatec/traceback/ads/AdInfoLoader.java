package com.dralatec.traceback.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Fallback reader of the advertising id, used by DeviceInfo2 when the primary lookup fails:
 * asks AdvertisingIdClient once more and holds the id it answers (null when it has none).
 */
final class AdInfoLoader {

    private AdInfoLoader() {
    }

    static AdInfo load(Context context) {
        return new AdInfo(AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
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
