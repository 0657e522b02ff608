// Stand-in for the HyprMX SDK: only the members this library calls; loads and shows nothing.
package com.hyprmx.android.sdk;

public class HyprMXHelper {
    public Object getDistributorId() { return null; }
    public static Object getInstance() { return null; }
    public Object getPropertyId() { return null; }
}
