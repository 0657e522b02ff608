package com.dralatec.traceback.ads;

/**
 * Held by ActivityLifecycleTracker and never read there; it has no members.
 */
final class ListenerRegistry {
    ListenerRegistry() {
    }
}
