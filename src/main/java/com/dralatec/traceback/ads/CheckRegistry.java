/*
 * Builds, when the class loads, an unmodifiable map from decoded SDK name keys to lists of
 * SdkInfoProvider checks; some keys map to null instead of a list. passesChecks and getChecks look
 * a name up and run each provider through runCheck, which either asks the provider for its SDK
 * class or loads a class by the provider's name. The static counters checkCount and stateIndex are
 * shared and rewritten by every method, and some branches and return values depend on their
 * parity. decodeString reads the key material set by initKeys, so initKeys must run before any key
 * is decoded.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CheckRegistry {
    // checkCount and stateIndex are obfuscation counters; only their parity is ever tested.
    private static int checkCount = 1;
    /**
     * Multiplier mixed into each decoded character; set only by initKeys.
     */
    private static long xorKey;
    /**
     * Source table that decodeString reads by start offset and length.
     */
    private static char[] encodedChars;
    /**
     * Insertion-ordered view of the registry; a null value marks a name that is listed but has no
     * providers to run.
     */
    private static final Map<String, List<? extends SdkInfoProvider>> checksByName;
    private static int stateIndex;

    static {
        // LinkedHashMap keeps the put order, so listCheckNames returns names in exactly this
        // sequence.
        final Map<String, List<? extends SdkInfoProvider>> entries =
                new LinkedHashMap<String, List<? extends SdkInfoProvider>>();
        {
            // Must come first, because every decodeString call below reads encodedChars and
            // xorKey.
            CheckRegistry.initKeys();

            // Each start offset is the previous start plus the previous length, for example 0 + 8
            // = 8 and 8 + 8 = 16, so the keys occupy consecutive slices of encodedChars.
            entries.put(decodeString(0, (char) 33843, 8).intern(),
                    Arrays.asList(new AdColonyProvider()));

            // A null value keeps the name in listCheckNames, while passesChecks returns false for
            // it.
            entries.put(decodeString(8, (char) 57306, 8).intern(), null);

            entries.put(decodeString(16, (char) 0, 5).intern(),
                    Arrays.asList(new AdMobProvider()));

            entries.put(decodeString(21, (char) 54876, 7).intern(),
                    Arrays.asList(new AerServProvider()));

            entries.put(decodeString(28, (char) 57892, 9).intern(),
                    Arrays.asList(new AmazonSpec()));

            entries.put(decodeString(37, (char) 54719, 8).intern(),
                    Arrays.asList(new AdapterContext.AppLovinFallbackAdapter(), new AdapterContext.AppLovinAdapter()));

            entries.put(decodeString(45, (char) 0, 7).intern(), null);

            entries.put(decodeString(52, (char) 28875, 8).intern(), null);

            entries.put(decodeString(60, (char) 0, 9).intern(),
                    Arrays.asList(new PangleAdapter2()));

            entries.put(decodeString(69, (char) 0, 10).intern(),
                    Arrays.asList(new ChartboostSpec()));

            entries.put(decodeString(79, (char) 43030, 10).intern(), null);

            entries.put(decodeString(89, (char) 0, 12).intern(), null);

            entries.put(decodeString(101, (char) 0, 11).intern(), null);

            entries.put(decodeString(112, (char) 10992, 8).intern(),
                    Arrays.asList(new FacebookSpec()));

            entries.put(decodeString(120, (char) 1114, 6).intern(),
                    Arrays.asList(new FlurrySdk()));

            entries.put(decodeString(126, (char) 0, 5).intern(),
                    Arrays.asList(new FyberSdk()));

            entries.put(decodeString(131, (char) 47932, 4).intern(),
                    Arrays.asList(new FuseAdapter()));

            entries.put(decodeString(135, (char) 54958, 6).intern(),
                    Arrays.asList(new AdTimingConfig.HeyzapSdkInfo()));

            entries.put(decodeString(141, (char) 52792, 6).intern(),
                    Arrays.asList(new HyprMxSdk.OfferSdk(), new HyprMxSdk.PlacementSdk()));

            entries.put(decodeString(147, (char) 23435, 6).intern(),
                    Arrays.asList(new InMobiDescriptor()));

            entries.put(decodeString(153, (char) 3559, 11).intern(),
                    Arrays.asList(new InneractiveAdapters.LegacyInneractiveSdkInfo(), new InneractiveAdapters.InneractiveSdkInfo()));

            entries.put(decodeString(164, (char) 4466, 10).intern(),
                    Arrays.asList(new IronSourceDescriptor()));

            entries.put(decodeString(174, (char) 26833, 4).intern(), null);

            entries.put(decodeString(178, (char) 0, 8).intern(),
                    Arrays.asList(new AppTrackerDescriptor()));

            entries.put(decodeString(186, (char) 35219, 10).intern(),
                    Arrays.asList(new SlotControllerDescriptor()));

            entries.put(decodeString(196, (char) 65325, 6).intern(), null);

            entries.put(decodeString(202, (char) 0, 9).intern(),
                    Arrays.asList(new MediaBrixProvider()));

            entries.put(decodeString(211, (char) 0, 10).intern(),
                    Arrays.asList(new MMSDKProvider()));

            entries.put(decodeString(221, (char) 63839, 9).intern(),
                    Arrays.asList(new MIntegralProvider()));

            entries.put(decodeString(230, (char) 0, 7).intern(), null);

            entries.put(decodeString(237, (char) 15458, 6).intern(),
                    Arrays.asList(new MobFoxProvider()));

            entries.put(decodeString(243, (char) 0, 10).intern(), null);

            entries.put(decodeString(253, (char) 62189, 8).intern(), null);

            entries.put(decodeString(261, (char) 43468, 5).intern(),
                    Arrays.asList(new MoPubProvider()));

            entries.put(decodeString(266, (char) 0, 7).intern(), null);

            entries.put(decodeString(273, (char) 0, 5).intern(),
                    Arrays.asList(new PresageProvider()));

            entries.put(decodeString(278, (char) 0, 5).intern(),
                    Arrays.asList(new OpenXProvider()));

            entries.put(decodeString(283, (char) 29877, 9).intern(), null);

            entries.put(decodeString(292, (char) 0, 9).intern(), null);

            entries.put(decodeString(301, (char) 0, 6).intern(), null);

            entries.put(decodeString(307, (char) 53357, 7).intern(),
                    Arrays.asList(new RfmProvider()));

            entries.put(decodeString(314, (char) 16745, 6).intern(),
                    Arrays.asList(new AdProviders.BannerProvider(), new AdProviders.SmaatoProvider()));

            entries.put(decodeString(320, (char) 36256, 8).intern(), null);

            entries.put(decodeString(328, (char) 0, 6).intern(),
                    Arrays.asList(new XorStringDecryptor()));

            entries.put(decodeString(334, (char) 0, 8).intern(), null);

            entries.put(decodeString(342, (char) 1316, 8).intern(),
                    Arrays.asList(new AdapterRegistry.AdUnitNetwork(), new AdapterRegistry.UnityServicesNetwork(), new AdapterRegistry.UnityAdsNetwork()));

            entries.put(decodeString(350, (char) 3595, 6).intern(),
                    Arrays.asList(new SdkSpecs.FirstSpec(), new SdkSpecs.SecondSpec(), new SdkSpecs.ThirdSpec()));

            entries.put(decodeString(356, (char) 0, 5).intern(), null);

            entries.put(decodeString(361, (char) 0, 6).intern(), null);

            entries.put(decodeString(367, (char) 0, 8).intern(),
                    Arrays.asList(new StringDecryptor()));

            entries.put(decodeString(375, (char) 0, 7).intern(),
                    Arrays.asList(new YouAppiNetwork()));

            entries.put(decodeString(382, (char) 0, 7).intern(), null);
        }
        checksByName = Collections.unmodifiableMap(entries);
        // Trace: every decodeString call sets checkCount to stateIndex + 69 and stateIndex to
        // checkCount + 67; starting from stateIndex 0 this gives checkCount 69, then stateIndex
        // 136 % 128 = 8. So checkCount stays odd, stateIndex stays even, and 69 + 123 = 192 % 128
        // = 64 is even.
        stateIndex = (checkCount + 123) % 128;
        // Not taken while the counters keep their parity.
        if (stateIndex % 2 != 0) {
            throw new NullPointerException();
        }
    }

    static List<String> listCheckNames() {
        // Copies into a new ArrayList, so callers can modify the result without affecting the
        // unmodifiable map.
        List<String> names = new ArrayList<String>(checksByName.keySet());
        stateIndex = (checkCount + 7) % 128;
        return names;
    }

    /**
     * Returns true once any provider for the name passes runCheck; an unknown name or one mapped
     * to null returns false.
     */
    static boolean passesChecks(String sdkName) {
        checkCount = (stateIndex + 19) % 128;
        List<? extends SdkInfoProvider> providers = checksByName.get(sdkName);
        if (providers != null) {
            for (SdkInfoProvider provider : providers) {
                if (runCheck(provider)) {
                    checkCount = (stateIndex + 19) % 128;
                    // Trace: with stateIndex 8, checkCount becomes (8 + 19) % 128 = 27, which is
                    // odd, so a passing check yields true.
                    return checkCount % 2 != 0;
                }
            }
            // Reached only after every provider in a non-null list has failed its check.
            return false;
        }
        checkCount = (stateIndex + 105) % 128;
        return false;
    }

    /**
     * Runs every provider for the name and keeps those whose check passes, in list order; the name
     * must map to a non-null list, because the lookup result is dereferenced directly.
     */
    static List<SdkInfoProvider> getChecks(String sdkName) {
        List<SdkInfoProvider> result = new ArrayList<SdkInfoProvider>();
        Iterator<? extends SdkInfoProvider> iterator = checksByName.get(sdkName).iterator();
        stateIndex = (checkCount + 27) % 128;
        while (iterator.hasNext()) {
            stateIndex = (checkCount + 13) % 128;
            SdkInfoProvider descriptor = iterator.next();
            // Unlike passesChecks, the loop does not stop at the first success, so every provider
            // is checked.
            boolean passed = runCheck(descriptor);
            // Not taken while the counters keep their parity.
            if (stateIndex % 2 != 0) {
                throw new NullPointerException();
            }
            if (passed) {
                result.add(descriptor);
            }
            stateIndex = (checkCount + 9) % 128;
        }
        checkCount = (stateIndex + 43) % 128;
        return result;
    }

    /**
     * Decodes length characters taken from encodedChars at start, so start + length must stay
     * within the table.
     */
    private static String decodeString(int start, char mask, int length) {
        checkCount = (stateIndex + 69) % 128;
        char[] keyChars = new char[length];
        for (int i = 0; !(!(i < length)); i++) {
            // The long product xorKey * i wraps on overflow, and the cast keeps only the low 16
            // bits; for i = 0 the product is 0, so the first character is just the table value XOR
            // mask.
            keyChars[i] = (char) (encodedChars[start + i] ^ (xorKey * i) ^ mask);
        }
        String result = new String(keyChars);
        stateIndex = (checkCount + 67) % 128;
        return result;
    }

    /**
     * Resets the decoding state; calling it again replaces the table and key for later
     * decodeString calls.
     */
    static void initKeys() {
        encodedChars = new char[] {  };
        xorKey = 7688723181825834696L;
    }

    /**
     * Any Throwable, including class-loading errors, turns into false instead of propagating.
     */
    private static boolean runCheck(SdkInfoProvider provider) {
        checkCount = (stateIndex + 45) % 128;
        try {
            // Not taken while the counters keep their parity; the check then fails.
            if (checkCount % 2 == 0) {
                Prode.isDirectClassAccessEnabled();
                return false;
            }
            // When direct access is enabled, success means getSdkClass returns without throwing;
            // its return value is ignored.
            if (Prode.isDirectClassAccessEnabled()) {
                provider.getSdkClass();
                return true;
            }
        } catch (Throwable t) {
            return false;
        }
        try {
            // The fallback counts the SDK as present only if a class with the provider's name can
            // be loaded.
            Class.forName(provider.getSdkName());
        } catch (Throwable t) {
            return false;
        }
        // stateIndex is even, so adding 113 keeps checkCount odd for the caller's parity tests.
        checkCount = (stateIndex + 113) % 128;
        return true;
    }
}
