/*
 * Connects the Fyber ads SDK to the adapter framework of BaseAdAdapter through three overrides:
 * createHandlers maps encoded operation names to Handler objects, findClass maps encoded names to
 * SDK and wrapper classes, and defaultName reports the SDK release string. A handler does one of
 * three things: it reads a property from the object at argument index 0, turns a string into an
 * SDK enum constant, or wraps an SDK callback in one of the four inner wrapper classes. Each
 * wrapper keeps the original listener and the EventCallback given to its handler. The map keys and
 * class names are decoded from the static character table, so the static initializer must finish
 * before any handler or class lookup is built.
 */
package com.dralatec.traceback.ads;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FyberAdapter extends BaseAdAdapter {
    /**
     * Shared by every decode(int, char, int) call; the highest read is offset 1581 with length 35,
     * which ends exactly at index 1616, the table size.
     */
    private static char[] charTable;
    /**
     * Multiplied by each character's position inside decode, so the same stored character decodes
     * differently at different positions in a string.
     */
    private static long charKey;

    // Loads the character table that the encoded strings of this class are read from.
    static {
        try {
            // The buffer view reads big-endian chars, two bytes each, so the source must supply at
            // least 3232 bytes; fewer makes get throw BufferUnderflowException.
            char[] table = new char[1616];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1616);
            charTable = table;
            charKey = -8339262008641217576L;
        } catch (Throwable thrown) {
            // Any failure, including an unsupported charset name, leaves the initializer without a
            // checked wrapper; the JVM then reports class initialization failure and the class is
            // unusable for the rest of the process.
            throw sneakyThrow(thrown);
        }
    }

    public FyberAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Map<String, Handler> createHandlers() {
        // A new map is built on every call, so each caller owns its copy; put replaces an earlier
        // entry if two decoded keys were ever equal.
        final Map<String, Handler> handlers = new HashMap<String, Handler>();

        // Property readers expect an Ad at index 0: another type throws ClassCastException and an
        // empty argument list throws IndexOutOfBoundsException; the EventCallback is ignored.
        handlers.put(decode(549, '\u6ca1', 11).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	return ((Ad)args.get(0)).getAdFormat();
            }
        });

        handlers.put(decode(560, '\0', 14).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	return ((Ad)args.get(0)).getPlacementId();
            }
        });

        handlers.put(decode(574, '\0', 8).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	// The boolean result is autoboxed to Boolean because handle returns Object.
            	return ((Ad)args.get(0)).canStart();
            }
        });

        handlers.put(decode(582, '\ua97e', 15).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	// The string is tested against each encoded name in turn and the first match wins;
            	// a null value throws NullPointerException at equals, and an unmatched string
            	// returns null instead of throwing, so callers must handle null.
            	String value = (String)args.get(0);
            	if (value.equals(decode(826, '\u96d5', 20).intern())) return AdFormat.OFFER_WALL;
            	if (value.equals(decode(846, '\u362e', 24).intern())) return AdFormat.REWARDED_VIDEO;
            	if (value.equals(decode(870, '\u5c46', 22).intern())) return AdFormat.INTERSTITIAL;
            	if (value.equals(decode(892, '\0', 16).intern())) return AdFormat.BANNER;
            	if (value.equals(decode(908, '\ub71f', 17).intern())) return AdFormat.UNKNOWN;
            	return null;
            }
        });

        handlers.put(decode(597, '\0', 20).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	// Same lookup pattern as the AdFormat handler, here covering the seven
            	// TPNVideoEvent constants listed below.
            	String value = (String)args.get(0);
            	if (value.equals(decode(925, '\u1503', 19).intern())) return TPNVideoEvent.Started;
            	if (value.equals(decode(944, '\0', 19).intern())) return TPNVideoEvent.Aborted;
            	if (value.equals(decode(963, '\u41ea', 20).intern())) return TPNVideoEvent.Finished;
            	if (value.equals(decode(983, '\u7425', 18).intern())) return TPNVideoEvent.Closed;
            	if (value.equals(decode(1001, '\u09df', 20).intern())) return TPNVideoEvent.NoVideo;
            	if (value.equals(decode(1021, '\ub6b4', 19).intern())) return TPNVideoEvent.Timeout;
            	if (value.equals(decode(1040, '\0', 34).intern())) return TPNVideoEvent.AdapterNotIntegrated;
            	return null;
            }
        });

        handlers.put(decode(617, '\0', 31).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	// Maps to TPNVideoValidationResult; as with the other converters, an unknown
            	// string yields null.
            	String value = (String)args.get(0);
            	if (value.equals(decode(1074, '\u44c3', 46).intern())) return TPNVideoValidationResult.AdapterNotIntegrated;
            	if (value.equals(decode(1120, '\ufdac', 32).intern())) return TPNVideoValidationResult.NoVideoAvailable;
            	if (value.equals(decode(1152, '\0', 31).intern())) return TPNVideoValidationResult.Timeout;
            	if (value.equals(decode(1183, '\0', 37).intern())) return TPNVideoValidationResult.NetworkError;
            	if (value.equals(decode(1220, '\u9a2a', 34).intern())) return TPNVideoValidationResult.DiskError;
            	if (value.equals(decode(1254, '\0', 29).intern())) return TPNVideoValidationResult.Error;
            	if (value.equals(decode(1283, '\0', 31).intern())) return TPNVideoValidationResult.Success;
            	return null;
            }
        });

        handlers.put(decode(648, '\0', 19).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	// Maps to RequestError with nine candidates, tested in order; null means no
            	// candidate matched.
            	String value = (String)args.get(0);
            	if (value.equals(decode(1314, '\ua688', 34).intern())) return RequestError.DEVICE_NOT_SUPPORTED;
            	if (value.equals(decode(1348, '\u6ada', 30).intern())) return RequestError.CONNECTION_ERROR;
            	if (value.equals(decode(1378, '\u8d86', 27).intern())) return RequestError.UNKNOWN_ERROR;
            	if (value.equals(decode(1405, '\0', 29).intern())) return RequestError.SDK_NOT_STARTED;
            	if (value.equals(decode(1434, '\0', 36).intern())) return RequestError.MISMATCH_CALLBACK_TYPE;
            	if (value.equals(decode(1470, '\u9bf5', 36).intern())) return RequestError.NULL_CONTEXT_REFERENCE;
            	if (value.equals(decode(1506, '\0', 41).intern())) return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
            	if (value.equals(decode(1547, '\0', 34).intern())) return RequestError.ERROR_REQUESTING_ADS;
            	if (value.equals(decode(1581, '\ue79d', 35).intern())) return RequestError.UNABLE_TO_REQUEST_ADS;
            	return null;
            }
        });

        handlers.put(decode(667, '\0', 15).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	// Currency readers expect a VirtualCurrencyResponse at index 0 and return the SDK
            	// value boxed as an Object.
            	return ((VirtualCurrencyResponse)args.get(0)).getDeltaOfCoins();
            }
        });

        handlers.put(decode(682, '\u6d93', 13).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	return ((VirtualCurrencyResponse)args.get(0)).getCurrencyId();
            }
        });

        handlers.put(decode(695, '\0', 15).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	return ((VirtualCurrencyResponse)args.get(0)).getCurrencyName();
            }
        });

        handlers.put(decode(710, '\uf7db', 23).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	// Wrapper factories keep the handler's EventCallback, so every later SDK callback
            	// on the returned wrapper is reported through that same callback; a null listener
            	// at index 0 is allowed, and the wrapper then reports events but forwards nothing.
            	return new RequestWrapper((RequestCallback)args.get(0), callback);
            }
        });

        handlers.put(decode(733, '\u1e6f', 25).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	return new AdRequestWrapper((AdRequestCallback)args.get(0), callback);
            }
        });

        handlers.put(decode(758, '\uf5a8', 31).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	return new VirtualCurrencyWrapper((VirtualCurrencyCallback)args.get(0), callback);
            }
        });

        handlers.put(decode(789, '\0', 37).intern(), new Handler() {
            @Override
            public Object handle(List<Object> args, EventCallback callback) {
            	return new ActivityListenerWrapper((MediationUserActivityListener)args.get(0), callback);
            }
        });

        return handlers;
    }

    @Override
    final Class findClass(final String className) {
        // A linear chain of equals tests where the first match wins; a null name throws
        // NullPointerException and an unknown name returns null.
        if (className.equals(decode(0, '\0', 5).intern())) return Fyber.class;
        if (className.equals(decode(5, '\uc11e', 29).intern())) return MediationUserActivityListener.class;
        // InterstitialActivity, RewardedVideoActivity and OfferWallActivity each appear under two
        // different encoded names, so either spelling resolves to the same class.
        if (className.equals(decode(34, '\u4a1e', 20).intern())) return InterstitialActivity.class;
        if (className.equals(decode(54, '\u409e', 48).intern())) return InterstitialActivity.class;
        if (className.equals(decode(102, '\uc849', 21).intern())) return RewardedVideoActivity.class;
        if (className.equals(decode(123, '\0', 42).intern())) return RewardedVideoActivity.class;
        if (className.equals(decode(165, '\u54b0', 17).intern())) return OfferWallActivity.class;
        if (className.equals(decode(182, '\u787a', 35).intern())) return OfferWallActivity.class;
        if (className.equals(decode(217, '\0', 15).intern())) return RequestCallback.class;
        if (className.equals(decode(232, '\0', 17).intern())) return AdRequestCallback.class;
        if (className.equals(decode(249, '\0', 23).intern())) return VirtualCurrencyCallback.class;
        if (className.equals(decode(272, '\0', 8).intern())) return Reporter.class;
        if (className.equals(decode(280, '\ude75', 2).intern())) return Ad.class;
        if (className.equals(decode(282, '\u136a', 14).intern())) return InterstitialAd.class;
        if (className.equals(decode(296, '\u9b04', 8).intern())) return AdFormat.class;
        if (className.equals(decode(304, '\0', 13).intern())) return TPNVideoEvent.class;
        if (className.equals(decode(317, '\u5cda', 24).intern())) return TPNVideoValidationResult.class;
        if (className.equals(decode(341, '\0', 12).intern())) return RequestError.class;
        if (className.equals(decode(353, '\ubec5', 18).intern())) return AdvertiserReporter.class;
        if (className.equals(decode(371, '\0', 15).intern())) return InstallReporter.class;
        if (className.equals(decode(386, '\u7192', 22).intern())) return RewardedActionReporter.class;
        if (className.equals(decode(408, '\u88d1', 23).intern())) return VirtualCurrencyResponse.class;
        if (className.equals(decode(431, '\u76c4', 21).intern())) return OnVideoCachedListener.class;
        if (className.equals(decode(452, '\u3951', 5).intern())) return Offer.class;
        // The four inner wrappers can be resolved too, so callers can identify objects this
        // adapter created by their type.
        if (className.equals(decode(457, '\ud86d', 31).intern())) return ActivityListenerWrapper.class;
        if (className.equals(decode(488, '\0', 17).intern())) return RequestWrapper.class;
        if (className.equals(decode(505, '\ua1ab', 19).intern())) return AdRequestWrapper.class;
        if (className.equals(decode(524, '\ub1ff', 25).intern())) return VirtualCurrencyWrapper.class;
        return null;
    }

    @Override
    public final String defaultName() {
        // Taken from the linked SDK, so the default name follows whichever Fyber build is on the
        // classpath.
        return Fyber.RELEASE_VERSION_STRING;
    }

    // Reads an encoded string of the given length from the character table.
    private static String decode(int offset, char key, int length) {
        // Character i is charTable[offset + i] XOR (i * charKey) XOR key, and the char cast keeps
        // only the low 16 bits of that long; offset + length must not pass 1616, or the loop
        // throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR; at i = 0 the position term is zero, so the
            // first character is charTable[offset] ^ key, and with key '\0' it is the table
            // character unchanged.
            chars[i] = (char) (charTable[offset + i] ^ i * charKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable is thrown with its
        // own type; the declared RuntimeException return lets callers write throw sneakyThrow(e)
        // so the compiler treats that statement as ending the path.
        throw (T) thrown;
    }

    /*Each wrapper reports every callback to the owning adapter with its EventCallback,
    and then forwards the call to the original listener, if there is one.*/

    class ActivityListenerWrapper implements MediationUserActivityListener, ValueProvider {
        /**
         * Mixed into every character of the decoded event names below, scaled by its position
         * after the four-character key.
         */
        private static final long KEY = -3618892257271105899L;
        private MediationUserActivityListener listener;
        private EventCallback callback;
        /**
         * An explicit copy of the enclosing adapter, through which sendEvent is reached.
         */
        private FyberAdapter owner = FyberAdapter.this;

        public ActivityListenerWrapper(MediationUserActivityListener listener, EventCallback callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped listener, which may be null, so code holding only the wrapper
            // can still reach the original.
            return listener;
        }

        @Override
        public void notifyOnUserLeft() {
        	// The event is sent before forwarding, so it is reported even if the listener then
        	// throws.
        	owner.sendEvent(this,callback,decode("").intern());
            if (listener != null) {
                listener.notifyOnUserLeft();
            }
        };

        @Override
        public boolean notifyOnBackPressed() {
        	// Reported first, exactly like notifyOnUserLeft, before the listener decides the
        	// return value.
        	owner.sendEvent(this,callback,decode("").intern());
            if (listener != null) {
                return listener.notifyOnBackPressed();
            } else {
                // With no listener the back press is reported as not handled.
                return false;
            }
        };

        // Decodes an event name; the first four characters of the decrypted data are the key.
        private String decode(String text) {
            char[] chars = text != null ? text.toCharArray() : null;
            // CharCipher.decrypt produces the intermediate text; its first four characters act as
            // a repeating key for the rest.
            char[] decoded = CharCipher.decrypt(KEY, chars);
            for (int i = 4; i < decoded.length; i++) {
                // Character i uses decoded[i % 4] and the position term (i - 4) * KEY; for
                // example, i = 4 uses decoded[0] with no position term, and i = 9 uses decoded[1]
                // with 5 * KEY.
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * KEY);
            }
            // The four key characters are dropped, so the result is four characters shorter than
            // the decrypted data, which must therefore hold at least four characters.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    class VirtualCurrencyWrapper implements VirtualCurrencyCallback, ValueProvider {
        /**
         * Mixed into every decoded character of this wrapper's event names, alongside the
         * per-string key character.
         */
        private static final long KEY = -8902605508246289097L;
        private VirtualCurrencyCallback listener;
        private EventCallback callback;
        private FyberAdapter owner = FyberAdapter.this;

        public VirtualCurrencyWrapper(VirtualCurrencyCallback listener, EventCallback callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public final Object getValue() {
            // Exposes the original VirtualCurrencyCallback, possibly null.
            return listener;
        }

        @Override
        public void onError(VirtualCurrencyErrorResponse error) {
        	// The SDK error object travels with the event name, so the receiver sees the same
        	// instance the listener gets next.
        	owner.sendEvent(this,callback,decode("").intern(),error);
            if (listener != null) {
                listener.onError(error);
            }
        };

        @Override
        public void onRequestError(RequestError error) {
        	owner.sendEvent(this,callback,decode("").intern(),error);
            if (listener != null) {
                listener.onRequestError(error);
            }
        };

        @Override
        public void onSuccess(VirtualCurrencyResponse response) {
        	// The response is reported before the listener sees it; the listener gets the same
        	// instance.
        	owner.sendEvent(this,callback,decode("").intern(),response);
            if (listener != null) {
                listener.onSuccess(response);
            }
        };

        // Decodes an event name; the first character is the key for the rest.
        private String decode(String text) {
            char[] chars = text != null ? text.toCharArray() : null;
            // The first character is the key and is not part of the output, so the result is one
            // character shorter than the input.
            char first = chars[0];
            char[] decoded = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                // Input character i goes to output slot i - 1, XORed with i * first and KEY and
                // cut to 16 bits; for i = 1 the position term is first itself, so output[0] is
                // chars[1] ^ first ^ KEY.
                decoded[i - 1] = (char) (chars[i] ^ i * first ^ KEY);
            }
            return new String(decoded);
        }
    }

    class AdRequestWrapper implements AdRequestCallback, ValueProvider {
        /**
         * Subtracted from each table entry after lookup during decode.
         */
        private static final int KEY = 157;
        private static final boolean USE_BYTES = true;
        private static final boolean USE_CHARS = true;
        private final char[] table = {};
        private AdRequestCallback listener;
        private EventCallback callback;
        private FyberAdapter owner = FyberAdapter.this;

        public AdRequestWrapper(AdRequestCallback listener, EventCallback callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped AdRequestCallback, which may be null.
            return listener;
        }

        @Override
        public void onAdAvailable(Ad ad) {
        	// Reports the available Ad before handing it to the listener.
        	owner.sendEvent(this,callback,decode(null, 127, null, "").intern(),ad);
            if (listener != null) {
                listener.onAdAvailable(ad);
            }
        };

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
        	// Passes the AdFormat that had no ad, so the receiver can tell which format failed.
        	owner.sendEvent(this,callback,decode(null, 127, null, "").intern(),adFormat);
            if (listener != null) {
                listener.onAdNotAvailable(adFormat);
            }
        };

        @Override
        public void onRequestError(RequestError error) {
        	owner.sendEvent(this,callback,decode(null, 127, null, "").intern(),error);
            if (listener != null) {
                listener.onRequestError(error);
            }
        };

        // Decodes an event name by looking up each input unit, read backwards, in the table.
        private String decode(String chars, int offset, int[] indices, String bytes) {
            byte[] byteData = null;
            if (bytes != null) {
                try {
                    // An unsupported charset name raises UnsupportedEncodingException, which
                    // sneakyThrow rethrows unchanged instead of wrapping it.
                    byteData = bytes.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            char[] charData = chars != null ? chars.toCharArray() : null;
            if (USE_BYTES) {
                int length = byteData.length;
                char[] decoded = new char[length];
                // Output character i comes from byte length - 1 - i, so the input is read
                // backwards; bytes are signed, so offset shifts them into the table's index range,
                // and a byte of -100 with offset 127 reads table[27] before KEY is subtracted.
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (table[byteData[length - 1 - i] + offset] - KEY);
                }
                return new String(decoded);
            }
            if (USE_CHARS) {
                int length = charData.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    // The char path reverses the input too, but subtracts offset from each
                    // character instead of adding it.
                    decoded[i] = (char) (table[charData[length - 1 - i] - offset] - KEY);
                }
                return new String(decoded);
            }
            int length = indices.length;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                // The index path reads the given int array backwards, again subtracting offset
                // before the lookup.
                decoded[i] = (char) (table[indices[length - 1 - i] - offset] - KEY);
            }
            return new String(decoded);
        }
    }

    class RequestWrapper implements RequestCallback, ValueProvider {
        /**
         * This wrapper's own subtraction constant, used the same way as in AdRequestWrapper's
         * decode.
         */
        private static final int KEY = 75;
        private static final boolean USE_BYTES = true;
        private static final boolean USE_CHARS = true;
        private final char[] table = {};
        private RequestCallback listener;
        private EventCallback callback;
        private FyberAdapter owner = FyberAdapter.this;

        public RequestWrapper(RequestCallback listener, EventCallback callback) {
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public final Object getValue() {
            // Returns the wrapped RequestCallback, which may be null.
            return listener;
        }

        @Override
        public void onAdAvailable(Intent intent) {
        	// Unlike AdRequestWrapper, the available result here is an Intent, which goes both to
        	// the event and to the listener.
        	owner.sendEvent(this,callback,decode(null, 127, null, "").intern(),intent);
            if (listener != null) {
                listener.onAdAvailable(intent);
            }
        };

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
        	owner.sendEvent(this,callback,decode(null, 127, null, "").intern(),adFormat);
            if (listener != null) {
                listener.onAdNotAvailable(adFormat);
            }
        };

        @Override
        public void onRequestError(RequestError error) {
        	// Errors follow the same report-then-forward order as the other callbacks.
        	owner.sendEvent(this,callback,decode(null, 127, null, "").intern(),error);
            if (listener != null) {
                listener.onRequestError(error);
            }
        };

        // Decodes an event name by looking up each input unit, read backwards, in the table.
        private String decode(String chars, int offset, int[] indices, String bytes) {
            byte[] byteData = null;
            if (bytes != null) {
                try {
                    byteData = bytes.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            char[] charData = chars != null ? chars.toCharArray() : null;
            if (USE_BYTES) {
                int length = byteData.length;
                char[] decoded = new char[length];
                // Reads the encoded bytes last to first, adds offset to each signed byte to index
                // table, and subtracts KEY, the same scheme as AdRequestWrapper with a different
                // constant.
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (table[byteData[length - 1 - i] + offset] - KEY);
                }
                return new String(decoded);
            }
            if (USE_CHARS) {
                int length = charData.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    // Characters are read backwards with offset subtracted, the same scheme as the
                    // byte path with the sign of offset reversed.
                    decoded[i] = (char) (table[charData[length - 1 - i] - offset] - KEY);
                }
                return new String(decoded);
            }
            int length = indices.length;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                decoded[i] = (char) (table[indices[length - 1 - i] - offset] - KEY);
            }
            return new String(decoded);
        }
    }
}
