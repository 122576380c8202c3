/*
 * Binds the search_page_flowlayout_tv_two layout, made of a LinearLayout root with a TextView, an
 * ImageView and a nested LinearLayout found by ID. The inflate overloads create the tree and pass
 * it to bind. bind searches flowlayout_tv, iv_right and ll_details in that order. It throws on the
 * first ID it cannot find, so a returned binding has all three set.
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

public final class SearchPageFlowlayoutTvTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowlayoutTv;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDetails;

  private SearchPageFlowlayoutTvTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flowlayoutTv, @NonNull ImageView ivRight, @NonNull LinearLayout llDetails) {
    this.rootView = rootView;
    this.flowlayoutTv = flowlayoutTv;
    this.ivRight = ivRight;
    this.llDetails = llDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageFlowlayoutTvTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageFlowlayoutTvTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_page_flowlayout_tv_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageFlowlayoutTvTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so a break reports the right view. If iv_right is absent,
    // the message names iv_right, and ll_details is not searched.
    missingId: {
      id = R.id.flowlayout_tv;
      TextView flowlayoutTv = rootView.findViewById(id);
      if (flowlayoutTv == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new SearchPageFlowlayoutTvTwoBinding((LinearLayout) rootView, flowlayoutTv, ivRight,
          llDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
