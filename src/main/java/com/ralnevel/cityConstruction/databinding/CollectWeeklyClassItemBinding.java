/*
 * Binds the collect_weekly_class_item layout: a LinearLayout root with a
 * CustomRoundAngleImage4AllView, an ImageView, two nested LinearLayouts and three TextViews. bind
 * resolves seven children by ID and also exposes the root itself as llWeekly, so that field and
 * getRoot refer to one object. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming the first absent ID.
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

public final class CollectWeeklyClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImage4AllView ivImg;

  @NonNull
  public final ImageView ivIscollect;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Not looked up by ID: bind assigns the root view here, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llWeekly;

  @NonNull
  public final TextView tvIsCollect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CollectWeeklyClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImage4AllView ivImg, @NonNull ImageView ivIscollect,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWeekly, @NonNull TextView tvIsCollect, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivIscollect = ivIscollect;
    this.llDetails = llDetails;
    this.llTitle = llTitle;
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
  public static CollectWeeklyClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectWeeklyClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. addView below attaches the root when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.collect_weekly_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectWeeklyClassItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Children are checked in field order and the first null stops the block. For example, a
    // missing tv_time leaves id at tv_time, and tv_title is never searched.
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

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here and no null check is needed; id still
      // holds ll_title's ID until the next assignment. The cast throws ClassCastException if the
      // root is not a LinearLayout, before any later child is checked.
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

      // rootView and llWeekly are passed as the same instance.
      return new CollectWeeklyClassItemBinding((LinearLayout) rootView, ivImg, ivIscollect, llDetails,
          llTitle, llWeekly, tvIsCollect, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
