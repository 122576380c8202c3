/*
 * Binds the activity_qa_my_question layout. bind requires a LinearLayout root containing
 * ll_not_data, pv_refresh and recycler_view, and stores the three views and the root in final
 * fields. The inflate overloads differ only in whether a parent is supplied and whether the root
 * is attached to it before bind runs.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class ActivityQaMyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after finding all three views.
   */
  private ActivityQaMyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotData, @NonNull PullRefreshView pvRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.pvRefresh = pvRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_my_question, parent, false);
    if (attachToParent) {
      // Attachment is manual, since the inflate call never attaches. It requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaMyQuestionBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // Example: with recycler_view absent, the first two lookups succeed, id still holds the
    // recycler_view id, and the exception names it.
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

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityQaMyQuestionBinding((LinearLayout) rootView, llNotData, pvRefresh,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
