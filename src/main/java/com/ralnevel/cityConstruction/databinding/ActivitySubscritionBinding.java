/*
 * Binds the subscription layout, whose root is a LinearLayout. It exposes a back ImageView, person
 * and teacher tab containers with their labels and the View fields vvLine and vvTeacher, a
 * message-count group, and a ViewPager. The inflate overloads inflate the layout and pass it to
 * bind, which looks up the ten children in a fixed order and throws on the first one absent. A
 * binding is built only when every lookup succeeds, and it holds references without configuring
 * any view.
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

public final class ActivitySubscritionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCommonTitleBack;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llTeacher;

  /**
   * rlNum is typed and looked up as a LinearLayout despite its rl prefix, so the layout element
   * with ID rl_num must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlNum;

  @NonNull
  public final TextView tvMessNum;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTeacher;

  /**
   * This is the androidx ViewPager rather than a platform widget; the binding only holds it and
   * sets no adapter.
   */
  @NonNull
  public final ViewPager vpAcDetails;

  @NonNull
  public final View vvLine;

  @NonNull
  public final View vvTeacher;

  /**
   * The constructor is private so the only route to an instance is through bind, after all
   * required lookups have returned non-null views.
   */
  private ActivitySubscritionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCommonTitleBack, @NonNull LinearLayout llPerson,
      @NonNull LinearLayout llTeacher, @NonNull LinearLayout rlNum, @NonNull TextView tvMessNum,
      @NonNull TextView tvPerson, @NonNull TextView tvTeacher, @NonNull ViewPager vpAcDetails,
      @NonNull View vvLine, @NonNull View vvTeacher) {
    this.rootView = rootView;
    this.imageCommonTitleBack = imageCommonTitleBack;
    this.llPerson = llPerson;
    this.llTeacher = llTeacher;
    this.rlNum = rlNum;
    this.tvMessNum = tvMessNum;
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
  public static ActivitySubscritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so its layout params still apply, and the
    // root is added only when attachToParent is true. Asking to attach with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_subscrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscritionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so a break reports the right view. For example, if the
    // first four are found and tv_mess_num is absent, the exception names tv_mess_num.
    int id;
    missingId: {
      id = R.id.image_common_title_back;
      ImageView imageCommonTitleBack = rootView.findViewById(R.id.image_common_title_back);
      if (imageCommonTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = rootView.findViewById(R.id.ll_person);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(R.id.ll_teacher);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.rl_num;
      LinearLayout rlNum = rootView.findViewById(R.id.rl_num);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tv_mess_num;
      TextView tvMessNum = rootView.findViewById(R.id.tv_mess_num);
      if (tvMessNum == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(R.id.tv_person);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(R.id.tv_teacher);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.vp_ac_details;
      ViewPager vpAcDetails = rootView.findViewById(R.id.vp_ac_details);
      if (vpAcDetails == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = rootView.findViewById(R.id.vv_line);
      if (vvLine == null) {
        break missingId;
      }

      id = R.id.vv_teacher;
      View vvTeacher = rootView.findViewById(R.id.vv_teacher);
      if (vvTeacher == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all children were found.
      return new ActivitySubscritionBinding((LinearLayout) rootView, imageCommonTitleBack,
          llPerson, llTeacher, rlNum, tvMessNum, tvPerson, tvTeacher, vpAcDetails, vvLine,
          vvTeacher);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the first missing ID, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
