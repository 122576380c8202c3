/*
 * Gives callers typed references to the views of the activit_get_message2 layout: two EditTexts,
 * four LinearLayouts and a TextView. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind looks up each child by ID in a fixed order and stops at the
 * first one it cannot find. The root must be a LinearLayout, because bind casts it to one, and
 * every field is set once in the private constructor.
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

public final class ActivitGetMessage2Binding implements ViewBinding {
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
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llOpenLetter;

  @NonNull
  public final TextView tvFileName;

  private ActivitGetMessage2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etChooseContext, @NonNull EditText etChooseReason,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llDele, @NonNull LinearLayout llFiles,
      @NonNull LinearLayout llOpenLetter, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.etChooseContext = etChooseContext;
    this.etChooseReason = etChooseReason;
    this.llAdd = llAdd;
    this.llDele = llDele;
    this.llFiles = llFiles;
    this.llOpenLetter = llOpenLetter;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitGetMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the returned tree is detached and its root has no parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitGetMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the parent is used only to build the root's layout
    // params. Attaching is done by hand below, which means the root View itself, not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.activit_get_message2, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with attachToParent true and a null parent throws a
      // NullPointerException here before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitGetMessage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. That lets one shared error path below report exactly which view was missing.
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

      id = R.id.ll_files;
      LinearLayout llFiles = rootView.findViewById(id);
      if (llFiles == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitGetMessage2Binding((LinearLayout) rootView, etChooseContext,
          etChooseReason, llAdd, llDele, llFiles, llOpenLetter, tvFileName);
    }
    // This line is reached only through a break. getResourceName turns the int ID into its full
    // resource name, so a missing ll_files view is reported by that name and not by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
