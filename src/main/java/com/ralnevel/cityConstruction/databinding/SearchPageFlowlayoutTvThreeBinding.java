/*
 * Binds the search_page_flowlayout_tv_three layout, whose LinearLayout root contains a TextView
 * with ID flowlayout_tv. The inflate overloads build the tree and hand it to bind. bind can also
 * be called on an already inflated view; it returns a binding only if the TextView is found, and
 * otherwise throws naming the missing ID.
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

public final class SearchPageFlowlayoutTvThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowlayoutTv;

  private SearchPageFlowlayoutTvThreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flowlayoutTv) {
    this.rootView = rootView;
    this.flowlayoutTv = flowlayoutTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageFlowlayoutTvThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageFlowlayoutTvThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is attached at most once, by the addView below; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.search_page_flowlayout_tv_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageFlowlayoutTvThreeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to flowlayout_tv, which the
    // exception then reports.
    missingId: {
      id = R.id.flowlayout_tv;
      TextView flowlayoutTv = rootView.findViewById(id);
      if (flowlayoutTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchPageFlowlayoutTvThreeBinding((LinearLayout) rootView, flowlayoutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
