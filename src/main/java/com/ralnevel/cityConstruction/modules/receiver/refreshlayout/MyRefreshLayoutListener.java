/*
 * Callbacks for a refresh layout's pull-to-refresh and load-more events.
 */
package com.ralnevel.cityConstruction.modules.receiver.refreshlayout;

import android.view.View;

public interface MyRefreshLayoutListener {

    void onRefresh(View view);

    void onLoadMore(View view);
}
