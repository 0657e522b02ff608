// Stand-in for the AdColony SDK: only the members this library calls; loads and shows nothing.
package com.adcolony.sdk;

public class AdColony {
    private static final AdColonyAppOptions appOptions = new AdColonyAppOptions();
    private static AdColonyRewardListener rewardListener;

    public static String getSDKVersion() {
        return null;
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }

    public static AdColonyZone getZone(String zoneId) {
        return new AdColonyZone();
    }

    public static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }
}
