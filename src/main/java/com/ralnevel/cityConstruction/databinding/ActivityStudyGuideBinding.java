/*
 * Wraps the study-guide layout, whose root is a LinearLayout, and holds direct references to three
 * of its children: an empty-state LinearLayout, a ListView and a PullRefreshView. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and stops at the first
 * one that is absent. A returned instance therefore always has all three references non-null, and
 * getRoot hands back the same root that bind received.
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

public final class ActivityStudyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  private ActivityStudyGuideBinding(@NonNull LinearLayout rootView,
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
  public static ActivityStudyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params without
    // adding the view yet; the view is added separately only when asked. A null parent is fine
    // when not attaching, but attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_study_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyGuideBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view that was not found.
    // For example, if ll_not_data is found but lv_share is not, id is R.id.lv_share and the
    // message ends with a resource name of the form package:id/lv_share.
    int id;
    missingId: {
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

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityStudyGuideBinding((LinearLayout) rootView, llNotData, lvShare, pvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
