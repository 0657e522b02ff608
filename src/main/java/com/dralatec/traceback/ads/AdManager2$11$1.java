package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable posted to the connector handler: resets the status source and relays its status.
 * On failure the source is marked false in the status map and reported as failed.
 */
final class AdManager2$11$1 extends SafeRunnable {

    private static char gridKey = '\u0006';
    private static int branchCounter = 1;
    private static int branchState;
    private static char[] alphabet = {};
    private AdManager2$11 parent;

    AdManager2$11$1(AdManager2$11 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void safeRun() {
        parent.source.reset();

        StatusRelay safeAdProvider = AdManager2.access$7500(parent.owner);
        TaskRunner.submit(new SetModeTask(safeAdProvider, parent.adId, Page.PageMode.CLOSE));

        LogUtils.LogDebug(decode(23, "", (byte) 92).intern(),
                parent.source.getKey() + decode(35, "", (byte) 73).intern());

        int step = branchCounter + 113;
        branchState = step % 128;
        if (step % 2 != 0) {
            // opaque branch: dereferences null and throws NullPointerException when taken
            ((AdManager2$11$1) null).superHashCode();
        }
    }

    @Override
    public final void onThrowableCaught(Throwable t) {
        int step = branchCounter + 17;
        branchState = step % 128;
        try {
            ((JSONObject) AdManager2.access$7200(parent.owner).get(parent.source.getSecret()))
                    .put(decode(4, "", (byte) 14).intern(), false);
            step = branchState + 49;
            branchCounter = step % 128;
        } catch (JSONException e) {
            LogUtils.LogError(decode(23, "", (byte) 92).intern(),
                    decode(44, "", (byte) 85).intern(), e);
        }

        StatusRelay safeAdProvider = AdManager2.access$7500(parent.owner);
        TaskRunner.submit(new MarkTask(safeAdProvider, parent.adId, Page.PageKind.FAILED));

        TraceLogger.logErrorDetailed(decode(23, "", (byte) 92).intern(),
                decode(19, "", (byte) 33).intern() + parent.source.getKey()
                        + decode(10, "", (byte) 98).intern(),
                t, true, true);

        LogUtils.ExtLogError(decode(23, "", (byte) 92).intern(),
                decode(44, "", (byte) 46).intern() + parent.source.getKey()
                        + decode(11, "", (byte) 77).intern());
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int length, String encoded, byte shift) {
        int step = branchCounter + 33;
        branchState = step % 128;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] table = alphabet;
        char key = gridKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            step = branchState + 25;
            branchCounter = step % 128;
            length--;
            result[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
            step = branchCounter + 115;
            branchState = step % 128;
            int index = step % 2 != 0 ? 1 : 0;
            for (; index < length; index += 2) {
                step = branchCounter + 89;
                branchState = step % 128;
                char first = source[index];
                int next = index + 1;
                char second = source[next];
                if (first == second) {
                    step = branchState + 27;
                    branchCounter = step % 128;
                    if (step % 2 == 0) {
                        result[index] = (char) (first >>> shift);
                        result[index - 1] = (char) (second * shift);
                    } else {
                        result[index] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    }
                } else {
                    int firstRow = CharGrid.rowOf(first, key);
                    int firstCol = CharGrid.colOf(first, key);
                    int secondRow = CharGrid.rowOf(second, key);
                    int secondCol = CharGrid.colOf(second, key);
                    if (firstCol != secondCol) {
                        if (firstRow == secondRow) {
                            int firstWrapped = CharGrid.wrapIndex(firstCol, key);
                            int secondWrapped = CharGrid.wrapIndex(secondCol, key);
                            int firstIndex = CharGrid.combine(firstRow, firstWrapped, key);
                            int secondIndex = CharGrid.combine(secondRow, secondWrapped, key);
                            result[index] = table[firstIndex];
                            result[next] = table[secondIndex];
                        } else {
                            int firstIndex = CharGrid.combine(firstRow, secondCol, key);
                            int secondIndex = CharGrid.combine(secondRow, firstCol, key);
                            result[index] = table[firstIndex];
                            result[next] = table[secondIndex];
                        }
                    } else {
                        step = branchCounter + 113;
                        branchState = step % 128;
                        int firstWrapped = CharGrid.wrapIndex(firstRow, key);
                        int secondWrapped = CharGrid.wrapIndex(secondRow, key);
                        int firstIndex = CharGrid.combine(firstWrapped, firstCol, key);
                        int secondIndex = CharGrid.combine(secondWrapped, secondCol, key);
                        result[index] = table[firstIndex];
                        result[next] = table[secondIndex];
                    }
                }
            }
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
