// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.mobileads;

public class MoPubInterstitial {
    private InterstitialAdListener interstitialAdListener;

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        // The listener stored here is never called in this stub, unlike MoPub, which calls it when
        // an interstitial loads, fails, shows, is clicked or is dismissed.
        this.interstitialAdListener = listener;
    }

    public interface InterstitialAdListener {
        default void onInterstitialLoaded(MoPubInterstitial interstitial) {
        }

        default void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        }

        default void onInterstitialShown(MoPubInterstitial interstitial) {
        }

        default void onInterstitialClicked(MoPubInterstitial interstitial) {
        }

        default void onInterstitialDismissed(MoPubInterstitial interstitial) {
        }
    }
}
