// Stand-in for the Mintegral SDK: only the members this library calls; loads and shows nothing.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    public String getId() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getClickURL() {
        return null;
    }

    public int getLinkType() {
        return 0;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public int getAdType() {
        return 0;
    }
}
