/*
 * Binds the item_qa_ask_pic layout, whose root is a FrameLayout holding two ImageViews. inflate
 * builds the tree and passes it to bind, which finds both children by id and stores them in public
 * final fields. getRoot returns that FrameLayout.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class ItemQaAskPicBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, unlike the LinearLayout roots of the other item layouts; bind casts to
     * this type.
     */
    private final FrameLayout rootView;

    public final ImageView ivDel;
    public final ImageView ivPic;

    private ItemQaAskPicBinding(FrameLayout rootView, ImageView ivDel, ImageView ivPic) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivPic = ivPic;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQaAskPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaAskPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; when attachToParent is true the root is
        // added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_qa_ask_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaAskPicBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw below can name the first view not found.
        int id;
        missingId:
        {
            // iv_del is checked before iv_pic, so if both are missing only iv_del is reported.
            id = R.id.iv_del;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel != null) {
                id = R.id.iv_pic;
                ImageView ivPic = rootView.findViewById(id);
                if (ivPic != null) {
                    // Cast to FrameLayout; any other root type throws ClassCastException.
                    return new ItemQaAskPicBinding((FrameLayout) rootView, ivDel, ivPic);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
