/*
 * Inflates or wraps the my_test_layout view tree and exposes its LinearLayout root, two layout
 * containers and five TextViews as final fields. Instances are built only by bind, which the
 * inflate overloads call after inflating. bind looks up all seven children in turn and throws on
 * the first one that is absent. Because the fields are final and set once, the binding reflects
 * the view tree as it stood when bind ran.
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

public final class MyTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLookPhoto;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvPracticeResult;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvString;

  private MyTestLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLookPhoto,
      @NonNull RelativeLayout rlFoot, @NonNull TextView tvEndtime, @NonNull TextView tvPracticeName,
      @NonNull TextView tvPracticeResult, @NonNull TextView tvStart, @NonNull TextView tvString) {
    this.rootView = rootView;
    this.llLookPhoto = llLookPhoto;
    this.rlFoot = rlFoot;
    this.tvEndtime = tvEndtime;
    this.tvPracticeName = tvPracticeName;
    this.tvPracticeResult = tvPracticeResult;
    this.tvStart = tvStart;
    this.tvString = tvString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, the one bind expects.
    // Here parent only contributes layout params.
    View root = inflater.inflate(R.layout.my_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order written, so when several are missing the exception names
    // whichever comes first. For example, tv_endtime is reported before tv_String.
    missingId: {
      id = R.id.ll_look_photo;
      LinearLayout llLookPhoto = rootView.findViewById(id);
      if (llLookPhoto == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_practiceName;
      TextView tvPracticeName = rootView.findViewById(id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_practiceResult;
      TextView tvPracticeResult = rootView.findViewById(id);
      if (tvPracticeResult == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_String;
      TextView tvString = rootView.findViewById(id);
      if (tvString == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root is cast to LinearLayout to match getRoot's return
      // type.
      return new MyTestLayoutBinding((LinearLayout) rootView, llLookPhoto, rlFoot, tvEndtime,
          tvPracticeName, tvPracticeResult, tvStart, tvString);
    }
    // The message is built from the value left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
