/*
 * Binds the search_page_flowlayout_four layout, a RelativeLayout root holding a TextView with ID
 * flowlayout_tv. The inflate overloads build the tree and hand it to bind. bind finds that
 * TextView and throws if it is absent, naming the ID.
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

public final class SearchPageFlowlayoutFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flowlayoutTv;

  private SearchPageFlowlayoutFourBinding(@NonNull RelativeLayout rootView,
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
  public static SearchPageFlowlayoutFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageFlowlayoutFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.search_page_flowlayout_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageFlowlayoutFourBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds only one lookup, and breaking out of it leaves id at flowlayout_tv
    // for the error message.
    missingId: {
      id = R.id.flowlayout_tv;
      TextView flowlayoutTv = rootView.findViewById(id);
      if (flowlayoutTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new SearchPageFlowlayoutFourBinding((RelativeLayout) rootView, flowlayoutTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
