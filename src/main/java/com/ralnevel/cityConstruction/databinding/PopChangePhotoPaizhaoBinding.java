/*
 * Ties the pop_change_photo_paizhao layout to typed references for its RelativeLayout root and
 * four child views. Both inflate overloads end in bind, and bind can also be called directly on a
 * view inflated from this layout elsewhere. bind looks up every child by id before the private
 * constructor runs, so a finished instance never holds a null view. The object keeps only these
 * final references, so it stays tied to the one view tree it was built from.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

/**
 * A view binding for a layout file.
 *
 * Instances should be obtained via inflate or bind.
 *
 * @see ViewBinding
 */
public final class PopChangePhotoPaizhaoBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the view it is given to RelativeLayout, so a root of any
     * other type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCameraPopCamera;

    @NonNull
    public final Button btnCameraPopCancel;

    @NonNull
    public final TextView btnCameraPopPhoto;

    @NonNull
    public final LinearLayout llCamera;

    /**
     * Reached only from bind, after every lookup has returned a view.
     */
    private PopChangePhotoPaizhaoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnCameraPopCamera, @NonNull Button btnCameraPopCancel,
            @NonNull TextView btnCameraPopPhoto, @NonNull LinearLayout llCamera) {
        this.rootView = rootView;
        this.btnCameraPopCamera = btnCameraPopCamera;
        this.btnCameraPopCancel = btnCameraPopCancel;
        this.btnCameraPopPhoto = btnCameraPopPhoto;
        this.llCamera = llCamera;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopChangePhotoPaizhaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopChangePhotoPaizhaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // adding is done by hand afterwards; when attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.pop_change_photo_paizhao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopChangePhotoPaizhaoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order and id is set before each one. For example, if
        // btn_camera_pop_cancel is absent, the block is left with id still holding that id, so the
        // error names it and not a later view.
        missingId: {
            id = R.id.btn_camera_pop_camera;
            TextView btnCameraPopCamera = rootView.findViewById(id);
            if (btnCameraPopCamera == null) {
                break missingId;
            }

            id = R.id.btn_camera_pop_cancel;
            Button btnCameraPopCancel = rootView.findViewById(id);
            if (btnCameraPopCancel == null) {
                break missingId;
            }

            id = R.id.btn_camera_pop_photo;
            TextView btnCameraPopPhoto = rootView.findViewById(id);
            if (btnCameraPopPhoto == null) {
                break missingId;
            }

            id = R.id.ll_camera;
            LinearLayout llCamera = rootView.findViewById(id);
            if (llCamera == null) {
                break missingId;
            }

            return new PopChangePhotoPaizhaoBinding((RelativeLayout) rootView, btnCameraPopCamera,
                    btnCameraPopCancel, btnCameraPopPhoto, llCamera);
        }
        // getResourceName turns the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
