/*
 * Binds the study record layout to a nested empty-data binding, a refresh view and a RecyclerView.
 * inflate creates the tree and passes its root to bind. bind resolves the three ids in order,
 * wrapping ll_not_data through CommonNotDataBinding.bind on the way, and hands the results to the
 * private constructor. A returned binding therefore never holds a null field.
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

public final class ActivityTrainStudyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's own binding, so the empty-data children are reached as fields of this
   * object.
   */
  @NonNull
  public final CommonNotDataBinding llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView rvArticleList;

  /**
   * Private, so every instance comes from bind and carries views already checked for null.
   */
  private ActivityTrainStudyRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTrainStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent: no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainStudyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      // Looked up as View, not as a concrete type, since CommonNotDataBinding.bind does the typed
      // work.
      View llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }
      // Built before pv_refresh is checked, so an error from the nested bind is seen ahead of
      // later missing ids.
      CommonNotDataBinding binding_llNotData = CommonNotDataBinding.bind(llNotData);

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      // Last check. With ll_not_data and pv_refresh present but rv_article_list absent, id holds
      // R.id.rv_article_list when the break leaves the block.
      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      return new ActivityTrainStudyRecordBinding((LinearLayout) rootView, binding_llNotData,
          pvRefresh, rvArticleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying the full resource name, so the log shows which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
