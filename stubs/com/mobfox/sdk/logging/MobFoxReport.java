// Stand-in for the MobFox SDK: only the type this library names to detect the SDK; does nothing.
package com.mobfox.sdk.logging;

public class MobFoxReport {
}
