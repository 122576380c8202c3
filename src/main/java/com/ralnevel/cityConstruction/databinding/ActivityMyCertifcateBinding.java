/*
 * Maps the activity_my_certifcate layout to typed references: a LinearLayout root holding a
 * LinearLayout, a ListView and a PullRefreshView, exposed as final fields. Inflation runs from the
 * one-argument inflate to the three-argument one and then to bind. bind checks all three views
 * before it constructs the object.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class ActivityMyCertifcateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNotData;

  public final ListView lvShare;

  public final PullRefreshView pvRefresh;

  private ActivityMyCertifcateBinding(LinearLayout rootView, LinearLayout llNotData,
      ListView lvShare, PullRefreshView pvRefresh) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyCertifcateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyCertifcateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is added to parent by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_certifcate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyCertifcateBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.lv_share;
      ListView lvShare = rootView.findViewById(id);
      if (lvShare == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      // The lookup is typed by assignment, so a view with this id but of another class throws
      // ClassCastException instead of returning null.
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      // Only reached after all three lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityMyCertifcateBinding((LinearLayout) rootView, llNotData, lvShare, pvRefresh);
    }
    // Example: if ll_not_data is missing, the first check breaks out and the message names that
    // id, even if the other two views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
