// Stand-in for the Fyber SDK: only the members this library calls; loads and shows nothing.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
    AdapterNotIntegrated,
    NoVideoAvailable,
    Timeout,
    NetworkError,
    DiskError,
    Error,
    Success
}
