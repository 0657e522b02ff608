package com.dralatec.traceback.ads;

/**
 * Reserved keys of the JSON objects the library builds.
 * Their values are hidden strings; each constant holds its own field name instead.
 */
public final class JsonKeys {
    public static final String FIFTH_RESERVED_KEY = "FIFTH_RESERVED_KEY";
    public static final String FIRST_EXTRA_KEY = "FIRST_EXTRA_KEY";
    public static final String FIRST_RESERVED_KEY = "FIRST_RESERVED_KEY";
    public static final String FOURTH_RESERVED_KEY = "FOURTH_RESERVED_KEY";
    public static final String SECOND_EXTRA_KEY = "SECOND_EXTRA_KEY";
    public static final String SECOND_RESERVED_KEY = "SECOND_RESERVED_KEY";
    public static final String SEVENTH_RESERVED_KEY = "SEVENTH_RESERVED_KEY";
    public static final String SIXTH_RESERVED_KEY = "SIXTH_RESERVED_KEY";
    public static final String THIRD_RESERVED_KEY = "THIRD_RESERVED_KEY";

    private JsonKeys() {
    }
}
