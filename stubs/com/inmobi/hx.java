// Stand-in for the InMobi SDK: only the members this library calls; loads and shows nothing.
package com.inmobi;

// Obfuscated SDK internal that the library calls by its short name; returns nothing.
public class hx {
    public static String f() {
        return null;
    }
}
