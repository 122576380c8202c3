/*
 * Binds the study photo record layout: a refresh view, a RecyclerView and an empty-data include,
 * the last held as CommonNotDataBinding rather than as a raw view. inflate feeds the inflated root
 * to bind. bind checks ll_not_data, pv_refresh and rv_article_list in that order and constructs
 * the binding only when all are found.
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

public final class ActivityTrainStudyPhotoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding over the included empty-data view rather than the view itself; callers reach its
   * children through it.
   */
  @NonNull
  public final CommonNotDataBinding llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView rvArticleList;

  private ActivityTrainStudyPhotoRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTrainStudyPhotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainStudyPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_study_photo_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainStudyPhotoRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      // Taken as a plain View because the typed wrapper is built from it on the next step.
      View llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }
      // Wrapping happens before the other ids are checked, so a failure inside the nested bind is
      // raised before a missing pv_refresh or rv_article_list would be reported.
      CommonNotDataBinding binding_llNotData = CommonNotDataBinding.bind(llNotData);

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      // If this is the only missing id, the two earlier lookups and the nested binding have
      // already run, and the message names rv_article_list.
      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      return new ActivityTrainStudyPhotoRecordBinding((LinearLayout) rootView, binding_llNotData,
          pvRefresh, rvArticleList);
    }
    // The label and this local share the name missingId but live in separate namespaces, so there
    // is no clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
