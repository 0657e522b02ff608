// Stand-in for the Yandex AppMetrica SDK: only the members this library calls; reports no attribution of its own.
package com.yandex.metrica;

import java.util.Map;

public interface DeferredDeeplinkParametersListener {
    void onParametersLoaded(Map<String, String> parameters);

    void onError(Error error, String referrer);

    enum Error {
    }
}
