package com.dralatec.traceback.ads;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * InMobi Interstitial and Native ad event callbacks.
 */
public class AdEventForwarder extends BaseAdAdapter {

    private static int flowState;
    private static int flowStateAlt = 1;
    private static char[] encodedChars;
    private static long decodeKey;

    class NativeListener2 extends NativeAdEventListener implements ValueProvider {

        private static int nativeFlowState;
        private static int nativeFlowStateAlt = 1;
        private static char[] nativeEncodedChars;
        private static long nativeDecodeKey;

        private EventCallback handler;
        private NativeAdEventListener delegate;
        private AdEventForwarder bridge;

        @Override
        public void onAdFullScreenDismissed(InMobiNative t) {
            bridge.sendEvent(this, handler, decode(203, '\ud8c8', 45).intern(), t);
            if (delegate != null) delegate.onAdFullScreenDismissed(t);
        }

        @Override
        public void onAdFullScreenWillDisplay(InMobiNative t) {
            bridge.sendEvent(this, handler, decode(248, '\0', 47).intern(), t);
            if (delegate != null) delegate.onAdFullScreenWillDisplay(t);
        }

        @Override
        public void onAdFullScreenDisplayed(InMobiNative t) {
            bridge.sendEvent(this, handler, decode(295, '\ub3f2', 45).intern(), t);
            if (delegate != null ) delegate.onAdFullScreenDisplayed(t);
        }

        @Override
        public void onUserWillLeaveApplication(InMobiNative t) {
            bridge.sendEvent(this, handler, decode(340, '\0', 48).intern(), t);
            if (delegate != null ) delegate.onUserWillLeaveApplication(t);
        }

        @Override
        public void onAdImpressed(InMobiNative t) {
            bridge.sendEvent(this, handler, decode(388, '\ua6d4', 35).intern(), t);
            if (delegate != null ) delegate.onAdImpressed(t);
        }

        @Override
        public void onAdClicked(InMobiNative t) {
            bridge.sendEvent(this, handler, decode(423, '\ufe49', 33).intern(), t);
            if (delegate != null ) delegate.onAdClicked(t);
        }

        @Override
        public void onAdStatusChanged(InMobiNative t) {
            bridge.sendEvent(this, handler, decode(456, '\0', 39).intern(), t);
            if (delegate != null ) delegate.onAdStatusChanged(t);
        }

        @Override
        public void onRequestPayloadCreated(byte[] bytes) {
            bridge.sendEvent(this, handler, decode(495, '\0', 45).intern(), new Object[]{bytes});
            if (delegate != null ) delegate.onRequestPayloadCreated(bytes);
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus iMARS) {
            bridge.sendEvent(this, handler, decode(540, '\ued81', 52).intern(), iMARS);
            if (delegate != null ) delegate.onRequestPayloadCreationFailed(iMARS);
        }

        @Override
        public final Object getValue() {
            return delegate;
        }

        // Rebuilds a string from the encoded character table.
        private static String decode(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (int) (nativeEncodedChars[offset + index] ^ index * nativeDecodeKey ^ mask);
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialListener2 extends InterstitialAdEventListener implements ValueProvider {

        private static int interstitialFlowState;
        private static int interstitialFlowStateAlt = 1;
        private static char[] interstitialEncodedChars;
        private static long interstitialDecodeKey;

        private AdEventForwarder bridge;
        private InterstitialAdEventListener delegate;
        private EventCallback reporter;

        static {
            char[] chars = new char[743];
            try {
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 743);
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
            interstitialEncodedChars = chars;
            interstitialDecodeKey = -4980554069354411744L;
        }
    }
}
