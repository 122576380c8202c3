/* Stand-in for PickerView (com.bigkoo.pickerview): only what this app calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen: cancel, title and confirm above a list of the items. A tap on an
 * item marks it; confirm hands its position to the listener and closes, cancel just closes.
 */
public class OptionsPickerView<T> {

    private static final int VISIBLE_ROWS = 5;

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private final int mSubmitColor, mCancelColor;
    private final float mLineSpacingMultiplier;
    private List<T> mItems = new ArrayList<>();
    private int mSelected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int submitColor, int cancelColor, float lineSpacingMultiplier) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mSubmitColor = submitColor;
        mCancelColor = cancelColor;
        mLineSpacingMultiplier = lineSpacingMultiplier;
    }

    public void setPicker(List<T> items) {
        mItems = items != null ? items : new ArrayList<T>();
        mSelected = 0;
    }

    /**
     * The library shows the options on a wheel that picks whichever row is centred; this stub
     * shows a plain scrolling list instead, where a row is picked only by tapping it, so the first
     * row stays picked until another row is tapped.
     */
    public void show() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        TextView cancel = barText("取消", mCancelColor, pad);
        TextView title = barText(mTitle, Color.BLACK, pad);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText("确定", mSubmitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, mContext.getResources().getDisplayMetrics());
        int rowHeight = Math.round(textPx * Math.max(1, mLineSpacingMultiplier) + textPx / 2);
        final LinearLayout rows = new LinearLayout(mContext);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            TextView row = new TextView(mContext);
            row.setText(String.valueOf(mItems.get(i)));
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPx);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine();
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = position;
                    mark(rows);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        mark(rows);
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                rowHeight * Math.max(1, Math.min(VISIBLE_ROWS, mItems.size()))));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mListener != null && mSelected < mItems.size()) {
                    mListener.onOptionsSelect(mSelected, 0, 0, submit);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barText(String text, int color, int pad) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void mark(LinearLayout rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            row.setTextColor(i == mSelected ? Color.BLACK : Color.GRAY);
            row.setTypeface(null, i == mSelected ? Typeface.BOLD : Typeface.NORMAL);
            row.setBackgroundColor(i == mSelected ? Color.rgb(0xEE, 0xEE, 0xEE) : Color.TRANSPARENT);
        }
    }
}
