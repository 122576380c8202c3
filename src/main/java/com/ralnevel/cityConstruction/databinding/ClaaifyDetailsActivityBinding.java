/*
 * Binds the claaify_details_activity layout, whose LinearLayout root holds a TagFlowLayout from
 * the flowlayout library and a title TextView. inflate builds the view tree and delegates to bind.
 * bind resolves both children by ID and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it returns an instance whose final fields keep those views for the life
 * of the object.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ClaaifyDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout searchPageFlowlayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each argument has been null-checked.
   */
  private ClaaifyDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout searchPageFlowlayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.searchPageFlowlayout = searchPageFlowlayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaaifyDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaaifyDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so one path serves both cases. Attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.claaify_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaaifyDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_page_flowlayout;
      TagFlowLayout searchPageFlowlayout = rootView.findViewById(id);
      if (searchPageFlowlayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a different root type fails here with
      // ClassCastException.
      return new ClaaifyDetailsActivityBinding((LinearLayout) rootView, searchPageFlowlayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
