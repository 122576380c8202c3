/*
 * Ties the pop_credit_report layout to typed references for its LinearLayout root, one ImageView
 * and four TextViews. Either inflate overload inflates the layout and hands the result to bind.
 * bind checks each required child by id and builds the instance only when all of them are found;
 * otherwise it throws, naming the first missing id. Once built, the fields are final and point
 * into that single inflated tree.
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

/**
 * A view binding for a layout file.
 *
 * Instances should be obtained via inflate or bind.
 *
 * @see ViewBinding
 */
public final class PopCreditReportBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPopBorrowInfoDiss;

    @NonNull
    public final TextView tvPopBorrowInfoNext;

    @NonNull
    public final TextView tvPopContext;

    @NonNull
    public final TextView tvPopTitle;

    /**
     * Private, so bind is the only way in, and it calls this only after all five lookups succeed.
     */
    private PopCreditReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvPopBorrowInfoDiss, @NonNull TextView tvPopBorrowInfoNext,
            @NonNull TextView tvPopContext, @NonNull TextView tvPopTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPopBorrowInfoDiss = tvPopBorrowInfoDiss;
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
    public static PopCreditReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the view is created detached, and the
        // caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCreditReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent's layout params
        // type; the addView below then attaches manually, and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pop_credit_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCreditReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookup order (iv_close, then the borrow info views, the context and the title)
        // decides which id is reported when several are missing; the first absent one in this
        // order wins.
        missingId: {
            id = R.id.iv_close;
            // findViewById infers its type from the variable, so a view with this id of another
            // type makes the assignment throw a ClassCastException.
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_pop_borrow_info_diss;
            TextView tvPopBorrowInfoDiss = rootView.findViewById(id);
            if (tvPopBorrowInfoDiss == null) {
                break missingId;
            }

            id = R.id.tv_pop_borrow_info_next;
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

            return new PopCreditReportBinding((LinearLayout) rootView, ivClose,
                    tvPopBorrowInfoDiss, tvPopBorrowInfoNext, tvPopContext, tvPopTitle);
        }
        // Resolves the failing id to its resource name so the NullPointerException says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
