/*
 * Finds views of a given type in an Activity's or view's hierarchy and appends them to the
 * caller's list. The search is depth-first in child order. Each candidate is filtered by an
 * optional id list and a class-name prefix, and firstOnly stops the search at the first hit.
 * findActivity goes the other way, climbing from a view to its Activity through the context chain.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewUtils {
    public static <E extends View> void collectViews(Activity activity, Class<E> type, int containerId,
            String classNamePrefix, boolean firstOnly, boolean includeDescendants, List<Integer> allowedIds, List<E> matches) {
        View containerView = null;
        // A containerId of -1 skips the container step. Otherwise the container is searched first,
        // and the full window scan still runs after it unless firstOnly has already found a match.
        if (containerId != -1) {
            containerView = activity.findViewById(containerId);
            // The container itself is tested only for type, not against allowedIds or the prefix.
            // If findViewById returns null, isInstance is false, and collectMatchingViews returns
            // at once.
            if (type.isInstance(containerView)) {
                matches.add(type.cast(containerView));
                if (firstOnly) {
                    return;
                }
            }
            collectMatchingViews(containerView, type, classNamePrefix, firstOnly, includeDescendants, allowedIds, matches);
            if (matches.size() > 0 && firstOnly) {
                return;
            }
        }

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) return;
        // Climbs while the parent is a ViewGroup, so the scan starts at the topmost ViewGroup
        // above the content view and also covers views outside it.
        while (contentView.getParent() != null && contentView.getParent() instanceof ViewGroup) {
            contentView = (View) contentView.getParent();
        }
        collectMatchingViews(contentView, type, classNamePrefix, firstOnly, includeDescendants, allowedIds, matches);
    }

    public static <E extends View> void collectViewsFrom(View root, Class<E> type, boolean firstOnly,
            boolean includeDescendants, List<Integer> allowedIds, List<E> matches) {
        collectMatchingViews(root, type, null, firstOnly, includeDescendants, allowedIds, matches);
    }

    public static <E extends View> void collectMatchingViews(View container, Class<E> type, String classNamePrefix,
            boolean firstOnly, boolean includeDescendants, List<Integer> allowedIds, List<E> matches) {
        // container itself is never tested, only its descendants. matches must be non-null.
        if (!(container instanceof ViewGroup)) return;

        ViewGroup group = (ViewGroup) container;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (matches(child, type, classNamePrefix, allowedIds)) {
                matches.add(type.cast(child));
                if (firstOnly) {
                    return;
                }
                // The children of a matched view are searched only with includeDescendants, while
                // children of a non-matched view are always searched.
                if (includeDescendants) {
                    collectMatchingViews(child, type, classNamePrefix, firstOnly, includeDescendants, allowedIds, matches);
                }
            } else {
                collectMatchingViews(child, type, classNamePrefix, firstOnly, includeDescendants, allowedIds, matches);
                // The check looks at the whole list, so entries added before this call also end
                // the scan once firstOnly is set.
                if (matches != null && matches.size() > 0 && firstOnly) {
                    return;
                }
            }
        }
    }

    public static <E extends View> boolean matches(View candidate, Class<E> type, String classNamePrefix, List<Integer> allowedIds) {
        if (!type.isInstance(candidate)) return false;
        // A null or empty allowedIds means no id filter.
        if (allowedIds != null && !allowedIds.isEmpty() && !allowedIds.contains(candidate.getId())) return false;
        // Compares against the runtime class's fully qualified name. For example, the prefix
        // "android.widget." accepts android.widget.TextView.
        return classNamePrefix == null || candidate.getClass().getName().startsWith(classNamePrefix);
    }

    public static Activity findActivity(View view) {
        if (view == null) return null;

        // Stops at the view whose id is android.R.id.content, or at the top view with no View
        // parent. The context is then read from that view.
        while (view.getId() != android.R.id.content && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }

        Context context = view.getContext();
        // Unwraps ContextWrappers until an Activity turns up. If none does, the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
