/*
 * Extends the plain banner pager by wrapping each picture page in a FrameLayout and laying a
 * one-line title over its bottom edge. Subclasses supply the text through getTextTitle, which gets
 * the same raw pager position as getImageUrl.
 */
package com.ralnevel.cityConstruction.modules.receiver;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/** The campaign carousel: each picture carries its title on a dark strip along the bottom. */
public abstract class ActivityBannerViewPagerAdapter<T> extends BannerViewPagerAdapter<T> {

    public ActivityBannerViewPagerAdapter(List<T> list) {
        super(list);
    }

    /**
     * With looping, the position runs far past the list size, so implementations must reduce it by
     * the list size just as for the picture.
     */
    public abstract String getTextTitle(int position);

    @Override
    protected View createPage(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        page.addView(super.createPage(container, position));
        TextView title = new TextView(container.getContext());
        // Converts 6 dp to pixels: 12 px on a density-2 screen.
        int padding = (int) (6 * container.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setBackgroundColor(0x80000000);
        title.setTextColor(Color.WHITE);
        // A single line with an end ellipsis keeps a long title from growing the strip up over the
        // picture.
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(getTextTitle(position));
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return page;
    }
}
