/*
 * Gathers the String constants the library uses as map and JSON keys and as event names, in one
 * holder that is never instantiated. Every value equals its own field name, so no two constants
 * share a value, even where two names differ only in style, such as KEY_AD_TYPE and adTypeKey.
 * Each field is a static final String set from a literal, so javac inlines the value into every
 * class that reads it. A changed value therefore takes effect in a caller only after that caller
 * is recompiled.
 */
package com.dralatec.traceback.ads;

/**
 * Keys and event names of the library.
 * Their values are hidden strings; each constant holds its own field name instead.
 */
public final class StringTable {
    /**
     * The upper-case KEY_ constants, LINK_KEY and TITLE_KEY are values separate from the
     * camel-case keys below. For example, KEY_AD_TYPE and adTypeKey never match as map keys.
     */
    public static final String KEY_ADVERTISER_ID_TYPE = "KEY_ADVERTISER_ID_TYPE";
    public static final String KEY_AD_TYPE = "KEY_AD_TYPE";
    public static final String KEY_LABEL = "KEY_LABEL";
    public static final String KEY_OBJECT_HASH = "KEY_OBJECT_HASH";
    public static final String KEY_PROVIDER_NAME = "KEY_PROVIDER_NAME";
    public static final String LINK_KEY = "LINK_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";
    /**
     * Constants ending in Event serve as event names, and those ending in Key serve as keys.
     * Renaming a field changes neither its value nor what callers compare unless its literal is
     * changed too.
     */
    public static final String activityCreatedEvent = "activityCreatedEvent";
    public static final String activityDestroyedEvent = "activityDestroyedEvent";
    public static final String activityPausedEvent = "activityPausedEvent";
    public static final String activityResumedEvent = "activityResumedEvent";
    public static final String activitySaveInstanceStateEvent = "activitySaveInstanceStateEvent";
    public static final String activityStartedEvent = "activityStartedEvent";
    public static final String activityStoppedEvent = "activityStoppedEvent";
    /**
     * Ad events are compared as whole strings. adLoadedEvent and adLoadCompletedEvent, or
     * adStartedEvent and adRequestStartEvent, stay distinct events even though one name contains
     * much of the other.
     */
    public static final String adBufferedEvent = "adBufferedEvent";
    public static final String adClickedEvent = "adClickedEvent";
    public static final String adClosedEvent = "adClosedEvent";
    public static final String adCompletedEvent = "adCompletedEvent";
    public static final String adDismissedEvent = "adDismissedEvent";
    public static final String adErrorEvent = "adErrorEvent";
    public static final String adExpiredEvent = "adExpiredEvent";
    public static final String adFallbackEvent = "adFallbackEvent";
    public static final String adFinishedEvent = "adFinishedEvent";
    public static final String adLoadCompletedEvent = "adLoadCompletedEvent";
    public static final String adLoadedEvent = "adLoadedEvent";
    public static final String adMutedEvent = "adMutedEvent";
    public static final String adOpenedEvent = "adOpenedEvent";
    public static final String adPausedEvent = "adPausedEvent";
    public static final String adPreparedEvent = "adPreparedEvent";
    public static final String adReadyEvent = "adReadyEvent";
    public static final String adRefreshedEvent = "adRefreshedEvent";
    public static final String adRequestEvent = "adRequestEvent";
    public static final String adRequestStartEvent = "adRequestStartEvent";
    public static final String adResumedEvent = "adResumedEvent";
    public static final String adRetryEvent = "adRetryEvent";
    public static final String adRewardedEvent = "adRewardedEvent";
    public static final String adShownEvent = "adShownEvent";
    public static final String adSkippedEvent = "adSkippedEvent";
    public static final String adStartedEvent = "adStartedEvent";
    public static final String adStoppedEvent = "adStoppedEvent";
    public static final String adTappedEvent = "adTappedEvent";
    public static final String adTypeKey = "adTypeKey";
    public static final String adUnmutedEvent = "adUnmutedEvent";
    public static final String adVisibleEvent = "adVisibleEvent";
    public static final String appReturnedToForegroundEvent = "appReturnedToForegroundEvent";
    public static final String appSentToBackgroundEvent = "appSentToBackgroundEvent";
    public static final String categoriesKey = "categoriesKey";
    public static final String categoryKey = "categoryKey";
    public static final String connectorStatusEvent = "connectorStatusEvent";
    public static final String connectorVersionKey = "connectorVersionKey";
    public static final String creativeTypeKey = "creativeTypeKey";
    public static final String excludedCategoriesKey = "excludedCategoriesKey";
    public static final String excludedKeywordsKey = "excludedKeywordsKey";
    public static final String excludedPlatformsKey = "excludedPlatformsKey";
    public static final String excludedTagsKey = "excludedTagsKey";
    public static final String keysConfigKey = "keysConfigKey";
    public static final String keywordsKey = "keywordsKey";
    public static final String networkNameKey = "networkNameKey";
    public static final String platformKey = "platformKey";
    public static final String platformsKey = "platformsKey";
    public static final String queryParamsConfigKey = "queryParamsConfigKey";
    public static final String regexConfigKey = "regexConfigKey";
    public static final String resetSessionEvent = "resetSessionEvent";
    public static final String sdkVersionKey = "sdkVersionKey";
    /**
     * Like the rest, each numbered stringConstant value is just its field name, so no two of them
     * coincide.
     */
    public static final String stringConstant20 = "stringConstant20";
    public static final String stringConstant24 = "stringConstant24";
    public static final String stringConstant25 = "stringConstant25";
    public static final String stringConstant50 = "stringConstant50";
    /**
     * touchXKey is the key under which the JSON from IAgent.getLastTouch() holds the x coordinate.
     * AdHandlersTest reads -1 under it before any touch has been recorded.
     */
    public static final String touchElapsedKey = "touchElapsedKey";
    public static final String touchTimeKey = "touchTimeKey";
    public static final String touchXKey = "touchXKey";
    public static final String touchYKey = "touchYKey";
    public static final String viewActivityEvent = "viewActivityEvent";
    public static final String viewClickEvent = "viewClickEvent";
    public static final String viewHideEvent = "viewHideEvent";
    public static final String viewInfoEvent = "viewInfoEvent";
    public static final String viewMediaEvent = "viewMediaEvent";
    public static final String viewPreparedEvent = "viewPreparedEvent";
    public static final String viewShowEvent = "viewShowEvent";
    public static final String viewTouchEvent = "viewTouchEvent";
    /**
     * Ended, Fired and Paused each come in a plain and a WithArg form. The two forms are separate
     * values, so code checking one name does not match the other.
     */
    public static final String webViewEndedEvent = "webViewEndedEvent";
    public static final String webViewEndedWithArgEvent = "webViewEndedWithArgEvent";
    public static final String webViewFiredEvent = "webViewFiredEvent";
    public static final String webViewFiredWithArgEvent = "webViewFiredWithArgEvent";
    public static final String webViewPausedEvent = "webViewPausedEvent";
    public static final String webViewPausedWithArgEvent = "webViewPausedWithArgEvent";
    public static final String webViewStartedEvent = "webViewStartedEvent";
    public static final String webViewStoppedEvent = "webViewStoppedEvent";

    /**
     * The private constructor keeps the class a pure holder of constants.
     */
    private StringTable() {
    }
}
