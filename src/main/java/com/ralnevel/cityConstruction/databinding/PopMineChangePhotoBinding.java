/*
 * Ties the pop_mine_change_photo layout to typed references for its RelativeLayout root and two
 * TextViews. Both inflate overloads inflate the layout and pass the view to bind. bind looks up
 * the two children in turn and constructs the binding only if both are found; otherwise it throws
 * with the first missing id.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class PopMineChangePhotoBinding implements ViewBinding {
    /**
     * Set from bind's argument through a RelativeLayout cast; any other root type throws there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCameraPopAlbum;

    @NonNull
    public final TextView btnCameraPopCamera;

    /**
     * Reached only from bind, once both TextViews have been found.
     */
    private PopMineChangePhotoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnCameraPopAlbum, @NonNull TextView btnCameraPopCamera) {
        this.rootView = rootView;
        this.btnCameraPopAlbum = btnCameraPopAlbum;
        this.btnCameraPopCamera = btnCameraPopCamera;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMineChangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the root gets no layout params from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMineChangePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so layout params are set, then adds manually;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.pop_mine_change_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMineChangePhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // btn_camera_pop_album is checked first, so if both views are missing the error reports
        // that id, not btn_camera_pop_camera.
        missingId: {
            id = R.id.btn_camera_pop_album;
            // A view with this id that is not a TextView fails the inferred cast with a
            // ClassCastException instead of reaching the null check.
            TextView btnCameraPopAlbum = rootView.findViewById(id);
            if (btnCameraPopAlbum == null) {
                break missingId;
            }

            id = R.id.btn_camera_pop_camera;
            TextView btnCameraPopCamera = rootView.findViewById(id);
            if (btnCameraPopCamera == null) {
                break missingId;
            }

            return new PopMineChangePhotoBinding((RelativeLayout) rootView, btnCameraPopAlbum,
                btnCameraPopCamera);
        }
        // Maps the id left in id to its resource name so the error says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
