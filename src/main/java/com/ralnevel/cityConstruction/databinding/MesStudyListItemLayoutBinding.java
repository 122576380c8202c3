/*
 * Holds the six views of mes_study_list_item_layout, two ImageViews among them, in final fields
 * over a LinearLayout root. Each inflate overload inflates without attaching, optionally adds the
 * view to the parent, and calls bind. bind resolves the ids from iv_img to text_title and returns
 * the object only when all exist; otherwise it throws a NullPointerException naming the one not
 * found.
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

import com.ralnevel.cityConstruction.R;

public final class MesStudyListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout llDetails;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final ImageView rlNum;

  @NonNull
  public final LinearLayout swipe;

  @NonNull
  public final TextView textTitle;

  private MesStudyListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout llDetails, @NonNull RelativeLayout rlFoot, @NonNull ImageView rlNum,
      @NonNull LinearLayout swipe, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llDetails = llDetails;
    this.rlFoot = rlFoot;
    this.rlNum = rlNum;
    this.swipe = swipe;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MesStudyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MesStudyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mes_study_list_item_layout, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; the false passed to the inflater above keeps root as the
      // layout's top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MesStudyListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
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
      // Same id as the SwipeMenuLayout in the affiche and bill item layouts but typed LinearLayout
      // here; a view of another class throws a ClassCastException.
      LinearLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Every field is non-null here and rootView must be a LinearLayout for the cast.
      return new MesStudyListItemLayoutBinding((LinearLayout) rootView, ivImg, llDetails, rlFoot,
          rlNum, swipe, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When, say, rl_num is absent, id holds R.id.rl_num, swipe and text_title are never searched,
    // and the message names rl_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
