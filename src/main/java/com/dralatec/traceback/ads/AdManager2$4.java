/*
 * Runnable that builds a connector for a URL fixed at construction and passes it, with the ad id,
 * provider name and SDK provider, to the owner with the flag set true. AdManager2$14 makes the
 * same two calls but gets the URL as a callback argument and passes false.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

/**
 * Runnable that builds a connector for the given URL and passes it on.
 */
final class AdManager2$4 extends SafeRunnable {
    private AdManager2 owner;
    private Context context;
    private String adUrl;
    private BaseAdAdapter adListener;

    private String adId;
    private String providerName;
    private SdkInfoProvider sdkProvider;

    AdManager2$4(AdManager2 owner, Context context, String adUrl, BaseAdAdapter adListener,
                 String adId, String providerName,
                 SdkInfoProvider sdkProvider) {
        super();

        this.owner = owner;
        this.context = context;
        this.adUrl = adUrl;
        this.adListener = adListener;
        this.adId = adId;
        this.providerName = providerName;
        this.sdkProvider = sdkProvider;
    }

    @Override
    public final void safeRun() {
        // The connector must be built first because the next call takes it as an argument.
        AdConnector connector = AdManager2.access$8900(owner, context, adUrl, adListener);
        AdManager2.access$9000(owner, context, adId, providerName, sdkProvider, connector, true, adListener);
    }
}
