// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.publisher;

public class VunglePub {
    public void addEventListeners(com.vungle.publisher.EventListener[] p0) {}
    public static Object getInstance() { return null; }
}
