/*
 * Runs one send attempt off the calling thread for a ReportSender, reading a ResponseHandler and a
 * PayloadSource from its parameters. When the sender's connection reports no connectivity, it
 * parks a SendCompletion on that connection and stops. Otherwise it builds the record, logs its
 * extracted data under the sender's log tag, and posts a success or failure runnable through
 * TaskRunner. The connection and log tag belong to the outer ReportSender, so every task created
 * by one sender shares them.
 */
package com.dralatec.traceback.ads;

import android.os.AsyncTask;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;

final class SendTask extends AsyncTask<Object, Object, Object>
{
    /**
     * The Outer.
     */
    final ReportSender outer;

    /**
     * Instantiates a new Send task.
     *
     * @param reportSender the report sender
     */
    SendTask(ReportSender reportSender)
    {
        this.outer = reportSender;
    }


    @Override
    protected final Object doInBackground(Object... params)
    {
        // Parameter order matters: index 0 must be the handler and index 1 the source, as dispatch
        // passes them, or these casts throw.
        final ResponseHandler responseHandler = (ResponseHandler) params[0];
        final ReportSender.PayloadSource source = (ReportSender.PayloadSource) params[1];
        if (!outer.connection.isConnected())
        {
            // retry once the connection is available
            outer.connection.addListener(new SendCompletion(this, responseHandler, source));
            return null;
        }
        try
        {
            // createPayload runs on this background thread; for ReportSender.send it performs the
            // JSON post.
            EventRecord rec = source.createPayload();
            if (rec == null)
            {
                // Because rec is null here, FailureRunnable appends -1 as the code in its message.
                TaskRunner.post(new FailureRunnable(this, rec, responseHandler));
                return null;
            }
            String recordStats = HttpJsonClient.extractData(rec);
            LogUtils.LogDebug(outer.logTag, decodeText(null, 127, null, "").intern() + recordStats);
            // Handler callbacks are posted through TaskRunner rather than invoked directly from
            // the background thread.
            TaskRunner.post(new SuccessRunnable(this, responseHandler, rec));
        }
        catch (Exception e)
        {
            // The message is built here and captured as a final value; the handler receives a null
            // record for any thrown exception.
            final String message = decodeText(null, 127, null, "").intern() + e.getLocalizedMessage();
            TaskRunner.post(new SafeRunnable()
            {
                @Override
                public final void safeRun()
                {
                    responseHandler.onFailure(null, message);
                }
            });
            return null;
        }
        // The task's result is always null; outcomes reach the caller only through posted
        // runnables.
        return null;
    }
    
    /**
     * Hands a response to the {@link ResponseHandler} (moved here from SuccessRunnable.2.java: the
     * top-level SuccessRunnable is FetchTask's).
     */
    static final class SuccessRunnable extends SafeRunnable {
        private SendTask outer;
        private ResponseHandler listener;
        private EventRecord payload;

        SuccessRunnable(SendTask sendTask, ResponseHandler responseHandler, EventRecord record)
        {
            this.outer = sendTask;
            this.listener = responseHandler;
            this.payload = record;
        }

        @Override
        public final void safeRun() throws Exception
        {
            // The record is never null here, since a null record takes the failure path instead.
            listener.onSuccess(payload);
        }
    }

    /**
     * The Table.
     */
    static private char [] table = {};
    /**
     * The Shift.
     */
    static private int shift = 209;
    /**
     * The Use indexes.
     */
    static private boolean useIndexes = true;
    /**
     * The Use bytes.
     */
    static private boolean useBytes = true;

    /**
     * Decode text string.
     *
     * @param text      the text
     * @param offset    the offset
     * @param codes     the codes
     * @param bytesText the bytes text
     * @return the string
     */
    static private String decodeText(String text, int offset, int[] codes, String bytesText) {
        byte[] bytes = null;
        if (bytesText != null) {
            try {
                bytes = bytesText.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        char[] chars = text != null ? text.toCharArray() : null;

        // decode the data, read backwards through the table
        if (useBytes) {
            int len = bytes.length;
            char[] r = new char[len];
            for (int i = 0; i < len; i++) {
                r[i] = (char) (table[bytes[len - 1 - i] + offset] - shift);
            }
            return new String(r);
        }
        if (useIndexes) {
            int len = chars.length;
            char[] r = new char[len];
            for (int i = 0; i < len; i++) {
                r[i] = (char) (table[chars[len - 1 - i] - offset] - shift);
            }
            return new String(r);
        }
        int len = codes.length;
        char[] r = new char[len];
        for (int i = 0; i < len; i++) {
            r[i] = (char) (table[codes[len - 1 - i] - offset] - shift);
        }
        return new String(r);
    }

}
