/*
 * Bridges a host adapter to the InMobi SDK in three ways: it resolves names to InMobi classes,
 * builds a map of named handlers, and wraps InMobi listeners so that their callbacks are reported.
 * findClass, createHandlers and the parse methods all compare incoming names against strings that
 * decodeString rebuilds from stringTable, so the static initializer must fill that table before
 * any of them runs. A handler creates an inner wrapper bound to this forwarder. Each wrapper
 * callback calls sendEvent with the wrapper, its callback and the event arguments, and only
 * afterwards calls the delegate, when one is set. The static counters mixState and mixCounter are
 * shared by many static methods, and each update stores a sum modulo 128.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import java.nio.ByteBuffer;
import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import java.io.UnsupportedEncodingException;

/**
 * Bridge to the InMobi SDK: resolves encoded class names to InMobi classes and
 * exposes listener wrappers and enum lookups as named functions.
 * <p/>
 * Its listeners wrap a delegate implementation of the InMobi listeners.
 * Every callback function first notifies Traceback of the event,
 * and then invokes the corresponding function of the delegate.
 */
public class AdEventForwarder extends BaseAdAdapter {
    /**
     * Read only by getSdkString and never assigned in this class, so it keeps its default of 0.
     */
    private static int flowSeed;
    /**
     * getSdkString overwrites this with (flowSeed + 117) % 128. Because flowSeed stays 0, that
     * value is 117 on every call.
     */
    private static int flowState = 1;
    private static char[] charTable;
    private static long charTableKey;

    // Loads the encoded character table and key used for string decoding.
    static {
        // This block runs before the later field declarations in textual order. stringTable and
        // stringKey have no initializers there, so the values assigned here survive. Giving either
        // field an initializer would overwrite them after this block has run.
        try {
            // 851 is exactly the length the decoder's slices need: the last slice, read by
            // parseCreativeType at offset 827 with length 24, ends at 827 + 24 = 851.
            char[] cs = new char[851];
            // ISO-8859-1 turns each source char into one byte, and asCharBuffer reads byte pairs
            // in ByteBuffer's default big-endian order. Two source chars therefore make one table
            // char. get throws BufferUnderflowException if fewer than 851 chars are available.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 851);
            stringTable = cs;
            stringKey = 2571606878111772194L;
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable itself rather than a wrapper. The JVM still
            // reports any non-Error failure of class initialization as
            // ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            throw rethrow$(undeclared$);
        }
    }

