// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.sdk;

public class AppLovinWebViewActivity {
    public interface EventListener {
        default void onReceivedEvent(String event) {
        }
    }
}
