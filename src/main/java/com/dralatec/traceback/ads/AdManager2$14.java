/*
 * Callback that, when a URL arrives, has the owner build a connector for it and then passes that
 * connector with the stored ad id, provider name and SDK provider to the owner, with the flag set
 * false.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * Callback that builds a connector for the received URL and passes it on.
 */
final class AdManager2$14 implements LabelSpec {

    private AdManager2 owner;
    private Context context;
    private BaseAdAdapter adListener;
    private String adId;
    private String providerName;
    private SdkInfoProvider sdkProvider;

    AdManager2$14(AdManager2 owner, Context context, BaseAdAdapter adListener,
                  String adId, String providerName, SdkInfoProvider sdkProvider) {
        this.owner = owner;
        this.context = context;
        this.adListener = adListener;
        this.adId = adId;
        this.providerName = providerName;
        this.sdkProvider = sdkProvider;
    }

    @Override
    public final void onResult(String adUrl) {
        AdConnector connector = AdManager2.access$8900(owner, context, adUrl, adListener);
        // AdManager2$4 makes the same call with true; this false is the only difference between
        // the two.
        AdManager2.access$9000(owner, context, adId, providerName, sdkProvider, connector, false, adListener);
    }
}
