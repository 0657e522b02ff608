package com.dralatec.traceback.ads;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.adadapters.InlineAdapter;

public final class AdEventTracker extends BaseAdAdapter {
    private static char[] keyChars;
    private String cachedKey;

    class InlineAdapterBridge implements InlineAdapter.InlineAdapterListener, ValueProvider {
        private static long decodeKey = -7631526019165585975L;
        private static char[] decodeTable = new char[]{};
        private static int sequence = 1;
        private static int lastIndex;
        private InlineAdapter.InlineAdapterListener delegate;
        private EventCallback adInfo;
        private AdEventTracker owner = AdEventTracker.this;

        InlineAdapterBridge(InlineAdapter.InlineAdapterListener delegate, EventCallback adInfo) {
            this.delegate = delegate;
            this.adInfo = adInfo;
        }

        @Override
        public void initSucceeded() {
            int i = sequence + 67;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(0, '\u0000', 35).intern());
            if (this.delegate != null) {
                i = lastIndex + 39;
                sequence = i % 128;
                this.delegate.initSucceeded();
            }
            i = sequence + 19;
            lastIndex = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void initFailed() {
            int i = lastIndex + 33;
            sequence = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(35, '\u0000', 32).intern());
            if (this.delegate != null) {
                i = sequence + 7;
                lastIndex = i % 128;
                this.delegate.initFailed();
            }
        }

        @Override
        public void displaySucceeded() {
            int i = lastIndex + 119;
            sequence = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(67, '\u783f', 38).intern());
            if (this.delegate != null) {
                i = lastIndex + 125;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.displaySucceeded();
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.displaySucceeded();
                }
            }
            i = sequence + 55;
            lastIndex = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void displayFailed() {
            int i = sequence + 53;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                this.owner.sendEvent(this, this.adInfo, decodeString(17, '\u0000', 50).intern());
            } else {
                this.owner.sendEvent(this, this.adInfo, decodeString(105, '\u0000', 35).intern());
            }
            if (this.delegate == null) {
                i = sequence + 17;
                lastIndex = i % 128;
                int sequence_lastIndex = i % 2;
                return;
            }
            i = lastIndex + 11;
            sequence = i % 128;
            if (i % 2 == 0) {
                this.delegate.displayFailed();
                ((InlineAdapterBridge) null).super$hashCode();
            } else {
                this.delegate.displayFailed();
            }
            i = sequence + 17;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
        }

        @Override
        public void onResize(int width, int height) {
            int i = sequence + 45;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(140, '\u0000', 30).intern(), Integer.valueOf(width), Integer.valueOf(height));
            if (this.delegate != null) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                this.delegate.onResize(width, height);
            }
            i = sequence + 113;
            lastIndex = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void onResized(int width, int height, boolean toOriginalSize) {
            this.owner.sendEvent(this, this.adInfo, decodeString(170, '\ua7f4', 31).intern(), Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(toOriginalSize));
            if (this.delegate != null) {
                int i = lastIndex + 17;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onResized(width, height, toOriginalSize);
                    ((InlineAdapterBridge) null).super$hashCode();
                } else {
                    this.delegate.onResized(width, height, toOriginalSize);
                }
            }
            int i2 = lastIndex + 89;
            sequence = i2 % 128;
            int sequence_lastIndex = i2 % 2;
        }

        @Override
        public void onExpanded() {
            this.owner.sendEvent(this, this.adInfo, decodeString(201, '\u0000', 32).intern());
            if (this.delegate != null) {
                int i = lastIndex + 47;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onExpanded();
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.onExpanded();
                }
            }
            int i2 = lastIndex + 25;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                ((InlineAdapterBridge) null).super$hashCode();
            }
        }

        @Override
        public void onCollapsed() {
            this.owner.sendEvent(this, this.adInfo, decodeString(233, '\u0000', 33).intern());
            if (this.delegate != null) {
                int i = lastIndex + 9;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onCollapsed();
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.onCollapsed();
                }
            }
            int i2 = sequence + 79;
            lastIndex = i2 % 128;
            int sequence_lastIndex = i2 % 2;
        }

        @Override
        public void onClicked() {
            int i = sequence + 29;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(266, '\ua424', 31).intern());
            if (this.delegate != null) {
                i = lastIndex + 3;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onClicked();
                    i = 51 / 0;
                } else {
                    this.delegate.onClicked();
                }
            }
            i = lastIndex + 123;
            sequence = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void onAdLeftApplication() {
            this.owner.sendEvent(this, this.adInfo, decodeString(297, '\ue49c', 41).intern());
            if (this.delegate != null) {
                int i = lastIndex + 85;
                sequence = i % 128;
                int sequence_lastIndex = i % 2;
                this.delegate.onAdLeftApplication();
            }
            int i2 = sequence + 67;
            lastIndex = i2 % 128;
            if (!(i2 % 2 == 0)) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            this.owner.sendEvent(this, this.adInfo, decodeString(338, '\u0000', 39).intern(), xIncentiveEvent);
            if (this.delegate != null) {
                this.delegate.onIncentiveEarned(xIncentiveEvent);
                int i = lastIndex + 41;
                sequence = i % 128;
                int sequence_lastIndex = i % 2;
            }
            int i = lastIndex + 101;
            sequence = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void onUnload() {
            this.owner.sendEvent(this, this.adInfo, decodeString(377, '\uebaa', 30).intern());
            if (this.delegate != null) {
                int i = sequence + 33;
                lastIndex = i % 128;
                int sequence_lastIndex = i % 2;
                this.delegate.onUnload();
            }
            int i = sequence + 57;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getValue() {
            int sequence_sequence = lastIndex + 41;
            sequence = sequence_sequence % 128;
            if (!(sequence_sequence % 2 == 0)) {
                return this.delegate;
            }
            Object this_delegate = this.delegate;
            int i = 45 / 0;
            return this_delegate;
        }

        // Decodes a string of the given length from the shared table, starting at the given offset.
        private static String decodeString(int i0, char c, int i1) {
            int luf16_sequence = sequence + 55;
            lastIndex = luf16_sequence % 128;
            int luf16_sequence2 = luf16_sequence % 2;
            char[] cArr = new char[i1];
            int i2 = 0;
            while (i2 < i1) {
                int i3;
                luf16_sequence = sequence + 3;
                lastIndex = luf16_sequence % 128;
                if (luf16_sequence % 2 != 0) {
                    i3 = 47;
                } else {
                    i3 = 29;
                }
                if (i3 != 47) {
                    cArr[i2] = (char) ((int) (decodeTable[i0 + i2] ^ (((long) i2) * decodeKey)) ^ c);
                    i2++;
                } else {
                    cArr[i2] = (char) ((int) (decodeTable[i0 << i2] + (((long) i2) - decodeKey)) ^ c);
                    i2 += 68;
                }
                luf16_sequence = lastIndex + 45;
                sequence = luf16_sequence % 128;
                int sequence_lastIndex3 = luf16_sequence % 2;
            }
            return new String(cArr);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
