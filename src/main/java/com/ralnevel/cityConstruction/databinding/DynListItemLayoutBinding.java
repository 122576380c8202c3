/*
 * Gives typed access to the views of dyn_list_item_layout: the rl_dynamic RelativeLayout, the
 * rv_article_list_dynamic RecyclerView and the tv_dynamic and tv_more text views, all under a
 * LinearLayout root. inflate builds the view tree and bind looks up the four children by id, then
 * the private constructor keeps them in public final fields. A child that cannot be found stops
 * bind with an exception naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;

public final class DynListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlDynamic;

    @NonNull
    public final RecyclerView rvArticleListDynamic;

    @NonNull
    public final TextView tvDynamic;

    @NonNull
    public final TextView tvMore;

    /**
     * Only bind calls this, and only with views it has already found.
     */
    private DynListItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlDynamic, @NonNull RecyclerView rvArticleListDynamic,
            @NonNull TextView tvDynamic, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.rlDynamic = rlDynamic;
        this.rvArticleListDynamic = rvArticleListDynamic;
        this.tvDynamic = tvDynamic;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value the layout root; with attach true it
        // would be parent.
        View root = inflater.inflate(R.layout.dyn_list_item_layout, parent, false);
        // With attachToParent true a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynListItemLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.rl_dynamic;
            RelativeLayout rlDynamic = (RelativeLayout) rootView.findViewById(id);
            if (rlDynamic == null) {
                break missingId;
            }

            // findViewById searches the whole subtree under rootView, so this list is found
            // whether it sits directly under the root or nested deeper.
            id = R.id.rv_article_list_dynamic;
            RecyclerView rvArticleListDynamic = (RecyclerView) rootView.findViewById(id);
            if (rvArticleListDynamic == null) {
                break missingId;
            }

            id = R.id.tv_dynamic;
            TextView tvDynamic = (TextView) rootView.findViewById(id);
            if (tvDynamic == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = (TextView) rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's top view is a LinearLayout; a different root
            // class throws ClassCastException.
            return new DynListItemLayoutBinding((LinearLayout) rootView, rlDynamic,
                    rvArticleListDynamic, tvDynamic, tvMore);
        }
        // If tv_dynamic is missing, id is R.id.tv_dynamic here and the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
