/*
 * Wraps the super_item_layout resource, whose root is a LinearLayout holding one ImageView.
 * inflate parses the resource and hands the root to bind. bind finds the ImageView by ID and
 * returns the holder, or throws naming the ID when it is absent.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class SuperItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuperIm;

  private SuperItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuperIm) {
    this.rootView = rootView;
    this.ivSuperIm = ivSuperIm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.super_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves this block before the return, so control reaches the throw below only when a
    // lookup came back null. findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.iv_super_im;
      ImageView ivSuperIm = rootView.findViewById(id);
      if (ivSuperIm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when the
      // ImageView was found.
      return new SuperItemLayoutBinding((LinearLayout) rootView, ivSuperIm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
