/*
 * Inflates or wraps an activity layout whose root is a LinearLayout and exposes its back icon,
 * three RelativeLayout and TextView pairs and a ViewPager as public final fields. Both inflate
 * overloads lead into bind, which looks up each view by id in a fixed order and passes them to the
 * private constructor, so every instance holds non-null references checked at creation. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding. The object holds nothing beyond these references and does not
 * change after construction.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.R;

public final class ActivityCalssBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHouseRental;

  @NonNull
  public final RelativeLayout rlHouseSales;

  @NonNull
  public final RelativeLayout rlHouseText;

  @NonNull
  public final TextView tvHouseRental;

  @NonNull
  public final TextView tvHouseSales;

  @NonNull
  public final TextView tvHouseText;

  @NonNull
  public final ViewPager vpHomepageContent;

  private ActivityCalssBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlHouseRental, @NonNull RelativeLayout rlHouseSales,
      @NonNull RelativeLayout rlHouseText, @NonNull TextView tvHouseRental,
      @NonNull TextView tvHouseSales, @NonNull TextView tvHouseText,
      @NonNull ViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlHouseRental = rlHouseRental;
    this.rlHouseSales = rlHouseSales;
    this.rlHouseText = rlHouseText;
    this.tvHouseRental = tvHouseRental;
    this.tvHouseSales = tvHouseSales;
    this.tvHouseText = tvHouseText;
    this.vpHomepageContent = vpHomepageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalssBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself rather than the
    // parent; a given parent only supplies layout params, and attaching is done by hand below so
    // bind always receives the root.
    View root = inflater.inflate(R.layout.activity_calss, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers must
      // pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalssBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id set to the first view that was not found, in the order listed; views after it are
    // not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_house_rental;
      RelativeLayout rlHouseRental = rootView.findViewById(id);
      if (rlHouseRental == null) {
        break missingId;
      }

      id = R.id.rl_house_sales;
      RelativeLayout rlHouseSales = rootView.findViewById(id);
      if (rlHouseSales == null) {
        break missingId;
      }

      id = R.id.rl_house_text;
      RelativeLayout rlHouseText = rootView.findViewById(id);
      if (rlHouseText == null) {
        break missingId;
      }

      id = R.id.tv_house_rental;
      TextView tvHouseRental = rootView.findViewById(id);
      if (tvHouseRental == null) {
        break missingId;
      }

      id = R.id.tv_house_sales;
      TextView tvHouseSales = rootView.findViewById(id);
      if (tvHouseSales == null) {
        break missingId;
      }

      id = R.id.tv_house_text;
      TextView tvHouseText = rootView.findViewById(id);
      if (tvHouseText == null) {
        break missingId;
      }

      id = R.id.vp_homepage_content;
      ViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // eight child views exist.
      return new ActivityCalssBinding((LinearLayout) rootView, ivBack, rlHouseRental, rlHouseSales,
          rlHouseText, tvHouseRental, tvHouseSales, tvHouseText, vpHomepageContent);
    }
    // Reached only by a break; turns the failing integer id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
