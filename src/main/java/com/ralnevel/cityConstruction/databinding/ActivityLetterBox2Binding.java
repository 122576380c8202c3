/*
 * Binds the activity_letter_box2 layout: the LinearLayout root, the llOpenLetter container, the
 * TabLayoutNoScroll tablayout and the ViewPager viewPager. inflate creates the layout and forwards
 * its root to bind. bind finds all three children by id and returns the binding, or throws naming
 * the first one missing.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.ralnevel.cityConstruction.R;

/**
 * A view binding class for the layout file R.layout.activity_letter_box2.
 */
public final class ActivityLetterBox2Binding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOpenLetter;

  @NonNull
  public final TabLayoutNoScroll tablayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLetterBox2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOpenLetter, @NonNull TabLayoutNoScroll tablayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llOpenLetter = llOpenLetter;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterBox2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; a null parent with
    // attachToParent true then throws in addView.
    View root = inflater.inflate(R.layout.activity_letter_box2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterBox2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id holding
    // that lookup's id.
    missingId: {
      id = R.id.ll_open_letter;
      LinearLayout llOpenLetter = rootView.findViewById(id);
      if (llOpenLetter == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayoutNoScroll tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ActivityLetterBox2Binding((LinearLayout) rootView, llOpenLetter, tablayout,
          viewPager);
    }
    // The message names the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
