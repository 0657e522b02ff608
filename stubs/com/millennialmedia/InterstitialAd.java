// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia;

public class InterstitialAd {
    private InterstitialListener listener;

    /**
     * Only stores the listener and never calls it, unlike the SDK, which reports load, show and
     * close events to it.
     */
    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public interface InterstitialListener {
        void onLoaded(InterstitialAd interstitialAd);

        void onLoadFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onShown(InterstitialAd interstitialAd);

        void onShowFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onClosed(InterstitialAd interstitialAd);

        void onClicked(InterstitialAd interstitialAd);

        void onAdLeftApplication(InterstitialAd interstitialAd);

        void onExpired(InterstitialAd interstitialAd);
    }

    public static class InterstitialErrorStatus {
    }
}
