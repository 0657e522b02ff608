/*
 * Connects the tracing agent to the Amazon Mobile Ads SDK. findClass maps string keys to SDK
 * classes or to the two inner wrappers, and createHandlers builds a map from string keys to
 * Handler objects, each taking its arguments in a context list plus an EventCallback. The wrappers
 * sit between the SDK and an app's AdListener or AdActivityAdapter: each reports a call through
 * sendEvent and then forwards it, and getValue hands back the wrapped object. Every lookup key and
 * event name is built at run time by a private static decrypt helper from a slice of an encoded
 * character table, so each string is fixed by its offset, key char and length.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.amazon.device.ads.SoomlaBridge;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traces Amazon Mobile Ads calls by wrapping ad listeners and ad activity adapters.
 */
final public class AmazonAdsBridge extends BaseAdAdapter {
  /**
   * Table read by the outer decrypt; each string is the slice that starts at a given offset and
   * runs for a given length.
   */
  private static char[] encodedChars = {};
  /**
   * Per-position mask multiplier: character i is XORed with i times this value, and the char cast
   * keeps the low 16 bits. At i = 0 the term is zero, so with key 0 the first char is the table
   * entry unchanged.
   */
  private static long xorKey = 7806524749848470145L;

  public AmazonAdsBridge(String key, IAgent outer) {
    super(key, outer);
  }

  @Override
  public final String defaultName() {
    // Derives a short name from the SDK version string. If the whole string matches the decoded
    // pattern, capture group 1 is returned; otherwise the string is split on the decoded
    // separator.
    String name2 = getName2();
    Matcher matcher = Pattern.compile(decrypt(0, (char) 0, 13).intern()).matcher(name2);
    if ((matcher.matches())) {
      return matcher.group(1);
    }

    // Pieces x, y and z give z, since the last index is pa.length - 1.
    String[] pa = name2.split(decrypt(13, (char) 0, 1).intern());
    return pa[pa.length-1];
  }

  final public String getName2() {
    return AdRegistration.getVersion();
  }

  @Override
  final Class findClass(String clazz) {
    // Keys are tested with equals in a fixed order and the first match wins. Two keys lead to
    // AdActivity and two to AdLayout, and an unknown key yields null.
    if (clazz.equals(decrypt(14, '\u8d90', 10).intern()) || clazz.equals(decrypt(24, (char) 0, 32).intern())) {
      return AdActivity.class;
    }
    if (clazz.equals(decrypt(64, (char) 0, 30).intern()) || clazz.equals(decrypt(56, (char) 0, 8).intern())) {
      return AdLayout.class;
    }
    if (clazz.equals(decrypt(94, '\uf4bd', 2).intern())) {
      return Ad.class;
    }
    if (clazz.equals(decrypt(96, '\ua9e7', 14).intern())) {
      return InterstitialAd.class;
    }
    if (clazz.equals(decrypt(110, (char) 0, 22).intern())) {
      return ModelessInterstitialAd.class;
    }
    if (clazz.equals(decrypt(132, (char) 0, 14).intern())) {
      return AdRegistration.class;
    }
    if (clazz.equals(decrypt(146, (char) 0, 12).intern())) {
      return AdProperties.class;
    }
    if (clazz.equals(decrypt(158, (char) 0, 6).intern())) {
      return AdProperties.AdType.class;
    }
    if (clazz.equals(decrypt(164, (char) 0, 10).intern())) {
      return AdListener.class;
    }
    if (clazz.equals(decrypt(174, (char) 0, 17).intern())) {
      return AdActivity.AdActivityAdapter.class;
    }
    // The wrapper classes are returned too, so a key can resolve to the types the handlers below
    // construct.
    if (clazz.equals(decrypt(191, '\ub202', 12).intern())) {
      return AdListenerWrapper.class;
    }
    if (clazz.equals(decrypt(203, (char) 0, 19).intern())) {
      return AdActivityWrapper.class;
    }
    return null;
  }

