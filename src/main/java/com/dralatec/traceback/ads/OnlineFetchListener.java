/*
 * Receives the store's expiry result for one resource and starts a FetchTask only when
 * ConfigManager is refreshing and the entry has expired; its loader field is how FetchTask and
 * ReadyCallback reach the network and store.
 */
package com.dralatec.traceback.ads;

final class OnlineFetchListener implements AsyncKeevaStore.BooleanCallback {
    final ResourceLoader loader;
    private String taskKey;
    private LabelSpec callback;
    private String resourceName;
    private CompositeKey resource;

    OnlineFetchListener(ResourceLoader loader, String taskKey, CompositeKey resource, String resourceName, LabelSpec callback)
    {
        this.loader = loader;
        this.taskKey = taskKey;
        this.resource = resource;
        this.resourceName = resourceName;
        this.callback = callback;
    }

    @Override
    public final void onBooleanResult(boolean isExpired) {
        if (ConfigManager.getInstance().isRefreshing() && isExpired) {
                // The argument order matches the positional casts in FetchTask.doInBackground.
                UrlHelper.executeTask(new FetchTask(this), taskKey, resource, resourceName, callback);
        }
    }
}
