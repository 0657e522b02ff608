// Stand-in for the HyprMX SDK: only the members this library calls; loads and shows nothing.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {
    public Object clickThroughUrl;
}
