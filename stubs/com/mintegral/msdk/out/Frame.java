// Stand-in for the Mintegral SDK: only the members this library calls; loads and shows nothing.
package com.mintegral.msdk.out;

public class Frame {
}
