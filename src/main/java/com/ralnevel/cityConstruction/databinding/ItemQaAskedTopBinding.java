/*
 * Binds the item_qa_asked_top layout, a LinearLayout root holding a CircleImageView, two nested
 * LinearLayouts, a RecyclerView, a RichText, a MarqueeTextView and three TextViews. inflate builds
 * the tree and passes it to bind, which finds all nine children in a fixed order. Each result is
 * stored in a public final field, and getRoot returns the root. The first child not found stops
 * the chain, and its id is named in a NullPointerException. The binding only holds the views; it
 * sets up no adapter or listener on the RecyclerView.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.view.MarqueeTextView;
import com.ralnevel.cityConstruction.view.RichText;
import com.ralnevel.tools.widgets.CircleImageView;

public final class ItemQaAskedTopBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final CircleImageView ivAvatar;
    public final LinearLayout llPdf;
    public final LinearLayout llUser;
    /**
     * Only found and stored here; a caller must set its layout manager and adapter before it shows
     * anything.
     */
    public final RecyclerView picRecyclerView;
    public final TextView tvAnswerTotal;
    public final RichText tvContent;
    public final MarqueeTextView tvFlag;
    public final TextView tvTime;
    public final TextView tvUserName;

    /**
     * Private; bind calls it only after all nine lookups have succeeded.
     */
    private ItemQaAskedTopBinding(LinearLayout rootView, CircleImageView ivAvatar, LinearLayout llPdf, LinearLayout llUser, RecyclerView picRecyclerView, TextView tvAnswerTotal, RichText tvContent, MarqueeTextView tvFlag, TextView tvTime, TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llPdf = llPdf;
        this.llUser = llUser;
        this.picRecyclerView = picRecyclerView;
        this.tvAnswerTotal = tvAnswerTotal;
        this.tvContent = tvContent;
        this.tvFlag = tvFlag;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQaAskedTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach; the caller adds getRoot to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaAskedTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true the root is added below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_qa_asked_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaAskedTopBinding bind(@NonNull View rootView) {
        // Set before each of the nine lookups, so it names the view whose lookup failed.
        int id;
        missingId:
        {
            // The order of lookups decides which id is reported. If both ll_pdf and tv_time were
            // absent, only ll_pdf would be named, since its check fails first.
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar != null) {
                id = R.id.ll_pdf;
                LinearLayout llPdf = rootView.findViewById(id);
                if (llPdf != null) {
                    id = R.id.ll_user;
                    LinearLayout llUser = rootView.findViewById(id);
                    if (llUser != null) {
                        id = R.id.pic_recycler_view;
                        // The result is cast to RecyclerView on assignment; a view with this id of
                        // another class throws ClassCastException rather than the missing-view
                        // error.
                        RecyclerView picRecyclerView = rootView.findViewById(id);
                        if (picRecyclerView != null) {
                            id = R.id.tv_answer_total;
                            TextView tvAnswerTotal = rootView.findViewById(id);
                            if (tvAnswerTotal != null) {
                                id = R.id.tv_content;
                                // Needs a RichText under tv_content, matching
                                // ItemQaAskedAnswerBinding and not the plain TextView in
                                // ItemQaAskedAnswerReplayBinding.
                                RichText tvContent = rootView.findViewById(id);
                                if (tvContent != null) {
                                    id = R.id.tv_flag;
                                    MarqueeTextView tvFlag = rootView.findViewById(id);
                                    if (tvFlag != null) {
                                        id = R.id.tv_time;
                                        TextView tvTime = rootView.findViewById(id);
                                        if (tvTime != null) {
                                            id = R.id.tv_user_name;
                                            TextView tvUserName = rootView.findViewById(id);
                                            if (tvUserName != null) {
                                                // rootView is cast here, so even with all children
                                                // present a root that is not a LinearLayout throws
                                                // ClassCastException.
                                                return new ItemQaAskedTopBinding((LinearLayout) rootView, ivAvatar, llPdf, llUser, picRecyclerView, tvAnswerTotal, tvContent, tvFlag, tvTime, tvUserName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a name such as "package:id/tv_user_name" for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
