// Replaces the Keeva store library, which can't be had: only the encoder HmacSigner calls,
// over android.util.Base64 (no line breaks).
package com.dralatec.keeva;

public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
