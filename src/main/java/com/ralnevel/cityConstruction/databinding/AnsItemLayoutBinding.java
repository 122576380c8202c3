/*
 * Binds the ans_item_layout layout: a LinearLayout root holding a LinearLayout and a TextView,
 * looked up once by bind and kept in final fields. Both inflate overloads end in bind, so a layout
 * lacking either view is rejected with a NullPointerException naming the absent ID.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class AnsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckBg;

  @NonNull
  public final TextView tvName;

  private AnsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCheckBg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llCheckBg = llCheckBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional parent only supplies layout params until
    // addView runs, which happens only when attachToParent is true and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ans_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnsItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // ll_check_bg is checked before tv_name, so if both are absent the message names ll_check_bg.
    missingId: {
      id = R.id.ll_check_bg;
      LinearLayout llCheckBg = rootView.findViewById(id);
      if (llCheckBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AnsItemLayoutBinding((LinearLayout) rootView, llCheckBg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
