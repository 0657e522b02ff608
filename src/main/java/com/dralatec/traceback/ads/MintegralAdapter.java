package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;
import java.io.UnsupportedEncodingException;
import java.util.List;

public final class MintegralAdapter extends BaseAdAdapter {

    private static int indexValue;

    private static long reallocatesWhenFull = 0L;

    class NativeAdAdapter implements NativeListener.NativeAdListener, ValueProvider {
        private static int taskScheduled = 1;

        private static int pageSwapIns;

        private static int modValue = 95;

        private static char[] dataTable = {};

        private static boolean decodeChars = true;

        private static boolean decodeBytes = true;

        private MintegralAdapter parentDelegate;
        private NativeListener.NativeAdListener delegate;

        NativeAdAdapter(NativeListener.NativeAdListener delegate, EventCallback eventCallback) {
            this.parentDelegate = MintegralAdapter.this;
            this.delegate = delegate;
            this.eventCallback = eventCallback;
        }

        @Override
        public void onAdLoaded(List<Campaign> campaignList, int value) {
            int next = taskScheduled + 47;
            pageSwapIns = next % 128;
            if (next % 2 != 0) {
                MintegralAdapter adapter = parentDelegate;
                EventCallback callback = eventCallback;
                String event = decode(null, 105, null, "").intern();
                Object[] args = new Object[3];
                args[1] = campaignList;
                args[0] = value;
                adapter.sendEvent(this, callback, event, args);
                if (delegate == null) return;
            } else {
                parentDelegate.sendEvent(this, eventCallback, decode(null, 127, null, "").intern(), campaignList, Integer.valueOf(value));
                if (delegate == null) return;
            }

            delegate.onAdLoaded(campaignList, value);
            pageSwapIns = (taskScheduled + 95) % 128;
        }

        @Override
        public void onAdLoadError(String message) {
            pageSwapIns = (taskScheduled + 63) % 128;
            parentDelegate.sendEvent(this, eventCallback, decode(null, 127, null, "").intern(), message);
            if ((delegate != null)) delegate.onAdLoadError(message);
            taskScheduled = (pageSwapIns + 95) % 128;
        }

        @Override
        public void onAdClick(Campaign campaign) {
            pageSwapIns = (taskScheduled + 25) % 128;
            parentDelegate.sendEvent(this, eventCallback, decode(null, 127, null, "").intern(), campaign);
            if ((delegate != null)) {
                taskScheduled = (pageSwapIns + 53) % 128;
                delegate.onAdClick(campaign);
                taskScheduled = (pageSwapIns + 123) % 128;
            }
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {
            pageSwapIns = (taskScheduled + 125) % 128;
            parentDelegate.sendEvent(this, eventCallback, decode(null, 127, null, "").intern(), list);
            if ((delegate != null)) {
                int next = pageSwapIns + 93;
                taskScheduled = next % 128;
                if (next % 2 != 0) {
                    delegate.onAdFramesLoaded(list);
                } else {
                    delegate.onAdFramesLoaded(list);
                    // deliberately throws ArithmeticException on this path
                    int trap = 56 / 0;
                }
            }
        }

        @Override
        public void onLoggingImpression(int value) {
            parentDelegate.sendEvent(this, eventCallback, decode(null, 127, null, "").intern(), Integer.valueOf(value));
            if ((delegate != null)) { pageSwapIns = (taskScheduled + 75) % 128; delegate.onLoggingImpression(value); }
            int next = taskScheduled + 37;
            pageSwapIns = next % 128;
            if (next % 2 == 0) {
                return;
            }
            // deliberately throws ArithmeticException on this path
            int trap = 0 / 0;
        }

        private EventCallback eventCallback;
        @Override
        public final Object getValue() {
            int next = pageSwapIns + 65;
            taskScheduled = next % 128;
            NativeListener.NativeAdListener listener = delegate;
            if (next % 2 == 0) {
                // deliberately throws NullPointerException on this path
                int length = ((Object[]) null).length;
            }
            return listener;
        }

        /**
         * Decodes an obfuscated string through the shared character table, reading the
         * codes from the bytes of {@code byteText}, the chars of {@code charText} or {@code values}.
         */
        private static String decode(String charText, int index, int[] values, String byteText) {
            Object byteSource = byteText;
            Object charSource = charText;
            if (byteText != null) {
                int next = taskScheduled + 69;
                pageSwapIns = next % 128;
                try {
                    byteSource = byteText.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                if (next % 2 != 0) {
                    // deliberately throws NullPointerException on this path
                    ((NativeAdAdapter) null).superHashCode();
                }
            }
            byte[] foo = (byte[]) byteSource;
            if (charText != null) {
                taskScheduled = (pageSwapIns + 69) % 128;
                charSource = charText.toCharArray();
                taskScheduled = (pageSwapIns + 121) % 128;
            }
            char[] bar = (char[]) charSource;
            char[] table  = dataTable;
            int mod  = modValue;
            if (!decodeBytes) {
                if (decodeChars) {
                    taskScheduled = (pageSwapIns + 115) % 128;
                    int length = bar.length;
                    char[] c = new char[length];
                    for (int i = 0; i < length; i++)
                        c[i] = (char) (table[bar[(length - 1) - i] - index] - mod);
                    return new String(c);
                }
                int length = values.length;
                char[] c = new char[length];
                taskScheduled = (pageSwapIns + 39) % 128;
                for (int i = 0; i < length; i++)
                    c[i] = (char) (table[values[(length - 1) - i] - index] - mod);
                return new String(c);
            }
            int length = foo.length;
            char[] c = new char[length];
            pageSwapIns = (taskScheduled + 93) % 128;
            for (int i = 0; i < length; i++)
                c[i] = (char) (table[foo[(length - 1) - i] + index] - mod);
            return new String(c);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
