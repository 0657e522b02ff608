package com.dralatec.traceback.ads;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import java.util.List;

/**
 * Wraps ad listeners and reports their events.
 */
public final class AdEventTracker extends BaseAdAdapter {

    /**
     * Both counters stay in 0..127 because of the % 128, and each accessor advances one from the
     * other. With counterLow at its initial 1, getReporterBuyer computes 1 + 99 = 100 and sets
     * counterHigh to 100.
     */
    private static int counterHigh;
    private static int counterLow = 1;
    private static char[] keyChars;
    private static long lastTimestamp;
    private String label;

    /**
     * Both branches return reporter.buyer, and the parity of step only picks the path. A null
     * reporter raises NullPointerException on the field read.
     */
    static String getReporterBuyer(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counterLow + 99;
        counterHigh = step % 128;
        String buyer;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            buyer = reporter.buyer;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            buyer = reporter.buyer;
        }
        return buyer;
    }

    /**
     * Both branches return reporter.getSuperAuction(). The parity of step only picks the path.
     */
    static AdPlacementReporter.SuperAuction getReporterSuperAuction(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counterHigh + 107;
        counterLow = step % 128;
        AdPlacementReporter.SuperAuction superAuction;
        if ((step % 2 == 0 ? 5 : 59) != 5) {
            superAuction = reporter.getSuperAuction();
        } else {
            superAuction = reporter.getSuperAuction();
            try {
                int quotient = 26 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return superAuction;
    }

    /**
     * Returns the ad.creatives reference itself, so callers see and share the same list object.
     */
    static List getAdCreatives(VASTParser.Ad ad) {
        int step = counterLow + 81;
        counterHigh = step % 128;
        int parity = step % 2;
        List creatives = ad.creatives;
        int nextStep = counterLow + 87;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 80 : 74) != 80) {
            return creatives;
        }
        try {
            int quotient = 5 / 0;
            return creatives;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from keyChars starting at offset.
    private static String decodeString(int offset, char key, int length) {
        int step = counterLow + 21;
        counterHigh = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 49 : 29) == 49) {
            int loopStep = counterLow + 57;
            counterHigh = loopStep % 128;
            if ((loopStep % 2 != 0 ? 59 : 71) != 71) {
                chars[index] = (char) (int) (keyChars[offset >>> index] % (index + lastTimestamp) - key);
                index += 37;
                continue;
            }
            chars[index] = (char) (int) (keyChars[offset + index] ^ index * lastTimestamp ^ key);
            index++;
        }
        return new String(chars);
    }

    /**
     * Generic erasure turns the cast into a no-op, so a checked Throwable escapes without a throws
     * clause. The RuntimeException return type lets call sites write "throw rethrow(e)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reports each callback to the tracker before forwarding it to the wrapped listener. A null
     * listener still gets reporting, with no forwarding. Reporting first means the event is
     * recorded even if the listener throws.
     */
    class VastListenerBridge implements VASTVideoView.VASTVideoViewListener, ValueProvider {
        /**
         * Same scheme as the outer counters: each value stays in 0..127.
         */
        private static int eventCounterLow = 1;
        private static int eventCounterHigh;
        private static short[] LongitudeSub;
        private static byte[] byteTable = {-86, 96, -98, -100, 109, -68, 65, 96, -34, 35, -110, 104, -106, 110, -98, -107,
                -126, 74, -115, 99, -116, 120, -107, -98, 100, -116, -99, -98, -115, 116, -86, 105, 111, -107, -98,
                -115, 78, 105, -41, 42, -101, 97, -97, 103, -105, -100, -117, 67, -124, 106, -123, 113, -100, -105, 109,
                -123, -108, -105, -124, 125, -85, -24, -19, 31, -19, -22, 62, -62, -24, 86, -85, 26, -32, 30, -26, 22,
                29, 10, -62, 5, -21, 4, -16, 29, 22, -20, 4, 21, 22, 5, -4, -77, -13, -5, -16, 29, 16, -20, -29, 1, -7,
                10, 5, 14, -7, 41, -41, -13, 77, -80, 1, -5, 5, -3, 13, 6, 17, -39, 30, -16, 31, -21, 6, 13, -9, 31, 14,
                13, 30, -25, -75, -116, 117, -122, 96, -115, -119, -114, -113, 115, 92, -66, 125, 114, 106, -101, 80,
                -96, -116, 50, -49, 126, -124, 122, -126, 114, 121, 110, -90, 97, -113, 96, -108, 121, 114, -120, 96,
                113, 114, 97, -104, -89, -122, 112, 119, 125, 65, -56, 121, -125, 125, -123, 117, 126, 105, -95, 102,
                -120, 103, -109, 126, 117, -113, 103, 118, 117, 102, -97};
        private static int LongitudeMul = -1044512573;
        private static int charOffset = 116;
        private static int indexBase = 674795870;
        private AdEventTracker adEventTracker = AdEventTracker.this;
        private VASTVideoView.VASTVideoViewListener listener;
        private EventCallback ownerView;

        VastListenerBridge(VASTVideoView.VASTVideoViewListener listener, EventCallback ownerView) {
            this.listener = listener;
            this.ownerView = ownerView;
        }

        @Override
        public void onLoaded() {
            int step = eventCounterHigh + 121;
            eventCounterLow = step % 128;
            if (step % 2 == 0) {
                // intern() returns the canonical String instance, so equal names share one object.
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 96, (short) 1, -674795870, (byte) 53).intern());
                if ((listener != null ? 83 : 68) == 68) {
                    return;
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795870, (byte) -97).intern());
                if ((listener != null ? 50 : 69) == 69) {
                    return;
                }
            }
            int nextStep = eventCounterLow + 25;
            eventCounterHigh = nextStep % 128;
            int parity = nextStep % 2;
            listener.onLoaded();
        }

        @Override
        public void onFailed() {
            int step = eventCounterHigh + 25;
            eventCounterLow = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 18, (short) 0, -674795840, (byte) 53).intern());
                if ((listener != null ? 66 : 46) == 66) {
                    listener.onFailed();
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795840, (byte) -106).intern());
                if ((listener != null ? 1 : zero) == 1) {
                    listener.onFailed();
                }
            }
            int nextStep = eventCounterHigh + 5;
            eventCounterLow = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onClicked() {
            int step = eventCounterLow + 71;
            eventCounterHigh = step % 128;
            int branch = step % 2 != 0 ? 17 : 96;
            int zero = 0;
            if (branch != 96) {
                // This path passes a one-element array holding null as the extra argument, while
                // the other path passes none.
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 106, (short) 0, -674795810, (byte) 80).intern(), new Object[1]);
                if ((listener != null ? 81 : 92) != 92) {
                    listener.onClicked();
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795810, (byte) 23).intern());
                if ((listener != null ? 1 : 0) != 0) {
                    listener.onClicked();
                }
            }
            int nextStep = eventCounterLow + 117;
            eventCounterHigh = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
            int step = eventCounterLow + 81;
            eventCounterHigh = step % 128;
            if ((step % 2 != 0 ? 54 : 88) != 54) {
                // The incentive event is passed to the tracker as well as forwarded.
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795779, (byte) 12).intern(), event);
                if (listener != null) {
                    listener.onIncentiveEarned(event);
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 107, (short) 1, -674795779, (byte) 90).intern(), event);
                if ((listener != null ? 94 : 50) != 50) {
                    listener.onIncentiveEarned(event);
                }
            }
            int nextStep = eventCounterLow + 17;
            eventCounterHigh = nextStep % 128;
            if (nextStep % 2 != 0) {
                try {
                    ((VastListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            int step = eventCounterHigh + 95;
            eventCounterLow = step % 128;
            int parity = step % 2;
            adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795740, (byte) 115).intern());
            if ((listener == null ? 1 : 0) != 1) {
                listener.onAdLeftApplication();
            }
            int nextStep = eventCounterHigh + 55;
            eventCounterLow = nextStep % 128;
            if ((nextStep % 2 == 0 ? 19 : 10) != 10) {
                try {
                    ((VastListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void close() {
            int step = eventCounterLow + 43;
            eventCounterHigh = step % 128;
            int parity = step % 2;
            adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795699, (byte) 116).intern());
            if (listener != null) {
                int listenerStep = eventCounterHigh + 39;
                eventCounterLow = listenerStep % 128;
                if ((listenerStep % 2 == 0 ? 47 : 45) != 47) {
                    listener.close();
                } else {
                    listener.close();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int nextStep = eventCounterLow + 103;
            eventCounterHigh = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int quotient = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the wrapped listener, which may be null if the bridge was built with none.
         */
        @Override
        public final Object getValue() {
            int step = eventCounterHigh + 87;
            eventCounterLow = step % 128;
            int parity = step % 2;
            VASTVideoView.VASTVideoViewListener wrapped = listener;
            int nextStep = eventCounterHigh + 67;
            eventCounterLow = nextStep % 128;
            if ((nextStep % 2 == 0 ? 51 : 24) != 51) {
                return wrapped;
            }
            try {
                int quotient = 65 / 0;
                return wrapped;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an event name from byteTable (or LongitudeSub when byteTable is absent).
        private static String decodeEventName(int charBase, int lengthDelta, short valueDelta, int tableIndex, byte mask) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + charOffset;
            int fromTable;
            if ((length == -1 ? 53 : 95) != 95) {
                int step = eventCounterHigh + 93;
                eventCounterLow = step % 128;
                int parity = step % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                int step = eventCounterHigh + 21;
                eventCounterLow = step % 128;
                int parity = step % 2;
                if (byteTable != null) {
                    int readStep = eventCounterHigh + 107;
                    eventCounterLow = readStep % 128;
                    int readParity = readStep % 2;
                    // Casting to byte keeps the stored length in -128..127, and a non-positive
                    // result produces an empty string.
                    length = (byte) (byteTable[indexBase + tableIndex] + charOffset);
                    int doneStep = eventCounterHigh + 97;
                    eventCounterLow = doneStep % 128;
                    if (doneStep % 2 == 0) {}
                } else {
                    length = (short) (LongitudeSub[indexBase + tableIndex] + charOffset);
                }
            }
            // A length of zero or less skips the loop and returns "".
            if (length > 0) {
                int step = eventCounterHigh + 15;
                eventCounterLow = step % 128;
                int parity = step % 2;
                // Reading starts near the end of the span and walks backward, so the index must
                // stay at or above zero for the whole length.
                int position = tableIndex + length - 2 + indexBase + ((fromTable != 0 ? 50 : 54) != 50 ? 0 : 1);
                // Adding the two ints can overflow, and the char cast keeps only the low 16 bits.
                char current = (char) (charBase + LongitudeMul);
                builder.append(current);
                int appendStep = eventCounterLow + 81;
                eventCounterHigh = appendStep % 128;
                int appendParity = appendStep % 2;
                for (int count = 1; count < length; count++) {
                    int nextPosition;
                    short value;
                    if ((byteTable != null ? 0 : 1) != 0) {
                        short[] shorts = LongitudeSub;
                        nextPosition = position - 1;
                        value = (short) (shorts[position] + valueDelta);
                    } else {
                        byte[] bytes = byteTable;
                        nextPosition = position - 1;
                        value = (byte) (bytes[position] + valueDelta);
                    }
                    // Each char is the previous one plus (value ^ mask), a running sum. Reordering
                    // or skipping a step changes every char after it.
                    current += value ^ mask;
                    position = nextPosition;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        /**
         * Gives Object's identity hash via super, ignoring any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
