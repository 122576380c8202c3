/*
 * Holds references to the views of the item_qa_question layout, rooted in a SwipeMenuLayout. Both
 * inflate overloads end in bind, which resolves six child ids in a fixed order. bind then either
 * returns a binding with all of them set or throws a NullPointerException naming the first id not
 * found. Unlike the answer bindings, it has no avatar or flag views.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralnevel.cityConstruction.R;

public final class ItemQaQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as SwipeMenuLayout, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  private ItemQaQuestionBinding(@NonNull SwipeMenuLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvAdmin, @NonNull TextView tvDelete, @NonNull TextView tvModify,
      @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAdmin = tvAdmin;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching is done separately below, and only when requested.
    View root = inflater.inflate(R.layout.item_qa_question, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming the failing view. Checks run ll_main,
    // tv_admin, tv_delete, tv_modify, tv_question, tv_time, so with tv_modify and tv_time both
    // absent, tv_modify is reported.
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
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

      // The root must be a SwipeMenuLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemQaQuestionBinding((SwipeMenuLayout) rootView, llMain, tvAdmin, tvDelete,
          tvModify, tvQuestion, tvTime);
    }
    // getResourceName turns the id into its package:id/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
