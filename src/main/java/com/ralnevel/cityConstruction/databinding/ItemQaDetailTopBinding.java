/*
 * Holds references to the views of the item_qa_detail_top layout: a LinearLayout root containing a
 * RichText, a RecyclerView, and several text, image and container views. Both inflate overloads
 * route through bind, which resolves the ten child ids in a fixed order. bind then either returns
 * a binding with every field set or throws a NullPointerException naming the first id not found.
 * The binding only stores references. Nothing here fills the views, or gives the RecyclerView an
 * adapter or layout manager.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.view.RichText;

public final class ItemQaDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvAnswerTotal;

  @NonNull
  public final TextView tvCollect;

  /**
   * tvContent uses the project's RichText type, so the view declared as tv_content must be that
   * class or a subclass.
   */
  @NonNull
  public final RichText tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemQaDetailTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llCollect,
      @NonNull RecyclerView picRecyclerView, @NonNull TextView tvAdmin,
      @NonNull TextView tvAnswerTotal, @NonNull TextView tvCollect, @NonNull RichText tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llAnswer = llAnswer;
    this.llCollect = llCollect;
    this.picRecyclerView = picRecyclerView;
    this.tvAdmin = tvAdmin;
    this.tvAnswerTotal = tvAnswerTotal;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build layout parameters for the root;
    // attaching happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.item_qa_detail_top, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaDetailTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id for the message. For
    // example, with ll_collect and tv_title both absent, ll_collect is reached first and reported.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = rootView.findViewById(id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.pic_recycler_view;
      RecyclerView picRecyclerView = rootView.findViewById(id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_answer_total;
      TextView tvAnswerTotal = rootView.findViewById(id);
      if (tvAnswerTotal == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findViewById's generic result is cast to RichText on assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      RichText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new ItemQaDetailTopBinding((LinearLayout) rootView, ivCollect, llAnswer, llCollect,
          picRecyclerView, tvAdmin, tvAnswerTotal, tvCollect, tvContent, tvTime, tvTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so the exception names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
