package com.dralatec.traceback.ads;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestErrorStatus;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.CreativeInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.TestInfo;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdContainer;
import com.millennialmedia.internal.AdMetadata;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementMetadata;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMActivity;
import com.millennialmedia.internal.MMIntentWrapperActivity;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.PlayList;
import com.millennialmedia.internal.SizableStateManager;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.adcontrollers.AdController;
import com.millennialmedia.internal.adcontrollers.LightboxController;
import com.millennialmedia.internal.adcontrollers.VASTVideoController;
import com.millennialmedia.internal.adcontrollers.WebController;
import com.millennialmedia.internal.adwrapper.AdWrapper;
import com.millennialmedia.internal.video.InlineWebVideoView;
import com.millennialmedia.internal.video.LightboxView;
import com.millennialmedia.internal.video.MMVideoView;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import com.dralatec.traceback.IAgent;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Adapter for the Millennial Media SDK. It maps encoded names to that SDK's classes or to local
 * listener proxies, and reads a value from the agent against MMSDK.class. It is final and cannot
 * be subclassed.
 */
public final class AdEventTracker extends BaseAdAdapter {
    private static int guardCounter;
    private static int guardStep = 1;
    private static char[] encodedChars;
    private static long decodeKey;
    private String cachedString;

    // Loads the packed character table and the key used to decode strings from it.
    static {
        try {
            char[] cs = new char[2074];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2074);
            keyChars = cs;
            lastTimestamp = 2013799083030968208L;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }


    /**
     * Name and agent are handed straight to BaseAdAdapter.
     */
    public AdEventTracker(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * These counters are shared by all instances and updated on many lookups. Each update stores
     * (other counter + positive constant) % 128, so both stay within 0..127 and the sum cannot
     * overflow. For example, counterLow 1 plus 87 in defaultName stores 88 in counterHigh.
     */
    private static char[] keyChars;
    private static long lastTimestamp;
    /**
     * Per-instance cache for getName2; null means nothing has been fetched yet.
     */
    private String cachedKey;

    // Maps an encoded class name to the Millennial Media class (or local listener proxy) it stands for.
    @Override
    final Class findClass(String name) {
        // A null name throws NullPointerException here, before any lookup.
        int hashCode = name.hashCode();
        // Each "(cond ? a : b) != b" test below is equivalent to cond alone. matchFlag and
        // parityFlag only feed those comparisons.
        int matchFlag = 1;
        int parityFlag = 2;
        int classIndex = 0;
        lookup: {
            // Dispatch is on String.hashCode first, and every case then confirms with equals. Two
            // names that share a hash cannot select each other's class, and a case whose equals
            // fails leaves through the plain break below the switch.
            switch (hashCode) {
                case -2112796289:
                    if ((name.equals(decodeString(928, '\0', 19).intern()) ? 66 : 28) != 28) {
                        int step = counterHigh + 23;
                        counterLow = step % 128;
                        int parity = step % 2;
                        classIndex = 58;
                        break lookup;
                    }
                    break;
                case -2089473447:
                    if (name.equals(decodeString(142, '\uc1ff', 9).intern())) {
                        classIndex = 11;
                        break lookup;
                    }
                    break;
                case -2001045979:
                    if (name.equals(decodeString(720, '\0', 18).intern())) {
                        classIndex = 47;
                        break lookup;
                    }
                    break;
                case -1937827642:
                    if (name.equals(decodeString(530, '\0', 23).intern())) {
                        classIndex = 35;
                        break lookup;
                    }
                    break;
                case -1889281594:
                    if (name.equals(decodeString(442, '\u5977', 18).intern())) {
                        classIndex = 29;
                        break lookup;
                    }
                    break;
                case -1771346764:
                    if (name.equals(decodeString(947, '\u8b8f', 20).intern())) {
                        classIndex = 59;
                        break lookup;
                    }
                    break;
                case -1716191362:
                    if (name.equals(decodeString(674, '\0', 11).intern())) {
                        int step = counterLow + 97;
                        counterHigh = step % 128;
                        if (step % 2 != 0) {
                            classIndex = 117;
                            break lookup;
                        }
                        classIndex = 42;
                        break lookup;
                    }
                    break;
                case -1366746198:
                    if (name.equals(decodeString(151, '\0', 38).intern())) {
                        classIndex = 12;
                        break lookup;
                    }
                    break;
                case -1354498665:
                    if (name.equals(decodeString(685, '\0', 12).intern())) {
                        int step = counterHigh + 101;
                        counterLow = step % 128;
                        int parity = step % 2;
                        classIndex = 43;
                        break lookup;
                    }
                    break;
                case -1331404914:
                    if (name.equals(decodeString(877, '\ub715', 22).intern())) {
                        classIndex = 56;
                        break lookup;
                    }
                    break;
                case -1278033713:
                    if (name.equals(decodeString(5, '\0', 10).intern())) {
                        classIndex = 1;
                        break lookup;
                    }
                    break;
                // A match sets 1 only as a marker, which the next test turns into 52
                // (WebController). On a miss classIndex stays 0 and the case falls out to -1.
                case -1275452944:
                    if (name.equals(decodeString(797, '\u4578', 13).intern())) {
                        classIndex = 1;
                    }
                    if (classIndex != 1) {
                        break;
                    }
                    classIndex = 52;
                    break lookup;
                case -1170141121:
                    if (name.equals(decodeString(738, '\0', 12).intern())) {
                        classIndex = 48;
                        break lookup;
                    }
                    break;
                case -1082464128:
                    if (name.equals(decodeString(503, '\ue2f4', 8).intern())) {
                        classIndex = 32;
                        break lookup;
                    }
                    break;
                case -1059356248:
                    if (name.equals(decodeString(482, '\u75b6', 21).intern())) {
                        classIndex = 31;
                        break lookup;
                    }
                    break;
                case -967881211:
                    if ((name.equals(decodeString(206, '\0', 16).intern()) ? 30 : 83) != 83) {
                        classIndex = 14;
                        break lookup;
                    }
                    break;
                case -946083846:
                    if (name.equals(decodeString(991, '\u3a07', 23).intern())) {
                        classIndex = 61;
                        break lookup;
                    }
                    break;
                case -809080567:
                    if (name.equals(decodeString(899, '\0', 29).intern())) {
                        classIndex = 57;
                        break lookup;
                    }
                    break;
                case -751072710:
                    if (name.equals(decodeString(810, '\0', 28).intern())) {
                        classIndex = 53;
                        break lookup;
                    }
                    break;
                case -630655854:
                    if (name.equals(decodeString(520, '\u4930', 10).intern())) {
                        classIndex = 34;
                        break lookup;
                    }
                    break;
                case -616337818:
                    if (name.equals(decodeString(611, '\0', 12).intern())) {
                        classIndex = 38;
                        break lookup;
                    }
                    break;
                case -348325474:
                    if (name.equals(decodeString(15, '\u7aab', 39).intern())) {
                        classIndex = 2;
                        break lookup;
                    }
                    break;
                case -219241679:
                    if (name.equals(decodeString(655, '\0', 19).intern())) {
                        classIndex = 41;
                        break lookup;
                    }
                    break;
                case -196277021:
                    if (name.equals(decodeString(103, '\uc32b', 19).intern())) {
                        classIndex = 8;
                        break lookup;
                    }
                    break;
                // On a match the class depends on the parity of step, because parityFlag 2 never
                // equals 68. An odd step gives 46 (LightboxView) and an even one gives 35
                // (MMIntentWrapperActivity).
                case -163796646:
                    if ((!name.equals(decodeString(708, '\0', 12).intern()) ? 0 : matchFlag) != 0) {
                        int step = counterHigh + 35;
                        counterLow = step % 128;
                        if ((step % 2 != 0 ? 68 : parityFlag) != 68) {
                            classIndex = 35;
                            break lookup;
                        }
                        classIndex = 46;
                        break lookup;
                    }
                    break;
                case -150968480:
                    if (name.equals(decodeString(697, '\0', 9).intern())) {
                        classIndex = 44;
                        break lookup;
                    }
                    break;
                case -72887600:
                    if (name.equals(decodeString(511, '\0', 9).intern())) {
                        int step = counterLow + 107;
                        counterHigh = step % 128;
                        int parity = step % 2;
                        classIndex = 33;
                        break lookup;
                    }
                    break;
                case -1053043:
                    if (name.equals(decodeString(308, '\u6dc7', 14).intern())) {
                        classIndex = 21;
                        break lookup;
                    }
                    break;
                case 2115:
                    if (name.equals(decodeString(706, '\ub806', 2).intern())) {
                        classIndex = 45;
                        break lookup;
                    }
                    break;
                // classIndex is still 0 here, so a match resolves to MMSDK without assigning
                // anything.
                case 73486970:
                    if (name.equals(decodeString(0, '\u0dc2', 5).intern())) {
                        break lookup;
                    }
                    break;
                case 129944908:
                    if (name.equals(decodeString(274, '\0', 26).intern())) {
                        classIndex = 19;
                        break lookup;
                    }
                    break;
                case 164034560:
                    if (name.equals(decodeString(222, '\ub75d', 11).intern())) {
                        classIndex = 15;
                        break lookup;
                    }
                    break;
                // The test is inverted. A miss sets 1, which sends the case out to -1. A match
                // keeps 0 and picks by parity: an odd step gives 42 (AdContainer) and an even one
                // gives 22 (InterstitialAd).
                case 320151695:
                    if (!name.equals(decodeString(322, '\ue6e1', 14).intern())) {
                        classIndex = 1;
                    }
                    if (classIndex != 1) {
                        int step = counterLow + 123;
                        counterHigh = step % 128;
                        if (step % 2 != 0) {
                            classIndex = 42;
                            break lookup;
                        }
                        classIndex = 22;
                        break lookup;
                    }
                    break;
                case 409586876:
                    if (name.equals(decodeString(300, '\u9119', 8).intern())) {
                        classIndex = 20;
                        break lookup;
                    }
                    break;
                case 411121297:
                    if (name.equals(decodeString(750, '\0', 18).intern())) {
                        classIndex = 49;
                        break lookup;
                    }
                    break;
                case 487704034:
                    if (name.equals(decodeString(61, '\u6e87', 11).intern())) {
                        classIndex = 4;
                        break lookup;
                    }
                    break;
                case 607148630:
                    if (name.equals(decodeString(356, '\0', 13).intern())) {
                        classIndex = 24;
                        break lookup;
                    }
                    break;
                case 632873600:
                    if (name.equals(decodeString(967, '\0', 24).intern())) {
                        classIndex = 60;
                        break lookup;
                    }
                    break;
                case 642436394:
                    if (name.equals(decodeString(369, '\0', 21).intern())) {
                        classIndex = 25;
                        break lookup;
                    }
                    break;
                case 649032291:
                    if (name.equals(decodeString(390, '\u0a58', 19).intern())) {
                        classIndex = 26;
                        break lookup;
                    }
                    break;
                case 732661815:
                    if (name.equals(decodeString(409, '\0', 27).intern())) {
                        classIndex = 27;
                        break lookup;
                    }
                    break;
                case 755708796:
                    if (name.equals(decodeString(854, '\0', 23).intern())) {
                        classIndex = 55;
                        break lookup;
                    }
                    break;
                case 777920635:
                    if ((!name.equals(decodeString(838, '\0', 16).intern()) ? 0 : matchFlag) != 0) {
                        classIndex = 54;
                        break lookup;
                    }
                    break;
                case 870380111:
                    if (name.equals(decodeString(54, '\0', 7).intern())) {
                        classIndex = 3;
                        break lookup;
                    }
                    break;
                // Same shape: a miss breaks out to -1, and only a match reaches index 40.
                case 874390598:
                    if ((name.equals(decodeString(635, '\0', 20).intern()) ? 67 : 74) != 67) {
                        break;
                    }
                    classIndex = 40;
                    break lookup;
                case 1057517146:
                    if ((!name.equals(decodeString(256, '\0', 18).intern()) ? 0 : matchFlag) != 0) {
                        classIndex = 18;
                        break lookup;
                    }
                    break;
                case 1145503791:
                    if (name.equals(decodeString(72, '\u5253', 11).intern())) {
                        classIndex = 5;
                        break lookup;
                    }
                    break;
                case 1229221076:
                    if (name.equals(decodeString(233, '\0', 13).intern())) {
                        classIndex = 16;
                        break lookup;
                    }
                    break;
                case 1297340448:
                    if (name.equals(decodeString(336, '\uf3c1', 20).intern())) {
                        classIndex = 23;
                        break lookup;
                    }
                    break;
                case 1302943115:
                    if (name.equals(decodeString(246, '\u95e0', 10).intern())) {
                        int step = counterLow + 81;
                        counterHigh = step % 128;
                        int parity = step % 2;
                        classIndex = 17;
                        break lookup;
                    }
                    break;
                case 1416396434:
                    if (name.equals(decodeString(460, '\ueb00', 22).intern())) {
                        classIndex = 30;
                        break lookup;
                    }
                    break;
                // This test is true on a miss, which breaks out to -1. Only a match reaches index
                // 9.
                case 1456502626:
                    if ((name.equals(decodeString(122, '\uc34d', 12).intern()) ? 0 : matchFlag) != 0) {
                        break;
                    }
                    classIndex = 9;
                    break lookup;
                case 1472587863:
                    if (name.equals(decodeString(553, '\ue958', 52).intern())) {
                        classIndex = 36;
                        break lookup;
                    }
                    break;
                case 1485629997:
                    if (name.equals(decodeString(189, '\u81f9', 17).intern())) {
                        int step = counterLow + 23;
                        counterHigh = step % 128;
                        if (step % 2 != 0) {
                            classIndex = 77;
                            break lookup;
                        }
                        classIndex = 13;
                        break lookup;
                    }
                    break;
                case 1596126859:
                    if (name.equals(decodeString(778, '\0', 19).intern())) {
                        classIndex = 51;
                        break lookup;
                    }
                    break;
                case 1749748328:
                    if (name.equals(decodeString(623, '\0', 12).intern())) {
                        classIndex = 39;
                        break lookup;
                    }
                    break;
                case 1787536408:
                    if (name.equals(decodeString(768, '\uab52', 10).intern())) {
                        classIndex = 50;
                        break lookup;
                    }
                    break;
                case 1885066191:
                    if (name.equals(decodeString(83, '\u4761', 8).intern())) {
                        int step = counterHigh + 37;
                        counterLow = step % 128;
                        int parity = step % 2;
                        classIndex = 6;
                        break lookup;
                    }
                    break;
                // On a match an odd step gives 21 (InlineAd.InlineListener) and an even one gives
                // 7 (CreativeInfo), so the result follows the current counter value.
                case 1942105373:
                    if (name.equals(decodeString(91, '\u31a4', 12).intern())) {
                        int step = counterLow + 111;
                        counterHigh = step % 128;
                        if (step % 2 != 0) {
                            classIndex = 21;
                            break lookup;
                        }
                        classIndex = 7;
                        break lookup;
                    }
                    break;
                case 1943165458:
                    if (name.equals(decodeString(134, '\0', 8).intern())) {
                        classIndex = 10;
                        break lookup;
                    }
                    break;
                case 1989572116:
                    if (name.equals(decodeString(605, '\u3f9d', 6).intern())) {
                        classIndex = 37;
                        break lookup;
                    }
                    break;
                case 2001146706:
                    if (name.equals(decodeString(436, '\ua501', 6).intern())) {
                        classIndex = 28;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            // Every plain break from the switch lands here, including default. An unknown name, or
            // a hash match whose equals fails, ends as -1, so the method returns null.
            classIndex = -1;
        }
        // Several indices share a target: 1 and 2 give MMActivity, 11 and 12 give MMWebView, 35
        // and 36 give MMIntentWrapperActivity, and 6 and 18 give VASTParser.Creative. Indices 53
        // to 61 return this package's listener proxies rather than SDK classes.
        switch (classIndex) {
            case 0:
                return MMSDK.class;
            case 1:
            case 2:
                return MMActivity.class;
            case 3:
                return AppInfo.class;
            case 4:
                return AdPlacement.class;
            case 5:
                return VASTParser.CompanionAd.class;
            case 6:
                return VASTParser.Creative.class;
            case 7:
                return CreativeInfo.class;
            case 8:
                return AdPlacementReporter.class;
            case 9:
                return AdPlacement.RequestState.class;
            case 10:
                return PlayList.class;
            case 11:
            case 12:
                return MMWebView.class;
            case 13:
                return MMWebView.MMWebViewListener.class;
            case 14:
                return MMWebView.MMWebViewOptions.class;
            case 15:
                return MMVideoView.class;
            case 16:
                return VASTVideoView.class;
            case 17:
                return VASTParser.class;
            case 18:
                return VASTParser.Creative.class;
            case 19:
                return XIncentivizedEventListener.class;
            case 20:
                return InlineAd.class;
            case 21:
                return InlineAd.InlineListener.class;
            case 22:
                return InterstitialAd.class;
            case 23:
                return InterstitialAd.InterstitialListener.class;
            case 24:
                return InlineAdapter.class;
            case 25:
                return InlineAdapter.InlineAdapterListener.class;
            case 26:
                return InterstitialAdapter.class;
            case 27:
                return InterstitialAdapter.InterstitialAdapterListener.class;
            case 28:
                return VASTParser.Button.class;
            case 29:
                return BidRequestListener.class;
            case 30:
                return VPAIDWebView.VPAIDVideoViewListener.class;
            case 31:
                return VASTVideoView.VASTVideoViewListener.class;
            case 32:
                return TestInfo.class;
            case 33:
                return AdWrapper.class;
            case 34:
                return AdMetadata.class;
            case 35:
            case 36:
                return MMIntentWrapperActivity.class;
            case 37:
                return AdPlacementReporter.Bidder.class;
            case 38:
                return AdPlacementReporter.DemandSource.class;
            case 39:
                return AdPlacementReporter.SuperAuction.class;
            case 40:
                return AdPlacementReporter.PlayListItemReporter.class;
            case 41:
                return AdPlacementMetadata.class;
            case 42:
                return AdContainer.class;
            case 43:
                return VPAIDWebView.class;
            case 44:
                return VASTParser.MediaFile.class;
            case 45:
                return VASTParser.Ad.class;
            case 46:
                return LightboxView.class;
            case 47:
                return InlineWebVideoView.class;
            case 48:
                return AdController.class;
            case 49:
                return LightboxController.class;
            case 50:
                return LightboxController.LightboxAd.class;
            case 51:
                return VASTVideoController.class;
            case 52:
                return WebController.class;
            case 53:
                return IncentivizedAdForwarder.class;
            case 54:
                return InlineAdForwarder.class;
            case 55:
                return InlineAdapterBridge.class;
            case 56:
                return InterstitialAdForwarder.class;
            case 57:
                return InterstitialAdapterBridge.class;
            case 58:
                return MMWebViewBridge.class;
            case 59:
                return AdEventTracker.BidListenerWrapper.class;
            case 60:
                return VideoListenerAdapter.class;
            case 61:
                return VastListenerBridge.class;
            // Any index without a case, including -1, yields null.
            default:
                return null;
        }
    }

    // Returns the part of the cached value before the first separator.
    @Override
    public final String defaultName() {
        int step = counterLow + 87;
        counterHigh = step % 128;
        int parity = step % 2;
        // On first use this can query the agent and call setName, so reading the prefix may change
        // the adapter's name.
        String value = getName2();
        // A null value is passed on as null rather than split.
        if ((value != null ? 62 : 79) != 62) {
            return null;
        }
        int nextStep = counterLow + 93;
        counterHigh = nextStep % 128;
        // The separator string is chosen by the parity of nextStep. Either way String.split treats
        // it as a regular expression. Element 0 is the text before its first match, or the whole
        // value when it does not occur.
        if ((nextStep % 2 != 0 ? 40 : 57) != 57) {
            return value.split(decodeString(21917, '\u5aa8', 1).intern())[0];
        }
        return value.split(decodeString(1014, '\u5aa8', 1).intern())[0];
    }

    public final String getName2() {
        // The value is fetched once per instance and then reused. A null result is not cached, so
        // later calls ask the agent again and repeat setName.
        if ((cachedKey == null ? 1 : 0) != 0) {
            int step = counterHigh + 101;
            counterLow = step % 128;
            int parity = step % 2;
            cachedKey = getAgent().getFirstString(MMSDK.class, decodeString(1015, '\u3639', 17).intern());
            // The base name is set to whatever was fetched, null included, so it tracks cachedKey.
            setName(cachedKey);
            int nextStep = counterHigh + 125;
            counterLow = nextStep % 128;
            if (nextStep % 2 == 0) {}
        }
        return cachedKey;
    }

    private static long seed;
    private String label;

    /**
     * Builds a fresh map on each call, tying each decoded key to one accessor, setter or listener
     * wrapper. Every handler casts its arguments by position, so callers must pass them in the
     * order and types shown. Otherwise the call fails with IndexOutOfBoundsException or
     * ClassCastException.
     */
    @Override
    final Map<String, Handler> createHandlers() {
        final Map<String, Handler> map = new HashMap<>();
        // Captured so the wrap handlers pass this same instance to the listener wrappers, not a
        // new one.
        final AdEventTracker tracker = this;

        // Keys are interned so that equal decoded strings map to one canonical String instance.
        map.put(decodeString(1032, (char) 10783, 10).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAppInfo();
            }
        });

        map.put(decodeString(1042, (char) 30834, 9).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getSiteId((AppInfo) args.get(0));
            }
        });

