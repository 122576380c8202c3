/*
 * Binds the dialog_take_photo layout: a LinearLayout root with a RelativeLayout, an ImageView, a
 * MaskSurfaceView from the tools library, a nested LinearLayout and three TextViews. bind resolves
 * the seven children in the order the fields are declared. It fails with a NullPointerException
 * naming the first one absent. inflate only creates the view tree, optionally attaches it, and
 * hands it to bind.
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

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.MaskSurfaceView;

public final class DialogTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTake;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Declared as a TextView, so bind throws ClassCastException if the ll_cancel view is of another
   * type.
   */
  @NonNull
  public final TextView llCancel;

  @NonNull
  public final LinearLayout llPaiNext;

  /**
   * Also a TextView: the view found under ll_sure must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView llSure;

  @NonNull
  public final MaskSurfaceView surfaceView;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, passing the views in declaration order with every view already non-null.
   */
  private DialogTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnTake,
      @NonNull ImageView ivPhoto, @NonNull TextView llCancel, @NonNull LinearLayout llPaiNext,
      @NonNull TextView llSure, @NonNull MaskSurfaceView surfaceView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnTake = btnTake;
    this.ivPhoto = ivPhoto;
    this.llCancel = llCancel;
    this.llPaiNext = llPaiNext;
    this.llSure = llSure;
    this.surfaceView = surfaceView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does so and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup sets id first so the shared exit below can name the missing view. For example, a
    // missing surface_view leaves id there after five successful lookups, and tv_name is not
    // searched.
    missingId: {
      id = R.id.btn_take;
      RelativeLayout btnTake = rootView.findViewById(id);
      if (btnTake == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      TextView llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_pai_next;
      LinearLayout llPaiNext = rootView.findViewById(id);
      if (llPaiNext == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      TextView llSure = rootView.findViewById(id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.surface_view;
      MaskSurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Unchecked root cast: a root that is not a LinearLayout throws ClassCastException instead
      // of the missing-view error.
      return new DialogTakePhotoBinding((LinearLayout) rootView, btnTake, ivPhoto, llCancel,
          llPaiNext, llSure, surfaceView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
