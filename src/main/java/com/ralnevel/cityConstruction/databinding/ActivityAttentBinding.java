/*
 * Binds the activity_attent layout to typed fields: two ImageViews, a LinearLayout, three
 * TextViews and the root. The inflate overloads build the tree and pass its root to bind. bind
 * finds the five looked-up children in order and throws on the first missing ID.
 * llAttestationMessage is taken from the root rather than looked up, so it refers to the same
 * LinearLayout that getRoot() returns.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ActivityAttentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivPhoto1;

  /**
   * Set from the root view itself in bind, so this field and rootView refer to one object.
   */
  @NonNull
  public final LinearLayout llAttestationMessage;

  @NonNull
  public final LinearLayout llButty;

  @NonNull
  public final TextView tvIcard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaizhao1;

  private ActivityAttentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck1,
      @NonNull ImageView ivPhoto1, @NonNull LinearLayout llAttestationMessage,
      @NonNull LinearLayout llButty, @NonNull TextView tvIcard, @NonNull TextView tvName,
      @NonNull TextView tvPaizhao1) {
    this.rootView = rootView;
    this.ivCheck1 = ivCheck1;
    this.ivPhoto1 = ivPhoto1;
    this.llAttestationMessage = llAttestationMessage;
    this.llButty = llButty;
    this.tvIcard = tvIcard;
    this.tvName = tvName;
    this.tvPaizhao1 = tvPaizhao1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent, so the caller must add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root. That root is the one bind
    // searches and casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_attent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still holding the ID that failed.
    missingId: {
      id = R.id.iv_check_1;
      ImageView ivCheck1 = rootView.findViewById(id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = rootView.findViewById(id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      // This field needs no lookup because the root serves as it. The cast here also throws
      // ClassCastException before the later lookups if the root is not a LinearLayout.
      LinearLayout llAttestationMessage = (LinearLayout) rootView;

      id = R.id.ll_butty;
      LinearLayout llButty = rootView.findViewById(id);
      if (llButty == null) {
        break missingId;
      }

      id = R.id.tv_icard;
      TextView tvIcard = rootView.findViewById(id);
      if (tvIcard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paizhao_1;
      TextView tvPaizhao1 = rootView.findViewById(id);
      if (tvPaizhao1 == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. The root fills both rootView and
      // llAttestationMessage.
      return new ActivityAttentBinding((LinearLayout) rootView, ivCheck1, ivPhoto1,
          llAttestationMessage, llButty, tvIcard, tvName, tvPaizhao1);
    }
    // getResourceName converts the failing ID to its name, for example tv_paizhao_1, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
