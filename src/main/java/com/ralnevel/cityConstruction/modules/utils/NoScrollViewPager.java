package com.ralnevel.cityConstruction.modules.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The exam tab's pager under the name its layout and code use; the work is in the tools widget. */
public class NoScrollViewPager extends com.ralnevel.tools.widgets.NoScrollViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
