/*
 * Resolves class names and handler keys to Unity Ads SDK types and operations, so that an agent
 * can look up SDK classes, put reporting wrappers in place of the SDK's current web app and
 * listeners, and turn event names into SDK enum constants. The abstract base builds a map from
 * keys to Handler objects, and each handler calls an abstract hook. Two nested subclasses
 * implement those hooks, one against the com.unity3d.services packages and one against the
 * com.unity3d.ads packages. Each wrapper reports an intercepted call through its owning bridge's
 * sendEvent, using the EventCallback it was built with, and then forwards the call to the wrapped
 * object when that object is non-null. getValue hands the wrapped object back.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.api.AdUnit;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.placement.Placement;
import com.unity3d.ads.video.VideoPlayerView;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequest;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebView;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.core.CustomEvent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract traceback bridge for UnityAds. There are 2 implementations for this bridge:
 * WebViewBridge for the com.unity3d.services classes and AdsApiBridge for the com.unity3d.ads
 * classes of the SDK.
 *
 * @see UnityAdsBridge.WebViewBridge
 * @see UnityAdsBridge.AdsApiBridge
 */
public abstract class UnityAdsBridge extends BaseAdAdapter {
    /**
     * Character table that this class's decodeString reads by offset. Nested classes declare their
     * own static fields with the same names, which hide these inside their bodies, so each class
     * decodes only from its own table and key.
     */
    private static char[] keyChars = {};
    /**
     * Mixed into every decoded character as i * key, so the same table bytes give different text
     * at different positions.
     */
    private static long key = -3976481198038954584L;

    /**
     * @param tag
     * @param agent
     */
    public UnityAdsBridge(String tag, IAgent agent) {
        // Tag and agent are passed unchanged to BaseAdAdapter. The bridge stores no state of its
        // own beyond what the base class keeps.
        super(tag, agent);
    }

    /**
     * {@inheritDoc}
     *
     * @param fullyQualifiedClass {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public Class findClass(String fullyQualifiedClass) {
        // The cheap hashCode switch narrows the input to at most one candidate, and only that
        // candidate's name is decoded and compared with equals. The equals check rejects other
        // names that happen to share the hash. Subclasses call this method as their fallback, so
        // the listener types resolved here are visible through every bridge.
        switch (fullyQualifiedClass.hashCode()) {
            case -1543737546:
                // intern returns the canonical String instance for the decoded text. The
                // comparison still uses equals, so the match does not depend on interning.
                if (fullyQualifiedClass.equals(decodeString(0, '\u018c', 16).intern())) {
                    return UnityAds.class;
                }
                break;
            case -30759555:
                if (fullyQualifiedClass.equals(decodeString(16, '\u4dbc', 25).intern())) {
                    return IUnityAdsListener.class;
                }
                break;
            case 1302263990:
                if (fullyQualifiedClass.equals(decodeString(92, '\0', 26).intern())) {
                    // Resolves to this bridge's adapter class rather than an SDK type, so a lookup
                    // by name yields the reporting wrapper.
                    return ExtendedListenerAdapter.class;
                }
                break;
            case 1363421533:
                if (fullyQualifiedClass.equals(decodeString(74, '\u0dc0', 18).intern())) {
                    return ListenerAdapter.class;
                }
                break;
            case 1658279126:
                if (fullyQualifiedClass.equals(decodeString(41, '\0', 33).intern())) {
                    return IUnityAdsExtendedListener.class;
                }
                break;
            default:
                break;
        }
        // Null is the only signal that the name is not one this bridge knows. Callers must check
        // for it.
        return null;
    }

    /**
     * Returns the first part of the Unity Ads SDK version.
     *
     * @return the first part of the version, or null if the SDK has no version.
     */
    @Override
    public final String defaultName() {
        // UnityAds.getVersion may return null, and in that case no split is attempted.
        final String version = UnityAds.getVersion();
        if (version != null) {
            // String.split treats the decoded separator as a regular expression and keeps the text
            // before the first match. If the separator never occurs, split returns a one-element
            // array, so the whole version string is returned.
            return version.split(decodeString(118, '\0', 1).intern())[0];
        }
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @return {@inheritDoc}
     */
    @Override
    final Map<String, Handler> createHandlers() {
        // A new HashMap is built on every call, so callers may change the returned map without
        // affecting later calls. Handlers that read parameters.get(0) need a list with at least
        // one element, or get throws IndexOutOfBoundsException. The parameter must also have the
        // type the handler casts to, or the cast throws ClassCastException.
        Map<String, Handler> m = new HashMap<>();

        // Ignores both parameters and returns whatever the subclass reports as the SDK's current
        // app. After a wrapper has been installed, this is that wrapper.
        m.put(decodeString(119, '\ubf37', 20).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return getCurrentApp();
            }
        });

