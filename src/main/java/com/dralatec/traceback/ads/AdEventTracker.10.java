package com.dralatec.traceback.ads;

import com.millennialmedia.InlineAd;
import com.millennialmedia.XIncentivizedEventListener;

/**
 * Tracks Millennial Media ad events and forwards them to the wrapped listeners.
 */
public final class AdEventTracker extends BaseAdAdapter {

    private static int stepCounter;
    private static int toggleCounter = 1;
    private static char[] cipherTable;
    private static long cipherKey;
    private String label;

    /**
     * Wraps a delegate {@link InlineAd.InlineListener} and
     * notifies session of any event occurrence.
     * The step counters drive the obfuscated control flow; on some paths a call fails on purpose.
     */
    class InlineAdForwarder implements InlineAd.InlineListener, ValueProvider {

        private static int stepCounter;
        private static int toggleCounter = 1;
        private static char cipherKey = '\u0006';
        private static char[] cipherTable = {};

        private EventCallback session;
        private InlineAd.InlineListener delegate;

        InlineAdForwarder(InlineAd.InlineListener delegate, EventCallback session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onRequestSucceeded(InlineAd ad) {
            sendEvent(this, session,
                    decode(33, "", (byte) 7).intern(),
                    ad);

            if (this.delegate != null) {
                int step = stepCounter + 61;
                toggleCounter = step % 128;
                delegate.onRequestSucceeded(ad);
            }
            int step = toggleCounter + 99;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                // fails on purpose
                ((InlineAdForwarder) null).superHashCode();
            }
        }

        @Override
        public void onRequestFailed(InlineAd ad, InlineAd.InlineErrorStatus errorStatus) {
            int step = stepCounter + 83;
            toggleCounter = step % 128;
            sendEvent(this, session,
                    decode(30, "", (byte) 27).intern(),
                    ad, errorStatus);

            if (this.delegate != null) {
                delegate.onRequestFailed(ad, errorStatus);
            }
            step = toggleCounter + 75;
            stepCounter = step % 128;
        }

        @Override
        public void onClicked(InlineAd ad) {
            int step = toggleCounter + 55;
            stepCounter = step % 128;
            sendEvent(this, session,
                    decode(24, "", (byte) 89).intern(),
                    ad);

            if (this.delegate != null) {
                step = toggleCounter + 35;
                stepCounter = step % 128;
                delegate.onClicked(ad);
                if (step % 2 != 0) {
                    // fails on purpose
                    int trap = 89 / 0;
                }
            }
            step = toggleCounter + 15;
            stepCounter = step % 128;
        }

        @Override
        public void onResize(InlineAd ad, int width, int height) {
            int step = toggleCounter + 91;
            stepCounter = step % 128;
            sendEvent(this, session, decode(23, "", (byte) 40).intern(),
                    ad, width, height);
            if (this.delegate != null) {
                delegate.onResize(ad, width, height);
                step = toggleCounter + 55;
                stepCounter = step % 128;
            }
        }

        @Override
        public void onResized(InlineAd ad, int width, int height, boolean toOriginalSize) {
            int step = stepCounter + 1;
            toggleCounter = step % 128;
            sendEvent(this, session,
                    decode(24, "", (byte) 82).intern(),
                    ad, width, height, toOriginalSize);
            if (this.delegate != null) {
                step = toggleCounter + 73;
                stepCounter = step % 128;
                delegate.onResized(ad, width, height, toOriginalSize);
                step = stepCounter + 1;
                toggleCounter = step % 128;
            }
        }

        @Override
        public void onExpanded(InlineAd ad) {
            sendEvent(this, session,
                    decode(25, "", (byte) 103).intern(),
                    ad);
            if (this.delegate != null) {
                int step = toggleCounter + 81;
                stepCounter = step % 128;
                delegate.onExpanded(ad);
            }
            int step = toggleCounter + 51;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                // fails on purpose
                int trap = 37 / 0;
            }
        }

