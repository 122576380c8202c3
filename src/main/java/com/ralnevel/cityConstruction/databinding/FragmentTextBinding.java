/*
 * Binds R.layout.fragment_text into one object holding its LinearLayout root, two LinearLayout
 * fields, a ListView and a PullRefreshView. The inflate methods inflate the layout and pass its
 * root to bind. bind finds the children in order and throws NullPointerException naming the first
 * id it cannot find.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class FragmentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llPersonMessage;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  private FragmentTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llPersonMessage, @NonNull ListView lvShare,
      @NonNull PullRefreshView pvRefresh) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.llPersonMessage = llPersonMessage;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that bind receives
    // the inflated root, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      // llPersonMessage is the root view itself, not a looked-up child, so it and rootView refer
      // to the same object and no id is checked for it. The cast throws ClassCastException if the
      // root is not a LinearLayout. id still holds R.id.ll_not_data at this point, but each later
      // lookup writes its own id before it can fail.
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

      return new FragmentTextBinding((LinearLayout) rootView, llNotData, llPersonMessage, lvShare,
          pvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
