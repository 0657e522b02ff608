package com.dralatec.traceback.ads;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

public final class AdEventDispatcher extends BaseAdAdapter {
    private static int branchCounter = 1;
    private static int branchState;
    private static char[] cipherChars;
    private static long cipherKey;

    // Wraps a video listener: each event is reported to the tracker first, then passed on
    // to the wrapped listener if there is one.
    class ClassEntry implements InterVideoOutListener, ValueProvider {
        private static int branchCounter = 1;
        private static int branchState;
        /**
         * decode reads these nested fields, not the outer class's fields of the same name.
         */
        private static char[] cipherChars;
        private static long cipherKey;
        /**
         * May be null; every callback checks it before forwarding, so events are still tracked
         * without a listener.
         */
        private final InterVideoOutListener listener;
        private final EventCallback channel;

        ClassEntry(InterVideoOutListener listener, EventCallback channel) {
            this.listener = listener;
            this.channel = channel;
        }

        @Override
        public void onLoadSuccess(String placementId) {
            // The tracker sees the event before the wrapped listener; if dispatch throws, the
            // listener is never called.
            sendEvent(this, channel, decode(0, '\0', 35).intern(), placementId);
            if (listener != null) {
                listener.onLoadSuccess(placementId);
            }
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            // Each call reads the slice right after the previous one (0+35=35, 35+48=83,
            // 83+40=123), so the table holds the event names back to back in this order; the last
            // slice ends at 606+48=654.
            sendEvent(this, channel, decode(35, '\0', 48).intern(), placementId, unitId);
            if (listener != null) {
                listener.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadSuccess(String placementId) {
            sendEvent(this, channel, decode(83, '\u9693', 40).intern(), placementId);
            if (listener != null) {
                listener.onVideoLoadSuccess(placementId);
            }
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            sendEvent(this, channel, decode(123, '\0', 53).intern(), placementId, unitId);
            if (listener != null) {
                listener.onVideoLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            sendEvent(this, channel, decode(176, '\ua234', 37).intern(), errorMsg);
            if (listener != null) {
                listener.onVideoLoadFail(errorMsg);
            }
        }

        @Override
        public void onAdShow() {
            sendEvent(this, channel, decode(213, '\u11d6', 30).intern());
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClose(boolean rewardInfo, String userId, float rate) {
            sendEvent(this, channel, decode(243, '\0', 31).intern(), rewardInfo, userId, rate);
            if (listener != null) {
                listener.onAdClose(rewardInfo, userId, rate);
            }
        }

        @Override
        public void onShowFail(String errorMsg) {
            sendEvent(this, channel, decode(274, '\0', 32).intern(), errorMsg);
            if (listener != null) {
                listener.onShowFail(errorMsg);
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            sendEvent(this, channel, decode(306, '\0', 38).intern(), unitId);
            if (listener != null) {
                listener.onVideoAdClicked(unitId);
            }
        }

        @Override
        public void onVideoAdClicked(boolean result, String unitId) {
            // Boxed explicitly here, while onAdClose passes its primitives directly.
            sendEvent(this, channel, decode(344, '\u464e', 46).intern(), Boolean.valueOf(result), unitId);
            if (listener != null) {
                listener.onVideoAdClicked(result, unitId);
            }
        }

        @Override
        public void onVideoAdClicked(boolean result, String unitId, String placementId) {
            sendEvent(this, channel, decode(390, '\0', 51).intern(), Boolean.valueOf(result), unitId, placementId);
            if (listener != null) {
                listener.onVideoAdClicked(result, unitId, placementId);
            }
        }

        @Override
        public void onVideoComplete(String unitId) {
            sendEvent(this, channel, decode(441, '\0', 37).intern(), unitId);
            if (listener != null) {
                listener.onVideoComplete(unitId);
            }
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            sendEvent(this, channel, decode(478, '\0', 50).intern(), placementId, unitId);
            if (listener != null) {
                listener.onVideoComplete(placementId, unitId);
            }
        }

        @Override
        public void onAdCloseWithIVReward(boolean rewardInfo, int id) {
            sendEvent(this, channel, decode(528, '\u581a', 43).intern(), Boolean.valueOf(rewardInfo), Integer.valueOf(id));
            if (listener != null) {
                listener.onAdCloseWithIVReward(rewardInfo, id);
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            sendEvent(this, channel, decode(571, '\0', 35).intern(), unitId);
            if (listener != null) {
                listener.onEndcardShow(unitId);
            }
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            sendEvent(this, channel, decode(606, '\0', 48).intern(), placementId, unitId);
            if (listener != null) {
                listener.onEndcardShow(placementId, unitId);
            }
        }

        // Returns the wrapped listener.
        @Override
        public final Object getValue() {
            // Null when the wrapper was built without a listener.
            return listener;
        }

        // Decodes a string from the cipher table at the given offset.
        private static String decode(int offset, char mask, int length) {
            // A new array and String are built on every call; intern() then hands back one shared
            // instance per distinct name.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // The long product is cut to its low 16 bits by the char cast; a zero mask leaves
                // only the key term. offset + length must not exceed cipherChars.length, or this
                // throws ArrayIndexOutOfBoundsException.
                chars[i] = (char) (cipherChars[offset + i] ^ i * cipherKey ^ mask);
            }
            return new String(chars);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
