/*
 * Binds the item_train_study_photo_record row, a FrameLayout root holding a Button, a status
 * ImageView, a LinearLayout for pictures and three TextViews. inflate builds the tree, optionally
 * attaches it, and passes it to bind. bind resolves the six children in a fixed order and
 * constructs the binding only after each one is found. The first missing child ends the process
 * with a NullPointerException naming its resource. Because the constructor is private and only
 * bind calls it, every instance holds six non-null views.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemTrainStudyPhotoRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivStudyStatus;

  /**
   * Holds the LinearLayout looked up as ll_pics; it belongs to the row's tree and is reached only
   * through this field.
   */
  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyStatus;

  private ItemTrainStudyPhotoRecordBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull ImageView ivStudyStatus, @NonNull LinearLayout llPics,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivStudyStatus = ivStudyStatus;
    this.llPics = llPics;
    this.tvCompleteTime = tvCompleteTime;
    this.tvTitle = tvTitle;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainStudyPhotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainStudyPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures the returned view is the FrameLayout row; with true,
    // LayoutInflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_train_study_photo_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainStudyPhotoRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run btn_go, iv_study_status, ll_pics, tv_complete_time, tv_title,
      // tv_verify_status; for example, if ll_pics and tv_title are both absent, the message names
      // ll_pics.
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

      id = R.id.ll_pics;
      LinearLayout llPics = rootView.findViewById(id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = rootView.findViewById(id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // All six views were found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ItemTrainStudyPhotoRecordBinding((FrameLayout) rootView, btnGo, ivStudyStatus,
          llPics, tvCompleteTime, tvTitle, tvVerifyStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
