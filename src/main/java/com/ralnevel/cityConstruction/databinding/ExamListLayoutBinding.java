/*
 * Gives typed access to the views of exam_list_layout: the iv_is_check image, the tv_quest text
 * view and ll_check, which is the LinearLayout root itself. bind looks up the two children by id
 * and reuses the root for ll_check, so only two lookups can fail. A failed lookup makes bind throw
 * with the missing id's name.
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

public final class ExamListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIsCheck;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final TextView tvQuest;

    /**
     * llCheck and rootView receive the same object, so getRoot() and llCheck refer to one view.
     */
    private ExamListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIsCheck,
            @NonNull LinearLayout llCheck, @NonNull TextView tvQuest) {
        this.rootView = rootView;
        this.ivIsCheck = ivIsCheck;
        this.llCheck = llCheck;
        this.tvQuest = tvQuest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExamListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the return value is the layout root, which bind needs.
        View root = inflater.inflate(R.layout.exam_list_layout, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamListLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // id is set before each lookup so the exception below can name the failing one.
            id = R.id.iv_is_check;
            ImageView ivIsCheck = (ImageView) rootView.findViewById(id);
            if (ivIsCheck == null) {
                break missingId;
            }

            // The root layout itself is the ll_check view.
            LinearLayout llCheck = (LinearLayout) rootView;

            // id moves straight from iv_is_check to tv_quest because ll_check needs no lookup and
            // cannot be missing.
            id = R.id.tv_quest;
            TextView tvQuest = (TextView) rootView.findViewById(id);
            if (tvQuest == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, not the
            // missing-view error.
            return new ExamListLayoutBinding((LinearLayout) rootView, ivIsCheck, llCheck, tvQuest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
