// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia;

public class InlineAd {
    private InlineListener listener;

    /**
     * Only stores the listener and never calls it, unlike the SDK, which reports request results
     * to it.
     */
    public void setListener(InlineListener listener) {
        this.listener = listener;
    }

    public interface InlineListener {
        default void onRequestSucceeded(InlineAd ad) {
        }

        default void onRequestFailed(InlineAd ad, InlineErrorStatus errorStatus) {
        }

        default void onClicked(InlineAd ad) {
        }

        default void onResize(InlineAd ad, int width, int height) {
        }

        default void onResized(InlineAd ad, int width, int height, boolean toOriginalSize) {
        }

        default void onExpanded(InlineAd ad) {
        }

        default void onCollapsed(InlineAd ad) {
        }

        default void onAdLeftApplication(InlineAd ad) {
        }
    }

    public static class InlineErrorStatus {
    }
}
