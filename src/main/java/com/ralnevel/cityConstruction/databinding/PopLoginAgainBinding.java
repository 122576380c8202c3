/*
 * Ties the pop_login_again layout to typed references for its LinearLayout root and three
 * TextViews. Both inflate overloads inflate the layout and delegate to bind. bind resolves each
 * TextView by id in order and builds the instance only when all three exist, otherwise throwing
 * with the first missing id.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public final class PopLoginAgainBinding implements ViewBinding {
    /**
     * Filled from bind's argument through a LinearLayout cast, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPopBorrowInfoNext;

    @NonNull
    public final TextView tvPopContext;

    @NonNull
    public final TextView tvPopTitle;

    /**
     * Only bind calls this, after all three lookups succeeded.
     */
    private PopLoginAgainBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPopBorrowInfoNext, @NonNull TextView tvPopContext,
            @NonNull TextView tvPopTitle) {
        this.rootView = rootView;
        this.tvPopBorrowInfoNext = tvPopBorrowInfoNext;
        this.tvPopContext = tvPopContext;
        this.tvPopTitle = tvPopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLoginAgainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params and nothing added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; adding happens below, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_login_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoginAgainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order is tv_pop_borrow_info_next, tv_pop_context, tv_pop_title. If tv_pop_context
        // and tv_pop_title are both missing, the break at tv_pop_context means only that id
        // appears in the error.
        missingId: {
            id = R.id.tv_pop_borrow_info_next;
            // The variable's type fixes the cast, so a non-TextView with this id throws a
            // ClassCastException rather than leaving the block.
            TextView tvPopBorrowInfoNext = rootView.findViewById(id);
            if (tvPopBorrowInfoNext == null) {
                break missingId;
            }

            id = R.id.tv_pop_context;
            TextView tvPopContext = rootView.findViewById(id);
            if (tvPopContext == null) {
                break missingId;
            }

            id = R.id.tv_pop_title;
            TextView tvPopTitle = rootView.findViewById(id);
            if (tvPopTitle == null) {
                break missingId;
            }

            return new PopLoginAgainBinding((LinearLayout) rootView, tvPopBorrowInfoNext,
                    tvPopContext, tvPopTitle);
        }
        // Turns the failing int id into a resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
