/*
 * Binds the activity_all_text layout to its MagicIndicator and ViewPager. inflate builds the tree
 * from the layout and passes the root to bind, which finds both children by ID and throws an
 * exception naming the first one it cannot find. The root must be a LinearLayout.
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

import com.ralnevel.cityConstruction.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpHomepageContent;

  private ActivityAllTextBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.vpHomepageContent = vpHomepageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives a detached tree, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root. That root is what bind
    // searches for the indicator and the pager.
    View root = inflater.inflate(R.layout.activity_all_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id holding the failed ID. The two views are
    // checked in order, indicator first.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_homepage_content;
      ViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is one; otherwise it throws
      // ClassCastException.
      return new ActivityAllTextBinding((LinearLayout) rootView, magicIndicator,
          vpHomepageContent);
    }
    // Runs only after a break. The message carries the resource name of the missing view, for
    // example vp_homepage_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
