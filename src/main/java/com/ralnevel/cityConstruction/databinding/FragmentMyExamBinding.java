/*
 * Wraps the views of R.layout.fragment_my_exam in ten typed fields under a LinearLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each ID in field order
 * and returns a binding only if all ten are found. Otherwise it throws a NullPointerException
 * naming the first absent ID.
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
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class FragmentMyExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDaan;

  @NonNull
  public final LinearLayout llDaan1;

  /**
   * Despite the ll prefix, this field is a TextView. bind looks up R.id.ll_daan_2 as a TextView,
   * so a view under that ID that is not a TextView or subclass fails with ClassCastException.
   */
  @NonNull
  public final TextView llDaan2;

  @NonNull
  public final LinearLayout llDistase;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswerHistory;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ListViewForScrollView, so the view under R.id.xListView must be that class or a
   * subclass.
   */
  @NonNull
  public final ListViewForScrollView xListView;

  /**
   * Eleven parameters in field order. Five are TextViews and three are LinearLayouts, so callers
   * must pass them positionally without swapping same-typed ones.
   */
  private FragmentMyExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDaan,
      @NonNull LinearLayout llDaan1, @NonNull TextView llDaan2, @NonNull LinearLayout llDistase,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2,
      @NonNull TextView tvAnswerHistory, @NonNull TextView tvName,
      @NonNull ListViewForScrollView xListView) {
    this.rootView = rootView;
    this.ivDaan = ivDaan;
    this.llDaan1 = llDaan1;
    this.llDaan2 = llDaan2;
    this.llDistase = llDistase;
    this.rlBg = rlBg;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswerHistory = tvAnswerHistory;
    this.tvName = tvName;
    this.xListView = xListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root rather than parent. When attachToParent is true, the
    // manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups start here, so a layout missing both iv_daan and tv_name reports only iv_daan.
      id = R.id.iv_daan;
      ImageView ivDaan = rootView.findViewById(id);
      if (ivDaan == null) {
        break missingId;
      }

      id = R.id.ll_daan_1;
      LinearLayout llDaan1 = rootView.findViewById(id);
      if (llDaan1 == null) {
        break missingId;
      }

      id = R.id.ll_daan_2;
      TextView llDaan2 = rootView.findViewById(id);
      if (llDaan2 == null) {
        break missingId;
      }

      id = R.id.ll_distase;
      LinearLayout llDistase = rootView.findViewById(id);
      if (llDistase == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_answer_1;
      TextView tvAnswer1 = rootView.findViewById(id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_2;
      TextView tvAnswer2 = rootView.findViewById(id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_answer_history;
      TextView tvAnswerHistory = rootView.findViewById(id);
      if (tvAnswerHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the other IDs this one is camelCase, so R.id.xListView is its exact constant name.
      id = R.id.xListView;
      ListViewForScrollView xListView = rootView.findViewById(id);
      if (xListView == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast to LinearLayout throws ClassCastException
      // for any other root.
      return new FragmentMyExamBinding((LinearLayout) rootView, ivDaan, llDaan1, llDaan2,
          llDistase, rlBg, tvAnswer1, tvAnswer2, tvAnswerHistory, tvName, xListView);
    }
    // Entered only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
