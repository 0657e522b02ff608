// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal.video;

import com.millennialmedia.XIncentivizedEventListener;

public class VASTVideoView {
    public interface VASTVideoViewListener {
        default void onLoaded() {
        }

        default void onFailed() {
        }

        default void onClicked() {
        }

        default void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
        }

        default void onAdLeftApplication() {
        }

        default void close() {
        }
    }
}
