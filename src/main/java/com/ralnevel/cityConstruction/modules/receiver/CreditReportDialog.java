/*
 * Builds a question dialog with confirm and cancel buttons and a close mark. The Builder gathers
 * texts and up to three listeners. creates() inflates the layout through view binding, fills in
 * the texts and gives each clickable view a handler through bind, which AgainLoginDialog reuses.
 * The returned dialog is not shown yet.
 */
package com.ralnevel.cityConstruction.modules.receiver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ralnevel.cityConstruction.databinding.PopCreditReportBinding;

/**
 * A question with a confirm button, a cancel button and a close mark (pop_credit_report). A
 * button without a listener just closes the dialog.
 */
public class CreditReportDialog extends Dialog {

    public CreditReportDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * The close mark has no text, only this listener, and its clicks are reported as
         * BUTTON_NEUTRAL.
         */
        private DialogInterface.OnClickListener closeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCloseListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        /**
         * Reads the builder's values at this moment only, so call every setter before it.
         */
        public CreditReportDialog creates() {
            final CreditReportDialog dialog = new CreditReportDialog(context);
            // Has to come before setContentView, after which window features can no longer be
            // requested.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            PopCreditReportBinding binding = PopCreditReportBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.tvPopTitle.setText(title);
            binding.tvPopContext.setText(message);
            // Null texts keep the labels from the layout, so only buttons given a text are
            // renamed.
            if (positiveText != null) {
                binding.tvPopBorrowInfoNext.setText(positiveText);
            }
            if (negativeText != null) {
                binding.tvPopBorrowInfoDiss.setText(negativeText);
            }
            // Each view gets its own which code (BUTTON_POSITIVE, BUTTON_NEGATIVE,
            // BUTTON_NEUTRAL), so one listener shared by all three can tell them apart.
            bind(dialog, binding.tvPopBorrowInfoNext, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, binding.tvPopBorrowInfoDiss, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            bind(dialog, binding.ivClose, closeListener, DialogInterface.BUTTON_NEUTRAL);
            return dialog;
        }

        /**
         * Package-visible so AgainLoginDialog can reuse it. A listener replaces the default
         * dismiss instead of adding to it, so a listener that wants the dialog gone must call
         * dismiss itself; a positive listener that only logs leaves the dialog open.
         */
        static void bind(final Dialog dialog, View view, final DialogInterface.OnClickListener listener, final int which) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
