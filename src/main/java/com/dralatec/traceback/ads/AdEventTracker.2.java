package com.dralatec.traceback.ads;

import com.millennialmedia.AppInfo;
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

/**
 * Adapter for the Millennial Media SDK. It maps encoded names to that SDK's classes or to local
 * listener proxies, and reads a value from the agent against MMSDK.class. It is final and cannot
 * be subclassed.
 */
public final class AdEventTracker
        extends BaseAdAdapter {

    /**
     * Name and agent are handed straight to BaseAdAdapter.
     */
    public AdEventTracker(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * These counters are shared by all instances and updated on many lookups. Each update stores
     * (other counter + positive constant) % 128, so both stay within 0..127 and the sum cannot
     * overflow. For example, counterHigh 1 plus 87 in getNamePrefix stores 88 in counterLow.
     */
    private static int counterLow;
    private static int counterHigh = 1;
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
                        int step = counterLow + 23;
                        counterHigh = step % 128;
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
                        int step = counterHigh + 97;
                        counterLow = step % 128;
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
                        int step = counterLow + 101;
                        counterHigh = step % 128;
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
                        int step = counterLow + 35;
                        counterHigh = step % 128;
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
                        int step = counterHigh + 107;
                        counterLow = step % 128;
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
                        int step = counterHigh + 123;
                        counterLow = step % 128;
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
                        int step = counterHigh + 81;
                        counterLow = step % 128;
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
                        int step = counterHigh + 23;
                        counterLow = step % 128;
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
                        int step = counterLow + 37;
                        counterHigh = step % 128;
                        int parity = step % 2;
                        classIndex = 6;
                        break lookup;
                    }
                    break;
                // On a match an odd step gives 21 (InlineAd.InlineListener) and an even one gives
                // 7 (CreativeInfo), so the result follows the current counter value.
                case 1942105373:
                    if (name.equals(decodeString(91, '\u31a4', 12).intern())) {
                        int step = counterHigh + 111;
                        counterLow = step % 128;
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
                return IncentivizedEventListenerProxy.class;
            case 54:
                return InlineListenerProxy.class;
            case 55:
                return InlineAdapterListenerProxy.class;
            case 56:
                return InterstitialListenerProxy.class;
            case 57:
                return InterstitialAdapterListenerProxy.class;
            case 58:
                return WebViewListenerProxy.class;
            case 59:
                return AdEventTracker.BidRequestListenerProxy.class;
            case 60:
                return VpaidVideoViewListenerProxy.class;
            case 61:
                return VastVideoViewListenerProxy.class;
            // Any index without a case, including -1, yields null.
            default:
                return null;
        }
    }

    // Returns the part of the cached value before the first separator.
    @Override
    public final String defaultName() {
        int step = counterHigh + 87;
        counterLow = step % 128;
        int parity = step % 2;
        // On first use this can query the agent and call setName, so reading the prefix may change
        // the adapter's name.
        String value = getName();
        // A null value is passed on as null rather than split.
        if ((value != null ? 62 : 79) != 62) {
            return null;
        }
        int nextStep = counterHigh + 93;
        counterLow = nextStep % 128;
        // The separator string is chosen by the parity of nextStep. Either way String.split treats
        // it as a regular expression. Element 0 is the text before its first match, or the whole
        // value when it does not occur.
        if ((nextStep % 2 != 0 ? 40 : 57) != 57) {
            return value.split(decodeString(21917, '\u5aa8', 1).intern())[0];
        }
        return value.split(decodeString(1014, '\u5aa8', 1).intern())[0];
    }

    @Override
    public final String getName() {
        // The value is fetched once per instance and then reused. A null result is not cached, so
        // later calls ask the agent again and repeat setName.
        if ((cachedKey == null ? 1 : 0) != 0) {
            int step = counterLow + 101;
            counterHigh = step % 128;
            int parity = step % 2;
            cachedKey = getAgent().getFirstString(MMSDK.class, decodeString(1015, '\u3639', 17).intern());
            // The base name is set to whatever was fetched, null included, so it tracks cachedKey.
            setName(cachedKey);
            int nextStep = counterLow + 125;
            counterHigh = nextStep % 128;
            if (nextStep % 2 == 0) {}
        }
        return cachedKey;
    }
}
