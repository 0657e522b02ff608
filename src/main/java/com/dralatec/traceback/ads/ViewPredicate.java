/*
 * Turns a FunctionDefinition into a view test. test wraps the view in a one-element list, invokes
 * the function with the manager's data source and the manager itself, and converts the returned
 * Value to a boolean.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.Collections;
import java.util.List;

final class ViewPredicate
    implements ViewAdsCallback
{
    private AdHandlerManager connector;
    private FunctionDefinition action;

    ViewPredicate(AdHandlerManager paramAdHandlerManager, FunctionDefinition paramFunctionDefinition)
    {
        this.connector = paramAdHandlerManager;
        this.action = paramFunctionDefinition;
    }

    @Override
    public final boolean test(View paramView)
    {
        List localList = Collections.singletonList(paramView);

        Value localConditionResult = this.action.invoke(this.connector.getDataSource(), this.connector, localList);

        return localConditionResult.asBoolean();
    }
}
