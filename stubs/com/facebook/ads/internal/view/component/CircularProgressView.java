// Stand-in for the Facebook Audience Network SDK: only the members this library calls; loads and shows nothing.
package com.facebook.ads.internal.view.component;

public class CircularProgressView {
}
