/*
 * Binds the activity_my_train layout: a root LinearLayout with nine descendant views, exposed as
 * final typed fields. The inflate overloads produce the tree, and bind resolves every view before
 * the instance exists. A binding therefore never holds a null field, and a layout lacking any of
 * the nine IDs cannot be bound at all. bind also works on a tree inflated elsewhere, provided its
 * root is a LinearLayout.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.tools.widgets.CircleImageView;
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llEndText;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final ListViewForScrollView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalScore;

  private ActivityMyTrainBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivIcon,
      @NonNull LinearLayout llEndText, @NonNull LinearLayout llNotData,
      @NonNull ListViewForScrollView lvShare, @NonNull PullRefreshView pvRefresh,
      @NonNull TextView tvDeptName, @NonNull TextView tvName, @NonNull TextView tvRanking,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llEndText = llEndText;
    this.llNotData = llNotData;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
    this.tvDeptName = tvDeptName;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters while
    // inflate still returns the root itself. addView then attaches it when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first miss wins. If both ll_end_text and tv_name were
    // absent, the exception would name ll_end_text.
    missingId: {
      id = R.id.iv_icon;
      // findViewById matches rootView itself or any descendant. If an ID occurs more than once in
      // the tree, only one of those views is bound.
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_end_text;
      LinearLayout llEndText = rootView.findViewById(id);
      if (llEndText == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.lv_share;
      ListViewForScrollView lvShare = rootView.findViewById(id);
      if (lvShare == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_deptName;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_totalScore;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      return new ActivityMyTrainBinding((LinearLayout) rootView, ivIcon, llEndText, llNotData,
          lvShare, pvRefresh, tvDeptName, tvName, tvRanking, tvTotalScore);
    }
    // id still holds the last ID tried, and getResourceName turns it into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
