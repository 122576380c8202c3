/*
 * Binds the item_train_study_record row: a FrameLayout root with a Button, a status ImageView and
 * three TextViews for current class, title and total class. Both inflate overloads route into
 * bind, so creation and binding share one code path. bind resolves the five ids in order and
 * builds the object only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent view.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemTrainStudyRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivStudyStatus;

  @NonNull
  public final TextView tvCurClass;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalClass;

  private ItemTrainStudyRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull ImageView ivStudyStatus, @NonNull TextView tvCurClass, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalClass) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivStudyStatus = ivStudyStatus;
    this.tvCurClass = tvCurClass;
    this.tvTitle = tvTitle;
    this.tvTotalClass = tvTotalClass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the row; when attachToParent is true, the
    // row is added to the parent on the next lines instead.
    View root = inflater.inflate(R.layout.item_train_study_record, parent, false);
    // Reaching addView with a null parent would throw, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainStudyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Because the block exits on the first failure, missing tv_cur_class and tv_total_class
      // together produce a message naming only tv_cur_class.
      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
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

      // Reached only after all five lookups found a view; casting to FrameLayout requires that the
      // layout's top element is one.
      return new ItemTrainStudyRecordBinding((FrameLayout) rootView, btnGo, ivStudyStatus,
          tvCurClass, tvTitle, tvTotalClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
