/*
 * Binds the train-and-test layout, a LinearLayout root with two LinearLayout children, llItem1 and
 * llItem2. Both inflate overloads pass the inflated view to bind. bind finds the two children by
 * ID and throws naming the first one missing, so a returned binding always holds both.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityTrainAndTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  private ActivityTrainAndTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2) {
    this.rootView = rootView;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainAndTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainAndTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching happens only via addView when requested. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_train_and_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainAndTestBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If ll_item1 exists but ll_item2 does not, id is
    // R.id.ll_item2 and the message names it.
    int id;
    missingId: {
      id = R.id.ll_item1;
      LinearLayout llItem1 = rootView.findViewById(R.id.ll_item1);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = rootView.findViewById(R.id.ll_item2);
      if (llItem2 == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; any other root type throws ClassCastException even
      // if both items were found.
      return new ActivityTrainAndTestBinding((LinearLayout) rootView, llItem1, llItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
