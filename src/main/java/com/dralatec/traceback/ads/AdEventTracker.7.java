package com.dralatec.traceback.ads;

import com.millennialmedia.BidRequestErrorStatus;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.SizableStateManager;

public final class AdEventTracker extends BaseAdAdapter {

    private static long lastTimestamp;
    private static int counterLow = 1;
    private static char[] keyChars;

    class BidListenerWrapper implements BidRequestListener, ValueProvider {
        private BidRequestListener realListener;
        private EventCallback tracker;
        private AdEventTracker instance = AdEventTracker.this;

        BidListenerWrapper(BidRequestListener realListener, EventCallback tracker) {
            this.realListener = realListener;
            this.tracker = tracker;
        }

        @Override
        public void onRequestSucceeded(String placementId) {
            instance.sendEvent(this, tracker, decodeString("").intern(), placementId);
            if (realListener != null) {
                int step = stateIndex + 61;
                stateCounter = step % 128;
                if (step % 2 == 0) {
                    realListener.onRequestSucceeded(placementId);
                    int length = ((Object[]) null).length;
                } else {
                    realListener.onRequestSucceeded(placementId);
                }
                int next = stateCounter + 75;
                stateIndex = next % 128;
            }
        }

        @Override
        public void onRequestFailed(BidRequestErrorStatus errorStatus) {
            instance.sendEvent(this, tracker, decodeString("").intern(), errorStatus);
            if (realListener != null) {
                int step = stateCounter + 99;
                stateIndex = step % 128;
                realListener.onRequestFailed(errorStatus);
            }
            int next = stateCounter + 41;
            stateIndex = next % 128;
        }

        @Override
        public final Object getValue() {
            int step = stateIndex + 63;
            stateCounter = step % 128;
            BidRequestListener listener = realListener;
            int next = stateCounter + 9;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return listener;
        }

        private static int stateCounter = 1;
        private static char keyA = '\ua412';
        private static char keyB = '\u9ce5';
        private static char keyC = '\u5da7';
        private static char keyD = '\u6caa';

        private static int stateIndex;

        // Decodes an obfuscated string constant two chars at a time; the first decoded char holds the length.
        private static String decodeString(String cipher) {
            int step = stateIndex + 53;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                int crash = 68 / 0;
            }
            char[] outChars = null;
            if (cipher != null) {
                outChars = cipher.toCharArray();
                int next = stateIndex + 107;
                stateCounter = next % 128;
            }

            char[] rawChars = new char[outChars.length];

            char[] tmp = new char[2];

            for (int i = 0; i < outChars.length; i += 2) {
                int round = stateIndex + 11;
                stateCounter = round % 128;

                tmp[0] = outChars[i];
                int second = i + 1;
                tmp[1] = outChars[second];
                PairCipher.decryptPair(tmp, keyC, keyD, keyA, keyB);
                rawChars[i] = tmp[0];
                rawChars[second] = tmp[1];
            }

