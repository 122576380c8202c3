/*
 * Inflates or wraps the my_practic_layout view tree and exposes its LinearLayout root, one
 * RelativeLayout and four TextViews as final fields. Both inflate overloads end in bind, and bind
 * is the only place the child views are looked up and checked, so a binding exists only once every
 * field has been found. The fields are set once at construction and never reassigned.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class MyPracticLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvPracticeSocre;

  @NonNull
  public final TextView tvTime;

  private MyPracticLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFoot,
      @NonNull TextView tvCategoryName, @NonNull TextView tvPracticeName,
      @NonNull TextView tvPracticeSocre, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlFoot = rlFoot;
    this.tvCategoryName = tvCategoryName;
    this.tvPracticeName = tvPracticeName;
    this.tvPracticeSocre = tvPracticeSocre;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPracticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated view gets no layout params from a
    // parent and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPracticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which is the view bind
    // expects, rather than parent. The parent is still passed so that fitting layout params can be
    // built for root. Attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_practic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPracticLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_categoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_practiceName;
      TextView tvPracticeName = rootView.findViewById(id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_practiceSocre;
      TextView tvPracticeSocre = rootView.findViewById(id);
      if (tvPracticeSocre == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout, matching getRoot's declared
      // type.
      return new MyPracticLayoutBinding((LinearLayout) rootView, rlFoot, tvCategoryName,
          tvPracticeName, tvPracticeSocre, tvTime);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if tv_practiceName and tv_time are both absent, only tv_practiceName is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
