/*
 * Bridges an instrumentation agent to the AppLovin SDK and its MAX mediation layer. findClass maps
 * a class-name string to an SDK class, to one of this bridge's inner listener wrappers, or to
 * null. createHandlers publishes a table of named handlers that receive positional argument lists.
 * Wrap handlers build an inner wrapper around an app listener and an EventCallback, and set
 * handlers install such a wrapper on an SDK dialog or controller. Every wrapper callback first
 * reports a named event through the bridge's sendEvent and then forwards the same call to the
 * wrapped listener when one exists. Most methods also step the shared static counters rotationSeed
 * and rotationIndex, which later branch choices read.
 */
package com.dralatec.traceback.ads;

import com.applovin.adview.AdViewController;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.adview.AppLovinOrientationAwareInterstitialActivity;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.MaxInterstitialImpl;
import com.applovin.impl.mediation.ads.MaxRewardedImpl;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.adapters.AppLovinMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.adapters.MediationAdapterRouter;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinWebViewActivity;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppLovinBridge extends BaseAdAdapter {
    /**
     * Counter pair shared by the bridge's static and instance methods. Each update stores the
     * other counter plus a constant, taken % 128, so starting from 1 and 0 both stay within
     * 0..127. The parity of that sum is what several branches below test.
     */
    private static int rotationSeed = 1;
    private static int rotationIndex;
    /**
     * Holds 1749 packed chars loaded once in the static block. Every decodeString call indexes it
     * by an offset and a length, and the ranges sit end to end: class-name lookups use 0 to 1310,
     * defaultName uses 1310 to 1329, and createHandlers uses 1329 to 1749. The last handler key
     * (offset 1722, length 27) therefore ends exactly at the table size.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by each character's index in decodeString and XORed into the result. Only the low
     * 16 bits of that product survive the final char cast, so only the low 16 bits of this key
     * affect any output.
     */
    private static long decodeKey;

    static {
        // Views the encoded bytes of a string literal as big-endian chars through a ByteBuffer and
        // copies the first 1749 of them. Two things can fail here: the charset lookup, and a
        // buffer shorter than 1749 chars, which raises BufferUnderflowException. Either failure is
        // rethrown unchecked, so the class does not finish initialising.
        try {
            decodeTable = new char[1749];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(decodeTable, 0, 1749);
            decodeKey = 413417729939337951L;
        } catch (Throwable t) {
            // sneakyThrow never returns normally. The throw keyword is there only so the compiler
            // sees the block end here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true only for a non-null ad whose getType() equals AppLovinAdType.INCENTIVIZED. A
     * null ad yields 12 in the first test, which differs from 24, so the method returns false
     * before getType is ever called. A non-null ad of any other type also returns false.
     */
    static boolean isIncentivized(AppLovinAd ad) {
        int step = rotationSeed + 85;
        rotationIndex = step % 128;
        int parity = step % 2;
        if ((ad != null ? 24 : 12) != 24 || (ad.getType().equals(AppLovinAdType.INCENTIVIZED) ? 1 : 0) == 0) {
            int step2 = rotationSeed + 35;
            rotationIndex = step2 % 128;
            int parity2 = step2 % 2;
            return false;
        }
        return true;
    }

    /**
     * Hands both arguments to BaseAdAdapter. The bridge declares no instance fields of its own;
     * its only fields are the static counters and the decoding table.
     */
    public AppLovinBridge(String instanceId, IAgent agent) {
        super(instanceId, agent);
    }

    /**
     * Resolves a class name in two passes. The first switch narrows by String.hashCode and then
     * confirms with equals against a name read from decodeTable, so a different string that
     * happens to share a hash falls through. A confirmed match stores an index and leaves the
     * labeled block found. The second switch turns that index into a class literal, and a name
     * that matches nothing ends with index -1 and returns null.
     */
    @Override
    public final Class findClass(String fqcn) {
        int step = rotationSeed + 103;
        rotationIndex = step % 128;
        // Initial index. It survives only when a case leaves the block without assigning, as the
        // 1384212095 case does, and index 2 maps to AppLovinAdView.
        int switchIdx = 2;
        int parity = step % 2;
        // key is fqcn unchanged, so a null fqcn throws NullPointerException at hashCode.
        String key = fqcn;
        int hashCode = key.hashCode();
        // Named constants fed to the ternaries below. Each ternary still reduces to a single
        // equals result; for example, a match at case -922738309 gives 69, which passes the != 69
        // test as false and so reaches index 3.
        int twentySix = 26;
        int eleven = 11;
        int twentyTwo = 22;
        int fifteen = 15;
        int one = 1;
        int zero = 0;
        // A plain break inside the switch leaves only the switch and lands on the -1 assignment. A
        // break found jumps past that assignment, keeping the index the case chose.
        found: {
            switch (hashCode) {
                case -2043340463:
                    if (key.equals(decodeString(1058, '\u59d5', 26).intern())) {
                        switchIdx = 52;
                        break found;
                    }
                    break;
                case -2004957298:
                    if (key.equals(decodeString(749, '\0', 24).intern())) {
                        switchIdx = 39;
                        break found;
                    }
                    break;
                case -1712600651:
                    // Inverted test. A match yields 10, the != 10 check fails, and control falls
                    // through to index 61 (MaxAdViewListenerWrapper). A mismatch yields twentySix
                    // and breaks toward -1.
                    if ((key.equals(decodeString(1289, '\ub1c3', 21).intern()) ? 10 : twentySix) != 10) {
                        break;
                    }
                    switchIdx = 61;
                    break found;
                case -1556091712:
                    if (key.equals(decodeString(448, '\ubf6e', 44).intern())) {
                        int caseStep = rotationSeed + 47;
                        rotationIndex = caseStep % 128;
                        switchIdx = caseStep % 2 != 0 ? 90 : 21;
                        break found;
                    }
                    break;
                case -1532243455:
                    // Double negation. A mismatch gives 41 and breaks; a match gives twentyTwo,
                    // which is != 41, so an index is chosen.
                    if ((!key.equals(decodeString(1222, '\uba76', 29).intern()) ? 41 : twentyTwo) != 41) {
                        int caseStep = rotationSeed + 109;
                        rotationIndex = caseStep % 128;
                        switchIdx = caseStep % 2 != 0 ? 88 : 58;
                        break found;
                    }
                    break;
                case -1471968876:
                    // A match selects zero, which differs from 1, so index 55
                    // (AdClickListenerWrapper) is stored. A mismatch selects 1 and breaks.
                    if ((!key.equals(decodeString(1138, '\uf975', 25).intern()) ? 1 : zero) != 1) {
                        switchIdx = 55;
                        break found;
                    }
                    break;
                case -1467734148:
                    if (key.equals(decodeString(164, '\0', 25).intern())) {
                        switchIdx = 8;
                        break found;
                    }
                    break;
                case -1375681914:
                    if (key.equals(decodeString(304, '\0', 22).intern())) {
                        switchIdx = 14;
                        break found;
                    }
                    break;
                case -1352001524:
                    if (key.equals(decodeString(531, '\u9b53', 13).intern())) {
                        switchIdx = 25;
                        break found;
                    }
                    break;
                case -1229948432:
                    if (key.equals(decodeString(213, '\0', 31).intern())) {
                        switchIdx = 10;
                        break found;
                    }
                    break;
                case -1201363365:
                    if (key.equals(decodeString(667, '\0', 13).intern())) {
                        switchIdx = 34;
                        break found;
                    }
                    break;
                case -1109694355:
                    if (key.equals(decodeString(272, '\0', 32).intern())) {
                        switchIdx = 13;
                        break found;
                    }
                    break;
                case -1073613085:
                    if (key.equals(decodeString(680, '\ufa40', 19).intern())) {
                        switchIdx = 35;
                        break found;
                    }
                    break;
                case -1046364472:
                    if (key.equals(decodeString(729, '\u7326', 20).intern())) {
                        switchIdx = 38;
                        break found;
                    }
                    break;
                case -922738309:
                    if ((key.equals(decodeString(35, '\ua7df', 34).intern()) ? 69 : eleven) != 69) {
                        break;
                    }
                    switchIdx = 3;
                    break found;
                case -914804528:
                    if (key.equals(decodeString(544, '\0', 19).intern())) {
                        switchIdx = 26;
                        break found;
                    }
                    break;
                case -812800838:
                    // A match gives 1, which is not 0, so index 1 maps to AppLovinAd.
                    if ((key.equals(decodeString(11, '\uf1e9', 10).intern()) ? 1 : zero) != 0) {
                        int caseStep = rotationSeed + 73;
                        rotationIndex = caseStep % 128;
                        int caseParity = caseStep % 2;
                        switchIdx = 1;
                        break found;
                    }
                    break;
                case -781635730:
                    if (key.equals(decodeString(113, '\0', 28).intern())) {
                        switchIdx = 6;
                        break found;
                    }
                    break;
                case -558305015:
                    if (key.equals(decodeString(708, '\u7b31', 21).intern())) {
                        switchIdx = 37;
                        break found;
                    }
                    break;
                case -515103971:
                    if (key.equals(decodeString(851, '\0', 17).intern())) {
                        switchIdx = 44;
                        break found;
                    }
                    break;
                case -445032613:
                    if (key.equals(decodeString(1266, '\0', 23).intern())) {
                        switchIdx = 60;
                        break found;
                    }
                    break;
                case -388222861:
                    if (key.equals(decodeString(1028, '\u26fc', 30).intern())) {
                        switchIdx = 51;
                        break found;
                    }
                    break;
                case -313801005:
                    if (key.equals(decodeString(501, '\0', 17).intern())) {
                        switchIdx = 23;
                        break found;
                    }
                    break;
                case -294317262:
                    if (key.equals(decodeString(85, '\uba24', 28).intern())) {
                        switchIdx = 5;
                        break found;
                    }
                    break;
                case -265039036:
                    if ((key.equals(decodeString(69, '\ua3a9', 16).intern()) ? 54 : 53) != 53) {
                        switchIdx = 4;
                        break found;
                    }
                    break;
                case -249228082:
                    if (key.equals(decodeString(1111, '\0', 27).intern())) {
                        switchIdx = 54;
                        break found;
                    }
                    break;
                case -155576673:
                    if (key.equals(decodeString(811, '\0', 22).intern())) {
                        int caseStep = rotationIndex + 15;
                        rotationSeed = caseStep % 128;
                        if (caseStep % 2 == 0) {
                            switchIdx = 15;
                            break found;
                        }
                        switchIdx = 42;
                        break found;
                    }
                    break;
                case -119986510:
                    if (key.equals(decodeString(563, '\0', 15).intern())) {
                        switchIdx = 27;
                        break found;
                    }
                    break;
                case -62837376:
                    if (key.equals(decodeString(773, '\ubf31', 22).intern())) {
                        switchIdx = 40;
                        break found;
                    }
                    break;
                case 9498927:
                    if (key.equals(decodeString(370, '\udb43', 27).intern())) {
                        int caseStep = rotationIndex + 7;
                        rotationSeed = caseStep % 128;
                        switchIdx = caseStep % 2 == 0 ? 94 : 17;
                        break found;
                    }
                    break;
                case 74118279:
                    if (key.equals(decodeString(651, '\udd8b', 5).intern())) {
                        switchIdx = 32;
                        break found;
                    }
                    break;
                case 113294717:
                    if (key.equals(decodeString(833, '\uda3a', 18).intern())) {
                        switchIdx = 43;
                        break found;
                    }
                    break;
                case 113748919:
                    if (key.equals(decodeString(1004, '\u06df', 24).intern())) {
                        switchIdx = 50;
                        break found;
                    }
                    break;
                case 378248395:
                    if (key.equals(decodeString(1196, '\0', 26).intern())) {
                        int caseStep = rotationSeed + 33;
                        rotationIndex = caseStep % 128;
                        int caseParity = caseStep % 2;
                        switchIdx = 57;
                        break found;
                    }
                    break;
                case 501916098:
                    if (key.equals(decodeString(1163, '\u3a23', 33).intern())) {
                        switchIdx = 56;
                        break found;
                    }
                    break;
                case 572995203:
                    if (key.equals(decodeString(0, '\ued1a', 11).intern())) {
                        switchIdx = 0;
                        break found;
                    }
                    break;
                case 605983675:
                    if (key.equals(decodeString(916, '\u0d92', 36).intern())) {
                        switchIdx = 47;
                        break found;
                    }
                    break;
                case 729244021:
                    if (key.equals(decodeString(597, '\u5da0', 24).intern())) {
                        switchIdx = 29;
                        break found;
                    }
                    break;
                case 735058557:
                    if (key.equals(decodeString(621, '\u2304', 20).intern())) {
                        switchIdx = 30;
                        break found;
                    }
                    break;
                case 794586549:
                    if (key.equals(decodeString(868, '\u6eb4', 20).intern())) {
                        int caseStep = rotationSeed + 65;
                        rotationIndex = caseStep % 128;
                        int caseParity = caseStep % 2;
                        switchIdx = 45;
                        break found;
                    }
                    break;
                case 896010188:
                    // A mismatch gives 0 and breaks. A match gives one, passes the != 0 test, and
                    // index 22 maps to MaxAdView.
                    if ((!key.equals(decodeString(492, '\u3da0', 9).intern()) ? 0 : one) != 0) {
                        switchIdx = 22;
                        break found;
                    }
                    break;
                case 983006005:
                    if (key.equals(decodeString(952, '\0', 34).intern())) {
                        switchIdx = 48;
                        break found;
                    }
                    break;
                case 1003087195:
                    if (key.equals(decodeString(349, '\u46a2', 21).intern())) {
                        switchIdx = 16;
                        break found;
                    }
                    break;
                case 1072916356: {
                    // A match yields 52, so the != 52 test fails and control continues to index 19
                    // (AdViewControllerImpl). Any other string yields fifteen and breaks.
                    if ((key.equals(decodeString(414, '\u7a2e', 20).intern()) ? 52 : fifteen) != 52) {
                        break;
                    }
                    int caseStep = rotationIndex + 3;
                    rotationSeed = caseStep % 128;
                    int caseParity = caseStep % 2;
                    switchIdx = 19;
                    break found;
                }
                case 1234617814:
                    if (key.equals(decodeString(888, '\u49d1', 28).intern())) {
                        switchIdx = 46;
                        break found;
                    }
                    break;
                case 1265496546:
                    if (key.equals(decodeString(578, '\u6418', 19).intern())) {
                        switchIdx = 28;
                        break found;
                    }
                    break;
                case 1278030609:
                    // A second name that also resolves to index 15, which is
                    // AppLovinWebViewActivity.
                    if (key.equals(decodeString(326, '\uc3ec', 23).intern())) {
                        switchIdx = 15;
                        break found;
                    }
                    break;
                case 1318309173:
                    if (key.equals(decodeString(518, '\uc0ff', 13).intern())) {
                        switchIdx = 24;
                        break found;
                    }
                    break;
                case 1337781577:
                    if (key.equals(decodeString(397, '\0', 17).intern())) {
                        int caseStep = rotationIndex + 91;
                        rotationSeed = caseStep % 128;
                        int caseParity = caseStep % 2;
                        switchIdx = 18;
                        break found;
                    }
                    break;
                case 1342402498:
                    if (key.equals(decodeString(141, '\uaeb4', 23).intern())) {
                        switchIdx = 7;
                        break found;
                    }
                    break;
                case 1383609003:
                    if (key.equals(decodeString(434, '\0', 14).intern())) {
                        switchIdx = 20;
                        break found;
                    }
                    break;
                case 1384123355:
                    // A match gives 96, so the != 96 test fails and control reaches index 11
                    // (AppLovinAdSize). Only 94, from a mismatch, breaks.
                    if ((key.equals(decodeString(244, '\0', 14).intern()) ? 96 : 94) != 96) {
                        break;
                    }
                    switchIdx = 11;
                    break found;
                case 1384168212:
                    if (key.equals(decodeString(258, '\u6d06', 14).intern())) {
                        switchIdx = 12;
                        break found;
                    }
                    break;
                case 1384212095:
                    // A match exits without assigning, keeping the initial index 2. The second
                    // switch maps index 2 to AppLovinAdView, the same class as index 3.
                    if (key.equals(decodeString(21, '\u7163', 14).intern())) {
                        break found;
                    }
                    break;
                case 1384605075:
                    // A match gives 1 and continues to index 36 (MaxReward). A mismatch gives zero
                    // and breaks.
                    if ((key.equals(decodeString(699, '\0', 9).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    switchIdx = 36;
                    break found;
                case 1620186974:
                    if (key.equals(decodeString(656, '\0', 11).intern())) {
                        switchIdx = 33;
                        break found;
                    }
                    break;
                case 1724415069:
                    if (key.equals(decodeString(189, '\ufb91', 24).intern())) {
                        switchIdx = 9;
                        break found;
                    }
                    break;
                case 1753212735:
                    if (key.equals(decodeString(986, '\0', 18).intern())) {
                        switchIdx = 49;
                        break found;
                    }
                    break;
                case 1871806125:
                    if (key.equals(decodeString(1251, '\0', 15).intern())) {
                        switchIdx = 59;
                        break found;
                    }
                    break;
                case 1944524259:
                    if (key.equals(decodeString(795, '\u35ea', 16).intern())) {
                        switchIdx = 41;
                        break found;
                    }
                    break;
                case 1991372702:
                    if (key.equals(decodeString(1084, '\0', 27).intern())) {
                        switchIdx = 53;
                        break found;
                    }
                    break;
                case 2016893291:
                    if (key.equals(decodeString(641, '\u30ad', 10).intern())) {
                        switchIdx = 31;
                        break found;
                    }
                    break;
                // Hashes that no case lists end here and take index -1 below.
                default:
                    break;
            }
            // Reached by every plain break and by the default branch. Index -1 has no case in the
            // second switch, so the method returns null.
            switchIdx = -1;
        }
        // Stays null; only the default branch of the second switch returns it.
        Class matched = null;
        // Indexes 0 to 53 map to AppLovin SDK, mediation and adapter types. Indexes 54 to 61 map
        // to this bridge's own listener wrappers, so callers can resolve those by name in the same
        // way.
        switch (switchIdx) {
            case 0:
                return AppLovinSdk.class;
            case 1:
                return AppLovinAd.class;
            case 2:
                return AppLovinAdView.class;
            case 3:
                return AppLovinAdView.class;
            case 4:
                return AdViewController.class;
            case 5:
                return AppLovinInterstitialActivity.class;
            case 6:
                return AppLovinInterstitialAdDialog.class;
            case 7:
                return AppLovinAdClickListener.class;
            case 8:
                return AppLovinAdDisplayListener.class;
            case 9:
                return AppLovinAdRewardListener.class;
            case 10:
                return AppLovinAdVideoPlaybackListener.class;
            case 11:
                return AppLovinAdSize.class;
            case 12:
                return AppLovinAdType.class;
            case 13:
                return AppLovinIncentivizedInterstitial.class;
            case 14:
                return AppLovinInterstitialAd.class;
            case 15:
                return AppLovinWebViewActivity.class;
            case 16:
                return AppLovinAdServiceImpl.class;
            case 17:
                return AppLovinAdViewEventListener.class;
            case 18:
                return AppLovinVideoView.class;
            case 19:
                return AdViewControllerImpl.class;
            case 20:
                return AppLovinAdBase.class;
            case 21:
                return AppLovinOrientationAwareInterstitialActivity.class;
            case 22:
                return MaxAdView.class;
            case 23:
                return MaxInterstitialAd.class;
            case 24:
                return MaxRewardedAd.class;
            case 25:
                return MaxAdViewImpl.class;
            case 26:
                return MaxInterstitialImpl.class;
            case 27:
                return MaxRewardedImpl.class;
            case 28:
                return MaxFullscreenAdImpl.class;
            case 29:
                return MaxAdapterParametersImpl.class;
            case 30:
                return MediationServiceImpl.class;
            case 31:
                return MaxAdapter.class;
            case 32:
                return MaxAd.class;
            case 33:
                return MaxAdFormat.class;
            case 34:
                return MaxAdListener.class;
            case 35:
                return MaxAdViewAdListener.class;
            case 36:
                return MaxReward.class;
            case 37:
                return MaxRewardedAdListener.class;
            case 38:
                return MediationAdapterBase.class;
            case 39:
                return AppLovinMediationAdapter.class;
            case 40:
                return MediationAdapterRouter.class;
            case 41:
                return MaxAdViewAdapter.class;
            case 42:
                return MaxInterstitialAdapter.class;
            case 43:
                return MaxRewardedAdapter.class;
            case 44:
                return MaxSignalProvider.class;
            case 45:
                return MaxAdapterParameters.class;
            case 46:
                return MaxAdapterResponseParameters.class;
            case 47:
                return MaxAdapterSignalCollectionParameters.class;
            case 48:
                return MaxAdapterInitializationParameters.class;
            case 49:
                return MaxAdapterListener.class;
            case 50:
                return MaxAdViewAdapterListener.class;
            case 51:
                return MaxInterstitialAdapterListener.class;
            case 52:
                return MaxRewardedAdapterListener.class;
            case 53:
                return MaxSignalCollectionListener.class;
            case 54:
                return AdDisplayListenerWrapper.class;
            case 55:
                return AdClickListenerWrapper.class;
            case 56:
                return VideoPlaybackListenerWrapper.class;
            case 57:
                return RewardListenerWrapper.class;
            case 58:
                return AdViewEventListenerWrapper.class;
            case 59:
                return MaxAdListenerWrapper.class;
            case 60:
                return MaxRewardedListenerWrapper.class;
            case 61:
                return MaxAdViewListenerWrapper.class;
            // Any index without a case, including -1, returns null.
            default:
                return matched;
        }
    }

    /**
     * Returns a String read by reflection from a static field of AppLovinSdk, whose name comes
     * from decodeTable (offset 1310, length 7). If the field is missing, not static or not a
     * String, the exception is caught. The agent's getFirstString is then asked with
     * AppLovinSdk.class and a second decoded name. If that call also throws, null is returned.
     */
    @Override
    public final String defaultName() {
        int step = rotationSeed + 119;
        rotationIndex = step % 128;
        int parity = step % 2;
        // Stays null unless getFirstString supplies a value, so a failure on both paths returns
        // null.
        String fallback = null;
        String decoded;
        try {
            decoded = (String) AppLovinSdk.class.getDeclaredField(decodeString(1310, '\u8e9d', 7).intern()).get(null);
        } catch (Exception e) {
            try {
                fallback = getAgent().getFirstString(AppLovinSdk.class, decodeString(1317, '\u6fce', 12).intern());
            } catch (Exception e2) {
            }
            // Returns from inside the catch. The counter step and the return of the reflected
            // value below run only when the field read succeeded.
            return fallback;
        }
        int step2 = rotationIndex + 67;
        rotationSeed = step2 % 128;
        int parity2 = step2 % 2;
        return decoded;
    }

    /**
     * Builds a new HashMap on each call, keyed by decoded handler names. Each handler reads its
     * inputs by position from p, casts them, and calls one static helper below. p.get(n) and the
     * casts throw IndexOutOfBoundsException or ClassCastException when the list is too short or
     * holds the wrong types. Wrap handlers return a new wrapper bound to this bridge and to cb,
     * and set handlers install the wrapper in p.get(1) on the SDK object in p.get(0) and return
     * null. The rest return a value read from the ad or view in p.get(0).
     */
    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> map = new HashMap<>();
        // Captured by the anonymous handlers so each wrap call can pass this bridge as the
        // enclosing instance of the new inner wrapper.
        AppLovinBridge outer = this;
        // Click listener wrapping. p.get(0) is the app's AppLovinAdClickListener and may be null,
        // because the wrapper checks for null before forwarding. cb is stored in the wrapper for
        // its sendEvent calls.
        map.put(decodeString(1329, '\0', 31).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapClickListener(outer, (AppLovinAdClickListener) p.get(0), cb);
            }
        });
        // Expects p as [AppLovinInterstitialAdDialog, AdClickListenerWrapper], for example a
        // wrapper returned by the click-wrapping handler above, and returns null.
        map.put(decodeString(1360, '\u5688', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                AppLovinBridge.setClickListener((AppLovinInterstitialAdDialog) p.get(0), (AdClickListenerWrapper) p.get(1));
                return null;
            }
        });
        // Video playback wrapping. p.get(0) is an AppLovinAdVideoPlaybackListener, and cb goes
        // into the wrapper.
        map.put(decodeString(1378, '\u1c65', 39).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapVideoPlaybackListener(outer, (AppLovinAdVideoPlaybackListener) p.get(0), cb);
            }
        });
        // Expects p as [AppLovinInterstitialAdDialog, VideoPlaybackListenerWrapper] and returns
        // null once the wrapper is installed.
        map.put(decodeString(1417, '\u0ecb', 26).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                AppLovinBridge.setVideoPlaybackListener((AppLovinInterstitialAdDialog) p.get(0), (VideoPlaybackListenerWrapper) p.get(1));
                return null;
            }
        });
        // Display listener wrapping. p.get(0) is an AppLovinAdDisplayListener.
        map.put(decodeString(1443, '\udfe1', 33).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapDisplayListener(outer, (AppLovinAdDisplayListener) p.get(0), cb);
            }
        });
        // Unlike the two dialog setters, this one takes an AdViewController as p.get(0); the
        // controller-reading handler below can supply one.
        map.put(decodeString(1476, '\u4d95', 20).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                AppLovinBridge.setDisplayListener((AdViewController) p.get(0), (AdDisplayListenerWrapper) p.get(1));
                return null;
            }
        });
        // Reward listener wrapping, for incentivized ads' verification callbacks.
        map.put(decodeString(1496, '\u3f94', 32).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapRewardListener(outer, (AppLovinAdRewardListener) p.get(0), cb);
            }
        });
        // Wraps an AppLovinWebViewActivity.EventListener. This is the one wrapper type that
        // findClass does not list.
        map.put(decodeString(1528, '\ub8e9', 21).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapWebViewEventListener(outer, (AppLovinWebViewActivity.EventListener) p.get(0), cb);
            }
        });
        // Wraps an AppLovinAdViewEventListener for fullscreen and leave-application events from an
        // ad view.
        map.put(decodeString(1549, '\u0a42', 35).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapAdViewEventListener(outer, (AppLovinAdViewEventListener) p.get(0), cb);
            }
        });
        // Returns the AdViewController of the AppLovinAdView in p.get(0). That controller is the
        // type the display-listener setter accepts.
        map.put(decodeString(1584, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.getAdViewController((AppLovinAdView) p.get(0));
            }
        });
        // The long result is autoboxed to Long, because handle returns Object.
        map.put(decodeString(1603, '\uc22f', 13).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.getAdIdNumber((AppLovinAd) p.get(0));
            }
        });
        // The following handlers each expose a single AppLovinAd property: size, type, zone id and
        // flags.
        map.put(decodeString(1616, '\u660f', 7).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.getSize((AppLovinAd) p.get(0));
            }
        });
        map.put(decodeString(1623, '\0', 7).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.getType((AppLovinAd) p.get(0));
            }
        });
        map.put(decodeString(1630, '\0', 9).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.getZoneId((AppLovinAd) p.get(0));
            }
        });
        // The boolean result comes back boxed as Boolean. A null ad throws here, unlike the two
        // size and type checks below.
        map.put(decodeString(1639, '\0', 9).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.isVideoAd((AppLovinAd) p.get(0));
            }
        });
        // Returns Boolean.FALSE for a null ad instead of throwing.
        map.put(decodeString(1648, '\u2f26', 8).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.isAdViewSize((AppLovinAd) p.get(0));
            }
        });
        // Also returns Boolean.FALSE for a null ad, because isIncentivized tests for null first.
        map.put(decodeString(1656, '\ub5b3', 16).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.isIncentivized((AppLovinAd) p.get(0));
            }
        });
        // The three MAX handlers wrap interstitial, rewarded and ad-view listeners respectively.
        map.put(decodeString(1672, '\ud46a', 21).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapMaxAdListener(outer, (MaxAdListener) p.get(0), cb);
            }
        });
        map.put(decodeString(1693, '\0', 29).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapMaxRewardedListener(outer, (MaxRewardedAdListener) p.get(0), cb);
            }
        });
        map.put(decodeString(1722, '\0', 27).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> p, EventCallback cb) {
                return AppLovinBridge.wrapMaxAdViewListener(outer, (MaxAdViewAdListener) p.get(0), cb);
            }
        });
        int step = rotationSeed + 49;
        rotationIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return map;
        }
        try {
            ((AppLovinBridge) null).superHashCode();
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates the wrapper with bridge as its enclosing instance (bridge.new). A static method
     * needs this form because the wrapper is an inner class. The listener and callback are stored
     * as given, nulls included.
     */
    static AdClickListenerWrapper wrapClickListener(AppLovinBridge bridge, AppLovinAdClickListener listener, EventCallback callback) {
        AdClickListenerWrapper wrapper = bridge.new AdClickListenerWrapper(listener, callback);
        int step = rotationSeed + 75;
        rotationIndex = step % 128;
        if ((step % 2 != 0 ? 48 : 29) != 48) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Installs the wrapper as the dialog's click listener; both branches make the same call. After
     * this, the SDK calls the wrapper, which reports the click and then forwards it to the
     * original listener.
     */
    static void setClickListener(AppLovinInterstitialAdDialog dialog, AdClickListenerWrapper wrapper) {
        int step = rotationIndex + 87;
        rotationSeed = step % 128;
        int parity = step % 2;
        if ((parity == 0 ? 1 : 0) != 0) {
            dialog.setAdClickListener(wrapper);
            try {
                ((AppLovinBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            dialog.setAdClickListener(wrapper);
        }
        int step2 = rotationIndex + 23;
        rotationSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((AppLovinBridge) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same construction as wrapClickListener, for video playback listeners.
     */
    static VideoPlaybackListenerWrapper wrapVideoPlaybackListener(AppLovinBridge bridge, AppLovinAdVideoPlaybackListener listener, EventCallback callback) {
        VideoPlaybackListenerWrapper wrapper = bridge.new VideoPlaybackListenerWrapper(listener, callback);
        int step = rotationIndex + 37;
        rotationSeed = step % 128;
        if ((step % 2 == 0 ? 7 : 44) != 44) {
            try {
                ((AppLovinBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wrapper;
    }

    /**
     * Sets the wrapper as the dialog's video playback listener. A null dialog throws
     * NullPointerException at this call.
     */
    static void setVideoPlaybackListener(AppLovinInterstitialAdDialog dialog, VideoPlaybackListenerWrapper wrapper) {
        int step = rotationIndex + 93;
        rotationSeed = step % 128;
        int parity = step % 2;
        dialog.setAdVideoPlaybackListener(wrapper);
        int step2 = rotationIndex + 61;
        rotationSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Builds a display-listener wrapper bound to bridge and callback.
     */
    static AdDisplayListenerWrapper wrapDisplayListener(AppLovinBridge bridge, AppLovinAdDisplayListener listener, EventCallback callback) {
        AdDisplayListenerWrapper wrapper = bridge.new AdDisplayListenerWrapper(listener, callback);
        int step = rotationSeed + 81;
        rotationIndex = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * Sets the wrapper as the controller's display listener; both branches issue the same call.
     */
    static void setDisplayListener(AdViewController controller, AdDisplayListenerWrapper wrapper) {
        int step = rotationSeed + 123;
        rotationIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            controller.setAdDisplayListener(wrapper);
            try {
                ((AppLovinBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            controller.setAdDisplayListener(wrapper);
        }
    }

    /**
     * Builds a reward-listener wrapper bound to bridge and callback.
     */
    static RewardListenerWrapper wrapRewardListener(AppLovinBridge bridge, AppLovinAdRewardListener listener, EventCallback callback) {
        RewardListenerWrapper wrapper = bridge.new RewardListenerWrapper(listener, callback);
        int step = rotationIndex + 77;
        rotationSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return wrapper;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wrapper;
    }

    /**
     * Builds a web-view event wrapper bound to bridge and callback.
     */
    static WebViewEventListenerWrapper wrapWebViewEventListener(AppLovinBridge bridge, AppLovinWebViewActivity.EventListener listener, EventCallback callback) {
        WebViewEventListenerWrapper wrapper = bridge.new WebViewEventListenerWrapper(listener, callback);
        int step = rotationIndex + 11;
        rotationSeed = step % 128;
        if ((step % 2 == 0 ? 20 : 43) != 43) {
            try {
                ((AppLovinBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wrapper;
    }

    /**
     * Builds an ad-view event wrapper bound to bridge and callback.
     */
    static AdViewEventListenerWrapper wrapAdViewEventListener(AppLovinBridge bridge, AppLovinAdViewEventListener listener, EventCallback callback) {
        AdViewEventListenerWrapper wrapper = bridge.new AdViewEventListenerWrapper(listener, callback);
        int step = rotationIndex + 39;
        rotationSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * Reads the view's AdViewController; both branches make the same call, so the result does not
     * depend on parity.
     */
    static AdViewController getAdViewController(AppLovinAdView view) {
        int step = rotationSeed + 103;
        rotationIndex = step % 128;
        int parity = step % 2;
        AdViewController adViewController;
        if ((parity != 0 ? 1 : 0) != 0) {
            adViewController = view.getAdViewController();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            adViewController = view.getAdViewController();
        }
        int step2 = rotationIndex + 107;
        rotationSeed = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((AppLovinBridge) null).superHashCode();
                return adViewController;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adViewController;
    }

    /**
     * Plain accessor for ad.getAdIdNumber(). A null ad throws NullPointerException, unlike
     * isIncentivized and isAdViewSize, which accept null.
     */
    static long getAdIdNumber(AppLovinAd ad) {
        int step = rotationSeed + 15;
        rotationIndex = step % 128;
        int parity = step % 2;
        long adIdNumber = ad.getAdIdNumber();
        int step2 = rotationIndex + 61;
        rotationSeed = step2 % 128;
        int parity2 = step2 % 2;
        return adIdNumber;
    }

    /**
     * Plain accessor for ad.getSize(), which throws on a null ad.
     */
    static AppLovinAdSize getSize(AppLovinAd ad) {
        int step = rotationSeed + 29;
        rotationIndex = step % 128;
        int parity = step % 2;
        AppLovinAdSize size = ad.getSize();
        int step2 = rotationSeed + 73;
        rotationIndex = step2 % 128;
        int parity2 = step2 % 2;
        return size;
    }

    /**
     * Plain accessor for ad.getType(), which throws on a null ad.
     */
    static AppLovinAdType getType(AppLovinAd ad) {
        int step = rotationIndex + 33;
        rotationSeed = step % 128;
        int parity = step % 2;
        AppLovinAdType type = ad.getType();
        int step2 = rotationSeed + 23;
        rotationIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return type;
        }
        try {
            ((AppLovinBridge) null).superHashCode();
            return type;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Plain accessor for ad.getZoneId(), which throws on a null ad.
     */
    static String getZoneId(AppLovinAd ad) {
        int step = rotationSeed + 45;
        rotationIndex = step % 128;
        int parity = step % 2;
        String zoneId = ad.getZoneId();
        int step2 = rotationSeed + 125;
        rotationIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int zero = 6 / 0;
                return zoneId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return zoneId;
    }

    /**
     * Plain accessor for ad.isVideoAd(), which throws on a null ad.
     */
    static boolean isVideoAd(AppLovinAd ad) {
        int step = rotationIndex + 11;
        rotationSeed = step % 128;
        int parity = step % 2;
        boolean videoAd = ad.isVideoAd();
        int step2 = rotationIndex + 89;
        rotationSeed = step2 % 128;
        int parity2 = step2 % 2;
        return videoAd;
    }

    // True for banner, leaderboard and MREC sized ads.
    static boolean isAdViewSize(AppLovinAd ad) {
        // A null ad returns false on either parity branch.
        int step = rotationIndex + 87;
        rotationSeed = step % 128;
        if (step % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (ad == null) {
                int step2 = rotationIndex + 91;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
                return false;
            }
        } else if (ad == null) {
            int step2 = rotationIndex + 91;
            rotationSeed = step2 % 128;
            int parity2 = step2 % 2;
            return false;
        }
        // The middle test (!= LEADER gives 1, then != 1) is true exactly when the size is LEADER.
        // A BANNER returns at the first test, a LEADER at the second and an MREC at the third. Any
        // other size, such as an interstitial size, fails all three and returns false.
        if (ad.getSize() == AppLovinAdSize.BANNER || (ad.getSize() != AppLovinAdSize.LEADER ? 1 : 0) != 1
                || (ad.getSize() == AppLovinAdSize.MREC ? 5 : 98) == 5) {
            return true;
        }
        int step3 = rotationIndex + 91;
        rotationSeed = step3 % 128;
        int parity3 = step3 % 2;
        return false;
    }

    /**
     * Builds a MAX interstitial-listener wrapper bound to bridge and callback.
     */
    static MaxAdListenerWrapper wrapMaxAdListener(AppLovinBridge bridge, MaxAdListener listener, EventCallback callback) {
        MaxAdListenerWrapper wrapper = bridge.new MaxAdListenerWrapper(listener, callback);
        int step = rotationSeed + 25;
        rotationIndex = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * Builds a MAX rewarded-listener wrapper bound to bridge and callback.
     */
    static MaxRewardedListenerWrapper wrapMaxRewardedListener(AppLovinBridge bridge, MaxRewardedAdListener listener, EventCallback callback) {
        MaxRewardedListenerWrapper wrapper = bridge.new MaxRewardedListenerWrapper(listener, callback);
        int step = rotationIndex + 51;
        rotationSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * Builds a MAX ad-view listener wrapper bound to bridge and callback.
     */
    static MaxAdViewListenerWrapper wrapMaxAdViewListener(AppLovinBridge bridge, MaxAdViewAdListener listener, EventCallback callback) {
        MaxAdViewListenerWrapper wrapper = bridge.new MaxAdViewListenerWrapper(listener, callback);
        int step = rotationSeed + 113;
        rotationIndex = step % 128;
        if ((step % 2 != 0 ? 43 : 72) != 43) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the packed character table.
    private static String decodeString(int offset, char seed, int length) {
        // Each output character is decodeTable[offset + i] XOR (i * decodeKey) XOR seed, cut to 16
        // bits. At i = 0 the product is 0, so the first character is just the table entry XOR
        // seed. The offset and length passed in must stay inside the 1749-entry table.
        char[] chars = new char[length];
        int i = 0;
        // Loop condition is i < length, written as a choice between 9 and 6.
        while ((i < length ? 9 : 6) != 6) {
            int step = rotationSeed + 21;
            rotationIndex = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                chars[i] = (char) (int) (decodeTable[offset + i] ^ i * decodeKey ^ seed);
                i++;
            } else {
                chars[i] = (char) (int) (decodeTable[offset - i] % (i % decodeKey) / seed);
                i += 42;
            }
            int step2 = rotationSeed + 59;
            rotationIndex = step2 % 128;
            int parity = step2 % 2;
        }
        // The new String copies chars, so the result does not share the working array.
        return new String(chars);
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so a checked exception leaves without a
     * throws clause and without wrapping. Callers write throw sneakyThrow(t) only so the compiler
     * sees their statement end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stands in for an app's MaxAdViewAdListener. For each MAX banner callback (load, display,
     * hide, click, expand, collapse and failures), it reports an event through the enclosing
     * bridge's sendEvent. The report carries this wrapper, the stored callback, an event name and
     * the callback's arguments, and the call is then forwarded to the wrapped listener if it is
     * non-null. getValue hands the wrapped listener back, and event names come from decodeString
     * with this class's own decodeKeys.
     */
    class MaxAdViewListenerWrapper implements MaxAdViewAdListener, ValueProvider {
        /**
         * Per-class counter pair, separate from the bridge's, using the same % 128 update pattern.
         */
        private static int rotationSeed = 1;
        private static int rotationIndex;
        /**
         * Key schedule passed to BlockCipher. decodeString only ever works on a clone of it.
         */
        private static int[] decodeKeys = {};
        /**
         * The field initialiser captures the enclosing bridge before the constructor body runs, so
         * outer is set before any callback can arrive.
         */
        private AppLovinBridge outer = AppLovinBridge.this;
        /**
         * Wrapped app listener, possibly null. With null, events are still reported but nothing is
         * forwarded.
         */
        private MaxAdViewAdListener listener;
        /**
         * Handed unchanged to every sendEvent call this wrapper makes.
         */
        private EventCallback eventCallback;

        MaxAdViewListenerWrapper(MaxAdViewAdListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
            // Reports before forwarding, so the agent receives the event even if the app listener
            // later throws.
            outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 32).intern(), ad);
            // Here 34 means the listener exists; both inner branches then call onAdExpanded with
            // the same ad.
            if ((listener != null ? 34 : 37) != 37) {
                int step = rotationSeed + 43;
                rotationIndex = step % 128;
                if ((step % 2 != 0 ? 71 : 11) != 11) {
                    listener.onAdExpanded(ad);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onAdExpanded(ad);
                }
            }
            int step = rotationIndex + 33;
            rotationSeed = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
            int step = rotationIndex + 97;
            rotationSeed = step % 128;
            int parity = step % 2;
            // Collapse events are reported first and forwarded only to a non-null listener.
            outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 33).intern(), ad);
            if ((listener != null ? 48 : 18) == 48) {
                listener.onAdCollapsed(ad);
                int step2 = rotationSeed + 113;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            int step = rotationIndex + 105;
            rotationSeed = step % 128;
            int parity = step % 2;
            outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 30).intern(), ad);
            if ((listener != null ? 1 : 0) == 1) {
                int step2 = rotationIndex + 87;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
                listener.onAdLoaded(ad);
            }
            int step3 = rotationIndex + 113;
            rotationSeed = step3 % 128;
            if ((step3 % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int zero = 21 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            int step = rotationIndex + 77;
            rotationSeed = step % 128;
            int branch = step % 2 == 0 ? 96 : 90;
            if (branch != 90) {
                String event = decodeString(new int[]{}, 20).intern();
                Object[] args = new Object[4];
                args[1] = adUnitId;
                args[1] = errorCode;
                outer.sendEvent(this, eventCallback, event, args);
                if ((listener != null ? 49 : 72) == 72) {
                    return;
                }
            } else {
                // Boxes errorCode so it travels in the Object argument list after the ad unit id.
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 34).intern(), adUnitId, Integer.valueOf(errorCode));
                if ((listener == null ? 0 : 1) == 0) {
                    return;
                }
            }
            // Reached only with a non-null listener, because both branches above return earlier
            // otherwise.
            listener.onAdLoadFailed(adUnitId, errorCode);
            int step2 = rotationIndex + 73;
            rotationSeed = step2 % 128;
            int parity = step2 % 2;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            int step = rotationIndex + 61;
            rotationSeed = step % 128;
            int branch = step % 2 == 0 ? 99 : 58;
            if (branch != 58) {
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 30).intern(), ad);
                if ((listener != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 33).intern(), ad);
                if ((listener != null ? 0 : 1) == 1) {
                    return;
                }
            }
            int step2 = rotationIndex + 27;
            rotationSeed = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                listener.onAdDisplayed(ad);
                try {
                    ((MaxAdViewListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            int step = rotationSeed + 99;
            rotationIndex = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                String event = decodeString(new int[]{}, 109).intern();
                Object[] args = new Object[1];
                args[1] = ad;
                outer.sendEvent(this, eventCallback, event, args);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 30).intern(), ad);
                if ((listener != null ? 1 : 0) == 0) {
                    return;
                }
            }
            // Reached only with a non-null listener, because both branches above return on null.
            listener.onAdHidden(ad);
            int step2 = rotationIndex + 123;
            rotationSeed = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            int step = rotationIndex + 89;
            rotationSeed = step % 128;
            if ((step % 2 == 0 ? 28 : 34) != 28) {
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 31).intern(), ad);
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            } else {
                String event = decodeString(new int[]{}, 7).intern();
                Object[] args = new Object[1];
                args[1] = ad;
                outer.sendEvent(this, eventCallback, event, args);
                if ((listener != null ? 14 : 45) != 45) {
                    listener.onAdClicked(ad);
                }
            }
            int step2 = rotationSeed + 111;
            rotationIndex = step2 % 128;
            if (step2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            int step = rotationIndex + 35;
            rotationSeed = step % 128;
            int parity = step % 2;
            // Reports the ad with the boxed error code, then forwards both to the listener when it
            // is present.
            outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 37).intern(), ad, Integer.valueOf(errorCode));
            if ((listener != null ? 85 : 51) != 51) {
                listener.onAdDisplayFailed(ad, errorCode);
            }
            int step2 = rotationIndex + 123;
            rotationSeed = step2 % 128;
            int parity2 = step2 % 2;
        }

        /**
         * Returns the original listener, so code holding this wrapper as a ValueProvider can reach
         * the app's object.
         */
        @Override
        public final Object getValue() {
            int step = rotationIndex + 49;
            rotationSeed = step % 128;
            MaxAdViewAdListener value;
            if ((step % 2 == 0 ? 10 : 90) != 10) {
                value = listener;
            } else {
                value = listener;
                try {
                    int zero = 21 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        }

        /**
         * Unpacks data two ints at a time. Each int supplies its high 16 bits and then its low 16
         * bits as chars, forming a 4-char block that BlockCipher.processBlock transforms with a
         * copy of decodeKeys and the flag false. Blocks land in out starting at i * 2, so 4 ints
         * fill 8 chars, and the first length chars form the result. data.length must be even, and
         * length may not exceed twice data.length.
         */
        private static String decodeString(int[] data, int length) {
            char[] block = new char[4];
            // << 1 doubles the int count, since each int becomes two chars.
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) decodeKeys.clone();
            int step = rotationIndex + 71;
            rotationSeed = step % 128;
            int parity = step % 2;
            for (int i = 0; (i < data.length ? 0 : 1) != 1; i += 2) {
                int step2 = rotationIndex + 81;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
                // >> 16 keeps the high half, and the char cast on the next line keeps the low
                // half. For 0x00410042, block[0] is 0x0041 and block[1] is 0x0042.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                int next = i + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.processBlock(block, keys, false);
                // i << 1 is the char offset for this int pair; for i = 2 the block fills out[4] to
                // out[7].
                int offset = i << 1;
                out[offset] = block[0];
                out[offset + 1] = block[1];
                out[offset + 2] = block[2];
                out[offset + 3] = block[3];
            }
            // Keeps only the first length chars, so the last block may be only partly used.
            return new String(out, 0, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a MaxRewardedAdListener in the same report-then-forward way. It covers the full-screen
     * MAX callbacks plus rewarded video start and completion and the user reward. Each callback
     * goes to outer.sendEvent first and then to the listener if it is non-null. Event names come
     * from a keystream decoder that XORs in this class's three static keys.
     */
    class MaxRewardedListenerWrapper implements MaxRewardedAdListener, ValueProvider {
        private static int rotationSeed = 1;
        private static int rotationIndex;
        private static char key1;
        /**
         * Of the three static keys, only key2 has an initialiser; all three are XORed into every
         * decoded char.
         */
        private static long key2 = -1229481287301884934L;
        private static int key3;
        private AppLovinBridge outer = AppLovinBridge.this;
        private MaxRewardedAdListener listener;
        private EventCallback eventCallback;

        MaxRewardedListenerWrapper(MaxRewardedAdListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
            // Reports the start with the ad before the app listener sees it.
            outer.sendEvent(this, eventCallback, decodeString("", "", '\uc69d', "", 0).intern(), ad);
            if ((listener != null ? 4 : 48) == 4) {
                listener.onRewardedVideoStarted(ad);
                int step = rotationSeed + 121;
                rotationIndex = step % 128;
                int parity = step % 2;
            }
            int step = rotationIndex + 77;
            rotationSeed = step % 128;
            if ((step % 2 == 0 ? 85 : 0) != 85) {
                return;
            }
            try {
                ((MaxRewardedListenerWrapper) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            int step = rotationIndex + 15;
            rotationSeed = step % 128;
            int parity = step % 2;
            if (parity == 0) {
                String event = decodeString("", "", '\0', "", 1).intern();
                Object[] args = new Object[1];
                args[1] = ad;
                outer.sendEvent(this, eventCallback, event, args);
                if ((listener == null ? 1 : 0) != 0) {
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", 0).intern(), ad);
                if ((listener == null ? 1 : 0) == 1) {
                    return;
                }
            }
            listener.onRewardedVideoCompleted(ad);
            int step2 = rotationIndex + 125;
            rotationSeed = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            // Sends the ad and the reward as a two-element array, in the same order the listener
            // receives them below.
            String event = decodeString("", "", '\0', "", 0).intern();
            Object[] args = new Object[2];
            args[0] = ad;
            args[1] = reward;
            outer.sendEvent(this, eventCallback, event, args);
            if ((listener != null ? 80 : 60) == 80) {
                int step = rotationSeed + 33;
                rotationIndex = step % 128;
                if (step % 2 != 0) {
                    listener.onUserRewarded(ad, reward);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onUserRewarded(ad, reward);
                }
            }
            int step = rotationIndex + 109;
            rotationSeed = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int zero = 8 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            int step = rotationSeed + 89;
            rotationIndex = step % 128;
            int parity = step % 2;
            // Load events are reported, then forwarded to a non-null listener.
            outer.sendEvent(this, eventCallback, decodeString("", "", '\u5498', "", 0).intern(), ad);
            if ((listener != null ? 62 : 57) == 62) {
                int step2 = rotationSeed + 99;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            int step = rotationSeed + 97;
            rotationIndex = step % 128;
            int parity = step % 2;
            // The unit id and the boxed error code are reported together, then forwarded unboxed.
            outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", 0).intern(), adUnitId, Integer.valueOf(errorCode));
            if ((listener != null ? 64 : 45) != 45) {
                listener.onAdLoadFailed(adUnitId, errorCode);
                int step2 = rotationIndex + 25;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            int step = rotationIndex + 31;
            rotationSeed = step % 128;
            int branch = step % 2 == 0 ? 8 : 86;
            if (branch != 86) {
                String event = decodeString("", "", '\0', "", -238421912).intern();
                Object[] args = new Object[0];
                args[1] = ad;
                outer.sendEvent(this, eventCallback, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", -238421912).intern(), ad);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            }
            listener.onAdDisplayed(ad);
            int step2 = rotationSeed + 1;
            rotationIndex = step2 % 128;
            int parity = step2 % 2;
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            int step = rotationIndex + 65;
            rotationSeed = step % 128;
            int parity = step % 2;
            outer.sendEvent(this, eventCallback, decodeString("", "", '\uc28d', "", 0).intern(), ad);
            if ((listener != null ? 19 : 74) != 74) {
                listener.onAdHidden(ad);
            }
            int step2 = rotationIndex + 55;
            rotationSeed = step2 % 128;
            if ((step2 % 2 == 0 ? 39 : 53) != 53) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            int step = rotationIndex + 13;
            rotationSeed = step % 128;
            int parity = step % 2;
            outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", 455950025).intern(), ad);
            if ((listener != null ? 0 : 1) == 0) {
                int step2 = rotationIndex + 19;
                rotationSeed = step2 % 128;
                if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                    listener.onAdClicked(ad);
                    try {
                        ((MaxRewardedListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onAdClicked(ad);
                }
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            int step = rotationSeed + 23;
            rotationIndex = step % 128;
            int parity = step % 2;
            // Reports the ad and the boxed error code, then forwards both to a non-null listener.
            outer.sendEvent(this, eventCallback, decodeString("", "", '\ua132', "", 11921169).intern(), ad, Integer.valueOf(errorCode));
            if ((listener != null ? 78 : 82) != 82) {
                int step2 = rotationIndex + 5;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
                listener.onAdDisplayFailed(ad, errorCode);
                int step3 = rotationIndex + 61;
                rotationSeed = step3 % 128;
                int parity3 = step3 % 2;
            }
        }

        /**
         * Returns the wrapped rewarded listener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationIndex + 19;
            rotationSeed = step % 128;
            int parity = step % 2;
            MaxRewardedAdListener value = listener;
            int step2 = rotationIndex + 37;
            rotationSeed = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    ((MaxRewardedListenerWrapper) null).superHashCode();
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        }

        /**
         * Keystream decoder. The counter and key strings become char arrays and are copied. seed
         * is XORed into the first key char and shift is added to the third counter char. For each
         * position, CharMixer.mix updates both copies and the cipher char is XORed with
         * keyStream[(i + 3) % 4] and the three static keys. Index 0 uses keyStream[3], index 1
         * uses keyStream[0], and so on around the four slots, so the key needs at least four chars
         * and the counter at least three.
         */
        private static String decodeString(String counterText, String keyText, char seed, String cipherText, int shift) {
            Object cipherSource = cipherText;
            Object keySource = keyText;
            Object counterSource = counterText;
            int step = rotationIndex + 75;
            rotationSeed = step % 128;
            if (step % 2 == 0) {
                try {
                    ((MaxRewardedListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (cipherText != null) {
                    cipherSource = cipherText.toCharArray();
                }
            } else if (cipherText != null) {
                cipherSource = cipherText.toCharArray();
            }
            char[] cipher = (char[]) cipherSource;
            if (keyText != null) {
                keySource = keyText.toCharArray();
                int step2 = rotationSeed + 19;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
            }
            char[] key = (char[]) keySource;
            // Converts counterText only when it is non-null. A null text stays null and fails at
            // the clone below.
            char[] counter = (char[]) ((counterText != null ? 32 : 41) != 41 ? counterText.toCharArray() : counterSource);
            // Works on copies, so whatever CharMixer.mix does to them stays inside this call.
            char[] keyStream = (char[]) key.clone();
            char[] counterState = (char[]) counter.clone();
            int i = 0;
            keyStream[0] = (char) (seed ^ keyStream[0]);
            // Char arithmetic wraps modulo 65536, so a negative shift such as -1 lowers the third
            // counter char by one.
            counterState[2] += (char) shift;
            int length = cipher.length;
            char[] out = new char[length];
            for (; (i < length ? 18 : 5) == 18; i++) {
                CharMixer.mix(keyStream, counterState, i);
                // The long XOR result is cut to int and then to char, so only the low 16 bits of
                // key2 count.
                out[i] = (char) (int) (cipher[i] ^ keyStream[(i + 3) % 4] ^ key2 ^ key3 ^ key1);
            }
            return new String(out);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a MaxAdListener for interstitial-style MAX ads. Load, load failure, display, display
     * failure, hide and click are each reported through outer.sendEvent and then forwarded to the
     * listener when it is non-null. Event names come from a decoder that uses each string's first
     * char as its own key.
     */
    class MaxAdListenerWrapper implements MaxAdListener, ValueProvider {
        private static int rotationSeed = 1;
        private static int rotationIndex;
        /**
         * XORed into every decoded char; after the char cast only its low 16 bits matter.
         */
        private static long decodeKey = -8331197941426747235L;
        private AppLovinBridge outer = AppLovinBridge.this;
        private MaxAdListener listener;
        private EventCallback eventCallback;

        MaxAdListenerWrapper(MaxAdListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            int step = rotationSeed + 59;
            rotationIndex = step % 128;
            int parity = step % 2;
            // Reports the loaded ad first; the listener, if any, is called afterwards.
            outer.sendEvent(this, eventCallback, decodeString("").intern(), ad);
            if ((listener != null ? 74 : 75) != 75) {
                int step2 = rotationIndex + 1;
                rotationSeed = step2 % 128;
                if ((step2 % 2 == 0 ? 0 : 1) != 1) {
                    listener.onAdLoaded(ad);
                    try {
                        int zero = 27 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            int step = rotationSeed + 91;
            rotationIndex = step % 128;
            if (step % 2 != 0) {
                String event = decodeString("").intern();
                Object[] args = new Object[5];
                args[1] = adUnitId;
                args[1] = errorCode;
                outer.sendEvent(this, eventCallback, event, args);
                if ((listener != null ? 29 : 67) != 29) {
                    return;
                }
            } else {
                // Reports the unit id and the boxed code, then returns early when no listener is
                // set.
                outer.sendEvent(this, eventCallback, decodeString("").intern(), adUnitId, Integer.valueOf(errorCode));
                if ((listener != null ? 31 : 38) != 31) {
                    return;
                }
            }
            listener.onAdLoadFailed(adUnitId, errorCode);
            int step2 = rotationIndex + 67;
            rotationSeed = step2 % 128;
            int parity = step2 % 2;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            int step = rotationIndex + 91;
            rotationSeed = step % 128;
            int parity = step % 2;
            if ((parity == 0 ? 1 : 0) != 0) {
                outer.sendEvent(this, eventCallback, decodeString("").intern(), ad);
                if ((listener == null ? 1 : 0) != 0) {
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString("").intern(), ad);
                if ((listener == null ? 1 : 0) == 1) {
                    return;
                }
            }
            int step2 = rotationIndex + 63;
            rotationSeed = step2 % 128;
            if ((step2 % 2 == 0 ? 22 : 28) != 22) {
                listener.onAdDisplayed(ad);
            } else {
                listener.onAdDisplayed(ad);
                try {
                    ((MaxAdListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            int step = rotationIndex + 65;
            rotationSeed = step % 128;
            int parity = step % 2;
            // Hide events are reported, then forwarded to a non-null listener.
            outer.sendEvent(this, eventCallback, decodeString("").intern(), ad);
            if ((listener != null ? 0 : 1) == 0) {
                listener.onAdHidden(ad);
            }
            int step2 = rotationIndex + 1;
            rotationSeed = step2 % 128;
            if ((step2 % 2 == 0 ? 78 : 62) != 62) {
                try {
                    int zero = 61 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            outer.sendEvent(this, eventCallback, decodeString("").intern(), ad);
            if ((listener != null ? 94 : 34) != 34) {
                int step = rotationIndex + 29;
                rotationSeed = step % 128;
                int parity = step % 2;
                listener.onAdClicked(ad);
            }
            int step = rotationSeed + 61;
            rotationIndex = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            // errorCode is autoboxed into the array next to the ad, matching the listener's
            // argument order.
            String event = decodeString("").intern();
            Object[] args = new Object[2];
            args[0] = ad;
            args[1] = errorCode;
            outer.sendEvent(this, eventCallback, event, args);
            if ((listener != null ? 0 : 1) != 1) {
                int step = rotationIndex + 87;
                rotationSeed = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    listener.onAdDisplayFailed(ad, errorCode);
                } else {
                    listener.onAdDisplayFailed(ad, errorCode);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int step = rotationIndex + 41;
            rotationSeed = step % 128;
            int parity = step % 2;
        }

        /**
         * Returns the wrapped MaxAdListener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationSeed + 35;
            rotationIndex = step % 128;
            MaxAdListener value;
            if ((step % 2 != 0 ? 86 : 89) != 89) {
                value = listener;
                try {
                    ((MaxAdListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                value = listener;
            }
            int step2 = rotationSeed + 81;
            rotationIndex = step2 % 128;
            int parity = step2 % 2;
            return value;
        }

        /**
         * The first char of text acts as a per-string key. Output char i - 1 is chars[i] XOR (i *
         * first) XOR decodeKey, cut to 16 bits. A 5-char input therefore gives 4 chars, and
         * position 2 mixes in 2 * first. text must hold at least one char; a null text fails at
         * chars[0].
         */
        private static String decodeString(String text) {
            Object source = text;
            int step = rotationIndex + 47;
            rotationSeed = step % 128;
            if (step % 2 == 0) {
                int branch;
                try {
                    int length = ((Object[]) null).length;
                    branch = text != null ? 23 : 41;
                } catch (Throwable e) {
                    throw e;
                }
                if (branch == 23) {
                    source = text.toCharArray();
                }
            } else if (text != null) {
                source = text.toCharArray();
            }
            char[] chars = (char[]) source;
            // The key char is consumed here and left out of the output, which is why out is one
            // shorter.
            char first = chars[0];
            int length = chars.length;
            int i = 1;
            char[] out = new char[length - 1];
            int step2 = rotationIndex + 113;
            rotationSeed = step2 % 128;
            int parity2 = step2 % 2;
            // i starts at 1, so out[i - 1] fills out from index 0.
            for (; (i < chars.length ? 23 : 87) == 23; i++) {
                int step3 = rotationIndex + 69;
                rotationSeed = step3 % 128;
                int parity3 = step3 % 2;
                out[i - 1] = (char) (int) (chars[i] ^ i * first ^ decodeKey);
            }
            return new String(out);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AppLovinAdViewEventListener. Fullscreen open and close, leaving the application,
     * and display failure are each reported with the ad and its AppLovinAdView, with the
     * display-failure error code added, and then forwarded to a non-null listener. Event names
     * come from the same keystream scheme as the rewarded wrapper, keyed by this class's statics.
     */
    class AdViewEventListenerWrapper implements AppLovinAdViewEventListener, ValueProvider {
        /**
         * Fixed char XORed into every decoded char, alongside key1 and key2.
         */
        private static char xorChar = '\ucb15';
        private static int rotationSeed = 1;
        private static int rotationIndex;
        private static long key1;
        private static int key2;
        private AppLovinBridge outer = AppLovinBridge.this;
        private AppLovinAdViewEventListener listener;
        private EventCallback eventCallback;

        AdViewEventListenerWrapper(AppLovinAdViewEventListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            int step = rotationIndex + 125;
            rotationSeed = step % 128;
            int branch = step % 2 == 0 ? 82 : 62;
            if (branch != 82) {
                outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", 0).intern(), ad, adView);
                if (listener == null) {
                    return;
                }
            } else {
                String event = decodeString("", "", '\0', "", 1).intern();
                Object[] args = new Object[2];
                args[1] = ad;
                args[0] = adView;
                outer.sendEvent(this, eventCallback, event, args);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            }
            listener.adOpenedFullscreen(ad, adView);
            int step2 = rotationIndex + 25;
            rotationSeed = step2 % 128;
            int parity = step2 % 2;
        }

        @Override
        public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            // Close events carry both the ad and its view, and are forwarded only when a listener
            // is set.
            outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", 0).intern(), ad, adView);
            if ((listener == null ? 1 : 0) == 0) {
                int step = rotationIndex + 123;
                rotationSeed = step % 128;
                int parity = step % 2;
                listener.adClosedFullscreen(ad, adView);
                int step2 = rotationIndex + 69;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
            }
        }

        @Override
        public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
            int step = rotationIndex + 17;
            rotationSeed = step % 128;
            int branch = step % 2 == 0 ? 9 : 56;
            if (branch != 9) {
                outer.sendEvent(this, eventCallback, decodeString("", "", '\u6332', "", -1333507570).intern(), ad, adView);
                if ((listener != null ? 0 : 1) == 0) {
                    listener.adLeftApplication(ad, adView);
                }
            } else {
                String event = decodeString("", "", '\u6332', "", -1333507570).intern();
                Object[] args = new Object[4];
                args[0] = ad;
                args[1] = adView;
                outer.sendEvent(this, eventCallback, event, args);
                if (listener != null) {
                    listener.adLeftApplication(ad, adView);
                }
            }
            int step2 = rotationIndex + 77;
            rotationSeed = step2 % 128;
            if (step2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
            int step = rotationSeed + 27;
            rotationIndex = step % 128;
            int parity = step % 2;
            // The AppLovinAdViewDisplayErrorCode is passed through as an object, with no boxing
            // needed.
            outer.sendEvent(this, eventCallback, decodeString("", "", '\ub73c', "", 345378832).intern(), ad, adView, code);
            if ((listener == null ? 1 : 0) == 0) {
                listener.adFailedToDisplay(ad, adView, code);
                int step2 = rotationSeed + 33;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
            }
        }

        /**
         * Returns the wrapped ad-view listener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationIndex + 89;
            rotationSeed = step % 128;
            int parity = step % 2;
            AppLovinAdViewEventListener value;
            if ((parity == 0 ? 1 : 0) != 0) {
                value = this.listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                value = this.listener;
            }
            int step2 = rotationIndex + 101;
            rotationSeed = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        }

        /**
         * Same keystream scheme as MaxRewardedListenerWrapper's decoder. The last XOR uses key1,
         * key2 and xorChar, and key and counter must again hold at least four and three chars.
         */
        private static String decodeString(String counterText, String keyText, char seed, String cipherText, int shift) {
            Object cipherSource = cipherText;
            Object keySource = keyText;
            Object counterSource = counterText;
            int step = rotationIndex + 13;
            rotationSeed = step % 128;
            int parity = step % 2;
            int i = 0;
            if (cipherText != null) {
                cipherSource = cipherText.toCharArray();
                int step2 = rotationIndex + 29;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
            }
            char[] cipher = (char[]) cipherSource;
            if (keyText != null) {
                int step3 = rotationIndex + 41;
                rotationSeed = step3 % 128;
                int parity3 = step3 % 2;
                keySource = keyText.toCharArray();
            }
            char[] key = (char[]) keySource;
            if (counterText != null) {
                int step4 = rotationSeed + 83;
                rotationIndex = step4 % 128;
                if (step4 % 2 != 0) {
                    counterSource = counterText.toCharArray();
                    try {
                        ((AdViewEventListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    counterSource = counterText.toCharArray();
                }
            }
            char[] counter = (char[]) counterSource;
            char[] keyStream = (char[]) key.clone();
            char[] counterState = (char[]) counter.clone();
            // seed only changes the first key char, and shift only changes the third counter char.
            keyStream[0] = (char) (seed ^ keyStream[0]);
            counterState[2] += (char) shift;
            int length = cipher.length;
            char[] out = new char[length];
            for (; (i < length ? 51 : 90) != 90; i++) {
                int step5 = rotationSeed + 107;
                rotationIndex = step5 % 128;
                int parity5 = step5 % 2;
                CharMixer.mix(keyStream, counterState, i);
                out[i] = (char) (int) (cipher[i] ^ keyStream[(i + 3) % 4] ^ key1 ^ key2 ^ xorChar);
            }
            return new String(out);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AppLovinWebViewActivity.EventListener. Its single callback carries a string event
     * from the web view activity; the event is reported through outer.sendEvent and then forwarded
     * to a non-null listener.
     */
    final class WebViewEventListenerWrapper implements AppLovinWebViewActivity.EventListener, ValueProvider {
        private static int rotationSeed = 1;
        /**
         * Used twice in decodeString: as the CharCipher.transform key, and multiplied by the
         * position past the header in the per-char XOR.
         */
        private static long key1 = 5070779262573354677L;
        private static int rotationIndex;
        private AppLovinBridge outer = AppLovinBridge.this;
        private AppLovinWebViewActivity.EventListener listener;
        private EventCallback eventCallback;

        WebViewEventListenerWrapper(AppLovinWebViewActivity.EventListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public final void onReceivedEvent(String event) {
            int step = rotationSeed + 3;
            rotationIndex = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                // Reports the received event string, then forwards it when a listener is set.
                outer.sendEvent(this, eventCallback, decodeString("").intern(), event);
                if ((listener != null ? 79 : 77) != 77) {
                    listener.onReceivedEvent(event);
                }
            } else {
                String name = decodeString("").intern();
                Object[] args = new Object[1];
                args[1] = event;
                outer.sendEvent(this, eventCallback, name, args);
                if ((listener != null ? 11 : 85) == 11) {
                    listener.onReceivedEvent(event);
                }
            }
            int step2 = rotationSeed + 87;
            rotationIndex = step2 % 128;
            if (step2 % 2 != 0) {
                try {
                    ((WebViewEventListenerWrapper) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Returns the wrapped web-view listener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationSeed + 99;
            rotationIndex = step % 128;
            AppLovinWebViewActivity.EventListener value;
            if ((step % 2 != 0 ? 7 : 14) != 14) {
                value = listener;
                try {
                    int zero = 61 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                value = listener;
            }
            return value;
        }

        /**
         * CharCipher.transform first converts the chars using key1. The first four results then
         * act as a fixed header: each later char i is XORed with out[i % 4] and (i - 4) * key1,
         * and the header is dropped from the result. A 10-char transform result gives a 6-char
         * string, and at i = 6 the loop mixes in out[2] and 2 * key1.
         */
        private static String decodeString(String text) {
            int step = rotationIndex + 105;
            rotationSeed = step % 128;
            int parity = step % 2;
            char[] chars = (char[]) ((text != null ? 87 : 97) == 87 ? text.toCharArray() : text);
            // A null text stays null and is handed to transform as is.
            char[] out = CharCipher.transform(key1, chars);
            // Starting at 4 leaves out[0] to out[3] untouched, so out[i % 4] reads only header
            // chars and never a char this loop rewrote.
            int i = 4;
            while ((i < out.length ? 0 : 1) != 1) {
                out[i] = (char) (int) (out[i] ^ out[i % 4] ^ (i - 4) * key1);
                i++;
                int step2 = rotationSeed + 41;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
            }
            // Skips the four header chars.
            return new String(out, 4, out.length - 4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AppLovinAdRewardListener for incentivized ads. Reward verified, over quota,
     * rejected, validation failure and the user declining to view are each reported through
     * outer.sendEvent and then forwarded to a non-null listener. Event names come from a
     * slice-based decoder over decodeChars.
     */
    class RewardListenerWrapper implements AppLovinAdRewardListener, ValueProvider {
        private static int rotationSeed = 1;
        private static int rotationIndex;
        /**
         * Source table for decodeString. Each call copies the slice it needs, so this array is
         * only read.
         */
        private static char[] decodeChars = {};
        private AppLovinBridge outer = AppLovinBridge.this;
        private AppLovinAdRewardListener listener;
        private EventCallback eventCallback;

        RewardListenerWrapper(AppLovinAdRewardListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public void userRewardVerified(AppLovinAd ad, Map response) {
            int step = rotationIndex + 25;
            rotationSeed = step % 128;
            int parity = step % 2;
            if ((parity == 0 ? 0 : 1) != 1) {
                String event = decodeString("", new int[]{}, true).intern();
                Object[] args = new Object[3];
                args[1] = ad;
                args[0] = response;
                outer.sendEvent(this, eventCallback, event, args);
                if ((listener != null ? 1 : 0) == 0) {
                    int step2 = rotationSeed + 3;
                    rotationIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    return;
                }
            } else {
                // Reports the ad and the server response map, then returns early when there is no
                // listener.
                outer.sendEvent(this, eventCallback, decodeString("", new int[]{}, false).intern(), ad, response);
                if (listener == null) {
                    int step2 = rotationSeed + 3;
                    rotationIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    return;
                }
            }
            int step3 = rotationSeed + 87;
            rotationIndex = step3 % 128;
            int parity3 = step3 % 2;
            // Reached only with a non-null listener, because both branches above return on null.
            listener.userRewardVerified(ad, response);
            int step4 = rotationSeed + 3;
            rotationIndex = step4 % 128;
            int parity4 = step4 % 2;
        }

        @Override
        public void userOverQuota(AppLovinAd ad, Map response) {
            // Over-quota reports carry the ad and the response map.
            outer.sendEvent(this, eventCallback, decodeString("", new int[]{}, true).intern(), ad, response);
            if ((listener != null ? 0 : 1) == 0) {
                listener.userOverQuota(ad, response);
                int step = rotationSeed + 79;
                rotationIndex = step % 128;
                int parity = step % 2;
            }
            int step = rotationIndex + 43;
            rotationSeed = step % 128;
            int parity = step % 2;
        }

        @Override
        public void userRewardRejected(AppLovinAd ad, Map response) {
            // Rejections are reported before the listener, if any, is told.
            outer.sendEvent(this, eventCallback, decodeString("", new int[]{}, false).intern(), ad, response);
            if ((listener != null ? 1 : 0) != 0) {
                listener.userRewardRejected(ad, response);
                int step = rotationSeed + 119;
                rotationIndex = step % 128;
                int parity = step % 2;
            }
            int step = rotationIndex + 97;
            rotationSeed = step % 128;
            int parity = step % 2;
        }

        @Override
        public void validationRequestFailed(AppLovinAd ad, int errorCode) {
            int step = rotationIndex + 5;
            rotationSeed = step % 128;
            int branch = step % 2 == 0 ? 79 : 27;
            if (branch != 79) {
                // The error code is boxed for the report and passed unboxed to the listener.
                outer.sendEvent(this, eventCallback, decodeString("", new int[]{}, false).intern(), ad, Integer.valueOf(errorCode));
                if (listener == null) {
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString("", new int[]{}, false).intern(), ad, Integer.valueOf(errorCode));
                if ((listener == null ? 1 : 0) == 1) {
                    return;
                }
            }
            int step2 = rotationIndex + 41;
            rotationSeed = step2 % 128;
            if (step2 % 2 == 0) {
                listener.validationRequestFailed(ad, errorCode);
                try {
                    ((RewardListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener.validationRequestFailed(ad, errorCode);
            }
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd ad) {
            int step = rotationSeed + 3;
            rotationIndex = step % 128;
            int parity = step % 2;
            // Declines carry only the ad.
            outer.sendEvent(this, eventCallback, decodeString("", new int[]{}, false).intern(), ad);
            if ((listener != null ? 58 : 7) != 7) {
                int step2 = rotationSeed + 73;
                rotationIndex = step2 % 128;
                if ((step2 % 2 != 0 ? 1 : 0) != 0) {
                    listener.userDeclinedToViewAd(ad);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.userDeclinedToViewAd(ad);
                }
            }
        }

        /**
         * Returns the wrapped reward listener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationSeed + 39;
            rotationIndex = step % 128;
            AppLovinAdRewardListener value;
            if ((step % 2 != 0 ? 30 : 63) != 63) {
                value = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                value = listener;
            }
            int step2 = rotationIndex + 63;
            rotationSeed = step2 % 128;
            int parity = step2 % 2;
            return value;
        }

        /**
         * spec holds four numbers: the start and length of a slice of decodeChars, a value to
         * subtract from each char, and a left rotation. When flags supplies bytes, each char is
         * rebuilt from its slice entry and the previously rebuilt char. The result is then
         * rotated, optionally reversed, and reduced by spec[2]. flags must give at least length
         * bytes, and start + length must fit in decodeChars.
         */
        private static String decodeString(String flags, int[] spec, boolean reverse) {
            Object source = flags;
            int step = rotationSeed + 87;
            rotationIndex = step % 128;
            int parity = step % 2;
            if (flags != null) {
                int step2 = rotationIndex + 117;
                rotationSeed = step2 % 128;
                int parity2 = step2 % 2;
                try {
                    source = flags.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            byte[] bits = (byte[]) source;
            int i = 0;
            // Reads all four spec entries up front, so spec needs at least four elements.
            int start = spec[0];
            int length = spec[1];
            int subtract = spec[2];
            int rotate = spec[3];
            char[] table = RewardListenerWrapper.decodeChars;
            char[] slice = new char[length];
            // Throws IndexOutOfBoundsException when start + length runs past decodeChars.
            System.arraycopy(table, start, slice, 0, length);
            char[] decoded;
            // With no flags the slice is used as is, skipping the chained rebuild.
            if ((bits != null ? 1 : 0) != 0) {
                decoded = new char[length];
                char previous = '\0';
                for (int j = 0; (j < length ? 78 : 32) == 78; j++) {
                    // With flag 0, the char is twice the slice value minus the previous char, and
                    // the even-step branch for flag 1 adds one more. For slice 5 and previous 3,
                    // flag 0 gives 7 and flag 1 gives 8.
                    if (bits[j] == 1) {
                        int step3 = rotationSeed + 3;
                        rotationIndex = step3 % 128;
                        if (step3 % 2 != 0) {
                            decoded[j] = (char) ((slice[j] + 1) * 0 + previous);
                        } else {
                            decoded[j] = (char) ((slice[j] << 1) + 1 - previous);
                        }
                    } else {
                        decoded[j] = (char) ((slice[j] << 1) - previous);
                        int step3 = rotationIndex + 93;
                        rotationSeed = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    // Chains each char to the next, so changing one table entry shifts every later
                    // char built from it.
                    previous = decoded[j];
                }
            } else {
                decoded = slice;
            }
            // Left rotation: the first rotate chars move to the end. With length 5 and rotate 2,
            // positions abcde become cdeab.
            if (rotate > 0) {
                int step4 = rotationSeed + 63;
                rotationIndex = step4 % 128;
                int parity4 = step4 % 2;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int rest = length - rotate;
                System.arraycopy(copy, 0, decoded, rest, rotate);
                System.arraycopy(copy, rotate, decoded, 0, rest);
            }
            char[] result;
            // reverse true mirrors the chars; otherwise the rotated array is used directly.
            if ((reverse ? 58 : 26) != 26) {
                int step5 = rotationSeed + 13;
                rotationIndex = step5 % 128;
                int j;
                if (step5 % 2 != 0) {
                    result = new char[length];
                    j = 1;
                } else {
                    result = new char[length];
                    j = 0;
                }
                int step6 = rotationSeed + 81;
                rotationIndex = step6 % 128;
                int parity6 = step6 % 2;
                for (; j < length; j++) {
                    // Mirrors the array; for length 4, result[0] takes decoded[3].
                    result[j] = decoded[length - j - 1];
                }
            } else {
                result = decoded;
            }
            // Each char drops by spec[2]; with a value of 3, the char d becomes a.
            if (subtract > 0) {
                int step7 = rotationIndex + 105;
                rotationSeed = step7 % 128;
                if (step7 % 2 == 0) {
                    i = 1;
                }
                for (; i < length; i++) {
                    result[i] -= spec[2];
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AppLovinAdVideoPlaybackListener. Playback start is reported with the ad, and
     * playback end with the ad, the percentage viewed and the fully-watched flag. Each is then
     * forwarded to a non-null listener. Event names use the shared keystream scheme with this
     * class's statics.
     */
    class VideoPlaybackListenerWrapper implements AppLovinAdVideoPlaybackListener, ValueProvider {
        private static char xorChar;
        private static int rotationSeed = 1;
        private static int rotationIndex;
        private static int key2;
        private static long key1 = -7455324181059101616L;
        private AppLovinBridge outer = AppLovinBridge.this;
        private AppLovinAdVideoPlaybackListener listener;
        private EventCallback eventCallback;

        VideoPlaybackListenerWrapper(AppLovinAdVideoPlaybackListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            int step = rotationIndex + 117;
            rotationSeed = step % 128;
            int parity = step % 2;
            if ((parity == 0 ? 1 : 0) != 1) {
                // Reports playback start, then forwards it only to a non-null listener.
                this.outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", 0).intern(), ad);
                if ((listener == null ? 1 : 0) != 1) {
                    listener.videoPlaybackBegan(ad);
                }
            } else {
                String event = decodeString("", "", '\0', "", 1).intern();
                Object[] args = new Object[0];
                args[0] = ad;
                this.outer.sendEvent(this, eventCallback, event, args);
                if (listener != null) {
                    listener.videoPlaybackBegan(ad);
                }
            }
            int step2 = rotationIndex + 91;
            rotationSeed = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            int step = rotationSeed + 97;
            rotationIndex = step % 128;
            int parity = step % 2;
            // percentViewed and fullyWatched are boxed so they travel in the Object argument list
            // after the ad.
            outer.sendEvent(this, eventCallback, decodeString("", "", '\0', "", 0).intern(), ad, Double.valueOf(percentViewed), Boolean.valueOf(fullyWatched));
            if ((listener != null ? 64 : 83) == 64) {
                int step2 = rotationSeed + 73;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
                listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);
            }
        }

        /**
         * Returns the wrapped video listener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationSeed + 123;
            rotationIndex = step % 128;
            AppLovinAdVideoPlaybackListener value;
            if ((step % 2 != 0 ? 30 : 15) != 15) {
                value = listener;
                try {
                    ((VideoPlaybackListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                value = listener;
            }
            int step2 = rotationIndex + 23;
            rotationSeed = step2 % 128;
            int parity = step2 % 2;
            return value;
        }

        /**
         * Same keystream scheme as the other wrappers, with this class's key1, key2 and xorChar;
         * the key must hold four chars and the counter three.
         */
        private static String decodeString(String counterText, String keyText, char seed, String cipherText, int shift) {
            Object counterSource = counterText;
            char[] cipher = (char[]) ((cipherText != null ? 1 : 0) != 0 ? cipherText.toCharArray() : cipherText);
            char[] key = (char[]) ((keyText != null ? 69 : 99) == 69 ? keyText.toCharArray() : keyText);
            if (counterText != null) {
                int step = rotationIndex + 121;
                rotationSeed = step % 128;
                if (step % 2 == 0) {
                    counterSource = counterText.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    counterSource = counterText.toCharArray();
                }
            }
            char[] counter = (char[]) counterSource;
            char[] keyStream = (char[]) key.clone();
            char[] counterState = (char[]) counter.clone();
            keyStream[0] = (char) (seed ^ keyStream[0]);
            counterState[2] += (char) shift;
            int length = cipher.length;
            char[] out = new char[length];
            for (int i = 0; (i < length ? 26 : 20) != 20; i++) {
                int step2 = rotationSeed + 85;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
                CharMixer.mix(keyStream, counterState, i);
                out[i] = (char) (int) (cipher[i] ^ keyStream[(i + 3) % 4] ^ key1 ^ key2 ^ xorChar);
            }
            String result = new String(out);
            int step3 = rotationSeed + 29;
            rotationIndex = step3 % 128;
            if ((step3 % 2 == 0 ? 1 : 0) != 1) {
                try {
                    int size = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AppLovinAdClickListener. Each click is reported through outer.sendEvent with the ad
     * and then forwarded to a non-null listener. The event name comes from a table lookup decoder
     * over decodeChars.
     */
    class AdClickListenerWrapper implements AppLovinAdClickListener, ValueProvider {
        private static int rotationSeed = 1;
        private static int rotationIndex;
        /**
         * Subtracted from every looked-up table char in decodeString.
         */
        private static int shiftBase = 76;
        private static char[] decodeChars = {};
        /**
         * Both flags start true and nothing in this class changes them, so decodeString takes its
         * byte path on every call.
         */
        private static boolean forwardEnabled = true;
        private static boolean reverseEnabled = true;
        private AppLovinBridge outer = AppLovinBridge.this;
        private AppLovinAdClickListener listener;
        private EventCallback eventCallback;

        AdClickListenerWrapper(AppLovinAdClickListener li, EventCallback cb) {
            listener = li;
            eventCallback = cb;
        }

        @Override
        public void adClicked(AppLovinAd ad) {
            int step = rotationIndex + 95;
            rotationSeed = step % 128;
            int parity = step % 2;
            // Only byteText matters here: the byte path ignores the null text and null indices,
            // and adds 127 to each byte before the table lookup.
            outer.sendEvent(this, eventCallback, decodeString(null, 127, null, "").intern(), ad);
            if ((listener != null ? 27 : 2) != 2) {
                int step2 = rotationSeed + 85;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
                listener.adClicked(ad);
                int step3 = rotationSeed + 25;
                rotationIndex = step3 % 128;
                int parity3 = step3 % 2;
            }
        }

        /**
         * Returns the wrapped click listener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationSeed + 51;
            rotationIndex = step % 128;
            AppLovinAdClickListener value;
            if ((step % 2 != 0 ? 73 : 2) != 2) {
                value = listener;
                try {
                    ((AdClickListenerWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                value = listener;
            }
            return value;
        }

        /**
         * Offers three ways to pick table entries, each read back to front: from byteText bytes
         * plus offset, from text chars minus offset, or from indices minus offset. In each case
         * the table char minus shiftBase becomes the output char. Only the byte path runs while
         * reverseEnabled is true; with three bytes, out[0] comes from bytes[2] and out[2] from
         * bytes[0].
         */
        private static String decodeString(String text, int offset, int[] indices, String byteText) {
            Object charSource = text;
            byte[] bytes;
            try {
                bytes = (byte[]) ((byteText != null ? 10 : 62) != 62 ? byteText.getBytes("") : byteText);
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            if (text != null) {
                int step = rotationIndex + 119;
                rotationSeed = step % 128;
                int parity = step % 2;
                charSource = text.toCharArray();
            }
            char[] chars = (char[]) charSource;
            char[] table = decodeChars;
            int shift = AdClickListenerWrapper.shiftBase;
            boolean useBytes = reverseEnabled;
            int i = 0;
            if (useBytes) {
                int step2 = rotationIndex + 97;
                rotationSeed = step2 % 128;
                int length;
                char[] out;
                if (step2 % 2 == 0) {
                    length = bytes.length;
                    out = new char[length];
                    i = 1;
                } else {
                    length = bytes.length;
                    out = new char[length];
                }
                for (; i < length; i++) {
                    // Bytes are signed, so offset has to lift every value in use to a valid table
                    // index.
                    out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(out);
            }
            if (forwardEnabled) {
                int length = chars.length;
                char[] out = new char[length];
                int j = 0;
                while (j < length) {
                    int step3 = rotationSeed + 111;
                    rotationIndex = step3 % 128;
                    if ((step3 % 2 != 0 ? 1 : 0) != 0) {
                        out[j] = (char) (table[chars[length - 1 - j] * offset] >>> shift);
                        j += 60;
                        continue;
                    }
                    out[j] = (char) (table[chars[length - 1 - j] - offset] - shift);
                    j++;
                }
                return new String(out);
            }
            int length = indices.length;
            char[] out = new char[length];
            int step4 = rotationIndex + 17;
            rotationSeed = step4 % 128;
            int parity4 = step4 % 2;
            for (; i < length; i++) {
                int step5 = rotationIndex + 75;
                rotationSeed = step5 % 128;
                int parity5 = step5 % 2;
                out[i] = (char) (table[indices[length - 1 - i] - offset] - shift);
            }
            String result = new String(out);
            int step6 = rotationIndex + 113;
            rotationSeed = step6 % 128;
            int parity6 = step6 % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an AppLovinAdDisplayListener. Ad displayed and ad hidden are reported through
     * outer.sendEvent with the ad and then forwarded to a non-null listener. Event names come from
     * the same two-ints-per-block decoder as MaxAdViewListenerWrapper, using this class's
     * decodeKeys.
     */
    class AdDisplayListenerWrapper implements AppLovinAdDisplayListener, ValueProvider {
        private static int rotationSeed = 1;
        private static int rotationIndex;
        /**
         * Key schedule for BlockCipher; decodeString works only on a clone of it.
         */
        private static int[] decodeKeys = {};
        private AppLovinBridge outer = AppLovinBridge.this;
        private AppLovinAdDisplayListener listener;
        private EventCallback eventCallback;

        AdDisplayListenerWrapper(AppLovinAdDisplayListener li, EventCallback cb) {
            listener = li;
            this.eventCallback = cb;
        }

        @Override
        public void adDisplayed(AppLovinAd ad) {
            int step = rotationSeed + 55;
            rotationIndex = step % 128;
            if ((step % 2 != 0 ? 93 : 88) != 93) {
                // Reports the displayed ad, then falls through to the listener call when one is
                // set.
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 37).intern(), ad);
                if ((listener != null ? 89 : 41) == 41) {
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 63).intern(), ad);
                if (listener == null) {
                    return;
                }
            }
            listener.adDisplayed(ad);
            int step2 = rotationSeed + 13;
            rotationIndex = step2 % 128;
            int parity = step2 % 2;
        }

        @Override
        public void adHidden(AppLovinAd ad) {
            int step = rotationIndex + 1;
            rotationSeed = step % 128;
            int parity = step % 2;
            if (parity == 0) {
                // Reports the hidden ad, then returns early when no listener is set.
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 11).intern(), ad);
                if ((listener == null ? 1 : 0) == 1) {
                    int step2 = rotationSeed + 41;
                    rotationIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    return;
                }
            } else {
                outer.sendEvent(this, eventCallback, decodeString(new int[]{}, 34).intern(), ad);
                if ((listener != null ? 0 : 1) != 0) {
                    int step2 = rotationSeed + 41;
                    rotationIndex = step2 % 128;
                    int parity2 = step2 % 2;
                    return;
                }
            }
            listener.adHidden(ad);
            int step3 = rotationIndex + 85;
            rotationSeed = step3 % 128;
            int parity3 = step3 % 2;
            int step4 = rotationSeed + 41;
            rotationIndex = step4 % 128;
            int parity4 = step4 % 2;
        }

        /**
         * Returns the wrapped display listener; it may be null.
         */
        @Override
        public final Object getValue() {
            int step = rotationIndex + 75;
            rotationSeed = step % 128;
            int parity = step % 2;
            AppLovinAdDisplayListener value = listener;
            int step2 = rotationSeed + 41;
            rotationIndex = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int zero = 84 / 0;
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return value;
        }

        /**
         * Same scheme as MaxAdViewListenerWrapper's decoder, written as an endless loop that
         * builds and returns the string once i reaches the end of data. data.length must be even,
         * and length at most twice data.length.
         */
        private static String decodeString(int[] data, int length) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) decodeKeys.clone();
            int i = 0;
            while (true) {
                if ((i < data.length ? 47 : 15) != 47) {
                    String result = new String(out, 0, length);
                    int step = rotationIndex + 33;
                    rotationSeed = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 1) {
                        try {
                            int size = ((Object[]) null).length;
                            return result;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return result;
                }
                int step2 = rotationSeed + 45;
                rotationIndex = step2 % 128;
                int parity2 = step2 % 2;
                // The high 16 bits of data[i] become the first char of the block, and the cast on
                // the next line keeps the low 16 bits.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                int next = i + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.processBlock(block, keys, false);
                int offset = i << 1;
                out[offset] = block[0];
                out[offset + 1] = block[1];
                out[offset + 2] = block[2];
                out[offset + 3] = block[3];
                i += 2;
                int step3 = rotationSeed + 63;
                rotationIndex = step3 % 128;
                int parity3 = step3 % 2;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
