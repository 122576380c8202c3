/*
 * Binds the activity_letter_box layout: a list with its PullRefreshView, an empty-state area
 * (llNotData and tvNotData) and the two containers llOpenLetter and llOpenLetter1. inflate creates
 * the layout and passes its root to bind. bind looks up all six children by id and builds the
 * binding, or throws naming the first view it cannot find.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

/**
 * A view binding class for the layout file R.layout.activity_letter_box.
 */
public final class ActivityLetterBoxBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llOpenLetter;

  /**
   * Found under its own id, ll_open_letter_1, which is separate from llOpenLetter's id, so the
   * layout must contain both views.
   */
  @NonNull
  public final LinearLayout llOpenLetter1;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final TextView tvNotData;

  private ActivityLetterBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotData, @NonNull LinearLayout llOpenLetter,
      @NonNull LinearLayout llOpenLetter1, @NonNull ListView lvShare,
      @NonNull PullRefreshView pvRefresh, @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.llOpenLetter = llOpenLetter;
    this.llOpenLetter1 = llOpenLetter1;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, the view bind needs; attaching happens
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.activity_letter_box, parent, false);
    // A null parent here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id naming that view. For
    // example, if only lv_share is absent, the first three checks pass and the error names
    // lv_share.
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.ll_open_letter;
      LinearLayout llOpenLetter = rootView.findViewById(id);
      if (llOpenLetter == null) {
        break missingId;
      }

      id = R.id.ll_open_letter_1;
      LinearLayout llOpenLetter1 = rootView.findViewById(id);
      if (llOpenLetter1 == null) {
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

      id = R.id.tv_not_data;
      TextView tvNotData = rootView.findViewById(id);
      if (tvNotData == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityLetterBoxBinding((LinearLayout) rootView, llNotData, llOpenLetter,
          llOpenLetter1, lvShare, pvRefresh, tvNotData);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
