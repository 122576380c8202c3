/*
 * Binds the activity_qa_my layout. bind finds its LinearLayout root, a LinearLayout, a
 * PullRefreshView, a RecyclerView and three TextViews once and keeps them in final fields. The
 * inflate overloads only inflate the layout and hand the result to bind. bind throws a
 * NullPointerException naming the first missing id rather than returning a partial binding.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class ActivityQaMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyAsked;

  @NonNull
  public final TextView tvMyQuestion;

  /**
   * Private, so that no instance exists without bind having checked all six views.
   */
  private ActivityQaMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNotData,
      @NonNull PullRefreshView pvRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvMyAsked, @NonNull TextView tvMyQuestion) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.pvRefresh = pvRefresh;
    this.recyclerView = recyclerView;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyAsked = tvMyAsked;
    this.tvMyQuestion = tvMyQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is unattached and its layout_ attributes are not applied until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so bind receives the inflated root rather than the parent, and getRoot
    // later returns that root.
    View root = inflater.inflate(R.layout.activity_qa_my, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaMyBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // Example: if tv_my_asked is missing, the first four views are found, id still holds the
    // tv_my_asked id, and tv_my_question is never looked up.
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = rootView.findViewById(id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_asked;
      TextView tvMyAsked = rootView.findViewById(id);
      if (tvMyAsked == null) {
        break missingId;
      }

      id = R.id.tv_my_question;
      TextView tvMyQuestion = rootView.findViewById(id);
      if (tvMyQuestion == null) {
        break missingId;
      }

      return new ActivityQaMyBinding((LinearLayout) rootView, llNotData, pvRefresh, recyclerView,
          tvMyAnswer, tvMyAsked, tvMyQuestion);
    }
    // The int id becomes a package:type/entry string, which is the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
