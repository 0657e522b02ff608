package com.dralatec.traceback.ads;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * Ad Events Forwarder class.
 * <p/>
 * Its listeners wrap a delegate implementation of the InMobi listeners.
 * Every callback function first notifies Traceback of the event,
 * and then invokes the corresponding function of the delegate.
 */
public class AdEventForwarder extends BaseAdAdapter {
    private static int branchCounter;
    private static int branchSeed = 1;
    private static char[] encodedChars;
    private static long charKey;

    /**
     * Traceback video event listener.
     * Makes sure to fire events in Traceback and forward events to delegate.
     */
    class VideoListener extends VideoEventListener implements ValueProvider {
        private static long cipherKey = 6696754512791734906L;

        private VideoEventListener _listener;
        private EventCallback _handler;

        VideoListener(VideoEventListener videoEventListener, EventCallback handler) {
            _listener = videoEventListener;
            _handler = handler;
        }

        @Override
        public void onVideoCompleted(InMobiNative inMobiNative) {
            sendEvent(this, _handler, decode("").intern(), inMobiNative);
            if (_listener != null) {
                _listener.onVideoCompleted(inMobiNative);
            }
        }

        @Override
        public void onVideoSkipped(InMobiNative inMobiNative) {
            sendEvent(this, _handler, decode("").intern(), inMobiNative);
            if (_listener != null) {
                _listener.onVideoSkipped(inMobiNative);
            }
        }

        @Override
        public void onAudioStateChanged(InMobiNative inMobiNative, boolean flag) {
            sendEvent(this, _handler, decode("").intern(), inMobiNative, flag);
            if (_listener != null) {
                _listener.onAudioStateChanged(inMobiNative, flag);
            }
        }

        /**
         * Returns the wrapped listener.
         */
        @Override
        public final Object getValue() {
            return _listener;
        }

        // Turns an encoded event name back into text; the first 4 chars are the mask.
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] decoded = CharCodec.transform(cipherKey, chars);
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * cipherKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    class NativeListener2 extends NativeAdEventListener implements ValueProvider {
        private static char[] table;
        private static long tableKey;

        private NativeAdEventListener _delegate;
        private EventCallback _handler;

        static {
            char[] chars = new char[592];
            try {
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(chars, 0, 592);
            } catch (UnsupportedEncodingException ex) {
                throw new ExceptionInInitializerError(ex);
            }
            table = chars;
            tableKey = 4098328228766964715L;
        }

        NativeListener2(NativeAdEventListener nativeAdEventListener, EventCallback handler) {
            _delegate = nativeAdEventListener;
            _handler = handler;
        }

        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decodeString(167, '\u6d37', 36).intern(), n, status);
            if (_delegate != null) {
                _delegate.onAdLoadFailed((InMobiNative) ad, status);
            }
        }

        @Override
        public void onAdLoadSucceeded(Object ad) {
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decodeString(128, '\u45e8', 39).intern(), n);
            if (_delegate != null) {
                _delegate.onAdLoadSucceeded(n);
            }
        }

        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decodeString(41, '\uf85a', 53).intern(), n, info);
            if (_delegate != null) {
                _delegate.onAdLoadSucceeded(n, info);
            }
        }

        @Override
        public void onAdFetchSuccessful(Object ad, AdMetaInfo info) {
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decodeString(0, '\0', 41).intern(), n, info);
            if (_delegate != null) {
                _delegate.onAdFetchSuccessful(n, info);
            }
        }

        @Override
        public void onAdReceived(InMobiNative inMobiNative) {
            sendEvent(this, _handler, decodeString(94, '\0', 34).intern(), inMobiNative);
            if (_delegate != null) {
                _delegate.onAdReceived(inMobiNative);
            }
        }
    }
}
