/*
 * Gives typed access to the activity_my_test_train layout: its root LinearLayout plus ten
 * descendant views, including a CircleImageView, a ListViewForScrollView, a PullRefreshView and
 * five TextViews. inflate builds the tree and delegates to bind. bind checks the ten IDs in field
 * order, and a single absent view makes the whole binding fail with a NullPointerException naming
 * that ID. Every field is final and set once, so a binding always reflects the tree it was built
 * from.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.tools.widgets.CircleImageView;
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyTestTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final ListViewForScrollView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvUserFen;

  @NonNull
  public final TextView tvUserNumber;

  /**
   * The constructor is private, so instances come only from bind, which has already verified that
   * every argument is non-null.
   */
  private ActivityMyTestTrainBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull LinearLayout llNotData,
      @NonNull RelativeLayout llTop, @NonNull ListViewForScrollView lvShare,
      @NonNull PullRefreshView pvRefresh, @NonNull TextView tvName, @NonNull TextView tvRanking,
      @NonNull TextView tvTotalScore, @NonNull TextView tvUserFen, @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llNotData = llNotData;
    this.llTop = llTop;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.tvTotalScore = tvTotalScore;
    this.tvUserFen = tvUserFen;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTestTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTestTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, while the
    // parent still supplies layout parameters. Attaching afterwards by hand gives the same tree
    // but lets bind receive the root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_test_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTestTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id holding the view that was not
    // found. Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.iv_icon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lv_share;
      // findViewById is generic, so the assignment carries an implicit cast. If the view with this
      // ID is not a ListViewForScrollView or a subclass, a ClassCastException is thrown rather
      // than the missing-view exception.
      ListViewForScrollView lvShare = rootView.findViewById(id);
      if (lvShare == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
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

      id = R.id.tv_user_fen;
      TextView tvUserFen = rootView.findViewById(id);
      if (tvUserFen == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      TextView tvUserNumber = rootView.findViewById(id);
      if (tvUserNumber == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, and only after every child lookup has succeeded.
      return new ActivityMyTestTrainBinding((LinearLayout) rootView, ivIcon, llNotData, llTop,
          lvShare, pvRefresh, tvName, tvRanking, tvTotalScore, tvUserFen, tvUserNumber);
    }
    // For example, if tv_ranking were absent, id still holds R.id.tv_ranking and the message ends
    // with a name of the form package:id/tv_ranking. getResourceName throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
