/*
 * Binds the search_page_flowlayout_tv layout, a RelativeLayout root containing a TextView with ID
 * flowlayout_tv. Both inflate overloads create the tree and pass it to bind. bind can also wrap an
 * existing view; it finds the TextView by ID or throws with the ID's resource name.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class SearchPageFlowlayoutTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flowlayoutTv;

  private SearchPageFlowlayoutTvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView flowlayoutTv) {
    this.rootView = rootView;
    this.flowlayoutTv = flowlayoutTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageFlowlayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageFlowlayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the next
    // step, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_page_flowlayout_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageFlowlayoutTvBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that the error path after the block knows which ID
    // failed.
    missingId: {
      id = R.id.flowlayout_tv;
      TextView flowlayoutTv = rootView.findViewById(id);
      if (flowlayoutTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchPageFlowlayoutTvBinding((RelativeLayout) rootView, flowlayoutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
