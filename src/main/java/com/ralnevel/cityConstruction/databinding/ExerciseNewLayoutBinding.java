/*
 * Wraps the exercise_new_layout view tree in one immutable holder: the root LinearLayout, a
 * RelativeLayout footer and six TextViews, each reachable as a typed final field. Both inflate
 * overloads end in bind. bind resolves every child by id and returns a fully filled instance, or
 * throws naming the first id it could not find. Callers show getRoot and update the text fields
 * directly.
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

public final class ExerciseNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvLianxi;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalSubjectNum;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ExerciseNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFoot, @NonNull TextView tvAdmin, @NonNull TextView tvEndtime,
      @NonNull TextView tvLianxi, @NonNull TextView tvPracticeName, @NonNull TextView tvStartTime,
      @NonNull TextView tvTotalSubjectNum) {
    this.rootView = rootView;
    this.rlFoot = rlFoot;
    this.tvAdmin = tvAdmin;
    this.tvEndtime = tvEndtime;
    this.tvLianxi = tvLianxi;
    this.tvPracticeName = tvPracticeName;
    this.tvStartTime = tvStartTime;
    this.tvTotalSubjectNum = tvTotalSubjectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container, while
    // attaching is left to the explicit addView below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.exercise_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseNewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_lianxi;
      TextView tvLianxi = rootView.findViewById(id);
      if (tvLianxi == null) {
        break missingId;
      }

      id = R.id.tv_practiceName;
      TextView tvPracticeName = rootView.findViewById(id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_totalSubjectNum;
      TextView tvTotalSubjectNum = rootView.findViewById(id);
      if (tvTotalSubjectNum == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root raises
      // ClassCastException here, after all seven lookups succeeded.
      return new ExerciseNewLayoutBinding((LinearLayout) rootView, rlFoot, tvAdmin, tvEndtime,
          tvLianxi, tvPracticeName, tvStartTime, tvTotalSubjectNum);
    }
    // id still holds the failed lookup. For example, if tv_endtime is absent, rl_foot and tv_admin
    // resolve, id ends as R.id.tv_endtime, and the message names that entry in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
