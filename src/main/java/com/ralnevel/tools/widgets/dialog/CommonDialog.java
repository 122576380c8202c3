/*
 * Holds one AlertDialog at a time; showing a new message first dismisses the previous dialog.
 */
package com.ralnevel.tools.widgets.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/** A message with one button; the button's listener decides what follows (and may dismiss). */
public class CommonDialog {

    private final Context context;
    private Dialog dialog;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public void showDialog(String msg, String buttonText, final View.OnClickListener listener) {
        dismissDialog();
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(buttonText, null)
                .create();
        // The button exists only once the dialog is shown. Replacing its click listener here drops
        // AlertDialog's automatic dismiss, so the dialog stays up unless the listener calls
        // dismissDialog.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(listener);
            }
        });
        dialog = alertDialog;
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been shown or the last one is already closed.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
