// Stand-in for the Upsight (Fuse) SDK: only the type this library names to detect the SDK; does nothing.
package com.upsight.mediation;

public class FuseSDK {
}
