/*
 * Builds a one-button notice dialog. The Builder collects the title, message, button text and
 * listener; creates() inflates the layout through view binding and wires the button with
 * CreditReportDialog's shared bind helper. The dialog is returned without being shown, so the
 * caller shows it.
 */
package com.ralnevel.cityConstruction.modules.receiver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.Window;

import com.ralnevel.cityConstruction.databinding.PopLoginAgainBinding;

/** A notice with a single button (pop_login_again); without a listener the button closes it. */
public class AgainLoginDialog extends Dialog {

    public AgainLoginDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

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

        /**
         * Reads the builder's values once, so set everything first; later builder changes do not
         * reach a dialog already made.
         */
        public AgainLoginDialog creates() {
            final AgainLoginDialog dialog = new AgainLoginDialog(context);
            // Must come before setContentView, because window features can only be requested
            // before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            PopLoginAgainBinding binding = PopLoginAgainBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.tvPopTitle.setText(title);
            binding.tvPopContext.setText(message);
            // A null text keeps the button label from the layout.
            if (positiveText != null) {
                binding.tvPopBorrowInfoNext.setText(positiveText);
            }
            // With a listener, the click goes to it as BUTTON_POSITIVE and the dialog stays open
            // unless the listener dismisses it; with none, the click only dismisses.
            CreditReportDialog.Builder.bind(dialog, binding.tvPopBorrowInfoNext, positiveListener, DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }
    }
}
