// Stand-in for the Tapjoy SDK: only the members this library calls; loads and shows nothing.
package com.tapjoy;

public class TJPlacementData {

    public String getPlacementName() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getHttpResponse() {
        return null;
    }
}
