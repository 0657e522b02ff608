// Stand-in for the Inneractive SDK: only the members this library calls; loads and shows nothing.
package com.inneractive.api.ads.sdk;

public class InneractiveAdManager {
}
