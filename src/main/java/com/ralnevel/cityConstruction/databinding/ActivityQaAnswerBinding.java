/*
 * Holds typed references to the seven views of the activity_qa_answer layout: a button, an edit
 * field, two RecyclerViews and three text views, under a LinearLayout root. inflate inflates the
 * layout, adds it to a parent if asked, and passes it to bind. bind resolves each id in a fixed
 * order and constructs the object only when all are found; if one is missing, it throws with that
 * id's resource name.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityQaAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etContent;

  /**
   * pdfRecyclerView and picRecyclerView are two distinct RecyclerView lookups. bind resolves
   * pdf_recycler_view first, so if both are missing only that one is reported.
   */
  @NonNull
  public final RecyclerView pdfRecyclerView;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView tvAddPdf;

  @NonNull
  public final TextView tvAddPic;

  @NonNull
  public final TextView tvAnonymity;

  private ActivityQaAnswerBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etContent, @NonNull RecyclerView pdfRecyclerView,
      @NonNull RecyclerView picRecyclerView, @NonNull TextView tvAddPdf,
      @NonNull TextView tvAddPic, @NonNull TextView tvAnonymity) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etContent = etContent;
    this.pdfRecyclerView = pdfRecyclerView;
    this.picRecyclerView = picRecyclerView;
    this.tvAddPdf = tvAddPdf;
    this.tvAddPic = tvAddPic;
    this.tvAnonymity = tvAnonymity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater for LayoutParams only, with attachment always false.
   * attachToParent then triggers addView, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityQaAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block with id left at that view's id. Example: if btn_ok
    // exists but et_content does not, the break occurs with id = R.id.et_content, and the
    // remaining five lookups are skipped.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.pdf_recycler_view;
      RecyclerView pdfRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      id = R.id.pic_recycler_view;
      RecyclerView picRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_pdf;
      TextView tvAddPdf = (TextView) rootView.findViewById(id);
      if (tvAddPdf == null) {
        break missingId;
      }

      id = R.id.tv_add_pic;
      TextView tvAddPic = (TextView) rootView.findViewById(id);
      if (tvAddPic == null) {
        break missingId;
      }

      // The last lookup; once tv_anonymity is found, every field has a non-null view.
      id = R.id.tv_anonymity;
      TextView tvAnonymity = (TextView) rootView.findViewById(id);
      if (tvAnonymity == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only on this success path, so a root of another class
      // gives ClassCastException after all seven lookups.
      return new ActivityQaAnswerBinding((LinearLayout) rootView, btnOk, etContent, pdfRecyclerView,
          picRecyclerView, tvAddPdf, tvAddPic, tvAnonymity);
    }
    // Builds the message from the package:type/entry name of the recorded id, and throws
    // NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
