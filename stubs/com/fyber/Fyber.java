// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber;

public class Fyber {
    public static String RELEASE_VERSION_STRING;
}
