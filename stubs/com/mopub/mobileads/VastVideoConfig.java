// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.mobileads;

import java.util.List;

public class VastVideoConfig {
    public boolean isRewardedVideo() {
        return false;
    }

    public String getDspCreativeId() {
        return null;
    }

    public List<VastTracker> getImpressionTrackers() {
        return null;
    }

    public List<VastAbsoluteProgressTracker> getAbsoluteTrackers() {
        return null;
    }

    public List<VastTracker> getCompleteTrackers() {
        return null;
    }

    public String getClickThroughUrl() {
        return null;
    }

    public String getNetworkMediaFileUrl() {
        return null;
    }
}
