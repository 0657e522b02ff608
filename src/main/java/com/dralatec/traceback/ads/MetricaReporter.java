package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.YandexMetrica;

import java.util.Map;

/**
 * The Yandex AppMetrica step of SdkInitializer: started when the AppMetrica SDK is present, it asks
 * AppMetrica for the install's deferred deep link parameters and reports them when they come.
 */
public final class MetricaReporter implements ReportLauncher {
    // The report's tag is a hidden string: the constant holds its own name.
    static final String METRICA_EVENT = "METRICA_EVENT";

    @Override
    public void start2(final Context context, final ReportCallback callback) {
        YandexMetrica.requestDeferredDeeplinkParameters(new DeferredDeeplinkParametersListener() {
            @Override
            public void onParametersLoaded(final Map<String, String> parameters) {
                TaskRunner.execute(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.deliver(METRICA_EVENT, parameters, null);
                    }
                });
            }

            @Override
            public void onError(DeferredDeeplinkParametersListener.Error error, String referrer) {
                // No parameters: nothing is reported.
            }
        });
    }
}
