/*
 * Binds the teacher_team_activity resource, a LinearLayout root holding a CircleImageView, two
 * RelativeLayouts, a TagFlowLayout and four TextViews. The holder is built in one of two ways:
 * inflate parses the resource and forwards the root to bind, or a caller that already has the
 * inflated view calls bind directly. bind resolves all eight children by ID and stores them in
 * final public fields, so after construction the references never change. getRoot returns the
 * LinearLayout for placing on screen.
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
import com.ralnevel.tools.widgets.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class TeacherTeamActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TagFlowLayout searchPageFlowlayout;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStation;

  private TeacherTeamActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPhoto, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout rlFoot, @NonNull TagFlowLayout searchPageFlowlayout,
      @NonNull TextView tvAbstract, @NonNull TextView tvDeptName, @NonNull TextView tvName,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlDetails = rlDetails;
    this.rlFoot = rlFoot;
    this.searchPageFlowlayout = searchPageFlowlayout;
    this.tvAbstract = tvAbstract;
    this.tvDeptName = tvDeptName;
    this.tvName = tvName;
    this.tvStation = tvStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherTeamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherTeamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teacher_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherTeamActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The eight lookups run from iv_photo to tv_station. The first one to return null ends the
    // block, so getResourceName below reports that ID and the later ones are not checked.
    missingId: {
      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = rootView.findViewById(id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.search_page_flowlayout;
      TagFlowLayout searchPageFlowlayout = rootView.findViewById(id);
      if (searchPageFlowlayout == null) {
        break missingId;
      }

      id = R.id.tv_abstract;
      TextView tvAbstract = rootView.findViewById(id);
      if (tvAbstract == null) {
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

      id = R.id.tv_station;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      // Every view passed here was checked non-null above, which is what backs the NonNull
      // annotations. A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TeacherTeamActivityBinding((LinearLayout) rootView, ivPhoto, rlDetails, rlFoot,
          searchPageFlowlayout, tvAbstract, tvDeptName, tvName, tvStation);
    }
    // getResourceName turns the integer ID into its full resource name in package:type/entry form,
    // so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
