// Stand-in for the LifeStreet SDK: only the members this library calls; loads and shows nothing.
package com.lifestreet.android.lsmsdk;

public class InterstitialAdapterController {
}
