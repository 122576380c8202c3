/*
 * Gives typed references to the views of the activity_attent2 layout: six ImageViews, a TextView
 * tip, two EditTexts and a submit TextView. The inflate overloads create the tree and hand its
 * root to bind. bind resolves the children in a fixed order and throws on the first ID it cannot
 * find. llAttestationMessage is the root itself rather than a looked-up child, so it and getRoot()
 * return the same LinearLayout.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityAttent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardBackSelect;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCardFrontSelect;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoSelect;

  /**
   * This holds the same object as rootView, because bind fills it from the root without any
   * lookup.
   */
  @NonNull
  public final LinearLayout llAttestationMessage;

  @NonNull
  public final TextView tvCardTip;

  @NonNull
  public final EditText tvIdCardName;

  @NonNull
  public final EditText tvIdCardNo;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAttent2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardBack,
      @NonNull ImageView ivCardBackSelect, @NonNull ImageView ivCardFront,
      @NonNull ImageView ivCardFrontSelect, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoSelect, @NonNull LinearLayout llAttestationMessage,
      @NonNull TextView tvCardTip, @NonNull EditText tvIdCardName, @NonNull EditText tvIdCardNo,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivCardBack = ivCardBack;
    this.ivCardBackSelect = ivCardBackSelect;
    this.ivCardFront = ivCardFront;
    this.ivCardFrontSelect = ivCardFrontSelect;
    this.ivPhoto = ivPhoto;
    this.ivPhotoSelect = ivPhotoSelect;
    this.llAttestationMessage = llAttestationMessage;
    this.tvCardTip = tvCardTip;
    this.tvIdCardName = tvIdCardName;
    this.tvIdCardNo = tvIdCardNo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttent2Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated with no parent and left unattached; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. Attaching only happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attent2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttent2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the failing ID. The
    // shared code after the block reports it.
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

      // The root itself is used as this field, with no ID lookup. Its presence therefore cannot
      // trigger the missing-view error, and id keeps the previous ID while this line runs.
      LinearLayout llAttestationMessage = (LinearLayout) rootView;

      id = R.id.tv_card_tip;
      TextView tvCardTip = rootView.findViewById(id);
      if (tvCardTip == null) {
        break missingId;
      }

      id = R.id.tv_id_card_name;
      // The lookup is typed as EditText, so the view with this ID must be an EditText or a
      // subclass of it; otherwise it throws ClassCastException.
      EditText tvIdCardName = rootView.findViewById(id);
      if (tvIdCardName == null) {
        break missingId;
      }

      id = R.id.tv_id_card_no;
      EditText tvIdCardNo = rootView.findViewById(id);
      if (tvIdCardNo == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is passed twice, once as rootView and
      // once as llAttestationMessage.
      return new ActivityAttent2Binding((LinearLayout) rootView, ivCardBack, ivCardBackSelect,
          ivCardFront, ivCardFrontSelect, ivPhoto, ivPhotoSelect, llAttestationMessage, tvCardTip,
          tvIdCardName, tvIdCardNo, tvSubmit);
    }
    // getResourceName turns the failing ID into its resource name, for example tv_id_card_no, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
