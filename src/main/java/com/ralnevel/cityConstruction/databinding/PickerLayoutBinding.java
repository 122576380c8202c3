/*
 * Inflates or wraps the picker_layout view tree, whose FrameLayout root serves as both root and
 * container, and binds a nested picker_item view through PickerItemBinding. bind finds that nested
 * view by id and then delegates to PickerItemBinding.bind. If picker_item is missing, or any
 * required child inside it is missing, binding fails with an exception.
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

public final class PickerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PickerItemBinding pickerItem;

  private PickerLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull PickerItemBinding pickerItem) {
    this.rootView = rootView;
    this.container = container;
    this.pickerItem = pickerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root that bind casts. Until the manual
    // addView, parent only provides layout params.
    View root = inflater.inflate(R.layout.picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLayoutBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.picker_item;
      View pickerItem = rootView.findViewById(id);
      if (pickerItem == null) {
        break missingId;
      }
      // If a child of the nested view is missing, PickerItemBinding.bind throws, and the error
      // names that child's id instead of picker_item.
      PickerItemBinding binding_pickerItem = PickerItemBinding.bind(pickerItem);

      return new PickerLayoutBinding((FrameLayout) rootView, container, binding_pickerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
