// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.sdk.controller;

public interface VideoEventsListener {
    default void onVideoEnded() {}
    default void onVideoPaused() {}
    default void onVideoResumed() {}
    default void onVideoStarted() {}
    default void onVideoStopped() {}
}
