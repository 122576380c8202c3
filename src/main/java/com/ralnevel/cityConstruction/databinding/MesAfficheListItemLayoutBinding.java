/*
 * Gives typed access to the eight views of mes_affiche_list_item_layout, among them the imported
 * SwipeMenuLayout and three RelativeLayouts. Both inflate overloads route through bind, which
 * fills the final fields only after finding every view by id; a view that is not found aborts with
 * a NullPointerException carrying its resource name. The private constructor only stores what bind
 * found, so no instance exists with a null field.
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

public final class MesAfficheListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDelete;

  @NonNull
  public final RelativeLayout llDetails;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final ImageView rlNum;

  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textTitle;

  private MesAfficheListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llDelete, @NonNull RelativeLayout llDetails,
      @NonNull RelativeLayout rlFoot, @NonNull ImageView rlNum, @NonNull SwipeMenuLayout swipe,
      @NonNull TextView textContent, @NonNull TextView textNum, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llDetails = llDetails;
    this.rlFoot = rlFoot;
    this.rlNum = rlNum;
    this.swipe = swipe;
    this.textContent = textContent;
    this.textNum = textNum;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MesAfficheListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MesAfficheListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but attaching is off, so root is the layout's root
    // view and not the parent.
    View root = inflater.inflate(R.layout.mes_affiche_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MesAfficheListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup skip straight to the throw below while id keeps
    // the one that failed.
    missingId: {
      id = R.id.ll_delete;
      RelativeLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_details;
      RelativeLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.rl_num;
      ImageView rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.swipe;
      // rl_num and swipe are resolved before the three text views, so if several are absent the
      // error names the earliest in this order.
      SwipeMenuLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = rootView.findViewById(id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all eight fields are non-null at this
      // point.
      return new MesAfficheListItemLayoutBinding((LinearLayout) rootView, llDelete, llDetails,
          rlFoot, rlNum, swipe, textContent, textNum, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if text_num is absent, the six lookups before it pass, text_title is skipped,
    // and the exception names text_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
