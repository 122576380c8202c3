/*
 * Binds R.layout.fragment_train_practice into one object: a LinearLayout root, an ImageView, a
 * TextView, a PullRefreshView, a RecyclerView and a CommonNotDataBinding built from the view under
 * R.id.ll_not_data. The inflate methods inflate the layout and hand the root to bind. bind
 * resolves the children in order and builds the nested binding as soon as its view is found. It
 * throws NullPointerException naming the first id it cannot find.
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
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class FragmentTrainPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a binding made from the view under R.id.ll_not_data, not that view itself.
   */
  @NonNull
  public final CommonNotDataBinding llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final TextView textCommonTitle;

  private FragmentTrainPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CommonNotDataBinding llNotData, @NonNull PullRefreshView pvRefresh,
      @NonNull RecyclerView rvArticleList, @NonNull TextView textCommonTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNotData = llNotData;
    this.pvRefresh = pvRefresh;
    this.rvArticleList = rvArticleList;
    this.textCommonTitle = textCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches. As a result bind
    // always gets the layout root, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_train_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainPracticeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      // Looked up as a plain View since it is only passed on to CommonNotDataBinding.bind.
      View llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }
      // Runs before pv_refresh and the later views are checked, so anything it throws surfaces
      // even if those views are also missing. Its failures do not go through the missingId
      // handling.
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

      id = R.id.text_common_title;
      TextView textCommonTitle = rootView.findViewById(id);
      if (textCommonTitle == null) {
        break missingId;
      }

      return new FragmentTrainPracticeBinding((LinearLayout) rootView, ivBack, binding_llNotData,
          pvRefresh, rvArticleList, textCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
