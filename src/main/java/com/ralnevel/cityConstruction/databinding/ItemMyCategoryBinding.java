/*
 * Binds the item_my_category layout: a LinearLayout root with two ImageViews, a nested
 * LinearLayout and five TextViews. inflate creates the tree and bind resolves each child by id
 * into public final fields, failing fast when any is absent. The binding keeps no other state, and
 * each call to bind makes a new instance for the tree it is given.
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

public final class ItemMyCategoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView ivCoverPic;
    public final ImageView ivStudy;
    public final LinearLayout llDetails;
    public final TextView tvDeptName;
    public final TextView tvPackageName;
    public final TextView tvScore;
    public final TextView tvSumTitle;
    public final TextView tvTotalClassHours;

    /**
     * Reached only from bind, which checks every child for null before calling it.
     */
    private ItemMyCategoryBinding(LinearLayout rootView, ImageView ivCoverPic, ImageView ivStudy, LinearLayout llDetails, TextView tvDeptName, TextView tvPackageName, TextView tvScore, TextView tvSumTitle, TextView tvTotalClassHours) {
        this.rootView = rootView;
        this.ivCoverPic = ivCoverPic;
        this.ivStudy = ivStudy;
        this.llDetails = llDetails;
        this.tvDeptName = tvDeptName;
        this.tvPackageName = tvPackageName;
        this.tvScore = tvScore;
        this.tvSumTitle = tvSumTitle;
        this.tvTotalClassHours = tvTotalClassHours;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller adds the root to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params while attachToRoot stays false; attaching is
        // done separately below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCategoryBinding bind(@NonNull View rootView) {
        // Records each id just before its lookup, so the failure path below knows which lookup
        // returned null.
        int id;
        missingId:
        {
            // The lookups run in the order of the fields. If both iv_study and tv_score were
            // absent, only iv_study would be reported, because its check fails first and the rest
            // are skipped.
            id = R.id.iv_coverPic;
            // findViewById also checks rootView itself and returns a view of the type it is
            // assigned to; a view with this id but a different class raises ClassCastException
            // here.
            ImageView ivCoverPic = rootView.findViewById(id);
            if (ivCoverPic != null) {
                id = R.id.iv_study;
                ImageView ivStudy = rootView.findViewById(id);
                if (ivStudy != null) {
                    id = R.id.ll_details;
                    LinearLayout llDetails = rootView.findViewById(id);
                    if (llDetails != null) {
                        id = R.id.tv_deptName;
                        TextView tvDeptName = rootView.findViewById(id);
                        if (tvDeptName != null) {
                            id = R.id.tv_packageName;
                            TextView tvPackageName = rootView.findViewById(id);
                            if (tvPackageName != null) {
                                id = R.id.tv_score;
                                TextView tvScore = rootView.findViewById(id);
                                if (tvScore != null) {
                                    id = R.id.tv_sum_title;
                                    TextView tvSumTitle = rootView.findViewById(id);
                                    if (tvSumTitle != null) {
                                        id = R.id.tv_totalClassHours;
                                        TextView tvTotalClassHours = rootView.findViewById(id);
                                        if (tvTotalClassHours != null) {
                                            // Reached only when all eight lookups succeeded.
                                            return new ItemMyCategoryBinding((LinearLayout) rootView, ivCoverPic, ivStudy, llDetails, tvDeptName, tvPackageName, tvScore, tvSumTitle, tvTotalClassHours);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into a readable "package:id/name" string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
