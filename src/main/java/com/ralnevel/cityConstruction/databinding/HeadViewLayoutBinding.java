/*
 * Holds typed references for the head_view_layout view tree: a LinearLayout root with a down-arrow
 * image, a loading image and a state text. bind resolves the three IDs in that order and builds
 * the instance only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID. The inflate overloads differ only in whether a parent is supplied and whether
 * it receives the new root.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class HeadViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderDownArrow;

  @NonNull
  public final ImageView ivHeaderLoading;

  @NonNull
  public final TextView tvHeaderState;

  private HeadViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeaderDownArrow, @NonNull ImageView ivHeaderLoading,
      @NonNull TextView tvHeaderState) {
    this.rootView = rootView;
    this.ivHeaderDownArrow = ivHeaderDownArrow;
    this.ivHeaderLoading = ivHeaderLoading;
    this.tvHeaderState = tvHeaderState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.head_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById also matches the root itself. A view of the wrong class under a matching ID
    // fails with ClassCastException at the assignment rather than taking the missing-ID path.
    missingId: {
      id = R.id.iv_header_down_arrow;
      ImageView ivHeaderDownArrow = rootView.findViewById(id);
      if (ivHeaderDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_header_loading;
      ImageView ivHeaderLoading = rootView.findViewById(id);
      if (ivHeaderLoading == null) {
        break missingId;
      }

      id = R.id.tv_header_state;
      TextView tvHeaderState = rootView.findViewById(id);
      if (tvHeaderState == null) {
        break missingId;
      }

      return new HeadViewLayoutBinding((LinearLayout) rootView, ivHeaderDownArrow, ivHeaderLoading,
          tvHeaderState);
    }
    // The message carries the resource name of id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
