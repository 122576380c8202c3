/*
 * Binds the activity_my_official layout, a LinearLayout root exposing ll_not_data, the lv_share
 * ListView and the pv_refresh PullRefreshView, plus llPersonMessage. Unlike the other fields,
 * llPersonMessage is not looked up by ID: bind assigns it the root view itself. inflate builds the
 * tree and calls bind, which checks the three IDs in order and throws, naming the first missing
 * one.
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

public final class ActivityMyOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return the same view.
   */
  @NonNull
  public final LinearLayout llPersonMessage;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  private ActivityMyOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotData, @NonNull LinearLayout llPersonMessage,
      @NonNull ListView lvShare, @NonNull PullRefreshView pvRefresh) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.llPersonMessage = llPersonMessage;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOfficialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(R.id.ll_not_data);
      if (llNotData == null) {
        break missingId;
      }

      // No lookup and no id assignment: the root is reused, so this step cannot trigger the break,
      // and a root that is not a LinearLayout already throws ClassCastException here.
      LinearLayout llPersonMessage = (LinearLayout) rootView;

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

      return new ActivityMyOfficialBinding((LinearLayout) rootView, llNotData, llPersonMessage,
          lvShare, pvRefresh);
    }
    // id can only be ll_not_data, lv_share or pv_refresh here, because the step that sets
    // llPersonMessage never assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
