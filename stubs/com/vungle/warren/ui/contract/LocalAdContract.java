// Stand-in for the Vungle SDK: only the members this library calls; loads and shows nothing.
package com.vungle.warren.ui.contract;

public class LocalAdContract {
    /**
     * Each method here is a default that does nothing or returns false. In the Vungle SDK these
     * methods are abstract, and each presenter must implement them.
     */
    public interface LocalPresenter {
        default void attach(com.vungle.warren.ui.contract.AdContract.AdView p0, com.vungle.warren.ui.state.OptionsState p1) {}
        default void detach(boolean p0) {}
        default void generateSaveState(com.vungle.warren.ui.state.OptionsState p0) {}
        default boolean handleExit(String p0) { return false; }
        default void onDownload() {}
        default boolean onMediaError(String p0) { return false; }
        default void onMraidAction(String p0) {}
        default void onMute(boolean p0) {}
        default void onPrivacy() {}
        default void onProgressUpdate(int p0, float p1) {}
        default void onVideoStart(int p0, float p1) {}
        default void onViewConfigurationChanged() {}
        default void restoreFromSave(com.vungle.warren.ui.state.OptionsState p0) {}
        default void setEventListener(com.vungle.warren.ui.contract.AdContract.AdvertisementPresenter.EventListener p0) {}
        default void start() {}
        default void stop(boolean p0, boolean p1) {}
    }

    public interface LocalView extends com.vungle.warren.ui.contract.AdContract.AdView {}
}
