// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {
    default void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
    }

    default void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
    }

    default void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
    }

    default void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
    }
}
