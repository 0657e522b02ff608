package com.dralatec.traceback.ads;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.SizableStateManager;
import com.millennialmedia.internal.video.VPAIDWebView;

public final class AdEventTracker extends BaseAdAdapter {

    private static char[] stringTable;
    private static long stringKey;

    class VideoListenerAdapter implements VPAIDWebView.VPAIDVideoViewListener, ValueProvider {
        private static int branchSeed;
        private static int branchState = 1;
        private static char[] encodedChars = {};
        private static long decodeKey = 1519001870184709038L;

        private AdEventTracker tracker;
        private VPAIDWebView.VPAIDVideoViewListener delegate;
        private EventCallback callback;

        VideoListenerAdapter(VPAIDWebView.VPAIDVideoViewListener listener, EventCallback callback) {
            this.tracker = AdEventTracker.this;
            this.delegate = listener;
            this.callback = callback;
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            AdEventTracker owner = tracker;
            EventCallback eventCallback = callback;
            int zero = 0;
            owner.sendEvent(this, eventCallback, decode(0, '\0', 40).intern(), xIncentiveEvent);
            if (delegate != null) {
                int step = branchSeed + 75;
                branchState = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    delegate.onIncentiveEarned(xIncentiveEvent);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onIncentiveEarned(xIncentiveEvent);
                }
            }
            int step = branchSeed + 89;
            branchState = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 0) {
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
        public void onLoaded() {
            int step = branchSeed + 31;
            branchState = step % 128;
            int parity = step % 2;
            AdEventTracker owner = tracker;
            EventCallback eventCallback = callback;
            int zero = 0;
            owner.sendEvent(this, eventCallback, decode(40, '\0', 31).intern());
            if ((delegate != null ? 1 : 0) == 1) {
                int next = branchSeed + 39;
                branchState = next % 128;
                if ((next % 2 == 0 ? 1 : zero) != 1) {
                    delegate.onLoaded();
                } else {
                    delegate.onLoaded();
                    try {
                        ((VideoListenerAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onFailed() {
            tracker.sendEvent(this, callback, decode(71, '\u543d', 31).intern());
            if ((delegate != null ? 41 : 50) != 50) {
                int step = branchState + 97;
                branchSeed = step % 128;
                int parity = step % 2;
                delegate.onFailed();
            }
            int step = branchSeed + 89;
            branchState = step % 128;
            if ((step % 2 == 0 ? 92 : 4) != 4) {
                try {
                    int quotient = 75 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onReady() {
            int step = branchState + 79;
            branchSeed = step % 128;
            int parity = step % 2;
            tracker.sendEvent(this, callback, decode(102, '\0', 30).intern());
            if (delegate != null) {
                int next = branchSeed + 91;
                branchState = next % 128;
                if ((next % 2 == 0 ? 89 : 7) != 89) {
                    delegate.onReady();
                } else {
                    delegate.onReady();
                    try {
                        ((VideoListenerAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = branchSeed + 27;
            branchState = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 47 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onClicked() {
            int step = branchSeed + 111;
            branchState = step % 128;
            int parity = step % 2;
            int marker = 47;
            if (parity == 0) {
                tracker.sendEvent(this, callback, decode(3353, '\ud812', 77).intern());
                if ((delegate != null ? 9 : marker) != 9) {
                    return;
                }
            } else {
                tracker.sendEvent(this, callback, decode(132, '\ud812', 32).intern());
                if ((delegate != null ? 47 : 10) != 47) {
                    return;
                }
            }
            delegate.onClicked();
            int next = branchState + 89;
            branchSeed = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onAdLeftApplication() {
            tracker.sendEvent(this, callback, decode(164, '\0', 42).intern());
            if ((delegate != null ? 99 : 29) == 99) {
                int step = branchSeed + 65;
                branchState = step % 128;
                int parity = step % 2;
                delegate.onAdLeftApplication();
                int next = branchSeed + 83;
                branchState = next % 128;
                if (next % 2 == 0) {}
            }
        }

        @Override
        public void onUnload() {
            int step = branchSeed + 123;
            branchState = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, callback, decode(21240, '\u69c1', 114).intern(), new Object[1]);
                if (delegate == null) {
                    int next = branchState + 39;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return;
                }
            } else {
                tracker.sendEvent(this, callback, decode(206, '\u69c1', 31).intern());
                if ((delegate != null ? 59 : 10) == 10) {
                    int next = branchState + 39;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            int next = branchState + 39;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 20 : 5) != 20) {
                delegate.onUnload();
            } else {
                delegate.onUnload();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = branchState + 39;
            branchSeed = last % 128;
            int parity = last % 2;
        }

        @Override
        public boolean expand(SizableStateManager.ExpandParams expandParams) {
            tracker.sendEvent(this, callback, decode(237, '\u8516', 29).intern(), expandParams);
            if ((delegate != null ? 0 : 1) != 0) {
                return false;
            }
            int step = branchSeed + 3;
            branchState = step % 128;
            int parity = step % 2;
            boolean expanded = delegate.expand(expandParams);
            int next = branchState + 51;
            branchSeed = next % 128;
            int nextParity = next % 2;
            return expanded;
        }

        @Override
        public boolean resize(SizableStateManager.ResizeParams resizeParams) {
            tracker.sendEvent(this, callback, decode(266, '\ua277', 29).intern(), resizeParams);
            if ((delegate == null ? 0 : 1) != 0) {
                int step = branchSeed + 17;
                branchState = step % 128;
                int parity = step % 2;
                delegate.resize(resizeParams);
                int next = branchState + 61;
                branchSeed = next % 128;
                int nextParity = next % 2;
            }
            return false;
        }

        @Override
        public void close() {
            int step = branchState + 109;
            branchSeed = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity != 0) {
                tracker.sendEvent(this, callback, decode(24798, '\ua4ef', 66).intern(), new Object[1]);
                if ((delegate != null ? 41 : 11) == 41) {
                    delegate.close();
                }
            } else {
                tracker.sendEvent(this, callback, decode(295, '\ua4ef', 28).intern());
                if ((delegate != null ? 1 : 0) == 1) {
                    delegate.close();
                }
            }
            int next = branchState + 23;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 0) {
                try {
                    ((VideoListenerAdapter) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void setOrientation(int orientation) {
            int step = branchSeed + 123;
            branchState = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                AdEventTracker owner = tracker;
                EventCallback eventCallback = callback;
                String event = decode(22495, '\ubc86', 73).intern();
                Object[] args = new Object[1];
                args[1] = orientation;
                owner.sendEvent(this, eventCallback, event, args);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                tracker.sendEvent(this, callback, decode(323, '\ubc86', 37).intern(), Integer.valueOf(orientation));
                if (delegate == null) {
                    return;
                }
            }
            int next = branchState + 25;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                delegate.setOrientation(orientation);
            } else {
                delegate.setOrientation(orientation);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = branchSeed + 89;
            branchState = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final Object getValue() {
            int step = branchState + 17;
            branchSeed = step % 128;
            VPAIDWebView.VPAIDVideoViewListener listener;
            if ((step % 2 != 0 ? 69 : 14) != 14) {
                listener = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        // Decodes an obfuscated string from the encoded character table.
        private static String decode(int offset, char mask, int length) {
            int step = branchSeed + 67;
            branchState = step % 128;
            int parity = step % 2;
            char[] cs = new char[length];
            int index = 0;
            while ((index < length ? 63 : 7) != 7) {
                int next = branchState + 83;
                branchSeed = next % 128;
                if ((next % 2 != 0 ? 97 : 58) != 97) {
                    cs[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                    index++;
                    continue;
                }
                cs[index] = (char) (int) (encodedChars[offset << index] + index / decodeKey & mask);
                index += 42;
            }
            return new String(cs);
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }
}
