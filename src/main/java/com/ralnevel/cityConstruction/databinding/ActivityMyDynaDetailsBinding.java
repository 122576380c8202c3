/*
 * Maps activity_my_dyna_details, a LinearLayout root holding an ImageView, a
 * ListViewForScrollView, a LinearLayout and five TextViews, to final public fields. Either inflate
 * overload leads to bind, which finds the eight children in a fixed order and only then calls the
 * private constructor, so a returned instance never has a null field. The object holds just these
 * references, and getRoot() returns the view that was bound.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyDynaDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIscollect;

  public final ListViewForScrollView listView;

  public final LinearLayout llDetails;

  public final TextView textContent;

  public final TextView tvComp;

  public final TextView tvIsCollect;

  public final TextView tvQuestion;

  public final TextView tvTime;

  /**
   * Takes the views in bind's lookup order. Five TextView parameters sit in a row, so two swapped
   * TextView arguments would still compile and point fields at the wrong views.
   */
  private ActivityMyDynaDetailsBinding(LinearLayout rootView, ImageView ivIscollect,
      ListViewForScrollView listView, LinearLayout llDetails, TextView textContent, TextView tvComp,
      TextView tvIsCollect, TextView tvQuestion, TextView tvTime) {
    this.rootView = rootView;
    this.ivIscollect = ivIscollect;
    this.listView = listView;
    this.llDetails = llDetails;
    this.textContent = textContent;
    this.tvComp = tvComp;
    this.tvIsCollect = tvIsCollect;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyDynaDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs the root's layout params here. The root is attached below when
   * requested, and that path needs a non-null parent.
   */
  public static ActivityMyDynaDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_dyna_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyDynaDetailsBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_iscollect;
      ImageView ivIscollect = rootView.findViewById(id);
      if (ivIscollect == null) {
        break missingId;
      }

      // Runs only after iv_iscollect resolved; each lookup in the block runs only if every earlier
      // one succeeded.
      id = R.id.listView;
      ListViewForScrollView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_comp;
      TextView tvComp = rootView.findViewById(id);
      if (tvComp == null) {
        break missingId;
      }

      id = R.id.tv_is_collect;
      TextView tvIsCollect = rootView.findViewById(id);
      if (tvIsCollect == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached once all eight lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException.
      return new ActivityMyDynaDetailsBinding((LinearLayout) rootView, ivIscollect, listView,
          llDetails, textContent, tvComp, tvIsCollect, tvQuestion, tvTime);
    }
    // Example: if only tv_time is absent, seven lookups succeed, the eighth breaks out with id set
    // to R.id.tv_time, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
