// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.nativeads;

public class BaseNativeAd {
    private NativeEventListener nativeEventListener;

    public void setNativeEventListener(NativeEventListener listener) {
        this.nativeEventListener = listener;
    }

    public interface NativeEventListener {
        default void onAdImpressed() {
        }

        default void onAdClicked() {
        }
    }
}
