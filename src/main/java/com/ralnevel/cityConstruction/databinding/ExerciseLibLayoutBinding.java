/*
 * Gives typed access to the views of exercise_lib_layout under a LinearLayout root: the
 * ll_progress LinearLayout, the pb ProgressBar, the rl_foot RelativeLayout and the tv_admin,
 * tv_correct, tv_lianxi, tv_per, tv_practiceName and tv_rate text views. It binds the same
 * rl_foot, tv_admin, tv_lianxi and tv_practiceName ids as ExerciseLayoutBinding, plus five more.
 * Both inflate overloads hand the inflated root to bind, which resolves all nine children in a
 * fixed order before building the binding and throws on the first one it cannot find.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ExerciseLibLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child looked up by id, distinct from the LinearLayout root returned by
     * getRoot().
     */
    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RelativeLayout rlFoot;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvCorrect;

    @NonNull
    public final TextView tvLianxi;

    @NonNull
    public final TextView tvPer;

    @NonNull
    public final TextView tvPracticeName;

    @NonNull
    public final TextView tvRate;

    /**
     * Private; only bind builds an instance, after all nine views are found.
     */
    private ExerciseLibLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llProgress, @NonNull ProgressBar pb,
            @NonNull RelativeLayout rlFoot, @NonNull TextView tvAdmin, @NonNull TextView tvCorrect,
            @NonNull TextView tvLianxi, @NonNull TextView tvPer, @NonNull TextView tvPracticeName,
            @NonNull TextView tvRate) {
        this.rootView = rootView;
        this.llProgress = llProgress;
        this.pb = pb;
        this.rlFoot = rlFoot;
        this.tvAdmin = tvAdmin;
        this.tvCorrect = tvCorrect;
        this.tvLianxi = tvLianxi;
        this.tvPer = tvPer;
        this.tvPracticeName = tvPracticeName;
        this.tvRate = tvRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseLibLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseLibLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attaching, because inflate with attach true would return
        // parent and bind would search the parent's tree instead of this layout's root.
        View root = inflater.inflate(R.layout.exercise_lib_layout, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExerciseLibLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            // The nine lookups run in this order; a layout missing both tv_per and tv_rate reports
            // only tv_per, the seventh lookup, and the eighth and ninth never run.
            id = R.id.ll_progress;
            LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
            if (llProgress == null) {
                break missingId;
            }

            // A view with id pb that is not a ProgressBar fails this cast with ClassCastException
            // rather than the missing-view error.
            id = R.id.pb;
            ProgressBar pb = (ProgressBar) rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rl_foot;
            RelativeLayout rlFoot = (RelativeLayout) rootView.findViewById(id);
            if (rlFoot == null) {
                break missingId;
            }

            // R.id.tv_admin is one app-wide constant, so this lookup uses the same id value as in
            // ExerciseLayoutBinding but searches only this layout's tree.
            id = R.id.tv_admin;
            TextView tvAdmin = (TextView) rootView.findViewById(id);
            if (tvAdmin == null) {
                break missingId;
            }

            id = R.id.tv_correct;
            TextView tvCorrect = (TextView) rootView.findViewById(id);
            if (tvCorrect == null) {
                break missingId;
            }

            id = R.id.tv_lianxi;
            TextView tvLianxi = (TextView) rootView.findViewById(id);
            if (tvLianxi == null) {
                break missingId;
            }

            id = R.id.tv_per;
            TextView tvPer = (TextView) rootView.findViewById(id);
            if (tvPer == null) {
                break missingId;
            }

            id = R.id.tv_practiceName;
            TextView tvPracticeName = (TextView) rootView.findViewById(id);
            if (tvPracticeName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = (TextView) rootView.findViewById(id);
            if (tvRate == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout; llProgress is a
            // different view found by lookup.
            return new ExerciseLibLayoutBinding((LinearLayout) rootView, llProgress, pb, rlFoot,
                    tvAdmin, tvCorrect, tvLianxi, tvPer, tvPracticeName, tvRate);
        }
        // id holds the failing lookup, so a missing tv_correct leaves R.id.tv_correct here and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
