/*
 * Collects the six views of look_train_layout, including a RecyclerView, into final fields behind
 * a LinearLayout root. inflate creates the layout without attaching it, optionally adds it to the
 * parent, then passes the root to bind. bind looks up each id in turn and either builds the object
 * or throws a NullPointerException naming the first view not found.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class LookTrainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOverStatus;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final RecyclerView rvSupermark;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvPackageName;

  private LookTrainLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOverStatus,
      @NonNull RelativeLayout rlFoot, @NonNull RecyclerView rvSupermark,
      @NonNull TextView tvAuditStatus, @NonNull TextView tvLastTime,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.ivOverStatus = ivOverStatus;
    this.rlFoot = rlFoot;
    this.rvSupermark = rvSupermark;
    this.tvAuditStatus = tvAuditStatus;
    this.tvLastTime = tvLastTime;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.look_train_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers
    // passing true must give a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookTrainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_overStatus;
      // The declared type sets the cast of the generic findViewById result, so a view of another
      // type under this id throws a ClassCastException instead of reaching the missing-view path.
      ImageView ivOverStatus = rootView.findViewById(id);
      if (ivOverStatus == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = rootView.findViewById(id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.rv_supermark;
      // A null here only means no view with this id exists under rootView; bind does not configure
      // the RecyclerView it finds.
      RecyclerView rvSupermark = rootView.findViewById(id);
      if (rvSupermark == null) {
        break missingId;
      }

      id = R.id.tv_auditStatus;
      TextView tvAuditStatus = rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_lastTime;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_packageName;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LookTrainLayoutBinding((LinearLayout) rootView, ivOverStatus, rlFoot, rvSupermark,
          tvAuditStatus, tvLastTime, tvPackageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as the one for
    // tv_lastTime when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
