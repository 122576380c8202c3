/*
 * Gives callers typed references to the views of the activit_get_message layout: two EditTexts,
 * three LinearLayouts and a TextView. The inflate overloads create the tree from that layout and
 * pass its root to bind. bind resolves the six children in a fixed order and throws on the first
 * ID it cannot find. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivitGetMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChooseContext;

  @NonNull
  public final EditText etChooseReason;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llDele;

  @NonNull
  public final LinearLayout llOpenLetter;

  @NonNull
  public final TextView tvFileName;

  private ActivitGetMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChooseContext, @NonNull EditText etChooseReason,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llDele, @NonNull LinearLayout llOpenLetter,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.etChooseContext = etChooseContext;
    this.etChooseReason = etChooseReason;
    this.llAdd = llAdd;
    this.llDele = llDele;
    this.llOpenLetter = llOpenLetter;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitGetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the result unattached and with no parent, so the caller must add
    // getRoot() to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitGetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. bind needs that root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activit_get_message, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitGetMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block, leaving id set to the ID that failed; the shared
    // code after the block then throws.
    missingId: {
      id = R.id.et_choose_context;
      EditText etChooseContext = rootView.findViewById(id);
      if (etChooseContext == null) {
        break missingId;
      }

      id = R.id.et_choose_reason;
      EditText etChooseReason = rootView.findViewById(id);
      if (etChooseReason == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_dele;
      LinearLayout llDele = rootView.findViewById(id);
      if (llDele == null) {
        break missingId;
      }

      id = R.id.ll_open_letter;
      LinearLayout llOpenLetter = rootView.findViewById(id);
      if (llOpenLetter == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The construction runs only when all six lookups succeed. The root is cast to LinearLayout,
      // so any other root type throws ClassCastException.
      return new ActivitGetMessageBinding((LinearLayout) rootView, etChooseContext, etChooseReason,
          llAdd, llDele, llOpenLetter, tvFileName);
    }
    // getResourceName converts the failing ID into its resource name, for example one ending in
    // tv_file_name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
