/*
 * Adapts the Lifestreet ad SDK to the agent-driven adapter base. findClass turns a string key into
 * one of the SDK's types or one of this file's bridge classes. createHandlers builds a table of
 * named operations: some read a field from an SDK object, some map a string onto an SDK enum
 * constant, and some wrap an SDK listener. defaultName asks the agent for a name tied to
 * SlotController. Key strings are built at run time by decode from a static char table and then
 * interned. The four nested bridges pair an SDK listener with an EventCallback; their callbacks
 * report an event through the owner's sendEvent, then forward to the wrapped listener if one is
 * set.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.exceptions.AdapterException;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no instance fields of its own, so every instance shares the counters, the char table and
 * the key below. The constructor arguments live in BaseAdAdapter.
 */
public final class LifestreetBridge
        extends BaseAdAdapter {
    /**
     * shadowCursor and cursor are rewritten as (other counter + a positive constant) % 128 on most
     * calls. Both start non-negative, so each stays within 0..127. They are shared by all
     * instances and threads without locking, and their parity decides which of two branches
     * several methods take.
     */
    private static int shadowCursor = 1;
    private static int cursor;
    /**
     * Holds the slices that every outer decode call reads. The slices lie end to end: 0 + 16 = 16,
     * 16 + 18 = 34, 34 + 52 = 86 and so on, up to 1473 + 6 = 1479, the table size. A new key
     * therefore has to be appended after 1479, and the size must grow with it.
     */
    private static char[] charTable;
    /**
     * Enters each decoded char as i * xorKey. Every position therefore gets a different long mask,
     * and only its low 16 bits survive the char cast.
     */
    private static long xorKey;

    static {
        // Runs once, when the class initializes, before any decode call can read charTable.
        try {
            // The 1479 here, the count passed to get and the end of the last slice used by decode
            // must all agree.
            char[] chars = new char[1479];
            // The bytes are viewed as a big-endian char buffer, so each pair of bytes becomes one
            // char. get copies exactly 1479 chars and throws BufferUnderflowException if fewer are
            // available.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1479);
            charTable = chars;
            // The same long is used by every outer decode call. Each key slice differs only in its
            // own param char.
            xorKey = -4430328942877524735L;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets the checked exception from getBytes leave a static initializer
            // that cannot declare it. A Throwable that is not an Error reaches the class's first
            // user wrapped in ExceptionInInitializerError.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Passes both arguments unchanged to the BaseAdAdapter constructor and adds no state.
     */
    public LifestreetBridge(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    /**
     * Asks the agent held by the base class for the first string stored for SlotController.class
     * under a decoded key. The value is returned as it comes, null included. The counter updates
     * before and after the lookup change only the shared cursor state, not the result.
     */
    @Override
    public final String defaultName() {
        int i = cursor + 77;
        shadowCursor = i % 128;
        int i1 = i % 2;
        String string = getAgent().getFirstString(SlotController.class, decode(0, '\0', 16).intern());
        int i2 = cursor + 115;
        shadowCursor = i2 % 128;
        int i3 = i2 % 2;
        return string;
    }

    // Resolves a class from its encoded lookup key.
    @Override
    final Class findClass(String clazzName) {
        // Lookup runs in two stages. The hash picks a candidate case, and equals against that
        // case's decoded key rejects any other string that shares the hash; a confirmed match
        // leaves an index behind when it breaks out of the labelled block. The second switch turns
        // the index into a Class. Example: a name whose hashCode is -1021850141 and that equals
        // the key decoded at offset 322 sets index 11, which returns SlotView.class.
        int hashCode = clazzName.hashCode();
        // i (15) and i1 (1) only feed ternaries below. A match there yields 15 rather than 12, or
        // 0 rather than 1, so those cases accept equality just as the plain equals cases do.
        int i = 15;
        int i1 = 1;
        // index starts at 0. A case that matches without assigning it, as the -834087372 case can,
        // still reaches index 0, and index 0 returns AbstractAdActivity.class just as index 1
        // does.
        int index = 0;
        // Leaving this block by break resolved keeps index. Falling out of the switch, after a
        // failed equals or an unknown hash, reaches the reset to -1 at its end.
        resolved: {
            switch (hashCode) {
                case -2091081886:
                    if (clazzName.equals(decode(578, '\ucdf3', 61).intern())) {
                        int i3 = shadowCursor + 73;
                        cursor = i3 % 128;
                        int i4 = i3 % 2;
                        index = 26;
                        break resolved;
                    }
                    break;
                case -1988973374:
                    if (clazzName.equals(decode(941, '\uc67e', 19).intern())) {
                        index = 40;
                        break resolved;
                    }
                    break;
                case -1815178558:
                    if (clazzName.equals(decode(708, '\0', 12).intern())) {
                        int i3 = cursor + 111;
                        shadowCursor = i3 % 128;
                        if (i3 % 2 == 0) {
                            index = 13;
                            break resolved;
                        }
                        index = 30;
                        break resolved;
                    }
                    break;
                case -1597683118:
                    // The ternary is 15, and so not 12, only when the name equals the key. That
                    // selects index 25, MRAIDInterstitialActivity.
                    if ((!clazzName.equals(decode(553, '\u40fd', 25).intern()) ? 12 : i) != 12) {
                        index = 25;
                        break resolved;
                    }
                    break;
                case -1571318934:
                    // (equals ? 39 : 35) != 35 holds only on a match, which gives index 17,
                    // InterstitialSlot.
                    if ((clazzName.equals(decode(423, '\u5232', 16).intern()) ? 39 : 35) != 35) {
                        index = 17;
                        break resolved;
                    }
                    break;
                case -1246480821:
                    if (clazzName.equals(decode(86, '\0', 19).intern())) {
                        int i3 = cursor + 93;
                        shadowCursor = i3 % 128;
                        int i4 = i3 % 2;
                        index = 2;
                        break resolved;
                    }
                    break;
                // A match first sets index to 1 as a flag, and only that flag leads on to index
                // 12, SlotView. No match leaves 0, breaks the switch and ends at -1.
                case -1244359940:
                    if (clazzName.equals(decode(330, '\0', 38).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        break;
                    }
                    index = 12;
                    break resolved;
                case -1106933518:
                    if (clazzName.equals(decode(439, '\0', 12).intern())) {
                        index = 18;
                        break resolved;
                    }
                    break;
                case -1021894024:
                    if (clazzName.equals(decode(368, '\0', 8).intern())) {
                        index = 13;
                        break resolved;
                    }
                    break;
                case -1021850141:
                    if (clazzName.equals(decode(322, '\0', 8).intern())) {
                        index = 11;
                        break resolved;
                    }
                    break;
                case -963432161:
                    if (clazzName.equals(decode(823, '\0', 43).intern())) {
                        index = 35;
                        break resolved;
                    }
                    break;
                case -844922724:
                    if (clazzName.equals(decode(654, '\u85eb', 9).intern())) {
                        index = 28;
                        break resolved;
                    }
                    break;
                case -839731829:
                    // This key spans the 52 chars from offset 34, the longest slice before offset
                    // 105.
                    if (clazzName.equals(decode(34, '\0', 52).intern())) {
                        index = 1;
                        break resolved;
                    }
                    break;
                case -834087372:
                    if (clazzName.equals(decode(16, '\ub727', 18).intern())) {
                        int i3 = shadowCursor + 71;
                        cursor = i3 % 128;
                        if (i3 % 2 != 0) {
                            index = 1;
                        }
                        break resolved;
                    }
                    break;
                case -809080567:
                    if (clazzName.equals(decode(960, '\0', 29).intern())) {
                        index = 41;
                        break resolved;
                    }
                    break;
                case -626900046:
                    if (clazzName.equals(decode(720, '\0', 48).intern())) {
                        index = 31;
                        break resolved;
                    }
                    break;
                case -524969048:
                    if (clazzName.equals(decode(866, '\0', 18).intern())) {
                        index = 36;
                        break resolved;
                    }
                    break;
                case -523611553:
                    if (clazzName.equals(decode(501, '\uaa0f', 29).intern())) {
                        index = 22;
                        break resolved;
                    }
                    break;
                case -444924330:
                    // A non-matching name gives 62 and breaks out of the switch. A match falls
                    // through to index 34, AdWebView.
                    if ((clazzName.equals(decode(814, '\0', 9).intern()) ? 96 : 62) != 96) {
                        break;
                    }
                    index = 34;
                    break resolved;
                case -371084400:
                    if (clazzName.equals(decode(232, '\u294f', 23).intern())) {
                        index = 6;
                        break resolved;
                    }
                    break;
                case 82059409:
                    if (clazzName.equals(decode(306, '\u28ea', 5).intern())) {
                        index = 9;
                        break resolved;
                    }
                    break;
                case 148294400:
                    if (clazzName.equals(decode(311, '\u3799', 11).intern())) {
                        index = 10;
                        break resolved;
                    }
                    break;
                case 219434084:
                    if (clazzName.equals(decode(275, '\0', 31).intern())) {
                        int i3 = cursor + 115;
                        shadowCursor = i3 % 128;
                        if (i3 % 2 == 0) {
                            index = 53;
                            break resolved;
                        }
                        index = 8;
                        break resolved;
                    }
                    break;
                case 649032291:
                    // Only a match yields 80 and reaches index 16, InterstitialAdapter. Anything
                    // else breaks to -1.
                    if ((clazzName.equals(decode(404, '\0', 19).intern()) ? 80 : 39) != 80) {
                        break;
                    }
                    index = 16;
                    break resolved;
                // Works like the -1244359940 case: a match sets the flag 1, which becomes index
                // 21, InterstitialAdapterListener. No match ends at -1.
                case 732661815:
                    if (clazzName.equals(decode(474, '\u688a', 27).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        break;
                    }
                    index = 21;
                    break resolved;
                case 794130622:
                    if (clazzName.equals(decode(154, '\u9546', 22).intern())) {
                        int i3 = cursor + 101;
                        shadowCursor = i3 % 128;
                        int i4 = i3 % 2;
                        index = 4;
                        break resolved;
                    }
                    break;
                case 806364942:
                    if (clazzName.equals(decode(389, '\ub8ee', 15).intern())) {
                        int i3 = shadowCursor + 5;
                        cursor = i3 % 128;
                        int i4 = i3 % 2;
                        index = 15;
                        break resolved;
                    }
                    break;
                case 934279740:
                    if (clazzName.equals(decode(255, '\0', 20).intern())) {
                        index = 7;
                        break resolved;
                    }
                    break;
                case 970310243:
                    if (clazzName.equals(decode(376, '\0', 13).intern())) {
                        index = 14;
                        break resolved;
                    }
                    break;
                case 1151799386:
                    if (clazzName.equals(decode(884, '\0', 14).intern())) {
                        index = 37;
                        break resolved;
                    }
                    break;
                case 1165508119:
                    // (equals ? 0 : 1) != 0 breaks on a mismatch. A match reaches index 38,
                    // AdListener.
                    if ((clazzName.equals(decode(898, '\0', 10).intern()) ? 0 : i1) != 0) {
                        break;
                    }
                    index = 38;
                    break resolved;
                case 1250301011:
                    // Only a match yields 44 and reaches index 27, MRAIDController.
                    if ((clazzName.equals(decode(639, '\0', 15).intern()) ? 44 : 93) != 44) {
                        break;
                    }
                    index = 27;
                    break resolved;
                case 1288040881:
                    if (clazzName.equals(decode(463, '\0', 11).intern())) {
                        index = 20;
                        break resolved;
                    }
                    break;
                case 1363789663:
                    if (clazzName.equals(decode(774, '\u88e0', 40).intern())) {
                        index = 33;
                        break resolved;
                    }
                    break;
                case 1486052960:
                    if (clazzName.equals(decode(989, '\uaff3', 14).intern())) {
                        int i3 = shadowCursor + 51;
                        cursor = i3 % 128;
                        int i4 = i3 % 2;
                        index = 42;
                        break resolved;
                    }
                    break;
                case 1501550719:
                    if (clazzName.equals(decode(451, '\u958d', 12).intern())) {
                        index = 19;
                        break resolved;
                    }
                    break;
                case 1609452912:
                    if (clazzName.equals(decode(536, '\u07e2', 17).intern())) {
                        index = 24;
                        break resolved;
                    }
                    break;
                case 1764160940:
                    if (clazzName.equals(decode(663, '\0', 45).intern())) {
                        int i3 = shadowCursor + 101;
                        cursor = i3 % 128;
                        int i4 = i3 % 2;
                        index = 29;
                        break resolved;
                    }
                    break;
                case 1779660690:
                    if (clazzName.equals(decode(105, '\0', 49).intern())) {
                        index = 3;
                        break resolved;
                    }
                    break;
                case 1951298614:
                    {
                        if ((clazzName.equals(decode(908, '\u7c16', 33).intern()) ? 24 : 87) != 24) {
                            break;
                        }
                        int i3 = cursor + 35;
                        shadowCursor = i3 % 128;
                        if (i3 % 2 == 0) {
                            index = 79;
                            break resolved;
                        }
                        index = 39;
                        break resolved;
                    }
                // The test is inverted here. A non-matching name sets the flag 1 and breaks to -1,
                // while a match keeps 0 and takes index 23, AdType.
                case 1955869213:
                    if (!clazzName.equals(decode(530, '\0', 6).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 23;
                        break resolved;
                    }
                    break;
                case 1955913096:
                    if (clazzName.equals(decode(768, '\0', 6).intern())) {
                        index = 32;
                        break resolved;
                    }
                    break;
                case 2109854869:
                    // The 56-char key from offset 176 selects index 5, which returns
                    // InterstitialAdActivity.class just as index 4 does.
                    if (clazzName.equals(decode(176, '\u501f', 56).intern())) {
                        index = 5;
                        break resolved;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case broke out of resolved, so unknown names and hash
            // collisions both end up as -1.
            index = -1;
        }
        // Some indices share a class, such as 0 and 1, 2 and 3, or 11 and 12, so two different
        // keys can name one type. Indices 39 to 42 return this file's own bridge classes. Any
        // index without a case, -1 included, returns null, so a caller must handle a name that
        // resolves to nothing.
        switch (index) {
            case 0:
            case 1:
                return AbstractAdActivity.class;
            case 2:
            case 3:
                return VideoPlayerActivity.class;
            case 4:
            case 5:
                return InterstitialAdActivity.class;
            case 6:
                return VASTVideoViewController.class;
            case 7:
                return VASTAdRepresentation.class;
            case 8:
                return VASTVideoViewController.VASTVideoViewControllerListener.class;
            case 9:
                return Utils.class;
            case 10:
                return StringUtils.class;
            case 11:
            case 12:
                return SlotView.class;
            case 13:
                return SlotType.class;
            case 14:
                return BannerAdapter.class;
            case 15:
                return IntegrationType.class;
            case 16:
                return InterstitialAdapter.class;
            case 17:
                return InterstitialSlot.class;
            case 18:
                return SlotListener.class;
            case 19:
                return SlotResponse.class;
            case 20:
                return SlotContext.class;
            case 21:
                return InterstitialAdapterListener.class;
            case 22:
                return InterstitialAdapterController.class;
            case 23:
                return AdType.class;
            case 24:
                return MRAIDViewListener.class;
            case 25:
            case 26:
                return MRAIDInterstitialActivity.class;
            case 27:
                return MRAIDController.class;
            case 28:
            case 29:
                return MRAIDView.class;
            case 30:
            case 31:
                return MRAIDWebView.class;
            case 32:
            case 33:
                return AdView.class;
            case 34:
            case 35:
                return AdWebView.class;
            case 36:
                return MRAIDController.MRAIDPlacementType.class;
            case 37:
                return SlotController.class;
            case 38:
                return AdListener.class;
            case 39:
                return VastListenerBridge.class;
            case 40:
                return MRAIDListenerBridge.class;
            case 41:
                return InterstitialListenerBridge.class;
            case 42:
                return SlotListenerBridge.class;
            default:
                return null;
        }
    }

    // Handlers callable by their encoded names.
    @Override
    final Map<String, BaseAdAdapter.Handler> createHandlers() {
        // Each entry binds one interned, decoded name to a Handler. A handler reads its inputs
        // from the list by position and casts them, so a caller must pass the expected types in
        // that order. A wrong type throws ClassCastException, and a list that is too short throws
        // IndexOutOfBoundsException. Every call builds a new map, and a repeated key would let the
        // later put replace the earlier one.
        Map<String, BaseAdAdapter.Handler> arrayMap = new HashMap<>();
        // Expects a VASTAdRepresentation at index 0 and returns its click-through string
        // unchanged. The eventTracker is not used.
        arrayMap.put(decode(1003, '\u1671', 15).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                // The cast comes first, so a list element of another type fails before any SDK
                // call is made.
                VASTAdRepresentation vASTAdRepresentation = (VASTAdRepresentation) list.get(0);
                int i = shadowCursor + 5;
                cursor = i % 128;
                int i1 = i % 2;
                String clickThrough = vASTAdRepresentation.getClickThrough();
                int i2 = shadowCursor + 93;
                cursor = i2 % 128;
                if ((i2 % 2 != 0 ? 10 : 87) != 87) {
                    try {
                        int i3 = 98 / 0;
                        return clickThrough;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return clickThrough;
            }
        });
        // Expects a byte array at index 0 and returns the String that Utils.decompress produces
        // from it. Whatever decompress throws on bad input reaches the caller.
        arrayMap.put(decode(1018, '\uffc0', 19).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                byte[] bArr = (byte[]) list.get(0);
                int i = shadowCursor + 57;
                cursor = i % 128;
                int i1 = i % 2;
                String decompressed = Utils.decompress(bArr);
                int i2 = shadowCursor + 113;
                cursor = i2 % 128;
                if ((i2 % 2 != 0 ? 74 : 31) != 74) {
                    return decompressed;
                }
                try {
                    int length = ((Object[]) null).length;
                    return decompressed;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });
        // Expects two strings at indices 0 and 1 and asks StringUtils.containsIgnoreCase whether
        // the first contains the second. The boolean is autoboxed because handle returns Object.
        arrayMap.put(decode(1037, '\0', 18).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                String str = (String) list.get(0);
                String str2 = (String) list.get(1);
                int i = cursor + 103;
                shadowCursor = i % 128;
                boolean containsIgnoreCase;
                if ((i % 2 == 0 ? 1 : 0) != 1) {
                    containsIgnoreCase = StringUtils.containsIgnoreCase(str, str2);
                } else {
                    containsIgnoreCase = StringUtils.containsIgnoreCase(str, str2);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return containsIgnoreCase;
            }
        });
        // Maps a name onto SlotType. The string matching the key decoded at offset 1434 gives
        // INTERSTITIAL, the one matching the key at offset 1428 gives NORMAL, and anything else
        // gives null. The key at 1434 is decoded with the same param in the AdType and placement
        // handlers, so one string means interstitial in all three.
        arrayMap.put(decode(1055, '\ue084', 15).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                String str = (String) list.get(0);
                // i stays -1 unless a hash check and an equals check both succeed. -1 falls
                // through to return null.
                int i = -1;
                int hashCode = str.hashCode();
                // The hash is compared first and equals confirms it, so a colliding string with
                // hash -1986416409 but different content leaves i at -1.
                if (hashCode != -1986416409) {
                    if (hashCode == -1372958932 && str.equals(decode(1434, '\u07af', 12).intern())) {
                        int i1 = shadowCursor + 77;
                        cursor = i1 % 128;
                        if (i1 % 2 != 0) {}
                        i = 1;
                    }
                } else if ((str.equals(decode(1428, '\u47ca', 6).intern()) ? 1 : 0) == 1) {
                    int i1 = shadowCursor + 77;
                    cursor = i1 % 128;
                    int i2 = i1 % 2;
                    int i3 = shadowCursor + 7;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    i = 0;
                }
                // 0 gives NORMAL, 1 gives INTERSTITIAL and -1 gives null. These are the only three
                // values i can hold here.
                if (i != 0) {
                    if (i != 1) {
                        return null;
                    }
                    return SlotType.INTERSTITIAL;
                }
                return SlotType.NORMAL;
            }
        });
        // Maps a name onto IntegrationType. Hash 62131165 plus a match on the key at offset 1446
        // gives ADMOB. Hash 2016710633 plus a match on the key at offset 1451 gives DIRECT. Every
        // other string gives null.
        arrayMap.put(decode(1070, '\0', 22).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                String str = (String) list.get(0);
                int i = shadowCursor;
                int i1 = 11;
                int i2 = i + 11;
                cursor = i2 % 128;
                int i3 = i2 % 2 != 0 ? 1 : 0;
                // i4 stays -1 until a confirmed match. The labelled blocks send each hash to its
                // own equals check below.
                int i4 = -1;
                resolved: {
                    firstCandidate: {
                        if (i3 != 1) {
                            int hashCode = str.hashCode();
                            if (hashCode == 62131165) {
                                break firstCandidate;
                            }
                            if (hashCode != 2016710633) {
                                break resolved;
                            }
                        } else {
                            int hashCode = str.hashCode();
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                            if (hashCode == 62131165) {
                                break firstCandidate;
                            }
                            if (hashCode != 2016710633) {
                                break resolved;
                            }
                        }
                        // Reached only for hash 2016710633. A match sets i4 to 1, which selects
                        // DIRECT.
                        if (str.equals(decode(1451, '\0', 6).intern())) {
                            int i5 = shadowCursor + 73;
                            cursor = i5 % 128;
                            int i6 = i5 % 2;
                            int i7 = shadowCursor + 105;
                            cursor = i7 % 128;
                            int i8 = i7 % 2;
                            i4 = 1;
                        }
                        break resolved;
                    }
                    // Reached only for hash 62131165. A match makes the ternary 11 rather than 42,
                    // so i4 becomes 0, which selects ADMOB.
                    if ((!str.equals(decode(1446, '\uf6cc', 5).intern()) ? 42 : i1) != 42) {
                        int i5 = cursor + 57;
                        shadowCursor = i5 % 128;
                        if (i5 % 2 == 0) {}
                        i4 = 0;
                    }
                }
                // 0 gives ADMOB and 1 gives DIRECT. Any other value, meaning no match, returns
                // null.
                if (i4 != 0) {
                    if (i4 != 1) {
                        int i5 = cursor + 105;
                        shadowCursor = i5 % 128;
                        if (i5 % 2 == 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        return null;
                    }
                    return IntegrationType.DIRECT;
                }
                return IntegrationType.ADMOB;
            }
        });
        // Expects an InterstitialSlot at index 0 and returns its slot tag, which may be whatever
        // the slot holds, null included.
        arrayMap.put(decode(1092, '\0', 22).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                InterstitialSlot interstitialSlot = (InterstitialSlot) list.get(0);
                int i = shadowCursor + 63;
                cursor = i % 128;
                int i1 = i % 2;
                String slotTag = interstitialSlot.getSlotTag();
                int i2 = shadowCursor + 23;
                cursor = i2 % 128;
                if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int i3 = 56 / 0;
                        return slotTag;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return slotTag;
            }
        });
        // Maps a name onto AdType. The interstitial key shared with the SlotType handler gives
        // INTERSTITIAL, the key at offset 1468 gives AUDIO, and the key at offset 1457 gives
        // BANNER. A string that matches no key gives null.
        arrayMap.put(decode(1114, '\0', 13).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                String str = (String) list.get(0);
                int hashCode = str.hashCode();
                // i starts at 0, so the 1951953708 case signals BANNER by leaving it untouched.
                // Every failed match sets -1 instead.
                int i = 0;
                switch (hashCode) {
                    // equals sets i to 1, and the test that follows keeps 1 on a match. On a
                    // mismatch the untouched 0 becomes -1, so a hash collision cannot fall through
                    // to BANNER.
                    case -1372958932:
                        if (str.equals(decode(1434, '\u07af', 12).intern())) {
                            i = 1;
                        }
                        if (i != 0) {
                            i = 1;
                            break;
                        }
                        i = -1;
                        break;
                    case 62628790:
                        // A match sets 3, which maps to AdType.AUDIO below.
                        if (str.equals(decode(1468, '\0', 5).intern())) {
                            i = 3;
                            break;
                        }
                        i = -1;
                        break;
                    case 81665115:
                        if (str.equals(decode(1463, '\0', 5).intern())) {
                            int i1 = cursor + 109;
                            shadowCursor = i1 % 128;
                            if (i1 % 2 == 0) {
                                i = 3;
                                break;
                            }
                            i = 2;
                            break;
                        }
                        i = -1;
                        break;
                    case 1951953708:
                        {
                            // (equals ? 0 : 1) != 0 holds only on a mismatch, which sets -1. A
                            // match leaves i at 0.
                            if ((str.equals(decode(1457, '\0', 6).intern()) ? 0 : 1) != 0) {
                                i = -1;
                                break;
                            }
                            int i1 = shadowCursor + 71;
                            cursor = i1 % 128;
                            if (i1 % 2 != 0) {}
                            break;
                        }
                    default:
                        i = -1;
                        break;
                }
                // The nested tests map 0 to BANNER, 1 to INTERSTITIAL, 2 to VIDEO and 3 to AUDIO.
                // -1 returns null.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                return null;
                            }
                            return AdType.AUDIO;
                        }
                        return AdType.VIDEO;
                    }
                    return AdType.INTERSTITIAL;
                }
                return AdType.BANNER;
            }
        });
        // Expects an MRAIDController at index 0 and returns isInterstitial() autoboxed to Boolean.
        arrayMap.put(decode(1127, '\0', 19).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                MRAIDController mRAIDController = (MRAIDController) list.get(0);
                int i = shadowCursor + 97;
                cursor = i % 128;
                int i1 = i % 2;
                boolean interstitial = mRAIDController.isInterstitial();
                int i2 = shadowCursor + 37;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                return interstitial;
            }
        });
        // Expects an MRAIDController at index 0 and returns its placement type enum as the SDK
        // reports it.
        arrayMap.put(decode(1146, '\0', 31).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                MRAIDController mRAIDController = (MRAIDController) list.get(0);
                int i = shadowCursor + 37;
                cursor = i % 128;
                int i1 = i % 2;
                MRAIDController.MRAIDPlacementType placementType = mRAIDController.getPlacementType();
                int i2 = cursor + 21;
                shadowCursor = i2 % 128;
                int i3 = i2 % 2;
                return placementType;
            }
        });
        // Maps a name onto MRAIDPlacementType. The key at offset 1473, with hash -2130667879,
        // gives INLINE. The shared interstitial key gives INTERSTITIAL. The key at offset 866,
        // which findClass also accepts as the enum's class name, gives the constant named
        // MRAIDPlacementType. Anything else gives null.
        arrayMap.put(decode(1177, '\0', 21).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                String str = (String) list.get(0);
                int i = shadowCursor + 75;
                cursor = i % 128;
                int i1 = i % 2 != 0 ? 71 : 98;
                // i2 stays -1 until one of the three equals checks confirms its hash.
                int i2 = -1;
                resolved: {
                    inlineCandidate: {
                        interstitialCandidate: {
                            if (i1 != 98) {
                                int hashCode = str.hashCode();
                                try {
                                    int i3 = 82 / 0;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                                if (hashCode == -2130667879) {
                                    break inlineCandidate;
                                }
                                if (hashCode == -1372958932) {
                                    break interstitialCandidate;
                                }
                                if (hashCode != -524969048) {
                                    break resolved;
                                }
                            } else {
                                int hashCode = str.hashCode();
                                if (hashCode == -2130667879) {
                                    break inlineCandidate;
                                }
                                if (hashCode == -1372958932) {
                                    break interstitialCandidate;
                                }
                                if (hashCode != -524969048) {
                                    break resolved;
                                }
                            }
                            // (equals ? 40 : 84) != 84 holds only on a match. It is reached only
                            // for hash -524969048.
                            if ((str.equals(decode(866, '\0', 18).intern()) ? 40 : 84) != 84) {
                                i2 = 1;
                            }
                            break resolved;
                        }
                        // Reached only for hash -1372958932. A match selects the INTERSTITIAL
                        // constant through value 2.
                        if (str.equals(decode(1434, '\u07af', 12).intern())) {
                            i2 = 2;
                        }
                        break resolved;
                    }
                    // Reached only for hash -2130667879. (equals ? 0 : 1) == 0 holds only on a
                    // match, and it leaves i2 at 0 for INLINE.
                    if ((str.equals(decode(1473, '\0', 6).intern()) ? 0 : 1) == 0) {
                        i2 = 0;
                    }
                }
                // 2 gives INTERSTITIAL, 1 gives the MRAIDPlacementType constant and 0 gives
                // INLINE. -1 returns null.
                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 != 2) {
                            return null;
                        }
                        return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
                    }
                    return MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
                }
                MRAIDController.MRAIDPlacementType mRAIDPlacementType = MRAIDController.MRAIDPlacementType.INLINE;
                int i3 = shadowCursor + 37;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                return mRAIDPlacementType;
            }
        });
        // Expects an AdView at index 0 and returns the AdListener it currently holds, possibly a
        // bridge installed earlier through the setter handler.
        arrayMap.put(decode(1198, '\u0107', 17).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                AdView adView = (AdView) list.get(0);
                int i = shadowCursor + 55;
                cursor = i % 128;
                int i1 = i % 2;
                AdListener listener = adView.getListener();
                int i2 = shadowCursor + 87;
                cursor = i2 % 128;
                if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                    try {
                        ((LifestreetBridge) null).superHashCode();
                        return listener;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return listener;
            }
        });
        // Expects an AdView at index 0 and an AdListener at index 1, and installs that listener on
        // the view. Passing a SlotListenerBridge-style wrapper here lets the view's callbacks be
        // reported before they reach the original listener.
        arrayMap.put(decode(1215, '\0', 17).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                // Both casts happen before setListener, so a wrong type at either position leaves
                // the view's listener unchanged.
                AdView adView = (AdView) list.get(0);
                AdListener adListener = (AdListener) list.get(1);
                int i = cursor + 7;
                shadowCursor = i % 128;
                if ((i % 2 == 0 ? 0 : 1) != 1) {
                    adView.setListener(adListener);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    adView.setListener(adListener);
                }
                int i1 = shadowCursor + 43;
                cursor = i1 % 128;
                if ((i1 % 2 != 0 ? 58 : 69) != 58) {
                    return null;
                }
                try {
                    int i2 = 9 / 0;
                    return null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });
        // Expects a SlotContext at index 0 and returns its SlotType.
        arrayMap.put(decode(1232, '\0', 18).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                SlotContext slotContext = (SlotContext) list.get(0);
                int i = cursor + 9;
                shadowCursor = i % 128;
                int i1 = i % 2;
                SlotType slotType = slotContext.getSlotType();
                int i2 = shadowCursor + 45;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                return slotType;
            }
        });
        // Expects a SlotContext at index 0 and returns its slot URL string.
        arrayMap.put(decode(1250, '\u9798', 17).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                SlotContext slotContext = (SlotContext) list.get(0);
                int i = cursor + 35;
                shadowCursor = i % 128;
                int i1 = i % 2;
                int i2 = 0;
                String slotUrl;
                if ((i1 == 0 ? 1 : 0) != 0) {
                    slotUrl = slotContext.getSlotUrl();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    slotUrl = slotContext.getSlotUrl();
                }
                int i3 = cursor + 5;
                shadowCursor = i3 % 128;
                if ((i3 % 2 != 0 ? 1 : i2) != 1) {
                    try {
                        ((LifestreetBridge) null).superHashCode();
                        return slotUrl;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return slotUrl;
            }
        });
        // Expects a SlotContext at index 0 and returns its slot tag string.
        arrayMap.put(decode(1267, '\u2cea', 17).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                SlotContext slotContext = (SlotContext) list.get(0);
                int i = cursor + 45;
                shadowCursor = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                String slotTag;
                if ((i1 == 0 ? 0 : 1) != 1) {
                    slotTag = slotContext.getSlotTag();
                    try {
                        int i3 = 45 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    slotTag = slotContext.getSlotTag();
                }
                int i3 = cursor + 53;
                shadowCursor = i3 % 128;
                if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                    try {
                        int i4 = 91 / 0;
                        return slotTag;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return slotTag;
            }
        });
        // Expects a SlotContext at index 0 and returns its query parameter map as a raw Map. The
        // handler copies nothing.
        arrayMap.put(decode(1284, '\0', 25).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                SlotContext slotContext = (SlotContext) list.get(0);
                int i = shadowCursor + 9;
                cursor = i % 128;
                int i1 = i % 2;
                Map slotQueryParams = slotContext.getSlotQueryParams();
                int i2 = cursor + 3;
                shadowCursor = i2 % 128;
                int i3 = i2 % 2;
                return slotQueryParams;
            }
        });
        // Wraps the VAST listener at index 0 in a VastListenerBridge tied to the eventTracker
        // given to handle, so that bridge reports through that tracker. The bridge is returned,
        // not the original listener, and getValue on it gives the original back.
        arrayMap.put(decode(1309, '\0', 39).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                VastListenerBridge vastListenerBridge = new VastListenerBridge((VASTVideoViewController.VASTVideoViewControllerListener) list.get(0), eventTracker);
                int i = cursor + 41;
                shadowCursor = i % 128;
                if ((i % 2 == 0 ? 56 : 78) != 56) {
                    return vastListenerBridge;
                }
                try {
                    int length = ((Object[]) null).length;
                    return vastListenerBridge;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });
        // Wraps the MRAIDViewListener at index 0 in an MRAIDListenerBridge bound to this call's
        // eventTracker and returns the wrapper.
        arrayMap.put(decode(1348, '\uc684', 25).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                MRAIDListenerBridge mRAIDListenerBridge = new MRAIDListenerBridge((MRAIDViewListener) list.get(0), eventTracker);
                int i = cursor + 29;
                shadowCursor = i % 128;
                int i1 = i % 2;
                return mRAIDListenerBridge;
            }
        });
        // Wraps the InterstitialAdapterListener at index 0 in an InterstitialListenerBridge bound
        // to this call's eventTracker and returns the wrapper.
        arrayMap.put(decode(1373, '\0', 35).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                InterstitialListenerBridge interstitialListenerBridge = new InterstitialListenerBridge((InterstitialAdapterListener) list.get(0), eventTracker);
                int i = cursor + 43;
                shadowCursor = i % 128;
                if ((i % 2 == 0 ? 62 : 75) != 62) {
                    return interstitialListenerBridge;
                }
                try {
                    int i1 = 77 / 0;
                    return interstitialListenerBridge;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });
        // Wraps the SlotListener at index 0 in a SlotListenerBridge bound to this call's
        // eventTracker and returns the wrapper. A null listener is accepted, and the bridge then
        // only reports events.
        arrayMap.put(decode(1408, '\0', 20).intern(), new BaseAdAdapter.Handler() {
            @Override
            public final Object handle(List<Object> list, EventCallback eventTracker) {
                SlotListenerBridge slotListenerBridge = new SlotListenerBridge((SlotListener) list.get(0), eventTracker);
                int i = cursor + 121;
                shadowCursor = i % 128;
                int i1 = i % 2;
                return slotListenerBridge;
            }
        });
        // The map is returned exactly as filled; the counter update does not touch it.
        int i = shadowCursor + 97;
        cursor = i % 128;
        int i1 = i % 2;
        return arrayMap;
    }

    // Decodes a string from the char table.
    private static String decode(int id, char param, int length) {
        // The result always has exactly length chars, read from charTable[id] onward. An id +
        // length past 1479 throws ArrayIndexOutOfBoundsException.
        int i2 = cursor + 63;
        shadowCursor = i2 % 128;
        int i3 = i2 % 2;
        char[] chars = new char[length];
        int i4 = 0;
        int i5 = cursor + 81;
        shadowCursor = i5 % 128;
        int i6 = i5 % 2;
        // (i4 < length ? 21 : 71) == 21 is simply the test i4 < length.
        while ((i4 < length ? 21 : 71) == 21) {
            int i7 = shadowCursor + 105;
            cursor = i7 % 128;
            if ((i7 % 2 != 0 ? 51 : 60) != 60) {
                chars[i4] = (char) (int) ((charTable[id >>> i4] | i4 * xorKey) / param);
                i4 += 84;
                continue;
            }
            // Each output char is the table char XOR i * xorKey XOR param. The sum is computed as
            // a long and cut to its low 16 bits by the int and char casts. At position 0 the mask
            // term i * xorKey is 0, so the first char depends only on the table char and param.
            chars[i4] = (char) (int) (charTable[id + i4] ^ i4 * xorKey ^ param);
            i4++;
        }
        // Callers intern the result, so equal keys decoded twice share one String instance.
        return new String(chars);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no throws
        // clause, and the erased cast lets the original Throwable through unchanged. The declared
        // return type lets a caller write throw rethrowUnchecked(x) so the compiler treats that
        // path as ending.
        throw (T) thrown;
    }

    // Reports slot callbacks to the tracker, then forwards them to the wrapped listener.
    class SlotListenerBridge implements SlotListener, ValueProvider {
        /**
         * These statics shadow the outer fields of the same names. The nested decode and its
         * counters therefore run on this class's own table and key.
         */
        private static int cursor;
        private static int shadowCursor = 1;
        /**
         * Filled with 553 chars. On the usual branches the event names lie end to end, 0 + 35, 35
         * + 24, 59 + 32 and so on, up to 501 + 52 = 553.
         */
        private static char[] charTable;
        private static long xorKey;
        /**
         * The enclosing LifestreetBridge, captured when the bridge is built. All events go out
         * through its sendEvent.
         */
        private LifestreetBridge owner = LifestreetBridge.this;
        /**
         * May be null. Each callback checks it after reporting and then skips only the forward.
         */
        private SlotListener delegate;
        /**
         * The EventCallback handed to the handler that created this bridge, passed on to every
         * sendEvent call.
         */
        private EventCallback context;

        static {
            // Fills this class's table once, at class initialization, in the same way as the outer
            // static block but with 553 chars and its own key.
            try {
                char[] chars = new char[553];
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(chars, 0, 553);
                charTable = chars;
                xorKey = 7998035023367815217L;
            } catch (Throwable thrown) {
                // Uses the outer rethrowUnchecked, so a failure surfaces when the nested class
                // initializes, not when the outer one does.
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Stores both references as given and checks neither. A null listener is allowed, and a
         * null tracker is passed on to sendEvent as it is.
         */
        SlotListenerBridge(SlotListener l, EventCallback c) {
            this.delegate = l;
            this.context = c;
        }

        /**
         * Reports the failed load with the view as its one argument, then forwards to the delegate
         * if there is one. The event goes out before the delegate runs, so the tracker records it
         * even when the delegate throws.
         */
        @Override
        public void onFailedToLoadSlotView(SlotView view) {
            int i = shadowCursor + 125;
            cursor = i % 128;
            int i1 = i % 2 != 0 ? 54 : 41;
            int i2 = 1;
            if (i1 != 54) {
                // Uses the 35-char name at offset 0. The delegate check follows, so a null
                // delegate returns after the report.
                owner.sendEvent(this, context, decode(0, '\0', 35).intern(), view);
                if ((delegate != null ? 0 : i2) != 0) {
                    int i3 = shadowCursor + 61;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            } else {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(1, '\0', 12).intern();
                Object[] args = new Object[0];
                args[1] = view;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate == null) {
                    int i3 = shadowCursor + 61;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            }
            // Reached only when the delegate is non-null, because both branches above return when
            // it is null.
            delegate.onFailedToLoadSlotView(view);
            int i3 = shadowCursor + 23;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            int i5 = shadowCursor + 61;
            cursor = i5 % 128;
            int i6 = i5 % 2;
        }

        /**
         * Reports adapter and view, in that order, then hands the same pair to the delegate if one
         * is set.
         */
        @Override
        public void onReceiveAd(BannerAdapter<?> adapter, View view) {
            int i = shadowCursor + 63;
            cursor = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(25, '\0', 18).intern();
                Object[] args = new Object[2];
                args[1] = adapter;
                args[1] = view;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 48 : 33) == 48) {
                    delegate.onReceiveAd(adapter, view);
                }
            } else {
                // The 24-char name at offset 35 follows straight after the failed-load name in the
                // table.
                owner.sendEvent(this, context, decode(35, '\0', 24).intern(), adapter, view);
                if (delegate != null) {
                    delegate.onReceiveAd(adapter, view);
                }
            }
            int i1 = shadowCursor + 105;
            cursor = i1 % 128;
            int i2 = i1 % 2;
        }

        /**
         * Reports adapter and view under the 32-char name at offset 59, then forwards the same two
         * values when a delegate exists.
         */
        @Override
        public void onFailedToReceiveAd(BannerAdapter<?> adapter, View view) {
            int i = cursor + 87;
            shadowCursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context, decode(59, '\0', 32).intern(), adapter, view);
            if ((delegate != null ? 72 : 27) != 27) {
                int i2 = shadowCursor + 71;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                delegate.onFailedToReceiveAd(adapter, view);
            }
        }

        /**
         * Reports the banner screen being presented, with adapter and view as arguments, then
         * forwards if a delegate is set.
         */
        @Override
        public void onPresentScreen(BannerAdapter<?> adapter, View view) {
            int i = shadowCursor + 21;
            cursor = i % 128;
            int i1 = i % 2 != 0 ? 86 : 49;
            int i2 = 1;
            if (i1 != 49) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(15, '\u15bb', 56).intern();
                Object[] args = new Object[5];
                args[0] = adapter;
                args[1] = view;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 0 : i2) != 0) {
                    return;
                }
            } else {
                // Uses the 28-char name at offset 91 and the param 0x15bb, the same param as the
                // other branch.
                owner.sendEvent(this, context, decode(91, '\u15bb', 28).intern(), adapter, view);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onPresentScreen(adapter, view);
            int i3 = shadowCursor + 103;
            cursor = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Reports the banner screen being dismissed, with adapter and view, then forwards to the
         * delegate.
         */
        @Override
        public void onDismissScreen(BannerAdapter<?> adapter, View view) {
            int i = shadowCursor + 49;
            cursor = i % 128;
            if (i % 2 != 0) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(12, '\u8846', 56).intern();
                Object[] args = new Object[5];
                args[0] = adapter;
                args[0] = view;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 7 : 75) == 75) {
                    return;
                }
            } else {
                // The 28-char name at offset 119. A missing delegate returns here, before the
                // counter update that precedes the forward.
                owner.sendEvent(this, context, decode(119, '\u8846', 28).intern(), adapter, view);
                if ((delegate != null ? 95 : 74) == 74) {
                    return;
                }
            }
            int i1 = cursor + 85;
            shadowCursor = i1 % 128;
            int i2 = i1 % 2;
            delegate.onDismissScreen(adapter, view);
            int i3 = cursor + 35;
            shadowCursor = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Reports that the user left the app from a banner, then forwards adapter and view to the
         * delegate if one is set.
         */
        @Override
        public void onLeaveApplication(BannerAdapter<?> adapter, View view) {
            int i = shadowCursor + 1;
            cursor = i % 128;
            if ((i % 2 != 0 ? 63 : 94) != 94) {
                owner.sendEvent(this, context, decode(30409, '\uef0d', 100).intern(), adapter, view);
                if ((delegate != null ? 69 : 38) == 38) {
                    int i1 = cursor + 61;
                    shadowCursor = i1 % 128;
                    int i2 = i1 % 2;
                    return;
                }
            } else {
                // Uses the 31-char name at offset 147, whose slice ends at 178, where the click
                // name begins.
                owner.sendEvent(this, context, decode(147, '\uef0d', 31).intern(), adapter, view);
                if (delegate == null) {
                    int i1 = cursor + 61;
                    shadowCursor = i1 % 128;
                    int i2 = i1 % 2;
                    return;
                }
            }
            int i1 = cursor + 79;
            shadowCursor = i1 % 128;
            if (i1 % 2 == 0) {
                delegate.onLeaveApplication(adapter, view);
                try {
                    ((SlotListenerBridge) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.onLeaveApplication(adapter, view);
            }
            int i2 = cursor + 61;
            shadowCursor = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Reports a banner click with adapter and view, then forwards the click to the delegate.
         */
        @Override
        public void onClick(BannerAdapter<?> adapter, View view) {
            int i = shadowCursor + 75;
            cursor = i % 128;
            if ((i % 2 != 0 ? 81 : 20) != 81) {
                // The 20-char name at offset 178. (delegate != null ? 7 : 66) != 7 means the
                // delegate is null, which ends the call after the report.
                owner.sendEvent(this, context, decode(178, '\0', 20).intern(), adapter, view);
                if ((delegate != null ? 7 : 66) != 7) {
                    return;
                }
            } else {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(31755, '\0', 119).intern();
                Object[] args = new Object[3];
                args[1] = adapter;
                args[0] = view;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 41 : 93) == 93) {
                    return;
                }
            }
            int i1 = shadowCursor + 105;
            cursor = i1 % 128;
            if ((i1 % 2 != 0 ? 6 : 97) != 97) {
                delegate.onClick(adapter, view);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.onClick(adapter, view);
            }
        }

        /**
         * Reports a banner close with adapter and view, then forwards it to the delegate.
         */
        @Override
        public void onClose(BannerAdapter<?> adapter, View view) {
            int i = shadowCursor + 91;
            cursor = i % 128;
            if (i % 2 != 0) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(28392, '\0', 127).intern();
                Object[] args = new Object[2];
                args[0] = adapter;
                args[0] = view;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 90 : 47) != 90) {
                    return;
                }
            } else {
                // The 20-char name at offset 198. (delegate != null ? 28 : 31) == 31 holds only
                // when the delegate is null.
                owner.sendEvent(this, context, decode(198, '\0', 20).intern(), adapter, view);
                if ((delegate != null ? 28 : 31) == 31) {
                    return;
                }
            }
            delegate.onClose(adapter, view);
            int i1 = cursor + 115;
            shadowCursor = i1 % 128;
            if (i1 % 2 == 0) {}
        }

        /**
         * Reports destruction of a custom-event banner adapter, passing the adapter and the name
         * string, then forwards both when a delegate exists. This callback reports on a single
         * path, without a parity choice.
         */
        @Override
        public void onDestroyCustomEventBannerAdapter(BannerAdapter<?> adapter, String name) {
            owner.sendEvent(this, context, decode(218, '\0', 46).intern(), adapter, name);
            if ((delegate != null ? 1 : 0) == 1) {
                int i = shadowCursor + 125;
                cursor = i % 128;
                int i1 = i % 2;
                delegate.onDestroyCustomEventBannerAdapter(adapter, name);
                int i2 = shadowCursor + 109;
                cursor = i2 % 128;
                if (i2 % 2 != 0) {}
            }
        }

        /**
         * Reports a received interstitial with the adapter and the ad object, then forwards them.
         * The counter update at the end runs whether or not a delegate is set.
         */
        @Override
        public void onReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object ad) {
            owner.sendEvent(this, context, decode(264, '\ucade', 36).intern(), adapter, ad);
            if ((delegate != null ? 48 : 23) != 23) {
                int i = shadowCursor + 33;
                cursor = i % 128;
                int i1 = i % 2;
                delegate.onReceiveInterstitialAd(adapter, ad);
            }
            int i = shadowCursor + 117;
            cursor = i % 128;
            int i1 = i % 2;
        }

        /**
         * Reports a failed interstitial with adapter and ad, then forwards if a delegate is set.
         * The 44-char name at offset 300 ends at 344, where the present name begins.
         */
        @Override
        public void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object ad) {
            owner.sendEvent(this, context, decode(300, '\0', 44).intern(), adapter, ad);
            if ((delegate != null ? 1 : 0) != 0) {
                int i = shadowCursor + 31;
                cursor = i % 128;
                int i1 = i % 2;
                delegate.onFailedToReceiveInterstitialAd(adapter, ad);
            }
            int i = cursor + 89;
            shadowCursor = i % 128;
            int i1 = i % 2;
        }

        /**
         * Reports the interstitial screen being presented, with adapter and ad, then forwards to
         * the delegate.
         */
        @Override
        public void onPresentInterstitialScreen(InterstitialAdapter<?> adapter, Object ad) {
            int i = shadowCursor + 113;
            cursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context, decode(344, '\0', 40).intern(), adapter, ad);
            if ((delegate != null ? 90 : 92) == 90) {
                delegate.onPresentInterstitialScreen(adapter, ad);
                int i2 = shadowCursor + 33;
                cursor = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        /**
         * Reports the interstitial screen being dismissed, with adapter and ad, then forwards if a
         * delegate is set.
         */
        @Override
        public void onDismissInterstitialScreen(InterstitialAdapter<?> adapter, Object ad) {
            int i = shadowCursor + 97;
            cursor = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(22065, '\uc0ae', 19).intern();
                Object[] args = new Object[2];
                args[1] = adapter;
                args[1] = ad;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 39 : 86) == 86) {
                    return;
                }
            } else {
                // The 40-char name at offset 384. A null delegate returns before the forward.
                owner.sendEvent(this, context, decode(384, '\uc0ae', 40).intern(), adapter, ad);
                if ((delegate != null ? 30 : 34) == 34) {
                    return;
                }
            }
            delegate.onDismissInterstitialScreen(adapter, ad);
            int i1 = cursor + 23;
            shadowCursor = i1 % 128;
            if (i1 % 2 == 0) {}
        }

        /**
         * Reports that the user left the app from an interstitial, then forwards adapter and ad to
         * the delegate.
         */
        @Override
        public void onLeaveApplicationInterstitial(InterstitialAdapter<?> adapter, Object ad) {
            int i = cursor + 73;
            shadowCursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context, decode(424, '\0', 43).intern(), adapter, ad);
            if ((delegate != null ? 77 : 33) != 33) {
                int i2 = cursor + 101;
                shadowCursor = i2 % 128;
                if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                    delegate.onLeaveApplicationInterstitial(adapter, ad);
                } else {
                    delegate.onLeaveApplicationInterstitial(adapter, ad);
                    try {
                        int i3 = 50 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int i2 = cursor + 91;
            shadowCursor = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Reports an interstitial click under the 34-char name at offset 467, then forwards
         * adapter and ad when a delegate exists.
         */
        @Override
        public void onClickInterstitialAd(InterstitialAdapter<?> adapter, Object ad) {
            int i = shadowCursor + 109;
            cursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context, decode(467, '\u7207', 34).intern(), adapter, ad);
            if ((delegate != null ? 64 : 15) != 15) {
                int i2 = shadowCursor + 43;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                delegate.onClickInterstitialAd(adapter, ad);
            }
        }

        /**
         * Reports destruction of a custom-event interstitial adapter with the adapter and name,
         * then forwards both. Its 52-char name at offset 501 is the last slice, ending exactly at
         * 553.
         */
        @Override
        public void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> adapter, String name) {
            int i = cursor + 121;
            shadowCursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context, decode(501, '\ufca1', 52).intern(), adapter, name);
            if ((delegate == null ? 1 : 0) != 1) {
                int i2 = cursor + 107;
                shadowCursor = i2 % 128;
                if ((i2 % 2 == 0 ? 17 : 26) != 26) {
                    delegate.onDestroyCustomEventInterstitialAdapter(adapter, name);
                    try {
                        ((SlotListenerBridge) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    delegate.onDestroyCustomEventInterstitialAdapter(adapter, name);
                }
            }
        }

        /**
         * Exposes the wrapped listener through ValueProvider, so code holding only the bridge can
         * reach the original. It returns null if the bridge was built without one.
         */
        @Override
        public final Object getValue() {
            int i = shadowCursor + 123;
            cursor = i % 128;
            int i1 = i % 2;
            SlotListener l = this.delegate;
            int i2 = shadowCursor + 41;
            cursor = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i3 = 24 / 0;
                    return l;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return l;
        }

        /**
         * Uses the same per-char formula as the outer decode, table char XOR i * xorKey XOR param,
         * over this class's 553-char table and its own key.
         */
        private static String decode(int id, char param, int length) {
            int i2 = cursor + 107;
            shadowCursor = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 0;
            char[] chars;
            if ((i3 == 0 ? 1 : 0) != 1) {
                chars = new char[length];
            } else {
                chars = new char[length];
                i4 = 1;
            }
            // (i4 < length ? 2 : 87) == 2 is simply i4 < length.
            while ((i4 < length ? 2 : 87) == 2) {
                int i5 = shadowCursor + 3;
                cursor = i5 % 128;
                int i6 = i5 % 2;
                chars[i4] = (char) (int) (charTable[id + i4] ^ i4 * xorKey ^ param);
                i4++;
                int i7 = shadowCursor + 11;
                cursor = i7 % 128;
                int i8 = i7 % 2;
            }
            return new String(chars);
        }

        /**
         * Returns Object's hashCode for this bridge; the class does not override hashCode.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Reports interstitial callbacks to the tracker, then forwards them to the wrapped listener.
    class InterstitialListenerBridge implements InterstitialAdapterListener, ValueProvider {
        /**
         * Also shadows the outer counters. Together with the table and key below, it belongs to
         * this class's own decode.
         */
        private static int shadowCursor = 1;
        private static int cursor;
        /**
         * Set inline rather than in a static block. decode reads charTable[id + i] for every i
         * below length, so each id + length it is given must fit within this array.
         */
        private static char[] charTable = {};
        private static long xorKey = -3492616441050394781L;
        /**
         * The enclosing adapter, through which every event is sent.
         */
        private LifestreetBridge owner = LifestreetBridge.this;
        /**
         * The SDK listener being wrapped, possibly null. A null delegate means callbacks are
         * reported but go no further.
         */
        private InterstitialAdapterListener delegate;
        private EventCallback context;

        /**
         * Stores the listener and tracker without checks, in the same way as the slot bridge.
         */
        InterstitialListenerBridge(InterstitialAdapterListener l, EventCallback c) {
            this.delegate = l;
            this.context = c;
        }

        /**
         * Reports the received interstitial with the adapter object as the only argument, then
         * forwards it to the delegate if one is set.
         */
        @Override
        public void onReceiveInterstitialAd(Object interstitialAdapter) {
            int i = shadowCursor + 7;
            cursor = i % 128;
            if (i % 2 != 0) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(1, '\u59ff', 24).intern();
                Object[] args = new Object[1];
                args[1] = interstitialAdapter;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 15 : 49) != 49) {
                    delegate.onReceiveInterstitialAd(interstitialAdapter);
                }
            } else {
                // The 51-char name starting at offset 0. The forward happens only for a non-null
                // delegate.
                owner.sendEvent(this, context, decode(0, '\u59ff', 51).intern(), interstitialAdapter);
                if ((delegate != null ? 42 : 9) != 9) {
                    delegate.onReceiveInterstitialAd(interstitialAdapter);
                }
            }
            int i1 = shadowCursor + 71;
            cursor = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        /**
         * Reports a failed interstitial load with the adapter object, then forwards it if a
         * delegate is set.
         */
        @Override
        public void onFailedToReceiveInterstitialAd(Object interstitialAdapter) {
            int i = cursor + 97;
            shadowCursor = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                // The 59-char name at offset 51. A null delegate returns right after the report.
                owner.sendEvent(this, context, decode(51, '\u665b', 59).intern(), interstitialAdapter);
                if (delegate == null) {
                    return;
                }
            } else {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(52, '\u665b', 37).intern();
                Object[] args = new Object[1];
                args[1] = interstitialAdapter;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            }
            int i1 = shadowCursor + 53;
            cursor = i1 % 128;
            if (i1 % 2 != 0) {
                delegate.onFailedToReceiveInterstitialAd(interstitialAdapter);
                try {
                    int i2 = 79 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.onFailedToReceiveInterstitialAd(interstitialAdapter);
            }
            int i2 = cursor + 111;
            shadowCursor = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Reports that the interstitial screen was shown, with the adapter object, then forwards
         * it to the delegate.
         */
        @Override
        public void onPresentInterstitialScreen(Object interstitialAdapter) {
            int i = shadowCursor + 65;
            cursor = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(105, '\0', 37).intern();
                Object[] args = new Object[0];
                args[0] = interstitialAdapter;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 79 : 36) == 79) {
                    delegate.onPresentInterstitialScreen(interstitialAdapter);
                }
            } else {
                // The 55-char name at offset 110. The forward runs only when the delegate is
                // non-null.
                owner.sendEvent(this, context, decode(110, '\0', 55).intern(), interstitialAdapter);
                if ((delegate != null ? 35 : 94) == 35) {
                    delegate.onPresentInterstitialScreen(interstitialAdapter);
                }
            }
            int i1 = shadowCursor + 33;
            cursor = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int i2 = 60 / 0;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        /**
         * Reports the dismissal of the interstitial screen, then forwards the adapter object to
         * the delegate.
         */
        @Override
        public void onDismissInterstitialScreen(Object interstitialAdapter) {
            int i = cursor + 9;
            shadowCursor = i % 128;
            if ((i % 2 == 0 ? 7 : 92) != 7) {
                // The 55-char name at offset 165 and the param 0x8162, the same param as the other
                // branch.
                owner.sendEvent(this, context, decode(165, '\u8162', 55).intern(), interstitialAdapter);
                if ((delegate != null ? 92 : 55) == 92) {
                    delegate.onDismissInterstitialScreen(interstitialAdapter);
                }
            } else {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(10838, '\u8162', 70).intern();
                Object[] args = new Object[1];
                args[1] = interstitialAdapter;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate != null) {
                    delegate.onDismissInterstitialScreen(interstitialAdapter);
                }
            }
            int i1 = shadowCursor + 19;
            cursor = i1 % 128;
            int i2 = i1 % 2;
        }

        /**
         * Reports that the user left the app from the interstitial, then forwards the adapter
         * object.
         */
        @Override
        public void onLeaveApplicationInterstitial(Object interstitialAdapter) {
            int i = cursor + 57;
            shadowCursor = i % 128;
            int i1 = i % 2 == 0 ? 70 : 62;
            int i2 = 1;
            if (i1 != 70) {
                // The 58-char name at offset 220. (delegate != null ? 34 : 9) == 34 is the
                // non-null test.
                owner.sendEvent(this, context, decode(220, '\0', 58).intern(), interstitialAdapter);
                if ((delegate != null ? 34 : 9) == 34) {
                    delegate.onLeaveApplicationInterstitial(interstitialAdapter);
                }
            } else {
                owner.sendEvent(this, context, decode(16097, '\0', 93).intern(), interstitialAdapter);
                if ((delegate != null ? 0 : i2) == 0) {
                    delegate.onLeaveApplicationInterstitial(interstitialAdapter);
                }
            }
            int i3 = cursor + 91;
            shadowCursor = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        /**
         * Reports an interstitial click, then forwards it. The labelled block forward lets a null
         * delegate skip only the forward while the code after the block still runs.
         */
        @Override
        public void onClickInterstitialAd(Object interstitialAdapter) {
            int i = shadowCursor + 79;
            cursor = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            forward: {
                if ((i1 != 0 ? 0 : 1) != 1) {
                    owner.sendEvent(this, context, decode(15499, '\ufb45', 16).intern(), interstitialAdapter);
                    if ((delegate == null ? 1 : i2) != 0) {
                        break forward;
                    }
                } else {
                    // The 49-char name at offset 278. A null delegate breaks out of forward and
                    // skips only the delegate call.
                    owner.sendEvent(this, context, decode(278, '\ufb45', 49).intern(), interstitialAdapter);
                    if (delegate == null) {
                        break forward;
                    }
                }
                delegate.onClickInterstitialAd(interstitialAdapter);
                int i3 = cursor + 125;
                shadowCursor = i3 % 128;
                int i4 = i3 % 2;
            }
            int i3 = shadowCursor + 83;
            cursor = i3 % 128;
            if ((i3 % 2 != 0 ? 44 : 77) != 77) {
                try {
                    ((InterstitialListenerBridge) null).superHashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        /**
         * Reports a custom method call with the method name and its parameter string, then
         * forwards both. An AdapterException thrown by the delegate propagates to the SDK after
         * the event has already been sent.
         */
        @Override
        public void onReceiveCustomMethod(String method, String parameters) throws AdapterException {
            int i = cursor + 105;
            shadowCursor = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(24311, '\udf0e', 67).intern();
                Object[] args = new Object[4];
                args[1] = method;
                args[0] = parameters;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                // The 49-char name at offset 327, reporting method then parameters, in the order
                // the SDK passed them.
                owner.sendEvent(this, context, decode(327, '\udf0e', 49).intern(), method, parameters);
                if ((delegate != null ? 88 : 98) == 98) {
                    return;
                }
            }
            delegate.onReceiveCustomMethod(method, parameters);
            int i1 = cursor + 53;
            shadowCursor = i1 % 128;
            if (i1 % 2 == 0) {}
        }

        /**
         * Reports destruction of a custom-event adapter with its name string, then forwards the
         * string to the delegate if one is set.
         */
        @Override
        public void onDestroyCustomEventAdapter(String str) {
            int i = shadowCursor + 77;
            cursor = i % 128;
            if ((i % 2 != 0 ? 89 : 37) != 37) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(7999, '\ub5bd', 47).intern();
                Object[] args = new Object[0];
                args[1] = str;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                // The 55-char name at offset 376. A null delegate returns before the counter
                // update.
                owner.sendEvent(this, context, decode(376, '\ub5bd', 55).intern(), str);
                if (delegate == null) {
                    return;
                }
            }
            int i1 = shadowCursor + 33;
            cursor = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                delegate.onDestroyCustomEventAdapter(str);
                try {
                    int i2 = 83 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.onDestroyCustomEventAdapter(str);
            }
        }

        /**
         * Returns the wrapped InterstitialAdapterListener so the original can be recovered from
         * the bridge. It is null if none was given.
         */
        @Override
        public final Object getValue() {
            int i = cursor + 25;
            shadowCursor = i % 128;
            int i1 = i % 2;
            InterstitialAdapterListener l = this.delegate;
            int i2 = cursor + 33;
            shadowCursor = i2 % 128;
            if ((i2 % 2 == 0 ? 91 : 75) != 75) {
                try {
                    int length = ((Object[]) null).length;
                    return l;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return l;
        }

        /**
         * Applies the per-char formula over this class's inline table and key. The result has
         * exactly length chars.
         */
        private static String decode(int id, char param, int length) {
            int i2 = shadowCursor + 89;
            cursor = i2 % 128;
            if (i2 % 2 != 0) {}
            int i3 = 0;
            char[] chars = new char[length];
            // (i3 < length ? 20 : 27) != 27 is simply i3 < length.
            while ((i3 < length ? 20 : 27) != 27) {
                int i4 = cursor + 11;
                shadowCursor = i4 % 128;
                int i5 = i4 % 2;
                chars[i3] = (char) (int) (charTable[id + i3] ^ i3 * xorKey ^ param);
                i3++;
                int i6 = shadowCursor + 29;
                cursor = i6 % 128;
                int i7 = i6 % 2;
            }
            return new String(chars);
        }

        /**
         * Returns Object's hashCode for this bridge, which does not override it.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Reports MRAID view callbacks to the tracker, then forwards them to the wrapped listener.
    class MRAIDListenerBridge implements MRAIDViewListener, ValueProvider {
        /**
         * This class's own counters, separate from the outer and sibling ones.
         */
        private static int shadowCursor = 1;
        private static int cursor;
        /**
         * Read by this class's decode as charTable[id + i]. Every id + length used must fit within
         * this array.
         */
        private static char[] charTable = {};
        private static long xorKey = 2706104335122525199L;
        /**
         * The enclosing adapter, whose sendEvent receives every MRAID event.
         */
        private LifestreetBridge owner = LifestreetBridge.this;
        /**
         * The wrapped MRAID listener, which may be null.
         */
        private MRAIDViewListener delegate;
        private EventCallback context;

        /**
         * Stores the listener and tracker unchecked. Both are only read afterwards.
         */
        MRAIDListenerBridge(MRAIDViewListener l, EventCallback c) {
            this.delegate = l;
            this.context = c;
        }

        /**
         * Reports a received MRAID ad with the view as its one argument, then forwards it to the
         * delegate if one is set.
         */
        @Override
        public void onReceiveAd(MRAIDView mRAIDWebView) {
            int i = cursor + 123;
            shadowCursor = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(1, '\ud239', 32).intern();
                Object[] args = new Object[0];
                args[0] = mRAIDWebView;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                // The 29-char name at offset 0. (delegate != null ? 87 : 82) == 82 holds only for
                // a null delegate.
                owner.sendEvent(this, context, decode(0, '\ud239', 29).intern(), mRAIDWebView);
                if ((delegate != null ? 87 : 82) == 82) {
                    return;
                }
            }
            delegate.onReceiveAd(mRAIDWebView);
            int i1 = shadowCursor + 1;
            cursor = i1 % 128;
            int i2 = i1 % 2;
        }

        /**
         * Reports a failed MRAID load with the view, then forwards it to the delegate.
         */
        @Override
        public void onFailedToReceiveAd(MRAIDView mRAIDWebView) {
            int i = cursor + 67;
            shadowCursor = i % 128;
            int i1 = i % 2 == 0 ? 7 : 93;
            int i2 = 1;
            if (i1 != 93) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(28, '\ud523', 107).intern();
                Object[] args = new Object[0];
                args[0] = mRAIDWebView;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                // The 37-char name at offset 29, continuing straight after the received-ad name.
                owner.sendEvent(this, context, decode(29, '\ud523', 37).intern(), mRAIDWebView);
                if ((delegate != null ? 0 : 1) != 0) {
                    return;
                }
            }
            int i3 = cursor + 13;
            shadowCursor = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                delegate.onFailedToReceiveAd(mRAIDWebView);
                try {
                    ((MRAIDListenerBridge) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.onFailedToReceiveAd(mRAIDWebView);
            }
        }

        /**
         * Reports that the user left the app from an MRAID view, then forwards the view.
         */
        @Override
        public void onLeaveApplication(MRAIDView mRAIDWebView) {
            int i = shadowCursor + 97;
            cursor = i % 128;
            int i1 = i % 2;
            int i2 = 24;
            if ((i1 != 0 ? 80 : 24) != 24) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode(115, '\0', 126).intern();
                Object[] args = new Object[0];
                args[1] = mRAIDWebView;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                // The 36-char name at offset 66. (delegate != null ? 68 : 24) != 68 holds only for
                // a null delegate.
                owner.sendEvent(this, context, decode(66, '\0', 36).intern(), mRAIDWebView);
                if ((delegate != null ? 68 : i2) != 68) {
                    return;
                }
            }
            delegate.onLeaveApplication(mRAIDWebView);
            int i3 = cursor + 103;
            shadowCursor = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Reports an MRAID click under the 25-char name at offset 102, then forwards the view when
         * a delegate exists.
         */
        @Override
        public void onClick(MRAIDView mRAIDWebView) {
            int i = cursor + 27;
            shadowCursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context, decode(102, '\0', 25).intern(), mRAIDWebView);
            if ((delegate != null ? 30 : 65) != 65) {
                int i2 = shadowCursor + 105;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                delegate.onClick(mRAIDWebView);
                int i4 = cursor + 7;
                shadowCursor = i4 % 128;
                int i5 = i4 % 2;
            }
        }

        /**
         * Reports an MRAID expand under the 26-char name at offset 127, then forwards the view if
         * a delegate is set.
         */
        @Override
        public void onExpand(MRAIDView mRAIDWebView) {
            int i = shadowCursor + 99;
            cursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context, decode(127, '\ubf1c', 26).intern(), mRAIDWebView);
            if ((delegate != null ? 36 : 45) == 36) {
                int i2 = shadowCursor + 71;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                delegate.onExpand(mRAIDWebView);
            }
        }

        /**
         * Reports an MRAID close with the view, then forwards it to the delegate if one is set.
         */
        @Override
        public void onClose(MRAIDView mRAIDWebView) {
            int i = cursor + 105;
            shadowCursor = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            if ((i1 == 0 ? 1 : 0) != 1) {
                // The 25-char name at offset 153, ending at 178.
                owner.sendEvent(this, context, decode(153, '\ub4b6', 25).intern(), mRAIDWebView);
                if ((delegate != null ? 1 : i2) != 0) {
                    delegate.onClose(mRAIDWebView);
                }
            } else {
                owner.sendEvent(this, context, decode(14853, '\ub4b6', 42).intern(), mRAIDWebView);
                if (delegate != null) {
                    delegate.onClose(mRAIDWebView);
                }
            }
            int i3 = cursor + 7;
            shadowCursor = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Returns the wrapped MRAIDViewListener so the original can be recovered from the bridge.
         */
        @Override
        public final Object getValue() {
            int i = cursor + 45;
            shadowCursor = i % 128;
            MRAIDViewListener l;
            if ((i % 2 == 0 ? 50 : 27) != 27) {
                l = this.delegate;
                try {
                    int i1 = 36 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                l = this.delegate;
            }
            return l;
        }

        /**
         * Builds length chars with the same per-char formula as the other decoders, over this
         * class's table and key.
         */
        private static String decode(int id, char param, int length) {
            char[] chars = new char[length];
            // (i2 < length ? 76 : 81) != 81 is simply i2 < length.
            for (int i2 = 0; (i2 < length ? 76 : 81) != 81; i2++) {
                int i3 = shadowCursor + 119;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                chars[i2] = (char) (int) (charTable[id + i2] ^ i2 * xorKey ^ param);
            }
            String decoded = new String(chars);
            int i2 = cursor + 53;
            shadowCursor = i2 % 128;
            int i3 = i2 % 2;
            return decoded;
        }

        /**
         * Returns Object's hashCode for this bridge, which does not override it.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Reports VAST video callbacks to the tracker, then forwards them to the wrapped listener.
    class VastListenerBridge implements VASTVideoViewController.VASTVideoViewControllerListener, ValueProvider {
        /**
         * The four key chars, declared out of order here, are always passed to
         * PairCipher.decodePair as firstKey, secondKey, thirdKey, fourthKey. Changing any of them
         * changes every name this class decodes.
         */
        private static char fourthKey = '\u2483';
        private static int cursor;
        private static char thirdKey = '\uc35b';
        private static int shadowCursor = 1;
        private static char firstKey = '\ue655';
        private static char secondKey = '\u7acf';
        /**
         * The enclosing adapter, through which every VAST event is reported.
         */
        private LifestreetBridge owner = LifestreetBridge.this;
        /**
         * The wrapped VAST listener, which may be null.
         */
        private VASTVideoViewController.VASTVideoViewControllerListener delegate;
        private EventCallback context;

        /**
         * Stores the listener and tracker as given, without checks.
         */
        VastListenerBridge(VASTVideoViewController.VASTVideoViewControllerListener l, EventCallback c) {
            this.delegate = l;
            this.context = c;
        }

        /**
         * Reports that the content view was set, with the view as the only argument, then forwards
         * the view when a delegate exists.
         */
        @Override
        public void onSetContentView(View view) {
            int i = shadowCursor + 17;
            cursor = i % 128;
            if ((i % 2 != 0 ? 98 : 56) != 56) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode("")
                        .intern();
                Object[] args = new Object[1];
                args[1] = view;
                bridge.sendEvent(this, tracker, event, args);
                if ((delegate != null ? 52 : 87) != 52) {
                    return;
                }
            } else {
                owner.sendEvent(this, context,
                        decode("")
                        .intern(), view);
                if ((delegate != null ? 1 : 0) != 1) {
                    return;
                }
            }
            // Reached only with a non-null delegate, because both branches above return when it is
            // null.
            int i1 = cursor + 51;
            shadowCursor = i1 % 128;
            int i2 = i1 % 2;
            delegate.onSetContentView(view);
        }

        /**
         * Reports the activity start with no arguments beyond the event name, then forwards if a
         * delegate is set.
         */
        @Override
        public void onStartActivity() {
            int i = shadowCursor + 77;
            cursor = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            if ((i1 != 0 ? 1 : 0) != 1) {
                owner.sendEvent(this, context,
                        decode("")
                        .intern());
                // (delegate != null ? 15 : 24) != 15 holds only when the delegate is null.
                if ((delegate != null ? 15 : 24) != 15) {
                    return;
                }
            } else {
                owner.sendEvent(this, context,
                        decode("")
                        .intern());
                if ((delegate != null ? 0 : i2) != 0) {
                    return;
                }
            }
            delegate.onStartActivity();
            int i3 = shadowCursor + 93;
            cursor = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Reports a VAST click with no extra arguments, then forwards it to the delegate.
         */
        @Override
        public void onClick() {
            int i = shadowCursor + 33;
            cursor = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                owner.sendEvent(this, context,
                        decode("")
                        .intern());
                if ((delegate != null ? 69 : 80) == 80) {
                    return;
                }
            } else {
                owner.sendEvent(this, context,
                        decode("")
                        .intern());
                if ((delegate != null ? 32 : 67) == 67) {
                    return;
                }
            }
            delegate.onClick();
            int i1 = shadowCursor + 99;
            cursor = i1 % 128;
            int i2 = i1 % 2;
        }

        /**
         * Reports the end of playback, then calls onFinish on the delegate if one is set. Both
         * branches report and forward in the same way.
         */
        @Override
        public void onFinish() {
            int i = cursor + 79;
            shadowCursor = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            if ((i1 == 0 ? 1 : 0) != 0) {
                owner.sendEvent(this, context,
                        decode("")
                        .intern());
                if (delegate != null) {
                    delegate.onFinish();
                }
            } else {
                owner.sendEvent(this, context,
                        decode("")
                        .intern());
                if (delegate != null) {
                    delegate.onFinish();
                }
            }
            int i3 = shadowCursor + 61;
            cursor = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Reports a VAST failure, then forwards it. (delegate == null ? 0 : 7) != 0 is the
         * non-null test.
         */
        @Override
        public void onFail() {
            int i = shadowCursor + 7;
            cursor = i % 128;
            int i1 = i % 2;
            owner.sendEvent(this, context,
                    decode("")
                    .intern());
            if ((delegate == null ? 0 : 7) != 0) {
                int i2 = shadowCursor + 121;
                cursor = i2 % 128;
                int i3 = i2 % 2;
                delegate.onFail();
            }
        }

        /**
         * Reports a requested orientation change with the orientation value, then forwards the int
         * unchanged.
         */
        @Override
        public void onSetRequestedOrientation(int param) {
            int i1 = shadowCursor + 107;
            cursor = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 36;
            int i4 = 0;
            if ((i2 != 0 ? 36 : 22) != 22) {
                LifestreetBridge bridge = owner;
                EventCallback tracker = context;
                String event = decode("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = param;
                bridge.sendEvent(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                // Integer.valueOf boxes the orientation so it can travel in sendEvent's object
                // arguments. The delegate still gets the primitive.
                owner.sendEvent(this, context,
                        decode("")
                        .intern(), Integer.valueOf(param));
                // (delegate == null ? 1 : 0) == 1 holds only for a null delegate, which ends the
                // call after the report.
                if ((delegate == null ? 1 : i4) == 1) {
                    return;
                }
            }
            int i5 = shadowCursor + 7;
            cursor = i5 % 128;
            if ((i5 % 2 == 0 ? 12 : i3) != 12) {
                delegate.onSetRequestedOrientation(param);
                try {
                    ((VastListenerBridge) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.onSetRequestedOrientation(param);
            }
        }

        /**
         * Returns the wrapped VAST listener so the original can be recovered from the bridge.
         */
        @Override
        public final Object getValue() {
            int i = cursor + 71;
            shadowCursor = i % 128;
            int i1 = i % 2;
            VASTVideoViewController.VASTVideoViewControllerListener l = this.delegate;
            int i2 = shadowCursor + 27;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return l;
        }

        // Decodes pairs of chars; the first decoded char holds the length.
        private static String decode(String param) {
            // toCharArray returns a new array, so the pair decoding below never changes the
            // caller's string.
            Object source = param;
            if ((param != null ? 56 : 83) != 83) {
                int i = cursor + 115;
                shadowCursor = i % 128;
                int i1 = i % 2;
                source = param.toCharArray();
            }
            char[] chars = (char[]) source;
            // decoded has the input's length, but only the part selected by the length char is
            // returned.
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];
            int i = shadowCursor + 61;
            cursor = i % 128;
            int i1 = i % 2;
            // The loop steps two chars at a time and reads chars[i2 + 1], so the input length must
            // be even, or the last pair throws ArrayIndexOutOfBoundsException.
            for (int i2 = 0; (i2 < chars.length ? 0 : 1) != 1; i2 += 2) {
                pair[0] = chars[i2];
                int i3 = i2 + 1;
                pair[1] = chars[i3];
                // decodePair rewrites pair in place using the four static key chars, and the loop
                // reads both results back from pair into decoded.
                PairCipher.decodePair(pair, firstKey, secondKey, thirdKey, fourthKey);
                decoded[i2] = pair[0];
                decoded[i3] = pair[1];
            }
            // Example: if the first decoded char is 5, the result is decoded[1] through
            // decoded[5]. The count must not exceed decoded.length - 1, or the String constructor
            // throws.
            char length = decoded[0];
            return new String(decoded, 1, length);
        }

        /**
         * Returns Object's hashCode for this bridge, which does not override it.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the superclass's hashCode, since LifestreetBridge itself does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
