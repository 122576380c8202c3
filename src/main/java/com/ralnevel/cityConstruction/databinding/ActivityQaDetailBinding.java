/*
 * Binds the activity_qa_detail layout, whose LinearLayout root must contain a
 * PullRefreshRecyclerView with id pv_refresh. bind stores both or throws a NullPointerException
 * naming that id, and the inflate overloads inflate the layout before calling bind.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshRecyclerView;

public final class ActivityQaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView pvRefresh;

  private ActivityQaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshRecyclerView pvRefresh) {
    this.rootView = rootView;
    this.pvRefresh = pvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_detail, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so this is the only attachment. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaDetailBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.pv_refresh;
      PullRefreshRecyclerView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      // Reached only when pv_refresh exists. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityQaDetailBinding((LinearLayout) rootView, pvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
