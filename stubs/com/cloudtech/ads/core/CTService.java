// Stand-in for the CloudTech SDK: only the type this library names to detect the SDK; does nothing.
package com.cloudtech.ads.core;

public class CTService {
}
