/*
 * Runnable that FetchTask posts after caching new content; its safeRun hands the content string to
 * the callback's onResult on whatever thread TaskRunner runs it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SuccessRunnable extends SafeRunnable {
    private LabelSpec callback;
    private String cacheKey;
    private String content;
    private FetchTask outer;
    SuccessRunnable(FetchTask fetchTask, LabelSpec callback, String cacheKey, String content)
    {
        this.outer = fetchTask;
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.content = content;
    }

    @Override
    public final void safeRun() {
        this.callback.onResult(content);
    }
}
