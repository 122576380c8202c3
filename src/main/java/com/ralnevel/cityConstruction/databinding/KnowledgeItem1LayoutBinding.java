/*
 * Holds the views of the knowledge_item_1_layout layout as fields, so callers reach them without
 * their own lookups. Both inflate overloads end in bind, which finds each of the five views by id
 * under the root and builds the object only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

public final class KnowledgeItem1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImage4AllView imPhoto;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  private KnowledgeItem1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImage4AllView imPhoto, @NonNull RelativeLayout rlDetails,
      @NonNull TextView tvAdmin, @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imPhoto = imPhoto;
    this.rlDetails = rlDetails;
    this.tvAdmin = tvAdmin;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeItem1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout's own root for bind while
    // a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.knowledge_item_1_layout, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeItem1LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.im_photo;
      CustomRoundAngleImage4AllView imPhoto = rootView.findViewById(id);
      if (imPhoto == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = rootView.findViewById(id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout, else a ClassCastException is
      // thrown here.
      return new KnowledgeItem1LayoutBinding((LinearLayout) rootView, imPhoto, rlDetails, tvAdmin,
          tvQuestion, tvTime);
    }
    // Only a break reaches this, with id still set to the failed lookup: if im_photo and
    // rl_details are found but tv_admin is not, the message names tv_admin as getResourceName
    // formats it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
