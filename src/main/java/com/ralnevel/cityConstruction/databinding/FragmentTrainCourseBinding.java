/*
 * Binds R.layout.fragment_train_course, a LinearLayout root with a PullRefreshView, a RecyclerView
 * and a view under R.id.ll_not_data that is exposed through a CommonNotDataBinding. The inflate
 * methods inflate the layout and hand the root to bind. bind resolves the children in order and
 * throws NullPointerException naming the first id it cannot find.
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

public final class FragmentTrainCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a CommonNotDataBinding made from the view found under R.id.ll_not_data, rather than that
   * view itself.
   */
  @NonNull
  public final CommonNotDataBinding llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView rvArticleList;

  private FragmentTrainCourseBinding(@NonNull LinearLayout rootView,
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
  public static FragmentTrainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches. As a result bind
    // always receives the layout root, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_train_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      // Fetched as a plain View because it is only handed on to CommonNotDataBinding.bind below.
      View llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. Anything it throws leaves this method
      // unchanged, and no id for its own children is recorded here.
      CommonNotDataBinding binding_llNotData = CommonNotDataBinding.bind(llNotData);

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      return new FragmentTrainCourseBinding((LinearLayout) rootView, binding_llNotData, pvRefresh,
          rvArticleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
