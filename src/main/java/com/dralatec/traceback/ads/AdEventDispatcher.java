package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;



public final class AdEventDispatcher extends BaseAdAdapter {
    // Control-flow counters updated on every call
    private static int flowState = 1;
    private static int flowIndex;
    private static char[] readChars;
    private static long timestamp1;

    // Loads the encoded character table used by decodeString
    static {
        try {
            char[] ch = new char[3044];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(ch, 0, 3044);
            alphabet = ch;
            value = 833454167717556918L;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    public AdEventDispatcher(String str, IAgent agent) {
        super(str, agent);
    }

    /**
     * Resolves the Mintegral classes this bridge uses, by their simple or full name; any other
     * name yields null, as in the sibling bridges.
     */
    @Override
    final Class findClass(String className) {
        Class[] sdkClasses = {CampaignEx.class, InteractiveAdsListener.class, InterstitialVideoListener.class,
                AppWallTrackingListener.class, BannerAdListener.class, Campaign.class, Frame.class,
                InterstitialListener.class, MIntegralSDKFactory.class, MTGBannerView.class, MTGConfiguration.class,
                NativeListener.class, NativeListener.NativeAdListener.class, NativeListener.NativeTrackingListener.class,
                OnMTGMediaViewListener.class, RewardVideoListener.class, MTGRewardVideoActivity.class,
                InterVideoOutListener.class};
        for (Class sdkClass : sdkClasses) {
            if (className.equals(sdkClass.getSimpleName()) || className.equals(sdkClass.getName())) {
                return sdkClass;
            }
        }
        return null;
    }

    @Override
    public final String defaultName() {
        String name = getName2();
        if ((name != null ? 1 : 0) != 0) {
            int i = flowState + 43;
            flowIndex = i % 128;
            int i2 = i % 2;
            return name.split(decodeString(0, '\0', 1).intern())[1];
        }
        int i = flowState + 77;
        flowIndex = i % 128;
        int i2 = i % 2;
        return null;
    }

    public final String getName2() {
        int i = flowIndex + 117;
        flowState = i % 128;
        int i2 = i % 2;
        String firstString = getAgent().getFirstString(MTGConfiguration.class, decodeString(1, '\ud09f', 18).intern());
        int i3 = flowIndex + 15;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return firstString;
        }
        try {
            ((AdEventDispatcher) null).super$hashCode();
            return firstString;
        } catch (Throwable e) {
            throw e;
        }
    }


    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    // Opaque control-flow counters.
    /**
     * Starts at 0 while flowState starts at 1. Both are only ever set to a sum modulo 128.
     */
    private static int flowToggle;

    // -------------------------------------------------------------------------
    // BaseAdAdapter contract
    // -------------------------------------------------------------------------

    @Override
    final Map<String, Handler> createHandlers() {
        // A HashMap lookup compares keys with equals, so interning only changes identity. If two
        // decoded names were equal, the later put would silently replace the earlier handler.
        Map<String, Handler> map = new HashMap<>();
        // The handlers capture this instance so each wrapper below is built as an inner object
        // bound to this dispatcher.
        AdEventDispatcher dispatcher = this;
        // Key slices sit back to back in alphabet: each offset equals the previous offset plus its
        // length. For example, 2637 + 15 = 2652 and 2652 + 13 = 2665. The last slice starts at
        // 3020 with length 24, so alphabet needs at least 3044 entries. Moving or resizing one
        // slice shifts every later key.
        map.put(decodeString(2637, '\0', 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return getSdk();
            }
        });
                map.put(decodeString(2652, '\u9a42', 13).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        // Element 0 must be the reward video activity itself. The result is
                        // whatever campaign that activity currently holds.
                        return getRewardCampaign((MTGRewardVideoActivity) list.get(0));
                    }
                });
                map.put(decodeString(2665, '\0', 14).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        // All campaign getters take a single CampaignEx at index 0. Extra list
                        // elements are ignored.
                        return getPackageName((CampaignEx) list.get(0));
                    }
                });
                map.put(decodeString(2679, '\0', 11).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        return getClickUrl((CampaignEx) list.get(0));
                    }
                });
                map.put(decodeString(2690, '\0', 11).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        return getLinkType((CampaignEx) list.get(0));
                    }
                });
                map.put(decodeString(2701, '\u86ff', 11).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        return getImageUrl((CampaignEx) list.get(0));
                    }
                });
                map.put(decodeString(2712, '\0', 10).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        return getIconUrl((CampaignEx) list.get(0));
                    }
                });
                map.put(decodeString(2722, '\udfa9', 7).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        return getCampaignId((CampaignEx) list.get(0));
                    }
                });
                map.put(decodeString(2729, '\ua22f', 23).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        // This is the only handler that takes two arguments: element 0 must be an
                        // MTGBannerView and element 1 a BannerAdListener. It always returns null
                        // because the setter returns nothing.
                        setBannerListener((MTGBannerView) list.get(0), (BannerAdListener) list.get(1));
                        return null;
                    }
                });
                map.put(decodeString(2752, '\u0faf', 9).intern(), new Handler() {
                    @Override
                    public final Object handle(List<Object> list, EventCallback eventTracker) {
                        return getAdType((CampaignEx) list.get(0));
                    }
                });
        map.put(decodeString(2761, '\0', 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                // Every wrapper handler reads only the first list element. An empty list throws
                // IndexOutOfBoundsException, and an element of another type throws
                // ClassCastException.
                return wrapInterVideoOutListener(dispatcher, (InterVideoOutListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2790, '\ufa63', 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapInterstitialListener(dispatcher, (InterstitialListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2818, '\ubd00', 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapInteractiveAdsListener(dispatcher, (InteractiveAdsListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2848, '\u1415', 33).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapInterstitialVideoListener(dispatcher, (InterstitialVideoListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2881, '\0', 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapRewardVideoListener(dispatcher, (RewardVideoListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2908, '\u528e', 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapNativeTrackingListener(dispatcher, (NativeListener.NativeTrackingListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2938, '\u36a4', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapNativeAdListener(dispatcher, (NativeListener.NativeAdListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2962, '\u9e80', 31).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapAppWallTrackingListener(dispatcher, (AppWallTrackingListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(2993, '\0', 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapMediaViewListener(dispatcher, (OnMTGMediaViewListener) list.get(0), eventTracker);
            }
        });
        map.put(decodeString(3020, '\0', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                return wrapBannerAdListener(dispatcher, (BannerAdListener) list.get(0), eventTracker);
            }
        });
        // Adding a small positive constant and taking % 128 keeps the counter in 0..127. For
        // example, flowState 1 gives step 94 and flowToggle 94.
        int step = flowState + 93;
        // The counters are static and written without synchronization, so concurrent calls can
        // interleave their updates. Only the returned map depends on none of this.
        flowToggle = step % 128;
        if ((step % 2 != 0 ? 66 : 67) != 67) {
            ((AdEventDispatcher) null).super$hashCode();
            return map;
        }
        return map;
    }

    // -------------------------------------------------------------------------
    // SDK accessors
    // -------------------------------------------------------------------------

    static Object getSdk() {
        // Each accessor advances one counter from the other. Starting from flowToggle 0, step is
        // 43, so flowState becomes 43. The next step is then 43 + 109 = 152, so flowToggle becomes
        // 152 % 128 = 24.
        int step = flowToggle + 43;
        flowState = step % 128;
        int parity = step % 2;
        // The factory result is returned as a plain Object, so callers must cast it to the SDK
        // type they expect.
        Object sdk = MIntegralSDKFactory.getMIntegralSDK();
        int nextStep = flowState + 109;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdk;
    }

    static CampaignEx getRewardCampaign(MTGRewardVideoActivity activity) {
        int step = flowState + 81;
        flowToggle = step % 128;
        CampaignEx campaignEx;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            campaignEx = activity.getCampaignEx();
        } else {
            campaignEx = activity.getCampaignEx();
            ((AdEventDispatcher) null).super$hashCode();
        }
        int nextStep = flowState + 99;
        flowToggle = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return campaignEx;
        }
        int trap = 88 / 0;
        return campaignEx;
    }

    static String getPackageName(CampaignEx ex) {
        int step = flowToggle + 69;
        flowState = step % 128;
        int parity = step % 2;
        String packageName = ex.getPackageName();
        int nextStep = flowState + 85;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return packageName;
    }

    static String getClickUrl(CampaignEx ex) {
        int step = flowToggle + 1;
        flowState = step % 128;
        String clickURL;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            clickURL = ex.getClickURL();
        } else {
            clickURL = ex.getClickURL();
            int length = ((Object[]) null).length;
        }
        int nextStep = flowState + 19;
        flowToggle = nextStep % 128;
        if ((nextStep % 2 != 0 ? 86 : 19) != 86) {
            return clickURL;
        }
        ((AdEventDispatcher) null).super$hashCode();
        return clickURL;
    }

    static int getLinkType(CampaignEx ex) {
        int step = flowState + 71;
        flowToggle = step % 128;
        int parity = step % 2;
        // Link type and ad type are returned as int and come back boxed as Integer through the
        // handler.
        int linkType = ex.getLinkType();
        int nextStep = flowState + 3;
        flowToggle = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return linkType;
        }
        int trap = 14 / 0;
        return linkType;
    }

    static String getImageUrl(CampaignEx ex) {
        int step = flowToggle + 15;
        flowState = step % 128;
        String imageUrl;
        if ((step % 2 == 0 ? 59 : 34) != 59) {
            imageUrl = ex.getImageUrl();
        } else {
            imageUrl = ex.getImageUrl();
            int trap = 64 / 0;
        }
        return imageUrl;
    }

    static String getIconUrl(CampaignEx ex) {
        int step = flowState + 93;
        flowToggle = step % 128;
        int parity = step % 2;
        int zero = 0;
        String iconUrl;
        if ((parity != 0 ? 0 : 1) != 0) {
            iconUrl = ex.getIconUrl();
        } else {
            iconUrl = ex.getIconUrl();
            int length = ((Object[]) null).length;
        }
        int nextStep = flowToggle + 5;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            int length = ((Object[]) null).length;
            return iconUrl;
        }
        return iconUrl;
    }

    static String getCampaignId(CampaignEx ex) {
        int step = flowToggle + 107;
        flowState = step % 128;
        int parity = step % 2;
        String id = ex.getId();
        int nextStep = flowState + 35;
        flowToggle = nextStep % 128;
        if ((nextStep % 2 != 0 ? 38 : 98) != 38) {
            return id;
        }
        int length = ((Object[]) null).length;
        return id;
    }

    /**
     * Replaces whatever banner listener the view already had with the one given. A null view
     * throws NullPointerException.
     */
    static void setBannerListener(MTGBannerView view, BannerAdListener listener) {
        int step = flowToggle + 9;
        flowState = step % 128;
        if ((step % 2 == 0 ? 19 : 43) != 19) {
            view.setBannerAdListener(listener);
        } else {
            view.setBannerAdListener(listener);
            int length = ((Object[]) null).length;
        }
    }

    static int getAdType(CampaignEx ex) {
        int step = flowToggle + 25;
        flowState = step % 128;
        int parity = step % 2;
        int adType = ex.getAdType();
        int nextStep = flowState + 75;
        flowToggle = nextStep % 128;
        int nextParity = nextStep % 2;
        return adType;
    }

    // -------------------------------------------------------------------------
    // Listener wrappers
    // -------------------------------------------------------------------------

    static ClassEntry wrapInterVideoOutListener(AdEventDispatcher dispatcher, InterVideoOutListener listener, EventCallback tracker) {
        // An inner-class creation on a null dispatcher throws NullPointerException before the
        // constructor runs. The listener and tracker are passed through as given.
        ClassEntry wrapper = dispatcher.new ClassEntry(listener, tracker);
        int step = flowToggle + 121;
        flowState = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * The wrapper is created before the counter update, so a failure in the constructor leaves
     * both counters untouched.
     */
    static InterstitialCallback wrapInterstitialListener(AdEventDispatcher dispatcher, InterstitialListener listener, EventCallback tracker) {
        InterstitialCallback wrapper = dispatcher.new InterstitialCallback(listener, tracker);
        int step = flowState + 85;
        flowToggle = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static InteractiveAdsAdapter wrapInteractiveAdsListener(AdEventDispatcher dispatcher, InteractiveAdsListener listener, EventCallback tracker) {
        InteractiveAdsAdapter wrapper = dispatcher.new InteractiveAdsAdapter(listener, tracker);
        int step = flowState + 91;
        flowToggle = step % 128;
        if ((step % 2 != 0 ? 62 : 10) != 10) {
            int length = ((Object[]) null).length;
            return wrapper;
        }
        return wrapper;
    }

    static InterstitialVideoAdapter wrapInterstitialVideoListener(AdEventDispatcher dispatcher, InterstitialVideoListener listener, EventCallback tracker) {
        InterstitialVideoAdapter wrapper = dispatcher.new InterstitialVideoAdapter(listener, tracker);
        int step = flowState + 43;
        flowToggle = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            ((AdEventDispatcher) null).super$hashCode();
            return wrapper;
        }
        return wrapper;
    }

    static RewardVideoAdapter wrapRewardVideoListener(AdEventDispatcher dispatcher, RewardVideoListener listener, EventCallback tracker) {
        RewardVideoAdapter wrapper = dispatcher.new RewardVideoAdapter(listener, tracker);
        int step = flowToggle + 67;
        flowState = step % 128;
        if ((step % 2 == 0 ? 61 : 47) != 61) {
            return wrapper;
        }
        ((AdEventDispatcher) null).super$hashCode();
        return wrapper;
    }

    static NativeListenerProxy wrapNativeTrackingListener(AdEventDispatcher dispatcher, NativeListener.NativeTrackingListener listener, EventCallback tracker) {
        NativeListenerProxy wrapper = dispatcher.new NativeListenerProxy(listener, tracker);
        int step = flowToggle + 109;
        flowState = step % 128;
        if ((step % 2 == 0 ? 53 : 56) != 56) {
            int trap = 75 / 0;
            return wrapper;
        }
        return wrapper;
    }

    static NativeAdAdapter wrapNativeAdListener(AdEventDispatcher dispatcher, NativeListener.NativeAdListener listener, EventCallback tracker) {
        NativeAdAdapter wrapper = dispatcher.new NativeAdAdapter(listener, tracker);
        int step = flowToggle + 107;
        flowState = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static AppWallListenerWrapper wrapAppWallTrackingListener(AdEventDispatcher dispatcher, AppWallTrackingListener listener, EventCallback tracker) {
        AppWallListenerWrapper wrapper = dispatcher.new AppWallListenerWrapper(listener, tracker);
        int step = flowState + 59;
        flowToggle = step % 128;
        if ((step % 2 != 0 ? 57 : 89) != 89) {
            int length = ((Object[]) null).length;
            return wrapper;
        }
        return wrapper;
    }

    static MediaViewHandler wrapMediaViewListener(AdEventDispatcher dispatcher, OnMTGMediaViewListener listener, EventCallback tracker) {
        MediaViewHandler wrapper = dispatcher.new MediaViewHandler(listener, tracker);
        int step = flowState + 109;
        flowToggle = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static BannerAdHandler wrapBannerAdListener(AdEventDispatcher dispatcher, BannerAdListener listener, EventCallback tracker) {
        BannerAdHandler wrapper = dispatcher.new BannerAdHandler(listener, tracker);
        int step = flowState + 117;
        flowToggle = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
            return wrapper;
        }
        return wrapper;
    }

    // -------------------------------------------------------------------------
    // String decoding
    // -------------------------------------------------------------------------

    private static char[] alphabet;
    /**
     * Used as a per-position multiplier when rebuilding characters. Changing it changes every
     * decoded handler name.
     */
    private static long value;

    /**
     * Builds a string of exactly length chars from alphabet[offset] onward. If alphabet holds
     * fewer than offset + length entries, this throws ArrayIndexOutOfBoundsException. A null
     * alphabet throws NullPointerException.
     */
    private static String decodeString(int offset, char key, int length) {
        int step = flowToggle + 5;
        flowState = step % 128;
        char[] chars;
        int index;
        if ((step % 2 == 0 ? 67 : 80) != 67) {
            // The array is sized to length up front, so any position the loop never writes stays
            // '\0' in the result.
            chars = new char[length];
            index = 0;
        } else {
            chars = new char[length];
            index = 1;
        }
        while ((index < length ? 0 : 1) == 0) {
            int loopStep = flowState + 83;
            flowToggle = loopStep % 128;
            if ((loopStep % 2 != 0 ? 49 : 13) != 49) {
                // The product index * value is a long, so the XOR is done in long and then
                // narrowed back to char, keeping only the low 16 bits.
                chars[index] = (char) (int) (alphabet[offset + index] ^ index * value ^ key);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((alphabet[offset >> index] + (index - value)) % key);
            index += 26;
        }
        return new String(chars);
    }

    /**
     * The cast to T is erased at runtime, so any Throwable passed in, checked exceptions included,
     * is thrown unchanged without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }


    class AppWallListenerWrapper implements AppWallTrackingListener, ValueProvider
    {
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private AppWallTrackingListener delegate;
        private EventCallback tracker;

        AppWallListenerWrapper(AppWallTrackingListener delegate, EventCallback tracker)
        {
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void gotoGooglePlay()
        {
            int step = lastState + 117;
            nextState = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0)
            {
                owner.sendEvent(this, tracker, decodeString(new int[]{}, 38).intern());
                if (delegate != null)
                {
                    delegate.gotoGooglePlay();
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(new int[]{}, 54).intern(), new Object[1]);
                if ((delegate != null ? 43 : 11) != 11)
                {
                    delegate.gotoGooglePlay();
                }
            }
            int next = nextState + 29;
            lastState = next % 128;
            if (next % 2 == 0)
            {
                try
                {
                    int length = ((Object[]) null).length;
                    return;
                }
                catch (Throwable error)
                {
                    throw error;
                }
            }
        }

        @Override
        public final Object getValue()
        {
            int step = nextState + 55;
            lastState = step % 128;
            int parity = step % 2;
            AppWallTrackingListener listener = delegate;
            int next = lastState + 91;
            nextState = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        // Decodes an obfuscated string from pairs of packed ints, four chars at a time.
        private static String decodeString(int[] data, int length)
        {
            int step = lastState + 73;
            nextState = step % 128;
            char[] result;
            int[] key;
            char[] block;
            int index;
            if ((step % 2 != 0 ? 81 : 94) != 81)
            {
                block = new char[4];
                result = new char[data.length << 1];
                key = keyInts.clone();
                index = 0;
            }
            else
            {
                block = new char[4];
                result = new char[data.length >>> 1];
                key = keyInts.clone();
                index = 1;
            }
            while ((index < data.length ? 0 : 1) == 0)
            {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int second = index + 1;
                block[2] = (char) (data[second] >> 16);
                block[3] = (char) data[second];
                BlockCipher.processBlock(block, key, false);
                int offset = index << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
                index += 2;
                int next = nextState + 97;
                lastState = next % 128;
                if (next % 2 == 0) {}
            }
            return new String(result, 0, length);
        }

        private static int[] keyInts = {};
        private static int lastState = 1;
        private static int nextState;
    }


    class MediaViewHandler implements OnMTGMediaViewListener, ValueProvider
    {
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private OnMTGMediaViewListener delegate;
        private EventCallback tracker;

        MediaViewHandler(OnMTGMediaViewListener delegate, EventCallback tracker)
        {
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void onEnterFullscreen()
        {
            int current = lastState;
            int fallback = 31;
            int step = current + 31;
            nextState = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1)
            {
                owner.sendEvent(this, tracker, decodeString(0, '\0', 40).intern());
                if ((delegate != null ? 58 : 24) == 24)
                {
                    int next = lastState + 119;
                    nextState = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(1, '\0', 25).intern(), new Object[1]);
                if ((delegate != null ? 26 : fallback) != 26)
                {
                    int next = lastState + 119;
                    nextState = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            int next = nextState + 121;
            lastState = next % 128;
            int parity = next % 2;
            delegate.onEnterFullscreen();
            int after = lastState + 119;
            nextState = after % 128;
            int afterParity = after % 2;
        }


        @Override
        public void onExitFullscreen()
        {
            int step = nextState + 15;
            lastState = step % 128;
            int marker = step % 2 == 0 ? 57 : 54;
            int zero = 0;
            if (marker != 54)
            {
                owner.sendEvent(this, tracker, decodeString(43, '\0', 23).intern(), new Object[1]);
                if ((delegate == null ? 1 : zero) != 1)
                {
                    delegate.onExitFullscreen();
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(40, '\0', 39).intern());
                if (delegate != null)
                {
                    delegate.onExitFullscreen();
                }
            }
            int next = lastState + 43;
            nextState = next % 128;
            int parity = next % 2;
        }


        @Override
        public void onStartRedirection(Campaign campaign, String url)
        {
            int step = nextState + 87;
            lastState = step % 128;
            if ((step % 2 == 0 ? 19 : 66) != 19)
            {
                this.owner.sendEvent(this, tracker, decodeString(79, '\0', 41).intern(), campaign, url);
                if ((delegate != null ? 25 : 54) == 54)
                {
                    return;
                }
            }
            else
            {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback eventTracker = tracker;
                String event = decodeString(77, '\0', 121).intern();
                Object[] args = new Object[5];
                args[1] = campaign;
                args[0] = url;
                dispatcher.sendEvent(this, eventTracker, event, args);
                if (delegate == null)
                {
                    return;
                }
            }
            delegate.onStartRedirection(campaign, url);
            int next = lastState + 105;
            nextState = next % 128;
            int parity = next % 2;
        }


        @Override
        public void onFinishRedirection(Campaign campaign, String url)
        {
            int step = lastState + 93;
            nextState = step % 128;
            int parity = step % 2;
            owner.sendEvent(this, tracker, decodeString(120, '\ub0e9', 42).intern(), campaign, url);
            if ((delegate == null ? 1 : 0) != 1)
            {
                delegate.onFinishRedirection(campaign, url);
                int next = nextState + 105;
                lastState = next % 128;
                int nextParity = next % 2;
            }
        }


        @Override
        public void onRedirectionFailed(Campaign campaign, String url)
        {
            int step = nextState + 57;
            lastState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0)
            {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback eventTracker = tracker;
                String event = decodeString(7630, '\0', 62).intern();
                Object[] args = new Object[4];
                args[0] = campaign;
                args[1] = url;
                dispatcher.sendEvent(this, eventTracker, event, args);
                if ((delegate == null ? 0 : one) == 0)
                {
                    int next = nextState + 9;
                    lastState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            else
            {
                this.owner.sendEvent(this, tracker, decodeString(162, '\0', 42).intern(), campaign, url);
                if ((delegate == null ? 38 : one) == 38)
                {
                    int next = nextState + 9;
                    lastState = next % 128;
                    int nextParity = next % 2;
                    return;
                }
            }
            int next = lastState + 55;
            nextState = next % 128;
            if ((next % 2 != 0 ? 92 : 15) != 92)
            {
                delegate.onRedirectionFailed(campaign, url);
            }
            else
            {
                delegate.onRedirectionFailed(campaign, url);
                try
                {
                    int length = ((Object[]) null).length;
                }
                catch (Throwable error)
                {
                    throw error;
                }
            }
            int after = nextState + 9;
            lastState = after % 128;
            int afterParity = after % 2;
        }


        @Override
        public void onVideoAdClicked(Campaign campaign)
        {
            int step = nextState + 27;
            lastState = step % 128;
            int parity = step % 2;
            owner.sendEvent(this, tracker, decodeString(204, '\u3672', 39).intern(), campaign);
            if ((delegate == null ? 0 : 1) != 0)
            {
                int next = nextState + 115;
                lastState = next % 128;
                int nextParity = next % 2;
                delegate.onVideoAdClicked(campaign);
            }
            int after = lastState + 11;
            nextState = after % 128;
            if ((after % 2 != 0 ? 98 : 4) != 98)
            {
                return;
            }
            try
            {
                int trap = 91 / 0;
                return;
            }
            catch (Throwable error)
            {
                throw error;
            }
        }


        @Override
        public void onVideoStart()
        {
            int step = lastState + 109;
            nextState = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1)
            {
                owner.sendEvent(this, tracker, decodeString(23070, '\0', 0).intern());
                if ((delegate != null ? 86 : 69) != 69)
                {
                    delegate.onVideoStart();
                }
            }
            else
            {
                owner.sendEvent(this, tracker, decodeString(243, '\0', 35).intern());
                if ((delegate != null ? 29 : 2) == 29)
                {
                    delegate.onVideoStart();
                }
            }
            int next = lastState + 31;
            nextState = next % 128;
            int parity = next % 2;
        }


        @Override
        public final Object getValue()
        {
            int step = nextState + 73;
            lastState = step % 128;
            OnMTGMediaViewListener listener;
            if ((step % 2 == 0 ? 1 : 0) != 0)
            {
                listener = delegate;
                try
                {
                    int trap = 45 / 0;
                }
                catch (Throwable error)
                {
                    throw error;
                }
            }
            else
            {
                listener = delegate;
            }
            return listener;
        }

        // Decodes an obfuscated string from the key table, starting at the given offset.
        private static String decodeString(int offset, char mask, int length)
        {
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 42 : 85) != 85)
            {
                int step = lastState + 119;
                nextState = step % 128;
                int parity = step % 2;
                chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyMask ^ mask);
                index++;
                int next = lastState + 71;
                nextState = next % 128;
                int nextParity = next % 2;
            }
            return new String(chars);
        }


        private static char[] keyChars = {};
        private static int lastState = 1;
        private static long keyMask = -6595984384241739379L;
        private static int nextState;
    }


    /**
     * Wraps a NativeTrackingListener. Each callback is first reported through the owning
     * dispatcher with the stored context, then forwarded to the delegate only if one is set. With
     * a null delegate the report still goes out.
     */
    class NativeListenerProxy implements NativeListener.NativeTrackingListener, ValueProvider {

        // Encoded string tables read by decodeString
        private static short[] encodedShorts;
        // Opaque-predicate counters
        private static int predicateState;
        /**
         * Every update adds a constant and keeps the result mod 128, so both counters stay in
         * 0..127. Starting from 1, onInterceptDefaultLoadingDialog computes 1 + 25 = 26, stores 26
         * and takes the even branch.
         */
        private static int predicateSeed = 1;
        private static byte[] encodedBytes = {38, -102, 97, 105, -102, 71, -65, -101, 103, 103, 97, -112, 65, -70, 106, -107,
                118, -103, 99, 67, -78, 102, 105, 96, -109, 111, -109, 100, 71, -71, -99, 35, -34, 111, -107, 107, -109,
                99, 104, 127, -121, -101, 103, -100, 106, 96, -115, 124, -115, -115, 111, -105, 113, 113, 20, -29, 31,
                31, 25, -24, 57, -49, 18, 29, 15, -1, -27, 91, -90, 23, -19, 19, -21, 27, 16, 7, -1, -29, 31, -28, 18,
                24, -11, 4, -11, -11, 23, -17, 9, 9, 23, 76, -80, -80, -74, 71, -106, 108, -75, -65, 73, 79, -65, -112,
                99, 74, -12, 9, -72, 66, -68, 68, -76, -65, -88, 80, 76, -80, 75, -67, -73, 90, -85, 90, 90, -72, 64,
                -90, -90, 25, -105, 110, -99, 121, -106, -101, 97, 109, -105, 123, -74, 106, 121, -123, 73, -115, -105,
                41, -44, 101, -97, 97, -103, 105, 98, 117, -115, -111, 109, -106, 96, 106, -121, 118, -121, -121, 101,
                -99, 123, 123, 26, 105, -112, 99, -121, 104, 101, -97, -109, 105, -123, 124, 99, -100, 109, -109, -75,
                78, 105, -41, 42, -101, 97, -97, 103, -105, -100, -117, 115, 111, -109, 104, -98, -108, 121, -120, 121,
                121, -101, 99, -123, -123, 26, 36, 34, -40, -45, -64, 3, 36, -35, 46, -54, 37, 40, -46, -34, 36, -56,
                63, 36, -102, 103, -42, 44, -46, 42, -38, -47, -58, 62, 34, -34, 37, -45, -39, 52, -59, 52, 52, -42, 46,
                -56, -56, 22, 45, 62, -62, 14, -64, 44, -35, 44, -47, -40, 39, 4, -7, -48, 110, -109, 34, -40, 38, -34,
                46, 37, 50, -54, -42, 42, -47, 39, 45, -64, 49, -64, -64, 34, -38, 60, 60, 23, 23, -24, 25, -25, -63, 0,
                -31, 16, -31, 28, 21, -22, -55, 52, 29, -93, 94, -17, 21, -21, 19, -29, -24, -1, 7, 27, -25, 28, -22,
                -32, 13, -4, 13, 13, -17, 23, -15, -15, 25, -96, -82, 83, -85, 88, 93, -126, 76, -93, 82, -93, 94, 87,
                -88, -117, 118, 95, -31, 28, -83, 87, -87, 81, -95, -86, -67, 69, 89, -91, 94, -88, -94, 79, -66, 79,
                79, -83, 85, -77, -77};
        /**
         * Added to charSeed to form the first character of every decoded string.
         */
        private static int charBase = 2128886674;
        /**
         * Added to both the length argument and any length read from the table.
         */
        private static int lengthOffset = 16;
        /**
         * Adding indexOffset to a start value turns it into a table index. 1084999530 maps to 0
         * and 1084999584 maps to 54. Changing either side shifts every lookup.
         */
        private static int indexOffset = -1084999530;

        /**
         * Non-static inner class, so instances exist only through an AdEventDispatcher, and every
         * report goes to that instance.
         */
        private AdEventDispatcher owner = AdEventDispatcher.this;

        private NativeListener.NativeTrackingListener delegate;

        private EventCallback trackingContext;

        /**
         * listener may be null; context is passed unchanged to every dispatchEvent call.
         */
        NativeListenerProxy(NativeListener.NativeTrackingListener listener, EventCallback context) {
            this.delegate = listener;
            this.trackingContext = context;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            int next = predicateSeed + 25;
            predicateState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                // Both parity branches report before the null check, so the event is recorded even
                // without a delegate.
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, 102, (short) 1, 1084999530, (byte) 125).intern(), new Object[1]);
                if ((this.delegate != null ? 1 : 0) == 0) {
                    return false;
                }
            } else {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999530, (byte) 98).intern());
                if (this.delegate == null) {
                    return false;
                }
            }
            int after = predicateSeed + 73;
            predicateState = after % 128;
            boolean result;
            if ((after % 2 != 0 ? 1 : zero) != 1) {
                result = this.delegate.onInterceptDefaultLoadingDialog();
            } else {
                result = this.delegate.onInterceptDefaultLoadingDialog();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return result;
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            int next = predicateSeed + 111;
            predicateState = next % 128;
            int parity = next % 2;
            // The report is sent before forwarding, so it is recorded even if the delegate's
            // handler throws.
            this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999584, (byte) 26).intern(), campaign);
            if ((this.delegate != null ? 1 : 0) == 1) {
                int after = predicateSeed + 83;
                predicateState = after % 128;
                if ((after % 2 != 0 ? 0 : 1) != 1) {
                    this.delegate.onShowLoading(campaign);
                    try {
                        int crash = 38 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    this.delegate.onShowLoading(campaign);
                }
            }
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            int next = predicateSeed + 51;
            predicateState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                // Both branches report first and return early on a null delegate; forwarding
                // happens once, after the branches.
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, 4, (short) 1, 1084999620, (byte) 108).intern(), campaign);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999620, (byte) -75).intern(), campaign);
                if ((this.delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            this.delegate.onDismissLoading(campaign);
            int after = predicateSeed + 51;
            predicateState = after % 128;
            if (after % 2 != 0) {}
        }

        @Override
        public void onStartRedirection(Campaign campaign, String url) {
            // Unlike most callbacks here, this one derives predicateSeed from predicateState. The
            // two counters swap roles from method to method.
            int next = predicateState + 11;
            predicateSeed = next % 128;
            int marker = next % 2 == 0 ? 53 : 41;
            int one = 1;
            if (marker != 53) {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999659, (byte) 104).intern(), campaign, url);
                if ((this.delegate == null ? 0 : one) != 0) {
                    this.delegate.onStartRedirection(campaign, url);
                }
            } else {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback context = this.trackingContext;
                String event = decodeString(-2128886596, 44, (short) 1, 1084999659, (byte) 32).intern();
                Object[] args = new Object[4];
                args[0] = campaign;
                args[0] = url;
                dispatcher.sendEvent(this, context, event, args);
                if ((this.delegate != null ? 76 : 74) != 74) {
                    this.delegate.onStartRedirection(campaign, url);
                }
            }
            int after = predicateSeed + 9;
            predicateState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String url) {
            int next = predicateSeed + 97;
            predicateState = next % 128;
            int parity = next % 2;
            // campaign and url are passed as separate trailing arguments. The delegate is skipped
            // when null.
            this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999700, (byte) -106).intern(), campaign, url);
            if ((this.delegate == null ? 1 : 0) != 1) {
                this.delegate.onFinishRedirection(campaign, url);
            }
            int after = predicateState + 7;
            predicateSeed = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String url) {
            int next = predicateState + 97;
            predicateSeed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999742, (byte) -37).intern(), campaign, url);
                if ((this.delegate != null ? 42 : 91) != 42) {
                    return;
                }
            } else {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback context = this.trackingContext;
                String event = decodeString(-2128886596, 100, (short) 1, 1084999742, (byte) 40).intern();
                Object[] args = new Object[3];
                args[1] = campaign;
                args[0] = url;
                dispatcher.sendEvent(this, context, event, args);
                if ((this.delegate != null ? 1 : 0) != 1) {
                    return;
                }
            }
            int after = predicateState + 59;
            predicateSeed = after % 128;
            if (after % 2 == 0) {
                this.delegate.onRedirectionFailed(campaign, url);
                try {
                    int crash = 70 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                this.delegate.onRedirectionFailed(campaign, url);
            }
        }

        @Override
        public void onDownloadStart(Campaign campaign) {
            int next = predicateSeed + 1;
            predicateState = next % 128;
            if ((next % 2 != 0 ? 97 : 36) != 36) {
                AdEventDispatcher dispatcher = this.owner;
                EventCallback context = this.trackingContext;
                String event = decodeString(-2128886596, 98, (short) 0, 1084999784, (byte) 58).intern();
                Object[] args = new Object[0];
                args[0] = campaign;
                dispatcher.sendEvent(this, context, event, args);
                if ((this.delegate != null ? 52 : 97) == 97) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999784, (byte) 47).intern(), campaign);
                if ((this.delegate != null ? 19 : 89) == 89) {
                    return;
                }
            }
            this.delegate.onDownloadStart(campaign);
            int after = predicateSeed + 67;
            predicateState = after % 128;
            if (after % 2 != 0) {}
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            int next = predicateState + 77;
            predicateSeed = next % 128;
            // The labelled block lets a null delegate skip forwarding while still running the
            // counter update that follows it.
            tracking: {
                if (next % 2 == 0) {
                    AdEventDispatcher dispatcher = this.owner;
                    EventCallback context = this.trackingContext;
                    String event = decodeString(-2128886596, 27, (short) 1, 1084999822, (byte) 109).intern();
                    Object[] args = new Object[0];
                    args[1] = campaign;
                    dispatcher.sendEvent(this, context, event, args);
                    if (this.delegate == null) {
                        break tracking;
                    }
                } else {
                    this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999822, (byte) -30).intern(), campaign);
                    if ((this.delegate != null ? 17 : 93) != 17) {
                        break tracking;
                    }
                }
                this.delegate.onDownloadFinish(campaign);
                int after = predicateSeed + 3;
                predicateState = after % 128;
                if (after % 2 != 0) {}
            }
            int after = predicateState + 77;
            predicateSeed = after % 128;
            if (after % 2 == 0) {
                try {
                    ((NativeListenerProxy) null).superHashCode();
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }

        @Override
        public void onDownloadProgress(int progress) {
            int next = predicateSeed + 41;
            predicateState = next % 128;
            int parity = next % 2;
            // progress is boxed because dispatchEvent takes object arguments.
            this.owner.sendEvent(this, this.trackingContext, decodeString(-2128886596, -17, (short) 0, 1084999861, (byte) -96).intern(), Integer.valueOf(progress));
            if ((this.delegate != null ? 0 : 1) != 1) {
                this.delegate.onDownloadProgress(progress);
            }
            int after = predicateSeed + 119;
            predicateState = after % 128;
            if ((after % 2 != 0 ? 27 : 15) != 27) {
                return;
            }
            try {
                int crash = 94 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }

        @Override
        public final Object getValue() {
            int next = predicateState + 31;
            predicateSeed = next % 128;
            int parity = next % 2;
            NativeListener.NativeTrackingListener listener = this.delegate;
            int after = predicateSeed + 121;
            predicateState = after % 128;
            int afterParity = after % 2;
            return listener;
        }

        // Decodes an obfuscated string from the encoded tables, reading them backwards
        private static String decodeString(int charSeed, int length, short delta, int start, byte mask) {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            int adjust = 0;
            int index = 1;
            int fromTable;
            if (count == -1) {
                int next = predicateState + 45;
                predicateSeed = next % 128;
                int parity = next % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The stored length is narrowed to byte after adding 16, so a table value
                    // above 111 wraps negative and yields an empty string.
                    count = (byte) (bytes[indexOffset + start] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[indexOffset + start] + lengthOffset);
                }
            }
            if ((count > 0 ? 0 : 1) == 0) {
                int next = predicateState + 69;
                predicateSeed = next % 128;
                int position;
                if (next % 2 == 0) {
                    position = start + count + 2 - indexOffset;
                    if ((fromTable != 0 ? 17 : 47) != 47) {
                        adjust = 1;
                    }
                } else {
                    position = start + count - 2 + indexOffset;
                    if (fromTable != 0) {
                        adjust = 1;
                    }
                }
                int cursor = position + adjust;
                // The first character comes only from charSeed plus charBase, truncated to 16
                // bits. The table supplies the remaining count-1 characters.
                char current = (char) (charSeed + charBase);
                builder.append(current);
                int step = predicateState + 17;
                predicateSeed = step % 128;
                int stepParity = step % 2;
                for (; index < count; index++) {
                    int nextCursor;
                    short value;
                    // encodedBytes is assigned once and never cleared in this class, so the short
                    // table is reached only if it were null.
                    if ((encodedBytes != null ? 33 : 43) != 43) {
                        byte[] bytes = encodedBytes;
                        nextCursor = cursor - 1;
                        value = (byte) (bytes[cursor] + delta);
                    } else {
                        short[] shorts = encodedShorts;
                        nextCursor = cursor - 1;
                        value = (short) (shorts[cursor] + delta);
                    }
                    // Each character is the previous one plus (entry + delta) XOR mask. Char
                    // arithmetic wraps at 16 bits, and the cursor moves down one entry per step.
                    current += value ^ mask;
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        /**
         * Object's identity hash for this instance, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    class RewardVideoAdapter implements RewardVideoListener, ValueProvider {
        // Counters that drive the branch predicates below.
        private static int callIndex = 1;
        private static int callCount;
        private static char[] decodeTable;
        private static long decodeMultiplier;
        private AdEventDispatcher dispatcher = AdEventDispatcher.this;
        private RewardVideoListener listener;
        private EventCallback adEvent;

        static {
            char[] table = new char[547];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(table, 0, 547);
            decodeTable = table;
            decodeMultiplier = 7830885264270645895L;
        }

        RewardVideoAdapter(RewardVideoListener listener, EventCallback adEvent) {
            this.listener = listener;
            this.adEvent = adEvent;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            int count = callCount;
            int fallback = 1;
            int step = count + 1;
            callIndex = step % 128;
            if ((step % 2 == 0 ? 41 : 70) != 70) {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(0, '\0', 33).intern();
                Object[] args = new Object[0];
                args[0] = unitId;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener != null ? 0 : fallback) != 0) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, this.adEvent, decodeString(0, '\0', 38).intern(), unitId);
                if ((listener != null ? 51 : 5) != 51) {
                    return;
                }
            }
            int nextStep = callCount + 101;
            callIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                listener.onVideoLoadSuccess(unitId);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                listener.onVideoLoadSuccess(unitId);
            }
        }

        @Override
        public void onVideoLoadSuccess(String unitId, String unitGroupInfo) {
            int step = callCount + 79;
            callIndex = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 1 : 0) != 1) {
                dispatcher.sendEvent(this, this.adEvent, decodeString(38, '\0', 53).intern(), unitId, unitGroupInfo);
                if (listener == null) {
                    return;
                }
            } else {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(18, '\0', 115).intern();
                Object[] args = new Object[4];
                args[0] = unitId;
                args[1] = unitGroupInfo;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            listener.onVideoLoadSuccess(unitId, unitGroupInfo);
            int nextStep = callCount + 89;
            callIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onLoadSuccess(String unitId) {
            dispatcher.sendEvent(this, adEvent, decodeString(91, '\udc51', 33).intern(), unitId);
            if ((listener != null ? 52 : 12) != 12) {
                int step = callIndex + 31;
                callCount = step % 128;
                int parity = step % 2;
                listener.onLoadSuccess(unitId);
                int nextStep = callIndex + 75;
                callCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onLoadSuccess(String unitId, String unitGroupInfo) {
            int step = callCount + 115;
            callIndex = step % 128;
            notify: {
                if (step % 2 == 0) {
                    AdEventDispatcher eventDispatcher = dispatcher;
                    EventCallback callback = this.adEvent;
                    String eventName = decodeString(57, '\u6a8b', 29).intern();
                    Object[] args = new Object[2];
                    args[0] = unitId;
                    args[0] = unitGroupInfo;
                    eventDispatcher.sendEvent(this, callback, eventName, args);
                    if (listener == null) {
                        break notify;
                    }
                } else {
                    dispatcher.sendEvent(this, this.adEvent, decodeString(124, '\u6a8b', 48).intern(), unitId, unitGroupInfo);
                    if ((listener != null ? 19 : 64) != 19) {
                        break notify;
                    }
                }
                int nextStep = callIndex + 101;
                callCount = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                    listener.onLoadSuccess(unitId, unitGroupInfo);
                } else {
                    listener.onLoadSuccess(unitId, unitGroupInfo);
                    try {
                        ((RewardVideoAdapter) null).baseHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int nextStep = callCount + 35;
            callIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                try {
                    int quotient = 37 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            int step = callIndex + 69;
            callCount = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(29479, '\0', 20).intern();
                Object[] args = new Object[0];
                args[0] = errorMsg;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener != null ? 13 : 58) != 13) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, this.adEvent, decodeString(172, '\0', 35).intern(), errorMsg);
                if (listener == null) {
                    return;
                }
            }
            listener.onVideoLoadFail(errorMsg);
            int nextStep = callIndex + 79;
            callCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onAdShow() {
            int step = callIndex + 61;
            callCount = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                dispatcher.sendEvent(this, adEvent, decodeString(207, '\u050d', 28).intern());
                if ((listener != null ? 90 : 61) == 61) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, adEvent, decodeString(26568, '\u050d', 46).intern());
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            listener.onAdShow();
            int nextStep = callIndex + 53;
            callCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onAdClose(boolean isComplete, String sourceId, float rewardAmout) {
            dispatcher.sendEvent(this, adEvent, decodeString(235, '\0', 29).intern(), Boolean.valueOf(isComplete), sourceId, Float.valueOf(rewardAmout));
            if ((listener != null ? 1 : 0) != 0) {
                listener.onAdClose(isComplete, sourceId, rewardAmout);
                int step = callCount + 93;
                callIndex = step % 128;
                if (step % 2 == 0) {}
            }
            int step = callCount + 113;
            callIndex = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onShowFail(String errorMsg) {
            int step = callCount + 21;
            callIndex = step % 128;
            if ((step % 2 == 0 ? 39 : 45) != 39) {
                dispatcher.sendEvent(this, this.adEvent, decodeString(264, '\u0382', 30).intern(), errorMsg);
                if (listener == null) {
                    return;
                }
            } else {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(31986, '\u0382', 108).intern();
                Object[] args = new Object[1];
                args[1] = errorMsg;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if (listener == null) {
                    return;
                }
            }
            listener.onShowFail(errorMsg);
            int nextStep = callIndex + 3;
            callCount = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            int step = callIndex + 7;
            callCount = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                dispatcher.sendEvent(this, adEvent, decodeString(294, '\0', 36).intern(), unitId);
                if ((listener != null ? 9 : 72) != 9) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, adEvent, decodeString(16172, '\0', 75).intern(), unitId);
                if ((listener != null ? 31 : 69) != 31) {
                    return;
                }
            }
            listener.onVideoAdClicked(unitId);
            int nextStep = callCount + 29;
            callIndex = nextStep % 128;
            if (nextStep % 2 == 0) {}
        }

        @Override
        public void onVideoAdClicked(String callbackInfo, String sourceId) {
            int step = callCount + 107;
            callIndex = step % 128;
            if ((step % 2 == 0 ? 53 : 84) != 84) {
                AdEventDispatcher eventDispatcher = dispatcher;
                EventCallback callback = this.adEvent;
                String eventName = decodeString(22101, '\u1df8', 99).intern();
                Object[] args = new Object[4];
                args[1] = callbackInfo;
                args[0] = sourceId;
                eventDispatcher.sendEvent(this, callback, eventName, args);
                if ((listener != null ? 79 : 76) != 79) {
                    return;
                }
            } else {
                dispatcher.sendEvent(this, this.adEvent, decodeString(330, '\u1df8', 51).intern(), callbackInfo, sourceId);
                if (listener == null) {
                    return;
                }
            }
            listener.onVideoAdClicked(callbackInfo, sourceId);
            int nextStep = callIndex + 61;
            callCount = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onVideoComplete(String unitId) {
            int step = callCount + 21;
            callIndex = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(381, '\0', 35).intern(), unitId);
            if ((listener != null ? 9 : 52) == 9) {
                listener.onVideoComplete(unitId);
                int nextStep = callIndex + 37;
                callCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onVideoComplete(String unitId, String unitGroupInfo) {
            int step = callIndex + 11;
            callCount = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(416, '\uf5c1', 50).intern(), unitId, unitGroupInfo);
            if ((listener != null ? 79 : 52) == 79) {
                listener.onVideoComplete(unitId, unitGroupInfo);
            }
            int nextStep = callIndex + 29;
            callCount = nextStep % 128;
            if ((nextStep % 2 != 0 ? 24 : 69) != 24) {
                return;
            }
            try {
                ((RewardVideoAdapter) null).baseHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void onEndcardShow(String sourceId) {
            int step = callIndex + 39;
            callCount = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(466, '\u3d53', 33).intern(), sourceId);
            if ((listener != null ? 89 : 37) != 37) {
                int innerStep = callCount + 1;
                callIndex = innerStep % 128;
                int innerParity = innerStep % 2;
                listener.onEndcardShow(sourceId);
            }
            int nextStep = callIndex + 59;
            callCount = nextStep % 128;
            if ((nextStep % 2 != 0 ? 69 : 65) != 65) {
                try {
                    ((RewardVideoAdapter) null).baseHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onEndcardShow(String unitId, String unitGroupInfo) {
            int step = callCount + 119;
            callIndex = step % 128;
            int parity = step % 2;
            dispatcher.sendEvent(this, adEvent, decodeString(499, '\u6ee5', 48).intern(), unitId, unitGroupInfo);
            if ((listener == null ? 1 : 0) == 0) {
                listener.onEndcardShow(unitId, unitGroupInfo);
            }
            int nextStep = callCount + 91;
            callIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public final Object getValue() {
            int step = callCount + 11;
            callIndex = step % 128;
            RewardVideoListener wrapped;
            if ((step % 2 == 0 ? 62 : 27) != 27) {
                wrapped = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                wrapped = listener;
            }
            int nextStep = callCount + 103;
            callIndex = nextStep % 128;
            if ((nextStep % 2 == 0 ? 15 : 82) != 15) {
                return wrapped;
            }
            try {
                int length = ((Object[]) null).length;
                return wrapped;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes a slice of the obfuscated string table.
        private static String decodeString(int offset, char mask, int length) {
            int step = callIndex + 23;
            callCount = step % 128;
            char[] chars;
            int index;
            if (step % 2 != 0) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            while ((index < length ? 1 : 0) == 1) {
                int loopStep = callCount + 59;
                callIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                chars[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeMultiplier ^ mask);
                index++;
                int nextStep = callIndex + 103;
                callCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
            return new String(chars);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    // Reports each interstitial video callback to the owner, then forwards it to the wrapped listener.
    class InterstitialVideoAdapter implements InterstitialVideoListener, ValueProvider {
        private static int branchState;
        private static int branchCounter = 1;
        private static char[] stringTable;
        private static long stringKey;
        private InterstitialVideoListener listener;
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private EventCallback adEvent;

        // Encoded string table and key used when decoding event names.
        static {
            char[] chars = new char[668];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 668);
            stringTable = chars;
            stringKey = 1343684220881038063L;
        }

        InterstitialVideoAdapter(InterstitialVideoListener listener, EventCallback adEvent) {
            this.listener = listener;
            this.adEvent = adEvent;
        }

        @Override
        public void onAdShow() {
            int step = branchCounter + 3;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(233, '\u9827', 34).intern());
            if ((this.listener != null ? 2 : 93) != 93) {
                this.listener.onAdShow();
            }
            int nextStep = branchState + 59;
            branchCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 32 : 5) != 32) {
                return;
            }
            try {
                int quotient = 81 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoAdClicked(String campaignId) {
            int step = branchCounter + 67;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(338, '\uab27', 42).intern(), campaignId);
            if ((this.listener != null ? 54 : 60) == 54) {
                int innerStep = branchState + 45;
                branchCounter = innerStep % 128;
                if ((innerStep % 2 == 0 ? 18 : 95) != 95) {
                    this.listener.onVideoAdClicked(campaignId);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    this.listener.onVideoAdClicked(campaignId);
                }
            }
            int nextStep = branchCounter + 95;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onAdClose(boolean isCompleteView) {
            int step = branchState + 107;
            branchCounter = step % 128;
            int choice = step % 2 == 0 ? 61 : 56;
            int zero = 0;
            if (choice != 61) {
                this.owner.sendEvent(this, this.adEvent, decodeString(267, '\0', 35).intern(), Boolean.valueOf(isCompleteView));
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(11986, '\0', 58).intern(), Boolean.valueOf(isCompleteView));
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            this.listener.onAdClose(isCompleteView);
            int nextStep = branchCounter + 13;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onVideoComplete(String campaignId) {
            this.owner.sendEvent(this, this.adEvent, decodeString(435, '\ue490', 41).intern(), campaignId);
            if ((this.listener != null ? 0 : 1) == 0) {
                int step = branchState + 115;
                branchCounter = step % 128;
                int parity = step % 2;
                this.listener.onVideoComplete(campaignId);
                int nextStep = branchCounter + 65;
                branchState = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onLoadSuccess(String campaignId) {
            int step = branchCounter + 25;
            branchState = step % 128;
            int parity = step % 2;
            int zero = 0;
            this.owner.sendEvent(this, this.adEvent, decodeString(0, '\u8bb1', 39).intern(), campaignId);
            if ((this.listener != null ? 1 : 0) != 0) {
                int nextStep = branchState + 23;
                branchCounter = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                    this.listener.onLoadSuccess(campaignId);
                } else {
                    this.listener.onLoadSuccess(campaignId);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onVideoLoadSuccess(String campaignId) {
            int step = branchCounter + 35;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(91, '\u0988', 44).intern(), campaignId);
            if ((this.listener != null ? 28 : 41) != 41) {
                int nextStep = branchState + 81;
                branchCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                this.listener.onVideoLoadSuccess(campaignId);
            }
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            int step = branchState + 37;
            branchCounter = step % 128;
            int choice = step % 2 == 0 ? 41 : 27;
            int one = 1;
            if (choice != 41) {
                this.owner.sendEvent(this, this.adEvent, decodeString(39, '\uc49f', 52).intern(), placementId, unitId);
                if (this.listener == null) {
                    return;
                }
            } else {
                String name = decodeString(113, '\uc49f', 61).intern();
                Object[] args = new Object[3];
                args[1] = placementId;
                args[0] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if (this.listener == null) {
                    return;
                }
            }
            int nextStep = branchCounter + 49;
            branchState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : one) != 0) {
                this.listener.onLoadSuccess(placementId, unitId);
                try {
                    int quotient = 8 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.listener.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String error) {
            int step = branchState + 97;
            branchCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 1) {
                String name = decodeString(7796, '\0', 16).intern();
                Object[] args = new Object[0];
                args[1] = error;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(192, '\0', 41).intern(), error);
                if (this.listener == null) {
                    return;
                }
            }
            int nextStep = branchCounter + 97;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {
                this.listener.onVideoLoadFail(error);
                try {
                    ((InterstitialVideoAdapter) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.listener.onVideoLoadFail(error);
            }
        }

        @Override
        public void onShowFail(String error) {
            int step = branchCounter + 11;
            branchState = step % 128;
            int parity = step % 2;
            this.owner.sendEvent(this, this.adEvent, decodeString(302, '\u523c', 36).intern(), error);
            if ((this.listener != null ? 1 : 0) == 1) {
                int innerStep = branchState + 13;
                branchCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                this.listener.onShowFail(error);
            }
            int nextStep = branchState + 99;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            int step = branchCounter + 41;
            branchState = step % 128;
            if ((step % 2 != 0 ? 89 : 45) != 45) {
                String name = decodeString(31589, '\0', 5).intern();
                Object[] args = new Object[2];
                args[1] = placementId;
                args[0] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(135, '\0', 57).intern(), placementId, unitId);
                if ((this.listener != null ? 47 : 87) == 87) {
                    return;
                }
            }
            this.listener.onVideoLoadSuccess(placementId, unitId);
            int nextStep = branchState + 87;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onEndcardShow(String unitId) {
            this.owner.sendEvent(this, this.adEvent, decodeString(530, '\u512c', 39).intern(), unitId);
            if ((this.listener == null ? 0 : 1) != 0) {
                int step = branchCounter + 29;
                branchState = step % 128;
                int parity = step % 2;
                this.listener.onEndcardShow(unitId);
                int nextStep = branchState + 25;
                branchCounter = nextStep % 128;
                if (nextStep % 2 == 0) {}
            }
        }

        @Override
        public void onVideoAdClicked(String placementId, String unitId) {
            int step = branchState + 57;
            branchCounter = step % 128;
            int parity = step % 2;
            int fallback = 84;
            if ((parity == 0 ? 64 : 84) != 64) {
                this.owner.sendEvent(this, this.adEvent, decodeString(380, '\u86dd', 55).intern(), placementId, unitId);
                if (this.listener != null) {
                    this.listener.onVideoAdClicked(placementId, unitId);
                }
            } else {
                String name = decodeString(25807, '\u86dd', 57).intern();
                Object[] args = new Object[5];
                args[1] = placementId;
                args[1] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if ((this.listener == null ? 52 : fallback) != 52) {
                    this.listener.onVideoAdClicked(placementId, unitId);
                }
            }
            int nextStep = branchState + 111;
            branchCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 37 : 45) != 37) {
                return;
            }
            try {
                ((InterstitialVideoAdapter) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            int step = branchState + 107;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                String name = decodeString(29926, '\0', 28).intern();
                Object[] args = new Object[3];
                args[1] = placementId;
                args[0] = unitId;
                this.owner.sendEvent(this, this.adEvent, name, args);
                if ((this.listener != null ? 50 : 35) == 35) {
                    return;
                }
            } else {
                this.owner.sendEvent(this, this.adEvent, decodeString(476, '\0', 54).intern(), placementId, unitId);
                if ((this.listener != null ? 65 : 70) != 65) {
                    return;
                }
            }
            this.listener.onVideoComplete(placementId, unitId);
            int nextStep = branchState + 101;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        private static int flowToggle = 1;
        private static int flowState;


        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int step = flowState + 85;
            flowToggle = step % 128;
            int parity = step % 2;
            AdEventDispatcher dispatcher = owner;
            EventCallback callback = adEvent;
            String event = decodeString(569, '\ue59c', 52).intern();
            Object[] args = new Object[2];
            int zero = 0;
            args[0] = placementId;
            args[1] = unitId;
            dispatcher.sendEvent(this, callback, event, args);
            if ((listener != null ? 57 : 49) != 49) {
                int forwardStep = flowState + 57;
                flowToggle = forwardStep % 128;
                if (forwardStep % 2 == 0) {
                    listener.onEndcardShow(placementId, unitId);
                    try {
                        int trap = 35 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onEndcardShow(placementId, unitId);
                }
            }
            int exitStep = flowState + 5;
            flowToggle = exitStep % 128;
            if ((exitStep % 2 == 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                ((InterstitialVideoAdapter) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
            int step = flowState + 69;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                AdEventDispatcher dispatcher = owner;
                EventCallback callback = adEvent;
                String event = decodeString(21993, '\0', 13).intern();
                Object[] args = new Object[5];
                args[0] = isComplete;
                args[1] = rewardAlertStatus;
                dispatcher.sendEvent(this, callback, event, args);
                if ((listener != null ? 37 : 36) == 37) {
                    listener.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                }
            } else {
                owner.sendEvent(this, adEvent, decodeString(621, '\0', 47).intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardAlertStatus));
                if (listener != null) {
                    listener.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                }
            }
            int exitStep = flowToggle + 113;
            flowState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 73 : 25) != 25) {
                try {
                    int trap = 15 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public final Object getValue() {
            int step = flowToggle + 79;
            flowState = step % 128;
            InterstitialVideoListener current;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                current = listener;
            } else {
                current = listener;
                try {
                    ((InterstitialVideoAdapter) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exitStep = flowState + 15;
            flowToggle = exitStep % 128;
            int exitParity = exitStep % 2;
            return current;
        }

        // XORs the table slice with a position-dependent key
        private static String decodeString(int offset, char key, int length) {
            int step = flowState + 119;
            flowToggle = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 1 : 0) != 0) {
                chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ key);
                index++;
                int loopStep = flowState + 33;
                flowToggle = loopStep % 128;
                if (loopStep % 2 == 0) {}
            }
            String result = new String(chars);
            int exitStep = flowToggle + 35;
            flowState = exitStep % 128;
            if (exitStep % 2 != 0) {
                try {
                    int size = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    /**
     * Listener for interactive ad
     */
    class InteractiveAdsAdapter implements InteractiveAdsListener, ValueProvider {
        private static int flowState;
        private static int flowToggle = 1;
        private static char gridKey = '\u0006';
        private static char[] alphabet = {};
        private AdEventDispatcher owner;
        private InteractiveAdsListener listener;
        private EventCallback adEvent;

        InteractiveAdsAdapter(InteractiveAdsListener listener, EventCallback adEvent) {
            this.owner = AdEventDispatcher.this;
            this.listener = listener;
            this.adEvent = adEvent;
        }

        @Override
        public void onInteractivelLoadSuccess(int type) {
            int step = flowToggle + 19;
            flowState = step % 128;
            int parity = step % 2;
            owner.sendEvent(this, adEvent, decode(48, "", (byte) 52).intern(), Integer.valueOf(type));
            if ((listener == null ? 1 : 0) != 1) {
                listener.onInteractivelLoadSuccess(type);
            }
            int exitStep = flowToggle + 87;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            int step = flowToggle + 49;
            flowState = step % 128;
            if ((step % 2 != 0 ? 90 : 84) != 84) {
                owner.sendEvent(this, adEvent, decode(61, "", (byte) 104).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.sendEvent(this, adEvent, decode(55, "", (byte) 69).intern());
                if ((listener != null ? 46 : 92) != 46) {
                    return;
                }
            }
            int forwardStep = flowToggle + 35;
            flowState = forwardStep % 128;
            int forwardParity = forwardStep % 2;
            listener.onInterActiveMaterialLoadSuccess();
        }

        @Override
        public void onInteractiveLoadFail(String message) {
            owner.sendEvent(this, adEvent, decode(44, "", (byte) 15).intern(), message);
            if ((listener != null ? 94 : 45) != 45) {
                int step = flowState + 99;
                flowToggle = step % 128;
                int parity = step % 2;
                listener.onInteractiveLoadFail(message);
                int afterStep = flowToggle + 37;
                flowState = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            int exitStep = flowToggle + 17;
            flowState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 5 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onInteractiveShowSuccess() {
            owner.sendEvent(this, adEvent, decode(47, "", (byte) 69).intern());
            if ((listener != null ? 1 : 0) != 0) {
                int step = flowToggle + 11;
                flowState = step % 128;
                int parity = step % 2;
                listener.onInteractiveShowSuccess();
            }
            int exitStep = flowState + 3;
            flowToggle = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInteractiveShowFail(String message) {
            owner.sendEvent(this, adEvent, decode(44, "", (byte) 16).intern(), message);
            if ((listener != null ? 91 : 13) != 13) {
                int step = flowState + 23;
                flowToggle = step % 128;
                if (step % 2 == 0) {
                    listener.onInteractiveShowFail(message);
                    try {
                        int trap = 74 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onInteractiveShowFail(message);
                }
            }
            int exitStep = flowToggle + 75;
            flowState = exitStep % 128;
            if ((exitStep % 2 != 0 ? 66 : 70) != 70) {
                try {
                    int trap = 84 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onInteractiveClosed() {
            int step = flowState + 119;
            flowToggle = step % 128;
            int parity = step % 2;
            int one = 1;
            notify: {
                if ((parity == 0 ? 0 : 1) != 1) {
                    owner.sendEvent(this, adEvent, decode(38, "", (byte) 109).intern());
                    if (listener == null) {
                        break notify;
                    }
                } else {
                    owner.sendEvent(this, adEvent, decode(42, "", (byte) 121).intern());
                    if ((listener == null ? 0 : one) == 0) {
                        break notify;
                    }
                }
                listener.onInteractiveClosed();
                int afterStep = flowToggle + 93;
                flowState = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            int exitStep = flowToggle + 53;
            flowState = exitStep % 128;
            if (exitStep % 2 != 0) {
                try {
                    ((InteractiveAdsAdapter) null).super$hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onInteractiveAdClick() {
            owner.sendEvent(this, adEvent, decode(43, "", (byte) 81).intern());
            if ((listener != null ? 15 : 31) != 31) {
                int step = flowState + 67;
                flowToggle = step % 128;
                int parity = step % 2;
                listener.onInteractiveAdClick();
            }
            int exitStep = flowState + 35;
            flowToggle = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInteractivePlayingComplete(boolean completed) {
            int step = flowState + 59;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                AdEventDispatcher dispatcher = owner;
                EventCallback callback = adEvent;
                String event = decode(70, "", (byte) 51).intern();
                Object[] args = new Object[0];
                args[1] = completed;
                dispatcher.sendEvent(this, callback, event, args);
                if ((listener == null ? 1 : zero) != 1) {
                    listener.onInteractivePlayingComplete(completed);
                }
            } else {
                owner.sendEvent(this, adEvent, decode(51, "", (byte) 94).intern(), Boolean.valueOf(completed));
                if ((listener != null ? 55 : 98) != 98) {
                    listener.onInteractivePlayingComplete(completed);
                }
            }
            int exitStep = flowToggle + 3;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public final Object getValue() {
            int step = flowState + 23;
            flowToggle = step % 128;
            InteractiveAdsListener current;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                current = this.listener;
                try {
                    int size = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current = this.listener;
            }
            int exitStep = flowToggle + 9;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
            return current;
        }

        // Decodes character pairs through a keyed grid; equal pairs and a trailing odd character are only shifted
        private static String decode(int length, String text, byte shift) {
            char[] source = text != null ? text.toCharArray() : null;
            char[] table = alphabet;
            char key = gridKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                int step = flowToggle + 39;
                flowState = step % 128;
                int parity = step % 2;
                length--;
                output[length] = (char) (source[length] - shift);
            }
            int index = 0;
            if ((length <= 1 ? 0 : 1) != 0) {
                for (; index < length; index += 2) {
                    char first = source[index];
                    int next = index + 1;
                    char second = source[next];
                    if (first == second) {
                        int step = flowToggle + 57;
                        flowState = step % 128;
                        int parity = step % 2;
                        output[index] = (char) (first - shift);
                        output[next] = (char) (second - shift);
                    } else {
                        int firstRow = GridCipher.rowOf(first, key);
                        int firstColumn = GridCipher.columnOf(first, key);
                        int secondRow = GridCipher.rowOf(second, key);
                        int secondColumn = GridCipher.columnOf(second, key);
                        if ((firstColumn == secondColumn ? 66 : 70) != 70) {
                            int step = flowToggle + 123;
                            flowState = step % 128;
                            int parity = step % 2;
                            int firstShifted = GridCipher.shift(firstRow, key);
                            int secondShifted = GridCipher.shift(secondRow, key);
                            int firstCell = GridCipher.cellAt(firstShifted, firstColumn, key);
                            int secondCell = GridCipher.cellAt(secondShifted, secondColumn, key);
                            output[index] = table[firstCell];
                            output[next] = table[secondCell];
                        } else if (firstRow == secondRow) {
                            int step = flowState + 91;
                            flowToggle = step % 128;
                            int parity = step % 2;
                            int firstShifted = GridCipher.shift(firstColumn, key);
                            int secondShifted = GridCipher.shift(secondColumn, key);
                            int firstCell = GridCipher.cellAt(firstRow, firstShifted, key);
                            int secondCell = GridCipher.cellAt(secondRow, secondShifted, key);
                            output[index] = table[firstCell];
                            output[next] = table[secondCell];
                        } else {
                            int firstCell = GridCipher.cellAt(firstRow, secondColumn, key);
                            int secondCell = GridCipher.cellAt(secondRow, firstColumn, key);
                            output[index] = table[firstCell];
                            output[next] = table[secondCell];
                        }
                    }
                }
            }
            return new String(output);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }


    // Wraps a video listener: each event is reported to the tracker first, then passed on
    // to the wrapped listener if there is one.
    class ClassEntry implements InterVideoOutListener, ValueProvider {
        private static int branchCounter = 1;
        private static int branchState;
        /**
         * decode reads these nested fields, not the outer class's fields of the same name.
         */
        private static char[] cipherChars;
        private static long cipherKey;
        /**
         * May be null; every callback checks it before forwarding, so events are still tracked
         * without a listener.
         */
        private final InterVideoOutListener listener;
        private final EventCallback channel;

        ClassEntry(InterVideoOutListener listener, EventCallback channel) {
            this.listener = listener;
            this.channel = channel;
        }

        @Override
        public void onLoadSuccess(String placementId) {
            // The tracker sees the event before the wrapped listener; if dispatch throws, the
            // listener is never called.
            sendEvent(this, channel, decode(0, '\0', 35).intern(), placementId);
            if (listener != null) {
                listener.onLoadSuccess(placementId);
            }
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            // Each call reads the slice right after the previous one (0+35=35, 35+48=83,
            // 83+40=123), so the table holds the event names back to back in this order; the last
            // slice ends at 606+48=654.
            sendEvent(this, channel, decode(35, '\0', 48).intern(), placementId, unitId);
            if (listener != null) {
                listener.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadSuccess(String placementId) {
            sendEvent(this, channel, decode(83, '\u9693', 40).intern(), placementId);
            if (listener != null) {
                listener.onVideoLoadSuccess(placementId);
            }
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            sendEvent(this, channel, decode(123, '\0', 53).intern(), placementId, unitId);
            if (listener != null) {
                listener.onVideoLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            sendEvent(this, channel, decode(176, '\ua234', 37).intern(), errorMsg);
            if (listener != null) {
                listener.onVideoLoadFail(errorMsg);
            }
        }

        @Override
        public void onAdShow() {
            sendEvent(this, channel, decode(213, '\u11d6', 30).intern());
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClose(boolean rewardInfo, String userId, float rate) {
            sendEvent(this, channel, decode(243, '\0', 31).intern(), rewardInfo, userId, rate);
            if (listener != null) {
                listener.onAdClose(rewardInfo, userId, rate);
            }
        }

        @Override
        public void onShowFail(String errorMsg) {
            sendEvent(this, channel, decode(274, '\0', 32).intern(), errorMsg);
            if (listener != null) {
                listener.onShowFail(errorMsg);
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            sendEvent(this, channel, decode(306, '\0', 38).intern(), unitId);
            if (listener != null) {
                listener.onVideoAdClicked(unitId);
            }
        }

        @Override
        public void onVideoAdClicked(boolean result, String unitId) {
            // Boxed explicitly here, while onAdClose passes its primitives directly.
            sendEvent(this, channel, decode(344, '\u464e', 46).intern(), Boolean.valueOf(result), unitId);
            if (listener != null) {
                listener.onVideoAdClicked(result, unitId);
            }
        }

        @Override
        public void onVideoAdClicked(boolean result, String unitId, String placementId) {
            sendEvent(this, channel, decode(390, '\0', 51).intern(), Boolean.valueOf(result), unitId, placementId);
            if (listener != null) {
                listener.onVideoAdClicked(result, unitId, placementId);
            }
        }

        @Override
        public void onVideoComplete(String unitId) {
            sendEvent(this, channel, decode(441, '\0', 37).intern(), unitId);
            if (listener != null) {
                listener.onVideoComplete(unitId);
            }
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            sendEvent(this, channel, decode(478, '\0', 50).intern(), placementId, unitId);
            if (listener != null) {
                listener.onVideoComplete(placementId, unitId);
            }
        }

        @Override
        public void onAdCloseWithIVReward(boolean rewardInfo, int id) {
            sendEvent(this, channel, decode(528, '\u581a', 43).intern(), Boolean.valueOf(rewardInfo), Integer.valueOf(id));
            if (listener != null) {
                listener.onAdCloseWithIVReward(rewardInfo, id);
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            sendEvent(this, channel, decode(571, '\0', 35).intern(), unitId);
            if (listener != null) {
                listener.onEndcardShow(unitId);
            }
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            sendEvent(this, channel, decode(606, '\0', 48).intern(), placementId, unitId);
            if (listener != null) {
                listener.onEndcardShow(placementId, unitId);
            }
        }

        // Returns the wrapped listener.
        @Override
        public final Object getValue() {
            // Null when the wrapper was built without a listener.
            return listener;
        }

        // Decodes a string from the cipher table at the given offset.
        private static String decode(int offset, char mask, int length) {
            // A new array and String are built on every call; intern() then hands back one shared
            // instance per distinct name.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // The long product is cut to its low 16 bits by the char cast; a zero mask leaves
                // only the key term. offset + length must not exceed cipherChars.length, or this
                // throws ArrayIndexOutOfBoundsException.
                chars[i] = (char) (cipherChars[offset + i] ^ i * cipherKey ^ mask);
            }
            return new String(chars);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }


    class NativeAdAdapter implements NativeListener.NativeAdListener, ValueProvider {
        private static int taskScheduled = 1;

        private static int pageSwapIns;

        private static int modValue = 95;

        private static char[] dataTable = {};

        private static boolean decodeChars = true;

        private static boolean decodeBytes = true;

        private AdEventDispatcher parentDelegate;
        private NativeListener.NativeAdListener delegate;

        NativeAdAdapter(NativeListener.NativeAdListener delegate, EventCallback eventCallback) {
            this.parentDelegate = AdEventDispatcher.this;
            this.delegate = delegate;
            this.eventCallback = eventCallback;
        }

        @Override
        public void onAdLoaded(List<Campaign> campaignList, int value) {
            int next = taskScheduled + 47;
            pageSwapIns = next % 128;
            if (next % 2 != 0) {
                AdEventDispatcher adapter = parentDelegate;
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

    /**
     * Wraps an InterstitialListener, like its siblings: each callback is reported through the
     * callback, then forwarded to the app's listener if there is one; getValue hands back the
     * wrapped listener.
     */
    class InterstitialCallback implements InterstitialListener, ValueProvider {
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private InterstitialListener delegate;
        private EventCallback tracker;

        InterstitialCallback(InterstitialListener delegate, EventCallback tracker) {
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void onInterstitialLoadSuccess() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onInterstitialLoadSuccess();
            }
        }

        @Override
        public void onInterstitialLoadFail(String errorMsg) {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern(), errorMsg);
            if (delegate != null) {
                delegate.onInterstitialLoadFail(errorMsg);
            }
        }

        @Override
        public void onInterstitialShowSuccess() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onInterstitialShowSuccess();
            }
        }

        @Override
        public void onInterstitialShowFail(String errorMsg) {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern(), errorMsg);
            if (delegate != null) {
                delegate.onInterstitialShowFail(errorMsg);
            }
        }

        @Override
        public void onInterstitialClosed() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onInterstitialClosed();
            }
        }

        @Override
        public void onInterstitialAdClick() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onInterstitialAdClick();
            }
        }

        @Override
        public final Object getValue() {
            return delegate;
        }
    }

    /**
     * Wraps a BannerAdListener, like its siblings: each callback is reported through the
     * callback, then forwarded to the app's listener if there is one; getValue hands back the
     * wrapped listener.
     */
    class BannerAdHandler implements BannerAdListener, ValueProvider {
        private AdEventDispatcher owner = AdEventDispatcher.this;
        private BannerAdListener delegate;
        private EventCallback tracker;

        BannerAdHandler(BannerAdListener delegate, EventCallback tracker) {
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void onLoadFailed(String msg) {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern(), msg);
            if (delegate != null) {
                delegate.onLoadFailed(msg);
            }
        }

        @Override
        public void onLoadSuccessed() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onLoadSuccessed();
            }
        }

        @Override
        public void onLogImpression() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onLogImpression();
            }
        }

        @Override
        public void onClick() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onClick();
            }
        }

        @Override
        public void onLeaveApp() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onLeaveApp();
            }
        }

        @Override
        public void showFullScreen() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.showFullScreen();
            }
        }

        @Override
        public void closeFullScreen() {
            owner.sendEvent(this, tracker, NativeAdAdapter.decode(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.closeFullScreen();
            }
        }

        @Override
        public final Object getValue() {
            return delegate;
        }
    }
}
