/*
 * Binds the activity_qa_home layout, whose root is a FrameLayout rather than a LinearLayout. It
 * keeps thirteen child views in final fields, among them a MagicIndicator, a ViewPager and a
 * RecyclerView. Callers get an instance from bind or from either inflate overload, which inflate
 * the layout and then call bind. Every field is non-null once bind returns, because a failed
 * lookup throws a NullPointerException naming the id instead of building the binding.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityQaHomeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, and getRoot returns this same type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a TextView although its id is edit_key. Because EditText extends TextView, an EditText
   * with this id also satisfies the assignment in bind.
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
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vpHomepageContent;

  /**
   * Private. bind passes the views in the order it looked them up, which matches the parameter
   * order here.
   */
  private ActivityQaHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView editKey,
      @NonNull ImageView ivBack, @NonNull LinearLayout llChooseKnowlege,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlPublicShop, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvGo, @NonNull TextView tvName,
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
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.vpHomepageContent = vpHomepageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the return value is the inflated FrameLayout, which
    // bind then expects.
    View root = inflater.inflate(R.layout.activity_qa_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaHomeBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // Thirteen lookups run in order, and the first null ends them. Example: with ll_not_data
    // absent, edit_key through ll_details are found, id still holds the ll_not_data id, and the
    // eight lookups after it are skipped.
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

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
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

      // All thirteen views were found. The cast throws ClassCastException if the root is not a
      // FrameLayout, for instance when bind is given a tree with another root type.
      return new ActivityQaHomeBinding((FrameLayout) rootView, editKey, ivBack, llChooseKnowlege,
          llDetails, llNotData, llSearch, magicIndicator, rlPublicShop, rlSearch, rvActivity, tvGo,
          tvName, vpHomepageContent);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
