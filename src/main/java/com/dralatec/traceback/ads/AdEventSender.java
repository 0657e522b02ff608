/*
 * Receives ad lifecycle callbacks as JSON objects, adds derived fields to each one, and passes it
 * to notifyListeners, which posts the send on the supplied Handler. The added fields include
 * elapsed time since the session start, an advertiser id taken from target URLs, and package
 * flags. Maps keyed by ad id carry state between calls: lastShownTimes suppresses repeated shows,
 * showCounts and lastRequestTimes count requests per touch, and clickCounts and clicked count
 * loads and impressions. onAdShown resets counters that onAdRequest later increments. Event names
 * and log text come from decode over a static char table filled during class initialization. A
 * package cache is reloaded at most every ten seconds, on any notified event and on
 * background/foreground transitions.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventSender extends EventTracker {

	/**
	 * Every send is posted to this handler, so sends run on its thread in posting order.
	 */
	private Handler handler;
    private TraceCache adCache;
	
	/**
	 * Base for ELAPSED_TIME on full-screen types, meaning any type other than BANNER, NATIVE,
	 * NATIVE_HTML or EXTERNAL; resetSessionStart and full-screen shows move it.
	 */
	private long sessionStart = System.currentTimeMillis();
	/**
	 * Starts at 0, so the first refreshIfStale call always loads the cache.
	 */
	private long lastCheckTime;
	/**
	 * Event timestamp of the latest close; onAdClosed uses it to skip implied shows that come
	 * within 2000 ms of it.
	 */
	private long lastClosedTime = 0L;
	/**
	 * Holds the elapsed time of the last show per ad id; an entry means the id was shown and not
	 * closed since, because onAdClosed removes it.
	 */
	private Map<String, Long> lastShownTimes = new HashMap<String, Long>();
	private Map<String, Integer> showCounts = new HashMap<String, Integer>();
	private Map<String, Long> lastRequestTimes = new HashMap<String, Long>();
	private Map<String, Integer> clickCounts = new HashMap<String, Integer>();
	/**
	 * Set to true by onAdLoaded; once true, onAdImpression stops adding to clickCounts for that
	 * id.
	 */
	private Map<String, Boolean> clicked = new HashMap<String, Boolean>();
	private String packageName;

	// Encoded string table and key used by decode()
	private static char[] table;
	private static long key;

	static {
		// Runs before the static list at the end of the class is built, because static
		// initializers run in textual order and that list calls decode.
		loadTable();
	}

	/**
	 * 10,000 ms between cache reloads.
	 */
	private static final long REFRESH_INTERVAL = TimeUnit.SECONDS.toMillis(10);
	private AdListener listener;

	public AdEventSender(Context context, Handler handler, EventDispatcher dispatcher) {
		super(dispatcher);
		this.packageName = context.getPackageName();
		this.handler = handler;
		this.adCache = new TraceCache(context);
		// Registers on the shared lifecycle tracker, so going to the background or returning to
		// the foreground also triggers the timed cache reload.
		ActivityLifecycleTracker.getInstance().addCallback(new ActivityLifecycleAdapter() {
			@Override
			public final void onAppSentToBackground(Activity activity) {
				refreshIfStale();
			}

			@Override
			public final void onAppReturnedToForeground(Activity activity) {
				refreshIfStale();
			}
		});
	}
	
	public final void setListener(AdListener listener) {
		this.listener = listener;
	}
	
	public final void resetSessionStart(){
		this.sessionStart = System.currentTimeMillis();
	}
	
	public final void onAdShown(JSONObject data) {
		String adId = data.optString(AdKeys.AD_ID, "");
		boolean multiShown = data.optBoolean(AdKeys.MULTI_SHOWN);
		data.remove(AdKeys.MULTI_SHOWN);
		data.remove(AdKeys.ELAPSED_TIME);
		int type = data.optInt(AdKeys.AD_TYPE);
		if (Advertising.AdType.fromInt(type) == Advertising.AdType.EXTERNAL) {
			// An EXTERNAL ad gets a fixed decoded suffix on its id, written back into data, so its
			// maps entries stay apart from other ads with the same raw id.
			adId = adId + decode('\uaf20', 4, 0).intern();
			try {
				data.put(AdKeys.AD_ID, adId);
			} catch (JSONException ignore) {
			}
		}
		
		Long now = UrlHelper.getElapsedTime();
		// A repeat show is dropped for full-screen types whenever the id is still in
		// lastShownTimes, and for single-shown types only within 250 ms. Example: a banner shown
		// at 1000 and again at 1200 gives 200 ≤ 250, so the second is dropped and the stored time
		// becomes 1200. Another show at 1500 gives 300 and passes.
		if (!multiShown && lastShownTimes.containsKey(adId)) {
			Advertising.AdType adType = Advertising.AdType.fromInt(type);
			boolean isSingleShown = adType == Advertising.AdType.BANNER 
					|| adType == Advertising.AdType.NATIVE 
					|| adType == Advertising.AdType.NATIVE_HTML 
					|| adType == Advertising.AdType.EXTERNAL;
			
			if (!isSingleShown || now - lastShownTimes.get(adId) <= 250) {
				// Updated even when dropped, so shows arriving every 200 ms keep being dropped.
				lastShownTimes.put(adId, now);
				return;
			}
		}
		
		// Resets the request counters so the next onAdRequest for this id counts from 1.
		showCounts.put(adId, 0);
		lastRequestTimes.put(adId, 0L);
		
		Advertising.AdType adType = Advertising.AdType.fromInt(type);
		if (adType != Advertising.AdType.BANNER 
				&& adType != Advertising.AdType.NATIVE 
				&& adType != Advertising.AdType.NATIVE_HTML 
				&& adType != Advertising.AdType.EXTERNAL) {
			// A full-screen show restarts the session clock at the event's own timestamp.
			sessionStart = data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis());
			clickCounts.put(adId, 0);
			clicked.put(adId, false);
		}
		
		// Data carrying INTERACTED still updates state but produces no listener call or event.
		if (!data.has(AdKeys.INTERACTED)) {
			AdListener listener = this.listener;
			if (listener != null) {
				listener.adDisplayed(data.optString(AdKeys.AD_PROVIDER), Advertising.AdType.fromInt(type));
			}
			
			fillAdvertiserId(data);
			notifyListeners(decode('\0', 12, 4).intern(), data);
		}
		
		// Recorded whether or not an event was sent, so later repeats are measured from here.
		lastShownTimes.put(adId, now);
	}

    public final void onAdRequested(JSONObject data) {
        notifyListeners(decode('\ubd1f', 19, 16).intern(), data);
    }

	public final void onAdOpened(JSONObject data) {
		fillElapsedTime(data);
		fillAdvertiserId(data);
		notifyListeners(decode('\u9d01', 12, 35).intern(), data);
	}

	public final void onAdVisible(JSONObject data) {
		fillElapsedTime(data);
		fillAdvertiserId(data);
		if (data.has(AdKeys.TIMESTAMP)) {
			try {
				// Shifts the visible event 5 ms later than the given timestamp.
				data.put(AdKeys.TIMESTAMP, data.optLong(AdKeys.TIMESTAMP) + 5);
			} catch (JSONException e) {
                LogUtils.LogError(decode('\u2290', 20, 69).intern(), decode('\0', 23, 733).intern(), e);
			}
		}
		// The visible event's own name is a hidden string; StringTable's name stands in for it.
		new Handler().postDelayed(new SafeRunnable() {
			@Override
			public void safeRun() {
				notifyListeners(StringTable.adVisibleEvent, data);
			}
		}, 5L);
	}

	public final void onAdClicked(JSONObject data) {
		notifyListeners(decode('\u43c5', 11, 47).intern(), data);
	}

	public final void onAdLoadCompleted(JSONObject data) {
		fillElapsedTime(data);
		notifyListeners(decode('\ua5cf', 11, 58).intern(), data);
	}

	public final void onAdTapped(JSONObject data) {
		fillPackageName(data);
		try {
			// getInt throws when AD_TYPE is missing; the catch then logs, skips elapsed time, and
			// the event is still sent.
			Advertising.AdType adType = Advertising.AdType.fromInt(data.getInt(AdKeys.AD_TYPE));
			boolean isAdd = adType != Advertising.AdType.BANNER && 
					adType != Advertising.AdType.NATIVE && 
					adType != Advertising.AdType.NATIVE_HTML && 
					adType != Advertising.AdType.EXTERNAL;
			
			if (!data.has(AdKeys.ELAPSED_TIME) && isAdd) {
				data.put(AdKeys.ELAPSED_TIME, data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStart);
			}
		} catch (JSONException e) {
            LogUtils.LogError(decode('\u2290', 20, 69).intern(), decode('\0', 50, 89).intern());
		}
		notifyListeners(decode('\0', 11, 139).intern(), data);
	}

	public final void onAdRequest(JSONObject data) {
		// Copied before any field is added, so an implied show below sees the request as received.
		JSONObject originalData = JsonUtils.sanitizedCopy(data);
        String adId = data.optString(AdKeys.AD_ID, "");
        boolean multiShown = data.optBoolean(AdKeys.DUPLICATE);
        if (!multiShown) {
            Long oldTouchTime = this.lastRequestTimes.get(adId);
            long newTouchTime = TouchTracker.getInstance().getLastTouch().getStartTime();
            // Two requests for one id that carry the same touch start time count as one. Example:
            // both requests see start 5000; the first stores 5000 and counts 1, and the second
            // matches and is marked duplicate.
            if (oldTouchTime != null && newTouchTime == oldTouchTime) {
                multiShown = true;
            }
            this.lastRequestTimes.put(adId, newTouchTime);
        }
        if (!multiShown) {
            Integer oldCount = showCounts.get(adId);
            if (oldCount == null) {
                oldCount = 0;
            }
            showCounts.put(adId, oldCount + 1);
        }

		fillAdvertiserId(data);
		fillPackageName(data);
		
        boolean isFullScreen = false;
        try {
			Advertising.AdType adType = Advertising.AdType.fromInt(data.getInt(AdKeys.AD_TYPE));
			isFullScreen = adType != Advertising.AdType.BANNER && 
					adType != Advertising.AdType.NATIVE && 
					adType != Advertising.AdType.NATIVE_HTML && 
					adType != Advertising.AdType.EXTERNAL;
			
			if (!data.has(AdKeys.ELAPSED_TIME) && isFullScreen) {
				data.put(AdKeys.ELAPSED_TIME, data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStart);
			}
			// Short-circuits on duplicates; for a counted request, a count above 1 is attached
			// under a decoded key.
			if (!multiShown && showCounts.get(adId) > 1) {
				data.put(decode('\0', 8, 150).intern(), showCounts.get(adId));
			}
		} catch (JSONException e) {
            LogUtils.LogError(decode('\u2290', 20, 69).intern(), decode('\0', 49, 158).intern());
		}
		// A full-screen request flagged IMPLIED_DISPLAY for an id not yet shown sends a show
		// first. That show resets showCounts for the id to 0.
		if (data.optBoolean(AdKeys.IMPLIED_DISPLAY) && isFullScreen && !lastShownTimes.containsKey(adId)) {
			onAdShown(originalData);
		}
		
		if (!multiShown) {
			notifyListeners(decode('\u898b', 10, 207).intern(), data);
		} else {
			// Duplicates are forwarded only when they carry AD_URL, under the same event name
			// onAdTapped sends.
			if (data.has(AdKeys.AD_URL)) {
				notifyListeners(decode('\0', 11, 139).intern(), data);
			}
		}
	}

	public final void onAdDismissed(JSONObject data) {
        // Drops one decoded key from the data before sending.
        data.remove(decode('\u4b70', 9, 217).intern());
		notifyListeners(decode('\uc76a', 13, 226).intern(), data);
	}

	public final void onAdRewarded(JSONObject data) {
		try {
			Advertising.AdType adType = Advertising.AdType.fromInt(data.getInt(AdKeys.AD_TYPE));
			boolean isAdd = adType != Advertising.AdType.BANNER && 
					adType != Advertising.AdType.NATIVE && 
					adType != Advertising.AdType.NATIVE_HTML && 
					adType != Advertising.AdType.EXTERNAL;
			
			// Like fillElapsedTime, but runs getInt even when ELAPSED_TIME is already present, so
			// a missing AD_TYPE is logged here.
			if (!data.has(AdKeys.ELAPSED_TIME) && isAdd) {
				data.put(AdKeys.ELAPSED_TIME, data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStart);
			}
		} catch (JSONException e) {
			LogUtils.LogError(decode('\u2290', 20, 69).intern(), decode('\u88fb', 51, 239).intern());
		}
		notifyListeners(decode('\ua1ca', 12, 290).intern(), data);
	}

	public final void onAdCompleted(JSONObject data) {
		try {
			Advertising.AdType adType = Advertising.AdType.fromInt(data.getInt(AdKeys.AD_TYPE));
			boolean isAdd = adType != Advertising.AdType.BANNER && 
					adType != Advertising.AdType.NATIVE && 
					adType != Advertising.AdType.NATIVE_HTML && 
					adType != Advertising.AdType.EXTERNAL;
			
			if (!data.has(AdKeys.ELAPSED_TIME) && isAdd) {
				data.put(AdKeys.ELAPSED_TIME, data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStart);
			}
		} catch (JSONException e) {
			LogUtils.LogError(decode('\u2290', 20, 69).intern(), decode('\0', 50, 302).intern());
		}
		notifyListeners(decode('\u96c7', 11, 352).intern(), data);
	}

	public final void onAdRefreshed(JSONObject data) {
		try {
			Advertising.AdType adType = Advertising.AdType.fromInt(data.getInt(AdKeys.AD_TYPE));
			boolean isAdd = adType != Advertising.AdType.BANNER && 
					adType != Advertising.AdType.NATIVE && 
					adType != Advertising.AdType.NATIVE_HTML && 
					adType != Advertising.AdType.EXTERNAL;
			
			if (!data.has(AdKeys.ELAPSED_TIME) && isAdd) {
				data.put(AdKeys.ELAPSED_TIME, data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStart);
			}
		} catch (JSONException e) {
			LogUtils.LogError(decode('\u2290', 20, 69).intern(), decode('\0', 48, 363).intern());
		}
		notifyListeners(decode('\0', 9, 411).intern(), data);
	}

	/**
	 * Adds package flags. If only AD_URL is known, the package is AD_URL with the primary domain
	 * suffix trimmed, unless that equals this app's own package.
	 */
	private void fillPackageName(JSONObject data) {
		if (data.has(AdKeys.AD_URL) && !data.has(AdKeys.AD_PACKAGE)) {
			try {
				String primaryDomain = ConfigManager.getInstance().getNetworkConfig().getPrimaryDomain();
				String packageName = UrlHelper.trimSuffix(data.optString(AdKeys.AD_URL), primaryDomain);
				if (!this.packageName.equals(packageName)) {
					data.put(AdKeys.AD_PACKAGE, packageName);
				}
			} catch (JSONException e) {
				LogUtils.LogError(decode('\u2290', 20, 69).intern(), 
						decode('\0', 35, 420).intern() + e.getLocalizedMessage());
			}
		}

		String packageName = data.optString(AdKeys.AD_PACKAGE);
		if (TextUtils.isEmpty(packageName)) {
			// Falls back to the advertiser id when fillAdvertiserId classed it as a package name.
			if (data.optInt(AdKeys.ADVERTISER_ID_TYPE, -1) == Advertising.AdvertiserIdType.PACKAGE_NAME.getValue()) {
				packageName = data.optString(AdKeys.ADVERTISER_ID);
			}
		}
		
		if (!TextUtils.isEmpty(packageName)) {
			// The first sighting of a package is stored in the cache and flagged NEW_PACKAGE. A
			// known package gets a different decoded flag instead.
			if (!adCache.getFileStore().contains(packageName)) {
				adCache.storeEntry(packageName, data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis()), data);
				try {
					data.put(AdKeys.NEW_PACKAGE, true);
				} catch (JSONException ignore) {
				}
			} else {
				try {
					data.put(decode('\u9808', 9, 455).intern(), true);
				} catch (JSONException e) {
					LogUtils.LogError(decode('\u2290', 20, 69).intern(), 
							decode('\0', 38, 464).intern() + e.getLocalizedMessage());
					return;
				}
			}
		}
	}

	/**
	 * Only fills when ADVERTISER_ID is absent. It reads TARGET_URL, or else API_TARGET_URL, and
	 * tries three things in order: trimming the primary domain, giving a package unless it is this
	 * app's own; trimming the secondary domain; then the URL host. If all are empty, nothing is
	 * added.
	 */
	private void fillAdvertiserId(JSONObject data) {
		if (!data.has(AdKeys.ADVERTISER_ID)) {
			try {
                String domain = data.optString(AdKeys.TARGET_URL, "");
                if (TextUtils.isEmpty(domain)) {
                    domain = data.optString(AdKeys.API_TARGET_URL, "");
                }
                ConfigManager config = ConfigManager.getInstance();
                String primaryDomain = config.getNetworkConfig().getPrimaryDomain();
                String trimmedDomain = UrlHelper.trimSuffix(domain, primaryDomain);
                if (!TextUtils.isEmpty(trimmedDomain)) {
                    // When the trimmed value equals this app's package, control falls through to
                    // the secondary domain check instead of returning.
                    if (!packageName.equals(trimmedDomain)) {
						data.put(AdKeys.ADVERTISER_ID, trimmedDomain);
						data.put(AdKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
                        return;
                    }
                }
                String secondaryDomain = config.getNetworkConfig().getSecondaryDomain();
                trimmedDomain = UrlHelper.trimSuffix(domain, secondaryDomain);
                if (!TextUtils.isEmpty(trimmedDomain)) {
					data.put(AdKeys.ADVERTISER_ID, trimmedDomain);
					data.put(AdKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.AMAZON_ID.getValue());
                } else {
					String host = UrlHelper.getHostFromUrl(domain);
                    if (!TextUtils.isEmpty(host)) {
						data.put(AdKeys.ADVERTISER_ID, host);
						data.put(AdKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.DOMAIN.getValue());
                    }
                }
			} catch (JSONException e) {
                LogUtils.LogError(decode('\u2290', 20, 69).intern(), 
                		decode('\u25f3', 33, 502).intern(), e);
			}
		}
	}

	public final void onAdClosed(JSONObject data) {
		String adId = data.optString(AdKeys.AD_ID, "");
		// Sends a show for a close flagged IMPLIED_DISPLAY on an unshown id, unless the last close
		// was within 2000 ms. Example: last close at 10,000 and this one at 11,500 gives 1500, so
		// no show is sent.
		if (data.optBoolean(AdKeys.IMPLIED_DISPLAY) && !lastShownTimes.containsKey(adId)) {
            long now = data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis());
            if(now - lastClosedTime > 2000){
            	onAdShown(JsonUtils.sanitizedCopy(data));
            }
		}
        fillElapsedTime(data);
        fillAdvertiserId(data);
        AdListener listener = this.listener;
        if (listener != null) {
            listener.adClosed(data.optString(AdKeys.AD_PROVIDER), Advertising.AdType.fromInt(data.optInt(AdKeys.AD_TYPE)));
        }
		// The show above goes out before this close; the id is removed only afterwards, so the
		// next show of the id is not suppressed.
		notifyListeners(decode('\0', 9, 535).intern(), data);
        lastShownTimes.remove(adId);
        lastClosedTime = data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis());
	}

	public final void onAdLoaded(JSONObject data) {
		String adId = data.optString(AdKeys.AD_ID, "");
		// Marks the id loaded and counts loads; from the second load on, the count is attached to
		// the event.
		clicked.put(adId, true);
		Integer oldCount = clickCounts.get(adId);
		if (oldCount == null) {
			oldCount = 0;
		}
		clickCounts.put(adId, oldCount + 1);
		Integer clickCount = clickCounts.get(adId);
		if (clickCount == null) {
			clickCount = 0;
		}
		if (clickCount > 1) {
			incrementClickCount(data);
		}
		fillElapsedTime(data);
		notifyListeners(decode('\u87b0', 13, 544).intern(), data);
	}

	public final void onAdError(JSONObject data) {
		String adId = data.optString(AdKeys.AD_ID, "");
		// Reads the count without changing it and attaches it only when it is above 1.
		Integer oldCount = clickCounts.get(adId);
		if (oldCount == null) {
			oldCount = 0;
		}
		if (oldCount > 1) {
			incrementClickCount(data);
		}
		fillElapsedTime(data);
		notifyListeners(decode('\u2d94', 13, 557).intern(), data);
	}

	public final void onAdImpression(JSONObject data) {
		String adId = data.optString(AdKeys.AD_ID, "");
		// Impressions count only until the first load. Example: two impressions with no load give
		// counts 1 and 2, and the second carries 2.
		if (clicked.get(adId) == null || !clicked.get(adId)) {
			Integer oldCount = clickCounts.get(adId);
			if (oldCount == null) {
				oldCount = 0;
			}
			clickCounts.put(adId, oldCount + 1);
		}
		Integer clickCount = clickCounts.get(adId);
		if (clickCount == null) {
			clickCount = 0;
		}
		if (clickCount > 1) {
			incrementClickCount(data);
		}
		fillElapsedTime(data);
		fillAdvertiserId(data);
		notifyListeners(decode('\u6371', 15, 570).intern(), data);
	}

	public final void onAdStarted(JSONObject data) {
		fillElapsedTime(data);
		notifyListeners(decode('\0', 11, 585).intern(), data);
	}

	public final void onAdLoading(JSONObject data) {
		notifyListeners(decode('\u9289', 12, 596).intern(), data);
	}

	// The next three events have no name in the table above; StringTable's names stand in for them.
	public final void onAdPaused(JSONObject data) {
		fillElapsedTime(data);
		notifyListeners(StringTable.adPausedEvent, data);
	}

	public final void onAdStopped(JSONObject data) {
		fillElapsedTime(data);
		notifyListeners(StringTable.adStoppedEvent, data);
	}

	public final void onAdFinished(JSONObject data) {
		fillElapsedTime(data);
		notifyListeners(StringTable.adFinishedEvent, data);
	}

	public final void onAdResumed(JSONObject data) {
		notifyListeners(decode('\ufff6', 9, 608).intern(), data);
	}

	public final void onAdCached(JSONObject data) {
		notifyListeners(decode('\0', 13, 617).intern(), data);
	}

	public final void onAdSkipped(JSONObject data) {
		fillPackageName(data);
		notifyListeners(decode('\u3e19', 11, 630).intern(), data);
	}

	public final void onAdBuffered(JSONObject data) {
		notifyListeners(decode('\0', 10, 641).intern(), data);
	}

	public final void onAdMuted(JSONObject data) {
		notifyListeners(decode('\ue045', 11, 651).intern(), data);
	}

	public final void onAdUnmuted(JSONObject data) {
		notifyListeners(decode('\u4399', 11, 662).intern(), data);
	}

	public final void onAdPrepared(JSONObject data) {
		notifyListeners(decode('\u6694', 11, 673).intern(), data);
	}

	public final void onAdReady(JSONObject data) {
		notifyListeners(decode('\0', 10, 684).intern(), data);
	}

	public final void onAdExpired(JSONObject data) {
		notifyListeners(decode('\0', 11, 694).intern(), data);
	}

	public final void onAdRetry(JSONObject data) {
		notifyListeners(decode('\0', 15, 705).intern(), data);
	}

	public final void onAdFallback(JSONObject data) {
		notifyListeners(decode('\0', 13, 720).intern(), data);
	}

	/**
	 * Writes the id's current clickCounts value into data under a decoded key; the map itself is
	 * left unchanged.
	 */
	private void incrementClickCount(JSONObject data) {
		String adId = data.optString(AdKeys.AD_ID, "");
		
		try {
			String key = decode('\0', 7, 756).intern();
			Integer oldCount = clickCounts.get(adId);
			if (oldCount == null) {
				oldCount = 0;
			}
			int clickCount = oldCount;
			data.put(key, clickCount);
		} catch (JSONException e) {
			LogUtils.LogError(decode('\u2290', 20, 69).intern(), decode('\ubddb', 30, 763).intern() + e.getLocalizedMessage());
		}
	}

	private void fillElapsedTime(JSONObject data) {
		try {
			// Leaves an existing ELAPSED_TIME alone; a missing AD_TYPE throws and is logged, and
			// no field is added.
			if (!data.has(AdKeys.ELAPSED_TIME)) {
				Advertising.AdType adType = Advertising.AdType.fromInt(data.getInt(AdKeys.AD_TYPE));
				boolean isAdd = adType != Advertising.AdType.BANNER && 
						adType != Advertising.AdType.NATIVE && 
						adType != Advertising.AdType.NATIVE_HTML && 
						adType != Advertising.AdType.EXTERNAL;
				
				if (isAdd) {
					data.put(AdKeys.ELAPSED_TIME, data.optLong(AdKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStart);
				}
			}
		} catch (JSONException e) {
			LogUtils.LogError(decode('\u2290', 20, 69).intern(), 
					decode('\u4c22', 13, 793).intern() + AdKeys.ELAPSED_TIME + decode('\0', 10, 806).intern() + e.getLocalizedMessage());
		}
	}

	/**
	 * Names sent by onAdShown, by onAdRequest for counted requests, and by onAdClosed;
	 * notifyListeners writes a log line for these while logged in.
	 */
	private static final List<String> dontTriggerEventsOnNetworkLogic = Arrays.asList(
			decode('\0', 12, 4).intern(),
			decode('\u898b', 10, 207).intern(),
			decode('\0', 9, 535).intern());

	public final void notifyListeners(final String eventName, final JSONObject rawDatum) {
		// Any event, from any entry point, can trigger the timed cache reload.
		refreshIfStale();

		// An empty or absent AD_ID key is dropped from the data.
		if (rawDatum.optString(AdKeys.AD_ID, "").equals("")) {
			rawDatum.remove(AdKeys.AD_ID);
		}

		rawDatum.optBoolean(AdKeys.IMPLIED_DISPLAY, false);
		// IMPLIED_DISPLAY only steers local logic and is removed before the data is posted.
		rawDatum.remove(AdKeys.IMPLIED_DISPLAY);
		
		boolean log = false;
		if (ConfigManager.getInstance().isLoggedIn() && dontTriggerEventsOnNetworkLogic.contains(eventName)) {
			log = true;
		}
		if (log) {
			logEvent(eventName, rawDatum);
		}
		// rawDatum is not copied, so changes made before the post runs are included in what send
		// receives.
		handler.post(new SafeRunnable() {

			@Override
			public final void safeRun() {
				AdEventSender.this.send(eventName, rawDatum);
			}
		});
	}

	private static void logEvent(String eventName, JSONObject rawDatum) {
		String adProvider = rawDatum.optString(AdKeys.AD_PROVIDER);
		int adType = rawDatum.optInt(AdKeys.AD_TYPE, -1);
		Advertising.AdType type = Advertising.AdType.fromInt(adType);
		
		if (shouldLogEvent(rawDatum)) {
			// Formats provider, lowercase type name and event name, then swaps one single
			// character for another before logging.
			String eventMsg = String.format(decode('\ua7ed', 8, 816).intern(), 
					adProvider, type.name().toLowerCase(), eventName);
			
			LogUtils.ExtLogInfo(decode('\0', 16, 824).intern(), 
					eventMsg.replace(decode('\u28b9', 1, 840).intern(), decode('\u426d', 1, 841).intern()));
		}
		
	}

	private static boolean shouldLogEvent(JSONObject rawDatum) {
		String value = rawDatum.optString(decode('\ubc6d', 3, 842).intern());
		
		if (TextUtils.isEmpty(value)) {
			return true;
		}
		// Returns false only when the decoded field equals a one-character value, ignoring case;
		// an empty or absent field means log.
		if (value.equalsIgnoreCase(decode('\0', 1, 845).intern())) {
			return false;
		}
		
		return true;
	}

	private void refreshIfStale() {
		// Example: a load at time t, then calls at t+9 s and t+10.001 s; the second is skipped and
		// the third reloads.
		if (System.currentTimeMillis() - this.lastCheckTime > REFRESH_INTERVAL) {
			this.lastCheckTime = System.currentTimeMillis();
            adCache.loadAll(null);
		}
	}

	// Decodes a string from the encoded table by XOR with the position-scaled key and the seed
	private static String decode(char seed, int length, int offset) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// i * key is a long, and the cast keeps its low 16 bits. offset + length must stay
			// within the 846 table chars, or an ArrayIndexOutOfBoundsException is thrown.
			chars[i] = (char) (int) (table[offset + i] ^ i * key ^ seed);
		}
		return new String(chars);
	}

	static void loadTable() {
		try {
			char[] chars = new char[846];
			// ISO-8859-1 gives one byte per char, and the buffer reads them as big-endian 16-bit
			// chars, two bytes each.
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 846);
			table = chars;
			key = -210081110337434575L;
		} catch (Throwable thrown) {
			// Any failure is rethrown unchecked, so class initialization fails and the class
			// cannot be used.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable escapes unchanged; the return
		// type lets callers write throw.
		throw (T) thrown;
	}
}
