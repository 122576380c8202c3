/*
 * Binds the search_page_flowlayout_team layout, whose root is itself a TextView. bind looks up
 * nothing by ID. It casts the root and stores that one object as both rootView and flowlayoutTv,
 * so getRoot() and flowlayoutTv refer to the same view.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class SearchPageFlowlayoutTeamBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView flowlayoutTv;

  private SearchPageFlowlayoutTeamBinding(@NonNull TextView rootView,
      @NonNull TextView flowlayoutTv) {
    this.rootView = rootView;
    this.flowlayoutTv = flowlayoutTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageFlowlayoutTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageFlowlayoutTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.search_page_flowlayout_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageFlowlayoutTeamBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null argument would produce a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView flowlayoutTv = (TextView) rootView;

    return new SearchPageFlowlayoutTeamBinding((TextView) rootView, flowlayoutTv);
  }
}
