// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    default void videoPlaybackBegan(AppLovinAd ad) {
    }

    default void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
    }
}
