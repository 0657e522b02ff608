// Stand-in for the Unity Ads SDK: only the members this library calls; loads and shows nothing.
package com.unity3d.services.core.properties;

public class ClientProperties {
    public static String getGameId() { return null; }
}
