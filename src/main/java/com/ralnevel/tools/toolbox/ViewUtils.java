/*
 * Attaches one OnClickListener to views found by id in an activity, dialog or parent view, or to
 * views passed directly.
 */
package com.ralnevel.tools.toolbox;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Sets one click listener on several views. */
public class ViewUtils {

    /**
     * findViewById returns null for an id it doesn't find, and setOnClickListener then throws, so
     * every id must exist in the searched hierarchy.
     */
    public static void bindClickListener(Activity activity, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).setOnClickListener(listener);
        }
    }

    public static void bindClickListener(Dialog dialog, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).setOnClickListener(listener);
        }
    }

    public static void bindClickListener(View parent, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            parent.findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * Views passed here are used as they are, with no lookup.
     */
    public static void bindClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
