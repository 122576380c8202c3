/*
 * Wraps the my_home_ans_list view tree, rooted in a LinearLayout, with references to a
 * RecyclerView and a TextView, both of which must be present. The inflate overloads create the
 * tree and call bind, which finds both children or throws.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class MyHomeAnsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSupermark;

  @NonNull
  public final TextView tvName;

  private MyHomeAnsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSupermark, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvSupermark = rvSupermark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeAnsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeAnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent but not attached, so the root gets layout params and is
    // what inflate returns. It is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_home_ans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeAnsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_supermark is searched first, so if both children are absent the message names
    // rv_supermark; if only tv_name is absent, it names tv_name.
    missingId: {
      id = R.id.rv_supermark;
      RecyclerView rvSupermark = rootView.findViewById(id);
      if (rvSupermark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new MyHomeAnsListBinding((LinearLayout) rootView, rvSupermark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
