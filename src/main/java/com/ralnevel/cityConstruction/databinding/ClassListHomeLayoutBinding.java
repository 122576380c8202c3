/*
 * Binds the class_list_home_layout layout, whose LinearLayout root holds two ImageViews, a
 * RelativeLayout and four TextViews. bind is the single point where the seven child views are
 * resolved, and both inflate overloads produce a root and pass it there. The resulting object is
 * immutable: it exposes those views, and getRoot returns the LinearLayout itself.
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

public final class ClassListHomeLayoutBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout. getRoot returns it, and it is what inflate
   * may have added to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoverPic;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvCompletedClassHours;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvTotalClassHours;

  /**
   * Private so that instances come only from bind, which passes the views in the order the fields
   * are declared.
   */
  private ClassListHomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverPic,
      @NonNull ImageView ivStudy, @NonNull RelativeLayout rlFoot,
      @NonNull TextView tvCompletedClassHours, @NonNull TextView tvDeptName,
      @NonNull TextView tvPackageName, @NonNull TextView tvTotalClassHours) {
    this.rootView = rootView;
    this.ivCoverPic = ivCoverPic;
    this.ivStudy = ivStudy;
    this.rlFoot = rlFoot;
    this.tvCompletedClassHours = tvCompletedClassHours;
    this.tvDeptName = tvDeptName;
    this.tvPackageName = tvPackageName;
    this.tvTotalClassHours = tvTotalClassHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassListHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassListHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from the parent when one is given, but the inflater never attaches.
    // The addView below does that, and it fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.class_list_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassListHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, each breaking out of the block as soon as one returns
    // null. For example, with tv_deptName missing, the first four succeed and id is left at
    // tv_deptName, so the exception names it; later views are not looked up at all.
    missingId: {
      id = R.id.iv_coverPic;
      ImageView ivCoverPic = rootView.findViewById(id);
      if (ivCoverPic == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = rootView.findViewById(id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_completedClassHours;
      TextView tvCompletedClassHours = rootView.findViewById(id);
      if (tvCompletedClassHours == null) {
        break missingId;
      }

      id = R.id.tv_deptName;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_packageName;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_totalClassHours;
      TextView tvTotalClassHours = rootView.findViewById(id);
      if (tvTotalClassHours == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ClassListHomeLayoutBinding((LinearLayout) rootView, ivCoverPic, ivStudy, rlFoot,
          tvCompletedClassHours, tvDeptName, tvPackageName, tvTotalClassHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
