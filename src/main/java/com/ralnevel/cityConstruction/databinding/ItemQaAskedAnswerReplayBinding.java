/*
 * Binds the item_qa_asked_answer_replay layout, a LinearLayout root with a CircleImageView, a
 * nested LinearLayout, a MarqueeTextView and three TextViews. inflate builds the tree and bind
 * fills the public final fields, throwing NullPointerException for the first missing child. llMain
 * is the root itself, not a child, so it is the same object getRoot returns.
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
import com.ralnevel.tools.widgets.CircleImageView;

public final class ItemQaAskedAnswerReplayBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CircleImageView ivAvatar;
    public final LinearLayout llMain;
    public final LinearLayout llUser;
    /**
     * A plain TextView here, while the matching field in ItemQaAskedAnswerBinding is a RichText,
     * so the two layouts are bound by different classes.
     */
    public final TextView tvContent;
    public final MarqueeTextView tvFlag;
    public final TextView tvTime;
    public final TextView tvUserName;

    /**
     * Private; bind passes rootView both as the root and as llMain.
     */
    private ItemQaAskedAnswerReplayBinding(LinearLayout rootView, CircleImageView ivAvatar, LinearLayout llMain, LinearLayout llUser, TextView tvContent, MarqueeTextView tvFlag, TextView tvTime, TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llMain = llMain;
        this.llUser = llUser;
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
    public static ItemQaAskedAnswerReplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaAskedAnswerReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params only; attaching happens below, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_qa_asked_answer_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaAskedAnswerReplayBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure path can name it.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar != null) {
                // The root is cast and used as llMain without a lookup, so no id is recorded for
                // it; a non-LinearLayout root fails here with ClassCastException.
                LinearLayout llMain = (LinearLayout) rootView;
                id = R.id.ll_user;
                LinearLayout llUser = rootView.findViewById(id);
                if (llUser != null) {
                    id = R.id.tv_content;
                    TextView tvContent = rootView.findViewById(id);
                    if (tvContent != null) {
                        id = R.id.tv_flag;
                        // The assignment casts to MarqueeTextView, so a view with this id of
                        // another class throws ClassCastException.
                        MarqueeTextView tvFlag = rootView.findViewById(id);
                        if (tvFlag != null) {
                            id = R.id.tv_time;
                            TextView tvTime = rootView.findViewById(id);
                            if (tvTime != null) {
                                id = R.id.tv_user_name;
                                TextView tvUserName = rootView.findViewById(id);
                                if (tvUserName != null) {
                                    // Runs only after all six lookups have returned non-null
                                    // views.
                                    return new ItemQaAskedAnswerReplayBinding((LinearLayout) rootView, ivAvatar, llMain, llUser, tvContent, tvFlag, tvTime, tvUserName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If tv_flag were the first absent view, the message would end with the resource name of
        // tv_flag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
