/*
 * Deferred task whose safeRun calls dispatch on the stored ActivityEventForwarder, passing the
 * stored name, false and the stored argument list.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class NotifyRunnable
    extends SafeRunnable
{
    private ActivityEventForwarder outer;
    private String name;
    private List args;

    NotifyRunnable(ActivityEventForwarder paramActivityEventForwarder, String paramString, List paramList)
    {
        this.outer = paramActivityEventForwarder;

        this.name = paramString;

        this.args = paramList;
    }

    @Override
    public final void safeRun()
    {
        this.outer.dispatch(this.name, false, this.args);
    }
}
