/*
 * Holds typed references to a LinearLayout, a ListView and a PullRefreshView from the
 * activity_practice_list layout, under a LinearLayout root. inflate inflates the layout, attaches
 * it to a parent if asked, and passes it to bind. bind resolves the three ids in order and returns
 * an instance only when all are found; otherwise it throws naming the first missing id.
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

public final class ActivityPracticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  private ActivityPracticeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotData, @NonNull ListView lvShare,
      @NonNull PullRefreshView pvRefresh) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only feeds layout params to the inflater. A true attachToParent with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup exits this block with id still set to that view's id.
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = (LinearLayout) rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      // Example: if ll_not_data is found but lv_share is not, id = R.id.lv_share at the break, and
      // pv_refresh is never looked up.
      id = R.id.lv_share;
      ListView lvShare = (ListView) rootView.findViewById(id);
      if (lvShare == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      PullRefreshView pvRefresh = (PullRefreshView) rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another class gives
      // ClassCastException after all three lookups pass.
      return new ActivityPracticeListBinding((LinearLayout) rootView, llNotData, lvShare,
          pvRefresh);
    }
    // Turns the recorded id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
