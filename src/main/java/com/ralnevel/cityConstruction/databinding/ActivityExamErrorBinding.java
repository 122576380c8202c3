/*
 * Holds typed references to the views of the activity_exam_error layout. Either inflate overload
 * builds the layout and passes its root to bind, which finds each required child by id and hands
 * them all to the private constructor. bind can also be called directly on a view that is already
 * inflated. The root is stored twice, as rootView and as ideaScrollView, so both fields name the
 * same LinearLayout. If any child is absent, binding stops with an exception naming the first
 * missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.R;

/**
 * A view binding class for the layout file R.layout.activity_exam_error.
 */
public final class ActivityExamErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as ideaScrollView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ideaScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlDati;

  @NonNull
  public final RelativeLayout rlExamNext;

  @NonNull
  public final RelativeLayout rlExamPrevious;

  @NonNull
  public final TextView textCommonTitle;

  @NonNull
  public final TextView tvShengyu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager vpList;

  private ActivityExamErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ideaScrollView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlDati, @NonNull RelativeLayout rlExamNext,
      @NonNull RelativeLayout rlExamPrevious, @NonNull TextView textCommonTitle,
      @NonNull TextView tvShengyu, @NonNull TextView tvTime, @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.ideaScrollView = ideaScrollView;
    this.ivBack = ivBack;
    this.rlDati = rlDati;
    this.rlExamNext = rlExamNext;
    this.rlExamPrevious = rlExamPrevious;
    this.textCommonTitle = textCommonTitle;
    this.tvShengyu = tvShengyu;
    this.tvTime = tvTime;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout root rather than the parent,
    // and bind runs on that root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_exam_error, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamErrorBinding bind(@NonNull View rootView) {
    // The root itself serves as ideaScrollView; this cast throws ClassCastException if the view is
    // not a LinearLayout.
    LinearLayout ideaScrollView = (LinearLayout) rootView;

    int id;
    // Each step stores its id before searching, so breaking out on the first null leaves id naming
    // that view. For example, if iv_back is found but rl_dati is not, the error names rl_dati and
    // the later ids are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_dati;
      RelativeLayout rlDati = rootView.findViewById(id);
      if (rlDati == null) {
        break missingId;
      }

      id = R.id.rl_exam_next;
      RelativeLayout rlExamNext = rootView.findViewById(id);
      if (rlExamNext == null) {
        break missingId;
      }

      id = R.id.rl_exam_previous;
      RelativeLayout rlExamPrevious = rootView.findViewById(id);
      if (rlExamPrevious == null) {
        break missingId;
      }

      id = R.id.text_common_title;
      TextView textCommonTitle = rootView.findViewById(id);
      if (textCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_shengyu;
      TextView tvShengyu = rootView.findViewById(id);
      if (tvShengyu == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager vpList = rootView.findViewById(id);
      if (vpList == null) {
        break missingId;
      }

      return new ActivityExamErrorBinding((LinearLayout) rootView, ideaScrollView, ivBack, rlDati,
          rlExamNext, rlExamPrevious, textCommonTitle, tvShengyu, tvTime, vpList);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
