/*
 * Gives typed, non-null access to the thirteen required views of the activity_my_teacher_details
 * layout, including a TagFlowLayout, a ViewPager and a CircleImageView. Either inflate overload
 * builds the tree from that layout and calls bind, and bind can also be applied directly to a view
 * already inflated from it. bind checks ids in field order and throws a NullPointerException
 * naming the first one absent, so the private constructor only runs once every view has been
 * found.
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
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityMyTeacherDetailsBinding implements ViewBinding {
  /**
   * The inflated root; it is private and reached through getRoot, while the child views are
   * public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llTeacher;

  /**
   * Must be a TagFlowLayout or subclass under search_page_flowlayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TagFlowLayout searchPageFlowlayout;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final ViewPager vpAcDetails;

  /**
   * Typed as plain View, so any element with id vv_line passes; only its absence makes bind fail.
   */
  @NonNull
  public final View vvLine;

  @NonNull
  public final View vvTeacher;

  /**
   * Parameter order must match the argument order in bind; five TextViews are adjacent, so
   * swapping two would still compile but bind the wrong views.
   */
  private ActivityMyTeacherDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivPhoto, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llTeacher, @NonNull TagFlowLayout searchPageFlowlayout,
      @NonNull TextView tvDeptName, @NonNull TextView tvName, @NonNull TextView tvPerson,
      @NonNull TextView tvStation, @NonNull TextView tvTeacher, @NonNull ViewPager vpAcDetails,
      @NonNull View vvLine, @NonNull View vvTeacher) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.llPerson = llPerson;
    this.llTeacher = llTeacher;
    this.searchPageFlowlayout = searchPageFlowlayout;
    this.tvDeptName = tvDeptName;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvStation = tvStation;
    this.tvTeacher = tvTeacher;
    this.vpAcDetails = vpAcDetails;
    this.vvLine = vvLine;
    this.vvTeacher = vvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMyTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeacherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind casts and
    // searches, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_teacher_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeacherDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants, and the cast to ImageView is inferred
      // from the variable type.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = rootView.findViewById(id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.search_page_flowlayout;
      TagFlowLayout searchPageFlowlayout = rootView.findViewById(id);
      if (searchPageFlowlayout == null) {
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

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.vp_ac_details;
      ViewPager vpAcDetails = rootView.findViewById(id);
      if (vpAcDetails == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = rootView.findViewById(id);
      if (vvLine == null) {
        break missingId;
      }

      id = R.id.vv_teacher;
      View vvTeacher = rootView.findViewById(id);
      if (vvTeacher == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityMyTeacherDetailsBinding((LinearLayout) rootView, ivBack, ivPhoto,
          llPerson, llTeacher, searchPageFlowlayout, tvDeptName, tvName, tvPerson, tvStation,
          tvTeacher, vpAcDetails, vvLine, vvTeacher);
    }
    // If tv_station is the first id not found, the message reads "Missing required view with ID: "
    // followed by its full name, ending in id/tv_station; tv_teacher and the later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
