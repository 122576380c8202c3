/*
 * Maps activity_my_direct_dyn, whose LinearLayout root holds nine required child views, among them
 * a MagicIndicator and a ViewPager, to final public fields. Both inflate overloads end in bind,
 * which looks the children up in a fixed order and constructs the object only when every one is
 * present. The constructor is private and only bind calls it, so an instance always has non-null
 * fields. It carries no state beyond those references.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyDirectDynBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Declared as TextView although its id is edit_key. bind assigns the lookup to this type, so the
   * layout's view must be a TextView or a subclass such as EditText.
   */
  public final TextView editKey;

  public final ImageView ivBack;

  public final LinearLayout llChooseKnowlege;

  public final LinearLayout llSearch;

  public final MagicIndicator magicIndicator;

  public final RelativeLayout rlPublicShop;

  public final RelativeLayout rlSearch;

  public final TextView tvName;

  public final ViewPager vpHomepageContent;

  /**
   * The arguments follow bind's lookup order. Several parameters share a type, so swapping two
   * LinearLayout or RelativeLayout arguments would still compile and wire the fields to the wrong
   * views.
   */
  private ActivityMyDirectDynBinding(LinearLayout rootView, TextView editKey, ImageView ivBack,
      LinearLayout llChooseKnowlege, LinearLayout llSearch, MagicIndicator magicIndicator,
      RelativeLayout rlPublicShop, RelativeLayout rlSearch, TextView tvName,
      ViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.ivBack = ivBack;
    this.llChooseKnowlege = llChooseKnowlege;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.rlPublicShop = rlPublicShop;
    this.rlSearch = rlSearch;
    this.tvName = tvName;
    this.vpHomepageContent = vpHomepageContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyDirectDynBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs the root's layout params. It receives the view below when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static ActivityMyDirectDynBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_direct_dyn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyDirectDynBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edit_key;
      TextView editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_choose_knowlege;
      LinearLayout llChooseKnowlege = rootView.findViewById(id);
      if (llChooseKnowlege == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // Typed lookup: a view with this id that is not a MagicIndicator makes the implicit cast
      // throw ClassCastException rather than yield null.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_public_shop;
      RelativeLayout rlPublicShop = rootView.findViewById(id);
      if (rlPublicShop == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_homepage_content;
      ViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityMyDirectDynBinding((LinearLayout) rootView, editKey, ivBack,
          llChooseKnowlege, llSearch, magicIndicator, rlPublicShop, rlSearch, tvName,
          vpHomepageContent);
    }
    // Example: with edit_key present but iv_back absent, the second check breaks out with id equal
    // to R.id.iv_back, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
