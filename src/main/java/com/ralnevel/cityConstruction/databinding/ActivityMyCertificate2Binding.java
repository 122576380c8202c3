/*
 * Maps activity_my_certificate2, a LinearLayout root with a TabLayoutNoScroll and a ViewPager, to
 * final fields. Either inflate overload ends in bind. bind returns an instance only when both
 * children are found, so both fields are non-null afterwards.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.ralnevel.cityConstruction.R;

public final class ActivityMyCertificate2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayoutNoScroll tablayout;

  public final ViewPager viewPager;

  private ActivityMyCertificate2Binding(LinearLayout rootView, TabLayoutNoScroll tablayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyCertificate2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. The root is attached
   * afterwards only when attachToParent is true, and that case needs a non-null parent.
   */
  public static ActivityMyCertificate2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_certificate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyCertificate2Binding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tablayout;
      TabLayoutNoScroll tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // Reached only if tablayout was found. When both ids are missing, the error reports
      // tablayout because it is checked first.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityMyCertificate2Binding((LinearLayout) rootView, tablayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
