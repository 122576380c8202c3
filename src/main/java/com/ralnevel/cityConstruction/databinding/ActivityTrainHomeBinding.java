/*
 * Binds the train home layout to typed fields: inflate builds the view tree and hands its root to
 * bind, which looks up the three radio buttons, the radio group and the pager by id and passes
 * them to the private constructor. A binding exists only if every lookup succeeded, so callers can
 * use each field without null checks. getRoot returns the top LinearLayout for an activity or
 * parent to display.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.MyViewPager;

public final class ActivityTrainHomeBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonHome;

  @NonNull
  public final RadioButton buttonMy;

  @NonNull
  public final RadioButton buttonPractice;

  @NonNull
  public final RadioGroup groupBottom;

  @NonNull
  public final MyViewPager mvpTab;

  private ActivityTrainHomeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonHome,
      @NonNull RadioButton buttonMy, @NonNull RadioButton buttonPractice,
      @NonNull RadioGroup groupBottom, @NonNull MyViewPager mvpTab) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.buttonMy = buttonMy;
    this.buttonPractice = buttonPractice;
    this.groupBottom = groupBottom;
    this.mvpTab = mvpTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * itself when asked. attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityTrainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and id is overwritten before each one, so after a break it names
    // the absent view. For example, with button_home and button_my present and button_practice
    // missing, the message names button_practice, and the later ids are never checked.
    missingId: {
      id = R.id.button_home;
      RadioButton buttonHome = rootView.findViewById(id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.button_my;
      RadioButton buttonMy = rootView.findViewById(id);
      if (buttonMy == null) {
        break missingId;
      }

      id = R.id.button_practice;
      RadioButton buttonPractice = rootView.findViewById(id);
      if (buttonPractice == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      RadioGroup groupBottom = rootView.findViewById(id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.mvp_tab;
      MyViewPager mvpTab = rootView.findViewById(id);
      if (mvpTab == null) {
        break missingId;
      }

      return new ActivityTrainHomeBinding((LinearLayout) rootView, buttonHome, buttonMy,
          buttonPractice, groupBottom, mvpTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
