// The library's own bridge placed in the HyprMX SDK's package to reach values the SDK keeps
// package-private; HyprMXAdapter calls it by these names. Without the SDK's internals it has nothing
// to read and hands back null.
package com.hyprmx.android.sdk.api.data;

public class DralatecBridge {
    public static Object ﻐ(Ad ad) {
        return null;
    }

    public static Object ﻛ(Ad ad) {
        return null;
    }
}
