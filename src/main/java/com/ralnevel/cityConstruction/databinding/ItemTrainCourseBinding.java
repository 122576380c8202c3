/*
 * Holds references to the views of the item_train_course layout: a LinearLayout root with a
 * Button, two ImageViews and three TextViews. Both inflate overloads end in bind, which resolves
 * the six child ids in a fixed order. bind then either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first id not found.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemTrainCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view declared as btn_go must be a Button or subclass, or the lookup's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStudyStatus;

  @NonNull
  public final TextView tvCurClass;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalClass;

  private ItemTrainCourseBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
      @NonNull ImageView ivCover, @NonNull ImageView ivStudyStatus, @NonNull TextView tvCurClass,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalClass) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivCover = ivCover;
    this.ivStudyStatus = ivStudyStatus;
    this.tvCurClass = tvCurClass;
    this.tvTitle = tvTitle;
    this.tvTotalClass = tvTotalClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters; attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.item_train_course, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup leaves the block with id holding the failing id. Order is btn_go, iv_cover,
    // iv_study_status, tv_cur_class, tv_title, tv_total_class, so with iv_cover and tv_title both
    // absent, iv_cover is reported.
    missingId: {
      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_study_status;
      ImageView ivStudyStatus = rootView.findViewById(id);
      if (ivStudyStatus == null) {
        break missingId;
      }

      id = R.id.tv_cur_class;
      TextView tvCurClass = rootView.findViewById(id);
      if (tvCurClass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_class;
      TextView tvTotalClass = rootView.findViewById(id);
      if (tvTotalClass == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once the child
      // lookups have passed.
      return new ItemTrainCourseBinding((LinearLayout) rootView, btnGo, ivCover, ivStudyStatus,
          tvCurClass, tvTitle, tvTotalClass);
    }
    // The id's package:id/entry name is used so the message identifies the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
