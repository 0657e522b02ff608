// Stand-in for the HyprMX SDK: only the members this library calls; loads and shows nothing.
package com.hyprmx.android.sdk.core;

public class DependencyHolder {
    public static com.hyprmx.android.sdk.core.DependencyHolder INSTANCE;
    public Object getDistributorId() { return null; }
    public Object getPreloadedData() { return null; }
}
