package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.RewardVideoListener;

public final class AdEventDispatcher extends BaseAdAdapter {

    private static int charCursor;
    private static long timestamp2;

    /**
     * Wraps a NativeTrackingListener. Each callback is first reported through the owning
     * dispatcher with the stored context, then forwarded to the delegate only if one is set. With
     * a null delegate the report still goes out.
     */
    class NativeListenerProxy implements NativeListener.NativeTrackingListener, ValueProvider {

        // Encoded string tables read by decodeString
        private static short[] encodedShorts;
        // Opaque-predicate counters
        private static int predicateState;
        /**
         * Every update adds a constant and keeps the result mod 128, so both counters stay in
         * 0..127. Starting from 1, onInterceptDefaultLoadingDialog computes 1 + 25 = 26, stores 26
         * and takes the even branch.
         */
        private static int predicateSeed = 1;
        private static byte[] encodedBytes = {38, -102, 97, 105, -102, 71, -65, -101, 103, 103, 97, -112, 65, -70, 106, -107,
                118, -103, 99, 67, -78, 102, 105, 96, -109, 111, -109, 100, 71, -71, -99, 35, -34, 111, -107, 107, -109,
                99, 104, 127, -121, -101, 103, -100, 106, 96, -115, 124, -115, -115, 111, -105, 113, 113, 20, -29, 31,
                31, 25, -24, 57, -49, 18, 29, 15, -1, -27, 91, -90, 23, -19, 19, -21, 27, 16, 7, -1, -29, 31, -28, 18,
                24, -11, 4, -11, -11, 23, -17, 9, 9, 23, 76, -80, -80, -74, 71, -106, 108, -75, -65, 73, 79, -65, -112,
                99, 74, -12, 9, -72, 66, -68, 68, -76, -65, -88, 80, 76, -80, 75, -67, -73, 90, -85, 90, 90, -72, 64,
                -90, -90, 25, -105, 110, -99, 121, -106, -101, 97, 109, -105, 123, -74, 106, 121, -123, 73, -115, -105,
                41, -44, 101, -97, 97, -103, 105, 98, 117, -115, -111, 109, -106, 96, 106, -121, 118, -121, -121, 101,
                -99, 123, 123, 26, 105, -112, 99, -121, 104, 101, -97, -109, 105, -123, 124, 99, -100, 109, -109, -75,
                78, 105, -41, 42, -101, 97, -97, 103, -105, -100, -117, 115, 111, -109, 104, -98, -108, 121, -120, 121,
                121, -101, 99, -123, -123, 26, 36, 34, -40, -45, -64, 3, 36, -35, 46, -54, 37, 40, -46, -34, 36, -56,
                63, 36, -102, 103, -42, 44, -46, 42, -38, -47, -58, 62, 34, -34, 37, -45, -39, 52, -59, 52, 52, -42, 46,
                -56, -56, 22, 45, 62, -62, 14, -64, 44, -35, 44, -47, -40, 39, 4, -7, -48, 110, -109, 34, -40, 38, -34,
                46, 37, 50, -54, -42, 42, -47, 39, 45, -64, 49, -64, -64, 34, -38, 60, 60, 23, 23, -24, 25, -25, -63, 0,
                -31, 16, -31, 28, 21, -22, -55, 52, 29, -93, 94, -17, 21, -21, 19, -29, -24, -1, 7, 27, -25, 28, -22,
                -32, 13, -4, 13, 13, -17, 23, -15, -15, 25, -96, -82, 83, -85, 88, 93, -126, 76, -93, 82, -93, 94, 87,
                -88, -117, 118, 95, -31, 28, -83, 87, -87, 81, -95, -86, -67, 69, 89, -91, 94, -88, -94, 79, -66, 79,
                79, -83, 85, -77, -77};
        /**
         * Added to charSeed to form the first character of every decoded string.
         */
        private static int charBase = 2128886674;
        /**
         * Added to both the length argument and any length read from the table.
         */
        private static int lengthOffset = 16;
        /**
         * Adding indexOffset to a start value turns it into a table index. 1084999530 maps to 0
         * and 1084999584 maps to 54. Changing either side shifts every lookup.
         */
        private static int indexOffset = -1084999530;

        /**
         * Non-static inner class, so instances exist only through an AdEventDispatcher, and every
         * report goes to that instance.
         */
        private AdEventDispatcher owner = AdEventDispatcher.this;

        private NativeListener.NativeTrackingListener delegate;

        private EventCallback trackingContext;

