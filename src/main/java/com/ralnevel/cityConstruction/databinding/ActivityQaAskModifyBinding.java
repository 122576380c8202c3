/*
 * Binds the activity_qa_ask_modify layout. The inflate overloads create the view tree, and bind
 * looks up four child views under the LinearLayout root. It stores them in final fields, or throws
 * a NullPointerException that names the first id not found.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityQaAskModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final TextView tvAnonymity;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ActivityQaAskModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etContent, @NonNull FrameLayout llBottom, @NonNull TextView tvAnonymity) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etContent = etContent;
    this.llBottom = llBottom;
    this.tvAnonymity = tvAnonymity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaAskModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaAskModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_ask_modify, parent, false);
    if (attachToParent) {
      // Attachment is manual because the inflate call above always passes false. A null parent
      // here fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaAskModifyBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // Example: if ll_bottom is missing, btn_ok and et_content are found, the break leaves id
    // holding the ll_bottom id, and tv_anonymity is never looked up.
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

      id = R.id.ll_bottom;
      FrameLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_anonymity;
      TextView tvAnonymity = rootView.findViewById(id);
      if (tvAnonymity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; anything else throws
      // ClassCastException.
      return new ActivityQaAskModifyBinding((LinearLayout) rootView, btnOk, etContent, llBottom,
          tvAnonymity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
