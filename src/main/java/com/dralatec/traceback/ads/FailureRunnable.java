package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class FailureRunnable extends SafeRunnable {
    private static long key = 1223143738467426325L;
    private SendTask outer;
    private EventRecord payload;
    private ResponseHandler listener;
    /**
     * Instantiates a new Failure runnable.
     *
     * @param sendTask        the send task
     * @param record          the rec
     * @param responseHandler the response handler
     */
    FailureRunnable(SendTask sendTask, EventRecord record, ResponseHandler responseHandler)
    {
        this.outer = sendTask;
        this.payload = record;
        this.listener = responseHandler;
    }
    
    @Override
    public final void safeRun() throws Exception
    {
        int code = payload != null ? payload.getOrigin().getSourceId() : -1;
        listener.onFailure(payload, FailureRunnable.decodeText("").intern() + code);
    }

    /**
     * Decode text string.
     *
     * @param str the str
     * @return the string
     */
    static private String decodeText(String str) {
        char[] chars = str != null ? str.toCharArray() : str.toCharArray();
        char xor = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; ++i) {
            result[i - 1] = (char) (chars[i] ^ (i * xor) ^ key);
        }
        return new String(result);
    }

}
