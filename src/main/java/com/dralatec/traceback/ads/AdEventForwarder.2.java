package com.dralatec.traceback.ads;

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
import com.dralatec.traceback.IAgent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge to the InMobi SDK: resolves encoded class names to InMobi classes and
 * exposes listener wrappers and enum lookups as named functions.
 */
public class AdEventForwarder extends BaseAdAdapter {

    private static int mixState;
    private static int mixCounter = 1;
    private static char[] stringTable;
    private static long stringKey;

    @Override
    Class findClass(String name) {
        int hashCode = name.hashCode();
        int index = 0;
        int step;
        switch (hashCode) {
            case -2044438337:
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
            default:
                index = -1;
                break;
        }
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
                return BannerListener.class;
            case 21:
                return NativeAdEventListener.class;
            case 22:
                return NativeListener2.class;
            case 23:
                return VideoEventListener.class;
            case 24:
                return VideoListener.class;
            default:
                return null;
        }
    }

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
        ((AdEventForwarder) null).baseHashCode();
        return version;
    }

    @Override
    Map<String, BaseAdAdapter.Handler> createHandlers() {
        Map<String, BaseAdAdapter.Handler> map = new HashMap<>();
        final AdEventForwarder self = this;
        map.put(decodeString(468, '\0', 12).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.getSdkString();
            }
        });
        map.put(decodeString(480, '\u76f2', 35).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.newInterstitialListener(self, (InterstitialAdEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(515, '\u6bfd', 29).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.newBannerListener(self, (BannerAdEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(544, '\uddf7', 29).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.newNativeListener(self, (NativeAdEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(573, '\0', 26).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.newVideoListener(self, (VideoEventListener) args.get(0), callback);
            }
        });
        map.put(decodeString(599, '\0', 20).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.parsePlacementType((String) args.get(0));
            }
        });
        map.put(decodeString(619, '\uf8bf', 19).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.parseMarkupType((String) args.get(0));
            }
        });
        map.put(decodeString(638, '\ua8c2', 12).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
                return AdEventForwarder.getDataModel((AdContainer) args.get(0));
            }
        });
        map.put(decodeString(650, '\0', 17).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback callback) {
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
        boolean failed = false;
        String value = null;
        try {
            value = com.inmobi.commons.a.a.d();
        } catch (NoSuchMethodError e) {
            value = null;
        } catch (Throwable e) {
            failed = true;
        }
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
        if (!failed) {
            try {
                return com.inmobi.commons.a.a.e();
            } catch (Throwable e) {
                failed = true;
            }
        }
        try {
            return com.inmobi.hw.e();
        } catch (Throwable e) {
            return com.inmobi.hx.f();
        }
    }

    static InterstitialListener2 newInterstitialListener(AdEventForwarder forwarder, InterstitialAdEventListener listener, EventCallback callback) {
        InterstitialListener2 created = forwarder.new InterstitialListener2(listener, callback);
        int step = mixState + 33;
        mixCounter = step % 128;
        return created;
    }

    static BannerListener newBannerListener(AdEventForwarder forwarder, BannerAdEventListener listener, EventCallback callback) {
        BannerListener created = forwarder.new BannerListener(listener, callback);
        int step = mixCounter + 105;
        mixState = step % 128;
        if (step % 2 != 0) {
            int trap = 16 / 0;
            return created;
        }
        return created;
    }

    static NativeListener2 newNativeListener(AdEventForwarder forwarder, NativeAdEventListener listener, EventCallback callback) {
        NativeListener2 created = forwarder.new NativeListener2(listener, callback);
        int step = mixState + 17;
        mixCounter = step % 128;
        return created;
    }

    static VideoListener newVideoListener(AdEventForwarder forwarder, VideoEventListener listener, EventCallback callback) {
        VideoListener created = forwarder.new VideoListener(listener, callback);
        int step = mixState + 57;
        mixCounter = step % 128;
        return created;
    }

    static Enum parsePlacementType(String name) {
        int hashCode = name.hashCode();
        int index = 0;
        if (hashCode != -1097819034) {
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

    static Enum parseMarkupType(String name) {
        int step = mixState + 103;
        mixCounter = step % 128;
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

    static Enum parseCreativeType(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        int step;
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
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
            chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ mask);
            index++;
        }
        return new String(chars);
    }

    public static final class HandlerRegistry extends AdEventForwarder {
        private static char stringMask;
        private static int stringSeed = 496598102;
        private static long stringSalt;
        private static int mixState;
        private static int mixCounter = 1;

        public HandlerRegistry(String alias, IAgent agent) {
            super(alias, agent);
        }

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
    }
}
