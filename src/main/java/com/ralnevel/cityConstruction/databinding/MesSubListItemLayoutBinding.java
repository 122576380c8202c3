/*
 * Binds the mes_sub_list_item_layout view tree to final fields for seven required children: a
 * SwipeMenuLayout, three RelativeLayouts, an ImageView and two TextViews. The root of that tree
 * must be a LinearLayout. Both inflate overloads create the tree and hand it to bind, and bind can
 * also be called on a view that already exists. bind finds every child by ID and either returns a
 * filled instance or throws, and each instance stays tied to the one tree it was built from.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralnevel.cityConstruction.R;

public final class MesSubListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDelete;

  @NonNull
  public final RelativeLayout llDetails;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final ImageView rlNum;

  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so an instance comes only from bind, after every child has been found under rootView.
   */
  private MesSubListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llDelete, @NonNull RelativeLayout llDetails,
      @NonNull RelativeLayout rlFoot, @NonNull ImageView rlNum, @NonNull SwipeMenuLayout swipe,
      @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llDetails = llDetails;
    this.rlFoot = rlFoot;
    this.rlNum = rlNum;
    this.swipe = swipe;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MesSubListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, because
    // there is no parent to make them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MesSubListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater make layout params for the root, and false makes inflate
    // return the new root rather than parent. Attaching happens below instead, and that step needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.mes_sub_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MesSubListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first
    // absent child in this order. If ll_delete is found but ll_details is not, the message names
    // ll_details.
    missingId: {
      id = R.id.ll_delete;
      RelativeLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_details;
      RelativeLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.rl_num;
      ImageView rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeMenuLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new MesSubListItemLayoutBinding((LinearLayout) rootView, llDelete, llDetails, rlFoot,
          rlNum, swipe, textContent, textTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message can
    // say which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
