/*
 * Holds typed references to the views of the sub_list_item_layout resource: a LinearLayout root, a
 * RecyclerView and a TextView. Both inflate overloads parse the resource and pass the new root to
 * bind. bind looks each child up by ID and either builds the holder or throws, naming the first
 * absent view. getRoot then hands the root back to the caller, for example to add it to a screen
 * or a list.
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

public final class SubListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArticleListDynamic;

  @NonNull
  public final TextView tvTitle;

  private SubListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArticleListDynamic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvArticleListDynamic = rvArticleListDynamic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it. Attaching happens below only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.sub_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_article_list_dynamic;
      RecyclerView rvArticleListDynamic = rootView.findViewById(id);
      if (rvArticleListDynamic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SubListItemLayoutBinding((LinearLayout) rootView, rvArticleListDynamic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
