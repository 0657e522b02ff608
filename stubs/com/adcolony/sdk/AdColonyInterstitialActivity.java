// Stand-in for the AdColony SDK: only the members this library calls; loads and shows nothing.
package com.adcolony.sdk;

public class AdColonyInterstitialActivity {
}
