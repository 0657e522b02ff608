package com.dralatec.traceback.ads;

/**
 * Intent extras of the events {@link EventBroadcaster2} broadcasts.
 * Their values are hidden strings; each constant holds its own field name instead.
 */
final class Constants {
    static final String EXTRA_DATA = "EXTRA_DATA";
    static final String EXTRA_PAYLOAD_PREFIX = "EXTRA_PAYLOAD_PREFIX";

    private Constants() {
    }
}
