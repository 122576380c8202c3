package com.ralnevel.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The banner pager whose neighbouring pages show beside the current one (its parent lays it out
 * narrower than itself and doesn't clip its children).
 */
public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
