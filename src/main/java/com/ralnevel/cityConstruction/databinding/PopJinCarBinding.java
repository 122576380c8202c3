/*
 * Ties the pop_jin_car layout to typed references for its LinearLayout root and five children: a
 * LinearLayout, three TextViews and a ListViewForScrollView. Callers get an instance from an
 * inflate overload or from bind on an existing view; inflate does the inflating and then delegates
 * to bind. bind looks up each child in field order and constructs the binding only when every
 * lookup succeeds. The binding adds no state of its own beyond these final references.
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
public final class PopJinCarBinding implements ViewBinding {
    /**
     * Stored from the view given to bind after a cast to LinearLayout, so a root of any other type
     * fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDiss;

    @NonNull
    public final TextView tvJian;

    @NonNull
    public final TextView tvTotleNum;

    @NonNull
    public final TextView tvTrueNum;

    /**
     * Must be a ListViewForScrollView in the layout; findViewById's inferred type makes a plain
     * ListView with this id throw a ClassCastException.
     */
    @NonNull
    public final ListViewForScrollView xListView;

    /**
     * Private, so the only caller is bind, and only after all five views were found.
     */
    private PopJinCarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDiss,
            @NonNull TextView tvJian, @NonNull TextView tvTotleNum, @NonNull TextView tvTrueNum,
            @NonNull ListViewForScrollView xListView) {
        this.rootView = rootView;
        this.llDiss = llDiss;
        this.tvJian = tvJian;
        this.tvTotleNum = tvTotleNum;
        this.tvTrueNum = tvTrueNum;
        this.xListView = xListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopJinCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must add getRoot() to a container and supply layout
        // params as needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopJinCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the view is added by hand below, and that
        // step needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_jin_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopJinCarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Five checks run in the order ll_diss, tv_jian, tv_totle_num, tv_true_num, xListView. For
        // example, with both tv_jian and xListView absent, the break happens at tv_jian and only
        // that id is reported.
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

            id = R.id.tv_true_num;
            TextView tvTrueNum = rootView.findViewById(id);
            if (tvTrueNum == null) {
                break missingId;
            }

            id = R.id.xListView;
            ListViewForScrollView xListView = rootView.findViewById(id);
            if (xListView == null) {
                break missingId;
            }

            return new PopJinCarBinding((LinearLayout) rootView, llDiss, tvJian, tvTotleNum,
                    tvTrueNum, xListView);
        }
        // Looks up the resource name of the id that failed, so the error text carries a readable
        // name rather than a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
