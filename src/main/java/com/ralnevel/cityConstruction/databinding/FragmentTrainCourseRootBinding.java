/*
 * Binds R.layout.fragment_train_course_root, a LinearLayout root holding an ImageView, a
 * TabLayoutNoScroll, a TextView and a ViewPager, into one object. Its final fields are set once by
 * the private constructor. The inflate methods inflate the layout and pass its root to bind, which
 * resolves the four children in order and builds the object only if all are found.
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
import androidx.viewpager.widget.ViewPager;

import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.ralnevel.cityConstruction.R;

public final class FragmentTrainCourseRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayoutNoScroll tablayout;

  @NonNull
  public final TextView textCommonTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTrainCourseRootBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TabLayoutNoScroll tablayout,
      @NonNull TextView textCommonTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.textCommonTitle = textCommonTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainCourseRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainCourseRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching by hand lets the parent supply layout params, yet the
    // returned view stays the layout root that bind expects. A true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_train_course_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainCourseRootBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each lookup so the failure path can name the missing view. For example, if
    // tablayout is absent, iv_back has already been found, id holds R.id.tablayout, and the
    // exception message names that resource.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayoutNoScroll tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.text_common_title;
      TextView textCommonTitle = rootView.findViewById(id);
      if (textCommonTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTrainCourseRootBinding((LinearLayout) rootView, ivBack, tablayout,
          textCommonTitle, viewPager);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
