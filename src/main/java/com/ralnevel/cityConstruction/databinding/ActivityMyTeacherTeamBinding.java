/*
 * Wraps the activity_my_teacher_team layout so callers get its root LinearLayout and three child
 * views as typed final fields instead of repeated lookups. Both inflate overloads create the view
 * tree and hand it to bind. bind can also be called on a tree that already exists. It looks up
 * each required ID in turn, stops at the first one it cannot find, and otherwise builds the
 * instance through the private constructor.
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

public final class ActivityMyTeacherTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  private ActivityMyTeacherTeamBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyTeacherTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeacherTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters from it. With
    // attachToRoot false, inflate returns the layout root itself rather than the parent, which
    // bind needs. When attachToParent is true, parent must be non-null because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_my_teacher_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeacherTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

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

      return new ActivityMyTeacherTeamBinding((LinearLayout) rootView, llNotData, lvShare,
          pvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
