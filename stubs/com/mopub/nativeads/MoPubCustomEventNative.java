// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.nativeads;

public class MoPubCustomEventNative {
    // Package-private in the SDK; the library's hook in this package hands out its class.
    static class MoPubStaticNativeAd {
    }
}
