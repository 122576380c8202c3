/*
 * Binds the item_train_provinces layout, whose whole content is a single TextView that is also its
 * root. There are no child ids to resolve. bind only checks for null and casts, and inflate
 * funnels into it like the other bindings.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemTrainProvincesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTrainProvincesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainProvincesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached TextView row with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainProvincesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view equal to the TextView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_train_provinces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainProvincesBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check makes a null argument fail with
    // a NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view is treated as the whole layout, so anything other than a TextView fails with
    // ClassCastException here.
    return new ItemTrainProvincesBinding((TextView) rootView);
  }
}
