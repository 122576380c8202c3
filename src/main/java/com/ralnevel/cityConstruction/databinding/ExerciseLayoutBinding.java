/*
 * Gives typed access to the views of exercise_layout: the rl_foot RelativeLayout and the tv_admin,
 * tv_lianxi, tv_practiceName and tv_totalSubjectNum text views under a LinearLayout root. inflate
 * builds the tree and bind resolves the five children by id, so a returned binding has every field
 * set. A view that bind cannot find aborts it with an exception naming that id.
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

public final class ExerciseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlFoot;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvLianxi;

    @NonNull
    public final TextView tvPracticeName;

    @NonNull
    public final TextView tvTotalSubjectNum;

    /**
     * Private; bind supplies every view after checking it.
     */
    private ExerciseLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFoot,
            @NonNull TextView tvAdmin, @NonNull TextView tvLianxi,
            @NonNull TextView tvPracticeName, @NonNull TextView tvTotalSubjectNum) {
        this.rootView = rootView;
        this.rlFoot = rlFoot;
        this.tvAdmin = tvAdmin;
        this.tvLianxi = tvLianxi;
        this.tvPracticeName = tvPracticeName;
        this.tvTotalSubjectNum = tvTotalSubjectNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false because inflating with attach true would return parent instead of this
        // layout's root.
        View root = inflater.inflate(R.layout.exercise_layout, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExerciseLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // Each id is stored before its lookup so that, after a break, id names the view that
            // was not found.
            id = R.id.rl_foot;
            RelativeLayout rlFoot = (RelativeLayout) rootView.findViewById(id);
            if (rlFoot == null) {
                break missingId;
            }

            id = R.id.tv_admin;
            TextView tvAdmin = (TextView) rootView.findViewById(id);
            if (tvAdmin == null) {
                break missingId;
            }

            id = R.id.tv_lianxi;
            TextView tvLianxi = (TextView) rootView.findViewById(id);
            if (tvLianxi == null) {
                break missingId;
            }

            // The ids mix snake and camel case; the R.id constant has to match the id spelling in
            // the layout exactly, while the field is the camel-case form tvPracticeName.
            id = R.id.tv_practiceName;
            TextView tvPracticeName = (TextView) rootView.findViewById(id);
            if (tvPracticeName == null) {
                break missingId;
            }

            id = R.id.tv_totalSubjectNum;
            TextView tvTotalSubjectNum = (TextView) rootView.findViewById(id);
            if (tvTotalSubjectNum == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new ExerciseLayoutBinding((LinearLayout) rootView, rlFoot, tvAdmin, tvLianxi,
                    tvPracticeName, tvTotalSubjectNum);
        }
        // If tv_lianxi and tv_totalSubjectNum are both missing, tv_lianxi, the earlier lookup, is
        // the only name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
