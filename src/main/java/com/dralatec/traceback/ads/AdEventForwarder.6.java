package com.dralatec.traceback.ads;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import java.util.Map;

public class AdEventForwarder extends BaseAdAdapter {

    // Counters that drive the opaque branch predicates.
    private static int branchCounter;
    private static int branchState = 1;

    // Wraps a banner listener: each banner ad event is reported through the event
    // callback and then forwarded to the delegate listener, if there is one.
    class BannerAdEventListenerWrapper extends BannerAdEventListener implements ValueProvider {

        // Counters that drive the opaque branch predicates.
        private static int flowState = 1;
        private static int flowCounter;
        private static char[] encodedChars = {};
        private static long decodeKey = -6779283931371392035L;
        private BannerAdEventListener eventListener;
        private EventCallback eventCallback;

        @Override
        public void onAdClicked(Object o, Map map) {
            int step = flowCounter + 87;
            flowState = step % 128;
            int parity = step % 2;
            InMobiBanner banner = (InMobiBanner) o;
            sendEvent(this, eventCallback, decryptString(206, '\udf03', 33).intern(), banner, map);
            if ((eventListener != null ? 89 : 29) != 29) {
                int next = flowState + 37;
                flowCounter = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    eventListener.onAdClicked(banner, map);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    eventListener.onAdClicked(banner, map);
                }
            }
            int last = flowCounter + 125;
            flowState = last % 128;
            if ((last % 2 == 0 ? 52 : 77) != 52) {
                return;
            }
            try {
                int quotient = 71 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onAdFetchSuccessful(Object o, AdMetaInfo adMetaInfo) {
            int step = flowState + 113;
            flowCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            InMobiBanner banner;
            if ((parity != 0 ? 1 : 0) != 0) {
                banner = (InMobiBanner) o;
                AdEventForwarder forwarder = AdEventForwarder.this;
                EventCallback callback = eventCallback;
                String s = decryptString(1, '\u33f2', 28).intern();
                Object[] args = new Object[4];
                args[1] = banner;
                args[1] = adMetaInfo;
                forwarder.sendEvent(this, callback, s, args);
                if ((eventListener == null ? 1 : zero) != 0) {
                    return;
                }
            } else {
                banner = (InMobiBanner) o;
                sendEvent(this, eventCallback, decryptString(0, '\u33f2', 41).intern(), banner, adMetaInfo);
                if (eventListener == null) {
                    return;
                }
            }
            eventListener.onAdFetchSuccessful(banner, adMetaInfo);
            int next = flowState + 29;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
            InMobiBanner banner = (InMobiBanner) o;
            sendEvent(this, eventCallback, decryptString(170, '\u6621', 36).intern(), banner, inMobiAdRequestStatus);
            if ((eventListener != null ? 1 : 0) == 1) {
                int step = flowCounter + 31;
                flowState = step % 128;
                int parity = step % 2;
                eventListener.onAdLoadFailed(banner, inMobiAdRequestStatus);
                int next = flowCounter + 73;
                flowState = next % 128;
                if (next % 2 == 0) {}
            }
        }

        @Override
        public void onAdLoadSucceeded(Object o) {
            int step = flowCounter + 13;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            InMobiBanner banner;
            if ((parity == 0 ? 1 : 0) != 1) {
                banner = (InMobiBanner) o;
                sendEvent(this, eventCallback, decryptString(131, '\0', 39).intern(), banner);
                if (eventListener != null) {
                    eventListener.onAdLoadSucceeded(banner);
                }
            } else {
                banner = (InMobiBanner) o;
                AdEventForwarder forwarder = AdEventForwarder.this;
                EventCallback callback = eventCallback;
                String s = decryptString(15510, '\0', 98).intern();
                Object[] args = new Object[1];
                args[1] = banner;
                forwarder.sendEvent(this, callback, s, args);
                if (eventListener != null) {
                    eventListener.onAdLoadSucceeded(banner);
                }
            }
            int next = flowState + 45;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 0 : one) != 0) {
                try {
                    int quotient = 24 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdLoadSucceeded(Object o, AdMetaInfo adMetaInfo) {
            int step = flowCounter + 39;
            flowState = step % 128;
            InMobiBanner banner;
            if (step % 2 == 0) {
                banner = (InMobiBanner) o;
                AdEventForwarder forwarder = AdEventForwarder.this;
                EventCallback callback = eventCallback;
                String s = decryptString(21, '\u2f21', 60).intern();
                Object[] args = new Object[2];
                args[1] = banner;
                args[0] = adMetaInfo;
                forwarder.sendEvent(this, callback, s, args);
                if ((eventListener != null ? 0 : 1) != 1) {
                    eventListener.onAdLoadSucceeded(banner, adMetaInfo);
                }
            } else {
                banner = (InMobiBanner) o;
                sendEvent(this, eventCallback, decryptString(78, '\u2f21', 53).intern(), banner, adMetaInfo);
                if ((eventListener != null ? 0 : 1) != 1) {
                    eventListener.onAdLoadSucceeded(banner, adMetaInfo);
                }
            }
            int next = flowCounter + 63;
            flowState = next % 128;
            if (next % 2 == 0) {
                try {
                    int quotient = 42 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        BannerAdEventListenerWrapper(BannerAdEventListener eventListener, EventCallback eventCallback) {
            this.eventListener = eventListener;
            this.eventCallback = eventCallback;
        }

        @Override
        public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
            sendEvent(this, eventCallback, decryptString(41, '\u5a93', 37).intern(), inMobiBanner, inMobiAdRequestStatus);
            if ((eventListener != null ? 1 : 0) == 1) {
                int step = flowCounter + 95;
                flowState = step % 128;
                int parity = step % 2;
                eventListener.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
                int next = flowState + 107;
                flowCounter = next % 128;
                int nextParity = next % 2;
            }
        }

        @Override
        public void onAdDisplayed(InMobiBanner inMobiBanner) {
            int step = flowCounter + 11;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) != 1) {
                sendEvent(this, eventCallback, decryptString(239, '\u0a17', 35).intern(), inMobiBanner);
                if (eventListener != null) {
                    eventListener.onAdDisplayed(inMobiBanner);
                }
            } else {
                AdEventForwarder forwarder = AdEventForwarder.this;
                EventCallback callback = eventCallback;
                String s = decryptString(8380, '\u0a17', 24).intern();
                Object[] args = new Object[0];
                args[0] = inMobiBanner;
                forwarder.sendEvent(this, callback, s, args);
                if (eventListener != null) {
                    eventListener.onAdDisplayed(inMobiBanner);
                }
            }
            int next = flowState + 67;
            flowCounter = next % 128;
            if ((next % 2 != 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int quotient = 76 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onAdDismissed(InMobiBanner inMobiBanner) {
            int step = flowCounter + 57;
            flowState = step % 128;
            int parity = step % 2;
            int zero = 0;
            delegate: {
                if (parity == 0) {
                    sendEvent(this, eventCallback, decryptString(16754, '\udb54', 119).intern(), inMobiBanner);
                    if ((eventListener != null ? 76 : 39) != 76) {
                        break delegate;
                    }
                } else {
                    sendEvent(this, eventCallback, decryptString(274, '\udb54', 35).intern(), inMobiBanner);
                    if ((eventListener != null ? 1 : zero) != 1) {
                        break delegate;
                    }
                }
                int next = flowCounter + 107;
                flowState = next % 128;
                int nextParity = next % 2;
                eventListener.onAdDismissed(inMobiBanner);
            }
            int last = flowCounter + 105;
            flowState = last % 128;
            if (last % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onUserLeftApplication(InMobiBanner inMobiBanner) {
            int step = flowState + 83;
            flowCounter = step % 128;
            int parity = step % 2;
            sendEvent(this, eventCallback, decryptString(309, '\u4037', 43).intern(), inMobiBanner);
            if ((eventListener == null ? 1 : 0) != 1) {
                eventListener.onUserLeftApplication(inMobiBanner);
                int next = flowCounter + 3;
                flowState = next % 128;
                int nextParity = next % 2;
            }
            int last = flowState + 63;
            flowCounter = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            int step = flowState + 109;
            flowCounter = step % 128;
            int branch = step % 2 != 0 ? 99 : 11;
            int one = 1;
            if (branch != 99) {
                sendEvent(this, eventCallback, decryptString(352, '\0', 39).intern(), inMobiBanner, map);
                if ((eventListener == null ? 0 : one) != 0) {
                    eventListener.onRewardsUnlocked(inMobiBanner, map);
                }
            } else {
                AdEventForwarder forwarder = AdEventForwarder.this;
                EventCallback callback = eventCallback;
                String s = decryptString(30846, '\0', 45).intern();
                Object[] args = new Object[5];
                args[0] = inMobiBanner;
                args[1] = map;
                forwarder.sendEvent(this, callback, s, args);
                if (eventListener != null) {
                    eventListener.onRewardsUnlocked(inMobiBanner, map);
                }
            }
            int next = flowState + 25;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                try {
                    ((BannerAdEventListenerWrapper) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onRequestPayloadCreated(byte[] bytes) {
            int step = flowState + 95;
            flowCounter = step % 128;
            int parity = step % 2;
            sendEvent(this, eventCallback, decryptString(391, '\0', 45).intern(), new Object[]{bytes});
            if ((eventListener != null ? 1 : 0) == 1) {
                int next = flowCounter + 31;
                flowState = next % 128;
                int nextParity = next % 2;
                eventListener.onRequestPayloadCreated(bytes);
            }
            int last = flowCounter + 35;
            flowState = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
            int step = flowCounter + 83;
            flowState = step % 128;
            int branch = step % 2 == 0 ? 72 : 8;
            int zero = 0;
            if (branch != 8) {
                AdEventForwarder forwarder = AdEventForwarder.this;
                EventCallback callback = eventCallback;
                String s = decryptString(23112, '\u5553', 87).intern();
                Object[] args = new Object[0];
                args[0] = inMobiAdRequestStatus;
                forwarder.sendEvent(this, callback, s, args);
                if ((eventListener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                sendEvent(this, eventCallback, decryptString(436, '\u5553', 52).intern(), inMobiAdRequestStatus);
                if (eventListener == null) {
                    return;
                }
            }
            int next = flowState + 27;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                eventListener.onRequestPayloadCreationFailed(inMobiAdRequestStatus);
                try {
                    ((BannerAdEventListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                eventListener.onRequestPayloadCreationFailed(inMobiAdRequestStatus);
            }
        }

        @Override
        public final Object getValue() {
            int step = flowState + 13;
            flowCounter = step % 128;
            BannerAdEventListener listener;
            if ((step % 2 != 0 ? 46 : 41) != 46) {
                listener = eventListener;
            } else {
                listener = eventListener;
                try {
                    ((BannerAdEventListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return listener;
        }

        // Decodes a string from the encoded table, XOR-ing each char with a position-dependent key and the mask.
        private static String decryptString(int offset, char mask, int length) {
            int step = flowState + 101;
            flowCounter = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) == 0) {
                chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
                int next = flowCounter + 57;
                flowState = next % 128;
                if (next % 2 == 0) {}
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
