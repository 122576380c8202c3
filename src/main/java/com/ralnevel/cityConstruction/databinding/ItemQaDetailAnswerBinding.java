/*
 * Holds direct references to the views of the item_qa_detail_answer layout, whose root is a
 * SwipeMenuLayout. Callers either inflate the layout with one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each child id
 * in a fixed order. It then either builds the binding with all ten child references or throws a
 * NullPointerException naming the first id it could not find. As a result, a binding that was
 * built never holds a null view.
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

public final class ItemQaDetailAnswerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAsked;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final MarqueeTextView tvFlag;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemQaDetailAnswerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llMain, @NonNull TextView tvAsked,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvDetail,
      @NonNull MarqueeTextView tvFlag, @NonNull TextView tvModify, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMain = llMain;
    this.tvAsked = tvAsked;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvFlag = tvFlag;
    this.tvModify = tvModify;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaDetailAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaDetailAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // parameters from it while leaving the attach step to the code below, which means bind always
    // receives the bare inflated root.
    View root = inflater.inflate(R.layout.item_qa_detail_answer, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaDetailAnswerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing id, and checks
    // run in the order written. For example, if both tv_content and tv_time are absent, tv_content
    // is checked first and is the one reported.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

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

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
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

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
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

      // The cast requires the root to be a SwipeMenuLayout. Any other root type throws
      // ClassCastException here, and only after every child lookup has already passed.
      return new ItemQaDetailAnswerBinding((SwipeMenuLayout) rootView, ivAvatar, llMain, tvAsked,
          tvContent, tvDelete, tvDetail, tvFlag, tvModify, tvTime, tvUserName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
