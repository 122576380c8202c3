/*
 * Binds R.layout.fragment_weekly into one object holding its LinearLayout root, a LinearLayout, a
 * PullRefreshView and a RecyclerView. The inflate methods inflate the layout and pass the root to
 * bind. bind finds the three children in order and builds the object only if all exist; otherwise
 * it throws NullPointerException naming the first id it could not find.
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

public final class FragmentWeeklyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView rvArticleList;

  private FragmentWeeklyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNotData,
      @NonNull PullRefreshView pvRefresh, @NonNull RecyclerView rvArticleList) {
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
  public static FragmentWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, and the parent only
    // supplies layout params. The addView below does the attaching and throws if the parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is updated before each lookup. If ll_not_data exists but pv_refresh does not, id holds
    // R.id.pv_refresh at the break and the message names it, and rv_article_list is never checked.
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

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      return new FragmentWeeklyBinding((LinearLayout) rootView, llNotData, pvRefresh,
          rvArticleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
