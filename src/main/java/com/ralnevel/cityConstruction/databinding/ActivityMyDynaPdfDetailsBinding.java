/*
 * Maps activity_my_dyna__pdf_details, whose root is a RelativeLayout rather than a LinearLayout,
 * to fourteen typed child references, including a PDFView. Both inflate overloads end in bind,
 * which finds the children in a fixed order and calls the private constructor only when all are
 * found, so no field of a returned instance is null. getRoot() returns that RelativeLayout, and
 * the object stores nothing beyond the references.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyDynaPdfDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot() narrows ViewBinding's View return type through a
   * covariant override and callers get a RelativeLayout without casting.
   */
  private final RelativeLayout rootView;

  public final LinearLayout dialogView;

  public final ImageView img;

  public final ImageView ivIscollect;

  public final ListViewForScrollView listView;

  public final LinearLayout llDetails;

  public final LinearLayout llTitle;

  public final PDFView pdfView;

  public final RelativeLayout rlTitle;

  public final TextView textContent;

  public final TextView tipTextView;

  public final TextView tvComp;

  public final TextView tvIsCollect;

  public final TextView tvQuestion;

  public final TextView tvTime;

  /**
   * Takes fourteen children plus the root, in bind's lookup order. Runs of parameters with the
   * same type, LinearLayout or TextView, mean a swapped pair would still compile and wire the
   * fields to the wrong views.
   */
  private ActivityMyDynaPdfDetailsBinding(RelativeLayout rootView, LinearLayout dialogView,
      ImageView img, ImageView ivIscollect, ListViewForScrollView listView, LinearLayout llDetails,
      LinearLayout llTitle, PDFView pdfView, RelativeLayout rlTitle, TextView textContent,
      TextView tipTextView, TextView tvComp, TextView tvIsCollect, TextView tvQuestion,
      TextView tvTime) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.img = img;
    this.ivIscollect = ivIscollect;
    this.listView = listView;
    this.llDetails = llDetails;
    this.llTitle = llTitle;
    this.pdfView = pdfView;
    this.rlTitle = rlTitle;
    this.textContent = textContent;
    this.tipTextView = tipTextView;
    this.tvComp = tvComp;
    this.tvIsCollect = tvIsCollect;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMyDynaPdfDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyDynaPdfDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the root's layout params here. The root is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_dyna__pdf_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyDynaPdfDetailsBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_view;
      LinearLayout dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_iscollect;
      ImageView ivIscollect = rootView.findViewById(id);
      if (ivIscollect == null) {
        break missingId;
      }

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

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // PDFView comes from com.github.barteksc.pdfviewer. The typed assignment throws
      // ClassCastException if the pdfView id belongs to a view of another class.
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(id);
      if (tipTextView == null) {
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

      // Only reached after all fourteen lookups succeed. The cast requires the layout's root to be
      // a RelativeLayout, so a LinearLayout root would throw ClassCastException.
      return new ActivityMyDynaPdfDetailsBinding((RelativeLayout) rootView, dialogView, img,
          ivIscollect, listView, llDetails, llTitle, pdfView, rlTitle, textContent, tipTextView,
          tvComp, tvIsCollect, tvQuestion, tvTime);
    }
    // Example: if dialog_view is present but img is missing, the second lookup breaks out with id
    // set to R.id.img, so the message names img whatever the state of later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
