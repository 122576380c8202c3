/*
 * Gives typed access to the views of the dialog_update layout under a ConstraintLayout root: the
 * iv_back and iv_bg images, the rlv_update list and the tv_name, tv_name_tips and tv_sure text
 * views. Callers get an instance from one of the two inflate overloads, which inflate the layout
 * and hand its root to bind, or by calling bind on a view they already hold. bind resolves all six
 * children before building the binding and throws on the first one it cannot find.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RecyclerView rlvUpdate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameTips;

    @NonNull
    public final TextView tvSure;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg, @NonNull RecyclerView rlvUpdate, @NonNull TextView tvName,
            @NonNull TextView tvNameTips, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.rlvUpdate = rlvUpdate;
        this.tvName = tvName;
        this.tvNameTips = tvNameTips;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here; inflating with attach true would return parent, and bind would
        // then search the parent instead of this layout's root.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        // Requires parent to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Lookups run in this fixed order, so when several views are missing only the earliest,
        // such as iv_back ahead of iv_bg, is named in the exception.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.rlv_update;
            RecyclerView rlvUpdate = (RecyclerView) rootView.findViewById(id);
            if (rlvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_tips;
            TextView tvNameTips = (TextView) rootView.findViewById(id);
            if (tvNameTips == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = (TextView) rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here instead of the missing-view error.
            return new DialogUpdateBinding((ConstraintLayout) rootView, ivBack, ivBg, rlvUpdate,
                    tvName, tvNameTips, tvSure);
        }
        // Turns the numeric id back into its resource name so the message names the missing view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
