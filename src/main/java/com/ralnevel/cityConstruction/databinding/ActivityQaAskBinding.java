/*
 * Inflates or wraps the activity_qa_ask layout and keeps its root LinearLayout and nine child
 * views in final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which is the only place an instance is built. If a view is absent, bind throws a
 * NullPointerException naming the first absent id, so every returned binding has all fields set.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityQaAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAnonymity;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvInviteExperts;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance.
   */
  private ActivityQaAskBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull FrameLayout llBottom,
      @NonNull RecyclerView picRecyclerView, @NonNull TextView tvAdd, @NonNull TextView tvAnonymity,
      @NonNull TextView tvChoose, @NonNull TextView tvInviteExperts) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.llBottom = llBottom;
    this.picRecyclerView = picRecyclerView;
    this.tvAdd = tvAdd;
    this.tvAnonymity = tvAnonymity;
    this.tvChoose = tvChoose;
    this.tvInviteExperts = tvInviteExperts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaAskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view returned is the inflated root, not the parent. The
    // parent only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_qa_ask, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaAskBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // Lookups run in a fixed order, and each sets id first. The first null leaves the block with
    // id still naming that view. Example: with et_title absent, btn_ok and et_content are found,
    // id still holds the et_title id, and the later six lookups never run.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pic_recycler_view;
      RecyclerView picRecyclerView = rootView.findViewById(id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_anonymity;
      TextView tvAnonymity = rootView.findViewById(id);
      if (tvAnonymity == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_invite_experts;
      TextView tvInviteExperts = rootView.findViewById(id);
      if (tvInviteExperts == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityQaAskBinding((LinearLayout) rootView, btnOk, etContent, etTitle, llBottom,
          picRecyclerView, tvAdd, tvAnonymity, tvChoose, tvInviteExperts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
