/*
 * Binds an activity layout rooted at a LinearLayout and exposes the root a second time as
 * ideaScrollView, plus nine child views: a back icon, a LinearLayout, three RelativeLayouts, three
 * TextViews and a ViewPager. inflate inflates detached, optionally adds the root to the parent,
 * and passes it to bind. bind takes ideaScrollView straight from the root without a lookup. It
 * then resolves the other ids in order and throws a NullPointerException that names the first one
 * missing. Fields are set once by the private constructor.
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

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final LinearLayout ideaScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llJiaojuan;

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

  private ActivityExamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ideaScrollView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llJiaojuan, @NonNull RelativeLayout rlDati,
      @NonNull RelativeLayout rlExamNext, @NonNull RelativeLayout rlExamPrevious,
      @NonNull TextView textCommonTitle, @NonNull TextView tvShengyu, @NonNull TextView tvTime,
      @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.ideaScrollView = ideaScrollView;
    this.ivBack = ivBack;
    this.llJiaojuan = llJiaojuan;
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
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    // A null parent here throws NullPointerException, so attachment requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched, so no id is set and this step cannot break out; a
      // root that is not a LinearLayout throws ClassCastException here before any child lookup.
      LinearLayout ideaScrollView = (LinearLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves id naming the first
      // missing view; e.g. a missing rl_dati means iv_back and ll_jiaojuan were found and the six
      // later lookups are skipped.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_jiaojuan;
      LinearLayout llJiaojuan = rootView.findViewById(id);
      if (llJiaojuan == null) {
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

      // The root is passed twice, once as rootView for getRoot and once as ideaScrollView.
      return new ActivityExamBinding((LinearLayout) rootView, ideaScrollView, ivBack, llJiaojuan,
          rlDati, rlExamNext, rlExamPrevious, textCommonTitle, tvShengyu, tvTime, vpList);
    }
    // Reachable only through a break, since the return above ends every successful bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
