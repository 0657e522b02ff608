/*
 * Wraps two WebChromeClient instances so that every WebView callback reaches both of them. Each
 * override first hands its arguments to primaryClient inside a try block that catches any
 * Throwable and reports it through TraceLogger.logError. It then hands the same arguments to
 * fallbackClient when that field is non-null, or to the inherited WebChromeClient default when it
 * is null. For callbacks with a return value, the primary client's result is discarded and the
 * method returns what the fallback or the default returned. The invoke method lets callers that
 * see this object only as an Executable fetch either wrapped client by a string key. Static state
 * is shared by all instances: two small counters stepped on most calls, and a character table with
 * a key that decode turns into the log and key strings.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The class is final and every override is final, so the primary-then-fallback order set here
 * cannot be changed by subclassing; Executable adds the invoke entry point.
 */
public final class ChromeClientWrapper extends WebChromeClient implements Executable {
    /**
     * The counter pair is stepped in turn: each step adds a constant to one counter and stores the
     * result modulo 128 in the other, so both stay in 0..127. For example, the first
     * onProgressChanged computes 1 + 71 = 72 and stores 72 in lastOpCounter. The parity of the sum
     * picks between branches that make the same client calls.
     */
    private static int opCounter = 1;
    private static int lastOpCounter;
    /**
     * May be null. Every callback checks this field before delegating, and falls back to the base
     * WebChromeClient behaviour when it is null.
     */
    private WebChromeClient fallbackClient;
    /**
     * Never null-checked. If it is null, each callback's call on it throws NullPointerException,
     * which the surrounding catch logs before the fallback still runs.
     */
    private WebChromeClient primaryClient;
    /**
     * Holds 1058 chars filled once by the static initializer and read only by decode. Each decode
     * call reads indexes n through n + n2 - 1, and the highest call, decode(1038, '\0', 20), ends
     * exactly at 1058.
     */
    private static char[] decodeTable;
    /**
     * Per-character key for decode: character i is XORed with i * decodeKey. The long product is
     * truncated to a char by the cast.
     */
    private static long decodeKey;

