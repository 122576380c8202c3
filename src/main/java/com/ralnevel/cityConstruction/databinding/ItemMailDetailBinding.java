/*
 * Holds typed references to the views of the item_mail_detail layout, whose root is a
 * LinearLayout, so callers reach each child without calling findViewById themselves. Both inflate
 * overloads build the view tree and pass it to bind, which looks up every required child once and
 * stores it in a final field. bind can also wrap a tree inflated elsewhere. Nothing is looked up
 * again after construction, so the fields stay tied to the one tree given to bind.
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

public final class ItemMailDetailBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the passed view to LinearLayout, so
     * a tree with another root type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final LinearLayout llPdf;
    public final TextView tvContent;
    public final TextView tvMailType;
    public final TextView tvRecipient;
    public final TextView tvSender;
    public final TextView tvTime;
    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind, after each child has passed its null check.
     */
    private ItemMailDetailBinding(LinearLayout rootView, LinearLayout llPdf, TextView tvContent, TextView tvMailType, TextView tvRecipient, TextView tvSender, TextView tvTime, TextView tvTitle) {
        this.rootView = rootView;
        this.llPdf = llPdf;
        this.tvContent = tvContent;
        this.tvMailType = tvMailType;
        this.tvRecipient = tvRecipient;
        this.tvSender = tvSender;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_mail_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMailDetailBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // can name that view.
        int id;
        // A failed null check skips the rest of the block and falls through to the throw; because
        // the lookups run in a fixed order, only the first missing view is reported.
        missingId:
        {
            id = R.id.ll_pdf;
            LinearLayout llPdf = rootView.findViewById(id);
            if (llPdf != null) {
                id = R.id.tv_content;
                TextView tvContent = rootView.findViewById(id);
                if (tvContent != null) {
                    id = R.id.tv_mail_type;
                    TextView tvMailType = rootView.findViewById(id);
                    if (tvMailType != null) {
                        id = R.id.tv_recipient;
                        TextView tvRecipient = rootView.findViewById(id);
                        if (tvRecipient != null) {
                            id = R.id.tv_sender;
                            TextView tvSender = rootView.findViewById(id);
                            if (tvSender != null) {
                                id = R.id.tv_time;
                                TextView tvTime = rootView.findViewById(id);
                                if (tvTime != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = rootView.findViewById(id);
                                    if (tvTitle != null) {
                                        return new ItemMailDetailBinding((LinearLayout) rootView, llPdf, tvContent, tvMailType, tvRecipient, tvSender, tvTime, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name, so a missing tv_time ends the message with the
        // package name followed by ":id/tv_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
