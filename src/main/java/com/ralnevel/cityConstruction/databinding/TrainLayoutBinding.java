/*
 * Binds the train_layout resource: a LinearLayout root holding an ImageView, a nested
 * LinearLayout, a RelativeLayout and five TextViews. The two inflate overloads share one path,
 * parsing the resource and handing the root to bind. bind resolves the eight children by ID and
 * constructs the holder, whose final fields and getRoot give callers the views without further
 * lookups. Binding is all-or-nothing: one missing child throws, and no holder is returned.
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

public final class TrainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvCompletedClassHours;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvTotalClassHours;

  @NonNull
  public final TextView tvTotalScore;

  private TrainLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStudy,
      @NonNull LinearLayout llPhoto, @NonNull RelativeLayout rlFoot,
      @NonNull TextView tvCompletedClassHours, @NonNull TextView tvName,
      @NonNull TextView tvPackageName, @NonNull TextView tvTotalClassHours,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.ivStudy = ivStudy;
    this.llPhoto = llPhoto;
    this.rlFoot = rlFoot;
    this.tvCompletedClassHours = tvCompletedClassHours;
    this.tvName = tvName;
    this.tvPackageName = tvPackageName;
    this.tvTotalClassHours = tvTotalClassHours;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root receives layout params from it but
    // is not added. The explicit addView below does the attaching when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.train_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each assignment to id comes before its lookup. So if the chain breaks at, say,
    // tv_packageName after iv_study through tv_name succeeded, id equals R.id.tv_packageName, and
    // that is the name reported.
    missingId: {
      id = R.id.iv_study;
      ImageView ivStudy = rootView.findViewById(id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      // This LinearLayout is a child found by ID, separate from the root LinearLayout that getRoot
      // returns.
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tv_totalScore;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null. rootView must itself be a
      // LinearLayout, or the cast throws ClassCastException.
      return new TrainLayoutBinding((LinearLayout) rootView, ivStudy, llPhoto, rlFoot,
          tvCompletedClassHours, tvName, tvPackageName, tvTotalClassHours, tvTotalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
