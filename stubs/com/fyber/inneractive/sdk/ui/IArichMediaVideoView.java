// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.inneractive.sdk.ui;

public interface IArichMediaVideoView {

    interface BaseVideoViewListener {
    }
}
