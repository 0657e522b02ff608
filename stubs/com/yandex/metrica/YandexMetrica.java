// Stand-in for the Yandex AppMetrica SDK: only the members this library calls; reports no attribution of its own.
package com.yandex.metrica;

public class YandexMetrica {
    private static DeferredDeeplinkParametersListener deferredDeeplinkParametersListener;

    // Keeps the listener and never calls it: no parameters come from this stand-in.
    public static void requestDeferredDeeplinkParameters(DeferredDeeplinkParametersListener listener) {
        deferredDeeplinkParametersListener = listener;
    }
}