            char length = rawChars[0];
            return new String(rawChars, 1, length);
        }
    }

    class MMWebViewBridge implements MMWebView.MMWebViewListener, ValueProvider {
        private MMWebView.MMWebViewListener realListener;
        private EventCallback tracker;
        private AdEventTracker instance = AdEventTracker.this;

        MMWebViewBridge(MMWebView.MMWebViewListener realListener, EventCallback tracker) {
            this.realListener = realListener;
            this.tracker = tracker;
        }

        @Override
        public void onLoaded() {
            int step = stateCounter + 77;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                instance.sendEvent(this, tracker, decodeString(1, '\u9249', 88).intern(), new Object[1]);
                if (realListener == null) {
                    return;
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(0, '\u9249', 26).intern());
                if (realListener == null) {
                    return;
                }
            }
            realListener.onLoaded();
            int next = stateIndex + 81;
            stateCounter = next % 128;
        }

        @Override
        public void onFailed() {
            instance.sendEvent(this, tracker, decodeString(26, '\0', 26).intern());
            if (realListener != null) {
                realListener.onFailed();
                int step = stateCounter + 25;
                stateIndex = step % 128;
            }
            int next = stateCounter + 15;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((MMWebViewBridge) null).super$hashCode();
            }
        }

        @Override
        public void onReady() {
            int step = stateIndex + 81;
            stateCounter = step % 128;
            instance.sendEvent(this, tracker, decodeString(52, '\0', 25).intern());
            if (realListener != null) {
                int next = stateCounter + 97;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    realListener.onReady();
                } else {
                    realListener.onReady();
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onClicked() {
            int step = stateCounter + 55;
            stateIndex = step % 128;
            instance.sendEvent(this, tracker, decodeString(77, '\u6d65', 27).intern());
            if (realListener != null) {
                int next = stateIndex + 99;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    realListener.onClicked();
                } else {
                    realListener.onClicked();
                    int crash = 45 / 0;
                }
            }
            int last = stateCounter + 73;
            stateIndex = last % 128;
            if (last % 2 != 0) {
                ((MMWebViewBridge) null).super$hashCode();
            }
        }

        @Override
        public void onAdLeftApplication() {
            int step = stateCounter + 115;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                instance.sendEvent(this, tracker, decodeString(0, '\uc1e6', 119).intern(), new Object[1]);
                if (realListener != null) {
                    realListener.onAdLeftApplication();
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(104, '\uc1e6', 37).intern());
                if (realListener != null) {
                    realListener.onAdLeftApplication();
                }
            }
            int next = stateCounter + 77;
            stateIndex = next % 128;
        }

        @Override
        public void onUnload() {
            int step = stateIndex + 117;
            stateCounter = step % 128;
            instance.sendEvent(this, tracker, decodeString(141, '\0', 26).intern());
            if (realListener != null) {
                realListener.onUnload();
                int inner = stateIndex + 97;
                stateCounter = inner % 128;
            }
            int next = stateCounter + 89;
            stateIndex = next % 128;
        }

        @Override
        public boolean expand(SizableStateManager.ExpandParams expandParams) {
            int step = stateCounter + 19;
            stateIndex = step % 128;
            instance.sendEvent(this, tracker, decodeString(167, '\0', 24).intern(), expandParams);
            if (realListener != null) {
                int next = stateIndex + 65;
                stateCounter = next % 128;
                if (next % 2 == 0) {
                    boolean expanded = realListener.expand(expandParams);
                    ((MMWebViewBridge) null).super$hashCode();
                    return expanded;
                }
                return realListener.expand(expandParams);
            }
            return false;
        }

        @Override
        public boolean resize(SizableStateManager.ResizeParams resizeParams) {
            int step = stateCounter + 47;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                String name = decodeString(22581, '\ue84d', 55).intern();
                Object[] args = new Object[0];
                args[0] = resizeParams;
                instance.sendEvent(this, tracker, name, args);
                if (realListener == null) {
                    return false;
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(191, '\ue84d', 24).intern(), resizeParams);
                if (realListener == null) {
                    return false;
                }
            }
            boolean resized = realListener.resize(resizeParams);
            int next = stateCounter + 107;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                return resized;
            }
            int crash = 39 / 0;
            return resized;
        }

        @Override
        public void close() {
            instance.sendEvent(this, tracker, decodeString(215, '\u7cc4', 23).intern());
            if (realListener != null) {
                int step = stateIndex + 89;
                stateCounter = step % 128;
                realListener.close();
                int next = stateIndex + 57;
                stateCounter = next % 128;
            }
        }

        @Override
        public void setOrientation(int orientation) {
            int step = stateIndex + 79;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                String name = decodeString(17713, '\u0611', 120).intern();
                Object[] args = new Object[0];
                args[1] = orientation;
                instance.sendEvent(this, tracker, name, args);
                if (realListener == null) {
                    return;
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(238, '\u0611', 32).intern(), Integer.valueOf(orientation));
                if (realListener == null) {
                    return;
                }
            }
            int next = stateIndex + 111;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                realListener.setOrientation(orientation);
                int length = ((Object[]) null).length;
            } else {
                realListener.setOrientation(orientation);
            }
        }

        @Override
        public final Object getValue() {
            int step = stateIndex + 71;
            stateCounter = step % 128;
            MMWebView.MMWebViewListener listener;
            if (step % 2 != 0) {
                listener = realListener;
            } else {
                listener = realListener;
                int crash = 36 / 0;
            }
            return listener;
        }

        private static int stateIndex;
        private static int stateCounter = 1;
        private static char[] cipherChars = {};
        private static long cipherSeed = -3640340691449407312L;

        // Decodes an obfuscated string constant from a slice of cipherChars.
        private static String decodeString(int start, char keyCharINT, int end) {
            int step = stateCounter + 67;
            stateIndex = step % 128;
            char[] repeated = new char[end];
            int next = stateIndex + 51;
            stateCounter = next % 128;

            int i = 0;
            while (i < end) {
                int round = stateCounter + 19;
                stateIndex = round % 128;
                if (round % 2 == 0) {
                    repeated[i] = (char) (int) (cipherChars[start + i] ^ i * cipherSeed ^ keyCharINT);
                    i++;
                    continue;
                }
                repeated[i] = (char) (int) (cipherChars[start >>> i] * (i + cipherSeed) - keyCharINT);
                i += 22;
            }

            return new String(repeated);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
