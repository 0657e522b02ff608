/*
 * Creates an instance of the Class at argument 0 by reflection. Constructor arguments come from
 * argument 1 (an empty list when absent), and explicit parameter types come from the optional
 * argument 2. Without types, ReflectUtils.createMatchingInstance picks the constructor; with
 * types, createInstance uses them. A created instance is returned directly. If creation throws, a
 * message is built from decoded fixed text, the class name, the arguments and any types, logged
 * through Logger.logError under the connector's log prefix, and null is returned.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates instances reflectively and logs failures.
 */
public final class MethodInvoker extends ReflectionBase {
    private static char maskB = '\u2119';

    private static char maskD = '\u34be';

    public static Object invokeOrReport(
        AdHandlerManager handlerManager, List<Object> args
    ) {
        Class<?> target = argumentOf(args, 0, Class.class);
        List<Object> params = new ArrayList<Object>();
        if (args.size() > 1) {
            int pos = index + 51;
            cursor3 = pos % 128;
            int pos2 = pos % 2;
            // argumentOf returns null for a null element, so params can become null here.
            params = argumentOf(args, 1, List.class);
        }
        List<Class<?>> signature = null;
        if (args.size() > 2) {
            int pos = cursor3 + 53;
            index = pos % 128;
            int pos2 = pos % 2;
            signature = argumentOf(args, 2, List.class);
        }
        Exception exception;
        if (signature == null) {
            Object instance = null;
            exception = null;
            try {
                instance = ReflectUtils.createMatchingInstance(target, params);
            } catch (Exception e) {
                exception = e;
            }
            // Only a successful creation returns; a caught exception falls through to the logging
            // below.
            if (exception == null) {
                int pos5 = index + 125;
                cursor3 = pos5 % 128;
                if (pos5 % 2 == 0) {
                    ((MethodInvoker) null).hashCode();
                }
                return instance;
            }
        } else {
            int pos5 = cursor3 + 121;
            index = pos5 % 128;
            int pos6 = pos5 % 2;
            try {
                // The type list is copied into an array because createInstance takes Class<?>[].
                Class<?>[] typeArray = new Class[signature.size()];
                signature.toArray(typeArray);
                return ReflectUtils.createInstance(target, params, typeArray);
            } catch (Exception e) {
                exception = e;
            }
        }
        // Reaching this point means creation threw, and exception holds the cause.
        String info = handlerManager.getConnector().getLogPrefix();
        String context =
            new StringBuilder().append(
                decodeSegments("").intern()
            ).append(target.getName())
            .append(
                decodeSegments("").intern()
            ).append(
                params
            ).toString();
        String detail = "";
        if (signature != null) {
            detail =
                new StringBuilder().append(
                    decodeSegments("").intern()
                ).append(signature).toString();
            int pos3 =
                cursor3 + 41;
            index = pos3 % 128;
            if (pos3 % 2 != 0) {
                ;
            }
        }
        context += detail;
        Logger.logError(info, context, exception);
        return null;
    }

    /**
     * Decodes the input two chars at a time through PairCipher.inverseCipher with the four masks,
     * reading each pair back from chunk after the call. The first decoded char gives the text
     * length, and the text follows it: [3,'a','b','c'] yields "abc". The input must have an even
     * length, and the stored length must fit within the rest of the buffer.
     */
    private static String decodeSegments(
        String segments
    ) {
        char[] pairs = (!(segments != null)
            ? null
            : segments.toCharArray());
        if (segments != null) {
            int pos = index + 13;
            cursor3 = pos % 128;
            int pos2 = pos % 2;
        }
        char[] buffer = new char[pairs.length];
        char[] chunk = new char[2];
        int idx = 0;
        int pos = cursor3 + 75;
        index = pos % 128;
        int pos2 = pos % 2;

        for (;
            idx < pairs.length;
            idx += 2
        ) {
            chunk[0] = pairs[idx];
            chunk[1] = pairs[idx + 1];
            PairCipher.inverseCipher(chunk,
                             maskC,
                             maskB,
                             maskD,
                             maskA);
            buffer[idx] = chunk[0];
            int next = idx + 1;
            buffer[next] = chunk[1];
        }

        char len = buffer[0];
        return new String(buffer, 1, len);
    }

    /**
     * These masks are passed to inverseCipher in the order C, B, D, A.
     */
    private static char maskA = '\ue534';
    private static char maskC = '\ucf1a';

    private static int cursor3 = 1;

    private static int index;

}
