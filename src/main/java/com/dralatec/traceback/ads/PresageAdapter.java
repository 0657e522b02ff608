/*
 * Connects the Presage ad SDK to the BaseAdAdapter framework. findClass turns requested names into
 * SDK classes or this file's wrapper classes. createHandlers maps named operations to handlers
 * that fetch the Presage singleton, attach callbacks to interstitial and opt-in video ads, or wrap
 * a caller's callback. getSdkVersion and defaultName report the SDK version. The two inner
 * listeners catch each SDK callback, report it through the adapter's sendEvent with their stored
 * EventCallback, and then pass it on to the wrapped callback if there is one. Every name and event
 * string is built at run time by one of three static decoders, and static counters whose parity
 * picks branches are shared by all instances.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter bound to a name and an IAgent through BaseAdAdapter. It overrides the base members
 * findClass, createHandlers and defaultName, and it adds getSdkVersion.
 */
public final class PresageAdapter extends BaseAdAdapter {
    // Counters whose parity selects between code paths.
    private static int x;
    /**
     * Starts at 1, so the first sums it feeds have a known parity. For example, on the first
     * findClass call (1 + 9) % 2 is 0.
     */
    private static int x2 = 1;
    /**
     * Character table that decodeString reads from; each decoded string takes its own slice of it,
     * given by an offset and a length.
     */
    private static char[] keyChars = {};
    /**
     * Mixed into every character decodeString produces, after being multiplied by that character's
     * position.
     */
    private static long keyMask = 1448340430090930960L;

