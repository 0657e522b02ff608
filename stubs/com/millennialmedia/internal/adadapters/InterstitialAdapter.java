// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal.adadapters;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.XIncentivizedEventListener;

public class InterstitialAdapter {
    public interface InterstitialAdapterListener {
        default void initSucceeded() {
        }

        default void initFailed() {
        }

        default void shown() {
        }

        default void showFailed(InterstitialAd.InterstitialErrorStatus errorStatus) {
        }

        default void onClosed() {
        }

        default void onClicked() {
        }

        default void onExpired() {
        }

        default void onAdLeftApplication() {
        }

        default void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
        }

        default void onUnload() {
        }
    }
}
