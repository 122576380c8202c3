/*
 * Wraps the item_letter_box layout, whose root is a SwipeMenuLayout rather than a plain layout.
 * Besides the root it exposes a delete image, an image, a RelativeLayout details area, a
 * LinearLayout named main, title and content texts, and a plain View for status. bind resolves the
 * seven IDs in a fixed order and constructs the holder only when all are present; the first
 * missing one produces a NullPointerException with its resource name. getRoot returns the
 * SwipeMenuLayout type, so callers can use its methods without a cast.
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralnevel.cityConstruction.R;

public final class ItemLetterBoxBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout llDetails;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Declared as a plain View, so the view_status lookup accepts a view of any class.
   */
  @NonNull
  public final View viewStatus;

  private ItemLetterBoxBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImg, @NonNull RelativeLayout llDetails, @NonNull LinearLayout main,
      @NonNull TextView textContent, @NonNull TextView textTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.llDetails = llDetails;
    this.main = main;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_letter_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_details;
      // llDetails is a RelativeLayout here, so a LinearLayout under ll_details would fail the
      // assignment with ClassCastException rather than report a missing ID.
      RelativeLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a SwipeMenuLayout,
      // even after all seven children were found.
      return new ItemLetterBoxBinding((SwipeMenuLayout) rootView, ivDelete, ivImg, llDetails, main,
          textContent, textTitle, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
