/*
 * Holds the criteria of a class filter (target class, arity, strict flag, include and exclude
 * lists, depth) on top of the inherited FieldQuery state, and exposes them both through getters
 * and through the name-dispatched invoke. In invoke, a method name is first matched by hash code
 * and then by an equals check against a string produced by decodeChars; the matching action then
 * either replaces every field at once or returns a single field, and any other name falls through
 * to FieldQuery. The nested Builder owns one ClassFilter and changes its fields directly through
 * its own invoke, returning itself for chaining until a call hands out that same filter instance.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends FieldQuery {
    /**
     * XORed into every character that decodeChars produces, together with decodeSalt and
     * decodeSeed.
     */
    private static char decodeMask = '\ub917';
    private static int decodeSalt;
    private static long decodeSeed;

    /**
     * Starts as true after reset; the other defaults are a null target, arity 0, an empty includes
     * list, null excludes and depth -1.
     */
    private boolean strict;
    private Class targetClass;
    private int depth;
    /**
     * Null after reset, not an empty list, so callers of getExcludes must handle null.
     */
    private List<Class> excludes;
    private int arity;
    /**
     * Created here rather than in reset because reset clears this list in place, and the
     * constructor's reset call needs a list to clear.
     */
    private List<Class> includes = new ArrayList<>();

    public ClassFilter() {
        // reset is final, so this call from the constructor always runs this class's body and
        // never an override.
        reset();
    }

    @Override
    protected final void reset() {
        // Inherited fields are reset first, then this class's fields go back to their defaults.
        super.reset();
        this.targetClass = null;
        this.arity = 0;
        this.strict = true;
        // Cleared in place, so when action 0 of invoke has stored a caller's list here, a later
        // reset empties that caller's list too; for the same reason the list must not be null when
        // reset runs.
        this.includes.clear();
        this.excludes = null;
        this.depth = -1;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getArity() {
        return arity;
    }

    public final boolean isStrict() {
        return strict;
    }

    /**
     * Returns the stored list itself, so changes made through it change this filter.
     */
    public final List<Class> getIncludes() {
        return includes;
    }

    public final List<Class> getExcludes() {
        return excludes;
    }

    public final int getDepth() {
        return depth;
    }

    @Override
    public final Object invoke(String methodName, List<Object> args, EventCallback session, Scope2 state) {
        // Index of the matched method name, -1 when none matches.
        int action = -1;
        // The hash switch narrows the candidates and the equals check rules out other names that
        // share the hash; action stays -1 for every other name, which sends the call to the
        // superclass.
        switch (methodName.hashCode()) {
            case -1459300997:
                if (methodName.equals(decodeChars("\0\0\0\0", "", '\uc1b2', "", 0).intern())) {
                    action = 3;
                }
                break;
            case -1241061379:
                if (methodName.equals(decodeChars("\0\0\0\0", "", '\u97dd', "", 0).intern())) {
                    action = 2;
                }
                break;
            case -1088102080:
                if (methodName.equals(decodeChars("\0\0\0\0", "", '\0', "", 0).intern())) {
                    action = 4;
                }
                break;
            case 206689723:
                if (methodName.equals(decodeChars("\0\0\0\0", "", '\0', "", -1592488526).intern())) {
                    action = 0;
                }
                break;
            case 853613177:
                if (methodName.equals(decodeChars("\0\0\0\0", "", '\u4d67', "", 0).intern())) {
                    action = 5;
                }
                break;
            case 1891399424:
                if (methodName.equals(decodeChars("\0\0\0\0", "", '\0', "", 94021353).intern())) {
                    action = 6;
                }
                break;
            case 1937715060:
                if (methodName.equals(decodeChars("\0\0\0\0", "", '\ub3b7', "", 1905230504).intern())) {
                    action = 1;
                }
                break;
            default:
                break;
        }
        switch (action) {
            // Takes ten positional arguments: target, arity, strict, includes, excludes, depth,
            // then four values that go to FieldQuery.setValues. Each numeric or boolean result is
            // unboxed, so a null argument there throws NullPointerException.
            case 0: {
                Class target = argumentOf(args, 0, Class.class);
                int arity = argumentOf(args, 1, Integer.class);
                boolean strict = argumentOf(args, 2, Boolean.class);
                List includes = argumentOf(args, 3, List.class);
                List excludes = argumentOf(args, 4, List.class);
                int depth = argumentOf(args, 5, Integer.class);
                int first = argumentOf(args, 6, Integer.class);
                int second = argumentOf(args, 7, Integer.class);
                boolean flag = argumentOf(args, 8, Boolean.class);
                int last = argumentOf(args, 9, Integer.class);
                // Runs before the assignments so that inherited state returns to its defaults
                // before setValues writes the last four arguments; the two lists are stored as
                // given, without copying.
                reset();
                this.targetClass = target;
                this.arity = arity;
                this.strict = strict;
                this.includes = includes;
                this.excludes = excludes;
                this.depth = depth;
                super.setValues(first, second, flag, last);
                return null;
            }
            case 1:
                return this.targetClass;
            case 2:
                return this.arity;
            case 3:
                return this.strict;
            case 4:
                return this.includes;
            case 5:
                return this.excludes;
            case 6:
                return this.depth;
            default:
                // Names that this class does not handle are passed to FieldQuery, so its own
                // actions still work through this method.
                return super.invoke(methodName, args, session, state);
        }
    }

    /**
     * Copies both keys, XORs mask into the first character of the xorKey copy and adds offset to
     * the third character of the mixKey copy. For each position, CharMixer.mix then updates the
     * two buffers before one character of data is XORed with buffer[(cursor + 3) % 4] and the
     * three static fields. Position 0 reads buffer[3] and position 1 reads buffer[0], so xorKey
     * needs at least four characters and mixKey at least three. The result has the same length as
     * data.
     */
    private static String decodeChars(final String mixKey, final String xorKey, final char mask, final String data, final int offset) {
        char[] dataChars = (data != null) ? data.toCharArray() : null;
        char[] xorKeyChars = (xorKey != null) ? xorKey.toCharArray() : null;
        char[] mixKeyChars = (mixKey != null) ? mixKey.toCharArray() : null;
        char[] buffer = xorKeyChars.clone();
        char[] buf2 = mixKeyChars.clone();
        buffer[0x0] ^= mask;
        buf2[0x2] += (char) offset;
        char[] output = new char[dataChars.length];
        for (int cursor = 0; cursor < output.length; cursor++) {
            CharMixer.mix(buffer, buf2, cursor);
            output[cursor] = (char) (int) (dataChars[cursor] ^ buffer[(cursor + 3) % 4] ^ decodeSeed ^ decodeSalt ^ decodeMask);
        }
        return new String(output);
    }


    /**
     * Each setter action writes straight into the private fields of its single ClassFilter and
     * returns this, so calls can be chained.
     */
    public static class Builder extends FieldQuery.Result implements Executable {

        private static char[] keyTable = {};
        private static long keySeed = 6479974962451161702L;
        private ClassFilter filter = new ClassFilter();

        @Override
        public final Object invoke(String methodName, List<Object> args, EventCallback tracker, Scope2 scope) {
            // An unmatched name returns null, as in FieldQuery.invoke.
            while (true) {
                int action;
                switch (methodName.hashCode()) {
                    case -2020212392:
                        action = methodName.equals(decode(153, '\u7615', 21).intern()) ? 8 : -1;
                        break;
                    case -600792781:
                        action = methodName.equals(decode(58, '\ua503', 11).intern()) ? 3 : -1;
                        break;
                    case 94094958:
                        action = methodName.equals(decode(179, '\0', 5).intern()) ? 10 : -1;
                        break;
                    case 108404047:
                        action = methodName.equals(decode(174, '\0', 5).intern()) ? 9 : -1;
                        break;
                    case 132643084:
                        action = methodName.equals(decode(37, '\ub5fb', 21).intern()) ? 2 : -1;
                        break;
                    case 200590504:
                        action = methodName.equals(decode(69, '\uddc7', 24).intern()) ? 4 : -1;
                        break;
                    case 387034026:
                        action = methodName.equals(decode(135, '\u0821', 18).intern()) ? 7 : -1;
                        break;
                    case 391966482:
                        action = methodName.equals(decode(93, '\0', 21).intern()) ? 5 : -1;
                        break;
                    case 393987200:
                        action = methodName.equals(decode(0, '\u1b69', 19).intern()) ? 0 : -1;
                        break;
                    case 1423210564:
                        action = methodName.equals(decode(114, '\ue02f', 21).intern()) ? 6 : -1;
                        break;
                    case 1773646829:
                        action = methodName.equals(decode(19, '\0', 18).intern()) ? 1 : -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0: {
                        Class target = argumentOf(args, 0, Class.class);
                        filter.targetClass = target;
                        return this;
                    }
                    case 1: {
                        List exclude = argumentOf(args, 0, List.class);
                        filter.excludes = exclude;
                        return this;
                    }
                    case 2: {
                        int depth = argumentOf(args, 0, Integer.class);
                        filter.depth = depth;
                        return this;
                    }
                    case 3: {
                        int arity = argumentOf(args, 0, Integer.class);
                        filter.arity = arity;
                        return this;
                    }
                    case 4: {
                        boolean value = argumentOf(args, 0, Boolean.class);
                        filter.strict = value;
                        return this;
                    }
                    case 5: {
                        int flags = argumentOf(args, 0, Integer.class);
                        // Flags are ORed in, so repeated calls add bits rather than replace them:
                        // passing 1 and then 4 leaves bits 1 and 4 set, that is 5.
                        filter.kind |= flags;
                        return this;
                    }
                    case 6: {
                        int flags = argumentOf(args, 0, Integer.class);
                        filter.intValue |= flags;
                        return this;
                    }
                    case 7: {
                        boolean value = argumentOf(args, 0, Boolean.class);
                        // The second argument is optional; with only one argument the stored limit
                        // is -1.
                        int limit = args.size() > 1 ? argumentOf(args, 1, Integer.class) : -1;
                        filter.flag = value;
                        filter.extra = limit;
                        return this;
                    }
                    case 8: {
                        Class include = argumentOf(args, 0, Class.class);
                        // Appends without checking, so the same class can appear more than once.
                        filter.includes.add(include);
                        return this;
                    }
                    case 9:
                        // Resets the owned filter in place, including the inherited fields.
                        filter.reset();
                        return this;
                    case 10:
                        // Hands out the same instance rather than a copy, so later builder calls
                        // still change a filter that was returned earlier.
                        return this.filter;
                    default:
                        return null;
                }
            }
        }

        /**
         * Reads keyTable from offset through offset + length - 1 and XORs each entry with idx *
         * keySeed and mask. Only the low 16 bits of the long product survive the char cast, and at
         * idx 0 the product is 0, so the first character is keyTable[offset] ^ mask. The calls in
         * invoke take slices laid end to end: 0 to 19, 19 to 37, and so on up to 179 to 184.
         */
        private static String decode(final int offset, final char mask, final int length) {
            char[] output = new char[length];
            for (int idx = 0; idx < length; idx++) {
                output[idx] = (char) (int) (keyTable[offset + idx] ^ idx * keySeed ^ mask);
            }
            return new String(output);
        }
    }

}