  @Override
  final Map<String, Handler> createHandlers() {
    // A new map is built on each call. A repeated key would replace the earlier handler, because
    // put overwrites.
    Map<String, Handler> handlers = new HashMap<>();

    handlers.put(decrypt(222, (char) 0, 15).intern(), new Handler() {
      @Override
      public Object handle(List<Object> context, EventCallback bc) {
        // context and bc are ignored, and the call's result is passed back unchanged.
        return SoomlaBridge.ﻛ();
      }
    });

    handlers.put(decrypt(237, (char) 0, 13).intern(), new Handler() {
      @Override
      public Object handle(List<Object> context, EventCallback bc) {
        // Index 0 must hold a String. An empty list throws IndexOutOfBoundsException, and another
        // type throws ClassCastException. The key is compared with five decoded names in turn, and
        // no match returns null.
        String key = ((String)context.get(0));
        if (key.equals(decrypt(306, (char) 0, 30).intern())) {
          return AdProperties.AdType.IMAGE_BANNER;
        }
        if (key.equals(decrypt(336, (char) 0, 25).intern())) {
          return AdProperties.AdType.MRAID_1;
        }
        if (key.equals(decrypt(361, (char) 0xd41d, 25).intern())) {
          return AdProperties.AdType.MRAID_2;
        }
        if (key.equals(decrypt(386, (char) 0xcf64, 30).intern())) {
          return AdProperties.AdType.INTERSTITIAL;
        }
        if (key.equals(decrypt(416, (char) 0, 39).intern())) {
          return AdProperties.AdType.MODELESS_INTERSTITIAL;
        }
        return null;
      }
    });
    handlers.put(decrypt(250, (char) 0, 13).intern(), new Handler() {
      @Override
      public Object handle(List<Object> context, EventCallback bc) {
        // Expects the ad at index 0 and the listener at index 1. It attaches the listener and
        // returns null.
        Ad ad = ((Ad)context.get(0));
        AdListener adListener = ((AdListener)context.get(1));
        ad.setListener(adListener);
        return null;
      }
    });

    handlers.put(decrypt(263, (char) 0, 18).intern(), new Handler() {
      @Override
      public Object handle(List<Object> context, EventCallback bc) {
        // A null listener is accepted, because every wrapper method checks it before forwarding.
        AdListener adListener = ((AdListener)context.get(0));
        return new AdListenerWrapper(adListener, bc);
      }
    });

    handlers.put(decrypt(281, (char) 0, 25).intern(), new Handler() {
      @Override
      public Object handle(List<Object> context, EventCallback bc) {
        // Same pattern for activity adapters. A null adapter is tolerated, since the wrapper
        // guards each forwarded call.
        AdActivity.AdActivityAdapter adActivityAdapter = ((AdActivity.AdActivityAdapter)context.get(0));
        return new AdActivityWrapper(adActivityAdapter, bc);
      }
    });

    return handlers;
  }

