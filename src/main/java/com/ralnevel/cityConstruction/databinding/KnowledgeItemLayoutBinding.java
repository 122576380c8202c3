/*
 * Binds the knowledge_item_layout layout to four view fields: the same views as
 * KnowledgeItem1LayoutBinding except for the image view. inflate creates the view tree and hands
 * its root to bind, which checks the ids in a fixed order and returns a new object only if every
 * view is found, else throws a NullPointerException naming the id that was not found.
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

public final class KnowledgeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  private KnowledgeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDetails, @NonNull TextView tvAdmin, @NonNull TextView tvQuestion,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlDetails = rlDetails;
    this.tvAdmin = tvAdmin;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned view is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so the inflater returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.knowledge_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_details;
      // findViewById searches rootView and its descendants; the first null result ends the block.
      RelativeLayout rlDetails = rootView.findViewById(id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new KnowledgeItemLayoutBinding((LinearLayout) rootView, rlDetails, tvAdmin, tvQuestion,
          tvTime);
    }
    // id still names the failed lookup; with rl_details and tv_admin present but tv_question
    // absent, tv_time is never looked up and the message names tv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
