/*
 * Ties the pop_store_sort_list layout to typed references for its LinearLayout root, a
 * LinearLayout and a RecyclerView. Each inflate overload inflates the layout and delegates to
 * bind, which can also wrap an existing view. bind builds the instance only when both children are
 * found by id, and otherwise throws with the missing id.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

/**
 * A view binding for a layout file.
 *
 * Instances should be obtained via inflate or bind.
 *
 * @see ViewBinding
 */
public final class PopStoreSortListBinding implements ViewBinding {
    /**
     * The view given to bind after a cast to LinearLayout, so the layout root must be of that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDetails;

    /**
     * Typed as the androidx RecyclerView, so the rv_shop_list view must be that class or extend
     * it, or the lookup assignment throws.
     */
    @NonNull
    public final RecyclerView rvShopList;

    /**
     * Private; only bind calls it, and only after both lookups succeed.
     */
    private PopStoreSortListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetails,
            @NonNull RecyclerView rvShopList) {
        this.rootView = rootView;
        this.llDetails = llDetails;
        this.rvShopList = rvShopList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopStoreSortListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopStoreSortListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here; attaching is done by the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_store_sort_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopStoreSortListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // ll_details is looked up before rv_shop_list, so it is the id reported when both are
        // missing.
        missingId: {
            id = R.id.ll_details;
            LinearLayout llDetails = rootView.findViewById(id);
            if (llDetails == null) {
                break missingId;
            }

            id = R.id.rv_shop_list;
            RecyclerView rvShopList = rootView.findViewById(id);
            if (rvShopList == null) {
                break missingId;
            }

            return new PopStoreSortListBinding((LinearLayout) rootView, llDetails, rvShopList);
        }
        // Converts the failing id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
