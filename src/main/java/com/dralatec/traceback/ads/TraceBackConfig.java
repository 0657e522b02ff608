package com.dralatec.traceback.ads;

/**
 * Library-wide settings. Only the member ActivityPoller reads is here: how long (ms) the watched
 * activity has to stay on top before the poller reports it. The default,
 * 0, reports it at the first poll that sees it.
 */
public final class TraceBackConfig {

    private static final TraceBackConfig DEFAULT = new TraceBackConfig(0L);

    private final long refreshInterval;

    TraceBackConfig(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public static TraceBackConfig getDefault() {
        return DEFAULT;
    }

    public long refreshInterval() {
        return refreshInterval;
    }
}
