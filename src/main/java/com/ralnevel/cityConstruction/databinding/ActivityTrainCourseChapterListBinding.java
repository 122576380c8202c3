/*
 * Binds the course-chapter list layout, exposing its LinearLayout root, a RecyclerView and a
 * VideoPlayPanel. Both inflate overloads pass the inflated tree to bind. bind looks up the
 * RecyclerView and then the panel, and throws naming whichever is missing first. It does not set a
 * layout manager or adapter, so the RecyclerView is returned exactly as the layout declares it.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.VideoPlayPanel;

public final class ActivityTrainCourseChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VideoPlayPanel vpp;

  private ActivityTrainCourseChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull VideoPlayPanel vpp) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vpp = vpp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainCourseChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainCourseChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so it picks up the parent's
    // layout params, and it is added only when attachToParent is true. A null parent is allowed
    // only when not attaching.
    View root = inflater.inflate(R.layout.activity_train_course_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainCourseChapterListBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup. If recycler_view is found but vpp is not, the
    // exception message names vpp.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vpp;
      VideoPlayPanel vpp = rootView.findViewById(R.id.vpp);
      if (vpp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ActivityTrainCourseChapterListBinding((LinearLayout) rootView, recyclerView, vpp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
