/*
 * Binds the item_qa_asked_answer layout, a LinearLayout root with a CircleImageView, a nested
 * LinearLayout, two TextViews, a RichText, a MarqueeTextView and another TextView. inflate builds
 * the tree and bind resolves it into public final fields. llMain is not looked up: it is the root
 * itself, so llMain and getRoot return the same object. Any child that is missing makes bind throw
 * NullPointerException naming the first id that failed.
 */
package com.ralnevel.cityConstruction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.view.MarqueeTextView;
import com.ralnevel.cityConstruction.view.RichText;
import com.ralnevel.tools.widgets.CircleImageView;

public final class ItemQaAskedAnswerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CircleImageView ivAvatar;
    public final LinearLayout llMain;
    /**
     * Unlike llMain, this is a child found by id.
     */
    public final LinearLayout llUser;
    public final TextView tvAsked;
    public final RichText tvContent;
    public final MarqueeTextView tvFlag;
    public final TextView tvTime;
    public final TextView tvUserName;

    /**
     * Only bind calls this, passing rootView twice: once as the root and once as llMain.
     */
    private ItemQaAskedAnswerBinding(LinearLayout rootView, CircleImageView ivAvatar, LinearLayout llMain, LinearLayout llUser, TextView tvAsked, RichText tvContent, MarqueeTextView tvFlag, TextView tvTime, TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llMain = llMain;
        this.llUser = llUser;
        this.tvAsked = tvAsked;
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
    public static ItemQaAskedAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaAskedAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true the root is added below, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_qa_asked_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaAskedAnswerBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup; the root cast on llMain does not change it.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            // The result is cast to CircleImageView on assignment, so a view with this id of
            // another class raises ClassCastException instead of the missing-view error.
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar != null) {
                // Takes the root directly with no lookup and no null check; a root that is not a
                // LinearLayout throws ClassCastException here, right after iv_avatar is found.
                LinearLayout llMain = (LinearLayout) rootView;
                id = R.id.ll_user;
                LinearLayout llUser = rootView.findViewById(id);
                if (llUser != null) {
                    id = R.id.tv_asked;
                    TextView tvAsked = rootView.findViewById(id);
                    if (tvAsked != null) {
                        id = R.id.tv_content;
                        // The content view must be a RichText; a plain TextView with this id fails
                        // the cast.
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
                                        // Reached only when all six lookups after the avatar have
                                        // also succeeded.
                                        return new ItemQaAskedAnswerBinding((LinearLayout) rootView, ivAvatar, llMain, llUser, tvAsked, tvContent, tvFlag, tvTime, tvUserName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the stored id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
