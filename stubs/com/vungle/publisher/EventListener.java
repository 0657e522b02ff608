// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.publisher;

public interface EventListener {
    default void onAdEnd(boolean p0, boolean p1) {}
    default void onAdPlayableChanged(boolean p0) {}
    default void onAdStart() {}
    default void onAdUnavailable(String p0) {}
    default void onVideoView(boolean p0, int p1, int p2) {}
}
