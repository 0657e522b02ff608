package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SuccessRunnable extends SafeRunnable {
    private SendTask outer;
    private ResponseHandler listener;
    private EventRecord payload;

    /**
     * Instantiates a new Success runnable.
     *
     * @param sendTask        the send task
     * @param responseHandler the response handler
     * @param record          the rec
     */
    SuccessRunnable(SendTask sendTask, ResponseHandler responseHandler, EventRecord record)
    {
        this.outer = sendTask;
        this.listener = responseHandler;
        this.payload = record;
    }

    @Override
    public final void safeRun() throws Exception
    {
        listener.onSuccess(payload);
    }
}
