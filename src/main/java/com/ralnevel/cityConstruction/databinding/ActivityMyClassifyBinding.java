/*
 * Maps activity_my_classify, a LinearLayout root holding a LinearLayout and a
 * ListViewForScrollView, to final fields. Both inflate overloads reach bind. bind builds the
 * instance only once both children are found by id, and the object keeps nothing else.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyClassifyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNotData;

  public final ListViewForScrollView xListView;

  private ActivityMyClassifyBinding(LinearLayout rootView, LinearLayout llNotData,
      ListViewForScrollView xListView) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.xListView = xListView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyClassifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params. Adding to it happens below, and needs a
   * non-null parent whenever attachToParent is true.
   */
  public static ActivityMyClassifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyClassifyBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      // Checked after ll_not_data, so when both views are absent only ll_not_data is reported.
      id = R.id.xListView;
      ListViewForScrollView xListView = rootView.findViewById(id);
      if (xListView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the layout's root to be a
      // LinearLayout or a ClassCastException follows.
      return new ActivityMyClassifyBinding((LinearLayout) rootView, llNotData, xListView);
    }
    // The int id of the failed lookup becomes its readable resource name, so the exception tells
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