    /**
     * Passes name and agent to the base class unchanged; this class adds no instance state of its
     * own.
     */
    public PresageAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Class findClass(String name) {
        // Every counter update reduces modulo 128, so x and x2 always stay in 0..127.
        x = (x2 + 9) % 128;
        int parity = (x2 + 9) % 2;
        int i2 = -1;
        // The hash code picks a case cheaply and equals then confirms the decoded text. Two
        // strings can share a hash, so a hash match with different text leaves i2 at -1.
        int hashCode = name.hashCode();
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        // First stage maps a name to a small index. The second switch maps that index to a class,
        // which lets several names share one class.
        switch (hashCode) {
            case 2128976055:
                if (name.equals(decodeString(242, '\0', 25).intern())) {
                    i2 = 10;
                }
                break;
            case 2109755994:
                if (name.equals(decodeString(64, '\u420c', 47).intern())) {
                    i2 = 2;
                }
                break;
            case 1871097647:
                if (name.equals(decodeString(111, '\u5870', 22).intern())) {
                    i2 = 3;
                }
                break;
            case 1346371759:
                if (name.equals(decodeString(133, '\u7b4e', 7).intern())) {
                    i2 = 4;
                }
                break;
            case 1067648736:
                if (name.equals(decodeString(169, '\u2891', 27).intern())) {
                    i2 = 7;
                }
                break;
            case 698887547:
                if (name.equals(decodeString(150, '\0', 19).intern())) {
                    x = (x2 + 81) % 128;
                    parity = (x2 + 81) % 2;
                    i2 = 6;
                }
                break;
            case -126768170:
                if (name.equals(decodeString(0, '\0', 44).intern())) {
                    x = (x2 + 119) % 128;
                    parity = (x2 + 119) % 2;
                    i2 = 0;
                }
                break;
            case -474093646:
                if (name.equals(decodeString(196, '\0', 29).intern())) {
                    i2 = 8;
                }
                break;
            case -610604286:
                if (name.equals(decodeString(294, '\0', 10).intern())) {
                    x = (x2 + 33) % 128;
                    parity = (x2 + 33) % 2;
                    i2 = 12;
                }
                break;
            case -938422005:
                if (name.equals(decodeString(140, '\0', 10).intern())) {
                    i2 = 5;
                }
                break;
            case -947485175:
                if (name.equals(decodeString(267, '\0', 27).intern())) {
                    x = (x2 + 95) % 128;
                    // Only this case can produce an index that the second switch does not handle.
                    // It gives 11 when x2 + 95 is even; otherwise it gives 105, which falls to the
                    // default and returns null.
                    i2 = (x2 + 95) % 2 != 0 ? 105 : 11;
                }
                break;
            case -1704786309:
                if (name.equals(decodeString(44, '\ue2ff', 20).intern())) {
                    i2 = 1;
                }
                break;
            case -1907784110:
                if (name.equals(decodeString(225, '\u0940', 17).intern())) {
                    i2 = 9;
                }
                break;
            case -2101347995:
                if (name.equals(decodeString(304, '\u412e', 8).intern())) {
                    i2 = 13;
                }
                break;
            default:
                break;
        }
        // Indexes 0 and 1 both give io.presage.interstitial.InterstitialActivity, and 2 and 3 both
        // give the ui InterstitialActivity. Indexes 8 and 11 return this file's own inner listener
        // classes rather than SDK types.
        switch (i2) {
            case 0:
            case 1: {
                x = (x2 + 115) % 128;
                parity = (x2 + 115) % 2;
                return InterstitialActivity.class;
            }
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Presage.class;
            case 5:
                return PresageSdk.class;
            case 6:
                return PresageInterstitial.class;
            case 7:
                return PresageInterstitialCallback.class;
            case 8:
                return InterstitialListener2.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11: {
                x = (x2 + 59) % 128;
                parity = (x2 + 59) % 2;
                return OptinVideoListener.class;
            }
            case 12:
                return RewardItem.class;
            case 13:
                return AdConfig.class;
            // An unknown name, or a hash collision whose text differs, gives null rather than an
            // exception, so callers must check for null.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call, keyed by decoded operation names. Each Handler receives its
     * arguments by position in list, together with the caller's EventCallback.
     */
    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> hashMap = new HashMap<>();
        // Ignores both of its arguments and returns the Presage singleton, so an empty list is
        // acceptable here.
        hashMap.put(decodeString(312, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventCallback) {
                Presage instance;
                PresageAdapter.x = (PresageAdapter.x2 + 51) % 128;
                if ((PresageAdapter.x2 + 51) % 2 != 0) {
                    instance = Presage.getInstance();
                    int length = ((Object[]) null).length;
                } else {
                    instance = Presage.getInstance();
                }
                PresageAdapter.x = (PresageAdapter.x2 + 73) % 128;
                if ((PresageAdapter.x2 + 73) % 2 == 0) {
                    return instance;
                }
                int trap = 17 / 0;
                return instance;
            }
        });
        // Expects list.get(0) to be a PresageInterstitial and list.get(1) to be its callback. A
        // wrong type throws ClassCastException, and a list shorter than two throws
        // IndexOutOfBoundsException.
        hashMap.put(decodeString(330, '\ud42a', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventCallback) {
                PresageAdapter.x = (PresageAdapter.x2 + 17) % 128;
                if ((PresageAdapter.x2 + 17) % 2 != 0) {
                    ((PresageInterstitial) list.get(0)).setInterstitialCallback((PresageInterstitialCallback) list.get(1));
                    ((PresageAdapter) null).superHashCode();
                } else {
                    ((PresageInterstitial) list.get(0)).setInterstitialCallback((PresageInterstitialCallback) list.get(1));
                }
                return null;
            }
        });
        // Same contract as the interstitial setter, but for a PresageOptinVideo and a
        // PresageOptinVideoCallback. It returns null because the call has no result.
        hashMap.put(decodeString(353, '\0', 21).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventCallback) {
                PresageAdapter.x = (PresageAdapter.x2 + 115) % 128;
                if ((PresageAdapter.x2 + 115) % 2 == 0) {
                    ((PresageOptinVideo) list.get(0)).setOptinVideoCallback((PresageOptinVideoCallback) list.get(1));
                } else {
                    ((PresageOptinVideo) list.get(0)).setOptinVideoCallback((PresageOptinVideoCallback) list.get(1));
                    int length = ((Object[]) null).length;
                }
                PresageAdapter.x2 = (PresageAdapter.x + 25) % 128;
                if ((PresageAdapter.x + 25) % 2 == 0) {
                    int trap = 27 / 0;
                    return null;
                }
                return null;
            }
        });
        // Wraps the caller's interstitial callback from list.get(0) together with the
        // EventCallback. The wrapped callback may be null, because the listener checks for null
        // before passing anything on.
        hashMap.put(decodeString(374, '\0', 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventCallback) {
                // InterstitialListener2 is an inner class, so it needs PresageAdapter.this as its
                // enclosing instance; that instance becomes the adapter it reports events to.
                InterstitialListener2 interstitialListener2 = PresageAdapter.this.new InterstitialListener2((PresageInterstitialCallback) list.get(0), eventCallback);
                PresageAdapter.x2 = (PresageAdapter.x + 89) % 128;
                if ((PresageAdapter.x + 89) % 2 != 0) {
                    return interstitialListener2;
                }
                int trap = 5 / 0;
                return interstitialListener2;
            }
        });
        // Opt-in video counterpart of the interstitial wrapper. It returns an OptinVideoListener
        // bound to this adapter and the caller's EventCallback.
        hashMap.put(decodeString(400, '\u1095', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventCallback) {
                OptinVideoListener optinVideoListener = PresageAdapter.this.new OptinVideoListener((PresageOptinVideoCallback) list.get(0), eventCallback);
                PresageAdapter.x = (PresageAdapter.x2 + 123) % 128;
                int parity = (PresageAdapter.x2 + 123) % 2;
                return optinVideoListener;
            }
        });
        x = (x2 + 33) % 128;
        if ((x2 + 33) % 2 == 0) {
            return hashMap;
        }
        ((PresageAdapter) null).superHashCode();
        return hashMap;
    }

    /**
     * Builds the default name from the SDK version, so it is null whenever getSdkVersion returns
     * null.
     */
    @Override
    public final String defaultName() {
        String name = getSdkVersion();
        if (name != null) {
            x2 = (x + 85) % 128;
            int parity = (x + 85) % 2;
            // split treats the decoded separator as a regular expression and index 0 keeps the
            // text before its first match. If the separator does not occur, the whole version
            // string is returned.
            return name.split(decodeString(424, '\u8294', 1).intern())[0];
        }
        x2 = (x + 123) % 128;
        int parity = (x + 123) % 2;
        return null;
    }

    /**
     * Tries a reflective lookup first and falls back to the directly linked PresageSdk call. It
     * returns null only when both fail.
     */
    public final String getSdkVersion() {
        x2 = (x + 73) % 128;
        int parity = (x + 73) % 2;
        String version;
        try {
            // Loads a class by its decoded name and calls a decoded no-argument static method on
            // it, using a null receiver and an empty argument array. A missing class or method, a
            // failed invocation, or a result that is not a String all throw an Exception, which
            // the catch handles.
            version = (String) Class.forName(decodeString(425, '\u3f73', 47).intern()).getMethod(decodeString(472, '\u2d0a', 1).intern(), new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            try {
                // Catching Throwable here also covers linkage errors such as NoClassDefFoundError,
                // so a missing Presage SDK gives null instead of crashing the caller.
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
                return null;
            }
        }
        x = (x2 + 21) % 128;
        parity = (x2 + 21) % 2;
        return version;
    }

    // Decodes a string from the key table by XOR with a position-dependent mask and the given key.
    private static String decodeString(int offset, char key, int length) {
        x2 = (x + 75) % 128;
        int parity = (x + 75) % 2;
        // The output is exactly length chars long, and offset + length must stay within keyChars.
        // Callers use slices that sit next to each other without overlap: offset 0 with length 44
        // ends at 44, where the next call (offset 44, length 20) begins, and that one ends at 64.
        char[] cArr = new char[length];
        int index = 0;
        x2 = (x + 67) % 128;
        parity = (x + 67) % 2;
        while (index < length) {
            x = (x2 + 117) % 128;
            if ((x2 + 117) % 2 != 0) {
                cArr[index] = (char) (keyChars[offset << index] ^ index % keyMask ^ key);
                index += 82;
                continue;
            }
            // The char is widened to long before the XOR, and the cast keeps only the low 16 bits.
            // Because index * keyMask changes with position, equal table chars decode differently
            // at different positions.
            cArr[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ key);
            index++;
        }
        String str = new String(cArr);
        x = (x2 + 115) % 128;
        if ((x2 + 115) % 2 == 0) {
            return str;
        }
        ((PresageAdapter) null).superHashCode();
        return str;
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Stands in for the caller's opt-in video callback on the SDK object. Every callback reports
     * an event first and then passes the call on only if listener is non-null, so events are
     * reported even when nothing was wrapped.
     */
    class OptinVideoListener implements ValueProvider, PresageOptinVideoCallback {
        private static int videoX;
        private static int videoX2 = 1;
        /**
         * Subtracted from every shifted character in decodeVideoString.
         */
        private static int charOffset = 129;
        /**
         * Enclosing adapter captured at construction; every callback reports through its
         * sendEvent.
         */
        private PresageAdapter adapter = PresageAdapter.this;
        /**
         * Caller's original callback; it may be null, and getValue returns it.
         */
        private PresageOptinVideoCallback listener;
        /**
         * Passed unchanged to every sendEvent call, tying each reported event to the call that
         * created this wrapper.
         */
        private EventCallback mCallContext;

        OptinVideoListener(PresageOptinVideoCallback presageOptinVideoCallback, EventCallback eventCallback) {
            this.listener = presageOptinVideoCallback;
            this.mCallContext = eventCallback;
        }

        @Override
        public void onAdAvailable() {
            // Reporting comes before forwarding, so the event is recorded even if the wrapped
            // callback throws.
            this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(false, 227, 39, "", 24).intern());
            if (this.listener != null) {
                videoX = (videoX2 + 121) % 128;
                int parity = (videoX2 + 121) % 2;
                this.listener.onAdAvailable();
                videoX = (videoX2 + 41) % 128;
                parity = (videoX2 + 41) % 2;
            }
        }

        @Override
        public void onAdNotAvailable() {
            videoX = (videoX2 + 57) % 128;
            if ((videoX2 + 57) % 2 != 0) {
                // The parity of videoX2 + 57 decides which of two decoded event names is reported.
                // Both paths then pass the same onAdNotAvailable call on to listener.
                this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(false, 10852, 60, "", 125).intern());
                if (this.listener == null) {
                    return;
                }
            } else {
                this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(true, 227, 42, "", 37).intern());
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onAdNotAvailable();
            videoX2 = (videoX + 91) % 128;
            int parity = (videoX + 91) % 2;
        }

        @Override
        public void onAdLoaded() {
            this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(false, 227, 36, "", 6).intern());
            if (this.listener != null) {
                videoX = (videoX2 + 85) % 128;
                if ((videoX2 + 85) % 2 != 0) {
                    this.listener.onAdLoaded();
                    ((OptinVideoListener) null).videoHashCode();
                } else {
                    this.listener.onAdLoaded();
                }
                videoX = (videoX2 + 21) % 128;
                int parity = (videoX2 + 21) % 2;
            }
        }

        @Override
        public void onAdNotLoaded() {
            PresageAdapter presageAdapter = this.adapter;
            EventCallback eventCallback = this.mCallContext;
            String eventName = decodeVideoString(true, 227, 39, "", 32).intern();
            presageAdapter.sendEvent(this, eventCallback, eventName);
            if (this.listener != null) {
                videoX = (videoX2 + 105) % 128;
                int parity = (videoX2 + 105) % 2;
                this.listener.onAdNotLoaded();
                videoX = (videoX2 + 13) % 128;
                parity = (videoX2 + 13) % 2;
            }
            videoX = (videoX2 + 1) % 128;
            if ((videoX2 + 1) % 2 == 0) {
                return;
            }
            ((OptinVideoListener) null).videoHashCode();
        }

        @Override
        public void onAdDisplayed() {
            videoX = (videoX2 + 41) % 128;
            int parity = (videoX2 + 41) % 2;
            this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(false, 228, 39, "", 11).intern());
            if (this.listener != null) {
                videoX2 = (videoX + 81) % 128;
                if ((videoX + 81) % 2 != 0) {
                    this.listener.onAdDisplayed();
                } else {
                    this.listener.onAdDisplayed();
                    ((OptinVideoListener) null).videoHashCode();
                }
            }
        }

        @Override
        public void onAdClosed() {
            this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(true, 227, 36, "", 11).intern());
            if (this.listener != null) {
                videoX2 = (videoX + 45) % 128;
                int parity = (videoX + 45) % 2;
                this.listener.onAdClosed();
                videoX = (videoX2 + 79) % 128;
                parity = (videoX2 + 79) % 2;
            }
        }

        @Override
        public void onAdError(int errorCode) {
            videoX2 = (videoX + 89) % 128;
            int parity = (videoX + 89) % 2;
            // The error code is boxed and passed as an extra event argument, then given unchanged
            // to the wrapped callback.
            this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(true, 228, 35, "", 35).intern(), Integer.valueOf(errorCode));
            if (this.listener != null) {
                videoX2 = (videoX + 107) % 128;
                parity = (videoX + 107) % 2;
                this.listener.onAdError(errorCode);
            }
            videoX2 = (videoX + 65) % 128;
            parity = (videoX + 65) % 2;
        }

        @Override
        public void onAdRewarded(RewardItem rewardItem) {
            // The same RewardItem instance goes both into the event arguments and to the wrapped
            // callback.
            this.adapter.sendEvent(this, this.mCallContext, decodeVideoString(false, 228, 38, "", 14).intern(), rewardItem);
            if (this.listener != null) {
                videoX2 = (videoX + 51) % 128;
                if ((videoX + 51) % 2 != 0) {
                    this.listener.onAdRewarded(rewardItem);
                } else {
                    this.listener.onAdRewarded(rewardItem);
                    int length = ((Object[]) null).length;
                }
            }
            videoX2 = (videoX + 39) % 128;
            if ((videoX + 39) % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Returns the wrapped callback, not this wrapper, so a ValueProvider consumer gets the
         * caller's original object, which may be null.
         */
        @Override
        public final Object getValue() {
            PresageOptinVideoCallback callback;
            videoX2 = (videoX + 109) % 128;
            if ((videoX + 109) % 2 == 0) {
                callback = this.listener;
                int length = ((Object[]) null).length;
            } else {
                callback = this.listener;
            }
            videoX2 = (videoX + 89) % 128;
            int parity = (videoX + 89) % 2;
            return callback;
        }

        // Decodes a string by shifting each char, rotating the result and optionally reversing it.
        private static String decodeVideoString(boolean reverse, int shift, int length, String source, int rotation) {
            char[] sourceChars = null;
            // source must hold at least length chars, because the loop reads sourceChars[index]
            // for every position.
            if (source != null) {
                videoX = (videoX2 + 63) % 128;
                int parity = (videoX2 + 63) % 2;
                sourceChars = source.toCharArray();
            }
            char[] decoded = new char[length];
            int index = 0;
            while (index < length) {
                videoX2 = (videoX + 83) % 128;
                if ((videoX + 83) % 2 == 0) {
                    decoded[index] = (char) (shift >> sourceChars[index]);
                    decoded[index] -= charOffset;
                    index += 51;
                    continue;
                }
                // Each char is the source char plus shift minus charOffset, computed as an int and
                // narrowed to char. For example, a source char of 10 with shift 227 gives 227 + 10
                // - 129 = 108.
                decoded[index] = (char) (sourceChars[index] + shift);
                decoded[index] -= charOffset;
                index++;
            }
            // Rotates left by rotation places. With length 5 and rotation 2, split is 3 and
            // "abcde" becomes "cdeab". rotation must not exceed length, or split goes negative and
            // arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                // Working from a copy stops the two overlapping moves from overwriting characters
                // that have not been moved yet.
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            // Reversing happens after the rotation; doing the steps in the other order would give
            // a different string.
            if (reverse) {
                result = new char[length];
                videoX = (videoX2 + 11) % 128;
                int parity = (videoX2 + 11) % 2;
                for (int i = 0; i < length; i++) {
                    videoX = (videoX2 + 63) % 128;
                    parity = (videoX2 + 63) % 2;
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            return new String(result);
        }

        // Called on a null reference to raise a NullPointerException.
        private int videoHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Interstitial counterpart of OptinVideoListener. It reports every SDK callback through the
     * adapter and then passes it on to the wrapped PresageInterstitialCallback if one was given.
     */
    class InterstitialListener2 implements ValueProvider, PresageInterstitialCallback {
        private static int interstitialX2 = 1;
        private static int interstitialX;
        /**
         * Key table for decodeInterstitialString. It is cloned on each decode, so whatever
         * processBlock does to its keys never reaches this shared array.
         */
        private static int[] rollKeys = {};
        private PresageAdapter adapter = PresageAdapter.this;
        private PresageInterstitialCallback listener;
        private EventCallback mCallContext;

        InterstitialListener2(PresageInterstitialCallback presageInterstitialCallback, EventCallback eventCallback) {
            this.listener = presageInterstitialCallback;
            this.mCallContext = eventCallback;
        }

        @Override
        public void onAdAvailable() {
            interstitialX2 = (interstitialX + 119) % 128;
            int parity = (interstitialX + 119) % 2;
            this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 41).intern());
            if (this.listener != null) {
                interstitialX = (interstitialX2 + 105) % 128;
                parity = (interstitialX2 + 105) % 2;
                this.listener.onAdAvailable();
                interstitialX = (interstitialX2 + 49) % 128;
                parity = (interstitialX2 + 49) % 2;
            }
        }

        @Override
        public void onAdNotAvailable() {
            interstitialX2 = (interstitialX + 9) % 128;
            int parity = (interstitialX + 9) % 2;
            // Parity picks which decoded event name is sent. Both branches pass onAdNotAvailable
            // on to listener when it is non-null.
            if (parity == 0) {
                this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 35).intern(), new Object[1]);
                if (this.listener != null) {
                    this.listener.onAdNotAvailable();
                }
            } else {
                this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 44).intern());
                if (this.listener != null) {
                    this.listener.onAdNotAvailable();
                }
            }
            interstitialX2 = (interstitialX + 89) % 128;
            parity = (interstitialX + 89) % 2;
        }

        @Override
        public void onAdLoaded() {
            // The event is reported before the wrapped onAdLoaded runs, matching the order used by
            // every other callback.
            this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 38).intern());
            if (this.listener != null) {
                this.listener.onAdLoaded();
                interstitialX2 = (interstitialX + 119) % 128;
                int parity = (interstitialX + 119) % 2;
            }
            interstitialX2 = (interstitialX + 57) % 128;
            if ((interstitialX + 57) % 2 == 0) {
                int trap = 53 / 0;
            }
        }

        @Override
        public void onAdNotLoaded() {
            this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 41).intern());
            if (this.listener != null) {
                interstitialX = (interstitialX2 + 1) % 128;
                if ((interstitialX2 + 1) % 2 != 0) {
                    this.listener.onAdNotLoaded();
                    ((InterstitialListener2) null).interstitialHashCode();
                } else {
                    this.listener.onAdNotLoaded();
                }
                interstitialX = (interstitialX2 + 75) % 128;
                int parity = (interstitialX2 + 75) % 2;
            }
        }

        @Override
        public void onAdDisplayed() {
            interstitialX2 = (interstitialX + 33) % 128;
            int parity = (interstitialX + 33) % 2;
            this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 41).intern());
            if (this.listener != null) {
                interstitialX = (interstitialX2 + 17) % 128;
                if ((interstitialX2 + 17) % 2 == 0) {
                    this.listener.onAdDisplayed();
                } else {
                    this.listener.onAdDisplayed();
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onAdClosed() {
            interstitialX = (interstitialX2 + 35) % 128;
            if ((interstitialX2 + 35) % 2 == 0) {
                // Each parity branch sends a different decoded event name and then passes
                // onAdClosed on. The counter update after the branches runs in both cases.
                this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 38).intern());
                if (this.listener != null) {
                    this.listener.onAdClosed();
                }
            } else {
                this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 62).intern());
                if (this.listener != null) {
                    this.listener.onAdClosed();
                }
            }
            interstitialX2 = (interstitialX + 117) % 128;
            int parity = (interstitialX + 117) % 2;
        }

        @Override
        public void onAdError(int errorCode) {
            // Parity of interstitialX2 + 83 picks how the error is reported. With no wrapped
            // listener the method returns right after reporting and skips the counter update at
            // its end.
            interstitialX = (interstitialX2 + 83) % 128;
            if ((interstitialX2 + 83) % 2 == 0) {
                this.adapter.sendEvent(this, this.mCallContext, decodeInterstitialString(new int[]{}, 37).intern(), Integer.valueOf(errorCode));
                if (this.listener == null) {
                    return;
                }
            } else {
                PresageAdapter presageAdapter = this.adapter;
                EventCallback eventCallback = this.mCallContext;
                String eventName = decodeInterstitialString(new int[]{}, 60).intern();
                Object[] args = new Object[0];
                args[0] = errorCode;
                presageAdapter.sendEvent(this, eventCallback, eventName, args);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onAdError(errorCode);
            interstitialX2 = (interstitialX + 59) % 128;
            int parity = (interstitialX + 59) % 2;
        }

        /**
         * Returns the caller's original interstitial callback, so a consumer never receives the
         * wrapper itself.
         */
        @Override
        public final Object getValue() {
            interstitialX2 = (interstitialX + 93) % 128;
            int parity = (interstitialX + 93) % 2;
            PresageInterstitialCallback callback = this.listener;
            interstitialX = (interstitialX2 + 45) % 128;
            if ((interstitialX2 + 45) % 2 != 0) {
                ((InterstitialListener2) null).interstitialHashCode();
                return callback;
            }
            return callback;
        }

        // Decodes a string from pairs of ints, each pair holding four chars run through the block cipher.
        private static String decodeInterstitialString(int[] blocks, int length) {
            char[] block = new char[4];
            // Each int carries two chars, so the buffer holds blocks.length * 2 chars. For
            // example, 4 ints give 8 chars and two processBlock calls. blocks.length must be even,
            // because each step also reads blocks[index + 1].
            char[] decoded = new char[blocks.length << 1];
            int[] keys = rollKeys.clone();
            int index = 0;
            while (true) {
                if (index >= blocks.length) {
                    // length trims the padded buffer. It must not exceed blocks.length * 2, or the
                    // String constructor throws IndexOutOfBoundsException.
                    String str = new String(decoded, 0, length);
                    interstitialX2 = (interstitialX + 51) % 128;
                    if ((interstitialX + 51) % 2 == 0) {
                        int trap = 2 / 0;
                        return str;
                    }
                    return str;
                }
                interstitialX2 = (interstitialX + 109) % 128;
                int parity = (interstitialX + 109) % 2;
                // Shifting right by 16 and casting to char keeps bits 16..31, while the plain cast
                // keeps bits 0..15. For 0x00410042, block[0] becomes 0x41 and block[1] becomes
                // 0x42.
                block[0] = (char) (blocks[index] >> 16);
                block[1] = (char) blocks[index];
                int next = index + 1;
                block[2] = (char) (blocks[next] >> 16);
                block[3] = (char) blocks[next];
                // The four chars are read back from block afterwards, so processBlock must write
                // its result into the array it is given. The same keys copy is reused for every
                // block in this call.
                com.dralatec.traceback.ads.BlockCipher.processBlock(block, keys, false);
                // Each int pair yields four chars. Pair index 2 writes decoded[4] through
                // decoded[7], so index << 1 gives the start position.
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                index += 2;
            }
        }

        // Called on a null reference to raise a NullPointerException.
        private int interstitialHashCode() {
            return super.hashCode();
        }
    }
}
