/*
 * Wraps the my_credit_layout view tree, whose root must be a LinearLayout, and keeps final
 * references to nine required children: a CircleImageView, two ImageViews, a LinearLayout, a
 * RelativeLayout and four TextViews. The inflate overloads build the tree and pass it on to bind,
 * which is also the way to wrap a view that already exists. bind looks up every child in a fixed
 * order and throws as soon as one is absent, so a returned instance never has a null field.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.CircleImageView;

public final class MyCreditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivClSuff;

  @NonNull
  public final ImageView ivImgIcon;

  @NonNull
  public final ImageView ivRlBg;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Private constructor reached only from bind, which has already checked every argument for null.
   */
  private MyCreditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivClSuff, @NonNull ImageView ivImgIcon, @NonNull ImageView ivRlBg,
      @NonNull LinearLayout llEnd, @NonNull RelativeLayout rlBg, @NonNull TextView tvDeptName,
      @NonNull TextView tvName, @NonNull TextView tvRanking, @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.ivClSuff = ivClSuff;
    this.ivImgIcon = ivImgIcon;
    this.ivRlBg = ivRlBg;
    this.llEnd = llEnd;
    this.rlBg = rlBg;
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
  public static MyCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the inflater from
    // attaching it, so the value returned is the new root and not the parent.
    View root = inflater.inflate(R.layout.my_credit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCreditLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block exits early at the first failed lookup, and id is written before each
    // search. So a layout that has iv_cl_suff, iv_img_icon and iv_rl_bg but lacks ll_end reports
    // ll_end, and the later children are not searched.
    missingId: {
      id = R.id.iv_cl_suff;
      CircleImageView ivClSuff = rootView.findViewById(id);
      if (ivClSuff == null) {
        break missingId;
      }

      id = R.id.iv_img_icon;
      ImageView ivImgIcon = rootView.findViewById(id);
      if (ivImgIcon == null) {
        break missingId;
      }

      id = R.id.iv_rl_bg;
      ImageView ivRlBg = rootView.findViewById(id);
      if (ivRlBg == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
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

      // The root is cast, not looked up, so bind fails with ClassCastException if it is handed a
      // view that is not a LinearLayout.
      return new MyCreditLayoutBinding((LinearLayout) rootView, ivClSuff, ivImgIcon, ivRlBg, llEnd,
          rlBg, tvDeptName, tvName, tvRanking, tvTotalScore);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
