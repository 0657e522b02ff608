// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal.adadapters;

import com.millennialmedia.XIncentivizedEventListener;

public class InlineAdapter {
    public interface InlineAdapterListener {
        default void initSucceeded() {
        }

        default void initFailed() {
        }

        default void displaySucceeded() {
        }

        default void displayFailed() {
        }

        default void onResize(int width, int height) {
        }

        default void onResized(int width, int height, boolean toOriginalSize) {
        }

        default void onExpanded() {
        }

        default void onCollapsed() {
        }

        default void onClicked() {
        }

        default void onAdLeftApplication() {
        }

        default void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
        }

        default void onUnload() {
        }
    }
}