    // Returns a decoded string; the even branch also runs a call on null that always throws.
    static String getSdkString() {
        // flowSeed is never assigned, so i is 117 on every call. 117 is odd, so the test below is
        // false and the second branch runs.
        int i = flowSeed + 117;
        flowState = i % 128;
        String s;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            s = resolveSdkString();
            try {
                ((AdEventForwarder) null).superHashCode();
            } catch (Throwable error) {
                throw error;
            }
        } else {
            // Both branches take their string from resolveSdkString; this method does not change
            // the value it returns.
            s = resolveSdkString();
        }
        return s;
    }

    /**
     * Passes the provider code and agent straight to BaseAdAdapter. This class keeps no instance
     * fields of its own; all of its state is static.
     */
    public AdEventForwarder(String adProviderCode, IAgent agent) {
        super(adProviderCode, agent);
    }

    /**
     * Shared parity counters. Each update adds a constant to one counter and stores the sum modulo
     * 128 in the other, so both stay within 0..127. Example: with mixState at its default 0, the
     * first decodeString call sets mixCounter to (0 + 79) % 128 = 79.
     */
    private static int mixState;
    private static int mixCounter = 1;
    /**
     * Filled by the static block above and read only through decodeString, which findClass,
     * createHandlers and the three parse methods all use.
     */
    private static char[] stringTable;
    private static long stringKey;

    /**
     * Maps a name to a class in two stages. The first switch narrows the name by its hashCode()
     * and confirms it with equals against the decoded name, so a different string with the same
     * hash gets -1. The second switch turns the resulting index into a class literal. Unknown
     * names return null, and a null name throws NullPointerException at hashCode().
     */
    @Override
    Class findClass(String name) {
        int hashCode = name.hashCode();
        // Starts at 0 because the case at -541364416 leaves it untouched on a match, which selects
        // the first class in the second switch.
        int index = 0;
        int step;
        switch (hashCode) {
            // The names compared here occupy back-to-back slices of stringTable, in index order:
            // index 0 reads 0..16, index 1 reads 16..53, index 2 reads 53..71, and so on up to
            // index 24 at 448..468, where createHandlers' names begin.
            case -2044438337:
                // intern() returns the canonical String instance. equals still compares by
                // content, so interning changes only which instance is kept, not the outcome of
                // the match.
                if (name.equals(decodeString(150, '\0', 19).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1769689844:
                if (name.equals(decodeString(221, '\0', 9).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1716191362:
                if (name.equals(decodeString(139, '\0', 11).intern())) {
                    step = mixCounter + 81;
                    mixState = step % 128;
                    if (step % 2 != 0) {
                        index = 105;
                        break;
                    }
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1405271692:
                if (name.equals(decodeString(261, '\ub098', 25).intern())) {
                    step = mixCounter + 47;
                    mixState = step % 128;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -1401317165:
                if (name.equals(decodeString(430, '\u36bf', 18).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -1304544044:
                if (name.equals(decodeString(386, '\0', 21).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case -1283382335:
                if (name.equals(decodeString(448, '\0', 20).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case -1191271642:
                if (name.equals(decodeString(407, '\0', 23).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -1062227179:
                if (name.equals(decodeString(16, '\u9a48', 37).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -808014786:
                if (name.equals(decodeString(230, '\0', 15).intern())) {
                    step = mixState + 23;
                    mixCounter = step % 128;
                    if (step % 2 == 0) {
                        index = 93;
                        break;
                    }
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -595852006:
                if (name.equals(decodeString(191, '\0', 12).intern())) {
                    step = mixState + 59;
                    mixCounter = step % 128;
                    index = 10;
                    step = mixCounter + 33;
                    mixState = step % 128;
                    break;
                }
                index = -1;
                break;
            case -560158238:
                if (name.equals(decodeString(53, '\0', 18).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -541364416:
                if (name.equals(decodeString(0, '\0', 16).intern())) {
                    break;
                }
                index = -1;
                break;
            case -313331215:
                if (name.equals(decodeString(313, '\0', 29).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -235933147:
                if (name.equals(decodeString(127, '\0', 12).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -204096109:
                if (name.equals(decodeString(71, '\0', 41).intern())) {
                    step = mixState + 111;
                    mixCounter = step % 128;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -93733047:
                if (name.equals(decodeString(112, '\u0db0', 15).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -32161126:
                if (name.equals(decodeString(203, '\0', 18).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 99044255:
                if (name.equals(decodeString(169, '\udd49', 13).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 515339810:
                if (name.equals(decodeString(245, '\0', 10).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 957243679:
                if (name.equals(decodeString(342, '\0', 21).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 1070516081:
                if (name.equals(decodeString(363, '\0', 23).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 1228411167:
                if (name.equals(decodeString(286, '\uf742', 27).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 1955888231:
                if (name.equals(decodeString(255, '\ufce9', 6).intern())) {
                    step = mixCounter + 99;
                    mixState = step % 128;
                    if (step % 2 != 0) {
                        index = 91;
                        break;
                    }
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 2035398868:
                if (name.equals(decodeString(182, '\u0dfc', 9).intern())) {
                    step = mixCounter + 5;
                    mixState = step % 128;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            // Any hash not listed lands here, so a name resolves only through its exact hash plus
            // an exact decoded match.
            default:
                index = -1;
                break;
        }
        // Indices 0-1 and 2-3 are pairs: two names lead to each of the two InMobiAdActivity
        // classes that share that simple name. Every other index maps to exactly one class.
        switch (index) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            // This file's four wrappers each sit at the index right after the InMobi listener type
            // they extend: 17/18 interstitial, 19/20 banner, 21/22 native, 23/24 video.
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return InterstitialListener2.class;
            case 19: {
                Class<BannerAdEventListener> bannerListenerClass = BannerAdEventListener.class;
                step = mixCounter + 5;
                mixState = step % 128;
                return bannerListenerClass;
            }
            case 20:
                return BannerAdEventListenerWrapper.class;
            case 21:
                return NativeAdEventListener.class;
            case 22:
                return NativeListener2.class;
            case 23:
                return VideoEventListener.class;
            case 24:
                return VideoListener.class;
            // Reached for -1 and for any index that has no case above.
            default:
                return null;
        }
    }

    /**
     * Returns the InMobi SDK's own version string as this adapter's default name. The counter
     * updates around the call do not change the string that is returned.
     */
    @Override
    public final String defaultName() {
        int step = mixCounter + 101;
        mixState = step % 128;
        String version = InMobiSdk.getVersion();
        step = mixState + 123;
        mixCounter = step % 128;
        if (step % 2 != 0) {
            return version;
        }
        ((AdEventForwarder) null).superHashCode();
        return version;
    }

    /**
     * Builds a new map on every call, keyed by decoded handler names. A caller looks up a name and
     * passes an argument list whose first element must have the type that handler casts to;
     * otherwise a ClassCastException follows, and with standard lists an empty list throws
     * IndexOutOfBoundsException.
     */
    @Override
    Map<String, BaseAdAdapter.Handler> createHandlers() {
        Map<String, BaseAdAdapter.Handler> map = new HashMap<>();
        // The anonymous handlers capture self so that the wrapper factories bind new listeners to
        // this forwarder instance rather than to a handler object.
        final AdEventForwarder self = this;
        // Handler names continue the table's slices: 468 + 12 = 480, 480 + 35 = 515, and so on, up
        // to 650 + 17 = 667, where parsePlacementType's names start.
        map.put(decodeString(468, '\0', 12).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Ignores both its arguments and the callback, and returns whatever getSdkString
                // resolves.
                return AdEventForwarder.getSdkString();
            }
        });
        map.put(decodeString(480, '\u76f2', 35).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // The callback passed in becomes the wrapper's reporter. Only calls that reach the
                // returned wrapper are reported, so it is the wrapper, not the original listener,
                // that the SDK has to receive.
                return AdEventForwarder.newInterstitialListener(self, (InterstitialAdEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(515, '\u6bfd', 29).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Same pattern for banner listeners. A null delegate is accepted, because every
                // wrapper callback checks for one before forwarding.
                return AdEventForwarder.newBannerListener(self, (BannerAdEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(544, '\uddf7', 29).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Same pattern for native ad listeners; the wrapper keeps the delegate in two
                // field pairs that its constructor sets alike.
                return AdEventForwarder.newNativeListener(self, (NativeAdEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(573, '\0', 26).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Same pattern for video listeners; the argument is cast to VideoEventListener
                // before the wrapper is built.
                return AdEventForwarder.newVideoListener(self, (VideoEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(599, '\0', 20).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Expects a String. An unmatched name gives null instead of an exception, while a
                // null name throws inside parsePlacementType.
                return AdEventForwarder.parsePlacementType((String) args.get(0));
            }
        });
        map.put(decodeString(619, '\uf8bf', 19).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Expects a String and returns an AdMarkupType constant, or null when the name
                // matches none of the three known names.
                return AdEventForwarder.parseMarkupType((String) args.get(0));
            }
        });
        map.put(decodeString(638, '\ua8c2', 12).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Passes the container through; a null container throws NullPointerException
                // inside getDataModel.
                return AdEventForwarder.getDataModel((AdContainer) args.get(0));
            }
        });
        map.put(decodeString(650, '\0', 17).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                // Expects a String and returns an AdCreativeType constant, or null for an unknown
                // name.
                return AdEventForwarder.parseCreativeType((String) args.get(0));
            }
        });
        int step = mixCounter + 23;
        mixState = step % 128;
        if (step % 2 == 0) {
            return map;
        }
        int trap = 81 / 0;
        return map;
    }

    /** Reads a string from the InMobi SDK, falling back to older SDK entry points. */
    private static String resolveSdkString() {
        int step = mixState + 23;
        mixCounter = step % 128;
        // failed records that the first call threw something other than NoSuchMethodError. It
        // decides whether the second entry point is tried.
        boolean failed = false;
        String value = null;
        try {
            value = com.inmobi.commons.a.a.d();
        } catch (NoSuchMethodError e) {
            value = null;
        } catch (Throwable e) {
            failed = true;
        }
        // A non-null first result is returned through toString(), which for a String yields the
        // same text.
        if (!failed && value != null) {
            step = mixCounter + 31;
            mixState = step % 128;
            String result = value.toString();
            if (step % 2 != 0) {
                try {
                    int trap = 74 / 0;
                } catch (Throwable e) {
                    failed = true;
                }
            }
            if (!failed) {
                step = mixState + 51;
                mixCounter = step % 128;
                return result;
            }
        }
        // Reached when the first call returned null or lacked the method. If this call throws too,
        // the last pair is used.
        if (!failed) {
            try {
                return com.inmobi.commons.a.a.e();
            } catch (Throwable e) {
                failed = true;
            }
        }
        // Last resort. If this call throws, the result of the final call is returned, and anything
        // that final call throws leaves the method.
        try {
            return com.inmobi.hw.e();
        } catch (Throwable e) {
            return com.inmobi.hx.f();
        }
    }

    /**
     * forwarder.new binds the wrapper to the given forwarder, so the wrapper's bridge field and
     * its sendEvent calls refer to that instance.
     */
    static InterstitialListener2 newInterstitialListener(AdEventForwarder forwarder, InterstitialAdEventListener listener, EventCallback callback) {
        InterstitialListener2 created = forwarder.new InterstitialListener2(listener, callback);
        int step = mixState + 33;
        mixCounter = step % 128;
        return created;
    }

    /**
     * forwarder.new makes the wrapper's unqualified sendEvent calls go to this forwarder. The
     * delegate and callback are stored without checks.
     */
    static BannerAdEventListenerWrapper newBannerListener(AdEventForwarder forwarder, BannerAdEventListener listener, EventCallback callback) {
        BannerAdEventListenerWrapper created = forwarder.new BannerAdEventListenerWrapper(listener, callback);
        int step = mixCounter + 105;
        mixState = step % 128;
        if (step % 2 != 0) {
            int trap = 16 / 0;
            return created;
        }
        return created;
    }

    /**
     * Binds a NativeListener2 to the given forwarder. Its constructor copies the listener and
     * callback into both of its field pairs.
     */
    static NativeListener2 newNativeListener(AdEventForwarder forwarder, NativeAdEventListener listener, EventCallback callback) {
        NativeListener2 created = forwarder.new NativeListener2(listener, callback);
        int step = mixState + 17;
        mixCounter = step % 128;
        return created;
    }

    /**
     * Binds a VideoListener to the given forwarder. The counter update after creation does not
     * affect the returned wrapper.
     */
    static VideoListener newVideoListener(AdEventForwarder forwarder, VideoEventListener listener, EventCallback callback) {
        VideoListener created = forwarder.new VideoListener(listener, callback);
        int step = mixState + 57;
        mixCounter = step % 128;
        return created;
    }

    /**
     * Maps a placement name to a PlacementType by hash and then exact match. A match at hash
     * 1554700484 keeps index 0 and gives PLACEMENT_TYPE_INLINE, and a match at -1097819034 gives
     * PLACEMENT_TYPE_FULLSCREEN. Any other name, including one whose hash merely collides, returns
     * null. A null name throws NullPointerException.
     */
    static Enum parsePlacementType(String name) {
        int hashCode = name.hashCode();
        // Starts at 0 so that the inline match needs no assignment; every mismatch sets -1.
        int index = 0;
        if (hashCode != -1097819034) {
            // The slices 667..688 and 688..713 continue the table right after createHandlers'
            // names.
            if (hashCode == 1554700484 && name.equals(decodeString(667, '\u983a', 21).intern())) {
                int step = mixCounter + 113;
                mixState = step % 128;
            } else {
                index = -1;
            }
        } else {
            if (name.equals(decodeString(688, '\ufa54', 25).intern())) {
                index = 1;
            } else {
                index = -1;
            }
        }
        // Only 0 and 1 lead to a constant; -1 returns null.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
        }
        AdContainer.RenderingProperties.PlacementType type = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
        int step = mixCounter + 63;
        mixState = step % 128;
        return type;
    }

    /**
     * A name matching at hash 556062505 gives AD_MARKUP_TYPE_INM_JSON, and one matching at
     * 1382961856 gives AD_MARKUP_TYPE_UNKNOWN. A name not matched under any of the three hashes
     * stays at -1 and returns null.
     */
    static Enum parseMarkupType(String name) {
        int step = mixState + 103;
        mixCounter = step % 128;
        // Starts at -1, unlike parsePlacementType, so only an exact match produces a usable index.
        // Its slices run from 713 to 781.
        int index = -1;
        int hashCode = name.hashCode();
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                if (hashCode == 1382961856 && name.equals(decodeString(759, '\u7edd', 22).intern())) {
                    index = 2;
                }
            } else if (name.equals(decodeString(736, '\u59dd', 23).intern())) {
                index = 1;
            }
        } else if (name.equals(decodeString(713, '\u96b6', 23).intern())) {
            step = mixState + 77;
            mixCounter = step % 128;
            if (step % 2 != 0) {
                index = 0;
            } else {
                index = 1;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
    }

    /**
     * Returns whatever the container's getDataModel produces, typed as Object so that the handler
     * map can return it.
     */
    static Object getDataModel(AdContainer container) {
        int step = mixState + 101;
        mixCounter = step % 128;
        Object dataModel;
        if (step % 2 == 0) {
            dataModel = container.getDataModel();
            int trap = 98 / 0;
        } else {
            dataModel = container.getDataModel();
        }
        return dataModel;
    }

    /**
     * Three hashes map to three constants: 235669401 gives
     * AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN, -1357644918 gives AD_CREATIVE_TYPE_VIDEO, and
     * -2102692847 gives AD_CREATIVE_TYPE_DISPLAY. Anything else returns null.
     */
    static Enum parseCreativeType(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        int step;
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                // These slices, 781..805, 805..827 and 827..851, are the last in stringTable. The
                // third ends exactly at the table's 851-char length.
                if (hashCode == 235669401 && name.equals(decodeString(781, '\u1071', 24).intern())) {
                    step = mixState + 85;
                    mixCounter = step % 128;
                    index = 0;
                }
            } else if (name.equals(decodeString(805, '\0', 22).intern())) {
                step = mixState + 121;
                mixCounter = step % 128;
                index = 1;
            }
        } else if (name.equals(decodeString(827, '\ud54c', 24).intern())) {
            step = mixCounter + 95;
            mixState = step % 128;
            step = mixState + 89;
            mixCounter = step % 128;
            index = 2;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
        }
        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    }

    /** Decodes an encoded string from the shared character table. */
    private static String decodeString(int offset, char mask, int length) {
        // length sets the output size. Callers pick offset and length so that offset + length
        // stays within the 851-char table; otherwise the read throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        int step = mixState + 79;
        mixCounter = step % 128;
        int index = 0;
        while (index < length) {
            step = mixCounter + 59;
            mixState = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (int) (stringTable[offset - index] - (index & stringKey) | mask);
                index += 119;
                continue;
            }
            // Each output char is the table char XOR index * stringKey XOR mask, cut to its low 16
            // bits by the cast. At index 0 the key term is 0, so the first char is just
            // table[offset] XOR mask. A mask of '\0' leaves only the key term.
            chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ mask);
            index++;
        }
        // A length of 0 yields an empty string without reading the table.
        return new String(chars);
    }

    /**
     * A subclass whose findClass answers two additional names and defers every other name to
     * AdEventForwarder.findClass. Because the parent has no case for those two hashes, its lookups
     * cover everything the parent resolves plus those two names.
     */
    public static final class HandlerRegistry extends AdEventForwarder {
        private static char stringMask;
        private static int stringSeed = 496598102;
        private static long stringSalt;
        private static int mixState;
        private static int mixCounter = 1;

        /**
         * Passes the alias and agent through to AdEventForwarder unchanged.
         */
        public HandlerRegistry(String alias, IAgent agent) {
            super(alias, agent);
        }

        // The keyed decoder of this class's names; its key fields are stringMask/stringSeed/
        // stringSalt. Its strings are hidden (empty), so it decodes nothing and throws, like every
        // path that reaches an empty table.
        private static String decodeKeyed(String key, String data, char mask, String extra, int seed) {
            throw new IllegalStateException("hidden string: decodeKeyed has no table");
        }

        /**
         * A match at hash 1719861807 gives InterstitialAdListener2, and a match at 1505622627
         * gives BannerAdListener. Index -1 falls through to the parent lookup, so an unknown or
         * colliding name still gets the parent's answer.
         */
        @Override
        final Class findClass(String name) {
            int index = -1;
            int hashCode = name.hashCode();
            if (hashCode != 1505622627) {
                if (hashCode == 1719861807 && name.equals(decodeKeyed("\0\0\0\0", "", '\0',
                        "",
                        -1612385595).intern())) {
                    int step = mixCounter + 103;
                    mixState = step % 128;
                    index = 0;
                }
            } else if (name.equals(decodeKeyed("\0\0\0\0", "", '\u9b4a',
                    "",
                    0).intern())) {
                int step = mixState + 115;
                mixCounter = step % 128;
                index = 1;
            }
            if (index != 0) {
                if (index != 1) {
                    return super.findClass(name);
                }
                return InMobiBanner.BannerAdListener.class;
            }
            return InMobiInterstitial.InterstitialAdListener2.class;
        }
        private static int INT_KEY = 496598102;
        private static long registrySeed;
        private static int registryState;

        /**
         * Wraps the InterstitialAdListener2 interface and is bound to the enclosing
         * HandlerRegistry. Each callback reports through owner.sendEvent with itself and sink,
         * then forwards to listener when that field is not null.
         */
        final class ListenerWrapper implements com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2, com.dralatec.traceback.ads.ValueProvider {
            private static int dispatchCount;
            private static int dispatchPhase = 1;
            private static char[] DATA = {};
            private static long LONG_KEY = 4380956037406422089L;
            /**
             * Set from HandlerRegistry.this, the same object the inner-class link already refers
             * to.
             */
            private final HandlerRegistry owner;
            private final com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2 listener;
            private final com.dralatec.traceback.ads.EventCallback sink;

            /**
             * Stores the listener and sink without checks. A null listener is allowed; the
             * callbacks then only report.
             */
            ListenerWrapper(com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2 listener, com.dralatec.traceback.ads.EventCallback sink) {
                this.owner = HandlerRegistry.this;
                this.listener = listener;
                this.sink = sink;
            }

            /**
             * The counter sum chooses between two reporting paths. Both report before forwarding,
             * and when listener is null both return right after reporting.
             */
            @Override
            public final void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial source, com.inmobi.ads.InMobiAdRequestStatus status) {
                int i = dispatchCount + 27;
                dispatchPhase = i % 128;
                int i1 = i % 2 == 0 ? 17 : 23;
                int i2 = 1;
                if (i1 != 17) {
                    owner.sendEvent(this, sink, decodeString(0, '\ud109', 38).intern(), source, status);
                    if ((listener == null ? 0 : i2) == 0) {
                        return;
                    }
                } else {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(0, '\ud109', 92).intern();
                    Object[] os = new Object[3];
                    os[1] = source;
                    os[0] = status;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener == null ? 0 : i2) == 0) {
                        return;
                    }
                }
                int i3 = dispatchCount + 15;
                dispatchPhase = i3 % 128;
                int i4 = i3 % 2;
                listener.onAdLoadFailed(source, status);
            }

            @Override
            public final void onAdReceived(com.inmobi.ads.InMobiInterstitial source) {
                HandlerRegistry registry = owner;
                com.dralatec.traceback.ads.EventCallback callback = this.sink;
                String s = decodeString(38, '\u14b3', 36).intern();
                Object[] os = new Object[1];
                int i = 0;
                os[0] = source;
                registry.sendEvent(this, callback, s, os);
                if ((listener != null ? 40 : 10) == 40) {
                    int i1 = dispatchCount + 117;
                    dispatchPhase = i1 % 128;
                    if ((i1 % 2 != 0 ? 1 : i) != 1) {
                        listener.onAdReceived(source);
                        try {
                            ((ListenerWrapper) null).super$hashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    } else {
                        listener.onAdReceived(source);
                    }
                }
                int i1 = dispatchCount + 95;
                dispatchPhase = i1 % 128;
                if ((i1 % 2 == 0 ? 82 : 81) != 82) {
                    return;
                }
                try {
                    ((ListenerWrapper) null).super$hashCode();
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }

            @Override
            public final void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchCount + 103;
                dispatchPhase = i % 128;
                if ((i % 2 == 0 ? 0 : 1) != 0) {
                    owner.sendEvent(this, sink, decodeString(74, '\u3f99', 41).intern(), source);
                    if ((listener != null ? 1 : 0) != 0) {
                        listener.onAdLoadSucceeded(source);
                    }
                } else {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(8, '\u3f99', 46).intern();
                    Object[] os = new Object[0];
                    os[0] = source;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener != null ? 1 : 0) != 0) {
                        listener.onAdLoadSucceeded(source);
                    }
                }
                int i1 = dispatchPhase + 11;
                dispatchCount = i1 % 128;
                if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int i2 = 68 / 0;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }

            @Override
            public final void onAdRewardActionCompleted(com.inmobi.ads.InMobiInterstitial source, java.util.Map<Object, Object> payload) {
                int i = dispatchPhase + 63;
                dispatchCount = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                if ((i1 != 0 ? 0 : 1) != 1) {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(30, '\uf8c0', 84).intern();
                    Object[] os = new Object[4];
                    os[1] = source;
                    os[1] = payload;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener == null ? 0 : i2) != 0) {
                        listener.onAdRewardActionCompleted(source, payload);
                    }
                } else {
                    owner.sendEvent(this, sink, decodeString(115, '\uf8c0', 49).intern(), source, payload);
                    if ((listener != null ? 72 : 17) != 17) {
                        listener.onAdRewardActionCompleted(source, payload);
                    }
                }
                int i3 = dispatchPhase + 63;
                dispatchCount = i3 % 128;
                if ((i3 % 2 != 0 ? 4 : 45) != 4) {
                    return;
                }
                try {
                    int i4 = 92 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }

            @Override
            public final void onAdDisplayFailed(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchCount + 21;
                dispatchPhase = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(164, '\u6471', 41).intern(), source);
                if ((listener != null ? 1 : 0) == 1) {
                    listener.onAdDisplayFailed(source);
                    int i2 = dispatchCount + 35;
                    dispatchPhase = i2 % 128;
                    int i3 = i2 % 2;
                }
            }

            @Override
            public final void onAdWillDisplay(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchPhase + 75;
                dispatchCount = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(205, '\u3e56', 39).intern(), source);
                if ((listener == null ? 0 : 1) != 0) {
                    listener.onAdWillDisplay(source);
                }
                int i2 = dispatchCount + 23;
                dispatchPhase = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public final void onAdDisplayed(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchPhase + 113;
                dispatchCount = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(244, '\u83ce', 37).intern(), source);
                if ((listener != null ? 1 : 0) == 1) {
                    int i2 = dispatchCount + 79;
                    dispatchPhase = i2 % 128;
                    if ((i2 % 2 == 0 ? 37 : 60) != 37) {
                        listener.onAdDisplayed(source);
                    } else {
                        listener.onAdDisplayed(source);
                        try {
                            ((ListenerWrapper) null).super$hashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                }
            }

            @Override
            public final void onAdInteraction(com.inmobi.ads.InMobiInterstitial source, java.util.Map<Object, Object> payload) {
                int i = dispatchPhase + 107;
                dispatchCount = i % 128;
                int i1 = i % 2;
                owner.sendEvent(this, sink, decodeString(281, '\ud2f4', 39).intern(), source, payload);
                if ((listener != null ? 70 : 57) == 70) {
                    int i2 = dispatchCount + 31;
                    dispatchPhase = i2 % 128;
                    if ((i2 % 2 == 0 ? 56 : 38) != 56) {
                        listener.onAdInteraction(source, payload);
                    } else {
                        listener.onAdInteraction(source, payload);
                        try {
                            ((ListenerWrapper) null).super$hashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                }
            }

            @Override
            public final void onAdDismissed(com.inmobi.ads.InMobiInterstitial source) {
                owner.sendEvent(this, sink, decodeString(320, '\0', 37).intern(), source);
                if ((listener != null ? 50 : 18) != 18) {
                    int i = dispatchPhase + 103;
                    dispatchCount = i % 128;
                    int i1 = i % 2;
                    listener.onAdDismissed(source);
                    int i2 = dispatchCount + 3;
                    dispatchPhase = i2 % 128;
                    int i3 = i2 % 2;
                }
            }

            @Override
            public final void onUserLeftApplication(com.inmobi.ads.InMobiInterstitial source) {
                int i = dispatchPhase + 69;
                dispatchCount = i % 128;
                int i1 = i % 2;
                int i2 = 0;
                if (i1 != 0) {
                    HandlerRegistry registry = owner;
                    com.dralatec.traceback.ads.EventCallback callback = this.sink;
                    String s = decodeString(24358, '\u9da1', 8).intern();
                    Object[] os = new Object[0];
                    os[1] = source;
                    registry.sendEvent(this, callback, s, os);
                    if ((listener == null ? 1 : i2) != 0) {
                        return;
                    }
                } else {
                    owner.sendEvent(this, sink, decodeString(357, '\u9da1', 45).intern(), source);
                    if (listener == null) {
                        return;
                    }
                }
                int i3 = dispatchPhase + 17;
                dispatchCount = i3 % 128;
                if ((i3 % 2 != 0 ? 93 : 40) != 40) {
                    listener.onUserLeftApplication(source);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    listener.onUserLeftApplication(source);
                }
            }

            /**
             * Exposes the wrapped listener, possibly null, so code that holds the ValueProvider
             * can reach the original delegate.
             */
            @Override
            public final Object getValue() {
                int i = dispatchCount + 39;
                dispatchPhase = i % 128;
                int i1 = i % 2;
                com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2 current = listener;
                int i2 = dispatchCount + 49;
                dispatchPhase = i2 % 128;
                int i3 = i2 % 2;
                return current;
            }

            /**
             * Literal String reconstructor; XOR-decodes bundled char[] data.
             */
            private static String decodeString(int off, char key, int len) {
                int i2 = dispatchPhase + 125;
                dispatchCount = i2 % 128;
                int i3 = i2 % 2;
                char[] chars = new char[len];
                // Runs len times. Each char is DATA[off + i] XOR i * LONG_KEY XOR key, narrowed to
                // char.
                for (int i = 0; (i < len ? 34 : 81) == 34; i++) {
                    int i5 = dispatchCount + 105;
                    dispatchPhase = i5 % 128;
                    int i6 = i5 % 2;
                    chars[i] = (char) (int) (DATA[off + i] ^ i * LONG_KEY ^ key);
                }
                return new String(chars);
            }

            /**
             * Calls Object's hashCode, bypassing any override this class might add.
             */
            private int super$hashCode() {
                return super.hashCode();
            }
        }

        /**
         * Calls the hashCode inherited through AdEventForwarder, bypassing any override in this
         * class.
         */
        private int super$hashCode() {
            return super.hashCode();
        }
    }

    /**
     * Traceback video event listener.
     * Makes sure to fire events in Traceback and forward events to delegate.
     */
    class VideoListener extends VideoEventListener implements ValueProvider {
        /**
         * Key used by decode. InterstitialListener2 also calls VideoListener.decode for its event
         * names, so changing this key changes the names both classes report.
         */
        private static long cipherKey = 6696754512791734906L;

        private VideoEventListener _listener;
        private EventCallback _handler;

        /**
         * Keeps the delegate and callback without a null check. A null delegate is allowed; each
         * callback simply skips forwarding.
         */
        VideoListener(VideoEventListener videoEventListener, EventCallback handler) {
            _listener = videoEventListener;
            _handler = handler;
        }

        @Override
        public void onVideoCompleted(InMobiNative inMobiNative) {
            // Reports the event name and the native ad. sendEvent runs before the delegate, so if
            // it throws, the delegate is never called.
            sendEvent(this, _handler, decode("").intern(), inMobiNative);
            if (_listener != null) {
                _listener.onVideoCompleted(inMobiNative);
            }
        }

        @Override
        public void onVideoSkipped(InMobiNative inMobiNative) {
            // Same order as onVideoCompleted: report first, then forward to the delegate when it
            // is set.
            sendEvent(this, _handler, decode("").intern(), inMobiNative);
            if (_listener != null) {
                _listener.onVideoSkipped(inMobiNative);
            }
        }

        @Override
        public void onAudioStateChanged(InMobiNative inMobiNative, boolean flag) {
            // The boolean is autoboxed into the event arguments alongside the ad, then passed as
            // is to the delegate.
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
            // Lets code holding the ValueProvider reach the original video listener, which may be
            // null.
            return _listener;
        }

        // Turns an encoded event name back into text; the first 4 chars are the mask.
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] decoded = CharCodec.transform(cipherKey, chars);
            // Starting at 4 leaves the four mask chars unchanged. For i = 5, for example, the char
            // is XORed with decoded[1] and with (5 - 4) * cipherKey, then narrowed to char.
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * cipherKey);
            }
            // Drops the four mask chars, so the returned text is decoded.length - 4 chars long.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Wraps a NativeAdEventListener: each callback reports through sendEvent and then forwards to
     * the delegate. It keeps two copies of the delegate and callback. The first five callbacks
     * read _delegate and _handler; the rest, and getValue, read delegate and handler.
     */
    class NativeListener2 extends NativeAdEventListener implements ValueProvider {
        private static char[] table;
        private static long tableKey;

        private NativeAdEventListener _delegate;
        private EventCallback _handler;

        static {
            // 592 chars is exactly what decode's slices need: they chain from 0 + 41 = 41 up to
            // 540 + 52 = 592. An UnsupportedEncodingException is rethrown as
            // ExceptionInInitializerError.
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

        /**
         * Sets both field pairs to the same values. Changing only one pair would make the
         * callbacks that read the other pair use a different delegate or callback.
         */
        NativeListener2(NativeAdEventListener nativeAdEventListener, EventCallback handler) {
            _delegate = nativeAdEventListener;
            _handler = handler;
            delegate = nativeAdEventListener;
            this.handler = handler;
        }

        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
            // The SDK passes the ad as Object. A non-InMobiNative argument fails here with
            // ClassCastException before anything is reported.
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decode(167, '\u6d37', 36).intern(), n, status);
            if (_delegate != null) {
                _delegate.onAdLoadFailed((InMobiNative) ad, status);
            }
        }

        @Override
        public void onAdLoadSucceeded(Object ad) {
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decode(128, '\u45e8', 39).intern(), n);
            if (_delegate != null) {
                _delegate.onAdLoadSucceeded(n);
            }
        }

        /**
         * The overload that carries AdMetaInfo. The info is reported and forwarded along with the
         * ad.
         */
        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decode(41, '\uf85a', 53).intern(), n, info);
            if (_delegate != null) {
                _delegate.onAdLoadSucceeded(n, info);
            }
        }

        @Override
        public void onAdFetchSuccessful(Object ad, AdMetaInfo info) {
            // Same cast as above; the fetch info travels with the ad to both sendEvent and the
            // delegate.
            InMobiNative n = (InMobiNative) ad;
            sendEvent(this, _handler, decode(0, '\0', 41).intern(), n, info);
            if (_delegate != null) {
                _delegate.onAdFetchSuccessful(n, info);
            }
        }

        @Override
        public void onAdReceived(InMobiNative inMobiNative) {
            // This callback is already typed as InMobiNative, so no cast is needed before
            // reporting.
            sendEvent(this, _handler, decode(94, '\0', 34).intern(), inMobiNative);
            if (_delegate != null) {
                _delegate.onAdReceived(inMobiNative);
            }
        }

        private static int nativeFlowState;
        private static int nativeFlowStateAlt = 1;
        private static char[] nativeEncodedChars;
        private static long nativeDecodeKey;

        private EventCallback handler;
        private NativeAdEventListener delegate;
        /**
         * This field initializer runs before the constructor body, so bridge already refers to the
         * enclosing forwarder when any callback runs.
         */
        private AdEventForwarder bridge = AdEventForwarder.this;

        @Override
        public void onAdFullScreenDismissed(InMobiNative t) {
            // From here on, callbacks call sendEvent explicitly on bridge and read the second
            // field pair.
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
            // The byte array is passed as the single event argument, wrapped explicitly in an
            // Object[].
            bridge.sendEvent(this, handler, decode(495, '\0', 45).intern(), new Object[]{bytes});
            if (delegate != null ) delegate.onRequestPayloadCreated(bytes);
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus iMARS) {
            // Reports the request status, then forwards it to delegate when one is set.
            bridge.sendEvent(this, handler, decode(540, '\ued81', 52).intern(), iMARS);
            if (delegate != null ) delegate.onRequestPayloadCreationFailed(iMARS);
        }

        @Override
        public final Object getValue() {
            // Returns delegate, which the constructor sets to the same listener as _delegate.
            return delegate;
        }

        // Rebuilds a string from the encoded character table.
        private static String decode(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                // Same scheme as the outer decodeString's main branch, but reading this class's
                // table and tableKey.
                chars[index] = (char) (int) (table[offset + index] ^ index * tableKey ^ mask);
            }
            return new String(chars);
        }

        /**
         * Calls the hashCode inherited from NativeAdEventListener's chain, bypassing any override
         * in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an InterstitialAdEventListener. Each callback reports through bridge.sendEvent with
     * reporter, then forwards to delegate when it is set. Its event names come from
     * VideoListener.decode.
     */
    class InterstitialListener2 extends InterstitialAdEventListener implements ValueProvider {

        private static int interstitialFlowState;
        private static int interstitialFlowStateAlt = 1;
        private static char[] interstitialEncodedChars;
        private static long interstitialDecodeKey;

        private AdEventForwarder bridge;
        private InterstitialAdEventListener delegate;
        private EventCallback reporter;

        static {
            // Reads 743 chars from the ISO-8859-1 bytes into interstitialEncodedChars. An encoding
            // failure is rethrown as IllegalStateException, which fails class initialization.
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

        // Built by newInterstitialListener. Each callback is reported through reporter, then
        // forwarded to the delegate if there is one.
        InterstitialListener2(InterstitialAdEventListener interstitialAdEventListener, EventCallback reporter) {
            bridge = AdEventForwarder.this;
            delegate = interstitialAdEventListener;
            this.reporter = reporter;
        }

        @Override
        public void onAdLoadSucceeded(Object ad) {
            // The ad is reported as the Object the SDK gives. Unlike NativeListener2, no cast is
            // applied, so any ad type passes through.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad);
            if (delegate != null) {
                delegate.onAdLoadSucceeded(ad);
            }
        }

        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            // The meta info is reported and forwarded together with the untyped ad.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad, info);
            if (delegate != null) {
                delegate.onAdLoadSucceeded(ad, info);
            }
        }

        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
            // Reports the failure status with the ad, then forwards both.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad, status);
            if (delegate != null) {
                delegate.onAdLoadFailed(ad, status);
            }
        }

        @Override
        public void onAdFetchSuccessful(Object ad, AdMetaInfo info) {
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad, info);
            if (delegate != null) {
                delegate.onAdFetchSuccessful(ad, info);
            }
        }

        @Override
        public void onAdClicked(Object ad, Map<Object, Object> params) {
            // The click parameters map is reported and forwarded unchanged.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad, params);
            if (delegate != null) {
                delegate.onAdClicked(ad, params);
            }
        }

        @Override
        public void onAdFetchFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
            // Here the SDK's signature already fixes the ad type as InMobiInterstitial.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad, status);
            if (delegate != null) {
                delegate.onAdFetchFailed(ad, status);
            }
        }

        @Override
        public void onAdWillDisplay(InMobiInterstitial ad) {
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad);
            if (delegate != null) {
                delegate.onAdWillDisplay(ad);
            }
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial ad) {
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad);
            if (delegate != null) {
                delegate.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad) {
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad);
            if (delegate != null) {
                delegate.onAdDisplayFailed(ad);
            }
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            // Reports the dismissal first, so the delegate sees it only after sendEvent returns.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad);
            if (delegate != null) {
                delegate.onAdDismissed(ad);
            }
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial ad) {
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad);
            if (delegate != null) {
                delegate.onUserLeftApplication(ad);
            }
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
            // The rewards map is reported and then forwarded unchanged.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), ad, rewards);
            if (delegate != null) {
                delegate.onRewardsUnlocked(ad, rewards);
            }
        }

        @Override
        public void onRequestPayloadCreated(byte[] payload) {
            // The payload array is the only event argument, with no ad attached.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), payload);
            if (delegate != null) {
                delegate.onRequestPayloadCreated(payload);
            }
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
            // Reports the status alone, then forwards it.
            bridge.sendEvent(this, reporter, VideoListener.decode("").intern(), status);
            if (delegate != null) {
                delegate.onRequestPayloadCreationFailed(status);
            }
        }

        @Override
        public final Object getValue() {
            // Exposes the wrapped interstitial listener, possibly null.
            return delegate;
        }
    }

    // Wraps a banner listener: each banner ad event is reported through the event
    // callback and then forwarded to the delegate listener, if there is one.
    class BannerAdEventListenerWrapper extends BannerAdEventListener implements ValueProvider {

        // Counters that drive the opaque branch predicates.
        private static int flowState = 1;
        /**
         * Shared with flowState by every method of this wrapper. Each update stores a sum modulo
         * 128, so both counters stay within 0..127.
         */
        private static int flowCounter;
        private static char[] encodedChars = {};
        private static long decodeKey = -6779283931371392035L;
        /**
         * The delegate. It may be null, in which case the callbacks only report.
         */
        private BannerAdEventListener eventListener;
        private EventCallback eventCallback;

        /**
         * Casts the SDK's Object to InMobiBanner before reporting, so a different type fails with
         * ClassCastException before any event is sent.
         */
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

        /**
         * Stores the delegate and callback without checks. The callbacks handle a null delegate
         * themselves.
         */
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

        /**
         * Exposes the wrapped banner listener, possibly null, through the ValueProvider interface.
         */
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
            // Loops length times. Each char is encodedChars[offset + index] XOR index * decodeKey
            // XOR mask, narrowed to char.
            while ((index < length ? 0 : 1) == 0) {
                chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
                int next = flowCounter + 57;
                flowState = next % 128;
                if (next % 2 == 0) {}
            }
            return new String(chars);
        }

        /**
         * Calls the hashCode inherited from BannerAdEventListener's chain, bypassing any override
         * in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls BaseAdAdapter's hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * The generic cast is unchecked and erased, so the Throwable is thrown as is, checked or not,
     * without being declared. The RuntimeException return type only lets callers write throw
     * rethrow$(e), so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
