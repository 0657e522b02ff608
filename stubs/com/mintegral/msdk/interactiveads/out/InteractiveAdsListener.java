// Stand-in for the Mintegral SDK: only the members this library calls; loads and shows nothing.
package com.mintegral.msdk.interactiveads.out;

public interface InteractiveAdsListener {
    default void onInteractivelLoadSuccess(int type) {
    }

    default void onInterActiveMaterialLoadSuccess() {
    }

    default void onInteractiveLoadFail(String message) {
    }

    default void onInteractiveShowSuccess() {
    }

    default void onInteractiveShowFail(String message) {
    }

    default void onInteractiveClosed() {
    }

    default void onInteractiveAdClick() {
    }

    default void onInteractivePlayingComplete(boolean completed) {
    }
}
