/*
 * Delivers an Adjust attribution to a report callback when run: the callback receives a decoded
 * label, the attribution's non-null fields as a name-to-value map built by the tracker's format,
 * and the Adjust ad id, which is null if reading it fails.
 */
package com.dralatec.traceback.ads;

import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

final class AttributionReportTask extends SafeRunnable {
    private static char cipherKeyA = '\ueedd';
    
    private static char cipherKeyB = '\u6217';
    
    private AdjustAttributionTracker tracker;
    
    private ReportCallback callback;
    
    private AdjustAttribution attribution;
    
    private static char cipherKeyC = '\u4ec4';
    
    private static char cipherKeyD = '\ufbd7';
    
    AttributionReportTask(final AdjustAttributionTracker tracker, final ReportCallback callback,
        final AdjustAttribution attribution) {
        this.tracker = tracker;
        this.callback = callback;
        this.attribution = attribution;
    }
    
    @Override
    public final void safeRun()
        throws Exception {
        this.callback.deliver(decodeString("").intern(), AdjustAttributionTracker.format(this.attribution),
            AdjustAttributionTracker.getAdid());
    }
    
    private static String decodeString(final String data) {
        final char[] input = data != null ? data.toCharArray() : null;
        final char[] output = new char[input.length];
        final char[] pair = new char[2];
        // Input is read in pairs, so its length must be even.
        for (int i = 0; i < input.length; i += 2) {
            pair[0] = input[i];
            pair[1] = input[(i + 1)];
            // The shared pair buffer is transformed in place, so each result is copied out before
            // the next pair overwrites it.
            PairCipher.transform(pair, cipherKeyC, cipherKeyD, cipherKeyA, cipherKeyB);
            output[i] = pair[0];
            output[(i + 1)] = pair[1];
        }
        // The first decoded character holds the length
        return new String(output, 1, output[0]);
    }
}
