/*
 * Wraps the my_exerise_lib_layout view tree, whose root must be a LinearLayout, with final
 * references to one RelativeLayout and five TextViews. Every instance is made by bind, either
 * after the inflate overloads create the tree or on a view that already exists. bind throws if any
 * of the six children is missing.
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

public final class MyExeriseLibLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvFalseNum;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrueNum;

  /**
   * Private; bind is the only caller, and it passes children it has already found.
   */
  private MyExeriseLibLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFoot, @NonNull TextView tvFalseNum,
      @NonNull TextView tvPracticeName, @NonNull TextView tvRate, @NonNull TextView tvTotal,
      @NonNull TextView tvTrueNum) {
    this.rootView = rootView;
    this.rlFoot = rlFoot;
    this.tvFalseNum = tvFalseNum;
    this.tvPracticeName = tvPracticeName;
    this.tvRate = tvRate;
    this.tvTotal = tvTotal;
    this.tvTrueNum = tvTrueNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyExeriseLibLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExeriseLibLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and the false flag makes inflate
    // return the root itself. The attachToParent branch adds the root afterwards, so parent must
    // be non-null when that flag is true.
    View root = inflater.inflate(R.layout.my_exerise_lib_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExeriseLibLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches follow declaration order, writing id first each time. If tv_rate is the only child
    // absent, rl_foot, tv_false_num and tv_practiceName are found, the break leaves id at tv_rate,
    // and tv_total and tv_true_num are never searched.
    missingId: {
      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_false_num;
      TextView tvFalseNum = rootView.findViewById(id);
      if (tvFalseNum == null) {
        break missingId;
      }

      id = R.id.tv_practiceName;
      TextView tvPracticeName = rootView.findViewById(id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_true_num;
      TextView tvTrueNum = rootView.findViewById(id);
      if (tvTrueNum == null) {
        break missingId;
      }

      return new MyExeriseLibLayoutBinding((LinearLayout) rootView, rlFoot, tvFalseNum,
          tvPracticeName, tvRate, tvTotal, tvTrueNum);
    }
    // Builds the message from the resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
