/*
 * Wraps mes_letter_list_item_layout in six final view fields over a LinearLayout root; here the
 * swipe id names a LinearLayout rather than a swipe menu. Views flow from inflate to bind, which
 * finds each id under the root and builds the object, or throws a NullPointerException naming the
 * first id it could not find.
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

public final class MesLetterListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout llDetails;

  @NonNull
  public final RelativeLayout rlFoot;

  /**
   * Typed as LinearLayout, so bind casts the view under R.id.swipe to that class and a different
   * class there throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout swipe;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private MesLetterListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout llDetails, @NonNull RelativeLayout rlFoot,
      @NonNull LinearLayout swipe, @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llDetails = llDetails;
    this.rlFoot = rlFoot;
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
  public static MesLetterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MesLetterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the returned view is this layout's own root.
    View root = inflater.inflate(R.layout.mes_letter_list_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MesLetterListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findViewById covers rootView itself and its descendants, so an id on the root would match
      // too.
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

      id = R.id.swipe;
      LinearLayout swipe = rootView.findViewById(id);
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

      // Reached only when none of the six lookups returned null.
      return new MesLetterListItemLayoutBinding((LinearLayout) rootView, ivImg, llDetails, rlFoot,
          swipe, textContent, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the name getResourceName gives for id, for instance
    // text_content's when iv_img, ll_details, rl_foot and swipe are found but text_content is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
