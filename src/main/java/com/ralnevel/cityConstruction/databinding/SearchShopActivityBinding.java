/*
 * Holds typed references to the views of the search_shop_activity layout, including a search
 * field, a RecyclerView list inside a pull-to-refresh container, and an empty-state group. inflate
 * builds the tree and passes it to bind. bind fetches seven children by ID, from edit_key through
 * tv_not_data, in declaration order. It stops at the first one absent and throws with its resource
 * name, so a returned binding has every field set.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class SearchShopActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editKey;

  @NonNull
  public final ImageView ivNotMess;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RelativeLayout rlPublicShop;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final TextView tvNotData;

  private SearchShopActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText editKey,
      @NonNull ImageView ivNotMess, @NonNull LinearLayout llNotData,
      @NonNull PullRefreshView pvRefresh, @NonNull RelativeLayout rlPublicShop,
      @NonNull RecyclerView rvArticleList, @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.ivNotMess = ivNotMess;
    this.llNotData = llNotData;
    this.pvRefresh = pvRefresh;
    this.rlPublicShop = rlPublicShop;
    this.rvArticleList = rvArticleList;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params during inflation. The
    // addView below attaches the root when asked, and a null parent then fails there.
    View root = inflater.inflate(R.layout.search_shop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchShopActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the missing view. For example, a
    // layout lacking rv_article_list throws with that name after the first five IDs were found.
    missingId: {
      id = R.id.edit_key;
      EditText editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.iv_not_mess;
      ImageView ivNotMess = rootView.findViewById(id);
      if (ivNotMess == null) {
        break missingId;
      }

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

      id = R.id.rl_public_shop;
      RelativeLayout rlPublicShop = rootView.findViewById(id);
      if (rlPublicShop == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.tv_not_data;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      // Unlike the lookups, the root is not searched for; it is cast, and must be a LinearLayout
      // or ClassCastException is thrown.
      return new SearchShopActivityBinding((LinearLayout) rootView, editKey, ivNotMess, llNotData,
          pvRefresh, rlPublicShop, rvArticleList, tvNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, so the log shows exactly which
    // ID the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
