/*
 * Binds a layout rooted at a LinearLayout with eight required child views: an image, a
 * RelativeLayout and a LinearLayout container, four TextViews and a Material BaselineLayout.
 * inflate always inflates without attaching, then adds the root to the parent itself when asked,
 * so bind always receives the layout root. bind looks the views up one by one in field order. The
 * first missing one ends the search with a NullPointerException that names its resource id.
 * Instances are created only by bind, so each public field is non-null for the binding's life.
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

import com.google.android.material.internal.BaselineLayout;
import com.ralnevel.cityConstruction.R;

public final class ActivityCertifcateTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * The view with this id must be a RelativeLayout, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCer;

  @NonNull
  public final LinearLayout llOpenLetter;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BaselineLayout vlBg;

  private ActivityCertifcateTrainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout llCer, @NonNull LinearLayout llOpenLetter, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvPackageName, @NonNull TextView tvTime,
      @NonNull BaselineLayout vlBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llCer = llCer;
    this.llOpenLetter = llOpenLetter;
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
  public static ActivityCertifcateTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifcateTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certifcate_train, parent, false);
    // Attaching here rather than in the inflater call keeps the returned view the root; a null
    // parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifcateTrainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight checks a single exit; after a break, id holds the id of
    // the lookup that returned null.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_cer;
      RelativeLayout llCer = rootView.findViewById(id);
      if (llCer == null) {
        break missingId;
      }

      id = R.id.ll_open_letter;
      LinearLayout llOpenLetter = rootView.findViewById(id);
      if (llOpenLetter == null) {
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

      return new ActivityCertifcateTrainBinding((LinearLayout) rootView, ivBg, llCer, llOpenLetter,
          tvIdCard, tvName, tvPackageName, tvTime, vlBg);
    }
    // Builds the message from the package:type/entry name rather than the raw integer id, so the
    // missing view can be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
