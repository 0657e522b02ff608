package com.dralatec.traceback.ads;

final class SendCompletion implements Action
{

    private SendTask outer;
    private ReportSender.PayloadSource payloadSource;
    private ResponseHandler listener;

    /**
     * Instantiates a new Send completion.
     *
     * @param sendTask         the send task
     * @param responseHandler  the response handler
     * @param source           the source
     */
    SendCompletion(SendTask sendTask, ResponseHandler responseHandler, ReportSender.PayloadSource source)
    {
        this.outer = sendTask;
        this.listener = responseHandler;
        this.payloadSource = source;
    }

    @Override
    public final void execute()
    {
        outer.outer.connection.removeListener(this);
        outer.outer.dispatch(listener, payloadSource);
    }
}
