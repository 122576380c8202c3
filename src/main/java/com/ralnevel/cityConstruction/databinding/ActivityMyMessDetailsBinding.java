/*
 * Binds the activity_my_mess_details layout, giving typed access to nine views under a
 * LinearLayout root: two ListViewForScrollView lists, one LinearLayout and six TextViews. inflate
 * builds the view tree and passes it to bind, which resolves each ID in turn and stops with a
 * NullPointerException naming the first one it cannot find. Callers receive either a fully
 * populated binding or an exception, never a partial one.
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
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyMessDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two lists share a type and differ only by ID (listView and listView_back), so swapping
   * those IDs in the layout would silently swap which field holds which list rather than fail.
   */
  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final ListViewForScrollView listViewBack;

  @NonNull
  public final LinearLayout llBackReply;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textContentBack;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReplyDeptName;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvTime;

  private ActivityMyMessDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView listView, @NonNull ListViewForScrollView listViewBack,
      @NonNull LinearLayout llBackReply, @NonNull TextView textContent,
      @NonNull TextView textContentBack, @NonNull TextView tvQuestion,
      @NonNull TextView tvReplyDeptName, @NonNull TextView tvReplyTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.listView = listView;
    this.listViewBack = listViewBack;
    this.llBackReply = llBackReply;
    this.textContent = textContent;
    this.textContentBack = textContentBack;
    this.tvQuestion = tvQuestion;
    this.tvReplyDeptName = tvReplyDeptName;
    this.tvReplyTime = tvReplyTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the binding's root is the inflated layout whether or
    // not it is then added to parent.
    View root = inflater.inflate(R.layout.activity_my_mess_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order follows the field order; with listView present but listView_back missing, id
      // is listView_back at the break and the message names it.
      id = R.id.listView;
      ListViewForScrollView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listView_back;
      ListViewForScrollView listViewBack = rootView.findViewById(R.id.listView_back);
      if (listViewBack == null) {
        break missingId;
      }

      id = R.id.ll_back_reply;
      LinearLayout llBackReply = rootView.findViewById(R.id.ll_back_reply);
      if (llBackReply == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_content_back;
      TextView textContentBack = rootView.findViewById(R.id.text_content_back);
      if (textContentBack == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(R.id.tv_question);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_reply_deptName;
      TextView tvReplyDeptName = rootView.findViewById(R.id.tv_reply_deptName);
      if (tvReplyDeptName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = rootView.findViewById(R.id.tv_reply_time);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point; the root must be a LinearLayout for the
      // cast to pass.
      return new ActivityMyMessDetailsBinding((LinearLayout) rootView, listView, listViewBack,
          llBackReply, textContent, textContentBack, tvQuestion, tvReplyDeptName, tvReplyTime,
          tvTime);
    }
    // Converts the integer id into its resource name, so the exception names the layout entry that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
