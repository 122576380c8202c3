/*
 * Binds the activity_letter_detail layout: a LinearLayout root with llNotData, llOpenLetter and a
 * RecyclerView. inflate creates the layout and hands its root to bind. bind finds the three
 * children by id and returns the binding, or throws naming the first missing view.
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

/**
 * A view binding class for the layout file R.layout.activity_letter_detail.
 */
public final class ActivityLetterDetailBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llOpenLetter;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLetterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotData, @NonNull LinearLayout llOpenLetter,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.llOpenLetter = llOpenLetter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the value passed to bind; a null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the error path can report which view was not found.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Created only once all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityLetterDetailBinding((LinearLayout) rootView, llNotData, llOpenLetter,
          recyclerView);
    }
    // Names only the first missing view, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
