/*
 * Replaces the support action bar's content with a row of views built in code, so the back arrow,
 * title and right button are ordinary views. The activity must be an AppCompatActivity, or the
 * cast fails. Each call builds a fresh row and sets it as the custom view in place of the last
 * one.
 */
package com.ralnevel.tools.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.ralnevel.tools.R;

/**
 * Fills the activity's support action bar: a back arrow that finishes the activity, the title,
 * and an optional text button on the right (id text_common_right) with its click listener.
 */
public class ActionBarManager {

    public static void init(final Activity activity, String title, boolean back, String rightText, View.OnClickListener rightListener) {
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        // With no support action bar (a theme without one), nothing is built and the activity
        // title is not set either.
        if (actionBar == null) {
            return;
        }
        // Building the views with the themed context gives them the action bar's colours rather
        // than the activity's.
        Context context = actionBar.getThemedContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (back) {
            ImageView backView = new ImageView(context);
            backView.setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
            backView.setScaleType(ImageView.ScaleType.CENTER);
            backView.setContentDescription("返回");
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            // A 48dp-wide touch area for the arrow: at density 2 it is 96px wide and as tall as
            // the bar.
            bar.addView(backView, new LinearLayout.LayoutParams((int) (48 * density), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        TextView titleView = new TextView(context);
        titleView.setTextAppearance(context, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(title);
        // Width 0 with weight 1 gives the title all the space the arrow and right button leave,
        // and it is cut with an ellipsis when that is too short.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // A null rightText means no right button; an empty string still adds a blank view that
        // takes clicks.
        if (rightText != null) {
            TextView rightView = new TextView(context);
            // The fixed id lets callers look this button up later to change its text or
            // visibility.
            rightView.setId(R.id.text_common_right);
            rightView.setTextAppearance(context, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu);
            rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rightView.setGravity(Gravity.CENTER);
            rightView.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            rightView.setText(rightText);
            rightView.setOnClickListener(rightListener);
            bar.addView(rightView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Keeps the activity title in step, even though the bar shows the title through its own
        // TextView.
        activity.setTitle(title);
        // The built-in up arrow and title are switched off so they don't appear beside the custom
        // row's own copies.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // MATCH_PARENT both ways lets the row span the bar's whole width and height.
        actionBar.setCustomView(bar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }
}
