/*
 * Inflates or wraps the fragment_work layout and returns one object holding typed references to
 * its root LinearLayout and its child views. Both inflate overloads end in bind, which looks up
 * each required ID in a fixed order. It then either calls the private constructor or throws,
 * naming the first ID it could not find. The llPersonMessage field is the root itself rather than
 * a looked-up child, so it and getRoot return the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llPersonMessage;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final ListView lvShare;

  @NonNull
  public final PullRefreshView pvRefresh;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvQrcode;

  private FragmentWorkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNotData,
      @NonNull LinearLayout llPersonMessage, @NonNull LinearLayout llQrcode,
      @NonNull ListView lvShare, @NonNull PullRefreshView pvRefresh,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvQrcode) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.llPersonMessage = llPersonMessage;
    this.llQrcode = llQrcode;
    this.lvShare = lvShare;
    this.pvRefresh = pvRefresh;
    this.rvActivity = rvActivity;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. The addView
    // below attaches when asked, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming the missing
    // view. For example, an absent lv_share reports lv_share even though the earlier views were
    // found.
    missingId: {
      id = R.id.ll_not_data;
      LinearLayout llNotData = rootView.findViewById(id);
      if (llNotData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after
      // ll_not_data was found.
      LinearLayout llPersonMessage = (LinearLayout) rootView;

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = rootView.findViewById(id);
      if (llQrcode == null) {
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

      id = R.id.rv_activity;
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = rootView.findViewById(id);
      if (tvQrcode == null) {
        break missingId;
      }

      return new FragmentWorkBinding((LinearLayout) rootView, llNotData, llPersonMessage, llQrcode,
          lvShare, pvRefresh, rvActivity, tvQrcode);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
