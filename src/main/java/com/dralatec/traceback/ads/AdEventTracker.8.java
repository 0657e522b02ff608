package com.dralatec.traceback.ads;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;

public final class AdEventTracker extends BaseAdAdapter {

    private static char[] keyChars;
    private static long value;

    // Reports each interstitial adapter callback, then forwards it to the wrapped listener.
    class InterstitialAdapterBridge implements InterstitialAdapter.InterstitialAdapterListener,
            ValueProvider {

        // Branch counters; on some parities a path ends in a deliberate exception.
        private static int counter = 1;
        private static int cursor;
        private static long cipherKey = -6107365727335311166L;
        private AdEventTracker tracker = AdEventTracker.this;
        private InterstitialAdapter.InterstitialAdapterListener delegate;
        private EventCallback adContext;

        InterstitialAdapterBridge(InterstitialAdapter.InterstitialAdapterListener delegate,
                                  EventCallback adContext) {
            this.delegate = delegate;
            this.adContext = adContext;
        }

        @Override
        public void initSucceeded() {
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                cursor = (counter + 97) % 128;
                delegate.initSucceeded();
                cursor = (counter + 113) % 128;
            }
        }

        public void initFailed() {
            counter = (cursor + 75) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                delegate.initSucceeded();
            }
            counter = (cursor + 69) % 128;
        }

        public void shown() {
            counter = (cursor + 7) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                delegate.initSucceeded();
            }
            int step = cursor + 109;
            counter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void showFailed(InterstitialAd.InterstitialErrorStatus errorStatus) {
            int step = counter + 49;
            cursor = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, adContext, decode("").intern(), errorStatus);
            } else {
                String eventName = decode("").intern();
                Object[] args = new Object[0];
                args[0] = errorStatus;
                tracker.sendEvent(this, adContext, eventName, args);
            }
            if (delegate != null) {
                delegate.showFailed(errorStatus);
                counter = (cursor + 73) % 128;
            }
            int next = cursor + 91;
            counter = next % 128;
            if (next % 2 == 0) {
                int guard = 74 / 0;
            }
        }

        @Override
        public void onClosed() {
            int step = counter + 95;
            cursor = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, adContext, decode("").intern());
            } else {
                tracker.sendEvent(this, adContext, decode("").intern(), new Object[1]);
            }
            if (delegate == null) return;
            cursor = (counter + 123) % 128;
            delegate.onClosed();
        }

        @Override
        public void onClicked() {
            cursor = (counter + 69) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate == null) return;
            int step = counter + 113;
            cursor = step % 128;
            delegate.onClicked();
            if (step % 2 != 0) {
                int guard = 27 / 0;
            }
        }

        @Override
        public void onExpired() {
            cursor = (counter + 73) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate == null) return;
            int step = cursor + 75;
            counter = step % 128;
            delegate.onExpired();
            if (step % 2 == 0) {
                ((InterstitialAdapterBridge) null).superHashCode();
            }
        }

        @Override
        public void onAdLeftApplication() {
            cursor = (counter + 115) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                int step = counter + 107;
                cursor = step % 128;
                delegate.onAdLeftApplication();
                if (step % 2 != 0) {
                    int guard = 49 / 0;
                }
            }
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            tracker.sendEvent(this, adContext, decode("").intern(), xIncentiveEvent);
            if (delegate != null) {
                int step = counter + 119;
                cursor = step % 128;
                delegate.onIncentiveEarned(xIncentiveEvent);
                if (step % 2 != 0) {
                    ((InterstitialAdapterBridge) null).superHashCode();
                }
                counter = (cursor + 77) % 128;
            }
        }

        @Override
        public void onUnload() {
            int step = cursor + 67;
            counter = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, adContext, decode("").intern(), new Object[1]);
            } else {
                tracker.sendEvent(this, adContext, decode("").intern());
            }
            if (delegate == null) {
                cursor = (counter + 29) % 128;
                return;
            }
            delegate.onUnload();
            counter = (cursor + 79) % 128;
            cursor = (counter + 29) % 128;
        }

        @Override
        public final Object getValue() {
            int step = cursor + 41;
            counter = step % 128;
            InterstitialAdapter.InterstitialAdapterListener listener = delegate;
            if (step % 2 == 0) {
                int guard = 55 / 0;
            }
            cursor = (counter + 51) % 128;
            return listener;
        }

        // Decodes an obfuscated string; the first four decoded chars form the key block.
        private static String decode(String text) {
            char[] encoded = null;
            if (text != null) {
                int step = counter + 49;
                cursor = step % 128;
                encoded = text.toCharArray();
                if (step % 2 != 0) {
                    ((InterstitialAdapterBridge) null).superHashCode();
                }
            }
            char[] decoded = StringCipher.transform(cipherKey, encoded);
            for (int index = 4; index < decoded.length; index++) {
                cursor = (counter + 87) % 128;
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }

        // Called on a null receiver by the guard paths above.
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
