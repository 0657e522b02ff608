// Stand-in for the YouAppi SDK: only the type this library names to detect the SDK; does nothing.
package com.youappi.sdk;

public class YouAPPi {
}
