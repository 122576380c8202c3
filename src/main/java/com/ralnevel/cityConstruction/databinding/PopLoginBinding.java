/*
 * Ties the pop_login layout to typed references for its RelativeLayout root, a nested
 * RelativeLayout and a TextView. Either inflate overload leads to bind, which can also wrap a view
 * inflated elsewhere. bind confirms both children exist before constructing, and otherwise throws,
 * naming the absent id.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

/**
 * A view binding for a layout file.
 *
 * Instances should be obtained via inflate or bind.
 *
 * @see ViewBinding
 */
public final class PopLoginBinding implements ViewBinding {
    /**
     * Cast from bind's argument, so the layout's root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a RelativeLayout, so the button_login view in this layout must be one, whatever
     * its name suggests.
     */
    @NonNull
    public final RelativeLayout buttonLogin;

    @NonNull
    public final TextView tvName;

    /**
     * Private; bind calls it only after both lookups returned views.
     */
    private PopLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout buttonLogin, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the manual addView below requires it non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pop_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // button_login is checked before tv_name, so when both are missing the error names
        // button_login.
        missingId: {
            id = R.id.button_login;
            RelativeLayout buttonLogin = rootView.findViewById(id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new PopLoginBinding((RelativeLayout) rootView, buttonLogin, tvName);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
