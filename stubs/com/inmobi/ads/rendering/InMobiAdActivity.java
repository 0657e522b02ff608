// Stand-in for the InMobi SDK: only the members this library calls; loads and shows nothing.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
}
