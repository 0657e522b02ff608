package com.dralatec.traceback.ads;

/**
 * Receives the result of an HTTP request sent by {@link ReportSender}.
 */
public interface ResponseHandler {
    void onSuccess(EventRecord response);

    void onFailure(EventRecord response, String message);
}
