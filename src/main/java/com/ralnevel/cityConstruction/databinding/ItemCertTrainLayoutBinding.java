/*
 * Wraps item_cert_train_layout, a LinearLayout root with a photo container and name, package-name
 * and time text views. It uses the same child IDs as ItemCertLayoutBinding except tv_score. bind
 * resolves ll_photo, tv_name, tv_packageName and tv_time in that order and either builds the
 * holder or throws a NullPointerException naming the first absent ID.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemCertTrainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvTime;

  private ItemCertTrainLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPhoto,
      @NonNull TextView tvName, @NonNull TextView tvPackageName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llPhoto = llPhoto;
    this.tvName = tvName;
    this.tvPackageName = tvPackageName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root joins it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_cert_train_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertTrainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup so the throw after the block can name the view
    // that returned null.
    missingId: {
      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_packageName;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCertTrainLayoutBinding((LinearLayout) rootView, llPhoto, tvName, tvPackageName,
          tvTime);
    }
    // Reached only via break. The message is the fixed text plus the resource name, for example
    // ending in tv_time when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
