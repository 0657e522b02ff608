// Stand-in for the Tapjoy SDK: only the members this library calls; loads and shows nothing.
package com.tapjoy;

public interface TJAwardCurrencyListener {
    void onAwardCurrencyResponse(String currencyName, int balance);

    void onAwardCurrencyResponseFailure(String error);
}
