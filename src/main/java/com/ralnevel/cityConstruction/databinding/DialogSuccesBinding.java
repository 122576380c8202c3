/*
 * Binds the dialog_succes layout: a ConstraintLayout root holding one ImageView and five
 * TextViews. bind is the only producer of instances. It resolves the six children in field order
 * and either returns them together or throws a NullPointerException naming the first ID it could
 * not find. The inflate overloads differ only in whether a parent supplies layout params and
 * receives the root.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class DialogSuccesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBgTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreSize;

  /**
   * All six children and the root arrive non-null, since only bind calls this.
   */
  private DialogSuccesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvBack, @NonNull TextView tvBgTitle, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvScoreSize) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvBack = tvBack;
    this.tvBgTitle = tvBgTitle;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvScoreSize = tvScoreSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's own root. addView then
    // attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_succes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Six lookups run in sequence. For example, if tv_score is missing, iv_bg through tv_name
    // succeed, id stays at tv_score, and tv_score_size is never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bg_title;
      TextView tvBgTitle = rootView.findViewById(id);
      if (tvBgTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_size;
      TextView tvScoreSize = rootView.findViewById(id);
      if (tvScoreSize == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is unchecked and throws ClassCastException for another
      // root type.
      return new DialogSuccesBinding((ConstraintLayout) rootView, ivBg, tvBack, tvBgTitle, tvName,
          tvScore, tvScoreSize);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
