// Stand-in for the Google Mobile Ads SDK (Play services ads): only the members this library calls; loads and shows nothing.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    // No Play services here to ask: the id is unknown and tracking is not limited.
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(null, false);
    }

    public static class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
