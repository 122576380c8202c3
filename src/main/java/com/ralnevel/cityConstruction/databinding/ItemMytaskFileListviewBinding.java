/*
 * Binds the item_mytask_file_listview layout, a LinearLayout root holding one ImageView, two
 * TextViews and a nested LinearLayout. inflate builds the tree and then always goes through bind,
 * which finds the four children in a fixed order and throws NullPointerException that names the
 * first one missing. Callers read the public final fields, or use getRoot to place the row in a
 * container.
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

public final class ItemMytaskFileListviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView itemFileImg;
    public final TextView itemFileName;
    public final TextView itemFileTime;
    public final LinearLayout llDetails;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemMytaskFileListviewBinding(LinearLayout rootView, ImageView itemFileImg, TextView itemFileName, TextView itemFileTime, LinearLayout llDetails) {
        this.rootView = rootView;
        this.itemFileImg = itemFileImg;
        this.itemFileName = itemFileName;
        this.itemFileTime = itemFileTime;
        this.llDetails = llDetails;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMytaskFileListviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with parent null and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMytaskFileListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true the root is
        // added to parent below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_mytask_file_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMytaskFileListviewBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a null result it still names the view that was not
        // found.
        int id;
        missingId:
        {
            // If item_file_img is missing, no later lookup runs and the message names
            // item_file_img.
            id = R.id.item_file_img;
            ImageView itemFileImg = rootView.findViewById(id);
            if (itemFileImg != null) {
                id = R.id.item_file_name;
                TextView itemFileName = rootView.findViewById(id);
                if (itemFileName != null) {
                    id = R.id.item_file_time;
                    TextView itemFileTime = rootView.findViewById(id);
                    if (itemFileTime != null) {
                        id = R.id.ll_details;
                        LinearLayout llDetails = rootView.findViewById(id);
                        if (llDetails != null) {
                            // rootView is cast here, so a tree whose root is not a LinearLayout
                            // fails with ClassCastException even when all children were found.
                            return new ItemMytaskFileListviewBinding((LinearLayout) rootView, itemFileImg, itemFileName, itemFileTime, llDetails);
                        }
                    }
                }
            }
        }
        // The full resource name of the missing id is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
