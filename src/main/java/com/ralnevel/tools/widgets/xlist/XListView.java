/*
 * Builds one header hint and one footer hint in the constructor, then adds them to the list or
 * removes them as each enable flag changes.
 */
package com.ralnevel.tools.widgets.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

/** A ListView that can show a pull-to-refresh hint above its rows and a load-more hint below. */
public class XListView extends ListView {

    private final TextView headerView;
    private final TextView footerView;
    private boolean refreshEnable;
    private boolean loadEnable;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = hint("下拉刷新");
        footerView = hint("加载更多");
    }

    private TextView hint(String text) {
        TextView view = new TextView(getContext());
        // The padding is 12dp above and below, which is 36px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setPullRefreshEnable(boolean enable) {
        // Checking the old flag keeps the header from being added twice or removed when it is
        // absent; repeating the same value does nothing.
        if (enable && !refreshEnable) {
            // Null data and isSelectable false keep the hint from being clickable as a list row.
            addHeaderView(headerView, null, false);
        } else if (!enable && refreshEnable) {
            removeHeaderView(headerView);
        }
        refreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        if (enable && !loadEnable) {
            addFooterView(footerView, null, false);
        } else if (!enable && loadEnable) {
            removeFooterView(footerView);
        }
        loadEnable = enable;
    }
}
