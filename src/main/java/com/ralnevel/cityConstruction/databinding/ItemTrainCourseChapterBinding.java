/*
 * Wraps the item_train_course_chapter row in an object holding direct references to its root
 * LinearLayout and four child views, so adapter code reaches them without repeated lookups. Both
 * inflate overloads end in bind, which resolves each child by id once. If any child is absent,
 * bind fails at once with that view's resource name. Fields are final and set only by the private
 * constructor, which bind calls after every lookup has succeeded, so an instance never holds a
 * null view.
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

public final class ItemTrainCourseChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemTrainCourseChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.rlBg = rlBg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the row no container-derived layout params, and attachToParent false
    // keeps the null parent from ever being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the new row, and bind must receive the row; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_train_course_chapter, parent, false);
    // Attaching by hand after inflation means attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainCourseChapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemTrainCourseChapterBinding((LinearLayout) rootView, ivVideo, rlBg, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
