/*
 * Binds the views of the activity_forget_pswd layout under a LinearLayout root: three EditTexts
 * plus the LinearLayouts buttonLogin and llDiss. inflate creates the layout and calls bind. bind
 * looks up each view by id in a fixed order and either returns a complete binding or throws,
 * naming the first view it could not find.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

/**
 * A view binding class for the layout file R.layout.activity_forget_pswd.
 */
public final class ActivityForgetPswdBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLogin;

  @NonNull
  public final EditText edOldPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordAgain;

  @NonNull
  public final LinearLayout llDiss;

  private ActivityForgetPswdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLogin, @NonNull EditText edOldPassword,
      @NonNull EditText editNewPassword, @NonNull EditText editNewPasswordAgain,
      @NonNull LinearLayout llDiss) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.edOldPassword = edOldPassword;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordAgain = editNewPasswordAgain;
    this.llDiss = llDiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself, which is the view bind needs to search
    // and cast.
    View root = inflater.inflate(R.layout.activity_forget_pswd, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break from the labeled block carries the id of the
    // missing view to the exception below.
    int id;
    missingId: {
      id = R.id.button_login;
      LinearLayout buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.ed_oldPassword;
      EditText edOldPassword = rootView.findViewById(id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = R.id.edit_newPassword;
      EditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_newPassword_again;
      EditText editNewPasswordAgain = rootView.findViewById(id);
      if (editNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.ll_diss;
      LinearLayout llDiss = rootView.findViewById(id);
      if (llDiss == null) {
        break missingId;
      }

      // The root cast happens only once all five lookups have passed, and a non-LinearLayout root
      // throws ClassCastException here.
      return new ActivityForgetPswdBinding((LinearLayout) rootView, buttonLogin, edOldPassword,
          editNewPassword, editNewPasswordAgain, llDiss);
    }
    // The message names the missing view, e.g. ed_oldPassword if that EditText is absent while
    // button_login is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
