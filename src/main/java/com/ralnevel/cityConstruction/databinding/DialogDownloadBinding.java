/*
 * Binds the dialog_download layout, whose ConstraintLayout root holds an ElasticDownloadView from
 * the elasticprogressbar library and two TextViews. inflate turns the layout into a view tree and
 * calls bind. bind finds the three children, throwing a NullPointerException that names the first
 * absent ID, and returns an object whose getRoot yields the ConstraintLayout.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

import it.michelelacorte.elasticprogressbar.ElasticDownloadView;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElasticDownloadView elasticDownloadView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: reached only from bind, once every view is known to be non-null.
   */
  private DialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElasticDownloadView elasticDownloadView, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.elasticDownloadView = elasticDownloadView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The explicit addView does that, and requires a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The order is elastic_download_view, tv_name, tv_title, and whichever is absent first is the
    // one reported.
    missingId: {
      id = R.id.elastic_download_view;
      ElasticDownloadView elasticDownloadView = rootView.findViewById(id);
      if (elasticDownloadView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unchecked cast to ConstraintLayout: any other root type throws ClassCastException here.
      return new DialogDownloadBinding((ConstraintLayout) rootView, elasticDownloadView, tvName,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
