/*
 * Holds typed references to the views of the search_exam_activity layout, including a search
 * field, a list, a pull-to-refresh container and an empty-state group. inflate builds the tree and
 * passes it to bind. bind fetches seven children by ID in declaration order and stops at the first
 * one absent, throwing with its resource name. llPersonMessage is taken from the root rather than
 * found by ID, so it and getRoot() return the same object.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class SearchExamActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editKey;

  @NonNull
  public final ImageView ivNotMess;

  @NonNull
  public final LinearLayout llNotData;

  /**
   * Same object as rootView, so any change made through this field, such as visibility or padding,
   * affects the whole layout.
   */
  @NonNull
  public final LinearLayout llPersonMessage;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RelativeLayout rlPublicShop;

  @NonNull
  public final TextView tvNotData;

  private SearchExamActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText editKey,
      @NonNull ImageView ivNotMess, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llPersonMessage, @NonNull ListView lvShare,
      @NonNull PullRefreshView pvRefresh, @NonNull RelativeLayout rlPublicShop,
      @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.ivNotMess = ivNotMess;
    this.llNotData = llNotData;
    this.llPersonMessage = llPersonMessage;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
    this.rlPublicShop = rlPublicShop;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchExamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchExamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the root receive layout params from parent without
    // being added yet. The addView below then attaches it once, and only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_exam_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchExamActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break id identifies the missing view. For example,
    // a layout lacking pv_refresh throws with pv_refresh's name, after edit_key, iv_not_mess,
    // ll_not_data and lv_share were found.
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

      // The person message layout is the root view itself
      LinearLayout llPersonMessage = (LinearLayout) rootView;

      id = R.id.lv_share;
      ListView lvShare = rootView.findViewById(id);
      if (lvShare == null) {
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

      id = R.id.tv_not_data;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llPersonMessage.
      return new SearchExamActivityBinding((LinearLayout) rootView, editKey, ivNotMess, llNotData,
          llPersonMessage, lvShare, pvRefresh, rlPublicShop, tvNotData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name from getResourceName, so the
    // log shows exactly which ID the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
