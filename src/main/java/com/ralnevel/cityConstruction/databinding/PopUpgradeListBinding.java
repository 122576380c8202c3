/*
 * Connects the pop_upgrade_list layout to code by keeping its LinearLayout root and four child
 * views, each found by ID. Both inflate overloads build the view tree and pass it to bind. bind
 * can also wrap a tree that was already inflated elsewhere. It looks up every child in turn and
 * builds the instance through the private constructor, and if any child is missing it throws
 * instead, so a returned binding has every field set.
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

import com.ralnevel.cityConstruction.R;

public final class PopUpgradeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonLogin;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvNun;

  private PopUpgradeListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonLogin, @NonNull ImageView ivImg,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvNun) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.ivImg = ivImg;
    this.rvActivity = rvActivity;
    this.tvNun = tvNun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpgradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpgradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can create the
    // root's layout params from it. Attaching is then done by hand, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pop_upgrade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpgradeListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. For
    // example, if iv_img is absent, the message names iv_img and the later IDs are never searched.
    missingId: {
      id = R.id.button_login;
      RelativeLayout buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_nun;
      TextView tvNun = rootView.findViewById(id);
      if (tvNun == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopUpgradeListBinding((LinearLayout) rootView, buttonLogin, ivImg, rvActivity,
          tvNun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