  // XOR-decodes a slice of the encoded character table
  private static String decrypt(int offset, char key, int length) {
    // Each output char mixes three values: the table entry, the position-scaled xorKey and the key
    // char, which is XORed into every position alike.
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
    }
    return new String(chars);
  }

  /**
   * Reports each ad lifecycle callback to the EventCallback, then passes it on to the wrapped
   * listener, if there is one.
   */
  class AdListenerWrapper implements AdListener, ValueProvider {
    private static char[] encodedChars = {};
    private AdListener listener;
    private EventCallback callback;

    AdListenerWrapper(AdListener listener, EventCallback callback) {
      this.listener = listener;
      this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties adPr) {
      // The event is sent before forwarding, so the callback sees it even when no app listener was
      // wrapped. If sendEvent throws, the listener is not called.
      sendEvent(this, callback, decrypt("", new int[]{}, true).intern(), ad, adPr);
      if (listener != null) {
        listener.onAdLoaded(ad, adPr);
      }
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
      sendEvent(this, callback, decrypt("", new int[]{}, true).intern(), ad, error);
      if (listener != null) {
        listener.onAdFailedToLoad(ad, error);
      }
    }

    @Override
    public void onAdExpanded(Ad ad) {
      sendEvent(this, callback, decrypt("", new int[]{}, false).intern(), ad);
      if (listener != null) {
        listener.onAdExpanded(ad);
      }
    }

    @Override
    public void onAdCollapsed(Ad ad) {
      sendEvent(this, callback, decrypt("", new int[]{}, false).intern(), ad);
      if (listener != null) {
        listener.onAdCollapsed(ad);
      }
    }

    @Override
    public void onAdDismissed(Ad ad) {
      sendEvent(this, callback, decrypt("", new int[]{}, false).intern(), ad);
      if (listener != null) listener.onAdDismissed(ad);
    }

    @Override
    public final Object getValue() {
      // Returns the wrapped listener rather than this wrapper, so a ValueProvider lookup reaches
      // the app's own object.
      return listener;
    }

    // Decodes a slice of the encoded character table: optional bit restore, rotation, reversal and shift
    private static String decrypt(String lowBits, int[] params, boolean reverse) {
      byte[] bits;
      try {
        bits = lowBits != null ? lowBits.getBytes("") : null;
      } catch (UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
      // params holds start, length, shift and rotation, in that order.
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = new char[length];
      System.arraycopy(encodedChars, start, chars, 0, length);
      // Each restored char is twice the stored char, plus one where the bit is 1, minus the
      // previous restored char. For example, stored 5 with bit 1 after a restored 3 gives 10 + 1 -
      // 3 = 8. The previous char starts at zero.
      if (bits != null) {
        char[] restored = new char[length];
        char previous = '\0';
        for (int i = 0; i < length; i++) {
          if (bits[i] == 1) {
            restored[i] = (char) ((chars[i] << 1) + 1 - previous);
          } else {
            restored[i] = (char) ((chars[i] << 1) - previous);
          }
          previous = restored[i];
        }
        chars = restored;
      }
      // Moves the first rotation chars to the end. For abcde with rotation 2, rest is 3, and the
      // result is cdeab.
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int rest = length - rotation;
        System.arraycopy(copy, 0, chars, rest, rotation);
        System.arraycopy(copy, rotation, chars, 0, rest);
      }
      // Reversal runs after the rotation, so swapping these steps would change the result.
      if (reverse) {
        char[] reversed = new char[length];
        for (int i = 0; i < length; i++) {
          reversed[i] = chars[length - i - 1];
        }
        chars = reversed;
      }
      // Every char is lowered by the same amount; for example, 'd' with shift 3 becomes 'a'.
      if (shift > 0) {
        for (int i = 0; i < length; i++) {
          chars[i] -= shift;
        }
      }
      return new String(chars);
    }
  }

  /**
   * Reports each AdActivity lifecycle step to the EventCallback, then delegates it to the wrapped
   * adapter when one is present.
   */
  class AdActivityWrapper implements AdActivity.AdActivityAdapter, ValueProvider {
    private static char[] encodedChars = {};
    private static long xorKey = 247770470396419296L;
    private AdActivity.AdActivityAdapter wrapped;
    private EventCallback callback;

    AdActivityWrapper(AdActivity.AdActivityAdapter wrapped, EventCallback callback) {
      this.wrapped = wrapped;
      this.callback = callback;
    }

    @Override
    public void setActivity(Activity activity) {
      // As in the listener wrapper, the report comes first and the wrapped adapter is called after
      // it.
      sendEvent(this, callback, decrypt(0, '\0', 29).intern(), activity);
      if (wrapped != null) wrapped.setActivity(activity);
    }

    @Override
    public void preOnCreate() {
      sendEvent(this, callback, decrypt(29, '\0', 29).intern());
      if (wrapped != null) wrapped.preOnCreate();
    }

    @Override
    public void onCreate() {
      sendEvent(this, callback, decrypt(58, '\u8a9a', 26).intern());
      if (wrapped != null) wrapped.onCreate();
    }

    @Override
    public void onPause() {
      sendEvent(this, callback, decrypt(84, '\0', 25).intern());
      if (wrapped != null) wrapped.onPause();
    }

    @Override
    public void onResume() {
      sendEvent(this, callback, decrypt(109, '\0', 26).intern());
      if (wrapped != null) wrapped.onResume();
    }

    @Override
    public void onWindowFocusChanged() {
      sendEvent(this, callback, decrypt(135, '\uaa74', 38).intern());
      if (wrapped != null) wrapped.onWindowFocusChanged();
    }

    @Override
    public void onStop() {
      sendEvent(this, callback, decrypt(173, '\0', 24).intern());
      if (wrapped != null) wrapped.onStop();
    }

    @Override
    public void onDestroy() {
      sendEvent(this, callback, decrypt(197, '\0', 27).intern());
      if (wrapped != null) wrapped.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
      sendEvent(this, callback, decrypt(224, '\u5624', 40).intern(), newConfig);
      if (wrapped != null) wrapped.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onBackPressed() {
      sendEvent(this, callback, decrypt(264, '\0', 31).intern());
      // Returns the wrapped adapter's answer. With no adapter, false is returned, meaning the back
      // press was not handled here.
      if (wrapped != null) return wrapped.onBackPressed();

      return false;
    }

    @Override
    public final Object getValue() {
      // Returns the wrapped adapter, not the wrapper, so the original object can be recovered.
      return wrapped;
    }

    // XOR-decodes a slice of the encoded character table
    private static String decrypt(int offset, char key, int length) {
      // Same XOR scheme as the outer decrypt, but with this class's own table and xorKey.
      char[] chars = new char[length];
      for (int i = 0; i < length; i++) {
        chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
      }
      return new String(chars);
    }
  }
}
