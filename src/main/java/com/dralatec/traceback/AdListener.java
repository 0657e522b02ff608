package com.dralatec.traceback;

/**
 * The host app's listener: told when an ad is shown and when it is closed.
 */
public interface AdListener {

    void adDisplayed(String provider, Advertising.AdType type);

    void adClosed(String provider, Advertising.AdType type);
}
