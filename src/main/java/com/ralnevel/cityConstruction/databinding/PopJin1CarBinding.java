/*
 * Ties the pop_jin_1_car layout to typed references for its LinearLayout root, a LinearLayout, a
 * TextView and a ListViewForScrollView. Both inflate overloads funnel into bind. bind verifies the
 * three children in order and builds the instance only if none is missing, throwing with the first
 * absent id otherwise.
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
import com.ralnevel.tools.widgets.ListViewForScrollView;

/**
 * A view binding for a layout file.
 *
 * Instances should be obtained via inflate or bind.
 *
 * @see ViewBinding
 */
public final class PopJin1CarBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; a different root type throws on that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDiss;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as the custom ListViewForScrollView, so the view with id xListView in this layout must
     * be of that class or a subclass, or the lookup assignment fails.
     */
    @NonNull
    public final ListViewForScrollView xListView;

    /**
     * Reached only from bind, once all three lookups have returned views.
     */
    private PopJin1CarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDiss,
            @NonNull TextView tvTitle, @NonNull ListViewForScrollView xListView) {
        this.rootView = rootView;
        this.llDiss = llDiss;
        this.tvTitle = tvTitle;
        this.xListView = xListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopJin1CarBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a parent, leaving attachment and layout params to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopJin1CarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; when attachToParent is true it is added here with
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.pop_jin_1_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopJin1CarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Resource ids such as ll_diss and xListView are shared across the app's layouts, so each
        // lookup searches only rootView's own subtree. The first id that finds nothing ends the
        // block.
        missingId: {
            id = R.id.ll_diss;
            LinearLayout llDiss = rootView.findViewById(id);
            if (llDiss == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.xListView;
            ListViewForScrollView xListView = rootView.findViewById(id);
            if (xListView == null) {
                break missingId;
            }

            return new PopJin1CarBinding((LinearLayout) rootView, llDiss, tvTitle, xListView);
        }
        // Converts the int id left in id into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
