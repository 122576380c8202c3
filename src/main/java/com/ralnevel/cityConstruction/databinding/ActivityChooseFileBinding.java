/*
 * Binds a layout rooted at a LinearLayout: a search EditText, two LinearLayouts, a
 * PullRefreshView, a RelativeLayout, a TextView and an XListView from the project's widget
 * packages. Either inflate overload inflates without attaching, adds the root to the parent when
 * asked, and delegates to bind. bind fetches the seven views in order and returns a binding only
 * when every one is present. The first absent id aborts with a NullPointerException. The fields
 * are final and set once by the private constructor, so the binding keeps referring to the same
 * views.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.tools.widgets.xlist.XListView;

public final class ActivityChooseFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editKey;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llNotData;

  /**
   * Typed as the PullRefreshView nested in MyRefreshLayout, so the view under pv_refresh must be
   * that class for the typed lookup to succeed.
   */
  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RelativeLayout rlPublicShop;

  @NonNull
  public final TextView tvSearchTips;

  @NonNull
  public final XListView xListView;

  private ActivityChooseFileBinding(@NonNull LinearLayout rootView, @NonNull EditText editKey,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llNotData,
      @NonNull PullRefreshView pvRefresh, @NonNull RelativeLayout rlPublicShop,
      @NonNull TextView tvSearchTips, @NonNull XListView xListView) {
    this.rootView = rootView;
    this.editKey = editKey;
    this.llDetails = llDetails;
    this.llNotData = llNotData;
    this.pvRefresh = pvRefresh;
    this.rlPublicShop = rlPublicShop;
    this.tvSearchTips = tvSearchTips;
    this.xListView = xListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind needs;
    // attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseFileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that breaking out leaves id naming the view that was
    // not found; for example a missing pv_refresh stops the search before rl_public_shop,
    // tv_search_tips and xListView are looked up.
    missingId: {
      id = R.id.edit_key;
      EditText editKey = rootView.findViewById(id);
      if (editKey == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = rootView.findViewById(id);
      if (llDetails == null) {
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

      id = R.id.tv_search_tips;
      TextView tvSearchTips = rootView.findViewById(id);
      if (tvSearchTips == null) {
        break missingId;
      }

      id = R.id.xListView;
      XListView xListView = rootView.findViewById(id);
      if (xListView == null) {
        break missingId;
      }

      return new ActivityChooseFileBinding((LinearLayout) rootView, editKey, llDetails, llNotData,
          pvRefresh, rlPublicShop, tvSearchTips, xListView);
    }
    // The message carries the full resource name, for example
    // "com.ralnevel.cityConstruction:id/xListView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
