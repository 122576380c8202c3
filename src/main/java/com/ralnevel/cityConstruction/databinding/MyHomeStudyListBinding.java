/*
 * Holds the my_home_study_list view tree, whose root must be a LinearLayout, together with a
 * ListViewForScrollView and a TextView found by ID. Instances come from bind, called directly or
 * from the inflate overloads, and bind throws if either child is absent.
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
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class MyHomeStudyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewForScrollView lvCommentBack;

  @NonNull
  public final TextView tvName;

  private MyHomeStudyListBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView lvCommentBack, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lvCommentBack = lvCommentBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the root instead of the parent; attaching is left to
    // the branch below.
    View root = inflater.inflate(R.layout.my_home_study_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeStudyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the child being searched. A missing lv_comment_back breaks before tv_name is
    // looked up, so only the first absent child is reported.
    missingId: {
      id = R.id.lv_comment_back;
      ListViewForScrollView lvCommentBack = rootView.findViewById(id);
      if (lvCommentBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new MyHomeStudyListBinding((LinearLayout) rootView, lvCommentBack, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
