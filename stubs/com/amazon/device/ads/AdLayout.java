// Stand-in for the Amazon Mobile Ads SDK: only the members this library calls; loads and shows nothing.
package com.amazon.device.ads;

public class AdLayout {
}
