package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.chartboost.sdk.Chartboost;
import com.mopub.mraid.MraidBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * The bridges' own answers that need no hidden string: the name set on a bridge, the hooks in the
 * SDK packages, and the class lookup of an adapter that a provider creates.
 * Not covered: the listener wrappers of the Mintegral, Millennial Media and InMobi bridges (their
 * outer classes stop in their static initializers at the empty tables), the Vungle providers'
 * identifier pair (CompositeKey.IdentifierPair stops at its hidden separator), and the default
 * names: the bridges parse the SDK version with hidden patterns, and the stand-ins of the SDKs that
 * the providers create hold no version field for the adapters to read.
 */
public class BridgesTest {

    @Test
    public void aNameSetOnTheBridgeIsTheNameItGives() {
        AmazonAdsBridge bridge = new AmazonAdsBridge("amazon", null);

        bridge.setName("connector-7");

        assertEquals("connector-7", bridge.getName());
    }

    @Test
    public void hooksReachWhatTheSdkKeepsPackagePrivate() throws Exception {
        MraidBridge mraid = new MraidBridge();
        assertEquals(Boolean.FALSE, com.mopub.mraid.SoomlaBridge.ﾇ(mraid));
        Field clicked = MraidBridge.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        clicked.setBoolean(mraid, true);
        assertEquals(Boolean.TRUE, com.mopub.mraid.SoomlaBridge.ﾇ(mraid));

        Class adViewBase = com.google.android.gms.ads.SoomlaBridge.ｋ();
        assertEquals("com.google.android.gms.ads", adViewBase.getPackage().getName());
        assertFalse(Modifier.isPublic(adViewBase.getModifiers()));
        Class nativeAd = com.mopub.nativeads.SoomlaBridge.ﾒ();
        assertEquals("com.mopub.nativeads", nativeAd.getPackage().getName());
        assertFalse(Modifier.isPublic(nativeAd.getModifiers()));
    }

    @Test
    public void providerCreatedAdapterResolvesItsSdkClass() {
        ChartboostAdapter adapter = new ChartboostAdapter("chartboost", null);
        Prode.setEnabled(true);
        try {
            assertSame(Chartboost.class, adapter.findClassSafely("Chartboost"));
            assertSame(Chartboost.class, adapter.findClassSafely("com.chartboost.sdk.Chartboost"));
            assertNull(adapter.findClassSafely("Tapjoy"));
        } finally {
            Prode.setEnabled(false);
        }
    }
}
