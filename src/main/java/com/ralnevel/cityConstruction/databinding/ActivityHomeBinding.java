/*
 * Collects the five RadioButtons, the RadioGroup groupBottom and the MyViewPager mvpTab of the
 * activity_home layout into one object. inflate builds the layout and hands its root to bind. bind
 * resolves every view by id from the root and builds the binding, or throws if any view is absent.
 * getRoot returns the LinearLayout root for the caller to display.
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

/**
 * A view binding class for the layout file R.layout.activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonContact;

  @NonNull
  public final RadioButton buttonDaily;

  @NonNull
  public final RadioButton buttonHome;

  @NonNull
  public final RadioButton buttonMine;

  @NonNull
  public final RadioButton buttonWait;

  /**
   * Found from the root just like the buttons, so bind does not check whether the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup groupBottom;

  @NonNull
  public final MyViewPager mvpTab;

  /**
   * Only bind reaches this constructor, and it does so only with every view non-null.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonContact,
      @NonNull RadioButton buttonDaily, @NonNull RadioButton buttonHome,
      @NonNull RadioButton buttonMine, @NonNull RadioButton buttonWait,
      @NonNull RadioGroup groupBottom, @NonNull MyViewPager mvpTab) {
    this.rootView = rootView;
    this.buttonContact = buttonContact;
    this.buttonDaily = buttonDaily;
    this.buttonHome = buttonHome;
    this.buttonMine = buttonMine;
    this.buttonWait = buttonWait;
    this.groupBottom = groupBottom;
    this.mvpTab = mvpTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is updated before each one so the failure path can
      // name the missing view.
      id = R.id.button_contact;
      RadioButton buttonContact = rootView.findViewById(id);
      if (buttonContact == null) {
        break missingId;
      }

      id = R.id.button_daily;
      RadioButton buttonDaily = rootView.findViewById(id);
      if (buttonDaily == null) {
        break missingId;
      }

      id = R.id.button_home;
      RadioButton buttonHome = rootView.findViewById(id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.button_mine;
      RadioButton buttonMine = rootView.findViewById(id);
      if (buttonMine == null) {
        break missingId;
      }

      id = R.id.button_wait;
      RadioButton buttonWait = rootView.findViewById(id);
      if (buttonWait == null) {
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

      // Reached only if all seven lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityHomeBinding((LinearLayout) rootView, buttonContact, buttonDaily,
          buttonHome, buttonMine, buttonWait, groupBottom, mvpTab);
    }
    // Resolves the id recorded by the last attempted lookup, which is the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
