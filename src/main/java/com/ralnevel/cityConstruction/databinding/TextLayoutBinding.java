/*
 * Binds the text_layout resource, a LinearLayout root containing a RelativeLayout and two
 * TextViews. inflate creates the root and passes it to bind. bind finds rl_foot, tv_practiceName
 * and tv_totalSubjectNum in that order and wraps them with the root. It throws a
 * NullPointerException with the resource name of the first child it cannot find.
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

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvPracticeName;

  @NonNull
  public final TextView tvTotalSubjectNum;

  private TextLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFoot,
      @NonNull TextView tvPracticeName, @NonNull TextView tvTotalSubjectNum) {
    this.rootView = rootView;
    this.rlFoot = rlFoot;
    this.tvPracticeName = tvPracticeName;
    this.tvTotalSubjectNum = tvTotalSubjectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // findViewById also returns a matching descendant nested at any depth, so these views need not
    // be direct children of the root.
    missingId: {
      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_practiceName;
      TextView tvPracticeName = rootView.findViewById(id);
      if (tvPracticeName == null) {
        break missingId;
      }

      id = R.id.tv_totalSubjectNum;
      TextView tvTotalSubjectNum = rootView.findViewById(id);
      if (tvTotalSubjectNum == null) {
        break missingId;
      }

      return new TextLayoutBinding((LinearLayout) rootView, rlFoot, tvPracticeName,
          tvTotalSubjectNum);
    }
    // This is reached only through a break, so id still holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
