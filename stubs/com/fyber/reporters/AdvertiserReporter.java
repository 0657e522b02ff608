// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.reporters;

public class AdvertiserReporter {
}
