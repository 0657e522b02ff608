/*
 * Connection listener that, when fired, unregisters itself and asks the loader to fetch the
 * resource again, which repeats the expiry check and download.
 */
package com.dralatec.traceback.ads;

final class ReadyCallback implements Action {
    private CompositeKey resource;
    private LabelSpec callback;
    private FetchTask outer;
    ReadyCallback(FetchTask fetchTask, CompositeKey resource, LabelSpec callback)
    {
        this.outer =  fetchTask;
        this.resource = resource;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Removing itself first keeps one registration from triggering repeated fetches.
        outer.listener.loader.network.getConnection().removeListener(this);
        outer.listener.loader.fetchResource(resource, callback);
    }
}
