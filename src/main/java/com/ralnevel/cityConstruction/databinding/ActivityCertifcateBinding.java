/*
 * Binds a layout rooted at a LinearLayout holding a background image, five TextViews and a
 * BaselineLayout from the Material library, exposed as public final fields. Either inflate
 * overload inflates the layout detached, optionally adds it to the given parent, and passes the
 * root to bind. bind searches the root's view tree for the seven ids in a fixed order and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException for the first id
 * that is absent.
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

import com.google.android.material.internal.BaselineLayout;
import com.ralnevel.cityConstruction.R;

public final class ActivityCertifcateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as BaselineLayout, so the view with this id must be that class or a subclass, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BaselineLayout vlBg;

  private ActivityCertifcateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvDeptName, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvPackageName, @NonNull TextView tvTime, @NonNull BaselineLayout vlBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvDeptName = tvDeptName;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPackageName = tvPackageName;
    this.tvTime = tvTime;
    this.vlBg = vlBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifcateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifcateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certifcate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifcateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null the break leaves the
    // failing id in it; e.g. if tv_name is absent, iv_bg, tv_deptName and tv_idCard are found
    // first and the message names tv_name.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_deptName;
      TextView tvDeptName = rootView.findViewById(id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_idCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vl_bg;
      BaselineLayout vlBg = rootView.findViewById(id);
      if (vlBg == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a LinearLayout.
      return new ActivityCertifcateBinding((LinearLayout) rootView, ivBg, tvDeptName, tvIdCard,
          tvName, tvPackageName, tvTime, vlBg);
    }
    // The name has the form package:type/entry, for example "com.ralnevel.cityConstruction:id/vl_bg".
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
