/*
 * Ties the pop_upgrade layout to typed references for its LinearLayout root and seven children,
 * including an ImageView, a custom MaskSurfaceView and three LinearLayouts. Both inflate overloads
 * inflate the layout and end in bind, which also accepts a view inflated elsewhere. bind resolves
 * the seven ids in field order, and constructs the binding only when every one resolves; the first
 * missing id ends the lookups and is thrown as a NullPointerException. The fields are final
 * references into that one view tree and carry no other state.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.MaskSurfaceView;

/**
 * A view binding for a layout file.
 *
 * Instances should be obtained via inflate or bind.
 *
 * @see ViewBinding
 */
public final class PopUpgradeBinding implements ViewBinding {
    /**
     * Cast from bind's argument, so the layout root must be a LinearLayout or the cast throws.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a RelativeLayout, so the button_login view in this layout has to be one for the
     * lookup assignment to succeed.
     */
    @NonNull
    public final RelativeLayout buttonLogin;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout llDiss;

    @NonNull
    public final LinearLayout llPaiNext;

    @NonNull
    public final LinearLayout llSure;

    /**
     * Typed as MaskSurfaceView, so the surface_view entry must be that class or a subclass; a
     * plain SurfaceView with this id throws a ClassCastException in bind.
     */
    @NonNull
    public final MaskSurfaceView surfaceView;

    @NonNull
    public final TextView tvName;

    /**
     * Reachable only through bind, after all seven views were found.
     */
    private PopUpgradeBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout buttonLogin, @NonNull ImageView ivPhoto,
            @NonNull LinearLayout llDiss, @NonNull LinearLayout llPaiNext,
            @NonNull LinearLayout llSure, @NonNull MaskSurfaceView surfaceView,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.ivPhoto = ivPhoto;
        this.llDiss = llDiss;
        this.llPaiNext = llPaiNext;
        this.llSure = llSure;
        this.surfaceView = surfaceView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent with no attaching: the root is created detached and has no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; adding is done below, and
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.pop_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpgradeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Seven checks in the order button_login, iv_photo, ll_diss, ll_pai_next, ll_sure,
        // surface_view, tv_name. For example, with ll_sure and tv_name both absent, the block is
        // left at ll_sure and the error names only that id.
        missingId: {
            id = R.id.button_login;
            RelativeLayout buttonLogin = rootView.findViewById(id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ll_diss;
            LinearLayout llDiss = rootView.findViewById(id);
            if (llDiss == null) {
                break missingId;
            }

            id = R.id.ll_pai_next;
            LinearLayout llPaiNext = rootView.findViewById(id);
            if (llPaiNext == null) {
                break missingId;
            }

            id = R.id.ll_sure;
            LinearLayout llSure = rootView.findViewById(id);
            if (llSure == null) {
                break missingId;
            }

            id = R.id.surface_view;
            MaskSurfaceView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new PopUpgradeBinding((LinearLayout) rootView, buttonLogin, ivPhoto, llDiss,
                    llPaiNext, llSure, surfaceView, tvName);
        }
        // Looks up the resource name of the id left in id, so the message names the view rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
