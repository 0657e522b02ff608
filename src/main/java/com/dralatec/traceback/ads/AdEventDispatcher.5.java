package com.dralatec.traceback.ads;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.RewardVideoListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class AdEventDispatcher extends BaseAdAdapter {
    private static int dispatchIndex = 1;
    private static int dispatchCount;
    private static char[] stringTable;
    private static long stringKey;

    class RewardVideoAdapter implements RewardVideoListener, ValueProvider {
        // Counters that drive the branch predicates below.
        private static int callIndex = 1;
        private static int callCount;
        private static char[] decodeTable;
        private static long decodeMultiplier;
        private AdEventDispatcher dispatcher = AdEventDispatcher.this;
        private RewardVideoListener listener;
        private EventCallback adEvent;

        static {
            char[] table = new char[547];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(table, 0, 547);
            decodeTable = table;
            decodeMultiplier = 7830885264270645895L;
        }

        RewardVideoAdapter(RewardVideoListener listener, EventCallback adEvent) {
            this.listener = listener;
            this.adEvent = adEvent;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            int count = callCount;
            int fallback = 1;
            int step = count + 1;
            callIndex = step % 128;
            if ((step % 2 == 0 ? 41 : 70) != 70) {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(0, '\0', 33).intern();
                Object[] args = new Object[0];
                args[0] = unitId;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener != null ? 0 : fallback) != 0) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, this.adEvent, decodeString(0, '\0', 38).intern(), unitId);
                if ((listener != null ? 51 : 5) != 51) {
                    return;
                }
            }
            int nextStep = callCount + 101;
            callIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                listener.onVideoLoadSuccess(unitId);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                listener.onVideoLoadSuccess(unitId);
            }
        }

        @Override
        public void onVideoLoadSuccess(String unitId, String unitGroupInfo) {
            int step = callCount + 79;
            callIndex = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 1 : 0) != 1) {
                dispatcher.sendEvent(this, this.adEvent, decodeString(38, '\0', 53).intern(), unitId, unitGroupInfo);
                if (listener == null) {
                    return;
                }
            } else {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(18, '\0', 115).intern();
                Object[] args = new Object[4];
                args[0] = unitId;
                args[1] = unitGroupInfo;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            listener.onVideoLoadSuccess(unitId, unitGroupInfo);
            int nextStep = callCount + 89;
            callIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onLoadSuccess(String unitId) {
            dispatcher.sendEvent(this, adEvent, decodeString(91, '\udc51', 33).intern(), unitId);
            if ((listener != null ? 52 : 12) != 12) {
                int step = callIndex + 31;
                callCount = step % 128;
                int parity = step % 2;
                listener.onLoadSuccess(unitId);
                int nextStep = callIndex + 75;
                callCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onLoadSuccess(String unitId, String unitGroupInfo) {
            int step = callCount + 115;
            callIndex = step % 128;
            notify: {
                if (step % 2 == 0) {
                    AdEventDispatcher eventDispatcher = dispatcher;
                    EventCallback callback = this.adEvent;
                    String eventName = decodeString(57, '\u6a8b', 29).intern();
                    Object[] args = new Object[2];
                    args[0] = unitId;
                    args[0] = unitGroupInfo;
                    eventDispatcher.sendEvent(this, callback, eventName, args);
                    if (listener == null) {
                        break notify;
                    }
                } else {
                    dispatcher.sendEvent(this, this.adEvent, decodeString(124, '\u6a8b', 48).intern(), unitId, unitGroupInfo);
                    if ((listener != null ? 19 : 64) != 19) {
                        break notify;
                    }
                }
                int nextStep = callIndex + 101;
                callCount = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                    listener.onLoadSuccess(unitId, unitGroupInfo);
                } else {
                    listener.onLoadSuccess(unitId, unitGroupInfo);
                    try {
                        ((RewardVideoAdapter) null).baseHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int nextStep = callCount + 35;
            callIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                try {
                    int quotient = 37 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            int step = callIndex + 69;
            callCount = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(29479, '\0', 20).intern();
                Object[] args = new Object[0];
                args[0] = errorMsg;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener != null ? 13 : 58) != 13) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, this.adEvent, decodeString(172, '\0', 35).intern(), errorMsg);
                if (listener == null) {
                    return;
                }
            }
            listener.onVideoLoadFail(errorMsg);
            int nextStep = callIndex + 79;
            callCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onAdShow() {
            int step = callIndex + 61;
            callCount = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                dispatcher.sendEvent(this, adEvent, decodeString(207, '\u050d', 28).intern());
                if ((listener != null ? 90 : 61) == 61) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, adEvent, decodeString(26568, '\u050d', 46).intern());
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            listener.onAdShow();
            int nextStep = callIndex + 53;
            callCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onAdClose(boolean isComplete, String sourceId, float rewardAmout) {
            dispatcher.sendEvent(this, adEvent, decodeString(235, '\0', 29).intern(), Boolean.valueOf(isComplete), sourceId, Float.valueOf(rewardAmout));
            if ((listener != null ? 1 : 0) != 0) {
                listener.onAdClose(isComplete, sourceId, rewardAmout);
                int step = callCount + 93;
                callIndex = step % 128;
                if (step % 2 == 0) {}
            }
            int step = callCount + 113;
            callIndex = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onShowFail(String errorMsg) {
            int step = callCount + 21;
            callIndex = step % 128;
            if ((step % 2 == 0 ? 39 : 45) != 39) {
                dispatcher.sendEvent(this, this.adEvent, decodeString(264, '\u0382', 30).intern(), errorMsg);
                if (listener == null) {
                    return;
                }
            } else {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(31986, '\u0382', 108).intern();
                Object[] args = new Object[1];
                args[1] = errorMsg;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if (listener == null) {
                    return;
                }
            }
            listener.onShowFail(errorMsg);
            int nextStep = callIndex + 3;
            callCount = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            int step = callIndex + 7;
            callCount = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                dispatcher.sendEvent(this, adEvent, decodeString(294, '\0', 36).intern(), unitId);
                if ((listener != null ? 9 : 72) != 9) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, adEvent, decodeString(16172, '\0', 75).intern(), unitId);
                if ((listener != null ? 31 : 69) != 31) {
                    return;
                }
            }
            listener.onVideoAdClicked(unitId);
            int nextStep = callCount + 29;
            callIndex = nextStep % 128;
            if (nextStep % 2 == 0) {}
        }

        @Override
        public void onVideoAdClicked(String callbackInfo, String sourceId) {
            int step = callCount + 107;
            callIndex = step % 128;
            if ((step % 2 == 0 ? 53 : 84) != 84) {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(22101, '\u1df8', 99).intern();
                Object[] args = new Object[4];
                args[1] = callbackInfo;
                args[0] = sourceId;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener != null ? 79 : 76) != 79) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, this.adEvent, decodeString(330, '\u1df8', 51).intern(), callbackInfo, sourceId);
                if (listener == null) {
                    return;
                }
            }
            listener.onVideoAdClicked(callbackInfo, sourceId);
            int nextStep = callIndex + 61;
            callCount = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onVideoComplete(String unitId) {
            int step = callCount + 21;
            callIndex = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(381, '\0', 35).intern(), unitId);
            if ((listener != null ? 9 : 52) == 9) {
                listener.onVideoComplete(unitId);
                int nextStep = callIndex + 37;
                callCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onVideoComplete(String unitId, String unitGroupInfo) {
            int step = callIndex + 11;
            callCount = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(416, '\uf5c1', 50).intern(), unitId, unitGroupInfo);
            if ((listener != null ? 79 : 52) == 79) {
                listener.onVideoComplete(unitId, unitGroupInfo);
            }
            int nextStep = callIndex + 29;
            callCount = nextStep % 128;
            if ((nextStep % 2 != 0 ? 24 : 69) != 24) {
                return;
            }
            try {
                ((RewardVideoAdapter) null).baseHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void onEndcardShow(String sourceId) {
            int step = callIndex + 39;
            callCount = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(466, '\u3d53', 33).intern(), sourceId);
            if ((listener != null ? 89 : 37) != 37) {
                int innerStep = callCount + 1;
                callIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                listener.onEndcardShow(sourceId);
            }
            int nextStep = callIndex + 59;
            callCount = nextStep % 128;
            if ((nextStep % 2 != 0 ? 69 : 65) != 65) {
                try {
                    ((RewardVideoAdapter) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onEndcardShow(String unitId, String unitGroupInfo) {
            int step = callCount + 119;
            callIndex = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(499, '\u6ee5', 48).intern(), unitId, unitGroupInfo);
            if ((listener == null ? 1 : 0) == 0) {
                listener.onEndcardShow(unitId, unitGroupInfo);
            }
            int nextStep = callCount + 91;
            callIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public final Object getValue() {
            int step = callCount + 11;
            callIndex = step % 128;
            RewardVideoListener wrapped;
            if ((step % 2 == 0 ? 62 : 27) != 27) {
                wrapped = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                wrapped = listener;
            }
            int nextStep = callCount + 103;
            callIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? 15 : 82) != 15) {
                return wrapped;
            }
            try {
                int length = ((Object[]) null).length;
                return wrapped;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes a slice of the obfuscated string table.
        private static String decodeString(int offset, char mask, int length) {
            int step = callIndex + 23;
            callCount = step % 128;
            char[] chars;
            int index;
            if (step % 2 != 0) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            while ((index < length ? 1 : 0) == 1) {
                int loopStep = callCount + 59;
                callIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                chars[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeMultiplier ^ mask);
                index++;
                int nextStep = callIndex + 103;
                callCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
            return new String(chars);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialVideoAdapter implements InterstitialVideoListener, ValueProvider {
        private static int callIndex = 1;
        private static int callCount;
        private static char[] decodeTable;
        private static long decodeMultiplier;
        private AdEventDispatcher dispatcher = AdEventDispatcher.this;
        private InterstitialVideoListener listener;
        private EventCallback adEvent;
    }
}
