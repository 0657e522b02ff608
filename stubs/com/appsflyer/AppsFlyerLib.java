// Stand-in for the AppsFlyer SDK: only the members this library calls; reports no attribution of its own.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String appsFlyerUID;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public String getAppsFlyerUID(Context context) {
        return appsFlyerUID;
    }
}
