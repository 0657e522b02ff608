/*
 * Wraps a WebViewClient so that a second client, the fallback, sees each WebView callback before
 * the wrapped client does. Every WebView callback here first calls the fallback inside a try
 * block, logs anything it throws through TraceLogger under one shared tag, and then passes the
 * same arguments to the wrapped client, or to the WebViewClient base implementation when no client
 * is set. Only the client's or the base class's return value is returned, except in the
 * URL-override path, where a true answer from the fallback wins and is pushed down through nested
 * proxies. Log texts come from decode, which reads the static table filled in the static
 * initializer, so that initializer must finish before any callback can log. invoke exposes both
 * clients by name.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * WebViewClient that passes every callback to a second client first, logging its failures,
 * and then delegates to the wrapped client (or to the default implementation if there is none).
 */
public final class ClientProxy extends WebViewClient implements Executable, ClientHolder {
    /**
     * Character source for decode; each logged message is a slice of it given by an offset and a
     * length. It is shared by all instances and set once when the class loads.
     */
    private static char[] table;
    /**
     * Mixed into every decoded character together with the index, so the same table entry yields
     * different characters at different positions.
     */
    private static long key;
    /**
     * Client the proxy stands in front of. It may be null, in which case each callback goes to the
     * base WebViewClient behavior instead. It may itself be a ClientProxy, which forms a chain.
     */
    private WebViewClient client;
    /**
     * Observer called first on every callback. Each call to it sits in a try block, so a null here
     * or any exception it throws is logged and never stops delivery to the client.
     */
    private WebViewClient fallback;

