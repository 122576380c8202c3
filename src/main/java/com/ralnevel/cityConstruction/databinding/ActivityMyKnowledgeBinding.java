/*
 * Holds typed references to the fourteen child views of the activity_my_knowledge layout plus its
 * RelativeLayout root, so callers avoid repeated findViewById calls. Either inflate overload
 * creates the view tree and then passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each required ID in a fixed order and passes all results to the private
 * constructor, so an instance exists only when every view was found. The fields are final and set
 * once, and the class keeps no other state.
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
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyKnowledgeBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; it is the view given to bind, not one found by
   * ID, so it has no lookup or check of its own.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the non-null result of one findViewById call in bind; its
   * declared type must match the view class in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivIscollect;

  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView tvIsCollect;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitleCompany;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Private, so bind is the only way to get an instance; the arguments are stored as given, with
   * no checks here because bind has already rejected nulls.
   */
  private ActivityMyKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull ImageView img, @NonNull ImageView ivIscollect,
      @NonNull ListViewForScrollView listView, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llTitle, @NonNull PDFView pdfView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView textContent, @NonNull TextView tipTextView, @NonNull TextView tvIsCollect,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitleCompany,
      @NonNull TextView tvTitleTime) {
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
    this.tvIsCollect = tvIsCollect;
    this.tvQuestion = tvQuestion;
    this.tvTitleCompany = tvTitleCompany;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied until some container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the view; attaching is done by hand below so the binding always wraps the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_knowledge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyKnowledgeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the ID that
    // failed; the block can only be left by a break or by the return at its end.
    missingId: {
      // Checks run in this order, so if both img and pdfView are absent the exception names img,
      // because its check comes first and stops the search.
      id = R.id.dialog_view;
      LinearLayout dialogView = rootView.findViewById(R.id.dialog_view);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_iscollect;
      ImageView ivIscollect = rootView.findViewById(R.id.iv_iscollect);
      if (ivIscollect == null) {
        break missingId;
      }

      id = R.id.listView;
      ListViewForScrollView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(R.id.ll_details);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(R.id.tipTextView);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.tv_is_collect;
      TextView tvIsCollect = rootView.findViewById(R.id.tv_is_collect);
      if (tvIsCollect == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(R.id.tv_question);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title_company;
      TextView tvTitleCompany = rootView.findViewById(R.id.tv_title_company);
      if (tvTitleCompany == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = rootView.findViewById(R.id.tv_title_time);
      if (tvTitleTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups have succeeded.
      return new ActivityMyKnowledgeBinding((RelativeLayout) rootView, dialogView, img, ivIscollect,
          listView, llDetails, llTitle, pdfView, rlTitle, textContent, tipTextView, tvIsCollect,
          tvQuestion, tvTitleCompany, tvTitleTime);
    }
    // getResourceName turns the numeric ID into its full name (package, type and entry), so the
    // message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
