package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps one monitor per WebView and fans that view's page events out to registered listeners. The
 * constructor installs a WebViewClient and a WebChromeClient through WebViewHolder. Their
 * callbacks turn navigation, load progress and JS prompts into onPageChanged, onUrlLoading,
 * onPrefixedUrl and onJsPrompt. URLs starting with the configured prefix are consumed and reported
 * with the prefix stripped. Other URLs are flagged as redirects from per-view loading state. When
 * enabled and no custom client sits underneath, they may be opened as intents through
 * WebViewClientHelper.
 */
public final class WebViewMonitor implements PageEventListener {

	/**
	 * Weak keys let an entry disappear once its WebView is garbage collected.
	 */
	private static Map<WebView, WebViewMonitor> instances = new WeakHashMap<WebView, WebViewMonitor>();

	private Set<PageEventListener> listeners = new HashSet<PageEventListener>();
	private WebViewHolder holder;
	private String urlPrefix;
	private boolean enabled = false;

	private WebViewMonitor(WebView view, String urlPrefix, boolean enabled) {
		final WebViewMonitor monitor = this;
		this.urlPrefix = urlPrefix; 
		this.holder = new WebViewHolder(view);
		this.enabled = enabled;

		holder.attachClient(new WebViewClient() {

			// Navigation state kept by this client instance across every page load of the view.
			private boolean redirecting = false;
			private boolean currentPageFinished = false;
			private boolean currentPageLoading = false;
			private String lastOriginalUrl = null;

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				monitor.onPageChanged(view);
				currentPageLoading = true;
			}

			
			@Override
			public void onPageFinished(WebView view, String url) {
				monitor.onPageChanged(view);
				currentPageLoading = false;
				redirecting = false;
				currentPageFinished = true;
				// Remembers the first original URL seen after a page finishes, as the baseline for
				// detecting URL changes.
				if (lastOriginalUrl == null) {
					lastOriginalUrl = view.getOriginalUrl();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				/** If the clicked url matches our prefix, don't launch anything new. */
				boolean handled = (url.startsWith(urlPrefix));
				// With prefix "cb:" and url "cb:next", listeners receive "next" as the original
				// URL.
				if (handled) {
					lastOriginalUrl = view.getOriginalUrl();
					String originalUrl = url.substring(urlPrefix.length());
					monitor.onPrefixedUrl(view, urlPrefix, originalUrl);
				}
				
				// Returning true stops the WebView from loading the prefixed URL itself.
				if(handled) {
					return true;
				}
				if (lastOriginalUrl == null) {
					lastOriginalUrl = view.getOriginalUrl();
				}
				// A load counts as a redirect when it arrives while a page is loading after an
				// earlier one has finished, or when the view's original URL differs from the
				// remembered one.
				boolean isRedirect = (currentPageLoading && currentPageFinished);
				boolean urlChanging = false;
				if (view.getOriginalUrl() != null && lastOriginalUrl != null
						&& !view.getOriginalUrl().equals(lastOriginalUrl)) {
					urlChanging = true;
				}
				monitor.onUrlLoading(view, url, isRedirect || urlChanging);
				currentPageFinished = true;
				currentPageLoading = false;

			
				ClientHolder client = monitor.getClientHolder();
				boolean hasWrappedClient = (client.getClient() != null
						&& !client.getClient().getClass().equals(WebViewClient.class));
				// handled is always false here, so the WebView loads the URL unless the intent
				// attempt below succeeds.
				if(hasWrappedClient|| !enabled) {
					return handled;
				} else {
					// A true result means the URL was taken as an intent, so the WebView must not
					// load it.
					boolean handledURLintent = WebViewClientHelper.startIntentUri(view, url);
					if(handledURLintent) {
						return handledURLintent;
					}
					return handled;
				}
				
			}

			@RequiresApi(api = Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// The API 24+ overload forwards to the string version so both share one code path.
				return shouldOverrideUrlLoading(view, request.getUrl().toString());
			}
			
		});

		holder.attachChromeClient(new WebChromeClient() {
			private boolean loadComplete = false;

			@Override
			public boolean onJsPrompt(WebView view, String originalUrl, String prefixedUrl, String defaultValue,
										  JsPromptResult result) {
				// Forwards the third argument, which the platform passes as the prompt message;
				// returning false leaves the prompt to the default handling.
				monitor.onJsPrompt(view, prefixedUrl);
				return false;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// loadComplete is never reset, so this fires only the first time progress reaches
				// 100 for this view.
				if (newProgress == 100 && !loadComplete) {
					loadComplete = true;
					monitor.onPageChanged(view);
				}
			}

		});
	}


	/**
	 * An existing monitor is returned unchanged, so the prefix and enabled values of later calls
	 * are ignored.
	 */
	public static WebViewMonitor getInstance(WebView view, String urlPrefix, boolean enabled) {
		WebViewMonitor monitor = instances.get(view);
		if (monitor == null) {
			monitor = new WebViewMonitor(view, urlPrefix, enabled);
			instances.put(view, monitor);
		}

		return monitor;
	}

	public final void addListener(PageEventListener listener) {
		// Set semantics mean a listener added twice is notified once.
		this.listeners.add(listener);
	}

	public final void removeListener(PageEventListener listener) {
		this.listeners.remove(listener);
	}

	public final boolean isClientSet() {
		return holder.isClientSet();
	}

	public final WebView getView() {
		return holder.getView();
	}

	public final ClientHolder getClientHolder() {
		return holder.getClientHolder();
	}

	@Override
	public final void onPageChanged(final WebView view) {
		// Iterating a copy lets listeners add or remove themselves during dispatch without a
		// ConcurrentModificationException.
		for (PageEventListener listener : new HashSet<PageEventListener>(listeners)) {
			if (listener != null) {
				listener.onPageChanged(view);
			}
		}
	}

	@Override
	public final void onJsPrompt(WebView view, String message) {
		for (PageEventListener listener : new HashSet<PageEventListener>(listeners)) {
			if (listener != null) {
				listener.onJsPrompt(view, message);
			}
		}
	}

	@Override
	public final void onPrefixedUrl(WebView view, String prefix, String originalUrl) {
		for (PageEventListener listener : new HashSet<PageEventListener>(listeners)) {
			if (listener != null) {
				listener.onPrefixedUrl(view, prefix, originalUrl);
			}
		}
	}

	@Override
	public final void onUrlLoading(WebView view, String url, boolean isRedirect) {
		for (PageEventListener listener : new HashSet<PageEventListener>(listeners)) {
			if (listener != null) {
				listener.onUrlLoading(view, url, isRedirect);
			}
		}
	}

}
