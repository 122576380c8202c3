/*
 * Binds R.layout.fragment_train_my into one object with a field per child: a CircleImageView,
 * three ImageViews, a LinearLayout and seven TextViews, all under a LinearLayout root. Both
 * inflate methods end in bind, which can also take a root inflated elsewhere. bind looks up all
 * twelve children in a fixed order and only then calls the private constructor, so every field of
 * a built instance is non-null. The first child not found stops the lookups and is named in a
 * thrown NullPointerException.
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
import com.ralnevel.tools.widgets.CircleImageView;

public final class FragmentTrainMyBinding implements ViewBinding {
  /**
   * Given back by getRoot. bind sets it by casting the incoming root, which fails with
   * ClassCastException for any root that is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView, so the lookup of R.id.iv_photo in bind assigns to that type and
   * needs the layout to declare one under that id.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAttent;

  @NonNull
  public final TextView textCommonTitle;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMyCer;

  @NonNull
  public final TextView tvMySign;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPracticeRecord;

  @NonNull
  public final TextView tvStudyRecord;

  private FragmentTrainMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivPhoto, @NonNull ImageView ivSex, @NonNull ImageView ivType,
      @NonNull LinearLayout llAttent, @NonNull TextView textCommonTitle, @NonNull TextView tvIdCard,
      @NonNull TextView tvMyCer, @NonNull TextView tvMySign, @NonNull TextView tvName,
      @NonNull TextView tvPracticeRecord, @NonNull TextView tvStudyRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivSex = ivSex;
    this.ivType = ivType;
    this.llAttent = llAttent;
    this.textCommonTitle = textCommonTitle;
    this.tvIdCard = tvIdCard;
    this.tvMyCer = tvMyCer;
    this.tvMySign = tvMySign;
    this.tvName = tvName;
    this.tvPracticeRecord = tvPracticeRecord;
    this.tvStudyRecord = tvStudyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so it returns the layout root. The parent, if any,
    // only provides layout params, and attachToParent is honoured by the addView below, which
    // throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_train_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainMyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step stores its id before findViewById, so a break leaves id on the view that was
    // absent. With twelve lookups in sequence, if only tv_name were missing, the first nine would
    // succeed, id would hold R.id.tv_name, and the message would name it. Views after the missing
    // one are not checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_attent;
      LinearLayout llAttent = rootView.findViewById(id);
      if (llAttent == null) {
        break missingId;
      }

      id = R.id.text_common_title;
      TextView textCommonTitle = rootView.findViewById(id);
      if (textCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_idCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_my_cer;
      TextView tvMyCer = rootView.findViewById(id);
      if (tvMyCer == null) {
        break missingId;
      }

      id = R.id.tv_my_sign;
      TextView tvMySign = rootView.findViewById(id);
      if (tvMySign == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_practice_record;
      TextView tvPracticeRecord = rootView.findViewById(id);
      if (tvPracticeRecord == null) {
        break missingId;
      }

      id = R.id.tv_study_record;
      TextView tvStudyRecord = rootView.findViewById(id);
      if (tvStudyRecord == null) {
        break missingId;
      }

      return new FragmentTrainMyBinding((LinearLayout) rootView, ivBack, ivPhoto, ivSex, ivType,
          llAttent, textCommonTitle, tvIdCard, tvMyCer, tvMySign, tvName, tvPracticeRecord,
          tvStudyRecord);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException message carries a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
