// Stand-in for the ironSource SDK: only the members this library calls; loads and shows nothing.
package com.ironsource.mediationsdk;

public class IronSourceObject {
    public Object getAdvertiserId(android.content.Context p0) { return null; }
    public Object getExistingAdapter(String p0) { return null; }
    public static com.ironsource.mediationsdk.IronSourceObject getInstance() { return null; }
    public Object getIronSourceAppKey() { return null; }
}
