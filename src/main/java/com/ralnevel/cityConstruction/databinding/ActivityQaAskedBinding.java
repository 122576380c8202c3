/*
 * Binds the activity_qa_asked layout and keeps its LinearLayout root and five children, among them
 * a PullRefreshRecyclerView and a RelativeLayout, in final fields. Instances come only from bind,
 * reached directly or through the inflate overloads. bind either finds every view or throws a
 * NullPointerException naming the first missing id.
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
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshRecyclerView;

public final class ActivityQaAskedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * bind assigns the findViewById result to this type. A view with id pv_refresh of an unrelated
   * class therefore throws ClassCastException there.
   */
  @NonNull
  public final PullRefreshRecyclerView pvRefresh;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final TextView tvAnonymity;

  @NonNull
  public final TextView tvSend;

  private ActivityQaAskedBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull PullRefreshRecyclerView pvRefresh, @NonNull RelativeLayout rlSend,
      @NonNull TextView tvAnonymity, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.pvRefresh = pvRefresh;
    this.rlSend = rlSend;
    this.tvAnonymity = tvAnonymity;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaAskedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaAskedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. The parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_qa_asked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaAskedBinding bind(@NonNull View rootView) {
    // Track the id being looked up so the exception can name the missing view.
    int id;
    // The lookups stop at the first absent view. Example: with rl_send absent, et_content and
    // pv_refresh are found, id still holds the rl_send id, and tv_anonymity and tv_send are
    // skipped.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.pv_refresh;
      PullRefreshRecyclerView pvRefresh = rootView.findViewById(id);
      if (pvRefresh == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = rootView.findViewById(id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.tv_anonymity;
      TextView tvAnonymity = rootView.findViewById(id);
      if (tvAnonymity == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityQaAskedBinding((LinearLayout) rootView, etContent, pvRefresh, rlSend,
          tvAnonymity, tvSend);
    }
    // getResourceName turns the int into a package:type/entry string, so the message shows a
    // readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
