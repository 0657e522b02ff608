/*
 * Tracks one WebView by weak reference and installs proxy clients that pair the view's existing
 * client with an interceptor, recording whether each install succeeded. attachClient and
 * attachChromeClient both read the current client through WebViewClientHelper. Each wraps that
 * client with the interceptor, sets the wrapper on the view and keeps only a weak reference to it.
 * Failures are logged through TraceLogger and leave the matching flag false.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder {

	private static char[] encodedChars = {};
	private static long decodeKey = 3422725307648712802L;

	/**
	 * Weak, so the holder never keeps the view alive; getView returns null once it has been
	 * collected.
	 */
	private WeakReference<WebView> viewRef;
	private boolean clientSet;
	private boolean chromeSet;

	/**
	 * Only a weak reference; the proxy stays reachable while the view holds it as its client.
	 */
	private WeakReference<ClientHolder> clientRef;
	private WeakReference<Object> chromeRef;

	public WebViewHolder(WebView view) {
		viewRef = new WeakReference<WebView>(view);
	}

	public final WebView getView() {
		return viewRef.get();
	}

	public final ClientHolder getClientHolder() {
		// Null until an attachClient call has succeeded.
		if ((clientRef == null)) {
			return null;
		}

		ClientHolder client = clientRef.get();
		return client;
	}

	/**
	 * Called to intercept the WebViewClient.
	 *
	 * @param interceptClient the interceptor
	 */
	public final void attachClient(WebViewClient interceptClient) {
		final WebView view = viewRef.get();

		if (view != null) {
			try {
				// The existing client is read before replacement so the proxy can pass events on
				// to it.
				WebViewClient currentClient = WebViewClientHelper.createWebViewClient(view);
				ClientProxy delegationClient = new ClientProxy(currentClient, interceptClient);
				clientRef = new WeakReference<ClientHolder>(delegationClient);
				view.setWebViewClient(delegationClient);
				clientSet = true;
				return;
			} catch (Exception e) {
				TraceLogger.logError(decode(0, '\0', 23).intern(), decode(23, '\ud97b', 27).intern(), e, false);
			}
		}

		// Reached when the view is gone or installation threw; this overwrites an earlier success.
		clientSet = false;
	}

	public final void attachChromeClient(WebChromeClient interceptClient) {
		final WebView view = viewRef.get();
		if (view != null) {
			try {
				WebChromeClient currentClient = WebViewClientHelper.createWebChromeClient(view);
				ChromeClientWrapper delegationClient = new ChromeClientWrapper(currentClient, interceptClient);
				chromeRef = new WeakReference<Object>(delegationClient);
				view.setWebChromeClient(delegationClient);
				chromeSet = true;
			} catch (Exception e) {
				TraceLogger.logError(decode(0, '\0', 23).intern(), decode(50, '\uafa6', 29).intern(), e, false);
				chromeSet = false;
			}
		} else {
			chromeSet = false;
		}
	}

	public final boolean isClientSet() {
		return clientSet;
	}

	// Decodes an obfuscated string stored in encodedChars.
	private static String decode(int offset, char mask, int length) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
		}
		return new String(chars);
	}

}
