/*
 * Gives typed access to the views of the activity_my_order layout. Either inflate overload builds
 * the view tree and hands its root to bind, and bind can also be called on a view the caller
 * already holds. bind looks up five ids in a fixed order, stops at the first one that is missing
 * and throws a NullPointerException naming it, so a returned binding has every field set.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.MyViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TagFlowLayout searchPageFlowlayout;

  @NonNull
  public final MyViewPager vpHomepageContent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself checks nothing.
   */
  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llNotData, @NonNull MagicIndicator magicIndicator,
      @NonNull TagFlowLayout searchPageFlowlayout, @NonNull MyViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.llDetails = llDetails;
    this.llNotData = llNotData;
    this.magicIndicator = magicIndicator;
    this.searchPageFlowlayout = searchPageFlowlayout;
    this.vpHomepageContent = vpHomepageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only layout params, and bind always
    // gets the layout's own root instead of the parent it would otherwise return.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_page_flowlayout;
      TagFlowLayout searchPageFlowlayout = rootView.findViewById(id);
      if (searchPageFlowlayout == null) {
        break missingId;
      }

      id = R.id.vp_homepage_content;
      MyViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMyOrderBinding((LinearLayout) rootView, llDetails, llNotData,
          magicIndicator, searchPageFlowlayout, vpHomepageContent);
    }
    // Reached only through a break, with id holding the first failing lookup; e.g. if ll_details
    // is found but ll_not_data is not, the message ends with the full resource name for
    // id/ll_not_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
