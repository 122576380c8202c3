/*
 * Wraps the item_letter_box_file layout, a RelativeLayout root holding add and delete containers
 * and a file-name text. bind looks up ll_add, ll_dele and tv_file_name in order and builds the
 * holder only when all three exist. Otherwise it throws a NullPointerException that names the
 * first absent ID. Both inflate overloads finish by calling bind on the new root.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemLetterBoxFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llDele;

  @NonNull
  public final TextView tvFileName;

  private ItemLetterBoxFileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llDele, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llDele = llDele;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterBoxFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterBoxFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater uses it only for layout params. The root is added to it below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_letter_box_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterBoxFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemLetterBoxFileBinding((RelativeLayout) rootView, llAdd, llDele, tvFileName);
    }
    // id still holds the ID of the lookup that came back null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
