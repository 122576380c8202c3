/*
 * Inflates or wraps the pop_change_photo view tree and exposes its RelativeLayout root, two
 * TextViews and a Button as final fields. Both inflate overloads end in bind, which finds the
 * three children by id and constructs the binding only when all of them are present. Otherwise it
 * throws with the first missing id.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class PopChangePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the layout may place either a TextView or a subclass such as Button
   * under this id.
   */
  @NonNull
  public final TextView btnCameraPopAlbum;

  @NonNull
  public final TextView btnCameraPopCamera;

  @NonNull
  public final Button btnCameraPopCancel;

  private PopChangePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCameraPopAlbum, @NonNull TextView btnCameraPopCamera,
      @NonNull Button btnCameraPopCancel) {
    this.rootView = rootView;
    this.btnCameraPopAlbum = btnCameraPopAlbum;
    this.btnCameraPopCamera = btnCameraPopCamera;
    this.btnCameraPopCancel = btnCameraPopCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root for bind. Attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_change_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_camera_pop_camera is missing, id stays on it and btn_camera_pop_cancel is not
    // searched, so the exception names btn_camera_pop_camera.
    missingId: {
      id = R.id.btn_camera_pop_album;
      TextView btnCameraPopAlbum = rootView.findViewById(id);
      if (btnCameraPopAlbum == null) {
        break missingId;
      }

      id = R.id.btn_camera_pop_camera;
      TextView btnCameraPopCamera = rootView.findViewById(id);
      if (btnCameraPopCamera == null) {
        break missingId;
      }

      id = R.id.btn_camera_pop_cancel;
      Button btnCameraPopCancel = rootView.findViewById(id);
      if (btnCameraPopCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching getRoot's declared type.
      return new PopChangePhotoBinding((RelativeLayout) rootView, btnCameraPopAlbum,
          btnCameraPopCamera, btnCameraPopCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
