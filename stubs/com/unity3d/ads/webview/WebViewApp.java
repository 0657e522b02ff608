// Stand-in for the Unity Ads SDK: only the members this library calls; loads and shows nothing.
package com.unity3d.ads.webview;

public class WebViewApp {
    public void addCallback(com.unity3d.ads.webview.bridge.NativeCallback p0) {}
    public com.unity3d.ads.webview.bridge.NativeCallback getCallback(String p0) { return null; }
    public com.unity3d.ads.configuration.Configuration getConfiguration() { return null; }
    /**
     * Here getCurrentApp always gives null and setCurrentApp ignores its argument. Unity Ads
     * instead keeps the app passed to setCurrentApp in a static field and returns it here.
     */
    public static Object getCurrentApp() { return null; }
    public com.unity3d.ads.webview.WebView getWebView() { return null; }
    public boolean invokeCallback(com.unity3d.ads.webview.bridge.Invocation p0) { return false; }
    public boolean invokeMethod(String p0, String p1, java.lang.reflect.Method p2, Object[] p3) { return false; }
    public boolean isWebAppInitialized() { return false; }
    public boolean isWebAppLoaded() { return false; }
    public void removeCallback(com.unity3d.ads.webview.bridge.NativeCallback p0) {}
    public boolean sendEvent(Enum p0, Enum p1, Object[] p2) { return false; }
    public void setConfiguration(com.unity3d.ads.configuration.Configuration p0) {}
    public static void setCurrentApp(com.unity3d.ads.webview.WebViewApp p0) {}
    public void setWebAppInitialized(boolean p0) {}
    public void setWebAppLoaded(boolean p0) {}
    public void setWebView(com.unity3d.ads.webview.WebView p0) {}
}
