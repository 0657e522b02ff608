// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren;

public interface PlayAdCallback {
    default void onAdEnd(String p0, boolean p1, boolean p2) {}
    default void onAdStart(String p0) {}
    default void onError(String p0, Throwable p1) {}
}
