// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal;

public class MMWebView {
    public interface MMWebViewListener {
        default void onLoaded() {
        }

        default void onFailed() {
        }

        default void onReady() {
        }

        default void onClicked() {
        }

        default void onAdLeftApplication() {
        }

        default void onUnload() {
        }

        default boolean expand(SizableStateManager.ExpandParams expandParams) {
            return false;
        }

        default boolean resize(SizableStateManager.ResizeParams resizeParams) {
            return false;
        }

        default void close() {
        }

        default void setOrientation(int orientation) {
        }
    }

    public static class MMWebViewOptions {
        public boolean interstitial;
    }
}
