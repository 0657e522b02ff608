// Stand-in for the InMobi SDK: only the members this library calls; loads and shows nothing.
package com.inmobi.commons.a;

// Obfuscated SDK internal that the library calls by its short name; returns nothing.
public class a {
    public static String d() {
        return null;
    }

    public static String e() {
        return null;
    }
}
