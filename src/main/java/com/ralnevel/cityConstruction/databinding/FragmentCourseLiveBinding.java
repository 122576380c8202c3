/*
 * Binds fragment_course_live, a tab screen whose root LinearLayout holds a MagicIndicator, a
 * TagFlowLayout and a NoScrollViewPager. inflate produces the tree and delegates to bind. bind
 * resolves the three children by id and returns the holder, or throws naming the first id it
 * cannot find. The indicator and pager are exposed side by side so callers can link tabs to pages.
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
import com.ralnevel.tools.widgets.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCourseLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TagFlowLayout searchPageFlowlayout;

  @NonNull
  public final NoScrollViewPager vpHomepageContent;

  private FragmentCourseLiveBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TagFlowLayout searchPageFlowlayout,
      @NonNull NoScrollViewPager vpHomepageContent) {
    this.rootView = rootView;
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
  public static FragmentCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The flow layout is a required child: if search_page_flowlayout is absent, binding fails
      // here even though magic_indicator was found.
      id = R.id.search_page_flowlayout;
      TagFlowLayout searchPageFlowlayout = rootView.findViewById(id);
      if (searchPageFlowlayout == null) {
        break missingId;
      }

      id = R.id.vp_homepage_content;
      NoScrollViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or this cast throws.
      return new FragmentCourseLiveBinding((LinearLayout) rootView, magicIndicator,
          searchPageFlowlayout, vpHomepageContent);
    }
    // Converts the failed id to its resource name. For example, a missing vp_homepage_content
    // yields a message ending with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
