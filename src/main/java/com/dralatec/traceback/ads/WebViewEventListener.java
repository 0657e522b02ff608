package com.dralatec.traceback.ads;

/**
 * The listener of window and view ad handlers. No code calls a callback of it,
 * so it has none yet.
 */
public class WebViewEventListener {
}
