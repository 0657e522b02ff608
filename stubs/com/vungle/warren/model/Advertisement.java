// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren.model;

public class Advertisement {
    public String getAdMarketId() { return null; }
    public String getCampaign() { return null; }
    public java.util.Map getDownloadableUrls() { return null; }
}
