// Stand-in for the RFM SDK: only the type this library names to detect the SDK; does nothing.
package com.rfm.sdk;

public class AdManager {
}
