/*
 * Binds the sign-up detail layout, exposing ten image views, one linear layout and nine text views
 * as final fields. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up twenty ids in turn and only then calls the private constructor, so every field of
 * a returned binding is non-null. Fields, constructor parameters and lookups all follow the same
 * alphabetical order of names.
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

public final class ActivityTrainSignUpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView fields come in name pairs, a plain image and a matching Select view.
   */
  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardBackSelect;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCardFrontSelect;

  @NonNull
  public final ImageView ivEduImg;

  @NonNull
  public final ImageView ivEduImgSelect;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoSelect;

  /**
   * Alphabetical order puts this Select view ahead of ivWorkImg, the reverse of the other pairs,
   * where the plain image comes first.
   */
  @NonNull
  public final ImageView ivWorkImageSelect;

  @NonNull
  public final ImageView ivWorkImg;

  /**
   * The one LinearLayout besides the root. findViewById searches descendants at any depth, so it
   * need not be a direct child.
   */
  @NonNull
  public final LinearLayout llNewGet;

  /**
   * The nine text views follow, bound from the ids tv_card_no through tv_year.
   */
  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardTip;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvMajorName;

  @NonNull
  public final TextView tvMajorType;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvYear;

  /**
   * bind passes twenty views by position, ten of them ImageView and nine TextView. A change to
   * this parameter order that is not mirrored in the call would swap same-typed views with no
   * compile error.
   */
  private ActivityTrainSignUpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardBack, @NonNull ImageView ivCardBackSelect,
      @NonNull ImageView ivCardFront, @NonNull ImageView ivCardFrontSelect,
      @NonNull ImageView ivEduImg, @NonNull ImageView ivEduImgSelect,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoSelect,
      @NonNull ImageView ivWorkImageSelect, @NonNull ImageView ivWorkImg,
      @NonNull LinearLayout llNewGet, @NonNull TextView tvCardNo, @NonNull TextView tvCardTip,
      @NonNull TextView tvEdu, @NonNull TextView tvMajorName, @NonNull TextView tvMajorType,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvSubmit,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivCardBack = ivCardBack;
    this.ivCardBackSelect = ivCardBackSelect;
    this.ivCardFront = ivCardFront;
    this.ivCardFrontSelect = ivCardFrontSelect;
    this.ivEduImg = ivEduImg;
    this.ivEduImgSelect = ivEduImgSelect;
    this.ivPhoto = ivPhoto;
    this.ivPhotoSelect = ivPhotoSelect;
    this.ivWorkImageSelect = ivWorkImageSelect;
    this.ivWorkImg = ivWorkImg;
    this.llNewGet = llNewGet;
    this.tvCardNo = tvCardNo;
    this.tvCardTip = tvCardTip;
    this.tvEdu = tvEdu;
    this.tvMajorName = tvMajorName;
    this.tvMajorType = tvMajorType;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainSignUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so the parent lends only layout params. attachToParent true needs a
   * non-null parent, and the root is added before bind runs, so it stays in the parent even if
   * bind then throws.
   */
  @NonNull
  public static ActivityTrainSignUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_sign_up_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainSignUpDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty lookups, each storing its id first. With iv_card_back found and iv_card_back_select
    // absent, id holds R.id.iv_card_back_select at the break and the remaining eighteen are
    // skipped.
    missingId: {
      id = R.id.iv_card_back;
      ImageView ivCardBack = rootView.findViewById(id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_back_select;
      ImageView ivCardBackSelect = rootView.findViewById(id);
      if (ivCardBackSelect == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView ivCardFront = rootView.findViewById(id);
      if (ivCardFront == null) {
        break missingId;
      }

      id = R.id.iv_card_front_select;
      ImageView ivCardFrontSelect = rootView.findViewById(id);
      if (ivCardFrontSelect == null) {
        break missingId;
      }

      id = R.id.iv_edu_img;
      ImageView ivEduImg = rootView.findViewById(id);
      if (ivEduImg == null) {
        break missingId;
      }

      id = R.id.iv_edu_img_select;
      ImageView ivEduImgSelect = rootView.findViewById(id);
      if (ivEduImgSelect == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_select;
      ImageView ivPhotoSelect = rootView.findViewById(id);
      if (ivPhotoSelect == null) {
        break missingId;
      }

      // The only pair looked up select-first, matching field order. If both iv_work_image_select
      // and iv_work_img are missing, only iv_work_image_select is reported.
      id = R.id.iv_work_image_select;
      ImageView ivWorkImageSelect = rootView.findViewById(id);
      if (ivWorkImageSelect == null) {
        break missingId;
      }

      id = R.id.iv_work_img;
      ImageView ivWorkImg = rootView.findViewById(id);
      if (ivWorkImg == null) {
        break missingId;
      }

      // findViewById is generic, so the cast happens at this assignment. A view with this id but
      // another type throws ClassCastException here instead of yielding null and taking the break.
      id = R.id.ll_new_get;
      LinearLayout llNewGet = rootView.findViewById(id);
      if (llNewGet == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_tip;
      TextView tvCardTip = rootView.findViewById(id);
      if (tvCardTip == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = rootView.findViewById(id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tv_major_name;
      TextView tvMajorName = rootView.findViewById(id);
      if (tvMajorName == null) {
        break missingId;
      }

      id = R.id.tv_major_type;
      TextView tvMajorType = rootView.findViewById(id);
      if (tvMajorType == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Final lookup; reaching the constructor means all twenty ids resolved.
      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      return new ActivityTrainSignUpDetailBinding((LinearLayout) rootView, ivCardBack,
          ivCardBackSelect, ivCardFront, ivCardFrontSelect, ivEduImg, ivEduImgSelect, ivPhoto,
          ivPhotoSelect, ivWorkImageSelect, ivWorkImg, llNewGet, tvCardNo, tvCardTip, tvEdu,
          tvMajorName, tvMajorType, tvMobile, tvName, tvSubmit, tvYear);
    }
    // getResourceName turns the stored int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
