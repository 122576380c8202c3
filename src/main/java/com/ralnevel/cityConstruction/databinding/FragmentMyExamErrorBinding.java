/*
 * Holds typed references to the ten child views of R.layout.fragment_my_exam_error plus its
 * LinearLayout root. Both inflate methods end in bind, and bind can also take a root inflated
 * elsewhere. bind looks up every child in a fixed order and calls the private constructor only
 * when all are found, so a built instance never holds a null view. A missing child makes bind
 * throw NullPointerException naming the first id it failed to find.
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

public final class FragmentMyExamErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDaan;

  @NonNull
  public final LinearLayout llDaan1;

  /**
   * Holds a TextView even though its name starts with ll, as the lookup of R.id.ll_daan_2 in bind
   * shows.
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

  @NonNull
  public final ListViewForScrollView xListView;

  private FragmentMyExamErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDaan,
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
  public static FragmentMyExamErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so the result is the layout root and
    // not the parent. The parent is passed only so it can supply layout params, and when attaching
    // is asked for, it is done by hand before bind.
    View root = inflater.inflate(R.layout.fragment_my_exam_error, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExamErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step writes its id before the lookup, so after a break id still names the view that was
    // absent. If tv_answer_1 is missing, id equals R.id.tv_answer_1 and the message names it. Only
    // the first missing view in this order is reported.
    missingId: {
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

      id = R.id.xListView;
      ListViewForScrollView xListView = rootView.findViewById(id);
      if (xListView == null) {
        break missingId;
      }

      return new FragmentMyExamErrorBinding((LinearLayout) rootView, ivDaan, llDaan1, llDaan2,
          llDistase, rlBg, tvAnswer1, tvAnswer2, tvAnswerHistory, tvName, xListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
