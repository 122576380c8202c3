/*
 * Binds a layout rooted at a RelativeLayout and exposes an ImageView and a LinearLayout found by
 * id. inflate inflates without attaching, optionally adds the root to the parent, then delegates
 * to bind. bind checks ivCert first and llOpenLetter second and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityCertTrainInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final LinearLayout llOpenLetter;

  private ActivityCertTrainInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCert,
      @NonNull LinearLayout llOpenLetter) {
    this.rootView = rootView;
    this.ivCert = ivCert;
    this.llOpenLetter = llOpenLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertTrainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertTrainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; a null parent with
    // attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.activity_cert_train_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertTrainInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.ll_open_letter;
      LinearLayout llOpenLetter = rootView.findViewById(id);
      if (llOpenLetter == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityCertTrainInfoBinding((RelativeLayout) rootView, ivCert, llOpenLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
