/*
 * Holds references to the views of the item_qa_my layout, rooted in a SwipeMenuLayout. Among them
 * are a LinearLayout looked up by the id main and a view_status looked up as a plain View. Both
 * inflate overloads finish in bind, which resolves nine child ids in order. bind then either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first id not found.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.view.MarqueeTextView;
import com.ralnevel.tools.widgets.CircleImageView;

public final class ItemQaMyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a SwipeMenuLayout rather than a bare View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Looked up by the id main rather than ll_main, so renaming either id in the layout breaks the
   * lookup below.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final MarqueeTextView tvFlag;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any widget class declared with id view_status satisfies the lookup,
   * and callers get only View methods without casting.
   */
  @NonNull
  public final View viewStatus;

  private ItemQaMyBinding(@NonNull SwipeMenuLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout main, @NonNull TextView tvContent, @NonNull TextView tvDelete,
      @NonNull MarqueeTextView tvFlag, @NonNull TextView tvInvite, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.main = main;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvFlag = tvFlag;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters, while attachment is
    // left to the step below.
    View root = inflater.inflate(R.layout.item_qa_my, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaMyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // On any null lookup, control leaves this block with id still holding the id that failed.
    // Order is iv_avatar, main, tv_content, tv_delete, tv_flag, tv_invite, tv_name, tv_time,
    // view_status, so if tv_flag and view_status are both absent, tv_flag is reported.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      MarqueeTextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout, or this cast throws ClassCastException once every
      // child lookup has passed.
      return new ItemQaMyBinding((SwipeMenuLayout) rootView, ivAvatar, main, tvContent, tvDelete,
          tvFlag, tvInvite, tvName, tvTime, viewStatus);
    }
    // The id is converted to its package:id/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