    static {
        // Encodes a string as ISO-8859-1 bytes and reads them through a ByteBuffer as chars. The
        // buffer's default big-endian order pairs two bytes into each char, so filling 1058 chars
        // needs 2116 bytes, and fewer makes get throw into the catch below.
        try {
            final char[] table = new char[1058];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1058);
            ChromeClientWrapper.decodeTable = table;
            ChromeClientWrapper.decodeKey = -5592940152401244041L;
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it. Because this happens inside a
            // static initializer, an exception escaping here shows up to the loading code as
            // ExceptionInInitializerError, and the class is unusable.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores both references exactly as given, with no copying or validation. Note that the
     * fallback client is the first parameter and the primary client is the second.
     */
    public ChromeClientWrapper(final WebChromeClient fallbackClient, final WebChromeClient primaryClient) {
        this.fallbackClient = fallbackClient;
        this.primaryClient = primaryClient;
    }

    /**
     * Reports load progress (the WebView passes 0 to 100) to the primary client with its failures
     * logged, then to the fallback client or, if there is none, to the base implementation.
     */
    @Override
    public final void onProgressChanged(final WebView webView, final int n) {
        // Steps the shared counters (1 + 71 = 72 on a first call) and takes the parity of the sum
        // to choose between the two primary-call branches.
        int i1 = opCounter + 71;
        lastOpCounter = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        // Breaking out of l1 skips the logging step. Leaving l2 with e assigned falls through to
        // the logError call, so only a caught throwable gets logged.
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i2 != 1) {
                        this.primaryClient.onProgressChanged(webView, n);
                        break l1;
                    }
                    this.primaryClient.onProgressChanged(webView, n);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        int i3 = 79 / 0;
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            // The first decoded string is the same in every callback of this class; the second one
            // varies per callback through its table offset and length. Here, offset 31 and length
            // 38 read table indexes 31..68. The trailing false is passed identically by every
            // callback.
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(31, '\0', 38).intern(), e, false);
        }
        // The ternary gives 4 when a fallback exists and 44 when it does not, so this branch runs
        // only when fallbackClient is null and the base implementation handles the progress.
        if ((this.fallbackClient != null ? 4 : 44) != 4) {
            super.onProgressChanged(webView, n);
            int i3 = opCounter + 113;
            lastOpCounter = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        // Reached only with a non-null fallback; steps the counters before the fallback receives
        // the same WebView and progress value.
        int i3 = lastOpCounter + 121;
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        this.fallbackClient.onProgressChanged(webView, n);
    }

    /**
     * Passes the page title to the primary client, logs any failure, and then gives the title to
     * the fallback client, or to the base implementation when there is no fallback.
     */
    @Override
    public final void onReceivedTitle(final WebView webView, final String s) {
        int i = lastOpCounter + 59;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        try {
            this.primaryClient.onReceivedTitle(webView, s);
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(69, '\u7caa', 36).intern(), t, false);
        }
        // Since i2 is 0, the expression is 1 exactly when fallbackClient is non-null; both parity
        // branches then give the title to the fallback.
        if ((this.fallbackClient != null ? 1 : i2) != 0) {
            int i3 = lastOpCounter + 1;
            opCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 57 : 28) != 57) {
                this.fallbackClient.onReceivedTitle(webView, s);
            } else {
                this.fallbackClient.onReceivedTitle(webView, s);
                try {
                    ((ChromeClientWrapper) null).superHashCode();
                } catch (Throwable t2) {
                    throw t2;
                }
            }
            return;
        }
        // Reached only when fallbackClient is null.
        super.onReceivedTitle(webView, s);
    }

    /**
     * Hands the page favicon bitmap to the primary client, logging any failure, then to the
     * fallback client or the base implementation.
     */
    @Override
    public final void onReceivedIcon(final WebView webView, final Bitmap bitmap) {
        int i = opCounter + 5;
        lastOpCounter = i % 128;
        int i1 = i % 2;
        try {
            this.primaryClient.onReceivedIcon(webView, bitmap);
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(105, '\0', 35).intern(), t, false);
        }
        // The local copy is used only for the null test; the call below reads the field again.
        WebChromeClient fallbackClient = this.fallbackClient;
        int i2 = 1;
        if ((fallbackClient != null ? 1 : 0) != 0) {
            int i3 = lastOpCounter + 115;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
            this.fallbackClient.onReceivedIcon(webView, bitmap);
            return;
        }
        // The default handling is used only without a fallback; the counter step that follows
        // doesn't change what was delivered.
        super.onReceivedIcon(webView, bitmap);
        int i3 = lastOpCounter + 115;
        opCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : i2) != 0) {
            try {
                int i4 = 24 / 0;
                return;
            } catch (Throwable t2) {
                throw t2;
            }
        }
    }

    /**
     * Forwards the touch-icon URL and its precomposed flag unchanged, first to the primary client
     * and then to either the fallback client or the default.
     */
    @Override
    public final void onReceivedTouchIconUrl(final WebView webView, final String s, final boolean b) {
        int i = opCounter + 29;
        lastOpCounter = i % 128;
        // Maps the parity of the sum to 24 (odd) or 46 (even), and the primary-call branch below
        // is chosen by comparing against 46.
        int i1 = i % 2 != 0 ? 24 : 46;
        int i2 = 0;
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i1 == 46) {
                        this.primaryClient.onReceivedTouchIconUrl(webView, s, b);
                        break l1;
                    }
                    this.primaryClient.onReceivedTouchIconUrl(webView, s, b);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        ((ChromeClientWrapper) null).superHashCode();
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(140, '\0', 43).intern(), e, false);
        }
        // With i2 at 0, the expression is 1 only for a non-null fallback, so != 1 selects the base
        // implementation when there is no fallback.
        if ((this.fallbackClient != null ? 1 : i2) != 1) {
            super.onReceivedTouchIconUrl(webView, s, b);
            return;
        }
        int i3 = opCounter + 105;
        lastOpCounter = i3 % 128;
        if (i3 % 2 != 0) {
            this.fallbackClient.onReceivedTouchIconUrl(webView, s, b);
            try {
                ((ChromeClientWrapper) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            this.fallbackClient.onReceivedTouchIconUrl(webView, s, b);
        }
        int i4 = lastOpCounter + 95;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Gives the custom view and its callback to the primary client for inspection. The same
     * callback object then goes to the fallback client or the default, so both may hold it.
     */
    @Override
    public final void onShowCustomView(final View view, final CustomViewCallback customViewCallback) {
        int i = 0;
        l1: {
            try {
                this.primaryClient.onShowCustomView(view, customViewCallback);
            } catch (Throwable t) {
                // Uses the same second log string (offset 183, length 37) as the deprecated
                // three-argument overload, so failures from either overload log the same text.
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(183, '\0', 37).intern(), t, false);
                break l1;
            }
            int i1 = opCounter + 47;
            lastOpCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        // The ternary gives 78 when a fallback exists and 32 otherwise, so this branch is the
        // fallback path.
        if ((this.fallbackClient != null ? 78 : 32) != 32) {
            int i1 = opCounter + 61;
            lastOpCounter = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : i) != 1) {
                this.fallbackClient.onShowCustomView(view, customViewCallback);
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t2) {
                    throw t2;
                }
            }
            this.fallbackClient.onShowCustomView(view, customViewCallback);
            return;
        }
        super.onShowCustomView(view, customViewCallback);
    }

    /**
     * Deprecated overload that also carries a requested screen orientation. It is passed unchanged
     * to both delegates, in the same primary-then-fallback order as the two-argument version.
     */
    @Override
    @Deprecated
    public final void onShowCustomView(final View view, final int n, final CustomViewCallback customViewCallback) {
        int i1 = lastOpCounter + 43;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        try {
            this.primaryClient.onShowCustomView(view, n, customViewCallback);
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(183, '\0', 37).intern(), t, false);
        }
        // Gives 0 for a present fallback and 1 for a missing one, so != 1 takes the fallback path.
        if ((this.fallbackClient != null ? 0 : 1) != 1) {
            int i4 = lastOpCounter + 27;
            opCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 1 : i3) != 0) {
                this.fallbackClient.onShowCustomView(view, n, customViewCallback);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t2) {
                    throw t2;
                }
            } else {
                this.fallbackClient.onShowCustomView(view, n, customViewCallback);
            }
            return;
        }
        super.onShowCustomView(view, n, customViewCallback);
    }

    /**
     * Tells the primary client, then the fallback client or the default, that the custom view is
     * going away. There is no counter step before the primary call in this method.
     */
    @Override
    public final void onHideCustomView() {
        try {
            this.primaryClient.onHideCustomView();
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(220, '\0', 37).intern(), t, false);
        }
        // The ternary gives 91 when a fallback exists and 39 when it does not; != 91 therefore
        // selects the base implementation when there is no fallback.
        if ((this.fallbackClient != null ? 91 : 39) != 91) {
            super.onHideCustomView();
            int i = opCounter + 89;
            lastOpCounter = i % 128;
            int i1 = i % 2;
            return;
        }
        int i = lastOpCounter + 109;
        opCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 31) != 31) {
            this.fallbackClient.onHideCustomView();
            try {
                ((ChromeClientWrapper) null).superHashCode();
                return;
            } catch (Throwable t2) {
                throw t2;
            }
        }
        this.fallbackClient.onHideCustomView();
    }

    /**
     * The primary client's boolean is ignored. WebView sees only the fallback's answer or the base
     * one, which is false, meaning no new window will be supplied through the message.
     */
    @Override
    public final boolean onCreateWindow(final WebView webView, final boolean b, final boolean b2, final Message message) {
        int i = 0;
        l1: {
            try {
                this.primaryClient.onCreateWindow(webView, b, b2, message);
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(257, '\0', 35).intern(), t, false);
                break l1;
            }
            int i1 = lastOpCounter + 45;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        // Both parity branches return the fallback client's answer; the base result is used only
        // without a fallback.
        if ((this.fallbackClient != null ? 1 : 0) != 0) {
            int i1 = lastOpCounter + 93;
            opCounter = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : i) != 1) {
                return this.fallbackClient.onCreateWindow(webView, b, b2, message);
            }
            final boolean onCreateWindow = this.fallbackClient.onCreateWindow(webView, b, b2, message);
            try {
                ((ChromeClientWrapper) null).superHashCode();
                return onCreateWindow;
            } catch (Throwable t2) {
                throw t2;
            }
        }
        return super.onCreateWindow(webView, b, b2, message);
    }

    /**
     * Asks for focus on the given WebView through the primary client, logging any failure, and
     * then through the fallback client or the base implementation.
     */
    @Override
    public final void onRequestFocus(final WebView webView) {
        int i = lastOpCounter + 57;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = i1 == 0 ? 1 : 0;
        l1: {
            // Three nested labels: breaking out of l2 means the primary call succeeded and skips
            // the log; breaking out of l3 carries a throwable to the log; breaking out of l1 goes
            // straight to the delegation below.
            l2: {
                Throwable e;
                l3: {
                    try {
                        if (i3 != 1) {
                            this.primaryClient.onRequestFocus(webView);
                            break l2;
                        }
                        this.primaryClient.onRequestFocus(webView);
                    } catch (Throwable e1) {
                        e = e1;
                        break l3;
                    }
                    try {
                        try {
                            int i4 = 21 / 0;
                            break l2;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(292, '\uc53a', 35).intern(), e, false);
                break l1;
            }
            int i4 = opCounter + 81;
            lastOpCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // i2 is 1, so the expression is non-zero only when fallbackClient is set.
        if ((this.fallbackClient == null ? 0 : i2) != 0) {
            this.fallbackClient.onRequestFocus(webView);
            int i4 = opCounter + 79;
            lastOpCounter = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        super.onRequestFocus(webView);
    }

    /**
     * Reports window closing to the primary client, logging any failure, then to the fallback
     * client or the base implementation.
     */
    @Override
    public final void onCloseWindow(final WebView webView) {
        int i = 0;
        try {
            this.primaryClient.onCloseWindow(webView);
        } catch (Throwable t) {
            // This call decodes offset 327 for 34 characters with a non-zero XOR char.
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(327, '\u775d', 34).intern(), t, false);
        }
        // With a fallback, the counters step and the fallback receives the WebView. Without one,
        // the base method runs.
        if ((this.fallbackClient != null ? 1 : 0) != 0) {
            int i1 = lastOpCounter + 57;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
            this.fallbackClient.onCloseWindow(webView);
            return;
        }
        super.onCloseWindow(webView);
        int i1 = opCounter + 71;
        lastOpCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : i) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t2) {
                throw t2;
            }
        }
    }

    /**
     * Handles a page alert. The message (s2) and result handle reach the primary client first. The
     * returned boolean comes only from the fallback client or the base implementation, which
     * returns false so that WebView shows its own dialog.
     */
    @Override
    public final boolean onJsAlert(final WebView webView, final String s, final String s2, final JsResult jsResult) {
        int i = opCounter + 25;
        lastOpCounter = i % 128;
        int i1 = i % 2;
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i1 == 0) {
                        this.primaryClient.onJsAlert(webView, s, s2, jsResult);
                        break l1;
                    }
                    this.primaryClient.onJsAlert(webView, s, s2, jsResult);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        int length = ((Object[]) null).length;
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(361, '\0', 30).intern(), e, false);
        }
        // The ternary gives 54 when a fallback exists and 13 when it does not, so != 13 returns
        // the fallback's answer.
        if ((this.fallbackClient != null ? 54 : 13) != 13) {
            int i2 = opCounter + 85;
            lastOpCounter = i2 % 128;
            int i3 = i2 % 2;
            return this.fallbackClient.onJsAlert(webView, s, s2, jsResult);
        }
        // The base answer is stored before the counter step so it can be returned after it.
        final boolean onJsAlert = super.onJsAlert(webView, s, s2, jsResult);
        int i2 = lastOpCounter + 3;
        opCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 81 : 27) != 81) {
            return onJsAlert;
        }
        try {
            int length = ((Object[]) null).length;
            return onJsAlert;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Confirm dialogs follow the same rule as alerts: the primary client sees the arguments, but
     * the returned decision comes from the fallback client, or from the default when there is no
     * fallback.
     */
    @Override
    public final boolean onJsConfirm(final WebView webView, final String s, final String s2, final JsResult jsResult) {
        int i = lastOpCounter + 53;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 == 0 ? 1 : 0;
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i3 == 0) {
                        this.primaryClient.onJsConfirm(webView, s, s2, jsResult);
                        break l1;
                    }
                    this.primaryClient.onJsConfirm(webView, s, s2, jsResult);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        ((ChromeClientWrapper) null).superHashCode();
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(391, '\u78b9', 32).intern(), e, false);
        }
        // With i2 at 0, the expression is 1 only when a fallback exists; otherwise the base
        // decision is returned.
        if ((this.fallbackClient != null ? 1 : i2) != 1) {
            return super.onJsConfirm(webView, s, s2, jsResult);
        }
        int i4 = opCounter + 59;
        lastOpCounter = i4 % 128;
        int i5 = i4 % 2;
        return this.fallbackClient.onJsConfirm(webView, s, s2, jsResult);
    }

    /**
     * Forwards the prompt text, its default value (s3) and the JsPromptResult. The returned
     * boolean comes from the fallback client, or from the base implementation without one.
     */
    @Override
    public final boolean onJsPrompt(final WebView webView, final String s, final String s2, final String s3, final JsPromptResult jsPromptResult) {
        int i = lastOpCounter + 65;
        opCounter = i % 128;
        int i1 = i % 2;
        l1: {
            try {
                this.primaryClient.onJsPrompt(webView, s, s2, s3, jsPromptResult);
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(423, '\u2c56', 31).intern(), t, false);
                break l1;
            }
            int i2 = opCounter + 49;
            lastOpCounter = i2 % 128;
            if (i2 % 2 != 0) {}
        }
        // Both parity branches give the fallback client's answer, which is held in onJsPrompt
        // until the method returns.
        if (this.fallbackClient != null) {
            int i2 = opCounter + 105;
            lastOpCounter = i2 % 128;
            boolean onJsPrompt;
            if ((i2 % 2 != 0 ? 47 : 7) != 7) {
                onJsPrompt = this.fallbackClient.onJsPrompt(webView, s, s2, s3, jsPromptResult);
                try {
                    int i3 = 96 / 0;
                } catch (Throwable t2) {
                    throw t2;
                }
            } else {
                onJsPrompt = this.fallbackClient.onJsPrompt(webView, s, s2, s3, jsPromptResult);
            }
            return onJsPrompt;
        }
        return super.onJsPrompt(webView, s, s2, s3, jsPromptResult);
    }

    /**
     * Forwards the before-unload prompt to the primary client, then returns the fallback client's
     * decision or the base implementation's.
     */
    @Override
    public final boolean onJsBeforeUnload(final WebView webView, final String s, final String s2, final JsResult jsResult) {
        try {
            this.primaryClient.onJsBeforeUnload(webView, s, s2, jsResult);
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(454, '\u6b5b', 37).intern(), t, false);
        }
        // Gives 0 for a present fallback and 1 for a missing one, so != 1 selects the fallback
        // path.
        if ((this.fallbackClient != null ? 0 : 1) != 1) {
            int i = opCounter + 7;
            lastOpCounter = i % 128;
            int i1 = i % 2;
            return this.fallbackClient.onJsBeforeUnload(webView, s, s2, jsResult);
        }
        final boolean onJsBeforeUnload = super.onJsBeforeUnload(webView, s, s2, jsResult);
        int i = opCounter + 19;
        lastOpCounter = i % 128;
        if ((i % 2 != 0 ? 92 : 91) != 91) {
            try {
                int i1 = 29 / 0;
                return onJsBeforeUnload;
            } catch (Throwable t2) {
                throw t2;
            }
        }
        return onJsBeforeUnload;
    }

    /**
     * Deprecated quota callback. The three long size values and the same QuotaUpdater go to the
     * primary client and then to the fallback or the default, so more than one party may receive
     * the updater.
     */
    @Override
    @Deprecated
    public final void onExceededDatabaseQuota(final String s, final String s2, final long n, final long n2, final long n3, final WebStorage.QuotaUpdater quotaUpdater) {
        int i = opCounter + 7;
        lastOpCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        // An odd sum gives 1 and an even sum gives 0; the two branches make the same primary call.
        int i3 = i1 != 0 ? 1 : 0;
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i3 == 0) {
                        this.primaryClient.onExceededDatabaseQuota(s, s2, n, n2, n3, quotaUpdater);
                        break l1;
                    }
                    this.primaryClient.onExceededDatabaseQuota(s, s2, n, n2, n3, quotaUpdater);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        ((ChromeClientWrapper) null).superHashCode();
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(491, '\0', 44).intern(), e, false);
        }
        // With i2 at 0, the expression is 1 for a present fallback, so != 1 selects the base
        // implementation.
        if ((this.fallbackClient != null ? 1 : i2) != 1) {
            super.onExceededDatabaseQuota(s, s2, n, n2, n3, quotaUpdater);
            return;
        }
        int i4 = lastOpCounter + 51;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
        this.fallbackClient.onExceededDatabaseQuota(s, s2, n, n2, n3, quotaUpdater);
    }

    /**
     * Deprecated app-cache size callback, forwarded with the same two long values and updater to
     * the primary client and then to the fallback client or the default.
     */
    @Override
    @Deprecated
    public final void onReachedMaxAppCacheSize(final long n, final long n2, final WebStorage.QuotaUpdater quotaUpdater) {
        int i = lastOpCounter + 17;
        opCounter = i % 128;
        int i1 = i % 2;
        l1: {
            try {
                this.primaryClient.onReachedMaxAppCacheSize(n, n2, quotaUpdater);
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(535, '\0', 45).intern(), t, false);
                break l1;
            }
            int i2 = lastOpCounter + 91;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // The ternary gives 72 when a fallback exists and 34 when it does not, so this branch is
        // the fallback path.
        if ((this.fallbackClient != null ? 72 : 34) != 34) {
            this.fallbackClient.onReachedMaxAppCacheSize(n, n2, quotaUpdater);
            return;
        }
        super.onReachedMaxAppCacheSize(n, n2, quotaUpdater);
    }

    /**
     * Forwards the requesting origin and one shared permission callback to the primary client,
     * then to the fallback client or the default, so more than one of them may answer it.
     */
    @Override
    public final void onGeolocationPermissionsShowPrompt(final String s, final GeolocationPermissions.Callback callback) {
        int i = opCounter + 13;
        lastOpCounter = i % 128;
        int i1 = i % 2;
        l1: {
            try {
                this.primaryClient.onGeolocationPermissionsShowPrompt(s, callback);
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(580, '\0', 55).intern(), t, false);
                break l1;
            }
            int i2 = lastOpCounter + 85;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // The ternary gives 12 for a present fallback and 73 for a missing one; != 12 means no
        // fallback exists and the base method handles the prompt.
        if ((this.fallbackClient != null ? 12 : 73) != 12) {
            super.onGeolocationPermissionsShowPrompt(s, callback);
            return;
        }
        this.fallbackClient.onGeolocationPermissionsShowPrompt(s, callback);
    }

    /**
     * Cancels a pending geolocation prompt on the primary client, logging any failure, then on the
     * fallback client or the base implementation.
     */
    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        int i = 0;
        l1: {
            try {
                this.primaryClient.onGeolocationPermissionsHidePrompt();
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(635, '\0', 55).intern(), t, false);
                break l1;
            }
            int i1 = opCounter + 97;
            lastOpCounter = i1 % 128;
            if (i1 % 2 != 0) {}
        }
        // Because i is 0, the expression is 0 only when a fallback exists, and != 1 then selects
        // the fallback.
        if ((this.fallbackClient == null ? 1 : i) != 1) {
            int i1 = opCounter + 89;
            lastOpCounter = i1 % 128;
            int i2 = i1 % 2;
            this.fallbackClient.onGeolocationPermissionsHidePrompt();
            return;
        }
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * Forwards a web permission request to the primary client and then to the fallback client or
     * the default. Both receive the same PermissionRequest object.
     */
    @Override
    public final void onPermissionRequest(final PermissionRequest permissionRequest) {
        int i = lastOpCounter + 3;
        opCounter = i % 128;
        // Maps an even sum to 35 and an odd one to 3; the branch that compares with 3 makes the
        // same primary call as the other.
        int i1 = i % 2 == 0 ? 35 : 3;
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i1 == 3) {
                        this.primaryClient.onPermissionRequest(permissionRequest);
                        break l1;
                    }
                    this.primaryClient.onPermissionRequest(permissionRequest);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        ((ChromeClientWrapper) null).superHashCode();
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(690, '\0', 40).intern(), e, false);
        }
        // Both parity branches pass the request to the fallback client.
        if (this.fallbackClient != null) {
            int i2 = lastOpCounter + 95;
            opCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 66 : 24) != 66) {
                this.fallbackClient.onPermissionRequest(permissionRequest);
                return;
            }
            this.fallbackClient.onPermissionRequest(permissionRequest);
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
        super.onPermissionRequest(permissionRequest);
    }

    /**
     * Tells the primary client, then the fallback client or the default, that a permission request
     * was withdrawn.
     */
    @Override
    public final void onPermissionRequestCanceled(final PermissionRequest permissionRequest) {
        int i = lastOpCounter + 45;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        try {
            this.primaryClient.onPermissionRequestCanceled(permissionRequest);
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(730, '\0', 48).intern(), t, false);
        }
        // With i2 at 0, the expression is 1 only when a fallback exists.
        if ((this.fallbackClient != null ? 1 : i2) != 0) {
            this.fallbackClient.onPermissionRequestCanceled(permissionRequest);
            int i3 = lastOpCounter + 7;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        super.onPermissionRequestCanceled(permissionRequest);
    }

    /**
     * Deprecated timeout query. The primary client's answer is discarded, and the result comes
     * from the fallback client, or from the base implementation when there is none.
     */
    @Override
    @Deprecated
    public final boolean onJsTimeout() {
        int i = opCounter + 19;
        lastOpCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        try {
            this.primaryClient.onJsTimeout();
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(778, '\uf109', 32).intern(), t, false);
        }
        if ((this.fallbackClient != null ? 1 : i2) != 0) {
            int i3 = opCounter + 89;
            lastOpCounter = i3 % 128;
            int i4 = i3 % 2;
            return this.fallbackClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * Deprecated console-message form taking the message, line number and source ID. Its failures
     * log the same second string (offset 810) as the ConsoleMessage overload.
     */
    @Override
    @Deprecated
    public final void onConsoleMessage(final String s, final int n, final String s2) {
        int i1 = 1;
        l1: {
            try {
                this.primaryClient.onConsoleMessage(s, n, s2);
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(810, '\u7bd0', 37).intern(), t, false);
                break l1;
            }
            int i2 = lastOpCounter + 5;
            opCounter = i2 % 128;
            if (i2 % 2 == 0) {}
        }
        // Both parity branches forward the three values to the fallback client.
        if (this.fallbackClient != null) {
            int i2 = lastOpCounter + 59;
            opCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : i1) != 0) {
                this.fallbackClient.onConsoleMessage(s, n, s2);
                return;
            }
            this.fallbackClient.onConsoleMessage(s, n, s2);
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t2) {
                throw t2;
            }
        }
        super.onConsoleMessage(s, n, s2);
    }

    /**
     * Forwards a console message object to the primary client, then returns the fallback client's
     * boolean, or the base implementation's when there is no fallback.
     */
    @Override
    public final boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        int i = lastOpCounter + 97;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i1 != 0) {
                        this.primaryClient.onConsoleMessage(consoleMessage);
                        break l1;
                    }
                    this.primaryClient.onConsoleMessage(consoleMessage);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        ((ChromeClientWrapper) null).superHashCode();
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(810, '\u7bd0', 37).intern(), e, false);
        }
        if ((this.fallbackClient != null ? 95 : 82) != 82) {
            int i3 = lastOpCounter + 43;
            opCounter = i3 % 128;
            boolean onConsoleMessage;
            // Both branches store the fallback client's answer in onConsoleMessage before
            // returning it.
            if ((i3 % 2 == 0 ? 1 : i2) != 1) {
                onConsoleMessage = this.fallbackClient.onConsoleMessage(consoleMessage);
            } else {
                onConsoleMessage = this.fallbackClient.onConsoleMessage(consoleMessage);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return onConsoleMessage;
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * The primary client is asked for a poster bitmap only for its side effects; its bitmap is
     * discarded. The returned bitmap comes from the fallback client or the base implementation.
     */
    @Override
    public final Bitmap getDefaultVideoPoster() {
        int i = 0;
        l1: {
            try {
                this.primaryClient.getDefaultVideoPoster();
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(847, '\0', 42).intern(), t, false);
                break l1;
            }
            int i1 = opCounter + 57;
            lastOpCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        // Since i is 0, the expression is 1 only when fallbackClient is null, and then the base
        // poster is returned.
        if ((this.fallbackClient == null ? 1 : i) != 0) {
            return super.getDefaultVideoPoster();
        }
        final Bitmap defaultVideoPoster = this.fallbackClient.getDefaultVideoPoster();
        int i1 = opCounter + 93;
        lastOpCounter = i1 % 128;
        int i2 = i1 % 2;
        return defaultVideoPoster;
    }

    /**
     * Queries the primary client and ignores its view, then returns the fallback client's progress
     * view, or the base one when there is no fallback.
     */
    @Override
    public final View getVideoLoadingProgressView() {
        int i = opCounter + 27;
        lastOpCounter = i % 128;
        int i1 = i % 2;
        try {
            this.primaryClient.getVideoLoadingProgressView();
        } catch (Throwable t) {
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(889, '\u078b', 48).intern(), t, false);
        }
        WebChromeClient fallbackClient = this.fallbackClient;
        int i2 = 51;
        // The ternary gives 60 when a fallback exists and 51 when it does not; != 60 returns the
        // base view.
        if ((fallbackClient != null ? 60 : 51) != 60) {
            return super.getVideoLoadingProgressView();
        }
        final View videoLoadingProgressView = this.fallbackClient.getVideoLoadingProgressView();
        int i3 = opCounter + 59;
        lastOpCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 24 : i2) != 24) {
            return videoLoadingProgressView;
        }
        try {
            ((ChromeClientWrapper) null).superHashCode();
            return videoLoadingProgressView;
        } catch (Throwable t2) {
            throw t2;
        }
    }

    /**
     * Hands the history callback to the primary client, then to the fallback client or the base
     * implementation. The same ValueCallback reaches both, so either may invoke it.
     */
    @Override
    public final void getVisitedHistory(final ValueCallback<String[]> visitedHistory) {
        int i = opCounter + 69;
        lastOpCounter = i % 128;
        int i1 = i % 2;
        l1: {
            try {
                this.primaryClient.getVisitedHistory(visitedHistory);
            } catch (Throwable t) {
                TraceLogger.logError(decode(0, '\0', 31).intern(), decode(937, '\0', 38).intern(), t, false);
                break l1;
            }
            int i2 = opCounter + 101;
            lastOpCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // The ternary gives 52 for a present fallback and 19 otherwise; != 19 therefore delegates
        // to the fallback.
        if ((this.fallbackClient != null ? 52 : 19) != 19) {
            this.fallbackClient.getVisitedHistory(visitedHistory);
            return;
        }
        super.getVisitedHistory(visitedHistory);
    }

    /**
     * The file-chooser callback and its parameters reach the primary client first. The returned
     * boolean, which tells WebView whether the callback will be answered, comes from the fallback
     * client or from the base implementation, which returns false.
     */
    @Override
    public final boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> valueCallback, final FileChooserParams fileChooserParams) {
        int i = lastOpCounter + 99;
        opCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 == 0 ? 1 : 0;
        l1: {
            Throwable e;
            l2: {
                try {
                    if (i3 == 0) {
                        this.primaryClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
                        break l1;
                    }
                    this.primaryClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        ((ChromeClientWrapper) null).superHashCode();
                        break l1;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            TraceLogger.logError(decode(0, '\0', 31).intern(), decode(975, '\u449d', 38).intern(), e, false);
        }
        // With i2 at 0, the expression is 1 only for a present fallback; without one, the base
        // answer is returned.
        if ((this.fallbackClient != null ? 1 : i2) != 1) {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        int i4 = opCounter + 81;
        lastOpCounter = i4 % 128;
        boolean onShowFileChooser;
        if (i4 % 2 != 0) {
            onShowFileChooser = this.fallbackClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
            try {
                ((ChromeClientWrapper) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            onShowFileChooser = this.fallbackClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return onShowFileChooser;
    }

    // Returns one of the wrapped clients, selected by the given key; null for unknown keys.
    @Override
    public final Object invoke(final String s, final List<Object> list, final EventCallback eventCallback, final Scope2 scope2) {
        // The key is matched first by its String.hashCode, then confirmed with equals, so two keys
        // that happen to share a hash cannot select the wrong client. A null key makes hashCode
        // throw NullPointerException. The list, callback and scope arguments are ignored.
        int i = opCounter + 83;
        lastOpCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        int i2 = -1;
        l1: {
            l2: {
                if (i1 != 1) {
                    // A hash of 1395849045 jumps to the second key check below, 1442029578
                    // continues to the first check, and any other hash leaves i2 at -1.
                    int hashCode = s.hashCode();
                    if (hashCode == 1395849045) {
                        break l2;
                    }
                    if (hashCode != 1442029578) {
                        break l1;
                    }
                } else {
                    int hashCode = s.hashCode();
                    try {
                        ((ChromeClientWrapper) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (hashCode == 1395849045) {
                        break l2;
                    }
                    if (hashCode != 1442029578) {
                        break l1;
                    }
                }
                // Confirms the first key; a match sets i2 to 0, which later returns
                // fallbackClient.
                if (s.equals(decode(1013, '\0', 25).intern())) {
                    int i3 = lastOpCounter + 37;
                    opCounter = i3 % 128;
                    if (i3 % 2 == 0) {}
                    i2 = 0;
                }
                break l1;
            }
            // Confirms the second key; on a match the ternary gives 12 and i2 becomes 1, which
            // later returns primaryClient.
            if ((s.equals(decode(1038, '\0', 20).intern()) ? 12 : 16) != 16) {
                i2 = 1;
            }
        }
        // The mapping is 0 to fallbackClient, 1 to primaryClient, and -1 (no confirmed key) to
        // null.
        if (i2 != 0) {
            if (i2 != 1) {
                return null;
            }
            return this.primaryClient;
        }
        return this.fallbackClient;
    }

    // Decodes a string from the static character table.
    private static String decode(final int n, final char c, final int n2) {
        // Builds a string of n2 characters from decodeTable starting at index n. The c argument is
        // mixed into every character, so the same table region gives different text for different
        // c values.
        int i2 = opCounter + 99;
        lastOpCounter = i2 % 128;
        if (i2 % 2 != 0) {}
        // n2 sets the result length exactly; a length of 0 produces an empty string without
        // reading the table.
        final char[] value = new char[n2];
        int i = 0;
        while ((i < n2 ? 0 : 1) != 1) {
            int i4 = opCounter + 29;
            lastOpCounter = i4 % 128;
            if (i4 % 2 != 0) {
                value[i] = (char) (decodeTable[n + i] * (i * decodeKey) + c);
                i += 50;
                continue;
            }
            // Computes character i from table entry n + i XOR i * decodeKey XOR c, narrowed to
            // char. With c = '\0' the last XOR leaves the value unchanged.
            value[i] = (char) (decodeTable[n + i] ^ i * decodeKey ^ c);
            i++;
        }
        // A new String is built on every call, and callers intern the result.
        return new String(value);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // At runtime, type erasure turns the cast to T into no cast at all, so the original
        // throwable escapes as-is. The RuntimeException return type lets callers write throw
        // rethrow(x) so that the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from WebChromeClient, whatever this class's own hashCode
     * does.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
