/*
 * Binds fragment_couresc_live, a screen combining a search bar, an empty-state panel, a
 * RecyclerView, and a tabbed pager driven by a MagicIndicator. The inflate overloads build the
 * view tree and hand it to bind. bind looks up eleven children in a fixed order and constructs the
 * holder only if every one is present. The first absent id stops the sequence and is reported in a
 * NullPointerException, so one missing view makes the whole binding fail rather than leaving a
 * null field. The returned object is immutable, and getRoot gives the view to display.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCourescLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editKey;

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
   * Takes every view already resolved; being private, it is only called from bind, which
   * guarantees none is null.
   */
  private FragmentCourescLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView editKey,
      @NonNull LinearLayout llChooseKnowlege, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llNotData, @NonNull LinearLayout llSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlPublicShop,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvActivity, @NonNull TextView tvName,
      @NonNull ViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.editKey = editKey;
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
  public static FragmentCourescLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent container, so the root is neither attached nor given parent-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourescLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens below, and only when
    // requested with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_couresc_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourescLiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // edit_key is fetched as a TextView, so an EditText in the layout also satisfies it, since
      // EditText extends TextView.
      id = R.id.edit_key;
      TextView editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.ll_choose_knowlege;
      LinearLayout llChooseKnowlege = rootView.findViewById(id);
      if (llChooseKnowlege == null) {
        break missingId;
      }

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

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The lookup is generic, so the view under magic_indicator must be a MagicIndicator or the
      // assignment throws ClassCastException.
      id = R.id.magic_indicator;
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

      id = R.id.rv_activity;
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The last required child; if the layout gains or loses a view, this sequence, the fields
      // and the constructor must change together.
      id = R.id.vp_homepage_content;
      ViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root itself must be a LinearLayout for
      // the cast to hold.
      return new FragmentCourescLiveBinding((LinearLayout) rootView, editKey, llChooseKnowlege,
          llDetails, llNotData, llSearch, magicIndicator, rlPublicShop, rlSearch, rvActivity,
          tvName, vpHomepageContent);
    }
    // id keeps the value of the lookup that broke out. For example, if rl_search is absent, the
    // first seven succeed and the message reports rl_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
