// Stand-in for the Presage (Ogury) SDK: only the members this library calls; loads and shows nothing.
package io.presage.interstitial;

public class InterstitialActivity {
}
