// Stand-in for the Pangle (ByteDance) SDK: only the members this library calls; loads and shows nothing.
package com.bytedance.sdk.openadsdk;

public interface TTGlobalAppDownloadListener {
    default void onDownloadActive(com.bytedance.sdk.openadsdk.TTAppDownloadInfo p0) {}
    default void onDownloadFailed(com.bytedance.sdk.openadsdk.TTAppDownloadInfo p0) {}
    default void onDownloadFinished(com.bytedance.sdk.openadsdk.TTAppDownloadInfo p0) {}
    default void onDownloadPaused(com.bytedance.sdk.openadsdk.TTAppDownloadInfo p0) {}
    default void onInstalled(String p0, String p1, long p2, int p3) {}
}