        // Wraps the first parameter through the subclass's createWebApp, passing along the
        // callback so the wrapper can report later calls under it. The subclass casts the argument
        // to its own SDK WebViewApp type.
        m.put(decodeString(139, '\u3c2a', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return createWebApp(parameters.get(0), callback);
            }
        });

        // Installs the first parameter as the SDK's current app. The subclass casts it to its own
        // wrapper class, so the value normally comes from the handler above on the same bridge.
        m.put(decodeString(157, '\0', 20).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                setCurrentApp(parameters.get(0));
                return null;
            }
        });

        // Returns the game id read by the subclass from the SDK's client properties.
        m.put(decodeString(177, '\0', 9).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return getGameId();
            }
        });

        // Returns the listener that UnityAds currently holds, which may itself be an adapter
        // installed earlier.
        m.put(decodeString(186, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return UnityAds.getListener();
            }
        });

        // The adapter checks for null before forwarding, so a null first parameter still yields an
        // adapter that only reports callbacks.
        m.put(decodeString(205, '\0', 24).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return new ListenerAdapter(
                        (IUnityAdsListener) parameters.get(0),
                        callback);
            }
        });

        // Builds the extended adapter around the listener. It forwards the two extended callbacks
        // only when the wrapped listener implements IUnityAdsExtendedListener, and otherwise just
        // reports them.
        m.put(decodeString(229, '\u37f6', 32).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return new ExtendedListenerAdapter(
                        (IUnityAdsListener) parameters.get(0),
                        callback);
            }
        });

        // Replaces the UnityAds listener with the given object. Pair this with the
        // adapter-building handlers to route SDK callbacks through an adapter.
        m.put(decodeString(261, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                UnityAds.setListener((IUnityAdsListener) parameters.get(0));
                return null;
            }
        });

        // Registers the given object as an additional UnityAds listener.
        m.put(decodeString(280, '\0', 19).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                UnityAds.addListener((IUnityAdsListener) parameters.get(0));
                return null;
            }
        });

        // Removes the given object from the UnityAds listeners.
        m.put(decodeString(299, '\0', 22).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                UnityAds.removeListener((IUnityAdsListener) parameters.get(0));
                return null;
            }
        });

        // Delegates to the subclass so the constant comes from the SDK package that bridge
        // targets. The result is null for unknown names.
        m.put(decodeString(321, '\u5055', 23).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return parseEventCategory((String) parameters.get(0));
            }
        });

        // Same as the handler above, but for request event constants.
        m.put(decodeString(344, '\0', 18).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> parameters, EventCallback callback) {
                return parseRequestEvent((String) parameters.get(0));
            }
        });

        // Any key missing from this map has no handler.
        return m;
    }

    /**
     * Produces each character as keyChars[offset + i] XOR (i * key) XOR mask. The XOR runs in long
     * arithmetic and the cast keeps the low 16 bits. At i = 0 the key term is zero, so the first
     * character is the table entry XORed with mask alone, and with mask '\0' it is the table entry
     * itself. For example, a table entry of 0x0041 with mask 0x0001 gives 0x0040. offset + length
     * must not exceed the table length.
     */
    private static String decodeString(int offset, char mask, int length) {
        // One output character is produced per requested position, so length fixes the size of the
        // returned string.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (keyChars[offset + i] ^ i * key ^ mask);
        }
        return new String(chars);
    }

    /**
     * Parses an event category from its name.
     *
     * @param eventName The name of the event category.
     * @return The event category with the given name, or null if it wasn't found.
     */
    public abstract Enum parseEventCategory(String eventName);

    /**
     * Parses a request event from its name.
     *
     * @param eventName The name of the request event.
     * @return The request event with the given name, or null if it wasn't found.
     */
    public abstract Enum parseRequestEvent(String eventName);

    /**
     * Returns the current app of the WebViewApp class.
     *
     * @return the current app of the WebViewApp class.
     */
    public abstract Object getCurrentApp();

    /**
     * Sets the current app of the WebViewApp class to the given app object.
     *
     * @param currentApp The app that should become the current app of the WebViewApp class.
     */
    public abstract void setCurrentApp(Object currentApp);

    /**
     * Returns the game id from the client properties.
     *
     * @return the game id from the client properties.
     */
    public abstract String getGameId();

    /**
     * Wraps the given app object with a wrapper.
     *
     * @param webViewApp The web view object to be wrapped.
     * @return The given web view app, wrapped in an {@link ValueProvider} object.
     */
    public abstract Object createWebApp(Object webViewApp, EventCallback context);

    /**
     * Bridge for the com.unity3d.services classes of the Unity Ads SDK.
     */
    public static final class WebViewBridge extends UnityAdsBridge {
        /**
         * Hides the outer table and key, so decodeString calls inside this class read these
         * fields.
         */
        private static char[] keyChars = {};
        private static long key = -1811046450874013666L;

        /**
         * @param ver
         * @param agent
         */
        public WebViewBridge(String ver, IAgent agent) {
            // The version string is stored as the base adapter's tag.
            super(ver, agent);
        }

        /**
         * {@inheritDoc}
         *
         * @param fullyQualifiedClass {@inheritDoc}
         * @return {@inheritDoc}
         */
        @Override
        public final Class findClass(String fullyQualifiedClass) {
            // Checks the com.unity3d.services types first and then falls back to the base listener
            // lookups. Several hash constants here also appear in AdsApiBridge, where the matching
            // cases resolve to the com.unity3d.ads counterparts. The bridge in use therefore
            // decides which SDK package a lookup resolves to.
            switch (fullyQualifiedClass.hashCode()) {
                case -1797664962:
                    if (fullyQualifiedClass.equals(decodeString(65, '\u920b', 17).intern())) {
                        return UnityMonetization.class;
                    }
                    break;
                case -1406842887:
                    if (fullyQualifiedClass.equals(decodeString(114, '\u6fd4', 7).intern())) {
                        return WebView.class;
                    }
                    break;
                case -1347165098:
                    if (fullyQualifiedClass.equals(decodeString(18, '\u3a33', 12).intern())) {
                        // Resolves to the reporting wrapper class, so an agent creating or
                        // checking the app type gets the wrapper.
                        return WebViewAppWrapper.class;
                    }
                    break;
                case -598903877:
                    if (fullyQualifiedClass.equals(decodeString(82, '\u098b', 21).intern())) {
                        return ShowAdListenerAdapter.class;
                    }
                    break;
                case -327500225:
                    if (fullyQualifiedClass.equals(decodeString(45, '\0', 20).intern())) {
                        return WebViewEventCategory.class;
                    }
                    break;
                case -324012869:
                    if (fullyQualifiedClass.equals(decodeString(121, '\u1600', 10).intern())) {
                        return WebRequest.class;
                    }
                    break;
                case -133620343:
                    if (fullyQualifiedClass.equals(decodeString(103, '\u23d6', 11).intern())) {
                        return CustomEvent.class;
                    }
                    break;
                case 252148886:
                    if (fullyQualifiedClass.equals(decodeString(131, '\u712f', 14).intern())) {
                        return AdUnitActivity.class;
                    }
                    break;
                case 626721475:
                    if (fullyQualifiedClass.equals(decodeString(0, '\u04b3', 18).intern())) {
                        return WebViewApp.class;
                    }
                    break;
                case 1246120607:
                    if (fullyQualifiedClass.equals(decodeString(30, '\ubda8', 15).intern())) {
                        return WebRequestEvent.class;
                    }
                    break;
                default:
                    break;
            }
            // Unmatched names go to the base class, which returns a listener type or null.
            return super.findClass(fullyQualifiedClass);
        }

        /**
         * Returns the current app of the WebViewApp class.
         *
         * @return the current app of the WebViewApp class.
         */
        @Override
        final public Object getCurrentApp() {
            // Reads the SDK's static current app. Once setCurrentApp has run, this returns the
            // WebViewAppWrapper.
            return WebViewApp.getCurrentApp();
        }

        /**
         * Sets the current app of the WebViewApp class to the given wrapper.
         *
         * @param currentApp The wrapper that should become the current app of the WebViewApp class.
         */
        @Override
        final public void setCurrentApp(Object currentApp) {
            // The cast accepts null and WebViewAppWrapper instances only. A plain WebViewApp
            // throws ClassCastException, so wrap it first with createWebApp.
            WebViewApp.setCurrentApp((WebViewAppWrapper) currentApp);
        }

        /**
         * Parses an event category from its name.
         *
         * @param eventName The name of the event category.
         * @return The event category with the given name, or null if it wasn't found.
         */
        @Override
        final public Enum parseEventCategory(String eventName) {
            // eventName.hashCode is called at once, so a null name throws NullPointerException
            // instead of returning null.
            switch (eventName.hashCode()) {
                case -1810696374:
                    if (eventName.equals(decodeString(209, '\uadf3', 9).intern())) {
                        return WebViewEventCategory.LIFECYCLE;
                    }
                    break;
                case -1166291365:
                    if (eventName.equals(decodeString(193, '\u252d', 7).intern())) {
                        return WebViewEventCategory.STORAGE;
                    }
                    break;
                case -276710660:
                    if (eventName.equals(decodeString(151, '\u22c8', 11).intern())) {
                        return WebViewEventCategory.VIDEOPLAYER;
                    }
                    break;
                case -54373961:
                    if (eventName.equals(decodeString(181, '\0', 12).intern())) {
                        return WebViewEventCategory.CONNECTIVITY;
                    }
                    break;
                case 63879010:
                    if (eventName.equals(decodeString(176, '\0', 5).intern())) {
                        return WebViewEventCategory.CACHE;
                    }
                    break;
                case 1167718561:
                    if (eventName.equals(decodeString(200, '\0', 9).intern())) {
                        return WebViewEventCategory.BROADCAST;
                    }
                    break;
                case 1813675631:
                    if (eventName.equals(decodeString(162, '\0', 7).intern())) {
                        return WebViewEventCategory.REQUEST;
                    }
                    break;
                case 1815350732:
                    if (eventName.equals(decodeString(169, '\uca47', 7).intern())) {
                        return WebViewEventCategory.RESOLVE;
                    }
                    break;
                case 1926303783:
                    if (eventName.equals(decodeString(145, '\u7a45', 6).intern())) {
                        return WebViewEventCategory.ADUNIT;
                    }
                    break;
                default:
                    break;
            }
            // Names outside the nine categories checked above give null.
            return null;
        }

        /**
         * Parses a request event from its name.
         *
         * @param eventName The name of the request event.
         * @return The request event with the given name, or null if it wasn't found.
         */
        @Override
        final public Enum parseRequestEvent(String eventName) {
            // Only two request events are recognized here. Any other name, including names of
            // other WebRequestEvent constants, gives null.
            switch (eventName.hashCode()) {
                case 183181625:
                    if (eventName.equals(decodeString(218, '\ubfa4', 8).intern())) {
                        return WebRequestEvent.COMPLETE;
                    }
                    break;
                case 2066319421:
                    if (eventName.equals(decodeString(226, '\u2e2b', 6).intern())) {
                        return WebRequestEvent.FAILED;
                    }
                    break;
                default:
                    break;
            }
            return null;
        }

        /**
         * Wraps the given WebViewApp object with an WebViewAppWrapper Object for traceback.
         *
         * @param webViewApp The web view object to be wrapped.
         * @return The given web view app, wrapped in an {@link ValueProvider} object.
         */
        @Override
        final public Object createWebApp(Object webViewApp, EventCallback context) {
            // The wrapper is an inner class, so it is tied to this bridge instance and reports
            // through it. A null app is accepted, and the wrapper then answers reads with false or
            // null.
            return new WebViewAppWrapper((WebViewApp) webViewApp, context);
        }

        /**
         * Returns the game id from the client properties.
         *
         * @return the game id from the client properties.
         */
        @Override
        final public String getGameId() {
            // Read straight from the services ClientProperties on every call, with no caching.
            return ClientProperties.getGameId();
        }

        /**
         * Same algorithm as the outer decodeString, but it reads this class's own table and key.
         */
        private static String decodeString(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (keyChars[offset + i] ^ i * key ^ mask);
            }
            return new String(chars);
        }

        // Reports every call to the bridge before forwarding it to the wrapped app.
        class WebViewAppWrapper extends WebViewApp implements ValueProvider {
            /**
             * Table and key for this wrapper's event names, separate from the enclosing bridge's.
             */
            private static char[] keyChars = {};
            private static long key = -915305559267801737L;
            /**
             * Bridge that receives every report. It is set explicitly to the enclosing instance in
             * the constructor.
             */
            private WebViewBridge owner;
            /**
             * May be null. Each forwarding method checks it and falls back to false, null or no
             * action.
             */
            private WebViewApp wrappedApp;
            /**
             * Passed to every sendEvent so that reports go to the callback that requested the
             * wrap.
             */
            private EventCallback context;

            /**
             * The implicit super() builds a full WebViewApp, but the overrides below act on
             * wrappedApp instead. WebViewApp methods not overridden here still run against the
             * wrapper's own inherited state.
             */
            WebViewAppWrapper(WebViewApp app, EventCallback context) {
                owner = WebViewBridge.this;
                this.wrappedApp = app;
                this.context = context;
            }

            @Override
            public void setWebAppLoaded(boolean loaded) {
                // The report is sent before forwarding, so it happens even when wrappedApp is null
                // or the forwarded call throws.
                owner.sendEvent(this, context, decodeString(0, '\u21ad', 26).intern(), loaded);
                if (wrappedApp != null)
                    wrappedApp.setWebAppLoaded(loaded);
            }

            @Override
            public boolean isWebAppLoaded() {
                owner.sendEvent(this, context, decodeString(26, '\u9c4d', 25).intern());
                // Short-circuit evaluation makes the result false without touching wrappedApp when
                // it is null.
                return wrappedApp != null && wrappedApp.isWebAppLoaded();
            }

            @Override
            public void setWebAppInitialized(boolean initialized) {
                // The flag is reported together with the event name, so the receiver sees the
                // value being set, not only that a set happened.
                owner.sendEvent(this, context, decodeString(51, '\0', 31).intern(), initialized);
                if (wrappedApp != null)
                    wrappedApp.setWebAppInitialized(initialized);
            }

            @Override
            public boolean isWebAppInitialized() {
                owner.sendEvent(this, context, decodeString(82, '\0', 30).intern());
                return wrappedApp != null && wrappedApp.isWebAppInitialized();
            }

            @Override
            public WebView getWebView() {
                owner.sendEvent(this, context, decodeString(112, '\0', 21).intern());
                // Getters report the read first and then return the wrapped value, or null when
                // nothing is wrapped.
                return wrappedApp != null ? wrappedApp.getWebView() : null;
            }

            @Override
            public void setWebView(WebView webView) {
                owner.sendEvent(this, context, decodeString(133, '\0', 21).intern(), webView);
                if (wrappedApp != null)
                    wrappedApp.setWebView(webView);
            }

            @Override
            public Configuration getConfiguration() {
                owner.sendEvent(this, context, decodeString(154, '\0', 27).intern());
                return wrappedApp != null ? wrappedApp.getConfiguration() : null;
            }

            @Override
            public void setConfiguration(Configuration configuration) {
                owner.sendEvent(this, context, decodeString(181, '\u9b3a', 27).intern(), configuration);
                if (wrappedApp != null)
                    wrappedApp.setConfiguration(configuration);
            }

            @Override
            public boolean sendEvent(Enum aEnum, Enum aEnum1, Object... objects) {
                // Arrays.asList lets the report carry the varargs as a single list argument, while
                // the original array is forwarded unchanged. A null array makes asList throw
                // before anything is forwarded.
                owner.sendEvent(this, context, decodeString(208, '\0', 20).intern(), aEnum, aEnum1, Arrays.asList(objects));
                return wrappedApp != null && wrappedApp.sendEvent(aEnum, aEnum1, objects);
            }

            @Override
            public boolean invokeMethod(String className, String methodName, Method callback, Object... parameters) {
                // The reflective Method and the className and methodName strings are reported as
                // received. Dispatch itself is left entirely to wrappedApp.
                owner.sendEvent(this, context, decodeString(228, '\0', 23).intern(), className, methodName, callback, Arrays.asList(parameters));
                return wrappedApp != null && wrappedApp.invokeMethod(className, methodName, callback, parameters);
            }

            @Override
            public boolean invokeCallback(Invocation invocation) {
                // Returns false when no app is wrapped, so the invocation's result is not
                // delivered by this wrapper.
                owner.sendEvent(this, context, decodeString(251, '\u743d', 25).intern(), invocation);
                return wrappedApp != null && wrappedApp.invokeCallback(invocation);
            }

            @Override
            public void addCallback(NativeCallback callback) {
                // Callback registration is reported and then forwarded. With no wrapped app the
                // callback is dropped.
                owner.sendEvent(this, context, decodeString(276, '\u3896', 22).intern(), callback);
                if (wrappedApp != null)
                    wrappedApp.addCallback(callback);
            }

            @Override
            public void removeCallback(NativeCallback callback) {
                owner.sendEvent(this, context, decodeString(298, '\0', 25).intern(), callback);
                if (wrappedApp != null)
                    wrappedApp.removeCallback(callback);
            }

            @Override
            public NativeCallback getCallback(String id) {
                // The lookup id is reported even when no app is wrapped, in which case the result
                // is null.
                owner.sendEvent(this, context, decodeString(323, '\0', 22).intern(), id);
                return wrappedApp != null ? wrappedApp.getCallback(id) : null;
            }

            /**
             * Returns the unwrapped app, so an agent can recover the original object before
             * restoring it with setCurrentApp.
             */
            @Override
            public final Object getValue() {
                return wrappedApp;
            }

            /**
             * Same XOR scheme as the enclosing classes, over this wrapper's own table and key.
             */
            private static String decodeString(int offset, char mask, int length) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (keyChars[offset + i] ^ i * key ^ mask);
                }
                return new String(chars);
            }
        }
    }

    /**
     * Bridge for the com.unity3d.ads classes of the Unity Ads SDK.
     */
    public static final class AdsApiBridge extends UnityAdsBridge {
        /**
         * Hides the outer table and key, so decodeString calls inside this class read these
         * fields.
         */
        private static char[] keyChars = {};
        private static long key = -5419257083463042698L;

        /**
         * @param ver
         * @param agent
         */
        public AdsApiBridge(String ver, IAgent agent) {
            super(ver, agent);
        }

        /**
         * {@inheritDoc}
         *
         * @param fullyQualifiedClass {@inheritDoc}
         * @return {@inheritDoc}
         */
        @Override
        public final Class findClass(String fullyQualifiedClass) {
            // Mirrors WebViewBridge.findClass but resolves to com.unity3d.ads types. It also adds
            // VideoPlayerView, Placement and AdUnit and leaves out the monetization and
            // custom-event types.
            switch (fullyQualifiedClass.hashCode()) {
                case -1965392927:
                    if (fullyQualifiedClass.equals(decodeString(90, '\0', 15).intern())) {
                        return VideoPlayerView.class;
                    }
                    break;
                case -1406842887:
                    if (fullyQualifiedClass.equals(decodeString(105, '\0', 7).intern())) {
                        return com.unity3d.ads.webview.WebView.class;
                    }
                    break;
                case -1347165098:
                    if (fullyQualifiedClass.equals(decodeString(18, '\u091b', 12).intern())) {
                        // Resolves to this bridge's reporting wrapper, so the same lookup as in
                        // WebViewBridge yields the AdsAppWrapper here.
                        return AdsAppWrapper.class;
                    }
                    break;
                case -498060603:
                    if (fullyQualifiedClass.equals(decodeString(71, '\ucd6e', 9).intern())) {
                        return Placement.class;
                    }
                    break;
                case -327500225:
                    if (fullyQualifiedClass.equals(decodeString(45, '\0', 20).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.class;
                    }
                    break;
                case -324012869:
                    if (fullyQualifiedClass.equals(decodeString(80, '\u6948', 10).intern())) {
                        return com.unity3d.ads.request.WebRequest.class;
                    }
                    break;
                case 252148886:
                    if (fullyQualifiedClass.equals(decodeString(112, '\0', 14).intern())) {
                        return com.unity3d.ads.adunit.AdUnitActivity.class;
                    }
                    break;
                case 626721475:
                    if (fullyQualifiedClass.equals(decodeString(0, '\0', 18).intern())) {
                        return com.unity3d.ads.webview.WebViewApp.class;
                    }
                    break;
                case 1246120607:
                    if (fullyQualifiedClass.equals(decodeString(30, '\0', 15).intern())) {
                        return com.unity3d.ads.request.WebRequestEvent.class;
                    }
                    break;
                case 1955888231:
                    if (fullyQualifiedClass.equals(decodeString(65, '\0', 6).intern())) {
                        return AdUnit.class;
                    }
                    break;
                default:
                    break;
            }
            // Unmatched names go to the base class, which returns a listener type or null.
            return super.findClass(fullyQualifiedClass);
        }

        /**
         * Returns the current app of the WebViewApp class.
         *
         * @return the current app of the WebViewApp class.
         */
        @Override
        final public Object getCurrentApp() {
            // Reads the static current app of the com.unity3d.ads WebViewApp, not the services
            // one.
            return com.unity3d.ads.webview.WebViewApp.getCurrentApp();
        }

        /**
         * Sets the current app of the WebViewApp class to the given wrapper.
         *
         * @param currentApp The wrapper that should become the current app of the WebViewApp class.
         */
        @Override
        final public void setCurrentApp(Object currentApp) {
            // Accepts null and AdsAppWrapper instances only. A WebViewAppWrapper from the other
            // bridge or a plain ads WebViewApp throws ClassCastException.
            com.unity3d.ads.webview.WebViewApp.setCurrentApp((AdsAppWrapper) currentApp);
        }

        /**
         * Parses an event category from its name.
         *
         * @param eventName The name of the event category.
         * @return The event category with the given name, or null if it wasn't found.
         */
        @Override
        final public Enum parseEventCategory(String eventName) {
            // A null eventName throws NullPointerException at hashCode. Unknown names give null.
            switch (eventName.hashCode()) {
                case -1810696374:
                    if (eventName.equals(decodeString(190, '\0', 9).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.LIFECYCLE;
                    }
                    break;
                case -1166291365:
                    if (eventName.equals(decodeString(174, '\ue3f3', 7).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.STORAGE;
                    }
                    break;
                case -276710660:
                    if (eventName.equals(decodeString(132, '\u1572', 11).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.VIDEOPLAYER;
                    }
                    break;
                case -54373961:
                    if (eventName.equals(decodeString(162, '\u33b2', 12).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.CONNECTIVITY;
                    }
                    break;
                case 63879010:
                    if (eventName.equals(decodeString(157, '\u2433', 5).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.CACHE;
                    }
                    break;
                case 1167718561:
                    if (eventName.equals(decodeString(181, '\0', 9).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.BROADCAST;
                    }
                    break;
                case 1813675631:
                    if (eventName.equals(decodeString(143, '\0', 7).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.REQUEST;
                    }
                    break;
                case 1815350732:
                    if (eventName.equals(decodeString(150, '\u0bd0', 7).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.RESOLVE;
                    }
                    break;
                case 1926303783:
                    if (eventName.equals(decodeString(126, '\ubd3b', 6).intern())) {
                        return com.unity3d.ads.webview.WebViewEventCategory.ADUNIT;
                    }
                    break;
                default:
                    break;
            }
            return null;
        }

        /**
         * Parses a request event from its name.
         *
         * @param eventName The name of the request event.
         * @return The request event with the given name, or null if it wasn't found.
         */
        @Override
        final public Enum parseRequestEvent(String eventName) {
            // Only two request events are recognized. Any other name gives null.
            switch (eventName.hashCode()) {
                case 183181625:
                    if (eventName.equals(decodeString(199, '\ubece', 8).intern())) {
                        return com.unity3d.ads.request.WebRequestEvent.COMPLETE;
                    }
                    break;
                case 2066319421:
                    if (eventName.equals(decodeString(207, '\u0d34', 6).intern())) {
                        return com.unity3d.ads.request.WebRequestEvent.FAILED;
                    }
                    break;
                default:
                    break;
            }
            return null;
        }

        /**
         * Wraps the given WebViewApp object with an AdsAppWrapper Object for traceback.
         *
         * @param webViewApp The web view object to be wrapped.
         * @param context context in which the wrapping of app is called
         * @return The given web view app, wrapped in an {@link ValueProvider} object.
         */
        @Override
        final public Object createWebApp(Object webViewApp, EventCallback context) {
            // The argument must be a com.unity3d.ads WebViewApp or null, or the cast throws
            // ClassCastException.
            return new AdsAppWrapper((com.unity3d.ads.webview.WebViewApp) webViewApp, context);
        }

        /**
         * Returns the game id from the client properties.
         *
         * @return the game id from the client properties.
         */
        @Override
        final public String getGameId() {
            // Read from the ads ClientProperties, not the services one.
            return com.unity3d.ads.properties.ClientProperties.getGameId();
        }

        /**
         * Same XOR scheme, over this bridge's table and key.
         */
        private static String decodeString(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (keyChars[offset + i] ^ i * key ^ mask);
            }
            return new String(chars);
        }

        // Reports every call to the bridge before forwarding it to the wrapped app.
        class AdsAppWrapper extends com.unity3d.ads.webview.WebViewApp implements ValueProvider {
            /**
             * Table and key for this wrapper's event names.
             */
            private static char[] keyChars = {};
            private static long key = -6429854172357860241L;
            /**
             * Bridge that receives every report. It is the enclosing AdsApiBridge.
             */
            private AdsApiBridge owner;
            /**
             * May be null. Each forwarding method checks it first.
             */
            private com.unity3d.ads.webview.WebViewApp wrappedApp;
            private EventCallback context;

            /**
             * As in WebViewAppWrapper, inherited methods that are not overridden act on the
             * wrapper's own WebViewApp state, not on wrappedApp.
             */
            AdsAppWrapper(com.unity3d.ads.webview.WebViewApp app, EventCallback context) {
                owner = AdsApiBridge.this;
                this.wrappedApp = app;
                this.context = context;
            }

            @Override
            public void setWebAppLoaded(boolean loaded) {
                // The report is sent before forwarding, so it happens even when wrappedApp is
                // null.
                owner.sendEvent(this, context, decodeString(0, '\u16c1', 26).intern(), loaded);
                if (wrappedApp != null)
                    wrappedApp.setWebAppLoaded(loaded);
            }

            @Override
            public boolean isWebAppLoaded() {
                owner.sendEvent(this, context, decodeString(26, '2', 25).intern());
                // The result is false when nothing is wrapped.
                return wrappedApp != null && wrappedApp.isWebAppLoaded();
            }

            @Override
            public void setWebAppInitialized(boolean initialized) {
                owner.sendEvent(this, context, decodeString(51, '\0', 31).intern(), initialized);
                if (wrappedApp != null) {
                    wrappedApp.setWebAppInitialized(initialized);
                }
            }

            @Override
            public boolean isWebAppInitialized() {
                owner.sendEvent(this, context, decodeString(82, '\0', 30).intern());
                return wrappedApp != null && wrappedApp.isWebAppInitialized();
            }

            @Override
            public com.unity3d.ads.webview.WebView getWebView() {
                owner.sendEvent(this, context, decodeString(112, '\ub1eb', 21).intern());
                return wrappedApp != null ? wrappedApp.getWebView() : null;
            }

            @Override
            public void setWebView(com.unity3d.ads.webview.WebView webView) {
                owner.sendEvent(this, context, decodeString(133, '\0', 21).intern(), webView);
                if (wrappedApp != null)
                    wrappedApp.setWebView(webView);
            }

            @Override
            public com.unity3d.ads.configuration.Configuration getConfiguration() {
                // The read is reported first, then the configuration comes from wrappedApp, or
                // null when nothing is wrapped.
                owner.sendEvent(this, context, decodeString(154, '\u3da3', 27).intern());
                if (wrappedApp != null) {
                    return wrappedApp.getConfiguration();
                } else {
                    return null;
                }
            }

            @Override
            public void setConfiguration(com.unity3d.ads.configuration.Configuration configuration) {
                owner.sendEvent(this, context, decodeString(181, '\u18e5', 27).intern(), configuration);
                if (wrappedApp != null)
                    wrappedApp.setConfiguration(configuration);
            }

            @Override
            public boolean sendEvent(Enum aEnum, Enum aEnum1, Object... objects) {
                // The varargs are reported as a single list, and the original array is forwarded.
                // A null array makes Arrays.asList throw before forwarding.
                owner.sendEvent(this, context, decodeString(208, '\0', 20).intern(), aEnum, aEnum1, Arrays.asList(objects));
                if (wrappedApp != null) {
                    return wrappedApp.sendEvent(aEnum, aEnum1, objects);
                } else {
                    return false;
                }
            }

            @Override
            public boolean invokeMethod(String className, String methodName, Method callback, Object... parameters) {
                owner.sendEvent(this, context, decodeString(228, '\0', 23).intern(), className, methodName, callback, Arrays.asList(parameters));
                // Returns false when no app is wrapped.
                return wrappedApp != null && wrappedApp.invokeMethod(className, methodName, callback, parameters);
            }

            @Override
            public boolean invokeCallback(com.unity3d.ads.webview.bridge.Invocation invocation) {
                boolean retval = false;
                // retval stays false unless a wrapped app handles the invocation.
                owner.sendEvent(this, context, decodeString(251, '\0', 25).intern(), invocation);
                if (wrappedApp != null) {
                    retval = wrappedApp.invokeCallback(invocation);
                }
                return retval;
            }

            @Override
            public void addCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                owner.sendEvent(this, context, decodeString(276, '\0', 22).intern(), callback);
                // With no wrapped app the callback is only reported, never stored.
                if (wrappedApp != null)
                    wrappedApp.addCallback(callback);
            }

            @Override
            public void removeCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                owner.sendEvent(this, context, decodeString(298, '\uf29a', 25).intern(), callback);
                if (wrappedApp != null)
                    wrappedApp.removeCallback(callback);
            }

            @Override
            public com.unity3d.ads.webview.bridge.NativeCallback getCallback(String id) {
                // The id is reported even when the lookup returns null.
                owner.sendEvent(this, context, decodeString(323, '\0', 22).intern(), id);
                if (wrappedApp != null)
                    return wrappedApp.getCallback(id);
                return null;
            }

            @Override
            public final Object getValue() {
                // Returns the unwrapped ads app for restoring or inspection.
                return wrappedApp;
            }

            /**
             * Same XOR scheme, over this wrapper's table and key.
             */
            private static String decodeString(int offset, char mask, int length) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (keyChars[offset + i] ^ i * key ^ mask);
                }
                return new String(chars);
            }
        }
    }

    /**
     * Intercepts the four IUnityAdsListener callbacks. Each one is reported through the owning
     * bridge and then passed on to the wrapped listener when it is non-null.
     */
    public class ListenerAdapter implements ValueProvider, IUnityAdsListener {

        /**
         * Package-private so that ExtendedListenerAdapter can test and cast it. It may be null.
         */
        IUnityAdsListener listener;
        /**
         * Attached to every report made by this adapter and by its subclass.
         */
        EventCallback context;

        ListenerAdapter(IUnityAdsListener listener, EventCallback context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onUnityAdsReady(String placement) {
            // Reports first and then forwards, so the callback is recorded even when no listener
            // is wrapped.
            owner.sendEvent(this, context, decodeString(null, new int[]{}, true).intern(), placement);
            if (listener != null) listener.onUnityAdsReady(placement);
        }

        @Override
        public void onUnityAdsStart(String placement) {
            owner.sendEvent(this, context, decodeString("", new int[]{}, true).intern(), placement);
            if (listener != null) listener.onUnityAdsStart(placement);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError cause, String message) {
            // The error cause and message are reported as two separate arguments, in the same
            // order as the SDK callback.
            owner.sendEvent(this, context, decodeString("", new int[]{}, true).intern(), cause, message);
            if (listener != null) {
                listener.onUnityAdsError(cause, message);
            }
        }

        @Override
        public void onUnityAdsFinish(String placement, UnityAds.FinishState state) {
            // The third argument selects whether the decoder reverses the characters. This call
            // differs from the other three callbacks in that it does not.
            owner.sendEvent(this, context, decodeString("", new int[]{}, false).intern(), placement, state);
            if (listener != null) listener.onUnityAdsFinish(placement, state);
        }

        @Override
        public final Object getValue() {
            // Returns the original listener, so an agent can restore it with UnityAds.setListener.
            return listener;
        }


        /**
         * This initializer runs before the constructor body, so owner is set before any callback
         * can arrive.
         */
        private UnityAdsBridge owner = UnityAdsBridge.this;
        private static char[] keyChars = new char[0];

        /**
         * params holds, in order, the offset into keyChars, the length, the amount subtracted from
         * each character and the rotation count. The steps build on each other, so they must keep
         * this order: copy, undo the bit step, rotate, optionally reverse, subtract. A null data
         * argument skips the bit step.
         */
        private static String decodeString(String data, int[] params, boolean reverse) {
            byte[] bytes;
            try {
                // The charset name is passed to String.getBytes, which throws
                // UnsupportedEncodingException when the platform does not know it.
                bytes = data != null ? data.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                // Rethrows as unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
            int offset = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] chars = new char[length];
            // Copies length characters starting at offset. offset + length must fit inside
            // keyChars, or arraycopy throws.
            System.arraycopy(keyChars, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                char previous = 0;
                // Each character depends on the one decoded before it, so this loop must run from
                // index 0 upward. For example, a stored 0x0030 with a previous value of 0x0010 and
                // a flag byte of 1 gives 0x60 + 1 - 0x10 = 0x0051.
                for (int i = 0; i < length; i++) {
                    // A byte equal to 1 adds one to the doubled value, and any other byte adds
                    // nothing. bytes must hold at least length entries.
                    if (bytes[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            // Rotates left by rotate positions. For example, with length 5 and rotate 2, "abcde"
            // becomes "cdeab". The first rotate characters move to the end and the rest shift to
            // the front.
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotate, rotate);
                System.arraycopy(copy, rotate, chars, 0, length - rotate);
            }
            // Reversal runs after rotation, so swapping these two steps would give different text.
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            // Subtraction runs last and applies the same amount to every character. A zero or
            // negative amount leaves the characters unchanged.
            if (subtract > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= params[2];
                }
            }
            return new String(chars);
        }
    }

    /**
     * Adds the two IUnityAdsExtendedListener callbacks to ListenerAdapter. They are forwarded only
     * when the wrapped listener also implements the extended interface, and otherwise they are
     * just reported.
     */
    public class ExtendedListenerAdapter extends ListenerAdapter implements IUnityAdsExtendedListener {

        ExtendedListenerAdapter(IUnityAdsListener listener, EventCallback context) {
            super(listener, context);
            // Sets this class's own private owner field, which hides the superclass's private
            // owner. It has no initializer, so without this assignment the extended callbacks
            // would call sendEvent on null.
            owner = UnityAdsBridge.this;
        }

        @Override
        public void onUnityAdsPlacementStateChanged(String placement,
                                                    UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            // The placement and both states are reported in callback order, before the listener's
            // type is checked.
            owner.sendEvent(this, context, decodeString("").intern(), placement, oldState, newState);
            // instanceof is false for null, so this check also covers a null wrapped listener.
            if (listener instanceof IUnityAdsExtendedListener)
                ((IUnityAdsExtendedListener) listener).onUnityAdsPlacementStateChanged(placement,
                        oldState, newState);
        }

        @Override
        public void onUnityAdsClick(String placement) {
            owner.sendEvent(this, context, decodeString("").intern(), placement);
            // A plain IUnityAdsListener never receives click callbacks from this adapter. They are
            // only reported.
            if (listener instanceof IUnityAdsExtendedListener)
                ((IUnityAdsExtendedListener) listener).onUnityAdsClick(placement);
        }


        /**
         * Used by this class's methods only, and distinct from the superclass's private owner.
         */
        private UnityAdsBridge owner;
        /**
         * XORed into every output character by this class's decodeString.
         */
        private static long key = 4140183146267507606L;

        /**
         * The first character of text is the seed and is left out of the output, so the result is
         * one character shorter than the input. Each later character at index i becomes chars[i]
         * XOR (i * seed) XOR key, cut to 16 bits. Because i starts at 1, the seed term is never
         * zero for an output character, unlike the table-based decoders.
         */
        private static String decodeString(String text) {
            char[] chars = text != null ? text.toCharArray() : null;
            char seed = chars[0];
            char[] result = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                result[i - 1] = (char) (chars[i] ^ i * seed ^ key);
            }
            return new String(result);
        }
    }
}
