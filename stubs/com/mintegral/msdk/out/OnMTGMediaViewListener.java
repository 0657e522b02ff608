// Stand-in for the Mintegral SDK: only the members this library calls; loads and shows nothing.
package com.mintegral.msdk.out;

public interface OnMTGMediaViewListener {
    default void onEnterFullscreen() {
    }

    default void onExitFullscreen() {
    }

    default void onStartRedirection(Campaign campaign, String url) {
    }

    default void onFinishRedirection(Campaign campaign, String url) {
    }

    default void onRedirectionFailed(Campaign campaign, String url) {
    }

    default void onVideoAdClicked(Campaign campaign) {
    }

    default void onVideoStart() {
    }
}
