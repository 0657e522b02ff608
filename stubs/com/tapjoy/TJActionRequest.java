// Stand-in for the Tapjoy SDK: only the members this library calls; loads and shows nothing.
package com.tapjoy;

public interface TJActionRequest {
    String getRequestId();

    String getToken();

    void completed();

    void cancelled();
}
