/*
 * Gives typed references to the views of the activity_all_collect layout, among them a
 * MagicIndicator, a ViewPager and the back and search views. The inflate overloads create the view
 * tree and pass its root to bind. bind finds the seven children in a fixed order and, on the first
 * miss, throws an exception that names the missing ID. The root is cast to LinearLayout, and the
 * fields are set once in the private constructor and never reassigned.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editKey;

  @NonNull
  public final ImageView imageCommonTitleBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlPublicShop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ViewPager vpHomepageContent;

  private ActivityAllCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView editKey,
      @NonNull ImageView imageCommonTitleBack, @NonNull LinearLayout llSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlPublicShop,
      @NonNull RelativeLayout rlSearch, @NonNull ViewPager vpHomepageContent) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.imageCommonTitleBack = imageCommonTitleBack;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.rlPublicShop = rlPublicShop;
    this.rlSearch = rlSearch;
    this.vpHomepageContent = vpHomepageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root rather than the parent. That
    // root is the view bind searches and casts.
    View root = inflater.inflate(R.layout.activity_all_collect, parent, false);
    if (attachToParent) {
      // parent may be null according to its annotation. Passing null here with attachToParent true
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found. The code after the block uses it to name that view.
    missingId: {
      id = R.id.edit_key;
      // The generic findViewById casts the result to TextView. Any TextView subclass with this ID
      // matches, while a view of an unrelated class throws ClassCastException.
      TextView editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.image_common_title_back;
      ImageView imageCommonTitleBack = rootView.findViewById(id);
      if (imageCommonTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator comes from an imported library and is found and cast like any platform
      // view. If the layout uses another class under this ID, this line throws ClassCastException.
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

      id = R.id.vp_homepage_content;
      ViewPager vpHomepageContent = rootView.findViewById(id);
      if (vpHomepageContent == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityAllCollectBinding((LinearLayout) rootView, editKey, imageCommonTitleBack,
          llSearch, magicIndicator, rlPublicShop, rlSearch, vpHomepageContent);
    }
    // getResourceName maps the failing int ID back to its name, for example magic_indicator, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
