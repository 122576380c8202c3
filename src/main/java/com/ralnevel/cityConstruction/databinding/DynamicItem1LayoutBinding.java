/*
 * Gives typed access to the views of dynamic_item_1_layout: an im_photo image view of type
 * CustomRoundAngleImage4AllView, the rl_details RelativeLayout and the tv_admin, tv_question and
 * tv_time text views. inflate produces the view tree and bind fills the binding from it by id
 * lookups, so every field of a returned instance is set. A missing view makes bind throw with that
 * view's resource name.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.CustomRoundAngleImage4AllView;

public final class DynamicItem1LayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Its class comes from com.ralnevel.tools.widgets, so the view with id im_photo in the layout
     * must be that class or bind fails its cast.
     */
    @NonNull
    public final CustomRoundAngleImage4AllView imPhoto;

    @NonNull
    public final RelativeLayout rlDetails;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; the five views arrive already resolved by bind.
     */
    private DynamicItem1LayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CustomRoundAngleImage4AllView imPhoto, @NonNull RelativeLayout rlDetails,
            @NonNull TextView tvAdmin, @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imPhoto = imPhoto;
        this.rlDetails = rlDetails;
        this.tvAdmin = tvAdmin;
        this.tvQuestion = tvQuestion;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicItem1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attaching, because inflate with attach true would return
        // parent and bind would search the wrong root.
        View root = inflater.inflate(R.layout.dynamic_item_1_layout, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicItem1LayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.im_photo;
            // im_photo is looked up first, so if it and tv_time are both missing, only im_photo is
            // named.
            CustomRoundAngleImage4AllView imPhoto = (CustomRoundAngleImage4AllView) rootView.findViewById(id);
            if (imPhoto == null) {
                break missingId;
            }

            id = R.id.rl_details;
            RelativeLayout rlDetails = (RelativeLayout) rootView.findViewById(id);
            if (rlDetails == null) {
                break missingId;
            }

            id = R.id.tv_admin;
            TextView tvAdmin = (TextView) rootView.findViewById(id);
            if (tvAdmin == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = (TextView) rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout.
            return new DynamicItem1LayoutBinding((LinearLayout) rootView, imPhoto, rlDetails,
                    tvAdmin, tvQuestion, tvTime);
        }
        // The exception type is NullPointerException even though the cause is a view absent from
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
