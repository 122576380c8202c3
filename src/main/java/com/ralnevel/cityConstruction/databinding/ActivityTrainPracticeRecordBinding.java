/*
 * Binds the practice record layout, holding a nested binding for the empty-data include alongside
 * the refresh view and the RecyclerView. bind looks up ll_not_data as a plain View and wraps it
 * with CommonNotDataBinding.bind before checking the remaining ids. That nested binding is built
 * even when a later lookup then fails. Fields are set once in the private constructor.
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

public final class ActivityTrainPracticeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a binding over the included empty-data view, so its children are reached
   * through this object.
   */
  @NonNull
  public final CommonNotDataBinding llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView rvArticleList;

  private ActivityTrainPracticeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonNotDataBinding llNotData, @NonNull PullRefreshView pvRefresh,
      @NonNull RecyclerView rvArticleList) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.pvRefresh = pvRefresh;
    this.rvArticleList = rvArticleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPracticeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_practice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPracticeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      // Fetched as a plain View, since typed access comes from the nested binding made just below.
      View llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }
      // Runs before pv_refresh is checked, so an error raised while binding the include surfaces
      // first, ahead of any missing later id.
      CommonNotDataBinding binding_llNotData = CommonNotDataBinding.bind(llNotData);

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor only after it succeeds.
      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      return new ActivityTrainPracticeRecordBinding((LinearLayout) rootView, binding_llNotData,
          pvRefresh, rvArticleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