        /**
         * listener may be null; context is passed unchanged to every dispatchEvent call.
         */
        NativeListenerProxy(NativeListener.NativeTrackingListener listener, EventCallback context) {
            this.delegate = listener;
            this.trackingContext = context;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            int next = predicateSeed + 25;
            predicateState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                // Both parity branches report before the null check, so the event is recorded even
                // without a delegate.
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, 102, (short) 1, 1084999530, (byte) 125).intern(), new Object[1]);
                if ((this.delegate != null ? 1 : 0) == 0) {
                    return false;
                }
            } else {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999530, (byte) 98).intern());
                if (this.delegate == null) {
                    return false;
                }
            }
            int after = predicateSeed + 73;
            predicateState = after % 128;
            boolean result;
            if ((after % 2 != 0 ? 1 : zero) != 1) {
                result = this.delegate.onInterceptDefaultLoadingDialog();
            } else {
                result = this.delegate.onInterceptDefaultLoadingDialog();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return result;
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            int next = predicateSeed + 111;
            predicateState = next % 128;
            int parity = next % 2;
            // The report is sent before forwarding, so it is recorded even if the delegate's
            // handler throws.
            this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999584, (byte) 26).intern(), campaign);
            if ((this.delegate != null ? 1 : 0) == 1) {
                int after = predicateSeed + 83;
                predicateState = after % 128;
                if ((after % 2 != 0 ? 0 : 1) != 1) {
                    this.delegate.onShowLoading(campaign);
                    try {
                        int crash = 38 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    this.delegate.onShowLoading(campaign);
                }
            }
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            int next = predicateSeed + 51;
            predicateState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                // Both branches report first and return early on a null delegate; forwarding
                // happens once, after the branches.
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, 4, (short) 1, 1084999620, (byte) 108).intern(), campaign);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999620, (byte) -75).intern(), campaign);
                if ((this.delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            this.delegate.onDismissLoading(campaign);
            int after = predicateSeed + 51;
            predicateState = after % 128;
            if (after % 2 != 0) {}
        }

        @Override
        public void onStartRedirection(Campaign campaign, String url) {
            // Unlike most callbacks here, this one derives predicateSeed from predicateState. The
            // two counters swap roles from method to method.
            int next = predicateState + 11;
            predicateSeed = next % 128;
            int marker = next % 2 == 0 ? 53 : 41;
            int one = 1;
            if (marker != 53) {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999659, (byte) 104).intern(), campaign, url);
                if ((this.delegate == null ? 0 : one) != 0) {
                    this.delegate.onStartRedirection(campaign, url);
                }
            } else {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback context = this.trackingContext;
                String event = decodeString(-2128886596, 44, (short) 1, 1084999659, (byte) 32).intern();
                Object[] args = new Object[4];
                args[0] = campaign;
                args[0] = url;
                dispatcher.sendEvent(this, context, event, args);
                if ((this.delegate != null ? 76 : 74) != 74) {
                    this.delegate.onStartRedirection(campaign, url);
                }
            }
            int after = predicateSeed + 9;
            predicateState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String url) {
            int next = predicateSeed + 97;
            predicateState = next % 128;
            int parity = next % 2;
            // campaign and url are passed as separate trailing arguments. The delegate is skipped
            // when null.
            this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999700, (byte) -106).intern(), campaign, url);
            if ((this.delegate == null ? 1 : 0) != 1) {
                this.delegate.onFinishRedirection(campaign, url);
            }
            int after = predicateState + 7;
            predicateSeed = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String url) {
            int next = predicateState + 97;
            predicateSeed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999742, (byte) -37).intern(), campaign, url);
                if ((this.delegate != null ? 42 : 91) != 42) {
                    return;
                }
            } else {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback context = this.trackingContext;
                String event = decodeString(-2128886596, 100, (short) 1, 1084999742, (byte) 40).intern();
                Object[] args = new Object[3];
                args[1] = campaign;
                args[0] = url;
                dispatcher.sendEvent(this, context, event, args);
                if ((this.delegate != null ? 1 : 0) != 1) {
                    return;
                }
            }
            int after = predicateState + 59;
            predicateSeed = after % 128;
            if (after % 2 == 0) {
                this.delegate.onRedirectionFailed(campaign, url);
                try {
                    int crash = 70 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                this.delegate.onRedirectionFailed(campaign, url);
            }
        }

        @Override
        public void onDownloadStart(Campaign campaign) {
            int next = predicateSeed + 1;
            predicateState = next % 128;
            if ((next % 2 != 0 ? 97 : 36) != 36) {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback context = this.trackingContext;
                String event = decodeString(-2128886596, 98, (short) 0, 1084999784, (byte) 58).intern();
                Object[] args = new Object[0];
                args[0] = campaign;
                dispatcher.sendEvent(this, context, event, args);
                if ((this.delegate != null ? 52 : 97) == 97) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999784, (byte) 47).intern(), campaign);
                if ((this.delegate != null ? 19 : 89) == 89) {
                    return;
                }
            }
            this.delegate.onDownloadStart(campaign);
            int after = predicateSeed + 67;
            predicateState = after % 128;
            if (after % 2 != 0) {}
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            int next = predicateState + 77;
            predicateSeed = next % 128;
            // The labelled block lets a null delegate skip forwarding while still running the
            // counter update that follows it.
            tracking: {
                if (next % 2 == 0) {
                    AdEventDispatcher dispatcher = this.owner;
                    EventCallback context = this.trackingContext;
                    String event = decodeString(-2128886596, 27, (short) 1, 1084999822, (byte) 109).intern();
                    Object[] args = new Object[0];
                    args[1] = campaign;
                    dispatcher.sendEvent(this, context, event, args);
                    if (this.delegate == null) {
                        break tracking;
                    }
                } else {
                    this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999822, (byte) -30).intern(), campaign);
                    if ((this.delegate != null ? 17 : 93) != 17) {
                        break tracking;
                    }
                }
                this.delegate.onDownloadFinish(campaign);
                int after = predicateSeed + 3;
                predicateState = after % 128;
                if (after % 2 != 0) {}
            }
            int after = predicateState + 77;
            predicateSeed = after % 128;
            if (after % 2 == 0) {
                try {
                    ((NativeListenerProxy) null).superHashCode();
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }

        @Override
        public void onDownloadProgress(int progress) {
            int next = predicateSeed + 41;
            predicateState = next % 128;
            int parity = next % 2;
            // progress is boxed because dispatchEvent takes object arguments.
            this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999861, (byte) -96).intern(), Integer.valueOf(progress));
            if ((this.delegate != null ? 0 : 1) != 1) {
                this.delegate.onDownloadProgress(progress);
            }
            int after = predicateSeed + 119;
            predicateState = after % 128;
            if ((after % 2 != 0 ? 27 : 15) != 27) {
                return;
            }
            try {
                int crash = 94 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }

        @Override
        public final Object getValue() {
            int next = predicateState + 31;
            predicateSeed = next % 128;
            int parity = next % 2;
            NativeListener.NativeTrackingListener listener = this.delegate;
            int after = predicateSeed + 121;
            predicateState = after % 128;
            int afterParity = after % 2;
            return listener;
        }

        // Decodes an obfuscated string from the encoded tables, reading them backwards
        private static String decodeString(int charSeed, int length, short delta, int start, byte mask) {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            int adjust = 0;
            int index = 1;
            int fromTable;
            if (count == -1) {
                int next = predicateState + 45;
                predicateSeed = next % 128;
                int parity = next % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The stored length is narrowed to byte after adding 16, so a table value
                    // above 111 wraps negative and yields an empty string.
                    count = (byte) (bytes[indexOffset + start] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[indexOffset + start] + lengthOffset);
                }
            }
            if ((count > 0 ? 0 : 1) == 0) {
                int next = predicateState + 69;
                predicateSeed = next % 128;
                int position;
                if (next % 2 == 0) {
                    position = start + count + 2 - indexOffset;
                    if ((fromTable != 0 ? 17 : 47) != 47) {
                        adjust = 1;
                    }
                } else {
                    position = start + count - 2 + indexOffset;
                    if (fromTable != 0) {
                        adjust = 1;
                    }
                }
                int cursor = position + adjust;
                // The first character comes only from charSeed plus charBase, truncated to 16
                // bits. The table supplies the remaining count-1 characters.
                char current = (char) (charSeed + charBase);
                builder.append(current);
                int step = predicateState + 17;
                predicateSeed = step % 128;
                int stepParity = step % 2;
                for (; index < count; index++) {
                    int nextCursor;
                    short value;
                    // encodedBytes is assigned once and never cleared in this class, so the short
                    // table is reached only if it were null.
                    if ((encodedBytes != null ? 33 : 43) != 43) {
                        byte[] bytes = encodedBytes;
                        nextCursor = cursor - 1;
                        value = (byte) (bytes[cursor] + delta);
                    } else {
                        short[] shorts = encodedShorts;
                        nextCursor = cursor - 1;
                        value = (short) (shorts[cursor] + delta);
                    }
                    // Each character is the previous one plus (entry + delta) XOR mask. Char
                    // arithmetic wraps at 16 bits, and the cursor moves down one entry per step.
                    current += value ^ mask;
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        /**
         * Object's identity hash for this instance, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Holds the enclosing dispatcher captured at construction, a RewardVideoListener and an
     * EventCallback, the same three per-instance fields as NativeListenerProxy.
     */
    class RewardVideoAdapter implements RewardVideoListener, ValueProvider {

        // Opaque-predicate counters
        private static int predicateSeed = 1;
        private static int predicateState;
        private static char[] encodedChars;
        private static long decodeMultiplier;

        private AdEventDispatcher outer = AdEventDispatcher.this;

        private RewardVideoListener delegate;

        private EventCallback host;
    }
}
