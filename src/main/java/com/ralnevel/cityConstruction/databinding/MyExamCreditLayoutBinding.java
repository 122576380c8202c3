/*
 * Binds the my_exam_credit_layout view tree, rooted in a LinearLayout, to seven required children:
 * a CircleImageView, two ImageViews, a RelativeLayout and three TextViews. Inflating goes through
 * the three-argument inflate, which hands the new root to bind, and bind can also wrap an existing
 * view. Every child must be present, or bind throws before any instance is made.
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

public final class MyExamCreditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivClSuff;

  @NonNull
  public final ImageView ivImgIcon;

  @NonNull
  public final ImageView ivRlBg;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTotalScore;

  private MyExamCreditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivClSuff, @NonNull ImageView ivImgIcon, @NonNull ImageView ivRlBg,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvName, @NonNull TextView tvRanking,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.ivClSuff = ivClSuff;
    this.ivImgIcon = ivImgIcon;
    this.ivRlBg = ivRlBg;
    this.rlBg = rlBg;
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
  public static MyExamCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, returning a binding over a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExamCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attached keeps the parent's layout params on the root and
    // makes inflate return that root. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.my_exam_credit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExamCreditLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it still holds the ID that was not
    // found. With only tv_totalScore absent, all six earlier lookups succeed and the message names
    // tv_totalScore.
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

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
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

      // Reached only when all seven lookups succeeded; the root itself is cast, not searched for.
      return new MyExamCreditLayoutBinding((LinearLayout) rootView, ivClSuff, ivImgIcon, ivRlBg,
          rlBg, tvName, tvRanking, tvTotalScore);
    }
    // The error message uses the readable resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
