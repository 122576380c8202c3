/*
 * Exposes the three child views of the activity_my_study_details layout, a ListViewForScrollView
 * and two TextViews, as fields. inflate builds the view tree and passes it to bind. bind looks up
 * the list, the content text and the question text in that order and throws a NullPointerException
 * naming the first id that is not found.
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
import com.ralnevel.tools.widgets.ListViewForScrollView;

public final class ActivityMyStudyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.listView; the element must be a ListViewForScrollView or subclass, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvQuestion;

  private ActivityMyStudyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewForScrollView listView, @NonNull TextView textContent,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.listView = listView;
    this.textContent = textContent;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStudyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStudyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_study_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStudyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      ListViewForScrollView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityMyStudyDetailsBinding((LinearLayout) rootView, listView, textContent,
          tvQuestion);
    }
    // With listView present but text_content missing, id is still R.id.text_content here and the
    // message names it; tv_question is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
