package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Obtains the Adjust ad network attribution, polling on the main thread until it is available, and reports it.
 */
public final class AdjustAttributionTracker implements ReportLauncher {
	private static char cipherKey = '\u0005';
	private static char[] cipherTable = {};
	Runnable retryTask;
	boolean retryEnabled = true;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void start2(final Context context, final ReportCallback callback) {
    	retryTask = new SafeRunnable() {
    		@Override
    		public void safeRun() {
    			pollAttribution(callback);
    		}
    	};
    	new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
    		@Override
    		public void safeRun() {
    			pollAttribution(callback);
    		}
    	});
    }

    private void pollAttribution(ReportCallback callback) {
    	try {
    		final AdjustAttribution attribution = Adjust.getDefaultInstance().getAttribution();
    		if (attribution != null) {
    			if (attribution != null) {
    				TaskRunner.execute(new AttributionReportTask(this, callback, attribution));
    			}
    			mainHandler = null;
    			retryTask = null;
    			return;
    		}
    		synchronized(AdjustAttributionTracker.class) {
    			if (retryEnabled) {
    				mainHandler.postDelayed(retryTask, 5000L);
    			}
    		}
    	} catch (Throwable t) {
    		// Any failure ends the polling
    	}
    }

    static String getAdid() {
    	try {
            final String adid = Adjust.getAdid();
            return adid;
    	} catch (Throwable t) {
    		LogUtils.LogError(decodeString(22, "", (byte) 80).intern(),
    				decodeString(24, "", (byte) 111).intern(), t);
    		return null;
    	}
    }

    static Map<String, String> format(Object object) {
	    	Map<String, String> results = new HashMap<String, String>();
	    	Field[] fields = object.getClass().getDeclaredFields();
	    	for (Field field : fields) {
			try {
				if (field.get(object) != null) {
					results.put(field.getName(), (String)field.get(object));
				}
			} catch (Exception ex) {
				// Failed to access field
			}
		}
	    	return results;
    }

    private static String decodeString(int length, String data, byte shift) {
    	char[] input = data != null ? data.toCharArray() : null;
    	char[] table = cipherTable;
    	char key = cipherKey;
    	char[] output = new char[length];
    	// An odd trailing character is only shifted
    	if (length % 2 != 0) {
    		length--;
    		output[length] = (char) (input[length] - shift);
    	}
    	if (length > 1) {
    		for (int i = 0; i < length; i += 2) {
    			char first = input[i];
    			char second = input[i + 1];
    			if (first == second) {
    				output[i] = (char) (first - shift);
    				output[i + 1] = (char) (second - shift);
    			} else {
    				int firstRow = CipherGrid.rowOf(first, key);
    				int firstColumn = CipherGrid.columnOf(first, key);
    				int secondRow = CipherGrid.rowOf(second, key);
    				int secondColumn = CipherGrid.columnOf(second, key);
    				if (firstColumn == secondColumn) {
    					int shiftedFirstRow = CipherGrid.shift(firstRow, key);
    					int shiftedSecondRow = CipherGrid.shift(secondRow, key);
    					output[i] = table[CipherGrid.indexOf(shiftedFirstRow, firstColumn, key)];
    					output[i + 1] = table[CipherGrid.indexOf(shiftedSecondRow, secondColumn, key)];
    				} else if (firstRow == secondRow) {
    					int shiftedFirstColumn = CipherGrid.shift(firstColumn, key);
    					int shiftedSecondColumn = CipherGrid.shift(secondColumn, key);
    					output[i] = table[CipherGrid.indexOf(firstRow, shiftedFirstColumn, key)];
    					output[i + 1] = table[CipherGrid.indexOf(secondRow, shiftedSecondColumn, key)];
    				} else {
    					output[i] = table[CipherGrid.indexOf(firstRow, secondColumn, key)];
    					output[i + 1] = table[CipherGrid.indexOf(secondRow, firstColumn, key)];
    				}
    			}
    		}
    	}
    	return new String(output);
    }
}
