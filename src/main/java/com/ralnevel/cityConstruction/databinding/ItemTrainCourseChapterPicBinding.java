/*
 * Binds the item_train_course_chapter_pic layout: one LinearLayout root plus two image views, a
 * nested LinearLayout and two text views, held in final public fields. Callers get an instance
 * only through inflate or bind. inflate builds the view tree and then delegates to bind, so both
 * paths share the same id checks. bind looks up the five ids in a fixed order and throws on the
 * first one it cannot find.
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

public final class ItemTrainCourseChapterPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNotPhoto;

  @NonNull
  public final TextView tvVerify;

  private ItemTrainCourseChapterPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivVerify, @NonNull LinearLayout llItem,
      @NonNull TextView tvNotPhoto, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivVerify = ivVerify;
    this.llItem = llItem;
    this.tvNotPhoto = tvNotPhoto;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainCourseChapterPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for inflating without a container; the row is returned detached and is
    // left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainCourseChapterPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated row itself instead of the
    // parent, which is what bind expects; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.item_train_course_chapter_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainCourseChapterPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Check order decides the reported id: if iv_verify and tv_verify are both missing, the
      // exception names iv_verify because it is tested second and the block exits there.
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = rootView.findViewById(id);
      if (ivVerify == null) {
        break missingId;
      }

      // ll_item is a LinearLayout found below the root, so it is distinct from rootView even
      // though both share the type.
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_not_photo;
      TextView tvNotPhoto = rootView.findViewById(id);
      if (tvNotPhoto == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; casting rootView to LinearLayout assumes the
      // layout's top element has that type.
      return new ItemTrainCourseChapterPicBinding((LinearLayout) rootView, ivImg, ivVerify, llItem,
          tvNotPhoto, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
