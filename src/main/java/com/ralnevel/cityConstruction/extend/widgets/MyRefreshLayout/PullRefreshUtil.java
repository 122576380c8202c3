package com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout;

/** Turns a PullRefreshView's gestures on or off: pull down to refresh, pull up to load more. */
public class PullRefreshUtil {

    public static void setRefresh(PullRefreshView view, boolean pullDown, boolean pullUp) {
        view.setEnable(pullDown, pullUp);
    }
}
