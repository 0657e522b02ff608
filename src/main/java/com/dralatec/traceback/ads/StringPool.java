/*
 * Returns one shared instance for each distinct string content: the first string seen is stored
 * and returned for every later equal string.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {
    private static Map<String, String> pool = new HashMap<String, String>();

    public static String intern(String str) {
        String s = pool.get(str);
        if (s == null)
            pool.put(str, str);
        else
            str = s;
        return str;
    }
}