    static {
        // Any failure while filling the table is rethrown unchanged, so class loading fails
        // instead of leaving table null for decode.
        try {
            char[] cArr = new char[812];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 812);
            table = cArr;
            key = 5357180979665854420L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Both references are stored as given, and neither is checked for null here.
     */
    public ClientProxy(WebViewClient client, WebViewClient fallback) {
        this.client = client;
        this.fallback = fallback;
    }

    @Override
    public final WebViewClient getClient() {
        // Returns the wrapped client, which may be null, not the fallback.
        return this.client;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts the chain walk with isNested false, so this level only short-circuits when its
        // own fallback asks it to.
        return shouldOverrideInternal(view, url, false);
    }

    private boolean shouldOverrideInternal(WebView view, String url, boolean isNested) {
        try {
            // When isNested is true the fallback is still called to notify it, but its answer is
            // ignored and the result is forced to true. Example: proxy A wraps proxy B, which
            // wraps client C. A's fallback returns true, so A calls B with isNested true. B
            // notifies its own fallback, and A returns true without C ever being asked.
            if (this.fallback.shouldOverrideUrlLoading(view, url) || isNested) {
                // Let nested proxies notify their own observers as well
                if (this.client instanceof ClientProxy) {
                    ((ClientProxy) this.client).shouldOverrideInternal(view, url, true);
                }
                // The nested call's return value is discarded, so the answer is true whatever
                // deeper levels report.
                return true;
            }
        } catch (Throwable th) {
            // A throwing fallback is treated as a false answer: the error is logged and control
            // falls through to the wrapped client.
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(29, '\0', 50).intern(), th, false);
        }
        // A client whose class is exactly WebViewClient is skipped in favour of the super call.
        // Any subclass, including another ClientProxy, is asked directly.
        if (this.client != null && !this.client.getClass().equals(WebViewClient.class)) {
            return this.client.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideInternalRequest(view, request, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private boolean shouldOverrideInternalRequest(WebView view, WebResourceRequest request, boolean isNested) {
        try {
            // Uses the same chain walk as the String overload, but it is driven by
            // WebResourceRequest and is only available from API 24.
            if (this.fallback.shouldOverrideUrlLoading(view, request) || isNested) {
                // Let nested proxies notify their own observers as well
                if (this.client instanceof ClientProxy) {
                    ((ClientProxy) this.client).shouldOverrideInternalRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(79, '\u87c2', 54).intern(), th, false);
        }
        // Unlike the String overload, this asks any non-null client, including a plain
        // WebViewClient.
        if (this.client != null) {
            return this.client.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            // From here on each callback follows one shape: notify the fallback, log what it
            // throws, then deliver to either the client or the base class exactly once.
            this.fallback.onPageStarted(view, url, favicon);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(133, '\u7fcf', 34).intern(), th, false);
        }
        // The return right after the client call keeps the base implementation from also running.
        if (this.client != null) {
            this.client.onPageStarted(view, url, favicon);
            return;
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            this.fallback.onPageFinished(view, url);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(167, '\u24a3', 35).intern(), th, false);
        }
        if (this.client == null) {
            super.onPageFinished(view, url);
            return;
        }
        this.client.onPageFinished(view, url);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        try {
            this.fallback.onLoadResource(view, url);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(202, '\u8124', 35).intern(), th, false);
        }
        if (this.client == null) {
            super.onLoadResource(view, url);
            return;
        }
        this.client.onLoadResource(view, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // Whatever response the fallback builds is discarded, so it only observes the request
            // and cannot supply content.
            this.fallback.shouldInterceptRequest(view, url);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(237, '\0', 43).intern(), th, false);
        }
        if (this.client == null) {
            return super.shouldInterceptRequest(view, url);
        }
        // Only the client's response is returned. It may be null, which lets the WebView load the
        // resource itself.
        WebResourceResponse response = this.client.shouldInterceptRequest(view, url);
        return response;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // As in the String overload, the fallback's response is dropped, and only the client
            // or the base class decides.
            this.fallback.shouldInterceptRequest(view, request);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(237, '\0', 43).intern(), th, false);
        }
        if (this.client != null) {
            return this.client.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            this.fallback.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(280, '\0', 39).intern(), th, false);
        }
        if (this.client == null) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        this.client.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            this.fallback.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(319, '\u341c', 36).intern(), th, false);
        }
        if (this.client != null) {
            this.client.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            this.fallback.onFormResubmission(view, dontResend, resend);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(355, '\0', 39).intern(), th, false);
        }
        if (this.client == null) {
            super.onFormResubmission(view, dontResend, resend);
            return;
        }
        this.client.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            this.fallback.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(394, '\0', 43).intern(), th, false);
        }
        if (this.client == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
            return;
        }
        this.client.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            this.fallback.onReceivedSslError(view, handler, error);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(437, '\u6471', 39).intern(), th, false);
        }
        if (this.client != null) {
            this.client.onReceivedSslError(view, handler, error);
            return;
        }
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            this.fallback.onReceivedClientCertRequest(view, request);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(476, '\u66ed', 48).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedClientCertRequest(view, request);
            return;
        }
        this.client.onReceivedClientCertRequest(view, request);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            this.fallback.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(524, '\ufc6d', 46).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        this.client.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The fallback's decision about the key event is ignored. Only the client, or the base
            // class, decides whether the WebView handles it.
            this.fallback.shouldOverrideKeyEvent(view, event);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(570, '\u6e04', 43).intern(), th, false);
        }
        if (this.client == null) {
            return super.shouldOverrideKeyEvent(view, event);
        }
        return this.client.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            this.fallback.onUnhandledKeyEvent(view, event);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(613, '\u92e5', 40).intern(), th, false);
        }
        if (this.client == null) {
            super.onUnhandledKeyEvent(view, event);
            return;
        }
        this.client.onUnhandledKeyEvent(view, event);
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            this.fallback.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(653, '\u59e7', 35).intern(), th, false);
        }
        if (this.client != null) {
            this.client.onScaleChanged(view, oldScale, newScale);
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            this.fallback.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(688, '\0', 43).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
            return;
        }
        this.client.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void onPageCommitVisible(WebView view, String url) {
        try {
            this.fallback.onPageCommitVisible(view, url);
        } catch (Throwable th) {
            // Logs with the same message slice as onPageStarted, so failures in these two
            // callbacks read alike in the log.
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(133, '\u7fcf', 34).intern(), th, false);
        }
        if (this.client == null) {
            super.onPageCommitVisible(view, url);
            return;
        }
        this.client.onPageCommitVisible(view, url);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            this.fallback.onReceivedError(view, request, error);
        } catch (Throwable th) {
            // Shares its message slice with the older onReceivedError overload.
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(319, '\u341c', 36).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedError(view, request, error);
            return;
        }
        this.client.onReceivedError(view, request, error);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            this.fallback.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable th) {
            TraceLogger.logError(decode(0, '\0', 29).intern(), decode(731, '\u32ab', 40).intern(), th, false);
        }
        if (this.client != null) {
            this.client.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final Object invoke(String str, List<Object> list, EventCallback callback, Scope2 scope2) {
        // The hash code acts as a cheap first filter, and equals then confirms the match, so a
        // different name with the same hash still returns null.
        int hashCode = str.hashCode();
        if (hashCode == 381550901 && str.equals(decode(771, '\u6d73', 23).intern())) {
            // One recognised name returns the wrapped client and the other returns the fallback;
            // either may be null.
            return this.client;
        }
        if (hashCode == 368095040 && str.equals(decode(794, '\0', 18).intern())) {
            return this.fallback;
        }
        // Callers get null for any name that matches neither.
        return null;
    }

    /** Decodes {@code length} characters of the obfuscated table starting at {@code offset}. */
    private static String decode(int offset, char mask, int length) {
        // Builds a fresh string on each call; callers intern it so that repeated log messages
        // share one instance.
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            // The product of the index and the long key is XORed in and then narrowed to char,
            // which keeps only its low 16 bits. At index 0 the product is 0, so the first
            // character is just the table entry XOR mask, and with mask '\0' it is the entry
            // unchanged. The offset plus the length must stay within the table's 812 entries.
            cArr[i] = (char) (table[offset + i] ^ i * key ^ mask);
        }
        return new String(cArr);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked exception at the call site, and the cast is erased at
        // runtime, so the original throwable leaves unchanged without a throws clause. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
