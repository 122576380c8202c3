/*
 * Binds the activity_html layout: a title bar with back, collect and share controls, plus the
 * LinearLayout root, which is also exposed as htmlLayout. inflate creates the layout and passes
 * its root to bind. bind finds each child by id, uses the root directly for htmlLayout, and
 * returns the binding or throws naming the first missing view.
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
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

/**
 * A view binding class for the layout file R.layout.activity_html.
 */
public final class ActivityHtmlBinding implements ViewBinding {
  /**
   * Same object as htmlLayout, because bind uses the root for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonTitleBack;

  @NonNull
  public final LinearLayout htmlLayout;

  @NonNull
  public final ImageView ivCollectBtn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCollectBtn;

  @NonNull
  public final LinearLayout llShareBtn;

  @NonNull
  public final TextView title;

  /**
   * Private; bind supplies every argument, each already checked for null or taken from the root.
   */
  private ActivityHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonTitleBack, @NonNull LinearLayout htmlLayout,
      @NonNull ImageView ivCollectBtn, @NonNull ImageView ivRight,
      @NonNull LinearLayout llCollectBtn, @NonNull LinearLayout llShareBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.commonTitleBack = commonTitleBack;
    this.htmlLayout = htmlLayout;
    this.ivCollectBtn = ivCollectBtn;
    this.ivRight = ivRight;
    this.llCollectBtn = llCollectBtn;
    this.llShareBtn = llShareBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets inflate return the layout root itself; a non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    // Calling this with a null parent and true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before each search, a break from this block leaves the id of the missing
      // view.
      id = R.id.common_title_back;
      RelativeLayout commonTitleBack = rootView.findViewById(id);
      if (commonTitleBack == null) {
        break missingId;
      }

      // htmlLayout is the root itself, so it needs no lookup, no null check and no id; this cast
      // throws ClassCastException for a non-LinearLayout root.
      LinearLayout htmlLayout = (LinearLayout) rootView;

      id = R.id.iv_collect_btn;
      ImageView ivCollectBtn = rootView.findViewById(id);
      if (ivCollectBtn == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_collect_btn;
      LinearLayout llCollectBtn = rootView.findViewById(id);
      if (llCollectBtn == null) {
        break missingId;
      }

      id = R.id.ll_share_btn;
      LinearLayout llShareBtn = rootView.findViewById(id);
      if (llShareBtn == null) {
        break missingId;
      }

      // title is the last lookup; only after it succeeds does control reach the constructor.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityHtmlBinding((LinearLayout) rootView, commonTitleBack, htmlLayout,
          ivCollectBtn, ivRight, llCollectBtn, llShareBtn, title);
    }
    // If, say, iv_right is missing, id still holds R.id.iv_right here, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