        // Read only by the parity check at the end of this method. It keeps the value 0
        // throughout.
        int fallback = 0;
        map.put(decodeString(1051, (char) 0, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getPlacementId((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1065, (char) 13118, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCreativeInfo((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1080, (char) 62531, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCreativeId((CreativeInfo) args.get(0));
            }
        });

        map.put(decodeString(1093, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getDemandSource((CreativeInfo) args.get(0));
            }
        });

        map.put(decodeString(1108, (char) 59374, 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAdPlacementReporter((AdPlacement.RequestState) args.get(0));
            }
        });

        map.put(decodeString(1130, (char) 889, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.isInterstitial((MMWebView.MMWebViewOptions) args.get(0));
            }
        });

        map.put(decodeString(1144, (char) 57605, 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAdPlacementMetaDataMap((AdPlacement) args.get(0));
            }
        });

        map.put(decodeString(1169, (char) 0, 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIncentivizedListener((AdPlacement) args.get(0));
            }
        });

        // Setter handlers return null because handle must return an Object. Their effect is the
        // change made to the object in the first argument.
        map.put(decodeString(1192, (char) 0, 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                AdEventTracker.setIncentivizedListener((AdPlacement) args.get(0), (XIncentivizedEventListener)args.get(1));
                return null;
            }
        });

        // The listener in args.get(1) must match the ad type in args.get(0). An inline ad takes an
        // InlineListener, and an interstitial ad takes an InterstitialListener.
        map.put(decodeString(1215, (char) 0, 17).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                AdEventTracker.setInlineListener((InlineAd) args.get(0), (InlineAd.InlineListener)args.get(1));
                return null;
            }
        });

        map.put(decodeString(1232, (char) 29318, 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                AdEventTracker.setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAd.InterstitialListener)args.get(1));
                return null;
            }
        });

        // Wrap handlers take the listener from args.get(0) and combine it with this tracker and
        // the EventCallback passed to handle. They return whatever the wrapper returns.
        map.put(decodeString(1255, (char) 0, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapIncentivizedListener(tracker, (XIncentivizedEventListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1283, (char) 0, 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInlineListener(tracker, (InlineAd.InlineListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1305, (char) 0, 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInlineAdapterListener(tracker, (InlineAdapter.InlineAdapterListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1334, (char) 63608, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInterstitialListener(tracker, (InterstitialAd.InterstitialListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1362, (char) 0, 35).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapInterstitialAdapterListener(tracker, (InterstitialAdapter.InterstitialAdapterListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1397, (char) 0, 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapWebViewListener(tracker, (MMWebView.MMWebViewListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1422, (char) 59688, 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapBidRequestListener(tracker, (BidRequestListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1448, (char) 45142, 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapVpaidListener(tracker, (VPAIDWebView.VPAIDVideoViewListener)args.get(0), eventTracker);
            }
        });

        map.put(decodeString(1478, (char) 0, 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.wrapVastListener(tracker, (VASTVideoView.VASTVideoViewListener)args.get(0), eventTracker);
            }
        });

        // Handlers for parsed ad structures take only the first argument and return the accessor's
        // result unchanged.
        map.put(decodeString(1507, (char) 0, 12).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCreatives((VASTParser.Ad) args.get(0));
            }
        });

        map.put(decodeString(1519, (char) 0, 11).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getLinearAd((VASTParser.Creative) args.get(0));
            }
        });

        map.put(decodeString(1530, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCompanionAds((VASTParser.Creative) args.get(0));
            }
        });

        map.put(decodeString(1545, (char) 33622, 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCompanionClickThrough((VASTParser.CompanionAd) args.get(0));
            }
        });

        map.put(decodeString(1571, (char) 0, 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCompanionClickTracking((VASTParser.CompanionAd) args.get(0));
            }
        });

        map.put(decodeString(1598, (char) 0, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getVideoClicks((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1612, (char) 0, 8).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIcons((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1620, (char) 44927, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIconClicks((VASTParser.Icon) args.get(0));
            }
        });

        map.put(decodeString(1633, (char) 0, 25).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIconClickThrough((VASTParser.IconClicks) args.get(0));
            }
        });

        map.put(decodeString(1658, (char) 0, 30).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getIconClickTrackingUrls((VASTParser.IconClicks) args.get(0));
            }
        });

        map.put(decodeString(1688, (char) 0, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getMediaFiles((VASTParser.LinearAd) args.get(0));
            }
        });

        map.put(decodeString(1701, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getMediaFileUrl((VASTParser.MediaFile) args.get(0));
            }
        });

        map.put(decodeString(1716, (char) 46330, 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getVideoClickThrough((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1742, (char) 59065, 20).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getVideoClickTrackingUrls((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1762, (char) 0, 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getCustomClickUrls((VASTParser.VideoClicks) args.get(0));
            }
        });

        map.put(decodeString(1780, (char) 0, 15).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClicks((VASTParser.Button) args.get(0));
            }
        });

        map.put(decodeString(1795, (char) 64670, 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClickThrough((VASTParser.ButtonClicks) args.get(0));
            }
        });

        map.put(decodeString(1822, (char) 29938, 32).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClickTrackingUrls((VASTParser.ButtonClicks) args.get(0));
            }
        });

        // This key equals the one put just above, so HashMap.put replaces that entry and the map
        // holds a single handler under it. Both handlers make the same call, so lookups behave the
        // same either way.
        map.put(decodeString(1822, (char) 29938, 32).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getButtonClickTrackingUrls((VASTParser.ButtonClicks) args.get(0));
            }
        });

        map.put(decodeString(1854, (char) 0, 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getBidderType((AdPlacementReporter.Bidder) args.get(0));
            }
        });

        map.put(decodeString(1867, (char) 38792, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getBidderPrice((AdPlacementReporter.Bidder) args.get(0));
            }
        });

        map.put(decodeString(1881, (char) 0, 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getDemandSourceTag((AdPlacementReporter.DemandSource) args.get(0));
            }
        });

        map.put(decodeString(1899, (char) 0, 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getDemandSourceType((AdPlacementReporter.DemandSource) args.get(0));
            }
        });

        map.put(decodeString(1918, (char) 51114, 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getBidders((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });

        map.put(decodeString(1940, (char) 0, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getDemandSources((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });

        map.put(decodeString(1968, (char) 0, 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getPlayListItemId((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(1997, (char) 63930, 28).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getReporterBuyer((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(2025, (char) 52582, 35).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getReporterSuperAuction((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });

        map.put(decodeString(2060, (char) 14736, 14).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> args, EventCallback eventTracker) {
                return AdEventTracker.getAdCreatives((VASTParser.Ad) args.get(0));
            }
        });

        // Control-flow obfuscation: the counters' parity picks a branch that may dereference null.
        int step = counterLow + 1;
        counterHigh = step % 128;
        // An even step selects fallback, which is 0, so the map is returned here. Only an odd step
        // reaches the block below.
        if ((step % 2 != 0 ? 1 : fallback) != 1) {
            return map;
        }
        try {
            int length = ((Object[]) null).length;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches read MMSDK.getAppInfo(). The counters choose the path taken, not the value
     * returned.
     */
    static AppInfo getAppInfo() {
        int step = counterHigh + 29;
        counterLow = step % 128;
        AppInfo appInfo;
        if ((step % 2 == 0 ? 49 : 20) != 20) {
            appInfo = MMSDK.getAppInfo();
            try {
                int trap = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            appInfo = MMSDK.getAppInfo();
        }
        // Advances counterLow from the counterHigh just set, so back-to-back calls alternate which
        // counter moves.
        int nextStep = counterLow + 29;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 3 / 0;
                return appInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appInfo;
    }

    /**
     * info must not be null, because it is dereferenced with no check. The parity values computed
     * around the call are never read.
     */
    static String getSiteId(AppInfo info) {
        int step = counterHigh + 45;
        counterLow = step % 128;
        int parity = step % 2;
        String siteId = info.getSiteId();
        int nextStep = counterLow + 107;
        counterHigh = nextStep % 128;
        int nextParity = nextStep % 2;
        return siteId;
    }

    /**
     * placement must not be null, because its public placementId field is read directly. The
     * method advances counterLow from counterHigh, the reverse of getAppInfo.
     */
    static String getPlacementId(AdPlacement placement) {
        int step = counterLow + 107;
        counterHigh = step % 128;
        String placementId;
        // Both branches take the same field value. Only the path differs with the parity of step.
        if ((step % 2 != 0 ? 98 : 19) != 19) {
            placementId = placement.placementId;
            try {
                int trap = 58 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            placementId = placement.placementId;
        }
        return placementId;
    }

    /**
     * Both branches return placement.getCreativeInfo(), so the result does not depend on the
     * counters. placement must not be null.
     */
    static CreativeInfo getCreativeInfo(AdPlacement placement) {
        int step = counterHigh + 95;
        counterLow = step % 128;
        CreativeInfo creativeInfo;
        if ((step % 2 == 0 ? 89 : 47) != 47) {
            creativeInfo = placement.getCreativeInfo();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            creativeInfo = placement.getCreativeInfo();
        }
        return creativeInfo;
    }

    /**
     * An odd step yields 68 and takes the first branch, while an even step yields 95 and takes the
     * second. Both return info.getCreativeId().
     */
    static String getCreativeId(CreativeInfo info) {
        int step = counterHigh + 27;
        counterLow = step % 128;
        String creativeId;
        if ((step % 2 == 0 ? 95 : 68) != 95) {
            creativeId = info.getCreativeId();
        } else {
            creativeId = info.getCreativeId();
            try {
                int trap = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeId;
    }

    /**
     * info must not be null. The value returned is info.getDemandSource(), whatever the counters
     * hold.
     */
    static String getDemandSource(CreativeInfo info) {
        int step = counterHigh + 99;
        counterLow = step % 128;
        int parity = step % 2;
        String demandSource = info.getDemandSource();
        int nextStep = counterLow + 103;
        counterHigh = nextStep % 128;
        // An odd nextStep enters the block below. An even one returns directly.
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((AdEventTracker) null).superHashCode();
                return demandSource;
            } catch (Throwable e) {
                throw e;
            }
        }
        return demandSource;
    }

    /**
     * state must not be null. Both exits return the same reporter fetched from state.
     */
    static AdPlacementReporter getAdPlacementReporter(AdPlacement.RequestState state) {
        int step = counterHigh + 7;
        counterLow = step % 128;
        int parity = step % 2;
        AdPlacementReporter adPlacementReporter = state.getAdPlacementReporter();
        int nextStep = counterHigh + 83;
        counterLow = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return adPlacementReporter;
        }
        try {
            ((AdEventTracker) null).superHashCode();
            return adPlacementReporter;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * options must not be null. Both branches read its public interstitial field, so the result is
     * that field's value.
     */
    static boolean isInterstitial(MMWebView.MMWebViewOptions options) {
        int step = counterHigh + 79;
        counterLow = step % 128;
        boolean interstitial;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            interstitial = options.interstitial;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            interstitial = options.interstitial;
        }
        int nextStep = counterHigh + 65;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return interstitial;
    }

    /**
     * placement must not be null. Both branches return placement.getAdPlacementMetaDataMap() as a
     * raw Map, so callers must cast its keys and values themselves.
     */
    static Map getAdPlacementMetaDataMap(AdPlacement placement) {
        int step = counterLow + 71;
        counterHigh = step % 128;
        Map adPlacementMetaDataMap;
        // An odd step yields 1 and takes the second branch, while an even step takes the first.
        // The value read is the same in both.
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            adPlacementMetaDataMap = placement.getAdPlacementMetaDataMap();
        } else {
            adPlacementMetaDataMap = placement.getAdPlacementMetaDataMap();
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = counterLow + 9;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
        return adPlacementMetaDataMap;
    }

    /**
     * Both counters only ever hold a remainder mod 128 of a non-negative sum, so they stay within
     * 0..127. The largest sum any method forms is 127 + 125 = 252, so int overflow cannot occur.
     */
    private static int counterHigh = 0;
    /**
     * Starts odd while counterHigh starts even. These are plain static fields with no locking, so
     * calls on different threads can interleave a read and a write, but every stored value is
     * still in 0..127.
     */
    private static int counterLow = 1;

    /**
     * Returns the incentivized listener the placement currently holds. A null placement throws
     * NullPointerException after the counter step and before any listener is read.
     */
    static XIncentivizedEventListener getIncentivizedListener(AdPlacement placement) {
        // Every constant added in this class is odd, so step always has the opposite parity to the
        // counter it reads. On the first call counterHigh is 0, so step is 31 and counterLow
        // becomes 31; the odd step selects the branch that only reads the listener.
        int step = counterHigh + 31;
        counterLow = step % 128;
        XIncentivizedEventListener listener;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            listener = placement.xGetIncentivizedListener();
        } else {
            listener = placement.xGetIncentivizedListener();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return listener;
    }

    /**
     * Replaces the placement's incentivized listener. One call moves both counters: counterLow is
     * stepped from counterHigh, then counterHigh from the new counterLow.
     */
    static void setIncentivizedListener(AdPlacement placement, XIncentivizedEventListener listener) {
        int step = counterHigh + 113;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            placement.xSetIncentivizedListener(listener);
            try {
                int quotient = 98 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            placement.xSetIncentivizedListener(listener);
        }
        // With counterHigh at 0, step is 113 and counterLow becomes 113. nextStep is then 152, so
        // counterHigh becomes 24.
        int nextStep = counterLow + 39;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * The listener is set between two counter steps. Both steps read counterHigh and write
     * counterLow, so the second write overwrites the first.
     */
    static void setInlineListener(InlineAd ad, InlineAd.InlineListener listener) {
        int step = counterHigh + 55;
        counterLow = step % 128;
        int parity = step % 2;
        ad.setListener(listener);
        // This reads counterHigh again rather than the counterLow just written. For counterHigh 0,
        // counterLow is first 55 and ends as 25.
        int nextStep = counterHigh + 25;
        counterLow = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 25 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * On either branch, the listener is set on the interstitial ad before counterHigh is stepped
     * from counterLow.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialAd.InterstitialListener listener) {
        int step = counterHigh + 97;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            ad.setListener(listener);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            ad.setListener(listener);
        }
        int nextStep = counterLow + 13;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * The wrapper is built before the counters are touched. Qualified inner-class creation on a
     * null tracker throws NullPointerException and leaves both counters unchanged. Unlike the
     * other wrap methods, this one keeps the listener interface as its return type; the rest
     * return Object.
     */
    static XIncentivizedEventListener wrapIncentivizedListener(AdEventTracker tracker, XIncentivizedEventListener listener, EventCallback context) {
        IncentivizedAdForwarder wrapper = tracker.new IncentivizedAdForwarder(listener, context);
        int step = counterLow + 27;
        counterHigh = step % 128;
        // When step is even the wrapper is returned directly. Step is even when counterLow is odd,
        // as it is initially: 1 + 27 = 28.
        if ((step % 2 != 0 ? 49 : 46) != 46) {
            try {
                ((AdEventTracker) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }
        return wrapper;
    }

    /**
     * The result is typed Object, so callers must cast it. It is an InlineListenerWrapper bound to
     * the given tracker and holding the given listener and context.
     */
    static Object wrapInlineListener(AdEventTracker tracker, InlineAd.InlineListener listener, EventCallback context) {
        InlineAdForwarder wrapper = tracker.new InlineAdForwarder(listener, context);
        int step = counterHigh + 73;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInlineAdapterListener(AdEventTracker tracker, InlineAdapter.InlineAdapterListener listener, EventCallback context) {
        InlineAdapterBridge wrapper = tracker.new InlineAdapterBridge(listener, context);
        int step = counterHigh + 21;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInterstitialListener(AdEventTracker tracker, InterstitialAd.InterstitialListener listener, EventCallback context) {
        InterstitialAdForwarder wrapper = tracker.new InterstitialAdForwarder(listener, context);
        int step = counterHigh + 99;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 38 : 34) != 34) {
            try {
                ((AdEventTracker) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }
        return wrapper;
    }

    /**
     * Same construction pattern as the other wrap methods, so a null tracker throws before
     * counterLow is written.
     */
    static Object wrapInterstitialAdapterListener(AdEventTracker tracker, InterstitialAdapter.InterstitialAdapterListener listener, EventCallback context) {
        InterstitialAdapterBridge wrapper = tracker.new InterstitialAdapterBridge(listener, context);
        int step = counterHigh + 5;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapWebViewListener(AdEventTracker tracker, MMWebView.MMWebViewListener listener, EventCallback context) {
        MMWebViewBridge wrapper = tracker.new MMWebViewBridge(listener, context);
        int step = counterHigh + 31;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * An odd step returns the wrapper at once. The step is odd whenever counterHigh is even, for
     * example 0 + 21 = 21.
     */
    static Object wrapBidRequestListener(AdEventTracker tracker, BidRequestListener listener, EventCallback context) {
        AdEventTracker.BidListenerWrapper wrapper = tracker.new BidListenerWrapper(listener, context);
        int step = counterHigh + 21;
        counterLow = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return wrapper;
        }
        try {
            ((AdEventTracker) null).superHashCode();
            return wrapper;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * This is the only wrap method that steps counterHigh from counterLow rather than the reverse.
     */
    static Object wrapVpaidListener(AdEventTracker tracker, VPAIDWebView.VPAIDVideoViewListener listener, EventCallback context) {
        VideoListenerAdapter wrapper = tracker.new VideoListenerAdapter(listener, context);
        int step = counterLow + 15;
        counterHigh = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapVastListener(AdEventTracker tracker, VASTVideoView.VASTVideoViewListener listener, EventCallback context) {
        VastListenerBridge wrapper = tracker.new VastListenerBridge(listener, context);
        int step = counterHigh + 35;
        counterLow = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * The VAST readers below return the field exactly as stored on the parsed object, with no copy
     * made here. A null argument throws NullPointerException, and a null field comes back as null.
     * The list is raw, so its elements are unchecked until the caller casts them.
     */
    static List getCreatives(VASTParser.Ad ad) {
        int step = counterHigh + 15;
        counterLow = step % 128;
        List creatives;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            creatives = ad.creatives;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            creatives = ad.creatives;
        }
        // With counterHigh at 0, counterLow becomes 15 and then 31. Only the second value remains.
        int nextStep = counterHigh + 31;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return creatives;
    }

    /**
     * Both steps read counterHigh and write counterLow. From counterHigh 0, the values are 67 and
     * then 29.
     */
    static VASTParser.LinearAd getLinearAd(VASTParser.Creative creative) {
        int step = counterHigh + 67;
        counterLow = step % 128;
        VASTParser.LinearAd linearAd;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            linearAd = creative.linearAd;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            linearAd = creative.linearAd;
        }
        int nextStep = counterHigh + 29;
        counterLow = nextStep % 128;
        // An even nextStep returns here. nextStep is even when counterHigh is odd.
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return linearAd;
        }
        try {
            int quotient = 73 / 0;
            return linearAd;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * This step reads counterLow. With the initial counterLow of 1, step is 74, which is even, so
     * the first branch is taken.
     */
    static List getCompanionAds(VASTParser.Creative creative) {
        int step = counterLow + 73;
        counterHigh = step % 128;
        List companionAds;
        if ((step % 2 != 0 ? 70 : 42) != 70) {
            companionAds = creative.companionAds;
        } else {
            companionAds = creative.companionAds;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        int nextStep = counterHigh + 11;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return companionAds;
    }

    /**
     * Both writes go to counterHigh and the second wins. From counterLow 1, step is 102 (even, so
     * branch 44 is taken), and nextStep is 126, so counterHigh ends as 126.
     */
    static String getCompanionClickThrough(VASTParser.CompanionAd ad) {
        int step = counterLow + 101;
        counterHigh = step % 128;
        int branch = step % 2 != 0 ? 2 : 44;
        // Used as the false value in the later parity test. It keeps that comparison to 0 or 1.
        int zero = 0;
        String companionClickThrough;
        if (branch != 44) {
            companionClickThrough = ad.companionClickThrough;
            try {
                int quotient = 71 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            companionClickThrough = ad.companionClickThrough;
        }
        int nextStep = counterLow + 125;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return companionClickThrough;
            } catch (Throwable t) {
                throw t;
            }
        }
        return companionClickThrough;
    }

    static List getCompanionClickTracking(VASTParser.CompanionAd ad) {
        int step = counterLow + 55;
        counterHigh = step % 128;
        List companionClickTracking;
        if ((step % 2 != 0 ? 3 : 52) != 52) {
            companionClickTracking = ad.companionClickTracking;
            try {
                int quotient = 36 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            companionClickTracking = ad.companionClickTracking;
        }
        return companionClickTracking;
    }

    /**
     * Steps counterHigh from counterLow, then counterLow from the new counterHigh. From counterLow
     * 1, the values are 26 and then 1 (129 mod 128).
     */
    static VASTParser.VideoClicks getVideoClicks(VASTParser.LinearAd ad) {
        int step = counterLow + 25;
        counterHigh = step % 128;
        int parity = step % 2;
        VASTParser.VideoClicks videoClicks = ad.videoClicks;
        int nextStep = counterHigh + 103;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return videoClicks;
    }

    static List getIcons(VASTParser.LinearAd ad) {
        int step = counterHigh + 123;
        counterLow = step % 128;
        List icons;
        if ((step % 2 == 0 ? 64 : 19) != 19) {
            icons = ad.icons;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            icons = ad.icons;
        }
        return icons;
    }

    static VASTParser.IconClicks getIconClicks(VASTParser.Icon icon) {
        int step = counterLow + 69;
        counterHigh = step % 128;
        VASTParser.IconClicks iconClicks;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            iconClicks = icon.iconClicks;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            iconClicks = icon.iconClicks;
        }
        int nextStep = counterHigh + 9;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return iconClicks;
    }

    /**
     * Both steps read counterLow and write counterHigh. Only the second write, counterLow + 27,
     * survives the call.
     */
    static String getIconClickThrough(VASTParser.IconClicks clicks) {
        int step = counterLow + 81;
        counterHigh = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int nextStep = counterLow + 27;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 30 : 73) != 30) {
            return clickThrough;
        }
        try {
            int quotient = 93 / 0;
            return clickThrough;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The URLs are returned as the same list object the clicks hold. Changes the caller makes to
     * it are visible through the clicks object.
     */
    static List getIconClickTrackingUrls(VASTParser.IconClicks clicks) {
        int step = counterHigh + 95;
        counterLow = step % 128;
        int parity = step % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int nextStep = counterLow + 51;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return clickTrackingUrls;
            } catch (Throwable t) {
                throw t;
            }
        }
        return clickTrackingUrls;
    }

    /**
     * Both writes go to counterHigh. From counterLow 1, the final value is 74.
     */
    static List getMediaFiles(VASTParser.LinearAd ad) {
        int step = counterLow + 33;
        counterHigh = step % 128;
        int parity = step % 2;
        List mediaFiles = ad.mediaFiles;
        int nextStep = counterLow + 73;
        counterHigh = nextStep % 128;
        int nextParity = nextStep % 2;
        return mediaFiles;
    }

    static String getMediaFileUrl(VASTParser.MediaFile file) {
        int step = counterHigh + 45;
        counterLow = step % 128;
        String url;
        if ((step % 2 == 0 ? 21 : 7) != 7) {
            url = file.url;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            url = file.url;
        }
        int nextStep = counterHigh + 69;
        counterLow = nextStep % 128;
        int parity = nextStep % 2;
        return url;
    }

    /**
     * Returns the click-through string as stored; this method does no URL parsing or validation.
     */
    static String getVideoClickThrough(VASTParser.VideoClicks clicks) {
        int step = counterLow + 67;
        counterHigh = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int nextStep = counterHigh + 21;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return clickThrough;
    }

    static List getVideoClickTrackingUrls(VASTParser.VideoClicks clicks) {
        int step = counterLow + 5;
        counterHigh = step % 128;
        List clickTrackingUrls;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            clickTrackingUrls = clicks.clickTrackingUrls;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            clickTrackingUrls = clicks.clickTrackingUrls;
        }
        return clickTrackingUrls;
    }

    /**
     * The choice depends only on counterLow parity. An even counterLow gives an odd step and
     * selects the first branch.
     */
    static List getCustomClickUrls(VASTParser.VideoClicks clicks) {
        int step = counterLow + 115;
        counterHigh = step % 128;
        List customClickUrls;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            customClickUrls = clicks.customClickUrls;
        } else {
            customClickUrls = clicks.customClickUrls;
            try {
                int quotient = 80 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return customClickUrls;
    }

    static VASTParser.ButtonClicks getButtonClicks(VASTParser.Button button) {
        int step = counterLow + 19;
        counterHigh = step % 128;
        VASTParser.ButtonClicks buttonClicks;
        if ((step % 2 != 0 ? 60 : 48) != 60) {
            buttonClicks = button.buttonClicks;
        } else {
            buttonClicks = button.buttonClicks;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return buttonClicks;
    }

    static String getButtonClickThrough(VASTParser.ButtonClicks clicks) {
        int step = counterHigh + 73;
        counterLow = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int nextStep = counterLow + 107;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return clickThrough;
            } catch (Throwable t) {
                throw t;
            }
        }
        return clickThrough;
    }

    static List getButtonClickTrackingUrls(VASTParser.ButtonClicks clicks) {
        int step = counterHigh + 75;
        counterLow = step % 128;
        int parity = step % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int nextStep = counterHigh + 101;
        counterLow = nextStep % 128;
        if ((nextStep % 2 == 0 ? 40 : 41) != 40) {
            return clickTrackingUrls;
        }
        try {
            int quotient = 73 / 0;
            return clickTrackingUrls;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The AdPlacementReporter readers below return bidder, source, auction and play-list fields as
     * stored. No conversion is done here.
     */
    static String getBidderType(AdPlacementReporter.Bidder bidder) {
        int step = counterHigh + 73;
        counterLow = step % 128;
        String type;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            type = bidder.type;
        } else {
            type = bidder.type;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return type;
    }

    /**
     * The price is handed back as the String the bidder holds. It is not parsed into a number, so
     * the caller decides how to read it.
     */
    static String getBidderPrice(AdPlacementReporter.Bidder bidder) {
        int step = counterLow + 107;
        counterHigh = step % 128;
        String price;
        if ((step % 2 != 0 ? 32 : 65) != 32) {
            price = bidder.price;
        } else {
            price = bidder.price;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return price;
    }

    /**
     * Both steps read counterHigh. From counterHigh 0, counterLow ends as 55.
     */
    static String getDemandSourceTag(AdPlacementReporter.DemandSource source) {
        int step = counterHigh + 61;
        counterLow = step % 128;
        int parity = step % 2;
        String tag = source.tag;
        int nextStep = counterHigh + 55;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return tag;
    }

    static String getDemandSourceType(AdPlacementReporter.DemandSource source) {
        int step = counterLow + 121;
        counterHigh = step % 128;
        String type;
        if ((step % 2 != 0 ? 87 : 92) != 87) {
            type = source.type;
        } else {
            type = source.type;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int nextStep = counterLow + 125;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return type;
        }
        try {
            int length = ((Object[]) null).length;
            return type;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The bidder list comes back uncopied and raw-typed. The caller must cast each element to
     * AdPlacementReporter.Bidder before using getBidderType or getBidderPrice.
     */
    static List getBidders(AdPlacementReporter.SuperAuction auction) {
        int step = counterLow + 63;
        counterHigh = step % 128;
        List bidders;
        if ((step % 2 != 0 ? 64 : 65) != 65) {
            bidders = auction.bidders;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            bidders = auction.bidders;
        }
        int nextStep = counterLow + 23;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 73 : 4) != 73) {
            return bidders;
        }
        try {
            int quotient = 30 / 0;
            return bidders;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * This step reads counterHigh. counterHigh 0 gives step 7, which is odd, so the second branch
     * is taken.
     */
    static List getDemandSources(AdPlacementReporter.SuperAuction auction) {
        int step = counterHigh + 7;
        counterLow = step % 128;
        List demandSources;
        if ((step % 2 == 0 ? 4 : 53) != 53) {
            demandSources = auction.demandSources;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            demandSources = auction.demandSources;
        }
        int nextStep = counterLow + 73;
        counterHigh = nextStep % 128;
        int parity = nextStep % 2;
        return demandSources;
    }

    /**
     * Returns itemId unchanged. From counterLow 1, counterHigh becomes 82 and counterLow becomes
     * 33 (161 mod 128).
     */
    static String getPlayListItemId(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counterLow + 81;
        counterHigh = step % 128;
        int parity = step % 2;
        String itemId = reporter.itemId;
        int nextStep = counterHigh + 79;
        counterLow = nextStep % 128;
        int nextParity = nextStep % 2;
        return itemId;
    }



    /**
     * Both branches return reporter.buyer, and the parity of step only picks the path. A null
     * reporter raises NullPointerException on the field read.
     */
    static String getReporterBuyer(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counterLow + 99;
        counterHigh = step % 128;
        String buyer;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            buyer = reporter.buyer;
            try {
                ((AdEventTracker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            buyer = reporter.buyer;
        }
        return buyer;
    }

    /**
     * Both branches return reporter.getSuperAuction(). The parity of step only picks the path.
     */
    static AdPlacementReporter.SuperAuction getReporterSuperAuction(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counterHigh + 107;
        counterLow = step % 128;
        AdPlacementReporter.SuperAuction superAuction;
        if ((step % 2 == 0 ? 5 : 59) != 5) {
            superAuction = reporter.getSuperAuction();
        } else {
            superAuction = reporter.getSuperAuction();
            try {
                int quotient = 26 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return superAuction;
    }

    /**
     * Returns the ad.creatives reference itself, so callers see and share the same list object.
     */
    static List getAdCreatives(VASTParser.Ad ad) {
        int step = counterLow + 81;
        counterHigh = step % 128;
        int parity = step % 2;
        List creatives = ad.creatives;
        int nextStep = counterLow + 87;
        counterHigh = nextStep % 128;
        if ((nextStep % 2 != 0 ? 80 : 74) != 80) {
            return creatives;
        }
        try {
            int quotient = 5 / 0;
            return creatives;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from keyChars starting at offset.
    private static String decodeString(int offset, char key, int length) {
        int step = counterLow + 21;
        counterHigh = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 49 : 29) == 49) {
            int loopStep = counterLow + 57;
            counterHigh = loopStep % 128;
            if ((loopStep % 2 != 0 ? 59 : 71) != 71) {
                chars[index] = (char) (int) (keyChars[offset >>> index] % (index + lastTimestamp) - key);
                index += 37;
                continue;
            }
            chars[index] = (char) (int) (keyChars[offset + index] ^ index * lastTimestamp ^ key);
            index++;
        }
        return new String(chars);
    }

    /**
     * Generic erasure turns the cast into a no-op, so a checked Throwable escapes without a throws
     * clause. The RuntimeException return type lets call sites write "throw rethrow(e)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reports each callback to the tracker before forwarding it to the wrapped listener. A null
     * listener still gets reporting, with no forwarding. Reporting first means the event is
     * recorded even if the listener throws.
     */
    class VastListenerBridge implements VASTVideoView.VASTVideoViewListener, ValueProvider {
        /**
         * Same scheme as the outer counters: each value stays in 0..127.
         */
        private static int eventCounterLow = 1;
        private static int eventCounterHigh;
        private static short[] LongitudeSub;
        private static byte[] byteTable = {-86, 96, -98, -100, 109, -68, 65, 96, -34, 35, -110, 104, -106, 110, -98, -107,
                -126, 74, -115, 99, -116, 120, -107, -98, 100, -116, -99, -98, -115, 116, -86, 105, 111, -107, -98,
                -115, 78, 105, -41, 42, -101, 97, -97, 103, -105, -100, -117, 67, -124, 106, -123, 113, -100, -105, 109,
                -123, -108, -105, -124, 125, -85, -24, -19, 31, -19, -22, 62, -62, -24, 86, -85, 26, -32, 30, -26, 22,
                29, 10, -62, 5, -21, 4, -16, 29, 22, -20, 4, 21, 22, 5, -4, -77, -13, -5, -16, 29, 16, -20, -29, 1, -7,
                10, 5, 14, -7, 41, -41, -13, 77, -80, 1, -5, 5, -3, 13, 6, 17, -39, 30, -16, 31, -21, 6, 13, -9, 31, 14,
                13, 30, -25, -75, -116, 117, -122, 96, -115, -119, -114, -113, 115, 92, -66, 125, 114, 106, -101, 80,
                -96, -116, 50, -49, 126, -124, 122, -126, 114, 121, 110, -90, 97, -113, 96, -108, 121, 114, -120, 96,
                113, 114, 97, -104, -89, -122, 112, 119, 125, 65, -56, 121, -125, 125, -123, 117, 126, 105, -95, 102,
                -120, 103, -109, 126, 117, -113, 103, 118, 117, 102, -97};
        private static int LongitudeMul = -1044512573;
        private static int charOffset = 116;
        private static int indexBase = 674795870;
        private AdEventTracker adEventTracker = AdEventTracker.this;
        private VASTVideoView.VASTVideoViewListener listener;
        private EventCallback ownerView;

        VastListenerBridge(VASTVideoView.VASTVideoViewListener listener, EventCallback ownerView) {
            this.listener = listener;
            this.ownerView = ownerView;
        }

        @Override
        public void onLoaded() {
            int step = eventCounterHigh + 121;
            eventCounterLow = step % 128;
            if (step % 2 == 0) {
                // intern() returns the canonical String instance, so equal names share one object.
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 96, (short) 1, -674795870, (byte) 53).intern());
                if ((listener != null ? 83 : 68) == 68) {
                    return;
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795870, (byte) -97).intern());
                if ((listener != null ? 50 : 69) == 69) {
                    return;
                }
            }
            int nextStep = eventCounterLow + 25;
            eventCounterHigh = nextStep % 128;
            int parity = nextStep % 2;
            listener.onLoaded();
        }

        @Override
        public void onFailed() {
            int step = eventCounterHigh + 25;
            eventCounterLow = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 18, (short) 0, -674795840, (byte) 53).intern());
                if ((listener != null ? 66 : 46) == 66) {
                    listener.onFailed();
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795840, (byte) -106).intern());
                if ((listener != null ? 1 : zero) == 1) {
                    listener.onFailed();
                }
            }
            int nextStep = eventCounterHigh + 5;
            eventCounterLow = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onClicked() {
            int step = eventCounterLow + 71;
            eventCounterHigh = step % 128;
            int branch = step % 2 != 0 ? 17 : 96;
            int zero = 0;
            if (branch != 96) {
                // This path passes a one-element array holding null as the extra argument, while
                // the other path passes none.
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 106, (short) 0, -674795810, (byte) 80).intern(), new Object[1]);
                if ((listener != null ? 81 : 92) != 92) {
                    listener.onClicked();
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795810, (byte) 23).intern());
                if ((listener != null ? 1 : 0) != 0) {
                    listener.onClicked();
                }
            }
            int nextStep = eventCounterLow + 117;
            eventCounterHigh = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
            int step = eventCounterLow + 81;
            eventCounterHigh = step % 128;
            if ((step % 2 != 0 ? 54 : 88) != 54) {
                // The incentive event is passed to the tracker as well as forwarded.
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795779, (byte) 12).intern(), event);
                if (listener != null) {
                    listener.onIncentiveEarned(event);
                }
            } else {
                adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, 107, (short) 1, -674795779, (byte) 90).intern(), event);
                if ((listener != null ? 94 : 50) != 50) {
                    listener.onIncentiveEarned(event);
                }
            }
            int nextStep = eventCounterLow + 17;
            eventCounterHigh = nextStep % 128;
            if (nextStep % 2 != 0) {
                try {
                    ((VastListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            int step = eventCounterHigh + 95;
            eventCounterLow = step % 128;
            int parity = step % 2;
            adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795740, (byte) 115).intern());
            if ((listener == null ? 1 : 0) != 1) {
                listener.onAdLeftApplication();
            }
            int nextStep = eventCounterHigh + 55;
            eventCounterLow = nextStep % 128;
            if ((nextStep % 2 == 0 ? 19 : 10) != 10) {
                try {
                    ((VastListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void close() {
            int step = eventCounterLow + 43;
            eventCounterHigh = step % 128;
            int parity = step % 2;
            adEventTracker.sendEvent(this, ownerView, decodeEventName(1044512659, -117, (short) 0, -674795699, (byte) 116).intern());
            if (listener != null) {
                int listenerStep = eventCounterHigh + 39;
                eventCounterLow = listenerStep % 128;
                if ((listenerStep % 2 == 0 ? 47 : 45) != 47) {
                    listener.close();
                } else {
                    listener.close();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int nextStep = eventCounterLow + 103;
            eventCounterHigh = nextStep % 128;
            if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int quotient = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the wrapped listener, which may be null if the bridge was built with none.
         */
        @Override
        public final Object getValue() {
            int step = eventCounterHigh + 87;
            eventCounterLow = step % 128;
            int parity = step % 2;
            VASTVideoView.VASTVideoViewListener wrapped = listener;
            int nextStep = eventCounterHigh + 67;
            eventCounterLow = nextStep % 128;
            if ((nextStep % 2 == 0 ? 51 : 24) != 51) {
                return wrapped;
            }
            try {
                int quotient = 65 / 0;
                return wrapped;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an event name from byteTable (or LongitudeSub when byteTable is absent).
        private static String decodeEventName(int charBase, int lengthDelta, short valueDelta, int tableIndex, byte mask) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + charOffset;
            int fromTable;
            if ((length == -1 ? 53 : 95) != 95) {
                int step = eventCounterHigh + 93;
                eventCounterLow = step % 128;
                int parity = step % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                int step = eventCounterHigh + 21;
                eventCounterLow = step % 128;
                int parity = step % 2;
                if (byteTable != null) {
                    int readStep = eventCounterHigh + 107;
                    eventCounterLow = readStep % 128;
                    int readParity = readStep % 2;
                    // Casting to byte keeps the stored length in -128..127, and a non-positive
                    // result produces an empty string.
                    length = (byte) (byteTable[indexBase + tableIndex] + charOffset);
                    int doneStep = eventCounterHigh + 97;
                    eventCounterLow = doneStep % 128;
                    if (doneStep % 2 == 0) {}
                } else {
                    length = (short) (LongitudeSub[indexBase + tableIndex] + charOffset);
                }
            }
            // A length of zero or less skips the loop and returns "".
            if (length > 0) {
                int step = eventCounterHigh + 15;
                eventCounterLow = step % 128;
                int parity = step % 2;
                // Reading starts near the end of the span and walks backward, so the index must
                // stay at or above zero for the whole length.
                int position = tableIndex + length - 2 + indexBase + ((fromTable != 0 ? 50 : 54) != 50 ? 0 : 1);
                // Adding the two ints can overflow, and the char cast keeps only the low 16 bits.
                char current = (char) (charBase + LongitudeMul);
                builder.append(current);
                int appendStep = eventCounterLow + 81;
                eventCounterHigh = appendStep % 128;
                int appendParity = appendStep % 2;
                for (int count = 1; count < length; count++) {
                    int nextPosition;
                    short value;
                    if ((byteTable != null ? 0 : 1) != 0) {
                        short[] shorts = LongitudeSub;
                        nextPosition = position - 1;
                        value = (short) (shorts[position] + valueDelta);
                    } else {
                        byte[] bytes = byteTable;
                        nextPosition = position - 1;
                        value = (byte) (bytes[position] + valueDelta);
                    }
                    // Each char is the previous one plus (value ^ mask), a running sum. Reordering
                    // or skipping a step changes every char after it.
                    current += value ^ mask;
                    position = nextPosition;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        /**
         * Gives Object's identity hash via super, ignoring any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }


    class VideoListenerAdapter implements VPAIDWebView.VPAIDVideoViewListener, ValueProvider {
        private static int branchSeed;
        private static int branchState = 1;
        private static char[] encodedChars = {};
        private static long decodeKey = 1519001870184709038L;

        private AdEventTracker tracker;
        private VPAIDWebView.VPAIDVideoViewListener delegate;
        private EventCallback callback;

        VideoListenerAdapter(VPAIDWebView.VPAIDVideoViewListener listener, EventCallback callback) {
            this.tracker = AdEventTracker.this;
            this.delegate = listener;
            this.callback = callback;
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            AdEventTracker owner = tracker;
            EventCallback eventCallback = callback;
            int zero = 0;
            owner.sendEvent(this, eventCallback, decode(0, '\0', 40).intern(), xIncentiveEvent);
            if (delegate != null) {
                int step = branchSeed + 75;
                branchState = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    delegate.onIncentiveEarned(xIncentiveEvent);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onIncentiveEarned(xIncentiveEvent);
                }
            }
            int step = branchSeed + 89;
            branchState = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onLoaded() {
            int step = branchSeed + 31;
            branchState = step % 128;
            int parity = step % 2;
            AdEventTracker owner = tracker;
            EventCallback eventCallback = callback;
            int zero = 0;
            owner.sendEvent(this, eventCallback, decode(40, '\0', 31).intern());
            if ((delegate != null ? 1 : 0) == 1) {
                int next = branchSeed + 39;
                branchState = next % 128;
                if ((next % 2 == 0 ? 1 : zero) != 1) {
                    delegate.onLoaded();
                } else {
                    delegate.onLoaded();
                    try {
                        ((VideoListenerAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onFailed() {
            tracker.sendEvent(this, callback, decode(71, '\u543d', 31).intern());
            if ((delegate != null ? 41 : 50) != 50) {
                int step = branchState + 97;
                branchSeed = step % 128;
                int parity = step % 2;
                delegate.onFailed();
            }
            int step = branchSeed + 89;
            branchState = step % 128;
            if ((step % 2 == 0 ? 92 : 4) != 4) {
                try {
                    int quotient = 75 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onReady() {
            int step = branchState + 79;
            branchSeed = step % 128;
            int parity = step % 2;
            tracker.sendEvent(this, callback, decode(102, '\0', 30).intern());
            if (delegate != null) {
                int next = branchSeed + 91;
                branchState = next % 128;
                if ((next % 2 == 0 ? 89 : 7) != 89) {
                    delegate.onReady();
                } else {
                    delegate.onReady();
                    try {
                        ((VideoListenerAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = branchSeed + 27;
            branchState = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 47 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onClicked() {
            int step = branchSeed + 111;
            branchState = step % 128;
            int parity = step % 2;
            int marker = 47;
            if (parity == 0) {
                tracker.sendEvent(this, callback, decode(3353, '\ud812', 77).intern());
                if ((delegate != null ? 9 : marker) != 9) {
                    return;
                }
            } else {
                tracker.sendEvent(this, callback, decode(132, '\ud812', 32).intern());
                if ((delegate != null ? 47 : 10) != 47) {
                    return;
                }
            }
            delegate.onClicked();
            int next = branchState + 89;
            branchSeed = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void onAdLeftApplication() {
            tracker.sendEvent(this, callback, decode(164, '\0', 42).intern());
            if ((delegate != null ? 99 : 29) == 99) {
                int step = branchSeed + 65;
                branchState = step % 128;
                int parity = step % 2;
                delegate.onAdLeftApplication();
                int next = branchSeed + 83;
                branchState = next % 128;
                if (next % 2 == 0) {}
            }
        }

        @Override
        public void onUnload() {
            int step = branchSeed + 123;
            branchState = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, callback, decode(21240, '\u69c1', 114).intern(), new Object[1]);
                if (delegate == null) {
                    int next = branchState + 39;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return;
                }
            } else {
                tracker.sendEvent(this, callback, decode(206, '\u69c1', 31).intern());
                if ((delegate != null ? 59 : 10) == 10) {
                    int next = branchState + 39;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            int next = branchState + 39;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 20 : 5) != 20) {
                delegate.onUnload();
            } else {
                delegate.onUnload();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = branchState + 39;
            branchSeed = last % 128;
            int parity = last % 2;
        }

        @Override
        public boolean expand(SizableStateManager.ExpandParams expandParams) {
            tracker.sendEvent(this, callback, decode(237, '\u8516', 29).intern(), expandParams);
            if ((delegate != null ? 0 : 1) != 0) {
                return false;
            }
            int step = branchSeed + 3;
            branchState = step % 128;
            int parity = step % 2;
            boolean expanded = delegate.expand(expandParams);
            int next = branchState + 51;
            branchSeed = next % 128;
            int nextParity = next % 2;
            return expanded;
        }

        @Override
        public boolean resize(SizableStateManager.ResizeParams resizeParams) {
            tracker.sendEvent(this, callback, decode(266, '\ua277', 29).intern(), resizeParams);
            if ((delegate == null ? 0 : 1) != 0) {
                int step = branchSeed + 17;
                branchState = step % 128;
                int parity = step % 2;
                boolean resized = delegate.resize(resizeParams);
                int next = branchState + 61;
                branchSeed = next % 128;
                int nextParity = next % 2;
                return resized;
            }
            return false;
        }

        @Override
        public void close() {
            int step = branchState + 109;
            branchSeed = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity != 0) {
                tracker.sendEvent(this, callback, decode(24798, '\ua4ef', 66).intern(), new Object[1]);
                if ((delegate != null ? 41 : 11) == 41) {
                    delegate.close();
                }
            } else {
                tracker.sendEvent(this, callback, decode(295, '\ua4ef', 28).intern());
                if ((delegate != null ? 1 : 0) == 1) {
                    delegate.close();
                }
            }
            int next = branchState + 23;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 0) {
                try {
                    ((VideoListenerAdapter) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void setOrientation(int orientation) {
            int step = branchSeed + 123;
            branchState = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                AdEventTracker owner = tracker;
                EventCallback eventCallback = callback;
                String event = decode(22495, '\ubc86', 73).intern();
                Object[] args = new Object[1];
                args[1] = orientation;
                owner.sendEvent(this, eventCallback, event, args);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                tracker.sendEvent(this, callback, decode(323, '\ubc86', 37).intern(), Integer.valueOf(orientation));
                if (delegate == null) {
                    return;
                }
            }
            int next = branchState + 25;
            branchSeed = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                delegate.setOrientation(orientation);
            } else {
                delegate.setOrientation(orientation);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = branchSeed + 89;
            branchState = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public final Object getValue() {
            int step = branchState + 17;
            branchSeed = step % 128;
            VPAIDWebView.VPAIDVideoViewListener listener;
            if ((step % 2 != 0 ? 69 : 14) != 14) {
                listener = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        // Decodes an obfuscated string from the encoded character table.
        private static String decode(int offset, char mask, int length) {
            int step = branchSeed + 67;
            branchState = step % 128;
            int parity = step % 2;
            char[] cs = new char[length];
            int index = 0;
            while ((index < length ? 63 : 7) != 7) {
                int next = branchState + 83;
                branchSeed = next % 128;
                if ((next % 2 != 0 ? 97 : 58) != 97) {
                    cs[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                    index++;
                    continue;
                }
                cs[index] = (char) (int) (encodedChars[offset << index] + index / decodeKey & mask);
                index += 42;
            }
            return new String(cs);
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }


    class BidListenerWrapper implements BidRequestListener, ValueProvider {
        private BidRequestListener realListener;
        private EventCallback tracker;
        private AdEventTracker instance = AdEventTracker.this;

        BidListenerWrapper(BidRequestListener realListener, EventCallback tracker) {
            this.realListener = realListener;
            this.tracker = tracker;
        }

        @Override
        public void onRequestSucceeded(String placementId) {
            instance.sendEvent(this, tracker, decodeString("").intern(), placementId);
            if (realListener != null) {
                int step = stateIndex + 61;
                stateCounter = step % 128;
                if (step % 2 == 0) {
                    realListener.onRequestSucceeded(placementId);
                    int length = ((Object[]) null).length;
                } else {
                    realListener.onRequestSucceeded(placementId);
                }
                int next = stateCounter + 75;
                stateIndex = next % 128;
            }
        }

        @Override
        public void onRequestFailed(BidRequestErrorStatus errorStatus) {
            instance.sendEvent(this, tracker, decodeString("").intern(), errorStatus);
            if (realListener != null) {
                int step = stateCounter + 99;
                stateIndex = step % 128;
                realListener.onRequestFailed(errorStatus);
            }
            int next = stateCounter + 41;
            stateIndex = next % 128;
        }

        @Override
        public final Object getValue() {
            int step = stateIndex + 63;
            stateCounter = step % 128;
            BidRequestListener listener = realListener;
            int next = stateCounter + 9;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return listener;
        }

        private static int stateCounter = 1;
        private static char keyA = '\ua412';
        private static char keyB = '\u9ce5';
        private static char keyC = '\u5da7';
        private static char keyD = '\u6caa';

        private static int stateIndex;

        // Decodes an obfuscated string constant two chars at a time; the first decoded char holds the length.
        private static String decodeString(String cipher) {
            int step = stateIndex + 53;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                int crash = 68 / 0;
            }
            char[] outChars = null;
            if (cipher != null) {
                outChars = cipher.toCharArray();
                int next = stateIndex + 107;
                stateCounter = next % 128;
            }

            char[] rawChars = new char[outChars.length];

            char[] tmp = new char[2];

            for (int i = 0; i < outChars.length; i += 2) {
                int round = stateIndex + 11;
                stateCounter = round % 128;

                tmp[0] = outChars[i];
                int second = i + 1;
                tmp[1] = outChars[second];
                PairCipher.decryptPair(tmp, keyC, keyD, keyA, keyB);
                rawChars[i] = tmp[0];
                rawChars[second] = tmp[1];
            }

            char length = rawChars[0];
            return new String(rawChars, 1, length);
        }
    }

    class MMWebViewBridge implements MMWebView.MMWebViewListener, ValueProvider {
        private MMWebView.MMWebViewListener realListener;
        private EventCallback tracker;
        private AdEventTracker instance = AdEventTracker.this;

        MMWebViewBridge(MMWebView.MMWebViewListener realListener, EventCallback tracker) {
            this.realListener = realListener;
            this.tracker = tracker;
        }

        @Override
        public void onLoaded() {
            int step = stateCounter + 77;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                instance.sendEvent(this, tracker, decodeString(1, '\u9249', 88).intern(), new Object[1]);
                if (realListener == null) {
                    return;
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(0, '\u9249', 26).intern());
                if (realListener == null) {
                    return;
                }
            }
            realListener.onLoaded();
            int next = stateIndex + 81;
            stateCounter = next % 128;
        }

        @Override
        public void onFailed() {
            instance.sendEvent(this, tracker, decodeString(26, '\0', 26).intern());
            if (realListener != null) {
                realListener.onFailed();
                int step = stateCounter + 25;
                stateIndex = step % 128;
            }
            int next = stateCounter + 15;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((MMWebViewBridge) null).super$hashCode();
            }
        }

        @Override
        public void onReady() {
            int step = stateIndex + 81;
            stateCounter = step % 128;
            instance.sendEvent(this, tracker, decodeString(52, '\0', 25).intern());
            if (realListener != null) {
                int next = stateCounter + 97;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    realListener.onReady();
                } else {
                    realListener.onReady();
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onClicked() {
            int step = stateCounter + 55;
            stateIndex = step % 128;
            instance.sendEvent(this, tracker, decodeString(77, '\u6d65', 27).intern());
            if (realListener != null) {
                int next = stateIndex + 99;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    realListener.onClicked();
                } else {
                    realListener.onClicked();
                    int crash = 45 / 0;
                }
            }
            int last = stateCounter + 73;
            stateIndex = last % 128;
            if (last % 2 != 0) {
                ((MMWebViewBridge) null).super$hashCode();
            }
        }

        @Override
        public void onAdLeftApplication() {
            int step = stateCounter + 115;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                instance.sendEvent(this, tracker, decodeString(0, '\uc1e6', 119).intern(), new Object[1]);
                if (realListener != null) {
                    realListener.onAdLeftApplication();
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(104, '\uc1e6', 37).intern());
                if (realListener != null) {
                    realListener.onAdLeftApplication();
                }
            }
            int next = stateCounter + 77;
            stateIndex = next % 128;
        }

        @Override
        public void onUnload() {
            int step = stateIndex + 117;
            stateCounter = step % 128;
            instance.sendEvent(this, tracker, decodeString(141, '\0', 26).intern());
            if (realListener != null) {
                realListener.onUnload();
                int inner = stateIndex + 97;
                stateCounter = inner % 128;
            }
            int next = stateCounter + 89;
            stateIndex = next % 128;
        }

        @Override
        public boolean expand(SizableStateManager.ExpandParams expandParams) {
            int step = stateCounter + 19;
            stateIndex = step % 128;
            instance.sendEvent(this, tracker, decodeString(167, '\0', 24).intern(), expandParams);
            if (realListener != null) {
                int next = stateIndex + 65;
                stateCounter = next % 128;
                if (next % 2 == 0) {
                    boolean expanded = realListener.expand(expandParams);
                    ((MMWebViewBridge) null).super$hashCode();
                    return expanded;
                }
                return realListener.expand(expandParams);
            }
            return false;
        }

        @Override
        public boolean resize(SizableStateManager.ResizeParams resizeParams) {
            int step = stateCounter + 47;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                String name = decodeString(22581, '\ue84d', 55).intern();
                Object[] args = new Object[0];
                args[0] = resizeParams;
                instance.sendEvent(this, tracker, name, args);
                if (realListener == null) {
                    return false;
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(191, '\ue84d', 24).intern(), resizeParams);
                if (realListener == null) {
                    return false;
                }
            }
            boolean resized = realListener.resize(resizeParams);
            int next = stateCounter + 107;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                return resized;
            }
            int crash = 39 / 0;
            return resized;
        }

        @Override
        public void close() {
            instance.sendEvent(this, tracker, decodeString(215, '\u7cc4', 23).intern());
            if (realListener != null) {
                int step = stateIndex + 89;
                stateCounter = step % 128;
                realListener.close();
                int next = stateIndex + 57;
                stateCounter = next % 128;
            }
        }

        @Override
        public void setOrientation(int orientation) {
            int step = stateIndex + 79;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                String name = decodeString(17713, '\u0611', 120).intern();
                Object[] args = new Object[0];
                args[1] = orientation;
                instance.sendEvent(this, tracker, name, args);
                if (realListener == null) {
                    return;
                }
            } else {
                instance.sendEvent(this, tracker, decodeString(238, '\u0611', 32).intern(), Integer.valueOf(orientation));
                if (realListener == null) {
                    return;
                }
            }
            int next = stateIndex + 111;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                realListener.setOrientation(orientation);
                int length = ((Object[]) null).length;
            } else {
                realListener.setOrientation(orientation);
            }
        }

        @Override
        public final Object getValue() {
            int step = stateIndex + 71;
            stateCounter = step % 128;
            MMWebView.MMWebViewListener listener;
            if (step % 2 != 0) {
                listener = realListener;
            } else {
                listener = realListener;
                int crash = 36 / 0;
            }
            return listener;
        }

        private static int stateIndex;
        private static int stateCounter = 1;
        private static char[] cipherChars = {};
        private static long cipherSeed = -3640340691449407312L;

        // Decodes an obfuscated string constant from a slice of cipherChars.
        private static String decodeString(int start, char keyCharINT, int end) {
            int step = stateCounter + 67;
            stateIndex = step % 128;
            char[] repeated = new char[end];
            int next = stateIndex + 51;
            stateCounter = next % 128;

            int i = 0;
            while (i < end) {
                int round = stateCounter + 19;
                stateIndex = round % 128;
                if (round % 2 == 0) {
                    repeated[i] = (char) (int) (cipherChars[start + i] ^ i * cipherSeed ^ keyCharINT);
                    i++;
                    continue;
                }
                repeated[i] = (char) (int) (cipherChars[start >>> i] * (i + cipherSeed) - keyCharINT);
                i += 22;
            }

            return new String(repeated);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }


    // Reports each interstitial adapter callback, then forwards it to the wrapped listener.
    class InterstitialAdapterBridge implements InterstitialAdapter.InterstitialAdapterListener,
            ValueProvider {

        // Branch counters; on some parities a path ends in a deliberate exception.
        private static int counter = 1;
        private static int cursor;
        private static long cipherKey = -6107365727335311166L;
        private AdEventTracker tracker = AdEventTracker.this;
        private InterstitialAdapter.InterstitialAdapterListener delegate;
        private EventCallback adContext;

        InterstitialAdapterBridge(InterstitialAdapter.InterstitialAdapterListener delegate,
                                  EventCallback adContext) {
            this.delegate = delegate;
            this.adContext = adContext;
        }

        @Override
        public void initSucceeded() {
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                cursor = (counter + 97) % 128;
                delegate.initSucceeded();
                cursor = (counter + 113) % 128;
            }
        }

        public void initFailed() {
            counter = (cursor + 75) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                delegate.initFailed();
            }
            counter = (cursor + 69) % 128;
        }

        public void shown() {
            counter = (cursor + 7) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                delegate.shown();
            }
            int step = cursor + 109;
            counter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void showFailed(InterstitialAd.InterstitialErrorStatus errorStatus) {
            int step = counter + 49;
            cursor = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, adContext, decode("").intern(), errorStatus);
            } else {
                String eventName = decode("").intern();
                Object[] args = new Object[0];
                args[0] = errorStatus;
                tracker.sendEvent(this, adContext, eventName, args);
            }
            if (delegate != null) {
                delegate.showFailed(errorStatus);
                counter = (cursor + 73) % 128;
            }
            int next = cursor + 91;
            counter = next % 128;
            if (next % 2 == 0) {
                int guard = 74 / 0;
            }
        }

        @Override
        public void onClosed() {
            int step = counter + 95;
            cursor = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, adContext, decode("").intern());
            } else {
                tracker.sendEvent(this, adContext, decode("").intern(), new Object[1]);
            }
            if (delegate == null) return;
            cursor = (counter + 123) % 128;
            delegate.onClosed();
        }

        @Override
        public void onClicked() {
            cursor = (counter + 69) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate == null) return;
            int step = counter + 113;
            cursor = step % 128;
            delegate.onClicked();
            if (step % 2 != 0) {
                int guard = 27 / 0;
            }
        }

        @Override
        public void onExpired() {
            cursor = (counter + 73) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate == null) return;
            int step = cursor + 75;
            counter = step % 128;
            delegate.onExpired();
            if (step % 2 == 0) {
                ((InterstitialAdapterBridge) null).superHashCode();
            }
        }

        @Override
        public void onAdLeftApplication() {
            cursor = (counter + 115) % 128;
            tracker.sendEvent(this, adContext, decode("").intern());
            if (delegate != null) {
                int step = counter + 107;
                cursor = step % 128;
                delegate.onAdLeftApplication();
                if (step % 2 != 0) {
                    int guard = 49 / 0;
                }
            }
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            tracker.sendEvent(this, adContext, decode("").intern(), xIncentiveEvent);
            if (delegate != null) {
                int step = counter + 119;
                cursor = step % 128;
                delegate.onIncentiveEarned(xIncentiveEvent);
                if (step % 2 != 0) {
                    ((InterstitialAdapterBridge) null).superHashCode();
                }
                counter = (cursor + 77) % 128;
            }
        }

        @Override
        public void onUnload() {
            int step = cursor + 67;
            counter = step % 128;
            if (step % 2 == 0) {
                tracker.sendEvent(this, adContext, decode("").intern(), new Object[1]);
            } else {
                tracker.sendEvent(this, adContext, decode("").intern());
            }
            if (delegate == null) {
                cursor = (counter + 29) % 128;
                return;
            }
            delegate.onUnload();
            counter = (cursor + 79) % 128;
            cursor = (counter + 29) % 128;
        }

        @Override
        public final Object getValue() {
            int step = cursor + 41;
            counter = step % 128;
            InterstitialAdapter.InterstitialAdapterListener listener = delegate;
            if (step % 2 == 0) {
                int guard = 55 / 0;
            }
            cursor = (counter + 51) % 128;
            return listener;
        }

        // Decodes an obfuscated string; the first four decoded chars form the key block.
        private static String decode(String text) {
            char[] encoded = null;
            if (text != null) {
                int step = counter + 49;
                cursor = step % 128;
                encoded = text.toCharArray();
                if (step % 2 != 0) {
                    ((InterstitialAdapterBridge) null).superHashCode();
                }
            }
            char[] decoded = StringCipher.transform(cipherKey, encoded);
            for (int index = 4; index < decoded.length; index++) {
                cursor = (counter + 87) % 128;
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }

        // Called on a null receiver by the guard paths above.
        private int superHashCode() {
            return super.hashCode();
        }
    }


    class InlineAdapterBridge implements InlineAdapter.InlineAdapterListener, ValueProvider {
        private static long decodeKey = -7631526019165585975L;
        private static char[] decodeTable = new char[]{};
        private static int sequence = 1;
        private static int lastIndex;
        private InlineAdapter.InlineAdapterListener delegate;
        private EventCallback adInfo;
        private AdEventTracker owner = AdEventTracker.this;

        InlineAdapterBridge(InlineAdapter.InlineAdapterListener delegate, EventCallback adInfo) {
            this.delegate = delegate;
            this.adInfo = adInfo;
        }

        @Override
        public void initSucceeded() {
            int i = sequence + 67;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(0, '\u0000', 35).intern());
            if (this.delegate != null) {
                i = lastIndex + 39;
                sequence = i % 128;
                this.delegate.initSucceeded();
            }
            i = sequence + 19;
            lastIndex = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void initFailed() {
            int i = lastIndex + 33;
            sequence = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(35, '\u0000', 32).intern());
            if (this.delegate != null) {
                i = sequence + 7;
                lastIndex = i % 128;
                this.delegate.initFailed();
            }
        }

        @Override
        public void displaySucceeded() {
            int i = lastIndex + 119;
            sequence = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(67, '\u783f', 38).intern());
            if (this.delegate != null) {
                i = lastIndex + 125;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.displaySucceeded();
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.displaySucceeded();
                }
            }
            i = sequence + 55;
            lastIndex = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void displayFailed() {
            int i = sequence + 53;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                this.owner.sendEvent(this, this.adInfo, decodeString(17, '\u0000', 50).intern());
            } else {
                this.owner.sendEvent(this, this.adInfo, decodeString(105, '\u0000', 35).intern());
            }
            if (this.delegate == null) {
                i = sequence + 17;
                lastIndex = i % 128;
                int sequence_lastIndex = i % 2;
                return;
            }
            i = lastIndex + 11;
            sequence = i % 128;
            if (i % 2 == 0) {
                this.delegate.displayFailed();
                ((InlineAdapterBridge) null).super$hashCode();
            } else {
                this.delegate.displayFailed();
            }
            i = sequence + 17;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
        }

        @Override
        public void onResize(int width, int height) {
            int i = sequence + 45;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(140, '\u0000', 30).intern(), Integer.valueOf(width), Integer.valueOf(height));
            if (this.delegate != null) {
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                this.delegate.onResize(width, height);
            }
            i = sequence + 113;
            lastIndex = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void onResized(int width, int height, boolean toOriginalSize) {
            this.owner.sendEvent(this, this.adInfo, decodeString(170, '\ua7f4', 31).intern(), Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(toOriginalSize));
            if (this.delegate != null) {
                int i = lastIndex + 17;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onResized(width, height, toOriginalSize);
                    ((InlineAdapterBridge) null).super$hashCode();
                } else {
                    this.delegate.onResized(width, height, toOriginalSize);
                }
            }
            int i2 = lastIndex + 89;
            sequence = i2 % 128;
            int sequence_lastIndex = i2 % 2;
        }

        @Override
        public void onExpanded() {
            this.owner.sendEvent(this, this.adInfo, decodeString(201, '\u0000', 32).intern());
            if (this.delegate != null) {
                int i = lastIndex + 47;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onExpanded();
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.onExpanded();
                }
            }
            int i2 = lastIndex + 25;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                ((InlineAdapterBridge) null).super$hashCode();
            }
        }

        @Override
        public void onCollapsed() {
            this.owner.sendEvent(this, this.adInfo, decodeString(233, '\u0000', 33).intern());
            if (this.delegate != null) {
                int i = lastIndex + 9;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onCollapsed();
                    int length = ((Object[]) null).length;
                } else {
                    this.delegate.onCollapsed();
                }
            }
            int i2 = sequence + 79;
            lastIndex = i2 % 128;
            int sequence_lastIndex = i2 % 2;
        }

        @Override
        public void onClicked() {
            int i = sequence + 29;
            lastIndex = i % 128;
            int sequence_lastIndex = i % 2;
            this.owner.sendEvent(this, this.adInfo, decodeString(266, '\ua424', 31).intern());
            if (this.delegate != null) {
                i = lastIndex + 3;
                sequence = i % 128;
                if (i % 2 == 0) {
                    this.delegate.onClicked();
                    i = 51 / 0;
                } else {
                    this.delegate.onClicked();
                }
            }
            i = lastIndex + 123;
            sequence = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void onAdLeftApplication() {
            this.owner.sendEvent(this, this.adInfo, decodeString(297, '\ue49c', 41).intern());
            if (this.delegate != null) {
                int i = lastIndex + 85;
                sequence = i % 128;
                int sequence_lastIndex = i % 2;
                this.delegate.onAdLeftApplication();
            }
            int i2 = sequence + 67;
            lastIndex = i2 % 128;
            if (!(i2 % 2 == 0)) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            this.owner.sendEvent(this, this.adInfo, decodeString(338, '\u0000', 39).intern(), xIncentiveEvent);
            if (this.delegate != null) {
                this.delegate.onIncentiveEarned(xIncentiveEvent);
                int i = lastIndex + 41;
                sequence = i % 128;
                int sequence_lastIndex = i % 2;
            }
            int i = lastIndex + 101;
            sequence = i % 128;
            int sequence_lastIndex2 = i % 2;
        }

        @Override
        public void onUnload() {
            this.owner.sendEvent(this, this.adInfo, decodeString(377, '\uebaa', 30).intern());
            if (this.delegate != null) {
                int i = sequence + 33;
                lastIndex = i % 128;
                int sequence_lastIndex = i % 2;
                this.delegate.onUnload();
            }
            int i = sequence + 57;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getValue() {
            int sequence_sequence = lastIndex + 41;
            sequence = sequence_sequence % 128;
            if (!(sequence_sequence % 2 == 0)) {
                return this.delegate;
            }
            Object this_delegate = this.delegate;
            int i = 45 / 0;
            return this_delegate;
        }

        // Decodes a string of the given length from the shared table, starting at the given offset.
        private static String decodeString(int i0, char c, int i1) {
            int luf16_sequence = sequence + 55;
            lastIndex = luf16_sequence % 128;
            int luf16_sequence2 = luf16_sequence % 2;
            char[] cArr = new char[i1];
            int i2 = 0;
            while (i2 < i1) {
                int i3;
                luf16_sequence = sequence + 3;
                lastIndex = luf16_sequence % 128;
                if (luf16_sequence % 2 != 0) {
                    i3 = 47;
                } else {
                    i3 = 29;
                }
                if (i3 != 47) {
                    cArr[i2] = (char) ((int) (decodeTable[i0 + i2] ^ (((long) i2) * decodeKey)) ^ c);
                    i2++;
                } else {
                    cArr[i2] = (char) ((int) (decodeTable[i0 << i2] + (((long) i2) - decodeKey)) ^ c);
                    i2 += 68;
                }
                luf16_sequence = lastIndex + 45;
                sequence = luf16_sequence % 128;
                int sequence_lastIndex3 = luf16_sequence % 2;
            }
            return new String(cArr);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a delegate {@link InterstitialAd.InterstitialListener}, like its siblings above and
     * below (findClass index 56 and wrapInterstitialListener name it): each callback is reported
     * through session, then forwarded to the delegate if there is one; getValue hands back the
     * delegate.
     */
    class InterstitialAdForwarder implements InterstitialAd.InterstitialListener, ValueProvider {
        private InterstitialAd.InterstitialListener delegate;
        private EventCallback session;
        private AdEventTracker owner = AdEventTracker.this;

        InterstitialAdForwarder(InterstitialAd.InterstitialListener delegate, EventCallback session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onLoaded(InterstitialAd interstitialAd) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd);
            if (delegate != null) {
                delegate.onLoaded(interstitialAd);
            }
        }

        @Override
        public void onLoadFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus errorStatus) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd, errorStatus);
            if (delegate != null) {
                delegate.onLoadFailed(interstitialAd, errorStatus);
            }
        }

        @Override
        public void onShown(InterstitialAd interstitialAd) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd);
            if (delegate != null) {
                delegate.onShown(interstitialAd);
            }
        }

        @Override
        public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus errorStatus) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd, errorStatus);
            if (delegate != null) {
                delegate.onShowFailed(interstitialAd, errorStatus);
            }
        }

        @Override
        public void onClosed(InterstitialAd interstitialAd) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd);
            if (delegate != null) {
                delegate.onClosed(interstitialAd);
            }
        }

        @Override
        public void onClicked(InterstitialAd interstitialAd) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd);
            if (delegate != null) {
                delegate.onClicked(interstitialAd);
            }
        }

        @Override
        public void onAdLeftApplication(InterstitialAd interstitialAd) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd);
            if (delegate != null) {
                delegate.onAdLeftApplication(interstitialAd);
            }
        }

        @Override
        public void onExpired(InterstitialAd interstitialAd) {
            owner.sendEvent(this, session, InterstitialAdapterBridge.decode("").intern(), interstitialAd);
            if (delegate != null) {
                delegate.onExpired(interstitialAd);
            }
        }

        @Override
        public final Object getValue() {
            return this.delegate;
        }
    }


    /**
     * Wraps a delegate {@link InlineAd.InlineListener} and
     * notifies session of any event occurrence.
     * The step counters drive the obfuscated control flow; on some paths a call fails on purpose.
     */
    class InlineAdForwarder implements InlineAd.InlineListener, ValueProvider {

        private static int stepCounter;
        private static int toggleCounter = 1;
        private static char cipherKey = '\u0006';
        private static char[] cipherTable = {};

        private EventCallback session;
        private InlineAd.InlineListener delegate;

        InlineAdForwarder(InlineAd.InlineListener delegate, EventCallback session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onRequestSucceeded(InlineAd ad) {
            sendEvent(this, session,
                    decode(33, "", (byte) 7).intern(),
                    ad);

            if (this.delegate != null) {
                int step = stepCounter + 61;
                toggleCounter = step % 128;
                delegate.onRequestSucceeded(ad);
            }
            int step = toggleCounter + 99;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                // fails on purpose
                ((InlineAdForwarder) null).superHashCode();
            }
        }

        @Override
        public void onRequestFailed(InlineAd ad, InlineAd.InlineErrorStatus errorStatus) {
            int step = stepCounter + 83;
            toggleCounter = step % 128;
            sendEvent(this, session,
                    decode(30, "", (byte) 27).intern(),
                    ad, errorStatus);

            if (this.delegate != null) {
                delegate.onRequestFailed(ad, errorStatus);
            }
            step = toggleCounter + 75;
            stepCounter = step % 128;
        }

        @Override
        public void onClicked(InlineAd ad) {
            int step = toggleCounter + 55;
            stepCounter = step % 128;
            sendEvent(this, session,
                    decode(24, "", (byte) 89).intern(),
                    ad);

            if (this.delegate != null) {
                step = toggleCounter + 35;
                stepCounter = step % 128;
                delegate.onClicked(ad);
                if (step % 2 != 0) {
                    // fails on purpose
                    int trap = 89 / 0;
                }
            }
            step = toggleCounter + 15;
            stepCounter = step % 128;
        }

        @Override
        public void onResize(InlineAd ad, int width, int height) {
            int step = toggleCounter + 91;
            stepCounter = step % 128;
            sendEvent(this, session, decode(23, "", (byte) 40).intern(),
                    ad, width, height);
            if (this.delegate != null) {
                delegate.onResize(ad, width, height);
                step = toggleCounter + 55;
                stepCounter = step % 128;
            }
        }

        @Override
        public void onResized(InlineAd ad, int width, int height, boolean toOriginalSize) {
            int step = stepCounter + 1;
            toggleCounter = step % 128;
            sendEvent(this, session,
                    decode(24, "", (byte) 82).intern(),
                    ad, width, height, toOriginalSize);
            if (this.delegate != null) {
                step = toggleCounter + 73;
                stepCounter = step % 128;
                delegate.onResized(ad, width, height, toOriginalSize);
                step = stepCounter + 1;
                toggleCounter = step % 128;
            }
        }

        @Override
        public void onExpanded(InlineAd ad) {
            sendEvent(this, session,
                    decode(25, "", (byte) 103).intern(),
                    ad);
            if (this.delegate != null) {
                int step = toggleCounter + 81;
                stepCounter = step % 128;
                delegate.onExpanded(ad);
            }
            int step = toggleCounter + 51;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                // fails on purpose
                int trap = 37 / 0;
            }
        }

        @Override
        public void onCollapsed(InlineAd ad) {
            int step = stepCounter + 41;
            toggleCounter = step % 128;
            sendEvent(this, session,
                    decode(26, "", (byte) 39).intern(), ad);
            if (this.delegate != null) {
                step = stepCounter + 39;
                toggleCounter = step % 128;
                delegate.onCollapsed(ad);
                if (step % 2 == 0) {
                    // fails on purpose
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onAdLeftApplication(InlineAd ad) {
            int step = toggleCounter + 21;
            stepCounter = step % 128;
            sendEvent(this, session,
                    decode(34, "", (byte) 123).intern(), ad);

            if (this.delegate != null) {
                step = stepCounter + 99;
                toggleCounter = step % 128;
                delegate.onAdLeftApplication(ad);
                if (step % 2 == 0) {
                    // fails on purpose
                    ((InlineAdForwarder) null).superHashCode();
                }
                step = toggleCounter + 77;
                stepCounter = step % 128;
            }
            step = toggleCounter + 1;
            stepCounter = step % 128;
        }

        @Override
        public final Object getValue() {
            int step = stepCounter + 65;
            toggleCounter = step % 128;
            InlineAd.InlineListener listener = delegate;
            step = toggleCounter + 111;
            stepCounter = step % 128;
            return listener;
        }

        /**
         * Decodes a string pairwise through the cipher grid.
         */
        private static String decode(int length, String data, byte shift) {
            int step;
            char[] source = null;
            if (data != null) {
                source = data.toCharArray();
                step = toggleCounter + 31;
                stepCounter = step % 128;
            }
            char[] table = cipherTable;
            char key = cipherKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                for (int index = 0; index < length; index += 2) {
                    char first = source[index];
                    int next = index + 1;
                    char second = source[next];
                    if (first != second) {
                        int firstRow = CipherGrid.rowOf(first, key);
                        int firstColumn = CipherGrid.columnOf(first, key);
                        int secondRow = CipherGrid.rowOf(second, key);
                        int secondColumn = CipherGrid.columnOf(second, key);
                        if (firstColumn != secondColumn) {
                            if (firstRow == secondRow) {
                                step = toggleCounter + 1;
                                stepCounter = step % 128;
                                int firstShifted = CipherGrid.shift(firstColumn, key);
                                int secondShifted = CipherGrid.shift(secondColumn, key);
                                int firstIndex = CipherGrid.indexAt(firstRow, firstShifted, key);
                                int secondIndex = CipherGrid.indexAt(secondRow, secondShifted, key);
                                result[index] = table[firstIndex];
                                result[next] = table[secondIndex];
                            } else {
                                int firstIndex = CipherGrid.indexAt(firstRow, secondColumn, key);
                                int secondIndex = CipherGrid.indexAt(secondRow, firstColumn, key);
                                result[index] = table[firstIndex];
                                result[next] = table[secondIndex];
                                step = toggleCounter + 113;
                                stepCounter = step % 128;
                            }
                        } else {
                            step = stepCounter + 35;
                            toggleCounter = step % 128;
                            int firstShifted = CipherGrid.shift(firstRow, key);
                            int secondShifted = CipherGrid.shift(secondRow, key);
                            int firstIndex = CipherGrid.indexAt(firstShifted, firstColumn, key);
                            int secondIndex = CipherGrid.indexAt(secondShifted, secondColumn, key);
                            result[index] = table[firstIndex];
                            result[next] = table[secondIndex];
                        }
                    } else {
                        step = toggleCounter + 55;
                        stepCounter = step % 128;
                        if (step % 2 == 0) {
                            result[index] = (char) (first - shift);
                            result[next] = (char) (second - shift);
                        } else {
                            result[index] = (char) (first - shift);
                            result[index >> 1] = (char) (second - shift);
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

    /**
     * Wraps {@link XIncentivizedEventListener} and dispatch events to the session.
     */
    class IncentivizedAdForwarder implements XIncentivizedEventListener, ValueProvider {

        private static int toggleCounter = 1;
        private static int cipherOffset = 78;
        private static int stepCounter;

        private EventCallback session;
        private XIncentivizedEventListener delegate;

        IncentivizedAdForwarder(XIncentivizedEventListener delegate, EventCallback session) {
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public boolean onVideoComplete() {
            int step = stepCounter + 9;
            toggleCounter = step % 128;
            if (step % 2 == 0) {
                sendEvent(this, session,
                        decode(false, 14428, 79, "", 23).intern(), new Object[1]);
            } else {
                sendEvent(this, session,
                        decode(true, 180, 42, "", 24).intern());
            }

            if (this.delegate != null) {
                boolean handled = delegate.onVideoComplete();
                step = toggleCounter + 47;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    // fails on purpose
                    ((IncentivizedAdForwarder) null).superHashCode();
                }
                return handled;
            }

            step = toggleCounter + 11;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                // fails on purpose
                int trap = 66 / 0;
            }
            return false;
        }

        @Override
        public boolean onCustomEvent(XIncentivizedEventListener.XIncentiveEvent incentiveEvent) {
            int step = toggleCounter + 59;
            stepCounter = step % 128;
            sendEvent(this, session,
                    decode(false, 180, 40, "", 35).intern(), incentiveEvent);
            if (this.delegate != null) {
                step = stepCounter + 101;
                toggleCounter = step % 128;
                return delegate.onCustomEvent(incentiveEvent);
            }

            return false;
        }

        @Override
        public final Object getValue() {
            int step = stepCounter + 67;
            toggleCounter = step % 128;
            XIncentivizedEventListener listener = this.delegate;
            if (step % 2 == 0) {
                // fails on purpose
                int length = ((Object[]) null).length;
            }
            return listener;
        }

        /**
         * Decodes a string by shifting, rotating and optionally reversing its characters.
         */
        private static String decode(boolean reverse, int offset, int length, String data, int rotation) {
            int step;
            char[] source = null;
            if (data != null) {
                step = stepCounter + 67;
                toggleCounter = step % 128;
                source = data.toCharArray();
            }
            char[] shifted = new char[length];
            int index = 0;
            while (index < length) {
                step = stepCounter + 25;
                toggleCounter = step % 128;
                if (step % 2 == 0) {
                    shifted[index] = (char) (source[index] + offset);
                    shifted[index] /= cipherOffset;
                    index += 116;
                    continue;
                }
                shifted[index] = (char) (source[index] + offset);
                shifted[index] -= cipherOffset;
                index++;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int position = 0; position < length; position++) {
                    result[position] = shifted[length - position - 1];
                }
            } else {
                result = shifted;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
