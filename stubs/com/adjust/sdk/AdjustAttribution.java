// Stand-in for the Adjust SDK: only the members this library calls; reports no attribution of its own.
package com.adjust.sdk;

public class AdjustAttribution {
}
