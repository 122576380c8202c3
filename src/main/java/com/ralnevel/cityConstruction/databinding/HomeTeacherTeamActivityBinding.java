/*
 * Wraps the home_teacher_team_activity layout: a LinearLayout root with a circular photo view, a
 * RelativeLayout details area and four text views. bind checks the six required IDs in a fixed
 * order: iv_photo, rl_details, tv_abstract, tv_deptName, tv_name, tv_station. It returns a new
 * instance only when all of them resolve; the first null stops the search and raises a
 * NullPointerException carrying that ID's resource name. Both inflate overloads create the tree
 * from the layout and defer to bind, so bind is the one place the view contract is enforced.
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

public final class HomeTeacherTeamActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStation;

  private HomeTeacherTeamActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPhoto, @NonNull RelativeLayout rlDetails,
      @NonNull TextView tvAbstract, @NonNull TextView tvDeptName, @NonNull TextView tvName,
      @NonNull TextView tvStation) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlDetails = rlDetails;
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
  public static HomeTeacherTeamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTeacherTeamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. If attachToParent is true, parent must be non-null, since
    // the root is added with addView below.
    View root = inflater.inflate(R.layout.home_teacher_team_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTeacherTeamActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters only for error reporting. With both tv_abstract and tv_name absent, the
    // exception names tv_abstract because its check runs first.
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

      id = R.id.tv_abstract;
      TextView tvAbstract = rootView.findViewById(id);
      if (tvAbstract == null) {
        break missingId;
      }

      // The resource name tv_deptName is mixed case, so the layout must declare the ID with
      // exactly that spelling for this lookup to succeed.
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

      return new HomeTeacherTeamActivityBinding((LinearLayout) rootView, ivPhoto, rlDetails,
          tvAbstract, tvDeptName, tvName, tvStation);
    }
    // getResourceName yields the package:type/name string for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
