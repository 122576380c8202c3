/*
 * Binds mes_bill_list_item_layout to eight final view fields with the same ids and types as
 * MesAfficheListItemLayoutBinding, including a SwipeMenuLayout under the swipe id. A caller
 * inflates through either inflate overload or passes an already inflated root to bind. bind checks
 * the ids in a fixed order and returns a new object only when all are found; otherwise it throws a
 * NullPointerException with the resource name of the id not found.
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

public final class MesBillListItemLayoutBinding implements ViewBinding {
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
  public final TextView textNum;

  @NonNull
  public final TextView textTitle;

  private MesBillListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llDelete, @NonNull RelativeLayout llDetails,
      @NonNull RelativeLayout rlFoot, @NonNull ImageView rlNum, @NonNull SwipeMenuLayout swipe,
      @NonNull TextView textContent, @NonNull TextView textNum, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llDetails = llDetails;
    this.rlFoot = rlFoot;
    this.rlNum = rlNum;
    this.swipe = swipe;
    this.textContent = textContent;
    this.textNum = textNum;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static MesBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MesBillListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that the value returned is the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.mes_bill_list_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MesBillListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // The view under swipe must be the imported SwipeMenuLayout; a view of another class fails
      // the implied cast with a ClassCastException.
      SwipeMenuLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = rootView.findViewById(id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast requires a LinearLayout at the top of the
      // layout.
      return new MesBillListItemLayoutBinding((LinearLayout) rootView, llDelete, llDetails, rlFoot,
          rlNum, swipe, textContent, textNum, textTitle);
    }
    // id is whatever the last assignment set, e.g. R.id.ll_delete if the very first lookup fails,
    // since the block exits before any later id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
