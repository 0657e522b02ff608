// Replaces the Keeva store library, which can't be had: only the switch AsyncKeevaStore sets.
package com.dralatec.keeva;

public final class KeevaConfig {
    /** Turns on the store's own debug logging. */
    public static boolean logDebug;

    private KeevaConfig() {
    }
}
