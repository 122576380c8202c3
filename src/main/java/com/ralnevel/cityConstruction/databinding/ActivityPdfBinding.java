/*
 * Holds typed references to the views of the activity_pdf layout, including a PDFView, under a
 * RelativeLayout root. inflate inflates the layout, attaches it to a parent if asked, and then
 * calls bind. bind looks up eleven ids in order and throws on the first one that is missing. One
 * field, htmlLayout, needs no lookup because it is the root itself, so htmlLayout and getRoot()
 * return the same object.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralnevel.cityConstruction.R;

/**
 * Final, with a private constructor, so bind is the only source of instances and every field is
 * checked before construction.
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonTitleBack;

  @NonNull
  public final LinearLayout dialogView;

  /**
   * The same reference as rootView; anything done through htmlLayout acts on the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout htmlLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivCollectBtn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCollectBtn;

  @NonNull
  public final LinearLayout llShareBtn;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView title;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonTitleBack, @NonNull LinearLayout dialogView,
      @NonNull RelativeLayout htmlLayout, @NonNull ImageView img, @NonNull ImageView ivCollectBtn,
      @NonNull ImageView ivRight, @NonNull LinearLayout llCollectBtn,
      @NonNull LinearLayout llShareBtn, @NonNull LinearLayout llTitle, @NonNull PDFView pdfView,
      @NonNull TextView tipTextView, @NonNull TextView title) {
    this.rootView = rootView;
    this.commonTitleBack = commonTitleBack;
    this.dialogView = dialogView;
    this.htmlLayout = htmlLayout;
    this.img = img;
    this.ivCollectBtn = ivCollectBtn;
    this.ivRight = ivRight;
    this.llCollectBtn = llCollectBtn;
    this.llShareBtn = llShareBtn;
    this.llTitle = llTitle;
    this.pdfView = pdfView;
    this.tipTextView = tipTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. When attachToParent is true, parent
   * must be non-null or addView throws NullPointerException, and bind runs only after the view has
   * been added.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking this label skips the return statement, so the code after the block runs only when
    // some findViewById returned null.
    missingId: {
      id = R.id.common_title_back;
      RelativeLayout commonTitleBack = (RelativeLayout) rootView.findViewById(id);
      if (commonTitleBack == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      LinearLayout dialogView = (LinearLayout) rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      // The root view itself is the html layout.
      RelativeLayout htmlLayout = (RelativeLayout) rootView;

      // By this point rootView has passed the RelativeLayout cast for htmlLayout. A root of any
      // other class would already have thrown ClassCastException after the common_title_back and
      // dialog_view lookups. The htmlLayout step does no lookup, so it can never be the view
      // reported as missing.
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_collect_btn;
      ImageView ivCollectBtn = (ImageView) rootView.findViewById(id);
      if (ivCollectBtn == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_collect_btn;
      LinearLayout llCollectBtn = (LinearLayout) rootView.findViewById(id);
      if (llCollectBtn == null) {
        break missingId;
      }

      id = R.id.ll_share_btn;
      LinearLayout llShareBtn = (LinearLayout) rootView.findViewById(id);
      if (llShareBtn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The cast to PDFView means a view of another class under this id throws ClassCastException
      // instead of being reported as missing.
      id = R.id.pdfView;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) rootView.findViewById(id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast of rootView to RelativeLayout cannot fail here, because the earlier htmlLayout
      // step made the same cast on the same object.
      return new ActivityPdfBinding((RelativeLayout) rootView, commonTitleBack, dialogView,
          htmlLayout, img, ivCollectBtn, ivRight, llCollectBtn, llShareBtn, llTitle, pdfView,
          tipTextView, title);
    }
    // id holds the last id assigned before the break. For example, if ll_share_btn is missing, the
    // message carries its full resource name and the lookups from ll_title onward never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
