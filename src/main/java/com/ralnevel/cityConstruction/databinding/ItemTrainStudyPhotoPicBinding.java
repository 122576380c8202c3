/*
 * Binds the item_train_study_photo_pic layout, which consists of a single ImageView serving as its
 * own root. There are no child ids to resolve. bind checks the argument for null and casts it, and
 * both inflate overloads end there.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemTrainStudyPhotoPicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemTrainStudyPhotoPicBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainStudyPhotoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached ImageView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainStudyPhotoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the result equal to the ImageView rather than the parent.
    View root = inflater.inflate(R.layout.item_train_study_photo_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainStudyPhotoPicBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check gives a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must itself be an ImageView; any other type throws ClassCastException.
    return new ItemTrainStudyPhotoPicBinding((ImageView) rootView);
  }
}
