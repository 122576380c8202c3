/*
 * Gives callers typed, non-null references to the views of the fragment_exam layout so they need
 * no lookups of their own. Both inflate overloads build the layout from R.layout.fragment_exam and
 * pass its root to bind. bind finds each of the 23 required child views by id and hands them, with
 * the root cast to LinearLayout, to the private constructor. Every field is final and set only
 * there, so any instance that exists has all views present. A layout lacking one of them yields a
 * NullPointerException instead of an instance.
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

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.utils.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentExamBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view object that was given to bind,
   * not a copy or a lookup result.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass placed under edit_key in the layout satisfies
   * bind's lookup.
   */
  @NonNull
  public final TextView editKey;

  @NonNull
  public final LinearLayout llChooseKnowlege;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llErrors;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llOfficialTest;

  @NonNull
  public final LinearLayout llOrderExercise;

  @NonNull
  public final LinearLayout llRandomExercise;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSimulateTest;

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
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText6;

  /**
   * Typed as NoScrollViewPager here, while the knowledge binding types the same id name as a plain
   * ViewPager, so code shared by both screens cannot rely on this subtype.
   */
  @NonNull
  public final NoScrollViewPager vpHomepageContent;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after
   * checking that every argument is non-null.
   */
  private FragmentExamBinding(@NonNull LinearLayout rootView, @NonNull TextView editKey,
      @NonNull LinearLayout llChooseKnowlege, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llErrors, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llOfficialTest, @NonNull LinearLayout llOrderExercise,
      @NonNull LinearLayout llRandomExercise, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSimulateTest,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlPublicShop,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvActivity, @NonNull TextView tvName,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull TextView tvText5, @NonNull TextView tvText6,
      @NonNull NoScrollViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.llChooseKnowlege = llChooseKnowlege;
    this.llDetails = llDetails;
    this.llErrors = llErrors;
    this.llNotData = llNotData;
    this.llOfficialTest = llOfficialTest;
    this.llOrderExercise = llOrderExercise;
    this.llRandomExercise = llRandomExercise;
    this.llScan = llScan;
    this.llSearch = llSearch;
    this.llSimulateTest = llSimulateTest;
    this.magicIndicator = magicIndicator;
    this.rlPublicShop = rlPublicShop;
    this.rlSearch = rlSearch;
    this.rvActivity = rvActivity;
    this.tvName = tvName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.vpHomepageContent = vpHomepageContent;
  }

  /**
   * Returns the root view handed to bind, typed as LinearLayout to match the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters are not resolved against
   * any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the inflater only uses parent to build layout
   * parameters, then adds the root itself when asked. Passing attachToParent true with a null
   * parent throws NullPointerException at addView. Because the result comes from bind, a layout
   * missing a required view fails here as well.
   */
  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches the root and its descendants, in the
   * fixed order below and stops at the first null. For example, if both ll_details and tv_name are
   * absent, the error names only ll_details, because the block is left at that step and tv_name is
   * never checked.
   */
  @NonNull
  public static FragmentExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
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

      id = R.id.ll_errors;
      LinearLayout llErrors = rootView.findViewById(id);
      if (llErrors == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.ll_official_test;
      LinearLayout llOfficialTest = rootView.findViewById(id);
      if (llOfficialTest == null) {
        break missingId;
      }

      id = R.id.ll_order_exercise;
      LinearLayout llOrderExercise = rootView.findViewById(id);
      if (llOrderExercise == null) {
        break missingId;
      }

      id = R.id.ll_random_exercise;
      LinearLayout llRandomExercise = rootView.findViewById(id);
      if (llRandomExercise == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_simulate_test;
      LinearLayout llSimulateTest = rootView.findViewById(id);
      if (llSimulateTest == null) {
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

      id = R.id.tv_text_1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text_5;
      TextView tvText5 = rootView.findViewById(id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tv_text_6;
      TextView tvText6 = rootView.findViewById(id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.vp_homepage_content;
      NoScrollViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise, after the views have been found.
      return new FragmentExamBinding((LinearLayout) rootView, editKey, llChooseKnowlege, llDetails,
          llErrors, llNotData, llOfficialTest, llOrderExercise, llRandomExercise, llScan, llSearch,
          llSimulateTest, magicIndicator, rlPublicShop, rlSearch, rvActivity, tvName, tvText1,
          tvText2, tvText3, tvText4, tvText5, tvText6, vpHomepageContent);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
