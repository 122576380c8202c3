/*
 * Gives typed access to the seven TextViews of the activity_exam_record_details layout, whose root
 * must be a LinearLayout. The inflate overloads create the layout and forward its root to bind.
 * bind finds each TextView by id and builds the binding only if all of them are present; otherwise
 * it throws. Callers read the public fields afterwards and obtain the root through getRoot.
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

import com.ralnevel.cityConstruction.R;

/**
 * A view binding class for the layout file R.layout.activity_exam_record_details.
 */
public final class ActivityExamRecordDetailsBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllSkip;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvErrorSkip;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUnAnswerNum;

  /**
   * Private so that instances come only from bind, which supplies all seven views already checked
   * for null.
   */
  private ActivityExamRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllSkip, @NonNull TextView tvCorrectNum, @NonNull TextView tvErrorNum,
      @NonNull TextView tvErrorSkip, @NonNull TextView tvRate, @NonNull TextView tvTotalNum,
      @NonNull TextView tvUnAnswerNum) {
    this.rootView = rootView;
    this.tvAllSkip = tvAllSkip;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrorNum = tvErrorNum;
    this.tvErrorSkip = tvErrorSkip;
    this.tvRate = tvRate;
    this.tvTotalNum = tvTotalNum;
    this.tvUnAnswerNum = tvUnAnswerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_exam_record_details, parent, false);
    // Adding the view here instead of in inflate gives the same attached result; a null parent
    // with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRecordDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so breaking out of the block leaves the id
    // of the first missing view for the error message below.
    int id;
    missingId: {
      id = R.id.tv_all_skip;
      TextView tvAllSkip = rootView.findViewById(id);
      if (tvAllSkip == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      TextView tvCorrectNum = rootView.findViewById(id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_error_num;
      TextView tvErrorNum = rootView.findViewById(id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_error_skip;
      TextView tvErrorSkip = rootView.findViewById(id);
      if (tvErrorSkip == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_un_answer_num;
      TextView tvUnAnswerNum = rootView.findViewById(id);
      if (tvUnAnswerNum == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root of another type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityExamRecordDetailsBinding((LinearLayout) rootView, tvAllSkip, tvCorrectNum,
          tvErrorNum, tvErrorSkip, tvRate, tvTotalNum, tvUnAnswerNum);
    }
    // Only the first missing id is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
