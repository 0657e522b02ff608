// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren.ui.contract;

public class AdContract {
    public interface AdView {}

    public interface AdvertisementPresenter {
        public interface EventListener {
            default void onError(Throwable p0, String p1) {}
            default void onNext(String p0, String p1, String p2) {}
        }
    }
}
