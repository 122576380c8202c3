/*
 * Binds the activity_my_teach layout's twelve required views, among them a MagicIndicator, a
 * ViewPager, a RecyclerView and several containers, to public final fields. inflate builds the
 * tree and calls bind, and bind alone does the checking: it goes through ids from edit_key to
 * vp_homepage_content in order and throws a NullPointerException with the resource name of the
 * first one missing. A returned binding therefore has no null field, and its root is the
 * LinearLayout the layout inflates to.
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

public final class ActivityMyTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView though its id is edit_key, so the element only has to be a TextView or
   * subclass; an EditText qualifies, since EditText extends TextView.
   */
  @NonNull
  public final TextView editKey;

  @NonNull
  public final ImageView imageCommonTitleBack;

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

  /**
   * If the layout declares rl_public_shop or rl_search as another container class, bind throws
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final RelativeLayout rlPublicShop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvName;

  /**
   * A plain androidx ViewPager, unlike the MyViewPager field that ActivityMyOrderBinding holds
   * under the same id name.
   */
  @NonNull
  public final ViewPager vpHomepageContent;

  /**
   * Parameter order must match the argument order in bind; four LinearLayouts in a row share a
   * type, so a swap would compile and bind the wrong views.
   */
  private ActivityMyTeachBinding(@NonNull LinearLayout rootView, @NonNull TextView editKey,
      @NonNull ImageView imageCommonTitleBack, @NonNull LinearLayout llChooseKnowlege,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlPublicShop, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvName,
      @NonNull ViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.imageCommonTitleBack = imageCommonTitleBack;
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
  public static ActivityMyTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root, not parent; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_my_teach, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_key;
      // Lookups run in field order, and that order decides which id is reported when several are
      // missing.
      TextView editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.image_common_title_back;
      ImageView imageCommonTitleBack = rootView.findViewById(id);
      if (imageCommonTitleBack == null) {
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

      id = R.id.vp_homepage_content;
      ViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityMyTeachBinding((LinearLayout) rootView, editKey, imageCommonTitleBack,
          llChooseKnowlege, llDetails, llNotData, llSearch, magicIndicator, rlPublicShop, rlSearch,
          rvActivity, tvName, vpHomepageContent);
    }
    // If only magic_indicator and rl_search are missing, the break comes at magic_indicator, so
    // the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
