/*
 * Binds the activity_my_news layout, a LinearLayout root holding twelve required views, among them
 * a MagicIndicator, a RecyclerView and a ViewPager. Instances come through inflate, which inflates
 * the tree and calls bind, or straight through bind on an existing tree; bind resolves the twelve
 * IDs in a fixed sequence and only then builds the binding. The class wires nothing together: it
 * does not link the indicator to the pager or set any adapter, so any such wiring happens outside
 * this class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView to match the view class in the layout; the field's type, not its name,
   * decides what the lookup result is cast to.
   */
  @NonNull
  public final TextView editKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChooseKnowlege;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlPublicShop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vpHomepageContent;

  /**
   * Parameters are positional and several share a type (four LinearLayouts, two RelativeLayouts,
   * two TextViews), so the argument order in bind must match this signature exactly; a swap would
   * still compile and store the wrong view.
   */
  private ActivityMyNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView editKey,
      @NonNull ImageView ivBack, @NonNull LinearLayout llChooseKnowlege,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlPublicShop, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvName,
      @NonNull ViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.ivBack = ivBack;
    this.llChooseKnowlege = llChooseKnowlege;
    this.llDetails = llDetails;
    this.llNotData = llNotData;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.rlPublicShop = rlPublicShop;
    this.rlSearch = rlSearch;
    this.rvActivity = rvActivity;
    this.tvName = tvName;
    this.vpHomepageContent = vpHomepageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload also ends up here, passing null and false.
    View root = inflater.inflate(R.layout.activity_my_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If edit_key is absent the very first check fails and id still holds edit_key, so the
      // message names it even if later views are missing too.
      id = R.id.edit_key;
      TextView editKey = rootView.findViewById(R.id.edit_key);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_choose_knowlege;
      LinearLayout llChooseKnowlege = rootView.findViewById(R.id.ll_choose_knowlege);
      if (llChooseKnowlege == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(R.id.ll_details);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(R.id.ll_not_data);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      // rl_public_shop and rl_search must both be RelativeLayouts in the layout; another class for
      // either makes the typed assignment throw ClassCastException instead of breaking out.
      id = R.id.rl_public_shop;
      RelativeLayout rlPublicShop = rootView.findViewById(R.id.rl_public_shop);
      if (rlPublicShop == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(R.id.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = rootView.findViewById(R.id.rv_activity);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twelve IDs resolved.
      id = R.id.vp_homepage_content;
      ViewPager vpHomepageContent = rootView.findViewById(R.id.vp_homepage_content);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // The root's type is not checked by any ID lookup, so a root element other than a
      // LinearLayout fails here with ClassCastException.
      return new ActivityMyNewsBinding((LinearLayout) rootView, editKey, ivBack, llChooseKnowlege,
          llDetails, llNotData, llSearch, magicIndicator, rlPublicShop, rlSearch, rvActivity,
          tvName, vpHomepageContent);
    }
    // Only reached by a break, when id names the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
