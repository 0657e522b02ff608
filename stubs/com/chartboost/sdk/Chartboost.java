// Stand-in for the Chartboost SDK: only the type this library names to detect the SDK; does nothing.
package com.chartboost.sdk;

public class Chartboost {
}
