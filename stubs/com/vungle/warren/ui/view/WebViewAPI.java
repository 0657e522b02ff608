// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren.ui.view;

public class WebViewAPI {
    public interface MRAIDDelegate {
        default boolean processCommand(String p0, com.google.gson.JsonObject p1) { return false; }
    }
}
