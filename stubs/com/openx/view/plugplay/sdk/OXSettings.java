// Stand-in for the OpenX SDK: only the type this library names to detect the SDK; does nothing.
package com.openx.view.plugplay.sdk;

public class OXSettings {
}
