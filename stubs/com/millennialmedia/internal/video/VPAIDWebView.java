// Stand-in for the Millennial Media SDK: only the members this library calls; loads and shows nothing.
package com.millennialmedia.internal.video;

import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.SizableStateManager;

public class VPAIDWebView {
    public interface VPAIDVideoViewListener {
        default void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
        }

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
}
