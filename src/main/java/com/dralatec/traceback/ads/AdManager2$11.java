/*
 * Records a status source's JSON entry in the owner's map under the source's secret, then picks
 * one outcome from the source's URL. If the URL equals a fixed constant, or the owner's check on
 * the ad id passes, an OPEN mode change is submitted. Otherwise, if the source matches the URL, an
 * AdManager2$11$1 is posted to the connector handler and the source is added to an owner
 * collection. If not, the entry is flagged false and the ad is marked MISSING. onThrowableCaught
 * marks the ad ERROR and logs the throwable with the ad id.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Records the status of a source and relays the outcome, or defers it to the connector handler.
 */
final class AdManager2$11 extends SafeRunnable {

    private static int branchState;
    private static int charOffset = 140;
    private static int branchCounter = 1;
    private static char[] alphabet = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;

    /**
     * Package-private so the nested AdManager2$11$1 can read owner, source and adId through its
     * parent reference.
     */
    final AdManager2 owner;
    final StatusSource source;
    final String adId;
    /**
     * Read only to build the log message in the MISSING branch.
     */
    private String targetHost;

    AdManager2$11(AdManager2 owner, StatusSource source, String adId, String targetHost) {
        super();
        this.owner = owner;
        this.source = source;
        this.adId = adId;
        this.targetHost = targetHost;
    }

    @Override
    public final void safeRun() throws Exception {
        int step = branchState + 65;
        branchCounter = step % 128;
        // The same JSONObject is stored in the map at the next line, so later puts and the final
        // remove on lg also change the stored entry.
        JSONObject lg = AdManager2.access$7800(source);
        lg.put(decode(null, 127, null, "").intern(), true);
        // Keyed by the source's secret; the nested runnable looks the entry up with the same key
        // to set its flag false on failure.
        AdManager2.access$7200(owner).put(source.getSecret(), lg);

        // The URL reported by the source selects the branch below.
        String actualHost = source.getUrl();

        if (decode(null, 127, null, "").intern().equals(actualHost)) {
            LogUtils.LogDebug(decode(null, 127, null, "").intern(),
                    source.getKey() + decode(null, 127, null, "").intern());

            // The mode change is queued on TaskRunner through the owner's relay, not applied on
            // this thread.
            StatusRelay safeAdProvider = AdManager2.access$7500(owner);
            TaskRunner.submit(new SetModeTask(safeAdProvider, adId, Page.PageMode.OPEN));
            step = branchCounter + 95;
            branchState = step % 128;
        } else if (AdManager2.access$8200(owner, adId)) {
            LogUtils.LogDebug(decode(null, 127, null, "").intern(),
                    source.getKey() + decode(null, 127, null, "").intern());

            StatusRelay safeAdProvider = AdManager2.access$7500(owner);
            TaskRunner.submit(new SetModeTask(safeAdProvider, adId, Page.PageMode.OPEN));

            // Only this branch sets the extra flag after the OPEN change is queued.
            lg.put(decode(null, 127, null, "").intern(), true);
        } else {
            if (AdManager2.access$8800(source, actualHost)) {
                // The work moves to the connector handler: the posted runnable resets the source
                // and relays CLOSE later, so this method returns without a final status for the
                // ad.
                AdManager2.access$7300(owner).getConnectorHandler().post(new AdManager2$11$1(this));

                // The source is added after the post, so it is recorded even though the posted
                // runnable may not have run yet.
                AdManager2.access$7600(owner).add(source);
                step = branchCounter + 35;
                branchState = step % 128;
            } else {
                // The flag on the stored entry is set false before the ad is marked MISSING, so
                // the map shows the failure.
                lg.put(decode(null, 127, null, "").intern(), false);

                StatusRelay safeAdProvider = AdManager2.access$7500(owner);
                TaskRunner.submit(new MarkTask(safeAdProvider, adId, Page.PageKind.MISSING));

                // No throwable exists on this path, so null is passed and only the target host and
                // message identify the failure.
                TraceLogger.logErrorDetailed(decode(null, 127, null, "").intern(),
                        targetHost + decode(null, 127, null, "").intern(),
                        null, true, true);
            }
        }

        // Runs after whichever branch was taken, removing one key from the entry that stays in the
        // owner's map.
        lg.remove(decode(null, 127, null, "").intern());
    }

    @Override
    public final void onThrowableCaught(Throwable t) {
        // Any failure in safeRun marks the ad ERROR through the same relay used for the other
        // outcomes.
        StatusRelay safeAdProvider = AdManager2.access$7500(owner);
        TaskRunner.submit(new MarkTask(safeAdProvider, adId, Page.PageKind.ERROR));

        TraceLogger.logErrorDetailed(decode(null, 127, null, "").intern(),
                decode(null, 127, null, "").intern() + adId, t, true, true);
        int step = branchCounter + 99;
        branchState = step % 128;
        if (step % 2 != 0) {
            // opaque branch: dereferences null and throws NullPointerException when taken
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String chars, int offset, int[] codes, String bytes) {
        try {
            byte[] data = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = null;
            if (chars != null) {
                int step = branchCounter + 29;
                branchState = step % 128;
                charCodes = chars.toCharArray();
            }
            char[] table = alphabet;
            int base = charOffset;
            int index = 0;
            if (useBytes) {
                int step = branchState + 103;
                branchCounter = step % 128;
                int length;
                char[] result;
                if (step % 2 == 0) {
                    length = data.length;
                    result = new char[length];
                    index = 1;
                } else {
                    length = data.length;
                    result = new char[length];
                }
                while (index < length) {
                    step = branchState + 113;
                    branchCounter = step % 128;
                    if (step % 2 == 0) {
                        result[index] = (char) (table[data[length % 0 + index] - offset] + base);
                        index += 49;
                        continue;
                    }
                    result[index] = (char) (table[data[length - 1 - index] + offset] - base);
                    index++;
                }
                return new String(result);
            }
            if (useChars) {
                int length = charCodes.length;
                char[] result = new char[length];
                int step = branchState + 111;
                branchCounter = step % 128;
                for (; index < length; index++) {
                    result[index] = (char) (table[charCodes[length - 1 - index] - offset] - base);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int step = branchState + 115;
                branchCounter = step % 128;
                result[index] = (char) (table[codes[length - 1 - index] - offset] - base);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable unchecked: the generic cast lets checked exceptions leave decode
     * without a throws clause, and the RuntimeException return type lets the caller write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
