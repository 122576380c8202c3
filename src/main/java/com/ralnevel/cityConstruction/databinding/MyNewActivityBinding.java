/*
 * Binds the my_new_activity view tree, rooted in a LinearLayout, to five required children: three
 * ImageViews, a LinearLayout and a TextView. Both inflate overloads create the tree and pass it to
 * bind, which also serves views made elsewhere. bind finds every child by ID or throws, naming the
 * first absent one.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class MyNewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNotPhoto1;

  @NonNull
  public final ImageView ivYanz;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNewTitle;

  /**
   * Private, so each instance is known to have all five children; bind is its only caller.
   */
  private MyNewActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivNotPhoto1, @NonNull ImageView ivYanz, @NonNull LinearLayout llItem,
      @NonNull TextView tvNewTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivNotPhoto1 = ivNotPhoto1;
    this.ivYanz = ivYanz;
    this.llItem = llItem;
    this.tvNewTitle = tvNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout params and returns the
    // root itself. The branch below attaches it, and that branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go iv_img, iv_not_photo_1, iv_yanz, ll_item, tv_new_title, and id is written before
    // each. If iv_yanz is missing, the first two succeed, the break leaves id at iv_yanz, and the
    // message names it.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_not_photo_1;
      ImageView ivNotPhoto1 = rootView.findViewById(id);
      if (ivNotPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_yanz;
      ImageView ivYanz = rootView.findViewById(id);
      if (ivYanz == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      return new MyNewActivityBinding((LinearLayout) rootView, ivImg, ivNotPhoto1, ivYanz, llItem,
          tvNewTitle);
    }
    // Only reached after a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
