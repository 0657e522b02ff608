// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static com.bytedance.sdk.openadsdk.TTAdManager getAdManager() { return null; }
}
