/*
 * Gives typed access to the views of the dialog_take_photo_list layout: the btn_cancel, btn_ok,
 * tv_num and tv_verify_tip text views and the recycler_view list. Both inflate overloads end in
 * bind, which finds every child by id and passes them to the private constructor, so any instance
 * it returns has all five views set. If one id is not found, bind throws instead of returning a
 * partly filled binding.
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

public final class DialogTakePhotoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvVerifyTip;

    /**
     * Private, so bind is the only path to an instance; each view is fixed once in a final field
     * that callers read directly.
     */
    private DialogTakePhotoListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull RecyclerView recyclerView, @NonNull TextView tvNum,
            @NonNull TextView tvVerifyTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
        this.tvNum = tvNum;
        this.tvVerifyTip = tvVerifyTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static DialogTakePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTakePhotoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, because inflating with attach true returns the parent
        // rather than the layout root that bind needs; passing parent still lets the root's layout
        // parameters be built for it.
        View root = inflater.inflate(R.layout.dialog_take_photo_list, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTakePhotoListBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = (TextView) rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_verify_tip;
            TextView tvVerifyTip = (TextView) rootView.findViewById(id);
            if (tvVerifyTip == null) {
                break missingId;
            }

            return new DialogTakePhotoListBinding((LinearLayout) rootView, btnCancel, btnOk,
                    recyclerView, tvNum, tvVerifyTip);
        }
        // id still holds the failing lookup, so if btn_cancel is found but btn_ok is not,
        // getResourceName gives a name in package:type/entry form ending in id/btn_ok, and that
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
