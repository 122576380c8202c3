/*
 * Wraps the popup_delete layout and exposes only its FrameLayout root, because bind looks up no
 * child views. Both inflate overloads end in bind, which checks for null and casts the root.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class PopupDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PopupDeleteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added to parent by hand below; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Casting null does not throw, so without this check a null view would yield a binding whose
      // root is null.
      throw new NullPointerException("rootView");
    }

    return new PopupDeleteBinding((FrameLayout) rootView);
  }
}
