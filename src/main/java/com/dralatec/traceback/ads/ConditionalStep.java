/*
 * Evaluates a loop node in an expression tree: while the guard resolves to true it evaluates the
 * body, stops when a result is frozen and returns any result that is flagged. If the guard turns
 * false, or a frozen result ends the loop, it yields a Value holding null. equals and hashCode
 * compare and combine the guard and body, treating a null field as equal only to null. toString
 * joins decoded separator text with both parts. The static counters cursor and seed are rewritten
 * by the methods, each from the other plus a constant modulo 128.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.Charset;

public final class ConditionalStep extends Expression {

    /**
     * table, charOffset and the two flags drive decodeWithOffset; fromBytes starts true and is
     * never changed here, so the byte branch is the one taken.
     */
    private static int cursor = 0;
    private static int seed = 1;
    private static int charOffset = 216;
    private static char[] table = {};
    private static boolean fromChars = true;
    private static boolean fromBytes = true;

    /**
     * guard is tested before each pass and next is the loop body.
     */
    private ChainedResolver guard;
    private Expression next;

    public ConditionalStep(ChainedResolver guard, Expression next) {
        this.guard = guard;
        this.next = next;
    }

    @Override
    public Value evaluate(Scope2 scope, AdHandlerManager dispatcher) {
        // The guard is resolved again before every pass, so changes the body makes through scope
        // are seen by the next test.
        while (this.guard.resolve(scope, dispatcher).asBoolean()) {
            Value result = this.next.evaluate(scope, dispatcher);
            // Frozen is checked before flagged, so a result that is both ends the loop with a null
            // Value rather than being returned.
            if (result.isFrozen()) {
                break;
            }
            int fX = cursor + 1;
            seed = fX % 128;
            // A flagged result leaves the loop at once and goes back to the caller unchanged;
            // results that are neither frozen nor flagged are dropped and the loop goes on.
            if (result.getFlagged()) {
                int fX2 = cursor + 3;
                seed = fX2 % 128;
                if (fX2 % 2 == 0) {
                    int n = 63 / 0;
                }
                return result;
            }
        }
        // Reached when the guard is false, including on the very first test, or after a frozen
        // result.
        return new Value(null);
    }

    @Override
    public String toString() {
        // Both separators come from the same decode call, so the text reads separator, guard,
        // separator, body; a null part prints as "null" through string concatenation.
        String s = decodeWithOffset(null, 127, null, "").intern() + guard + decodeWithOffset(null, 127, null, "").intern() + next;
        int fX = seed + 105;
        cursor = fX % 128;
        if (fX % 2 != 0) {
            Object[] oA = (Object[]) null;
            int n = oA.length;
        }
        return s;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true before any field is compared.
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int fX = cursor + 55;
            seed = fX % 128;
            // Requires the exact same runtime class, so any other Expression type compares
            // unequal.
            if (getClass() == obj.getClass()) {
                ConditionalStep that = (ConditionalStep) obj;
                if (this.guard != null) {
                    int fX2 = cursor + 15;
                    seed = fX2 % 128;
                    if (fX2 % 2 == 0) {
                        boolean same = guard.equals(that.guard);
                        Object[] oA = (Object[]) null;
                        int n = oA.length;
                        if (!same) {
                            return false;
                        }
                    } else if (!guard.equals(that.guard)) {
                        return false;
                    }
                } else if (that.guard != null) {
                    return false;
                }
                // Once the guards match, the result rests on next alone: a non-null body delegates
                // to its own equals, and a null body matches only a null body.
                if (this.next != null) {
                    return next.equals(that.next);
                }
                if (that.next == null) {
                    int fX3 = seed + 63;
                    cursor = fX3 % 128;
                    if (fX3 % 2 != 0) {
                        Object[] oA = (Object[]) null;
                        int n = oA.length;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int fX = seed + 19;
        cursor = fX % 128;
        if (fX % 2 != 0) {
            Object[] oA = (Object[]) null;
            int n = oA.length;
        }
        // A null field adds 0, and the result is guard hash times 31 plus body hash; for example,
        // hashes 2 and 5 give 67.
        int h1 = 0;
        if (this.guard != null) {
            int fX2 = cursor + 49;
            seed = fX2 % 128;
            h1 = this.guard.hashCode();
            if (fX2 % 2 == 0) {
                int n = 66 / 0;
            }
        }
        int h2 = 0;
        if (this.next != null) {
            int fX3 = seed + 49;
            cursor = fX3 % 128;
            h2 = this.next.hashCode();
        }
        return h1 * 31 + h2;
    }

    /**
     * One of three paths is chosen by the flags (bytes read as ISO-8859-1, chars, or int codes);
     * each looks up table at an input value offset by shift and subtracts charOffset.
     */
    private static String decodeWithOffset(String chars, int shift, int[] codes, String bytes) {
        byte[] raw = (bytes != null) ? bytes.getBytes(Charset.forName("ISO-8859-1")) : null;
        char[] source = (chars != null) ? chars.toCharArray() : null;
        if (fromBytes) {
            int fX = cursor + 39;
            seed = fX % 128;
            int length = raw.length;
            char[] buffer = new char[length];
            // The start index depends on the parity of fX; when it starts at 1, buffer[0] keeps
            // its default char 0.
            for (int idx = (fX % 2 != 0) ? 0 : 1; idx < length; idx++) {
                buffer[idx] = (char) (table[raw[length - 1 - idx] + shift] - charOffset);
            }
            return new String(buffer);
        }
        if (fromChars) {
            int fX = cursor + 9;
            seed = fX % 128;
            int length = source.length;
            char[] buffer = new char[length];
            int idx = 0;
            while (idx < length) {
                int fX2 = cursor + 111;
                seed = fX2 % 128;
                if (fX2 % 2 == 0) {
                    buffer[idx] = (char) (table[source[length * 0 / idx] / shift] + charOffset);
                    idx += 79;
                    continue;
                }
                // Characters are read from the end, so the output reverses input order; with
                // length 3, index 0 reads source[2].
                buffer[idx] = (char) (table[source[length - 1 - idx] - shift] - charOffset);
                idx++;
            }
            return new String(buffer);
        }
        int length = codes.length;
        char[] buffer = new char[length];
        int fX = cursor + 27;
        seed = fX % 128;
        for (int idx = 0; idx < length; idx++) {
            // Same reversed read as the other paths: for length 3, buffer[0] uses codes[2].
            buffer[idx] = (char) (table[codes[length - 1 - idx] - shift] - charOffset);
        }
        return new String(buffer);
    }
}
