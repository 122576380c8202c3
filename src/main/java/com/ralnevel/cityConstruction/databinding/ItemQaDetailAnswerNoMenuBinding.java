/*
 * Holds direct references to the views of the item_qa_detail_answer_no_menu layout, whose root is
 * a plain LinearLayout. Both inflate overloads end in bind, which looks up each child id in order.
 * bind then either builds the binding or throws a NullPointerException naming the first missing
 * id. Compared with the swipe-menu answer binding, it has no delete or modify views, and llMain is
 * not searched for at all: it is the root itself.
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

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.view.MarqueeTextView;
import com.ralnevel.tools.widgets.CircleImageView;

public final class ItemQaDetailAnswerNoMenuBinding implements ViewBinding {
  /**
   * getRoot and the llMain field return this same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAsked;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final MarqueeTextView tvFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemQaDetailAnswerNoMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llMain, @NonNull TextView tvAsked,
      @NonNull TextView tvContent, @NonNull TextView tvDetail, @NonNull MarqueeTextView tvFlag,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMain = llMain;
    this.tvAsked = tvAsked;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvFlag = tvFlag;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaDetailAnswerNoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaDetailAnswerNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout parameters, while attaching is
    // left to the explicit step below.
    View root = inflater.inflate(R.layout.item_qa_detail_answer_no_menu, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaDetailAnswerNoMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup jumps past the constructor call with id holding the failing id. Checks run
    // iv_avatar, tv_asked, tv_content, tv_detail, tv_flag, tv_time, tv_user_name, so if tv_asked
    // and tv_time are both absent, tv_asked is reported.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup is done because the root itself serves as the main layout, so this step cannot
      // fail the null check. The cast throws ClassCastException if the root is not a LinearLayout,
      // and it does so before the remaining children are searched.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_asked;
      TextView tvAsked = rootView.findViewById(id);
      if (tvAsked == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      MarqueeTextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemQaDetailAnswerNoMenuBinding((LinearLayout) rootView, ivAvatar, llMain, tvAsked,
          tvContent, tvDetail, tvFlag, tvTime, tvUserName);
    }
    // The resource name, of the form package:id/entry, makes the message identify the view without
    // decoding a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
