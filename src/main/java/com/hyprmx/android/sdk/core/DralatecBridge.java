// The library's own bridge placed in the HyprMX SDK's package to reach values the SDK keeps
// package-private; HyprMXAdapter calls it by these names. Without the SDK's internals it has nothing
// to read and hands back null.
package com.hyprmx.android.sdk.core;

public class DralatecBridge {
    public static Object ﻛ() {
        return null;
    }
}
