/*
 * Binds the activity_my_look_train layout: a LinearLayout root with three required children, an
 * ll_not_data LinearLayout, an lv_share ListView and a pv_refresh PullRefreshView. inflate creates
 * the tree and calls bind, which checks the IDs in that order and builds the binding only if all
 * three are present. The binding then just exposes the views and adds no listeners or state.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class ActivityMyLookTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  private ActivityMyLookTrainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotData, @NonNull ListView lvShare,
      @NonNull PullRefreshView pvRefresh) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLookTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLookTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_look_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLookTrainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The ll_not_data, lv_share and pv_refresh IDs also appear in other bindings here; each
      // lookup searches only this rootView's subtree, so the same ID in another layout does not
      // interfere.
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(R.id.ll_not_data);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.lv_share;
      ListView lvShare = rootView.findViewById(R.id.lv_share);
      if (lvShare == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(R.id.pv_refresh);
      if (pvRefresh == null) {
        break missingId;
      }

      return new ActivityMyLookTrainBinding((LinearLayout) rootView, llNotData, lvShare, pvRefresh);
    }
    // Reached only through a break, with id set to the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
