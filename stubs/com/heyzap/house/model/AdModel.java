// Stand-in for the Heyzap SDK: only the members this library calls; loads and shows nothing.
package com.heyzap.house.model;

import com.heyzap.internal.Constants;

public class AdModel {
    public String actionUrl;

    public Constants.AdUnit getAdUnit() {
        return null;
    }

    public String getCreativeType() {
        return null;
    }

    public String getGamePackage() {
        return null;
    }

    public String getTag() {
        return null;
    }
}
