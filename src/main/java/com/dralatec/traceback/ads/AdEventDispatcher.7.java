package com.dralatec.traceback.ads;

import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

public final class AdEventDispatcher extends BaseAdAdapter {
    private static int flowToggle = 1;
    private static int flowState;
    private static char[] stringTable;
    private static long stringKey;

    /**
     * Listener for interstitial video ad
     */
    class InterstitialVideoAdapter implements InterstitialVideoListener, ValueProvider {
        private static int flowToggle = 1;
        private static int flowState;
        private static char[] stringTable;
        private static long stringKey;
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private InterstitialVideoListener listener;
        private EventCallback adEvent;

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int step = flowState + 85;
            flowToggle = step % 128;
            int parity = step % 2;
            AdEventDispatcher dispatcher = owner;
            EventCallback callback = adEvent;
            String event = decode(569, '\ue59c', 52).intern();
            Object[] args = new Object[2];
            int zero = 0;
            args[0] = placementId;
            args[1] = unitId;
            dispatcher.sendEvent(this, callback, event, args);
            if ((listener != null ? 57 : 49) != 49) {
                int forwardStep = flowState + 57;
                flowToggle = forwardStep % 128;
                if (forwardStep % 2 == 0) {
                    listener.onEndcardShow(placementId, unitId);
                    try {
                        int trap = 35 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onEndcardShow(placementId, unitId);
                }
            }
            int exitStep = flowState + 5;
            flowToggle = exitStep % 128;
            if ((exitStep % 2 == 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                ((InterstitialVideoAdapter) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
            int step = flowState + 69;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                AdEventDispatcher dispatcher = owner;
                EventCallback callback = adEvent;
                String event = decode(21993, '\0', 13).intern();
                Object[] args = new Object[5];
                args[0] = isComplete;
                args[1] = rewardAlertStatus;
                dispatcher.sendEvent(this, callback, event, args);
                if ((listener != null ? 37 : 36) == 37) {
                    listener.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                }
            } else {
                owner.sendEvent(this, adEvent, decode(621, '\0', 47).intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardAlertStatus));
                if (listener != null) {
                    listener.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                }
            }
            int exitStep = flowToggle + 113;
            flowState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 73 : 25) != 25) {
                try {
                    int trap = 15 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public final Object getValue() {
            int step = flowToggle + 79;
            flowState = step % 128;
            InterstitialVideoListener current;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                current = listener;
            } else {
                current = listener;
                try {
                    ((InterstitialVideoAdapter) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exitStep = flowState + 15;
            flowToggle = exitStep % 128;
            int exitParity = exitStep % 2;
            return current;
        }

        // XORs the table slice with a position-dependent key
        private static String decode(int offset, char key, int length) {
            int step = flowState + 119;
            flowToggle = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 1 : 0) != 0) {
                chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ key);
                index++;
                int loopStep = flowState + 33;
                flowToggle = loopStep % 128;
                if (loopStep % 2 == 0) {}
            }
            String result = new String(chars);
            int exitStep = flowToggle + 35;
            flowState = exitStep % 128;
            if (exitStep % 2 != 0) {
                try {
                    int size = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    /**
     * Listener for interactive ad
     */
    class InteractiveAdsAdapter implements InteractiveAdsListener, ValueProvider {
        private static int flowState;
        private static int flowToggle = 1;
        private static char gridKey = '\u0006';
        private static char[] alphabet = {};
        private AdEventDispatcher owner;
        private InteractiveAdsListener listener;
        private EventCallback adEvent;

        InteractiveAdsAdapter(InteractiveAdsListener listener, EventCallback adEvent) {
            this.owner = AdEventDispatcher.this;
            this.listener = listener;
            this.adEvent = adEvent;
        }

        @Override
        public void onInteractivelLoadSuccess(int type) {
            int step = flowToggle + 19;
            flowState = step % 128;
            int parity = step % 2;
            owner.sendEvent(this, adEvent, decode(48, "", (byte) 52).intern(), Integer.valueOf(type));
            if ((listener == null ? 1 : 0) != 1) {
                listener.onInteractivelLoadSuccess(type);
            }
            int exitStep = flowToggle + 87;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            int step = flowToggle + 49;
            flowState = step % 128;
            if ((step % 2 != 0 ? 90 : 84) != 84) {
                owner.sendEvent(this, adEvent, decode(61, "", (byte) 104).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.sendEvent(this, adEvent, decode(55, "", (byte) 69).intern());
                if ((listener != null ? 46 : 92) != 46) {
                    return;
                }
            }
            int forwardStep = flowToggle + 35;
            flowState = forwardStep % 128;
            int forwardParity = forwardStep % 2;
            listener.onInterActiveMaterialLoadSuccess();
        }

        @Override
        public void onInteractiveLoadFail(String message) {
            owner.sendEvent(this, adEvent, decode(44, "", (byte) 15).intern(), message);
            if ((listener != null ? 94 : 45) != 45) {
                int step = flowState + 99;
                flowToggle = step % 128;
                int parity = step % 2;
                listener.onInteractiveLoadFail(message);
                int afterStep = flowToggle + 37;
                flowState = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            int exitStep = flowToggle + 17;
            flowState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 5 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onInteractiveShowSuccess() {
            owner.sendEvent(this, adEvent, decode(47, "", (byte) 69).intern());
            if ((listener != null ? 1 : 0) != 0) {
                int step = flowToggle + 11;
                flowState = step % 128;
                int parity = step % 2;
                listener.onInteractiveShowSuccess();
            }
            int exitStep = flowState + 3;
            flowToggle = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInteractiveShowFail(String message) {
            owner.sendEvent(this, adEvent, decode(44, "", (byte) 16).intern(), message);
            if ((listener != null ? 91 : 13) != 13) {
                int step = flowState + 23;
                flowToggle = step % 128;
                if (step % 2 == 0) {
                    listener.onInteractiveShowFail(message);
                    try {
                        int trap = 74 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onInteractiveShowFail(message);
                }
            }
            int exitStep = flowToggle + 75;
            flowState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 66 : 70) != 70) {
                try {
                    int trap = 84 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onInteractiveClosed() {
            int step = flowState + 119;
            flowToggle = step % 128;
            int parity = step % 2;
            int one = 1;
            notify: {
                if ((parity == 0 ? 0 : 1) != 1) {
                    owner.sendEvent(this, adEvent, decode(38, "", (byte) 109).intern());
                    if (listener == null) {
                        break notify;
                    }
                } else {
                    owner.sendEvent(this, adEvent, decode(42, "", (byte) 121).intern());
                    if ((listener == null ? 0 : one) == 0) {
                        break notify;
                    }
                }
                listener.onInteractiveClosed();
                int afterStep = flowToggle + 93;
                flowState = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            int exitStep = flowToggle + 53;
            flowState = exitStep % 128;
            if (exitStep % 2 != 0) {
                try {
                    ((InteractiveAdsAdapter) null).super$hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onInteractiveAdClick() {
            owner.sendEvent(this, adEvent, decode(43, "", (byte) 81).intern());
            if ((listener != null ? 15 : 31) != 31) {
                int step = flowState + 67;
                flowToggle = step % 128;
                int parity = step % 2;
                listener.onInteractiveAdClick();
            }
            int exitStep = flowState + 35;
            flowToggle = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInteractivePlayingComplete(boolean completed) {
            int step = flowState + 59;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                AdEventDispatcher dispatcher = owner;
                EventCallback callback = adEvent;
                String event = decode(70, "", (byte) 51).intern();
                Object[] args = new Object[0];
                args[1] = completed;
                dispatcher.sendEvent(this, callback, event, args);
                if ((listener == null ? 1 : zero) != 1) {
                    listener.onInteractivePlayingComplete(completed);
                }
            } else {
                owner.sendEvent(this, adEvent, decode(51, "", (byte) 94).intern(), Boolean.valueOf(completed));
                if ((listener != null ? 55 : 98) != 98) {
                    listener.onInteractivePlayingComplete(completed);
                }
            }
            int exitStep = flowToggle + 3;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public final Object getValue() {
            int step = flowState + 23;
            flowToggle = step % 128;
            InteractiveAdsListener current;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                current = this.listener;
                try {
                    int size = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current = this.listener;
            }
            int exitStep = flowToggle + 9;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
            return current;
        }

        // Decodes character pairs through a keyed grid; equal pairs and a trailing odd character are only shifted
        private static String decode(int length, String text, byte shift) {
            char[] source = text != null ? text.toCharArray() : null;
            char[] table = alphabet;
            char key = gridKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                int step = flowToggle + 39;
                flowState = step % 128;
                int parity = step % 2;
                length--;
                output[length] = (char) (source[length] - shift);
            }
            int index = 0;
            if ((length <= 1 ? 0 : 1) != 0) {
                for (; index < length; index += 2) {
                    char first = source[index];
                    int next = index + 1;
                    char second = source[next];
                    if (first == second) {
                        int step = flowToggle + 57;
                        flowState = step % 128;
                        int parity = step % 2;
                        output[index] = (char) (first - shift);
                        output[next] = (char) (second - shift);
                    } else {
                        int firstRow = GridCipher.rowOf(first, key);
                        int firstColumn = GridCipher.columnOf(first, key);
                        int secondRow = GridCipher.rowOf(second, key);
                        int secondColumn = GridCipher.columnOf(second, key);
                        if ((firstColumn == secondColumn ? 66 : 70) != 70) {
                            int step = flowToggle + 123;
                            flowState = step % 128;
                            int parity = step % 2;
                            int firstShifted = GridCipher.shift(firstRow, key);
                            int secondShifted = GridCipher.shift(secondRow, key);
                            int firstCell = GridCipher.cellAt(firstShifted, firstColumn, key);
                            int secondCell = GridCipher.cellAt(secondShifted, secondColumn, key);
                            output[index] = table[firstCell];
                            output[next] = table[secondCell];
                        } else if (firstRow == secondRow) {
                            int step = flowState + 91;
                            flowToggle = step % 128;
                            int parity = step % 2;
                            int firstShifted = GridCipher.shift(firstColumn, key);
                            int secondShifted = GridCipher.shift(secondColumn, key);
                            int firstCell = GridCipher.cellAt(firstRow, firstShifted, key);
                            int secondCell = GridCipher.cellAt(secondRow, secondShifted, key);
                            output[index] = table[firstCell];
                            output[next] = table[secondCell];
                        } else {
                            int firstCell = GridCipher.cellAt(firstRow, secondColumn, key);
                            int secondCell = GridCipher.cellAt(secondRow, firstColumn, key);
                            output[index] = table[firstCell];
                            output[next] = table[secondCell];
                        }
                    }
                }
            }
            return new String(output);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
