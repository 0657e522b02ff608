// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.bytedance.sdk.openadsdk;

public class TTInteractionAd {
    public interface AdInteractionListener {
        default void onAdClicked() {}
        default void onAdDismiss() {}
        default void onAdShow() {}
    }
}
