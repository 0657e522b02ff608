package com.dralatec.traceback.ads;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps encoded handler names to calls into the Mintegral SDK and to wrappers
 * around its listeners.
 */
public final class AdEventDispatcher extends BaseAdAdapter {

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    // Opaque control-flow counters.
    private static int flowState = 1;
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

}
