/*
 * Gives typed access to the views of dynamic_item_layout: the rl_details RelativeLayout and the
 * tv_admin, tv_question and tv_time text views under a LinearLayout root. It binds the same ids as
 * DynamicItem1LayoutBinding except im_photo. Both inflate overloads pass the inflated root to
 * bind, which resolves all four children and throws if one is missing.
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

public final class DynamicItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDetails;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvTime;

    /**
     * Called only from bind once all four views are found.
     */
    private DynamicItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDetails, @NonNull TextView tvAdmin,
            @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
        this.rootView = rootView;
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
    public static DynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the return value the layout root even when the caller wants it
        // attached; the attaching is done by addView next.
        View root = inflater.inflate(R.layout.dynamic_item_layout, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicItemLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // Lookups go in this order, so the first absent id among rl_details, tv_admin,
            // tv_question and tv_time is the one reported.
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

            // The cast needs the layout's top view to be a LinearLayout.
            return new DynamicItemLayoutBinding((LinearLayout) rootView, rlDetails, tvAdmin,
                    tvQuestion, tvTime);
        }
        // For a missing tv_question, id equals R.id.tv_question here and its resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
