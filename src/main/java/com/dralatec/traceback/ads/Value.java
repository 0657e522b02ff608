/*
 * Wraps a resolved object together with three flags, flagged, frozen and pending. The setters
 * return this, so they can be chained onto a resolve or invoke call. asBoolean applies truthiness
 * rules, and asNumber exposes only boxed Integer, Long or Double. toString puts the same decoded
 * one-char marker on both sides of String values only.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

/**
 * Wraps a resolved value together with its flags.
 */
public final class Value {
    /**
     * Subtracted from every char in decodeString after the offset is added.
     */
    private static int sShift = 11;

    private Object value;
    private boolean flagged;
    private boolean frozen;
    private boolean pending;

    public Value(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public boolean asBoolean() {
        if (value == null) return false;
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Integer) return ((Integer) value != 0);
        if (value instanceof Long) return ((Long) value != 0L);
        // NaN compares unequal to 0.0, so a NaN value counts as true.
        if (value instanceof Double) return ((Double) value != 0.0d);
        // Can be empty:
        if (value instanceof String) return !TextUtils.isEmpty((String) value);
        // Number types other than Integer, Long and Double, such as Float 0.0f, fall through to
        // here and count as true.
        return true;
    }

    public Number asNumber() {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Double) {
            return (Double) value;
        }
        // Numeric strings and other Number types, such as Float, give null rather than a converted
        // number.
        return null;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public Value setFlagged(boolean flagged) {
        this.flagged = flagged;
        return this;
    }

    public boolean isFrozen() {
        return frozen;
    }

    /**
     * No method in this class clears frozen or pending once they are set.
     */
    public Value freeze() {
        this.frozen = true;
        return this;
    }

    public boolean getPending() {
        return pending;
    }

    public Value markPending() {
        this.pending = true;
        return this;
    }

    @Override
    @SuppressWarnings("StringConcatenationInsideStringBufferAppend")
    public String toString() {
        if (value instanceof String) {
            return new StringBuilder().append(decodeString(true, 45, 1, "\0", 1).intern())
                    .append(value).append(decodeString(true, 45, 1, "\0", 1).intern()).toString();
        }
        // Non-string values, including null, go through StringBuilder.append, so null renders as
        // "null".
        return new StringBuilder().append(value).toString();
    }

    // Shifts each char, rotates the result and optionally reverses it.
    private static String decodeString(boolean reverse, int offset, int length, String str, int rotation) {
        char[] encoded = str != null ? str.toCharArray() : null;
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // The net shift per char is offset minus sShift, and char arithmetic wraps modulo
            // 65536.
            decoded[i] = (char) (encoded[i] + offset);
            decoded[i] -= sShift;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // This is a left rotation. For example, with length 5 and rotation 2, split is 3:
            // chars 0 and 1 move to positions 3 and 4, and chars 2 to 4 move to 0 to 2. With
            // length 1 and rotation 1, split is 0 and nothing moves.
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }
}
