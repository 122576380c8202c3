/*
 * Binds the views of the weekly class list item layout to typed fields, so callers can reach each
 * child without their own lookups. The inflate methods build the layout and pass its root to bind.
 * bind finds each child by ID and builds the binding only when every child is present. The root
 * view is also used as llWeekly.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

public final class WeeklyClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImage4AllView ivImg;

  @NonNull
  public final ImageView ivIscollect;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWeekly;

  @NonNull
  public final TextView tvIsCollect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private WeeklyClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImage4AllView ivImg, @NonNull ImageView ivIscollect,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llDetails, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llWeekly, @NonNull TextView tvIsCollect, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivIscollect = ivIscollect;
    this.llDetail = llDetail;
    this.llDetails = llDetails;
    this.llTop = llTop;
    this.llWeekly = llWeekly;
    this.tvIsCollect = tvIsCollect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the parent only supplies layout params; attaching
    // happens in the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.weekly_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing from the inflated layout.
    return bind(root);
  }

  @NonNull
  public static WeeklyClassItemBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.iv_img;
      CustomRoundAngleImage4AllView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_iscollect;
      ImageView ivIscollect = rootView.findViewById(id);
      if (ivIscollect == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // No lookup here: llWeekly is the root view itself, so the root must be a LinearLayout or
      // this cast throws ClassCastException.
      LinearLayout llWeekly = (LinearLayout) rootView;

      id = R.id.tv_is_collect;
      TextView tvIsCollect = rootView.findViewById(id);
      if (tvIsCollect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WeeklyClassItemBinding((LinearLayout) rootView, ivImg, ivIscollect, llDetail,
          llDetails, llTop, llWeekly, tvIsCollect, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message, for example a
    // name ending in tv_time when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
