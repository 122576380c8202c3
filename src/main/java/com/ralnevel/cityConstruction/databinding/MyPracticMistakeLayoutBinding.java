/*
 * Inflates or wraps the my_practic_mistake_layout view tree and keeps its LinearLayout root, an
 * inner LinearLayout, two RelativeLayouts and six TextViews as final fields. Every path to an
 * instance runs through bind, which looks up the nine children in a fixed order and either returns
 * a fully populated binding or throws. Nothing is cached between calls, so each bind performs a
 * fresh set of view lookups on the given root.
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

public final class MyPracticMistakeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llErrorSkip;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvLianxi;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvPracticeSocre;

  @NonNull
  public final TextView tvPracticeSocrePrefix;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * the constructor itself does no checks.
   */
  private MyPracticMistakeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llErrorSkip, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout rlFoot, @NonNull TextView tvLianxi, @NonNull TextView tvPracticeName,
      @NonNull TextView tvPracticeSocre, @NonNull TextView tvPracticeSocrePrefix,
      @NonNull TextView tvTextNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llErrorSkip = llErrorSkip;
    this.rlDetails = rlDetails;
    this.rlFoot = rlFoot;
    this.tvLianxi = tvLianxi;
    this.tvPracticeName = tvPracticeName;
    this.tvPracticeSocre = tvPracticeSocre;
    this.tvPracticeSocrePrefix = tvPracticeSocrePrefix;
    this.tvTextNum = tvTextNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPracticMistakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached view with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPracticMistakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and bind needs
    // that root. The parent is still given so that matching layout params are created for root.
    View root = inflater.inflate(R.layout.my_practic_mistake_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPracticMistakeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if rl_details is
    // absent, id stays R.id.rl_details and rl_foot through tv_time are never searched.
    missingId: {
      id = R.id.ll_error_skip;
      LinearLayout llErrorSkip = rootView.findViewById(id);
      if (llErrorSkip == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = rootView.findViewById(id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_lianxi;
      TextView tvLianxi = rootView.findViewById(id);
      if (tvLianxi == null) {
        break missingId;
      }

      id = R.id.tv_practiceName;
      TextView tvPracticeName = rootView.findViewById(id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_practiceSocre;
      TextView tvPracticeSocre = rootView.findViewById(id);
      if (tvPracticeSocre == null) {
        break missingId;
      }

      id = R.id.tv_practiceSocre_prefix;
      TextView tvPracticeSocrePrefix = rootView.findViewById(id);
      if (tvPracticeSocrePrefix == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the bound view
      // itself to be a LinearLayout.
      return new MyPracticMistakeLayoutBinding((LinearLayout) rootView, llErrorSkip, rlDetails,
          rlFoot, tvLianxi, tvPracticeName, tvPracticeSocre, tvPracticeSocrePrefix, tvTextNum,
          tvTime);
    }
    // getResourceName turns the saved id into its full resource name for the exception text, so
    // the failure shows which id entry was absent from the bound view tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
