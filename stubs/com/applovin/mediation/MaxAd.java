// Stand-in for the AppLovin SDK: only the members this library calls; loads and shows nothing.
package com.applovin.mediation;

public class MaxAd {
}
