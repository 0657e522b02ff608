// Stand-in for the MoPub SDK: only the members this library calls; loads and shows nothing.
package com.mopub.mobileads;

public class MoPubActivity {
}