        @Override
        public void onCollapsed(InlineAd ad) {
            int step = stepCounter + 41;
            toggleCounter = step % 128;
            sendEvent(this, session,
                    decode(26, "", (byte) 39).intern(), ad);
            if (this.delegate != null) {
                step = stepCounter + 39;
                toggleCounter = step % 128;
                delegate.onCollapsed(ad);
                if (step % 2 == 0) {
                    // fails on purpose
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onAdLeftApplication(InlineAd ad) {
            int step = toggleCounter + 21;
            stepCounter = step % 128;
            sendEvent(this, session,
                    decode(34, "", (byte) 123).intern(), ad);

            if (this.delegate != null) {
                step = stepCounter + 99;
                toggleCounter = step % 128;
                delegate.onAdLeftApplication(ad);
                if (step % 2 == 0) {
                    // fails on purpose
                    ((InlineAdForwarder) null).superHashCode();
                }
                step = toggleCounter + 77;
                stepCounter = step % 128;
            }
            step = toggleCounter + 1;
            stepCounter = step % 128;
        }

        @Override
        public final Object getValue() {
            int step = stepCounter + 65;
            toggleCounter = step % 128;
            InlineAd.InlineListener listener = delegate;
            step = toggleCounter + 111;
            stepCounter = step % 128;
            return listener;
        }

        /**
         * Decodes a string pairwise through the cipher grid.
         */
        private static String decode(int length, String data, byte shift) {
            int step;
            char[] source = null;
            if (data != null) {
                source = data.toCharArray();
                step = toggleCounter + 31;
                stepCounter = step % 128;
            }
            char[] table = cipherTable;
            char key = cipherKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                for (int index = 0; index < length; index += 2) {
                    char first = source[index];
                    int next = index + 1;
                    char second = source[next];
                    if (first != second) {
                        int firstRow = CipherGrid.rowOf(first, key);
                        int firstColumn = CipherGrid.columnOf(first, key);
                        int secondRow = CipherGrid.rowOf(second, key);
                        int secondColumn = CipherGrid.columnOf(second, key);
                        if (firstColumn != secondColumn) {
                            if (firstRow == secondRow) {
                                step = toggleCounter + 1;
                                stepCounter = step % 128;
                                int firstShifted = CipherGrid.shift(firstColumn, key);
                                int secondShifted = CipherGrid.shift(secondColumn, key);
                                int firstIndex = CipherGrid.indexAt(firstRow, firstShifted, key);
                                int secondIndex = CipherGrid.indexAt(secondRow, secondShifted, key);
                                result[index] = table[firstIndex];
                                result[next] = table[secondIndex];
                            } else {
                                int firstIndex = CipherGrid.indexAt(firstRow, secondColumn, key);
                                int secondIndex = CipherGrid.indexAt(secondRow, firstColumn, key);
                                result[index] = table[firstIndex];
                                result[next] = table[secondIndex];
                                step = toggleCounter + 113;
                                stepCounter = step % 128;
                            }
                        } else {
                            step = stepCounter + 35;
                            toggleCounter = step % 128;
                            int firstShifted = CipherGrid.shift(firstRow, key);
                            int secondShifted = CipherGrid.shift(secondRow, key);
                            int firstIndex = CipherGrid.indexAt(firstShifted, firstColumn, key);
                            int secondIndex = CipherGrid.indexAt(secondShifted, secondColumn, key);
                            result[index] = table[firstIndex];
                            result[next] = table[secondIndex];
                        }
                    } else {
                        step = toggleCounter + 55;
                        stepCounter = step % 128;
                        if (step % 2 == 0) {
                            result[index] = (char) (first - shift);
                            result[next] = (char) (second - shift);
                        } else {
                            result[index] = (char) (first - shift);
                            result[index >> 1] = (char) (second - shift);
                        }
                    }
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps {@link XIncentivizedEventListener} and dispatch events to the session.
     */
    class IncentivizedAdForwarder implements XIncentivizedEventListener, ValueProvider {

        private static int toggleCounter = 1;
        private static int cipherOffset = 78;
        private static int stepCounter;

        private EventCallback session;
        private XIncentivizedEventListener delegate;

        IncentivizedAdForwarder(XIncentivizedEventListener delegate, EventCallback session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public boolean onVideoComplete() {
            int step = stepCounter + 9;
            toggleCounter = step % 128;
            if (step % 2 == 0) {
                sendEvent(this, session,
                        decode(false, 14428, 79, "", 23).intern(), new Object[1]);
            } else {
                sendEvent(this, session,
                        decode(true, 180, 42, "", 24).intern());
            }

            if (this.delegate != null) {
                boolean handled = delegate.onVideoComplete();
                step = toggleCounter + 47;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    // fails on purpose
                    ((IncentivizedAdForwarder) null).superHashCode();
                }
                return handled;
            }

            step = toggleCounter + 11;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                // fails on purpose
                int trap = 66 / 0;
            }
            return false;
        }

        @Override
        public boolean onCustomEvent(XIncentivizedEventListener.XIncentiveEvent incentiveEvent) {
            int step = toggleCounter + 59;
            stepCounter = step % 128;
            sendEvent(this, session,
                    decode(false, 180, 40, "", 35).intern(), incentiveEvent);
            if (this.delegate != null) {
                step = stepCounter + 101;
                toggleCounter = step % 128;
                return delegate.onCustomEvent(incentiveEvent);
            }

            return false;
        }

        @Override
        public final Object getValue() {
            int step = stepCounter + 67;
            toggleCounter = step % 128;
            XIncentivizedEventListener listener = this.delegate;
            if (step % 2 == 0) {
                // fails on purpose
                int length = ((Object[]) null).length;
            }
            return listener;
        }

        /**
         * Decodes a string by shifting, rotating and optionally reversing its characters.
         */
        private static String decode(boolean reverse, int offset, int length, String data, int rotation) {
            int step;
            char[] source = null;
            if (data != null) {
                step = stepCounter + 67;
                toggleCounter = step % 128;
                source = data.toCharArray();
            }
            char[] shifted = new char[length];
            int index = 0;
            while (index < length) {
                step = stepCounter + 25;
                toggleCounter = step % 128;
                if (step % 2 == 0) {
                    shifted[index] = (char) (source[index] + offset);
                    shifted[index] /= cipherOffset;
                    index += 116;
                    continue;
                }
                shifted[index] = (char) (source[index] + offset);
                shifted[index] -= cipherOffset;
                index++;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int position = 0; position < length; position++) {
                    result[position] = shifted[length - position - 1];
                }
            } else {
                result = shifted;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
