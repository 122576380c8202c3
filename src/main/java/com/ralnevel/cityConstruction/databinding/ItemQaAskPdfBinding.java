/*
 * Binds the item_qa_ask_pdf layout, a LinearLayout root with one ImageView and one TextView.
 * inflate builds the tree and hands it to bind, which resolves both children and returns them in
 * public final fields.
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

public final class ItemQaAskPdfBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivDel;
    public final TextView tvName;

    /**
     * Called only by bind, once both lookups have succeeded.
     */
    private ItemQaAskPdfBinding(LinearLayout rootView, ImageView ivDel, TextView tvName) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQaAskPdfBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaAskPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; when attachToParent is true the root is added below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_qa_ask_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaAskPdfBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a null result can be reported by name below.
        int id;
        missingId:
        {
            id = R.id.iv_del;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel != null) {
                id = R.id.tv_name;
                TextView tvName = rootView.findViewById(id);
                if (tvName != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ItemQaAskPdfBinding((LinearLayout) rootView, ivDel, tvName);
                }
            }
        }
        // If iv_del is absent, tv_name is never looked up, and the message ends with the resource
        // name of iv_del.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
