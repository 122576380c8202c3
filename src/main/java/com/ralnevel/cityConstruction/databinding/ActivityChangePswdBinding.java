/*
 * Binds a form layout rooted at a LinearLayout: four EditText inputs, a LinearLayout under the
 * button_login id, another LinearLayout and a TextView. The inflate overloads inflate the layout
 * detached, attach it to the parent only on request, and pass it to bind. bind resolves the seven
 * ids in order and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing id. Reading the inputs is left to the caller
 * through the public fields.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityChangePswdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; a view of an unrelated class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonLogin;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordAgain;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editYanzma;

  @NonNull
  public final LinearLayout llDiss;

  @NonNull
  public final TextView tvYzm;

  private ActivityChangePswdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLogin, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordAgain, @NonNull EditText editPhone,
      @NonNull EditText editYanzma, @NonNull LinearLayout llDiss, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordAgain = editNewPasswordAgain;
    this.editPhone = editPhone;
    this.editYanzma = editYanzma;
    this.llDiss = llDiss;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the inflater return the inflated root itself; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_change_pswd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePswdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the message: if both edit_phone and tv_yzm are absent, the break
      // happens at edit_phone and tv_yzm is never searched.
      id = R.id.button_login;
      LinearLayout buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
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

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_yanzma;
      EditText editYanzma = rootView.findViewById(id);
      if (editYanzma == null) {
        break missingId;
      }

      id = R.id.ll_diss;
      LinearLayout llDiss = rootView.findViewById(id);
      if (llDiss == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = rootView.findViewById(id);
      if (tvYzm == null) {
        break missingId;
      }

      // Only this path returns; the root cast throws ClassCastException if the layout's top view
      // is not a LinearLayout.
      return new ActivityChangePswdBinding((LinearLayout) rootView, buttonLogin, editNewPassword,
          editNewPasswordAgain, editPhone, editYanzma, llDiss, tvYzm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
