package com.dralatec.traceback;

/**
 * The public enums of ad events. The int codes of
 * the values below follow the declaration order, and -1 (the callers' "absent") is UNKNOWN.
 */
public final class Advertising {

    private Advertising() {}

    public enum AdType {
        UNKNOWN(-1),
        BANNER(0),
        NATIVE(1),
        NATIVE_HTML(2),
        EXTERNAL(3),
        INTERSTITIAL(4),
        REWARDED_VIDEO(5);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Never returns null: an unknown code gives UNKNOWN. */
        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public enum AdvertiserIdType {
        PACKAGE_NAME(0),
        AMAZON_ID(1),
        DOMAIN(2);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Scripts hand its instances in; they name no constant. */
    public enum CreativeType {
        ;

        public int getValue() {
            return ordinal();
        }
    }
}
