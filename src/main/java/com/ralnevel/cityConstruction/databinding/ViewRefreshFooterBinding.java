/*
 * Wraps the view_refresh_footer resource, a FrameLayout root with one TextView, tv_header_state.
 * inflate parses the resource and passes the root to bind. bind finds that TextView by ID and
 * returns the holder, or throws a NullPointerException naming the ID when it is absent.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ViewRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHeaderState;

  private ViewRefreshFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHeaderState) {
    this.rootView = rootView;
    this.tvHeaderState = tvHeaderState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_header_state;
      TextView tvHeaderState = rootView.findViewById(id);
      if (tvHeaderState == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type, even if
      // tv_header_state is present.
      return new ViewRefreshFooterBinding((FrameLayout) rootView, tvHeaderState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
