/*
 * Builds a loading dialog entirely in code, with no layout file; the caller must show the returned
 * dialog and dismiss it later.
 */
package com.ralnevel.tools.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseDialog {

    /** A small dark box with a spinner and msg under it. */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the box about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Half the box padding (10dp) separates the message from the spinner above it.
        text.setPadding(0, padding / 2, 0, 0);
        text.setText(msg);
        box.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // A GradientDrawable with no colour set draws nothing, so the window's default frame goes
        // and only the rounded box shows.
        dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        dialog.setCancelable(cancelable);
        // Touches outside never close it; the back key can, and only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
