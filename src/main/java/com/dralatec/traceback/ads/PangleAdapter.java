package com.dralatec.traceback.ads;

import android.view.SurfaceView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadInfo;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSRenderTextureView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSSurfaceView;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;
import com.bytedance.sdk.openadsdk.multipro.TTMultiProvider;
import com.dralatec.traceback.IAgent;
import com.ss.android.downloadlib.AdWebViewDownloadManagerImpl;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PangleAdapter extends BaseAdAdapter {

    // Rolling branch counters, updated on every call; some parities lead to deliberate runtime faults.
    private static int nextIndex;
    private static int slotCounter = 1;
    private static char[] keys;
    private static long keySeed;

    static {
        try {
            char[] table = new char[1984];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1984);
            keys = table;
            keySeed = 4498802756121356008L;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public PangleAdapter(String adNetwork, IAgent agent) {
        super(adNetwork, agent);
    }

    @Override
    public final String defaultName() {
        int step = slotCounter + 113;
        nextIndex = step % 128;
        String sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        if (step % 2 != 0) {
            int trap = 48 / 0;
        }
        return sdkVersion;
    }

    @Override
    final Class findClass(String name) {
        int index = -1;
        switch (name.hashCode()) {
            case -2080197861:
                if (name.equals(decodeString(180, '\u6584', 21).intern())) {
                    index = 6;
                }
                break;
            case -2015024559:
                if (name.equals(decodeString(1272, '\u9efd', 19).intern())) {
                    index = 46;
                }
                break;
            case -1935156672:
                if (name.equals(decodeString(1214, '\0', 18).intern())) {
                    index = 43;
                }
                break;
            case -1912632363:
                if (name.equals(decodeString(507, '\u952f', 21).intern())) {
                    index = 21;
                }
                break;
            case -1638431156:
                if (name.equals(decodeString(1478, '\u7fdc', 18).intern())) {
                    index = 54;
                }
                break;
            case -1519949615:
                if (name.equals(decodeString(1496, '\uae3b', 18).intern())) {
                    index = 55;
                }
                break;
            case -1463580076:
                if (name.equals(decodeString(1130, '\u3ddd', 69).intern())) {
                    index = 41;
                }
                break;
            case -1418744020:
                if (name.equals(decodeString(1514, '\u1a27', 29).intern())) {
                    index = 56;
                }
                break;
            case -1360683101:
                if (name.equals(decodeString(408, '\u8173', 21).intern())) {
                    index = 16;
                }
                break;
            case -1258012061:
                if (name.equals(decodeString(278, '\0', 36).intern())) {
                    index = 9;
                }
                break;
            case -1251725871:
                if (name.equals(decodeString(1315, '\0', 38).intern())) {
                    index = 48;
                }
                break;
            case -1247410699:
                if (name.equals(decodeString(1405, '\0', 23).intern())) {
                    index = 51;
                }
                break;
            case -1198366225:
                if (name.equals(decodeString(18, '\u646f', 25).intern())) {
                    index = 2;
                }
                break;
            case -1156421119:
                if (name.equals(decodeString(895, '\udf3e', 68).intern())) {
                    index = 35;
                }
                break;
            case -1031004297:
                if (name.equals(decodeString(748, '\u3c46', 17).intern())) {
                    index = 27;
                }
                break;
            case -1011913335:
                if (name.equals(decodeString(387, '\u20aa', 21).intern())) {
                    index = 15;
                }
                break;
            case -976477695:
                if (name.equals(decodeString(201, '\udd34', 58).intern())) {
                    index = 7;
                }
                break;
            case -937176233:
                if (name.equals(decodeString(429, '\u05ba', 25).intern())) {
                    index = 17;
                }
                break;
            case -898640933:
                if (name.equals(decodeString(1382, '\0', 23).intern())) {
                    index = 50;
                }
                break;
            case -808912197:
                if (name.equals(decodeString(528, '\0', 58).intern())) {
                    index = 22;
                }
                break;
            case -780459158:
                if (name.equals(decodeString(7, '\0', 11).intern())) {
                    index = 1;
                }
                break;
            case -611240996:
                if (name.equals(decodeString(976, '\u9d93', 63).intern())) {
                    index = 37;
                }
                break;
            case -488645006:
                if (name.equals(decodeString(963, '\ue1ea', 13).intern())) {
                    int step = nextIndex + 69;
                    slotCounter = step % 128;
                    index = step % 2 != 0 ? 36 : 67;
                }
                break;
            case -426064593:
                if (name.equals(decodeString(314, '\u2257', 15).intern())) {
                    index = 10;
                }
                break;
            case -291162505:
                if (name.equals(decodeString(0, '\0', 7).intern())) {
                    index = 0;
                }
                break;
            case -283919226:
                if (name.equals(decodeString(1353, '\0', 29).intern())) {
                    index = 49;
                }
                break;
            case -251976957:
                if (name.equals(decodeString(259, '\0', 19).intern())) {
                    index = 8;
                }
                break;
            case -181326934:
                if (name.equals(decodeString(1199, '\0', 15).intern())) {
                    index = 42;
                }
                break;
            case 68374888:
                if (name.equals(decodeString(878, '\ua668', 17).intern())) {
                    index = 34;
                }
                break;
            case 122998362:
                if (name.equals(decodeString(765, '\ua312', 27).intern())) {
                    index = 28;
                }
                break;
            case 144567765:
                if (name.equals(decodeString(43, '\0', 62).intern())) {
                    nextIndex = (slotCounter + 57) % 128;
                    index = 3;
                }
                break;
            case 187130137:
                if (name.equals(decodeString(831, '\u6f70', 47).intern())) {
                    index = 33;
                }
                break;
            case 230436436:
                if (name.equals(decodeString(675, '\uc4f7', 18).intern())) {
                    index = 25;
                }
                break;
            case 265037010:
                if (name.equals(decodeString(1039, '\u56f2', 11).intern())) {
                    index = 38;
                }
                break;
            case 281329833:
                if (name.equals(decodeString(1428, '\0', 27).intern())) {
                    slotCounter = (nextIndex + 59) % 128;
                    index = 52;
                }
                break;
            case 568504692:
                if (name.equals(decodeString(612, '\0', 63).intern())) {
                    index = 24;
                }
                break;
            case 641108580:
                if (name.equals(decodeString(1564, '\uc8e0', 26).intern())) {
                    index = 58;
                }
                break;
            case 884492167:
                if (name.equals(decodeString(1260, '\0', 12).intern())) {
                    index = 45;
                }
                break;
            case 1257823156:
                if (name.equals(decodeString(329, '\0', 27).intern())) {
                    slotCounter = (nextIndex + 101) % 128;
                    index = 11;
                }
                break;
            case 1364034533:
                if (name.equals(decodeString(812, '\0', 10).intern())) {
                    index = 31;
                }
                break;
            case 1387141086:
                if (name.equals(decodeString(475, '\u49e2', 16).intern())) {
                    index = 19;
                }
                break;
            case 1489489084:
                if (name.equals(decodeString(1050, '\ua30b', 61).intern())) {
                    index = 39;
                }
                break;
            case 1505622627:
                if (name.equals(decodeString(491, '\u0a9a', 16).intern())) {
                    slotCounter = (nextIndex + 115) % 128;
                    index = 20;
                }
                break;
            case 1596007306:
                if (name.equals(decodeString(792, '\0', 10).intern())) {
                    nextIndex = (slotCounter + 11) % 128;
                    index = 29;
                }
                break;
            case 1607560298:
                if (name.equals(decodeString(1111, '\0', 19).intern())) {
                    int step = slotCounter + 33;
                    nextIndex = step % 128;
                    index = step % 2 != 0 ? 7 : 40;
                }
                break;
            case 1608882478:
                if (name.equals(decodeString(693, '\uecec', 55).intern())) {
                    index = 26;
                }
                break;
            case 1640955171:
                if (name.equals(decodeString(1543, '\ue8b2', 21).intern())) {
                    nextIndex = (slotCounter + 51) % 128;
                    index = 57;
                }
                break;
            case 1666207930:
                if (name.equals(decodeString(362, '\u5914', 10).intern())) {
                    index = 13;
                }
                break;
            case 1674205967:
                if (name.equals(decodeString(802, '\u640a', 10).intern())) {
                    index = 30;
                }
                break;
            case 1720043907:
                if (name.equals(decodeString(454, '\u9211', 21).intern())) {
                    index = 18;
                }
                break;
            case 1725157173:
                if (name.equals(decodeString(372, '\0', 15).intern())) {
                    index = 14;
                }
                break;
            case 1777253151:
                if (name.equals(decodeString(124, '\ue4fd', 56).intern())) {
                    index = 5;
                }
                break;
            case 1817629081:
                if (name.equals(decodeString(822, '\0', 9).intern())) {
                    nextIndex = (slotCounter + 93) % 128;
                    index = 32;
                }
                break;
            case 1833316309:
                if (name.equals(decodeString(1455, '\0', 23).intern())) {
                    index = 53;
                }
                break;
            case 1845366671:
                if (name.equals(decodeString(1232, '\0', 28).intern())) {
                    index = 44;
                }
                break;
            case 1887223962:
                if (name.equals(decodeString(586, '\0', 26).intern())) {
                    index = 23;
                }
                break;
            case 1955826913:
                if (name.equals(decodeString(356, '\0', 6).intern())) {
                    index = 12;
                }
                break;
            case 1987275254:
                if (name.equals(decodeString(1291, '\0', 24).intern())) {
                    index = 47;
                }
                break;
            case 1995098809:
                if (name.equals(decodeString(105, '\uf826', 19).intern())) {
                    nextIndex = (slotCounter + 93) % 128;
                    index = 4;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return TTAdSdk.class;
            case 1:
                return TTAdManager.class;
            case 2:
            case 3:
                return TTFullScreenVideoActivity.class;
            case 4:
            case 5:
                return TTBaseVideoActivity.class;
            case 6:
            case 7:
                return TTRewardVideoActivity.class;
            case 8:
                return TTFullScreenVideoAd.class;
            case 9:
                return TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class;
            case 10:
                return TTRewardVideoAd.class;
            case 11:
                return TTRewardVideoAd.RewardAdInteractionListener.class;
            case 12:
                return AdSlot.class;
            case 13:
                return TTAdNative.class;
            case 14:
                return TTInteractionAd.class;
            case 15:
                return TTAdNative.InteractionAdListener.class;
            case 16:
                return TTInteractionAd.AdInteractionListener.class;
            case 17:
                return TTAdNative.FullScreenVideoAdListener.class;
            case 18:
                return TTAdNative.RewardVideoAdListener.class;
            case 19:
                return TTAdNative.SplashAdListener.class;
            case 20:
                return TTAdNative.BannerAdListener.class;
            case 21:
            case 22:
                return TTLandingPageActivity.class;
            case 23:
            case 24:
                return TTVideoLandingPageActivity.class;
            case 25:
            case 26:
                return TTDelegateActivity.class;
            case 27:
                return TTAppDownloadInfo.class;
            case 28:
                return TTGlobalAppDownloadListener.class;
            case 29:
                return TTSplashAd.class;
            case 30:
                return TTBannerAd.class;
            case 31:
                return TTAdConfig.class;
            case 32:
            case 33:
                return SSWebView.class;
            case 34:
            case 35:
                return NativeVideoTsView.class;
            case 36:
            case 37:
                return SSSurfaceView.class;
            case 38:
            case 39:
                return SurfaceView.class;
            case 40:
            case 41:
                return SSRenderTextureView.class;
            case 42:
                return TTMultiProvider.class;
            case 43:
                return TTAdManagerFactory.class;
            case 44:
                return AdWebViewDownloadManagerImpl.class;
            case 45:
                return TTAdConstant.class;
            case 46:
                return ExitInstallListener.class;
            case 47:
                return DownloadStatusController.class;
            case 48:
                return FullScreenInteractionProxy.class;
            case 49:
                return RewardInteractionProxy.class;
            case 50:
                return InteractionLoadProxy.class;
            case 51:
                return InteractionAdProxy.class;
            case 52:
                return FullScreenVideoAdProxy.class;
            case 53:
                return RewardVideoAdProxy.class;
            case 54:
                return SplashAdProxy.class;
            case 55:
                return BannerAdProxy.class;
            case 56:
                return GlobalDownloadProxy.class;
            case 57:
                return ExitInstallProxy.class;
            case 58:
                return DownloadStatusProxy.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseAdAdapter.Handler> createHandlers() {
        Map<String, BaseAdAdapter.Handler> lm = new HashMap<>();
        PangleAdapter self = this;

        lm.put(decodeString(1590, '\0', 16).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.getAppId((TTAdConfig) list.get(0));
            }
        });

        lm.put(decodeString(1606, '\0', 15).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.getConfigData((TTAdConfig) list.get(0));
            }
        });

        lm.put(decodeString(1621, '\0', 22).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.getInsertAdImageId();
            }
        });

        lm.put(decodeString(1643, '\u0348', 44).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapFullScreenInteraction(self,
                        (TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1687, '\0', 35).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapRewardInteraction(self,
                        (TTRewardVideoAd.RewardAdInteractionListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1722, '\0', 29).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapInteractionLoad(self, (TTAdNative.InteractionAdListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1751, '\0', 29).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapInteractionAd(self, (TTInteractionAd.AdInteractionListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1780, '\uad0f', 33).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapFullScreenVideoLoad(self,
                        (TTAdNative.FullScreenVideoAdListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1813, '\0', 29).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapRewardVideoLoad(self, (TTAdNative.RewardVideoAdListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1842, '\0', 24).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapSplash(self, (TTAdNative.SplashAdListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1866, '\ubba0', 24).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapBanner(self, (TTAdNative.BannerAdListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1890, '\0', 35).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapGlobalDownload(self, (TTGlobalAppDownloadListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1925, '\0', 27).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapExitInstall(self, (ExitInstallListener) list.get(0), tracker);
            }
        });

        lm.put(decodeString(1952, '\u6512', 32).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback tracker) {
                return PangleAdapter.wrapDownloadStatus(self, (DownloadStatusController) list.get(0), tracker);
            }
        });

        slotCounter = (nextIndex + 119) % 128;
        return lm;
    }

    static String getAppId(TTAdConfig config) {
        int step = slotCounter + 93;
        nextIndex = step % 128;
        String appId = config.getAppId();
        if (step % 2 != 0) {
            ((PangleAdapter) null).superHashCode();
        }
        slotCounter = (nextIndex + 49) % 128;
        return appId;
    }

    static String getConfigData(TTAdConfig config) {
        nextIndex = (slotCounter + 85) % 128;
        String data = config.getData();
        int step = slotCounter + 17;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return data;
    }

    static int getInsertAdImageId() {
        int step = nextIndex + 89;
        slotCounter = step % 128;
        int imageId = R.id.tt_insert_ad_img;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return imageId;
    }

    static FullScreenInteractionProxy wrapFullScreenInteraction(PangleAdapter adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener, EventCallback tracker) {
        FullScreenInteractionProxy proxy = adapter.new FullScreenInteractionProxy(listener, tracker);
        int step = nextIndex + 43;
        slotCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 65 / 0;
        }
        return proxy;
    }

    static RewardInteractionProxy wrapRewardInteraction(PangleAdapter adapter,
            TTRewardVideoAd.RewardAdInteractionListener listener, EventCallback tracker) {
        RewardInteractionProxy proxy = adapter.new RewardInteractionProxy(listener, tracker);
        int step = nextIndex + 73;
        slotCounter = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return proxy;
    }

    static InteractionLoadProxy wrapInteractionLoad(PangleAdapter adapter,
            TTAdNative.InteractionAdListener listener, EventCallback tracker) {
        InteractionLoadProxy proxy = adapter.new InteractionLoadProxy(listener, tracker);
        nextIndex = (slotCounter + 47) % 128;
        return proxy;
    }

    static InteractionAdProxy wrapInteractionAd(PangleAdapter adapter,
            TTInteractionAd.AdInteractionListener listener, EventCallback tracker) {
        InteractionAdProxy proxy = adapter.new InteractionAdProxy(listener, tracker);
        int step = slotCounter + 25;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 77 / 0;
        }
        return proxy;
    }

    static FullScreenVideoAdProxy wrapFullScreenVideoLoad(PangleAdapter adapter,
            TTAdNative.FullScreenVideoAdListener listener, EventCallback tracker) {
        FullScreenVideoAdProxy proxy = adapter.new FullScreenVideoAdProxy(listener, tracker);
        slotCounter = (nextIndex + 53) % 128;
        return proxy;
    }

    static RewardVideoAdProxy wrapRewardVideoLoad(PangleAdapter adapter,
            TTAdNative.RewardVideoAdListener listener, EventCallback tracker) {
        RewardVideoAdProxy proxy = adapter.new RewardVideoAdProxy(listener, tracker);
        int step = slotCounter + 79;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            ((PangleAdapter) null).superHashCode();
        }
        return proxy;
    }

    static SplashAdProxy wrapSplash(PangleAdapter adapter, TTAdNative.SplashAdListener listener,
            EventCallback tracker) {
        SplashAdProxy proxy = adapter.new SplashAdProxy(listener, tracker);
        int step = slotCounter + 77;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            ((PangleAdapter) null).superHashCode();
        }
        return proxy;
    }

    static BannerAdProxy wrapBanner(PangleAdapter adapter, TTAdNative.BannerAdListener listener,
            EventCallback tracker) {
        BannerAdProxy proxy = adapter.new BannerAdProxy(listener, tracker);
        int step = slotCounter + 63;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            ((PangleAdapter) null).superHashCode();
        }
        return proxy;
    }

    static GlobalDownloadProxy wrapGlobalDownload(PangleAdapter adapter, TTGlobalAppDownloadListener listener,
            EventCallback tracker) {
        GlobalDownloadProxy proxy = adapter.new GlobalDownloadProxy(listener, tracker);
        int step = nextIndex + 31;
        slotCounter = step % 128;
        if (step % 2 == 0) {
            ((PangleAdapter) null).superHashCode();
        }
        return proxy;
    }

    static ExitInstallProxy wrapExitInstall(PangleAdapter adapter, ExitInstallListener listener,
            EventCallback tracker) {
        ExitInstallProxy proxy = adapter.new ExitInstallProxy(listener, tracker);
        int step = slotCounter + 53;
        nextIndex = step % 128;
        if (step % 2 != 0) {
            ((PangleAdapter) null).superHashCode();
        }
        return proxy;
    }

    static DownloadStatusProxy wrapDownloadStatus(PangleAdapter adapter, DownloadStatusController controller,
            EventCallback tracker) {
        DownloadStatusProxy proxy = adapter.new DownloadStatusProxy(controller, tracker);
        nextIndex = (slotCounter + 79) % 128;
        return proxy;
    }

    private static String decodeString(int offset, char key, int length) {
        char[] result = new char[length];
        slotCounter = (nextIndex + 39) % 128;
        for (int i = 0; i < length; i++) {
            nextIndex = (slotCounter + 29) % 128;
            result[i] = (char) (keys[offset + i] ^ i * keySeed ^ key);
        }
        return new String(result);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    class DownloadStatusProxy implements DownloadStatusController, ValueProvider {

        private static int slotCounter = 1;
        private static int nextIndex;
        private static long keySeed = 4751037292519658362L;
        private PangleAdapter adapter = PangleAdapter.this;
        private DownloadStatusController controller;
        private EventCallback tracker;

        DownloadStatusProxy(DownloadStatusController controller, EventCallback tracker) {
            this.controller = controller;
            this.tracker = tracker;
        }

        @Override
        public void changeDownloadStatus() {
            adapter.sendEvent(this, tracker,
                    decodeString("")
                    .intern());
            if (controller != null) {
                slotCounter = (nextIndex + 101) % 128;
                controller.changeDownloadStatus();
                nextIndex = (slotCounter + 33) % 128;
            }
        }

        @Override
        public void cancelDownload() {
            slotCounter = (nextIndex + 71) % 128;
            adapter.sendEvent(this, tracker,
                    decodeString("")
                    .intern());
            if (controller != null) {
                int step = slotCounter + 75;
                nextIndex = step % 128;
                controller.cancelDownload();
                if (step % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
            }
        }

        @Override
        public final Object getValue() {
            int step = slotCounter + 93;
            nextIndex = step % 128;
            DownloadStatusController value = controller;
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return value;
        }

        private static String decodeString(String set) {
            int step = nextIndex + 123;
            slotCounter = step % 128;
            char[] chars = null;
            if (step % 2 != 0) {
                if (set != null) {
                    chars = set.toCharArray();
                }
            } else {
                ((DownloadStatusProxy) null).superHashCode();
                if (set != null) {
                    chars = set.toCharArray();
                }
            }
            char key = chars[0];
            char[] result = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                slotCounter = (nextIndex + 39) % 128;
                result[i - 1] = (char) (chars[i] ^ i * key ^ keySeed);
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class ExitInstallProxy implements ExitInstallListener, ValueProvider {

        private static int slotCounter = 1;
        private static int nextIndex;
        private static char[] keyChars = {};
        private PangleAdapter adapter = PangleAdapter.this;
        private ExitInstallListener listener;
        private EventCallback tracker;

        ExitInstallProxy(ExitInstallListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onExitInstall() {
            slotCounter = (nextIndex + 23) % 128;
            int[] params = {};
            adapter.sendEvent(this, tracker,
                    decodeString("",
                    params, false).intern());
            if (listener != null) {
                nextIndex = (slotCounter + 125) % 128;
                listener.onExitInstall();
            }
            int step = slotCounter + 101;
            nextIndex = step % 128;
            if (step % 2 != 0) {
                ((ExitInstallProxy) null).superHashCode();
            }
        }

        @Override
        public final Object getValue() {
            int step = slotCounter + 23;
            nextIndex = step % 128;
            ExitInstallListener value = listener;
            if (step % 2 != 0) {
                ((ExitInstallProxy) null).superHashCode();
            }
            return value;
        }

        private static String decodeString(String str, int[] params, boolean reverse) {
            byte[] bits;
            try {
                bits = str != null ? str.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            System.arraycopy(keyChars, start, source, 0, length);
            char[] decoded;
            if (bits != null) {
                decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (bits[i] == 1) {
                        decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((source[i] << 1) - previous);
                    }
                    previous = decoded[i];
                    nextIndex = (slotCounter + 89) % 128;
                }
                nextIndex = (slotCounter + 37) % 128;
            } else {
                decoded = source;
            }
            if (rotation > 0) {
                nextIndex = (slotCounter + 5) % 128;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            if (shift > 0) {
                slotCounter = (nextIndex + 49) % 128;
                for (int i = 0; i < length; i++) {
                    result[i] -= params[2];
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class GlobalDownloadProxy implements TTGlobalAppDownloadListener, ValueProvider {

        private static int nextIndex;
        private static int slotCounter = 1;
        private static char[] keys = {};
        private static long keySeed = 6082953138257127975L;
        private PangleAdapter adapter = PangleAdapter.this;
        private TTGlobalAppDownloadListener listener;
        private EventCallback tracker;

        GlobalDownloadProxy(TTGlobalAppDownloadListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onDownloadActive(TTAppDownloadInfo info) {
            adapter.sendEvent(this, tracker, decodeString(0, '\0', 44).intern(), info);
            if (listener != null) {
                int step = nextIndex + 109;
                slotCounter = step % 128;
                listener.onDownloadActive(info);
                if (step % 2 == 0) {
                    ((GlobalDownloadProxy) null).superHashCode();
                }
                nextIndex = (slotCounter + 81) % 128;
            }
            int exitStep = nextIndex + 73;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((GlobalDownloadProxy) null).superHashCode();
            }
        }

        @Override
        public void onDownloadPaused(TTAppDownloadInfo info) {
            nextIndex = (slotCounter + 107) % 128;
            adapter.sendEvent(this, tracker, decodeString(44, '\0', 44).intern(), info);
            if (listener != null) {
                slotCounter = (nextIndex + 69) % 128;
                listener.onDownloadPaused(info);
            }
            int exitStep = nextIndex + 27;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((GlobalDownloadProxy) null).superHashCode();
            }
        }

        @Override
        public void onDownloadFinished(TTAppDownloadInfo info) {
            int step = nextIndex + 81;
            slotCounter = step % 128;
            if (step % 2 != 0) {
                adapter.sendEvent(this, tracker, decodeString(88, '\0', 46).intern(), info);
            } else {
                adapter.sendEvent(this, tracker, decodeString(95, '\0', 87).intern(), info);
            }
            if (listener != null) {
                int callStep = nextIndex + 55;
                slotCounter = callStep % 128;
                listener.onDownloadFinished(info);
                if (callStep % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
            }
            int exitStep = slotCounter + 73;
            nextIndex = exitStep % 128;
            if (exitStep % 2 != 0) {
                int trap = 25 / 0;
            }
        }

        @Override
        public void onInstalled(String fileName, String appName, long issueTime, int dir) {
            slotCounter = (nextIndex + 45) % 128;
            String event = decodeString(134, '\ub3d2', 39).intern();
            adapter.sendEvent(this, tracker, event, fileName, appName, issueTime, dir);
            if (listener != null) {
                int step = slotCounter + 67;
                nextIndex = step % 128;
                listener.onInstalled(fileName, appName, issueTime, dir);
                if (step % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onDownloadFailed(TTAppDownloadInfo info) {
            slotCounter = (nextIndex + 39) % 128;
            adapter.sendEvent(this, tracker, decodeString(173, '\0', 44).intern(), info);
            if (listener != null) {
                int step = nextIndex + 35;
                slotCounter = step % 128;
                listener.onDownloadFailed(info);
                if (step % 2 == 0) {
                    int trap = 36 / 0;
                }
            }
            int exitStep = nextIndex + 17;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                int trap = 41 / 0;
            }
        }

        @Override
        public final Object getValue() {
            nextIndex = (slotCounter + 87) % 128;
            TTGlobalAppDownloadListener value = listener;
            int step = nextIndex + 35;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                ((GlobalDownloadProxy) null).superHashCode();
            }
            return value;
        }

        private static String decodeString(int offset, char key, int length) {
            nextIndex = (slotCounter + 63) % 128;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (keys[offset + i] ^ i * keySeed ^ key);
                slotCounter = (nextIndex + 49) % 128;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class BannerAdProxy implements TTAdNative.BannerAdListener, ValueProvider {

        private static int slotCounter = 1;
        private static int nextIndex;
        private static char[] keys = {};
        private static long keySeed = 5235727328149139149L;
        private PangleAdapter adapter = PangleAdapter.this;
        private TTAdNative.BannerAdListener listener;
        private EventCallback tracker;

        BannerAdProxy(TTAdNative.BannerAdListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onError(int code, String message) {
            slotCounter = (nextIndex + 39) % 128;
            adapter.sendEvent(this, tracker, decodeString(0, '\uaf3a', 24).intern(), Integer.valueOf(code), message);
            if (listener != null) {
                int step = slotCounter + 17;
                nextIndex = step % 128;
                listener.onError(code, message);
                if (step % 2 != 0) {
                    int trap = 25 / 0;
                }
            }
            slotCounter = (nextIndex + 51) % 128;
        }

        @Override
        public void onBannerAdLoad(TTBannerAd ad) {
            int step = nextIndex + 73;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                String event = decodeString(121, '\u22af', 101).intern();
                Object[] args = new Object[0];
                args[0] = ad;
                adapter.sendEvent(this, tracker, event, args);
                if (listener == null) {
                    slotCounter = (nextIndex + 55) % 128;
                    return;
                }
            } else {
                adapter.sendEvent(this, tracker, decodeString(24, '\u22af', 31).intern(), ad);
                if (listener == null) {
                    slotCounter = (nextIndex + 55) % 128;
                    return;
                }
            }
            nextIndex = (slotCounter + 113) % 128;
            listener.onBannerAdLoad(ad);
            slotCounter = (nextIndex + 55) % 128;
        }

        @Override
        public final Object getValue() {
            int step = nextIndex + 91;
            slotCounter = step % 128;
            TTAdNative.BannerAdListener value = listener;
            if (step % 2 == 0) {
                int trap = 77 / 0;
            }
            return value;
        }

        private static String decodeString(int offset, char key, int length) {
            char[] result = new char[length];
            nextIndex = (slotCounter + 33) % 128;
            for (int i = 0; i < length; i++) {
                nextIndex = (slotCounter + 105) % 128;
                result[i] = (char) (keys[offset + i] ^ i * keySeed ^ key);
            }
            return new String(result);
        }
    }

    class SplashAdProxy implements TTAdNative.SplashAdListener, ValueProvider {

        private static int slotCounter = 1;
        private static int nextIndex;
        private static long keySeed = -365923864359038237L;
        private PangleAdapter adapter = PangleAdapter.this;
        private TTAdNative.SplashAdListener listener;
        private EventCallback tracker;

        SplashAdProxy(TTAdNative.SplashAdListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onError(int code, String message) {
            int step = nextIndex + 41;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                String event = decodeString("")
                        .intern();
                Object[] args = new Object[4];
                args[0] = code;
                args[1] = message;
                adapter.sendEvent(this, tracker, event, args);
                if (listener != null) {
                    listener.onError(code, message);
                }
            } else {
                adapter.sendEvent(this, tracker,
                        decodeString("")
                        .intern(), Integer.valueOf(code), message);
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
            int exitStep = nextIndex + 73;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public void onTimeout() {
            nextIndex = (slotCounter + 27) % 128;
            adapter.sendEvent(this, tracker,
                    decodeString("")
                    .intern());
            if (listener != null) {
                int step = slotCounter + 55;
                nextIndex = step % 128;
                listener.onTimeout();
                if (step % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
            }
            int exitStep = nextIndex + 33;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                int trap = 12 / 0;
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            nextIndex = (slotCounter + 23) % 128;
            adapter.sendEvent(this, tracker,
                    decodeString("")
                    .intern(), ad);
            if (listener != null) {
                listener.onSplashAdLoad(ad);
                nextIndex = (slotCounter + 9) % 128;
            }
        }

        @Override
        public final Object getValue() {
            slotCounter = (nextIndex + 87) % 128;
            TTAdNative.SplashAdListener value = listener;
            int step = nextIndex + 95;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 35 / 0;
            }
            return value;
        }

        private static String decodeString(String set) {
            char[] chars = set != null ? set.toCharArray() : null;
            char key = chars[0];
            char[] result = new char[chars.length - 1];
            int i = 1;
            while (i < chars.length) {
                int step = nextIndex + 27;
                slotCounter = step % 128;
                if (step % 2 == 0) {
                    result[i >> 1] = (char) (chars[i] & i << key & keySeed);
                    i += 36;
                    continue;
                }
                result[i - 1] = (char) (chars[i] ^ i * key ^ keySeed);
                i++;
            }
            String decoded = new String(result);
            nextIndex = (slotCounter + 67) % 128;
            return decoded;
        }
    }

    class RewardVideoAdProxy implements TTAdNative.RewardVideoAdListener, ValueProvider {

        private static int nextIndex;
        private static int slotCounter = 1;
        private static short[] shortKeys;
        private static byte[] byteKeys = {};
        private static int offsetKey = -142251998;
        private static int mul = 126;
        private static int mask = -434973242;
        private PangleAdapter adapter = PangleAdapter.this;
        private TTAdNative.RewardVideoAdListener listener;
        private EventCallback tracker;

        RewardVideoAdProxy(TTAdNative.RewardVideoAdListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onError(int code, String message) {
            int step = nextIndex + 27;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                String event = decodeString(142252080, 5, (short) 76, 434973242, (byte) 12).intern();
                Object[] args = new Object[5];
                args[1] = code;
                args[0] = message;
                adapter.sendEvent(this, tracker, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendEvent(this, tracker,
                        decodeString(142252080, -97, (short) 51, 434973242, (byte) 105).intern(),
                        Integer.valueOf(code), message);
                if (listener == null) {
                    return;
                }
            }
            int callStep = slotCounter + 115;
            nextIndex = callStep % 128;
            listener.onError(code, message);
            if (callStep % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            int step = nextIndex + 101;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                String event = decodeString(142252080, 38, (short) 99, 434973270, (byte) 93).intern();
                Object[] args = new Object[1];
                args[1] = ad;
                adapter.sendEvent(this, tracker, event, args);
                if (listener != null) {
                    listener.onRewardVideoAdLoad(ad);
                }
            } else {
                adapter.sendEvent(this, tracker,
                        decodeString(142252080, -85, (short) -83, 434973270, (byte) 64).intern(), ad);
                if (listener != null) {
                    listener.onRewardVideoAdLoad(ad);
                }
            }
            slotCounter = (nextIndex + 19) % 128;
        }

        @Override
        public void onRewardVideoCached() {
            String event = decodeString(142252080, -85, (short) -102, 434973310, (byte) -20).intern();
            adapter.sendEvent(this, tracker, event);
            if (listener != null) {
                slotCounter = (nextIndex + 47) % 128;
                listener.onRewardVideoCached();
            }
            int step = slotCounter + 75;
            nextIndex = step % 128;
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getValue() {
            int step = nextIndex + 23;
            slotCounter = step % 128;
            TTAdNative.RewardVideoAdListener value = listener;
            if (step % 2 == 0) {
                ((RewardVideoAdProxy) null).superHashCode();
            }
            return value;
        }

        private static String decodeString(int base, int lengthDelta, short delta, int index, byte mixer) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + mul;
            boolean fromTable = length == -1;
            if (fromTable) {
                if (byteKeys == null) {
                    length = (short) (shortKeys[mask + index] + mul);
                } else {
                    int step = slotCounter + 25;
                    nextIndex = step % 128;
                    length = (byte) (step % 2 != 0 ? byteKeys[index - mask] * mul : byteKeys[mask + index] + mul);
                }
            }
            if (length > 0) {
                slotCounter = (nextIndex + 9) % 128;
                int position = index + length - 2 + mask + (fromTable ? 1 : 0);
                char current = (char) (base + offsetKey);
                builder.append(current);
                for (int i = 1; i < length; i++) {
                    slotCounter = (nextIndex + 75) % 128;
                    short value;
                    if (byteKeys != null) {
                        value = (byte) (byteKeys[position] + delta);
                    } else {
                        value = (short) (shortKeys[position] + delta);
                    }
                    position--;
                    current += value ^ mixer;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class FullScreenVideoAdProxy implements TTAdNative.FullScreenVideoAdListener, ValueProvider {

        private static int nextIndex;
        private static int slotCounter = 1;
        private static char charKey = '\u0005';
        private static char[] keys = {};
        private PangleAdapter adapter = PangleAdapter.this;
        private TTAdNative.FullScreenVideoAdListener listener;
        private EventCallback tracker;

        FullScreenVideoAdProxy(TTAdNative.FullScreenVideoAdListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onError(int code, String message) {
            nextIndex = (slotCounter + 101) % 128;
            adapter.sendEvent(this, tracker,
                    decodeString(33,
                    "",
                    (byte) 103).intern(), Integer.valueOf(code), message);
            if (listener != null) {
                listener.onError(code, message);
            }
            int step = slotCounter + 97;
            nextIndex = step % 128;
            if (step % 2 != 0) {
                int trap = 16 / 0;
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            slotCounter = (nextIndex + 111) % 128;
            String event = decodeString(49,
                    "",
                    (byte) 47).intern();
            adapter.sendEvent(this, tracker, event, ad);
            if (listener != null) {
                int step = nextIndex + 33;
                slotCounter = step % 128;
                listener.onFullScreenVideoAdLoad(ad);
                if (step % 2 == 0) {
                    ((FullScreenVideoAdProxy) null).superHashCode();
                }
            }
        }

        @Override
        public void onFullScreenVideoCached() {
            slotCounter = (nextIndex + 79) % 128;
            adapter.sendEvent(this, tracker,
                    decodeString(49,
                    "",
                    (byte) 101).intern());
            if (listener != null) {
                int step = slotCounter + 51;
                nextIndex = step % 128;
                listener.onFullScreenVideoCached();
                if (step % 2 != 0) {
                    ((FullScreenVideoAdProxy) null).superHashCode();
                }
            }
            slotCounter = (nextIndex + 75) % 128;
        }

        @Override
        public final Object getValue() {
            int step = nextIndex + 23;
            slotCounter = step % 128;
            TTAdNative.FullScreenVideoAdListener value = listener;
            if (step % 2 == 0) {
                int trap = 9 / 0;
            }
            int exitStep = nextIndex + 89;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((FullScreenVideoAdProxy) null).superHashCode();
            }
            return value;
        }

        // Pairwise table cipher: each character pair maps through the key table by row and column.
        private static String decodeString(int length, String set, byte shift) {
            nextIndex = (slotCounter + 9) % 128;
            char[] chars = set != null ? set.toCharArray() : null;
            char[] alphabet = keys;
            char size = charKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                int step = nextIndex + 21;
                slotCounter = step % 128;
                int i = step % 2 == 0 ? 1 : 0;
                for (; i < length; i += 2) {
                    char first = chars[i];
                    int next = i + 1;
                    char second = chars[next];
                    if (first == second) {
                        int pairStep = nextIndex + 73;
                        slotCounter = pairStep % 128;
                        if (pairStep % 2 == 0) {
                            result[i] = (char) (first - shift);
                            result[i << 1] = (char) (second - shift);
                        } else {
                            result[i] = (char) (first - shift);
                            result[next] = (char) (second - shift);
                        }
                    } else {
                        int col1 = CharMath.indexOf(first, size);
                        int row1 = CharMath.rowOf(first, size);
                        int col2 = CharMath.indexOf(second, size);
                        int row2 = CharMath.rowOf(second, size);
                        if (row1 == row2) {
                            nextIndex = (slotCounter + 39) % 128;
                            int shiftedCol1 = CharMath.colOf(col1, size);
                            int shiftedCol2 = CharMath.colOf(col2, size);
                            int p1 = CharMath.cellOf(shiftedCol1, row1, size);
                            int p2 = CharMath.cellOf(shiftedCol2, row2, size);
                            result[i] = alphabet[p1];
                            result[next] = alphabet[p2];
                        } else if (col1 == col2) {
                            int shiftedRow1 = CharMath.colOf(row1, size);
                            int shiftedRow2 = CharMath.colOf(row2, size);
                            int p1 = CharMath.cellOf(col1, shiftedRow1, size);
                            int p2 = CharMath.cellOf(col2, shiftedRow2, size);
                            result[i] = alphabet[p1];
                            result[next] = alphabet[p2];
                        } else {
                            int p1 = CharMath.cellOf(col1, row2, size);
                            int p2 = CharMath.cellOf(col2, row1, size);
                            result[i] = alphabet[p1];
                            result[next] = alphabet[p2];
                        }
                    }
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InteractionAdProxy implements TTInteractionAd.AdInteractionListener, ValueProvider {

        private static int slotCounter = 1;
        private static int nextIndex;
        private static char charKey = '\u0005';
        private static char[] keys = {};
        private PangleAdapter adapter = PangleAdapter.this;
        private TTInteractionAd.AdInteractionListener listener;
        private EventCallback tracker;

        InteractionAdProxy(TTInteractionAd.AdInteractionListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onAdClicked() {
            adapter.sendEvent(this, tracker,
                    decodeString(33,
                    "",
                    (byte) 17).intern());
            if (listener != null) {
                int step = slotCounter + 85;
                nextIndex = step % 128;
                listener.onAdClicked();
                if (step % 2 != 0) {
                    int trap = 89 / 0;
                }
            }
            int exitStep = nextIndex + 97;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                int trap = 66 / 0;
            }
        }

        @Override
        public void onAdShow() {
            int step = slotCounter + 19;
            nextIndex = step % 128;
            if (step % 2 != 0) {
                adapter.sendEvent(this, tracker,
                        decodeString(111,
                        "",
                        (byte) 98).intern());
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendEvent(this, tracker,
                        decodeString(30,
                        "",
                        (byte) 61).intern());
                if (listener == null) {
                    return;
                }
            }
            listener.onAdShow();
            nextIndex = (slotCounter + 13) % 128;
        }

        @Override
        public void onAdDismiss() {
            slotCounter = (nextIndex + 15) % 128;
            adapter.sendEvent(this, tracker,
                    decodeString(33,
                    "",
                    (byte) 106).intern());
            if (listener != null) {
                listener.onAdDismiss();
                nextIndex = (slotCounter + 75) % 128;
            }
        }

        @Override
        public final Object getValue() {
            int step = slotCounter + 37;
            nextIndex = step % 128;
            TTInteractionAd.AdInteractionListener value = listener;
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return value;
        }

        // Pairwise table cipher: each character pair maps through the key table by row and column.
        private static String decodeString(int length, String set, byte shift) {
            char[] chars = null;
            int step = slotCounter + 107;
            nextIndex = step % 128;
            if (step % 2 == 0) {
                if (set != null) {
                    chars = set.toCharArray();
                }
            } else {
                int trap = ((Object[]) null).length;
                if (set != null) {
                    chars = set.toCharArray();
                }
            }
            char[] alphabet = keys;
            char size = charKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                int oddStep = slotCounter + 63;
                nextIndex = oddStep % 128;
                if (oddStep % 2 != 0) {
                    length += 107;
                    result[length] = (char) (chars[length] % shift);
                } else {
                    length--;
                    result[length] = (char) (chars[length] - shift);
                }
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    int pairStep = nextIndex + 5;
                    slotCounter = pairStep % 128;
                    char first;
                    char second;
                    if (pairStep % 2 != 0) {
                        first = chars[i];
                        second = chars[i + 1];
                    } else {
                        first = chars[i];
                        second = chars[i >>> 0];
                    }
                    if (first == second) {
                        result[i] = (char) (first - shift);
                        result[i + 1] = (char) (second - shift);
                        continue;
                    }
                    int col1 = CharMath.indexOf(first, size);
                    int row1 = CharMath.rowOf(first, size);
                    int col2 = CharMath.indexOf(second, size);
                    int row2 = CharMath.rowOf(second, size);
                    if (row1 == row2) {
                        int shiftedCol1 = CharMath.colOf(col1, size);
                        int shiftedCol2 = CharMath.colOf(col2, size);
                        int p1 = CharMath.cellOf(shiftedCol1, row1, size);
                        int p2 = CharMath.cellOf(shiftedCol2, row2, size);
                        result[i] = alphabet[p1];
                        result[i + 1] = alphabet[p2];
                    } else if (col1 == col2) {
                        int shiftedRow1 = CharMath.colOf(row1, size);
                        int shiftedRow2 = CharMath.colOf(row2, size);
                        int p1 = CharMath.cellOf(col1, shiftedRow1, size);
                        int p2 = CharMath.cellOf(col2, shiftedRow2, size);
                        result[i] = alphabet[p1];
                        result[i + 1] = alphabet[p2];
                    } else {
                        int p1 = CharMath.cellOf(col1, row2, size);
                        int p2 = CharMath.cellOf(col2, row1, size);
                        result[i] = alphabet[p1];
                        result[i + 1] = alphabet[p2];
                    }
                }
            }
            return new String(result);
        }
    }

    class InteractionLoadProxy implements TTAdNative.InteractionAdListener, ValueProvider {

        private static int slotCounter = 1;
        private static int nextIndex;
        private static int[] keys = {};
        private PangleAdapter adapter = PangleAdapter.this;
        private TTAdNative.InteractionAdListener listener;
        private EventCallback tracker;

        InteractionLoadProxy(TTAdNative.InteractionAdListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onError(int code, String message) {
            nextIndex = (slotCounter + 123) % 128;
            String event = decodeString(new int[]{}, 29).intern();
            adapter.sendEvent(this, tracker, event, code, message);
            if (listener != null) {
                int step = slotCounter + 73;
                nextIndex = step % 128;
                listener.onError(code, message);
                if (step % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onInteractionAdLoad(TTInteractionAd ad) {
            int step = slotCounter + 47;
            nextIndex = step % 128;
            if (step % 2 != 0) {
                String event = decodeString(new int[]{}, 28).intern();
                Object[] args = new Object[0];
                args[0] = ad;
                adapter.sendEvent(this, tracker, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendEvent(this, tracker,
                        decodeString(new int[]{},
                        41).intern(), ad);
                if (listener == null) {
                    return;
                }
            }
            int callStep = slotCounter + 37;
            nextIndex = callStep % 128;
            listener.onInteractionAdLoad(ad);
            if (callStep % 2 != 0) {
                int trap = 46 / 0;
            }
        }

        @Override
        public final Object getValue() {
            int step = slotCounter + 35;
            nextIndex = step % 128;
            TTAdNative.InteractionAdListener value = listener;
            if (step % 2 != 0) {
                int trap = 83 / 0;
            }
            return value;
        }

        private static String decodeString(int[] data, int length) {
            slotCounter = (nextIndex + 29) % 128;
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] roundKeys = keys.clone();
            for (int i = 0; i < data.length; i += 2) {
                slotCounter = (nextIndex + 89) % 128;
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                block[2] = (char) (data[i + 1] >> 16);
                block[3] = (char) data[i + 1];
                BlockCipher.processBlock(block, roundKeys, false);
                int out = i << 1;
                result[out] = block[0];
                result[out + 1] = block[1];
                result[out + 2] = block[2];
                result[out + 3] = block[3];
                slotCounter = (nextIndex + 63) % 128;
            }
            return new String(result, 0, length);
        }
    }

    class RewardInteractionProxy implements TTRewardVideoAd.RewardAdInteractionListener, ValueProvider {

        private static int nextIndex;
        private static int slotCounter = 1;
        private static char[] keys = {};
        private static long longKey = -3801432279249278435L;
        private PangleAdapter adapter = PangleAdapter.this;
        private TTRewardVideoAd.RewardAdInteractionListener listener;
        private EventCallback tracker;

        RewardInteractionProxy(TTRewardVideoAd.RewardAdInteractionListener listener, EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onAdShow() {
            nextIndex = (slotCounter + 1) % 128;
            adapter.sendEvent(this, tracker, decodeString(0, '\0', 36).intern());
            if (listener != null) {
                nextIndex = (slotCounter + 121) % 128;
                listener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            int step = nextIndex + 15;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                adapter.sendEvent(this, tracker, decodeString(116, '\0', 34).intern(), new Object[1]);
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            } else {
                adapter.sendEvent(this, tracker, decodeString(36, '\0', 45).intern());
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }
            int exitStep = nextIndex + 73;
            slotCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public void onAdClose() {
            slotCounter = (nextIndex + 107) % 128;
            adapter.sendEvent(this, tracker, decodeString(81, '\0', 37).intern());
            if (listener != null) {
                int step = nextIndex + 109;
                slotCounter = step % 128;
                listener.onAdClose();
                if (step % 2 == 0) {
                    ((RewardInteractionProxy) null).superHashCode();
                }
                nextIndex = (slotCounter + 33) % 128;
            }
        }

        @Override
        public void onVideoComplete() {
            nextIndex = (slotCounter + 73) % 128;
            adapter.sendEvent(this, tracker, decodeString(118, '\0', 43).intern());
            if (listener != null) {
                listener.onVideoComplete();
            }
            int step = nextIndex + 49;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public void onVideoError() {
            slotCounter = (nextIndex + 27) % 128;
            adapter.sendEvent(this, tracker, decodeString(161, '\0', 40).intern());
            if (listener != null) {
                nextIndex = (slotCounter + 43) % 128;
                listener.onVideoError();
            }
            slotCounter = (nextIndex + 11) % 128;
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            adapter.sendEvent(this, tracker, decodeString(201, '\u9f79', 42).intern(), Boolean.valueOf(rewardVerify),
                    Integer.valueOf(rewardAmount), rewardName);
            if (listener != null) {
                int step = slotCounter + 49;
                nextIndex = step % 128;
                listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                if (step % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
            }
            nextIndex = (slotCounter + 81) % 128;
        }

        @Override
        public void onSkippedVideo() {
            slotCounter = (nextIndex + 45) % 128;
            adapter.sendEvent(this, tracker, decodeString(243, '\0', 42).intern());
            if (listener != null) {
                listener.onSkippedVideo();
            }
            nextIndex = (slotCounter + 103) % 128;
        }

        @Override
        public final Object getValue() {
            nextIndex = (slotCounter + 79) % 128;
            TTRewardVideoAd.RewardAdInteractionListener value = listener;
            slotCounter = (nextIndex + 17) % 128;
            return value;
        }

        private static String decodeString(int offset, char key, int length) {
            slotCounter = (nextIndex + 29) % 128;
            char[] result = new char[length];
            int i = 0;
            while (i < length) {
                int step = nextIndex + 15;
                slotCounter = step % 128;
                if (step % 2 == 0) {
                    result[i] = (char) (keys[offset - i] * (i % longKey) - key);
                    i += 34;
                    continue;
                }
                result[i] = (char) (keys[offset + i] ^ i * longKey ^ key);
                i++;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class FullScreenInteractionProxy implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener,
            ValueProvider {

        private static int slotCounter = 1;
        private static int nextIndex;
        private static char[] keys = {};
        private static long longKey = 7333269666438683148L;
        private PangleAdapter adapter = PangleAdapter.this;
        private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
        private EventCallback tracker;

        FullScreenInteractionProxy(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener,
                EventCallback tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onAdShow() {
            int step = nextIndex + 25;
            slotCounter = step % 128;
            if (step % 2 != 0) {
                adapter.sendEvent(this, tracker, decodeString(0, '\u32f9', 45).intern());
                if (listener != null) {
                    listener.onAdShow();
                }
            } else {
                adapter.sendEvent(this, tracker, decodeString(0, '\u32f9', 39).intern());
                if (listener != null) {
                    listener.onAdShow();
                }
            }
            nextIndex = (slotCounter + 85) % 128;
        }

        @Override
        public void onAdVideoBarClick() {
            nextIndex = (slotCounter + 33) % 128;
            adapter.sendEvent(this, tracker, decodeString(45, '\0', 54).intern());
            if (listener != null) {
                listener.onAdVideoBarClick();
                slotCounter = (nextIndex + 69) % 128;
            }
            int step = nextIndex + 79;
            slotCounter = step % 128;
            if (step % 2 == 0) {
                ((FullScreenInteractionProxy) null).superHashCode();
            }
        }

        @Override
        public void onAdClose() {
            slotCounter = (nextIndex + 27) % 128;
            adapter.sendEvent(this, tracker, decodeString(99, '\0', 46).intern());
            if (listener != null) {
                listener.onAdClose();
                slotCounter = (nextIndex + 99) % 128;
            }
        }

        @Override
        public void onVideoComplete() {
            int step = slotCounter + 23;
            nextIndex = step % 128;
            if (step % 2 == 0) {
                adapter.sendEvent(this, tracker, decodeString(145, '\0', 52).intern());
                if (listener == null) {
                    return;
                }
            } else {
                adapter.sendEvent(this, tracker, decodeString(2401, '\0', 59).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            }
            listener.onVideoComplete();
            nextIndex = (slotCounter + 121) % 128;
        }

        @Override
        public void onSkippedVideo() {
            nextIndex = (slotCounter + 21) % 128;
            adapter.sendEvent(this, tracker, decodeString(197, '\u86fa', 51).intern());
            if (listener != null) {
                listener.onSkippedVideo();
            }
            slotCounter = (nextIndex + 11) % 128;
        }

        @Override
        public final Object getValue() {
            int step = slotCounter + 33;
            nextIndex = step % 128;
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value = listener;
            if (step % 2 != 0) {
                int trap = 46 / 0;
            }
            slotCounter = (nextIndex + 75) % 128;
            return value;
        }

        private static String decodeString(int offset, char key, int length) {
            int step = nextIndex + 83;
            slotCounter = step % 128;
            char[] result = new char[length];
            int i = step % 2 == 0 ? 1 : 0;
            while (i < length) {
                result[i] = (char) (keys[offset + i] ^ i * longKey ^ key);
                i++;
                slotCounter = (nextIndex + 41) % 128;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
