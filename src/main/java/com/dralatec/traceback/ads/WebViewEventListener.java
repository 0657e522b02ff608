package com.dralatec.traceback.ads;

/**
 * The listener of window and view ad handlers. No callback of it is named anywhere in this tree,
 * so it has none yet.
 */
public class WebViewEventListener {
}
