package com.dralatec.traceback;

/**
 * Told by a connector when its WebView script has arrived and when the connector shuts down.
 */
public interface ConnectorAdListener {

    void onWebViewJsLoaded();

    void unregisterFromAllEvents();

    void release();
}
