/*
 * Ties the pop_jin_car_error layout to typed references for its LinearLayout root and four
 * children: a LinearLayout, two TextViews and a ListViewForScrollView. Each inflate overload
 * inflates the layout and passes it to bind, which also accepts a view inflated elsewhere. bind
 * resolves the children by id in field order and only then calls the private constructor; if one
 * is absent it throws a NullPointerException naming it.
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
public final class PopJinCarErrorBinding implements ViewBinding {
    /**
     * Taken from bind's argument by a cast to LinearLayout, which throws for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDiss;

    @NonNull
    public final TextView tvJian;

    @NonNull
    public final TextView tvTotleNum;

    /**
     * Typed as ListViewForScrollView, so the xListView view in this layout must be that class or
     * extend it.
     */
    @NonNull
    public final ListViewForScrollView xListView;

    /**
     * Reached only from bind, after the four lookups all returned views.
     */
    private PopJinCarErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDiss,
            @NonNull TextView tvJian, @NonNull TextView tvTotleNum,
            @NonNull ListViewForScrollView xListView) {
        this.rootView = rootView;
        this.llDiss = llDiss;
        this.tvJian = tvJian;
        this.tvTotleNum = tvTotleNum;
        this.xListView = xListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopJinCarErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is neither attached nor sized
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopJinCarErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root get the parent's layout params;
        // the manual addView that follows throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.pop_jin_car_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopJinCarErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is updated before each lookup, so when the block is left early it still holds the id
        // that was not found; reaching the return means all four exist.
        missingId: {
            id = R.id.ll_diss;
            LinearLayout llDiss = rootView.findViewById(id);
            if (llDiss == null) {
                break missingId;
            }

            id = R.id.tv_jian;
            TextView tvJian = rootView.findViewById(id);
            if (tvJian == null) {
                break missingId;
            }

            id = R.id.tv_totle_num;
            TextView tvTotleNum = rootView.findViewById(id);
            if (tvTotleNum == null) {
                break missingId;
            }

            id = R.id.xListView;
            ListViewForScrollView xListView = rootView.findViewById(id);
            if (xListView == null) {
                break missingId;
            }

            return new PopJinCarErrorBinding((LinearLayout) rootView, llDiss, tvJian, tvTotleNum,
                    xListView);
        }
        // getResourceName maps the numeric id back to its name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
