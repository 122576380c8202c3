/*
 * Maps the activity_login layout to typed references: its root LinearLayout and eight child views,
 * held as final fields so callers read them instead of repeating lookups. Both inflate overloads
 * end in bind, which finds every child by id and builds the object only when all of them are
 * present. A caller inflates or binds once, shows getRoot() and then reads the public fields; the
 * object keeps no state beyond these references.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(); bind fills it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  private final LinearLayout rootView;

  public final RelativeLayout buttonLogin;

  public final EditText editPhone;

  public final EditText editPswd;

  public final ImageView imageDelete;

  public final ImageView imageSee;

  public final ImageView ivAgree;

  public final TextView textForget;

  public final TextView tvYins;

  /**
   * Private, so instances come only from bind, which calls it only after checking that no argument
   * is null.
   */
  private ActivityLoginBinding(LinearLayout rootView, RelativeLayout buttonLogin,
      EditText editPhone, EditText editPswd, ImageView imageDelete, ImageView imageSee,
      ImageView ivAgree, TextView textForget, TextView tvYins) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editPhone = editPhone;
    this.editPswd = editPswd;
    this.imageDelete = imageDelete;
    this.imageSee = imageSee;
    this.ivAgree = ivAgree;
    this.textForget = textForget;
    this.tvYins = tvYins;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the layout's root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root. Attaching
   * happens separately below, so attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_login;
      // findViewById searches rootView and its descendants. A null result makes the break carry
      // the current id out of the labeled block.
      RelativeLayout buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pswd;
      EditText editPswd = rootView.findViewById(id);
      if (editPswd == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_see;
      ImageView imageSee = rootView.findViewById(id);
      if (imageSee == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.text_forget;
      TextView textForget = rootView.findViewById(id);
      if (textForget == null) {
        break missingId;
      }

      id = R.id.tv_yins;
      TextView tvYins = rootView.findViewById(id);
      if (tvYins == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, buttonLogin, editPhone, editPswd,
          imageDelete, imageSee, ivAgree, textForget, tvYins);
    }
    // id still holds the lookup that failed, so getResourceName gives its package:type/entry name,
    // for example one ending in id/button_login when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
