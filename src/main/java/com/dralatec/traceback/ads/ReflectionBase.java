/*
 * Static helpers shared by subclasses. argumentOf fetches a list element and checks its runtime
 * class against an expected type. lookupMethod and resolveMethod find a FunctionDefinition by name
 * through handlerManager.getAdUnit. listArgument fetches an optional list element, and decodeChars
 * produces message text. The static counters step and cursor are stepped by every helper.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides argument extraction and function lookup helpers shared by subclasses.
 */
public class ReflectionBase {
    private static char mask = '\ue481';

    private static int step = 1;

    private static int cursor;
    private static long timestamp;

    private static int seed;

    /**
     * A null element skips the type check and returns null. A mismatch throws ClassCastException
     * naming both classes: an Integer passes for Number but fails for String. An out-of-range
     * index makes List.get throw IndexOutOfBoundsException. The cast to T is unchecked.
     */
    public static <T> T argumentOf(
        List<Object> values, int index, Class<T> expectedType
    ) {
        Object value = values.get(index);
        if (value != null) {
            int pos = cursor + 59;
            step = pos % 128;
            int pos2 = pos % 2;
            if (expectedType.isAssignableFrom(
                value.getClass())
            ) {
                ;
            } else {
                throw new ClassCastException(
                    decodeChars("\0\0\0\0", "", '\0', "", 0).intern()
                    + value.getClass().getName()
                    + decodeChars("\0\0\0\0", "", '\ucfca', "", 0).intern()
                    + expectedType.getName()
                );
            }
        }
        int pos3 = cursor + 91;
        step = pos3 % 128;
        int pos4 = pos3 % 2;
        return (T) value;
    }

    /**
     * The element at index is read as a String and passed to lookupMethod as the name.
     */
    protected static FunctionDefinition resolveMethod(
        AdHandlerManager handlerManager, List<Object> values, int index
    ) throws NoSuchMethodException {
        int pos = step + 49;
        cursor = pos % 128;
        int pos2 = pos % 2;
        FunctionDefinition method = lookupMethod(handlerManager, argumentOf(values, index, String.class));
        int pos3 = step + 99;
        cursor = pos3 % 128;
        if (pos3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return method;
    }

    protected static FunctionDefinition lookupMethod(
        AdHandlerManager handlerManager, String name
    ) throws NoSuchMethodException {
        int pos = cursor + 105;
        step = pos % 128;
        int pos2 = pos % 2;
        FunctionDefinition method = handlerManager.getAdUnit(name);
        // A null from getAdUnit means the name is unknown, and the exception message includes that
        // name.
        if (!(method != null)) {
            throw new NoSuchMethodException(
                decodeChars("\0\0\0\0", "", '\0', "", 2055139620).intern()
                + name + decodeChars("\0\0\0\0", "", '\0', "", 0).intern()
            );
        }
        int pos3 = step + 105;
        cursor = pos3 % 128;
        if (pos3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int pos4 = cursor + 77;
        step = pos4 % 128;
        int pos5 = pos4 % 2;
        return method;
    }

    /**
     * Returns a new empty list when index is past the end or the element is not a List. A List
     * element is returned as is, and a null element makes argumentOf return null. With two values:
     * index 2 gives an empty list, a String element gives an empty list, and a null element gives
     * null.
     */
    protected static List<Object> listArgument(
        List<Object> values, int index
    ) {
        List<Object> result = new ArrayList<Object>();
        if (values.size() > index) {
            int pos = step + 119;
            cursor = pos % 128;
            Object value = values.get(index);
            if (pos % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            boolean isListOrNull = value == null;
            if (!isListOrNull) {
                int pos2 = step + 65;
                cursor = pos2 % 128;
                if (pos2 % 2 != 0) {
                    int unused = 86 / 0;
                }
                isListOrNull = List.class.isAssignableFrom(value.getClass());
            }

            if (isListOrNull) {
                int pos3 = step + 33;
                cursor = pos3 % 128;
                int pos4 = pos3 % 2;
                result = argumentOf(values, index, List.class);
                int pos5 = cursor + 11;
                step = pos5 % 128;
                int pos6 = pos5 % 2;
            }
        }
        return result;
    }

    /**
     * Clones the unique and state chars, XORs the first unique char with key, and adds rand to the
     * third state char. For each data char, CharMixer.mix then updates both copies, and the output
     * char is the data char XORed with copy1[(i+3)%4], timestamp, seed and mask. unique needs at
     * least four chars and state at least three, and the output has the same length as data.
     */
    private static String decodeChars(
        String state,
        String unique,
        char key,
        String data,
        int rand
    ) {
        char[] encoded =
            (!(data != null)
                ? null
                : data.toCharArray());
        if (data != null) {
            int pos = step + 89;
            cursor = pos % 128;
            if (pos % 2 != 0) {
                ((ReflectionBase) null).hashCode();
            }
        }
        char[] tag = (!(unique != null)
            ? null
            : unique.toCharArray());
        if (unique != null) {
            int pos = cursor + 97;
            step = pos % 128;
            int pos2 = pos % 2;
        }
        char[] start =
            state != null
                ? state.toCharArray()
                : null;
        char[] copy1 = tag.clone();
        char[] copy2 = start.clone();
        copy1[0] ^= key;
        copy2[2] += rand;
        int used = encoded.length;
        char[] output = new char[used];

        for (int i = 0; i < used; i++) {
            int pos2 = cursor + 31;
            step = pos2 % 128;
            int pos3 = pos2 % 2;
            CharMixer.mix(copy1, copy2, i);
            output[i] = (char) (int) (encoded[i] ^ copy1[(i + 3) % 4] ^ timestamp ^ seed ^ mask);
        }

        return new String(output);
    }

}
