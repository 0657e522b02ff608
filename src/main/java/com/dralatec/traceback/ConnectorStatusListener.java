package com.dralatec.traceback;

/**
 * Receives the status messages that the connectors report.
 */
public interface ConnectorStatusListener {

    void onStatusReceived(String key, String title, String message);
}
