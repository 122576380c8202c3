/*
 * Wraps the activity_my_study_centre layout, whose LinearLayout root holds twenty-two required
 * child views, in an object with one typed field per view. Both inflate overloads end in bind,
 * which can also be called on a view that is already inflated. bind checks the ids in declaration
 * order, from iv_back to vv_teacher, and throws a NullPointerException carrying the resource name
 * of the first absent one. Because the constructor is private and reached only after every check,
 * a caller never sees a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.CircleImageView;

public final class ActivityMyStudyCentreBinding implements ViewBinding {
  /**
   * The view the layout inflated to; it stays private and is exposed through getRoot, while the
   * child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView, so the element with id iv_photo must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llMyCollect;

  @NonNull
  public final LinearLayout llMyEvaluate;

  @NonNull
  public final LinearLayout llMyMoney;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvLoveBean;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final ViewPager vpAcDetails;

  /**
   * Plain View fields such as vvLine, vvOther and vvTeacher accept any element type, so their
   * lookups fail only when the view is absent, never because of its type.
   */
  @NonNull
  public final View vvLine;

  @NonNull
  public final View vvOther;

  @NonNull
  public final View vvTeacher;

  /**
   * Parameter order must match the argument order in bind; eight TextViews and six LinearLayouts
   * sit side by side, so a swap would still compile and bind the wrong views.
   */
  private ActivityMyStudyCentreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView ivSex,
      @NonNull LinearLayout llMyCollect, @NonNull LinearLayout llMyEvaluate,
      @NonNull LinearLayout llMyMoney, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llPerson, @NonNull LinearLayout llTeacher,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDeptName, @NonNull TextView tvLoveBean,
      @NonNull TextView tvName, @NonNull TextView tvOther, @NonNull TextView tvPerson,
      @NonNull TextView tvTeacher, @NonNull ViewPager vpAcDetails, @NonNull View vvLine,
      @NonNull View vvOther, @NonNull View vvTeacher) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivSex = ivSex;
    this.llMyCollect = llMyCollect;
    this.llMyEvaluate = llMyEvaluate;
    this.llMyMoney = llMyMoney;
    this.llOther = llOther;
    this.llPerson = llPerson;
    this.llTeacher = llTeacher;
    this.rvActivity = rvActivity;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvDeptName = tvDeptName;
    this.tvLoveBean = tvLoveBean;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvPerson = tvPerson;
    this.tvTeacher = tvTeacher;
    this.vpAcDetails = vpAcDetails;
    this.vvLine = vvLine;
    this.vvOther = vvOther;
    this.vvTeacher = vvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStudyCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached to a container and gets no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStudyCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent, which is
    // what bind expects to search and cast.
    View root = inflater.inflate(R.layout.activity_my_study_centre, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStudyCentreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and all of its descendants, and the cast to ImageView is
      // inferred from the variable type.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_my_collect;
      LinearLayout llMyCollect = rootView.findViewById(id);
      if (llMyCollect == null) {
        break missingId;
      }

      id = R.id.ll_my_evaluate;
      LinearLayout llMyEvaluate = rootView.findViewById(id);
      if (llMyEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_my_money;
      LinearLayout llMyMoney = rootView.findViewById(id);
      if (llMyMoney == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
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

      id = R.id.rv_activity;
      // If rv_activity names a view of another class, a ClassCastException is thrown here instead
      // of reaching the missing-view report below.
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_collectCount;
      TextView tvCollectCount = rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_commentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_deptName;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_loveBean;
      TextView tvLoveBean = rootView.findViewById(id);
      if (tvLoveBean == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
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

      id = R.id.vv_other;
      View vvOther = rootView.findViewById(id);
      if (vvOther == null) {
        break missingId;
      }

      id = R.id.vv_teacher;
      View vvTeacher = rootView.findViewById(id);
      if (vvTeacher == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded; the root cast still requires the layout's top element to
      // be a LinearLayout.
      return new ActivityMyStudyCentreBinding((LinearLayout) rootView, ivBack, ivPhoto, ivSex,
          llMyCollect, llMyEvaluate, llMyMoney, llOther, llPerson, llTeacher, rvActivity,
          tvCollectCount, tvCommentCount, tvDeptName, tvLoveBean, tvName, tvOther, tvPerson,
          tvTeacher, vpAcDetails, vvLine, vvOther, vvTeacher);
    }
    // Only reached by a break, with id still naming the lookup that failed; e.g. with tv_name
    // absent and all earlier ids present, the message reports id/tv_name even if later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
