/*
 * Holds typed references to eight views of the activity_notice layout under a LinearLayout root.
 * inflate inflates the layout, adds it to a parent if asked, and passes it to bind. bind resolves
 * the ids one by one and constructs the object only once all eight are found; otherwise it throws
 * with the resource name of the first id that is missing.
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
import com.ralnevel.tools.widgets.MyViewPager;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCommonTitleBack;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final MyViewPager vpAcDetails;

  /**
   * vvLine and vvTeacher are declared as plain View, so bind accepts a view of any class under
   * those ids.
   */
  @NonNull
  public final View vvLine;

  @NonNull
  public final View vvTeacher;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCommonTitleBack, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llTeacher, @NonNull TextView tvPerson, @NonNull TextView tvTeacher,
      @NonNull MyViewPager vpAcDetails, @NonNull View vvLine, @NonNull View vvTeacher) {
    this.rootView = rootView;
    this.imageCommonTitleBack = imageCommonTitleBack;
    this.llPerson = llPerson;
    this.llTeacher = llTeacher;
    this.tvPerson = tvPerson;
    this.tvTeacher = tvTeacher;
    this.vpAcDetails = vpAcDetails;
    this.vvLine = vvLine;
    this.vvTeacher = vvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. A true attachToParent with a null parent
   * throws NullPointerException at addView, and a bind failure happens after the root has already
   * been added.
   */
  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out here, with id left at that view's id. For example, if
    // ll_person is missing, id = R.id.ll_person, and the lookups from ll_teacher onward never run.
    missingId: {
      id = R.id.image_common_title_back;
      ImageView imageCommonTitleBack = (ImageView) rootView.findViewById(id);
      if (imageCommonTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = (LinearLayout) rootView.findViewById(id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = (LinearLayout) rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = (TextView) rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = (TextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.vp_ac_details;
      MyViewPager vpAcDetails = (MyViewPager) rootView.findViewById(id);
      if (vpAcDetails == null) {
        break missingId;
      }

      id = R.id.vv_line;
      // No cast here, unlike the lookups above, because the field type is View itself.
      View vvLine = rootView.findViewById(id);
      if (vvLine == null) {
        break missingId;
      }

      id = R.id.vv_teacher;
      View vvTeacher = rootView.findViewById(id);
      if (vvTeacher == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only on this success path, after all eight lookups have
      // passed.
      return new ActivityNoticeBinding((LinearLayout) rootView, imageCommonTitleBack, llPerson,
          llTeacher, tvPerson, tvTeacher, vpAcDetails, vvLine, vvTeacher);
    }
    // Converts the id recorded last into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
