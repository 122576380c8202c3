/* Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout): only what this app calls. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

/** Makes the header (and the optional footer) of a BGARefreshLayout and shows its states. */
public abstract class BGARefreshViewHolder {

    protected Context mContext;
    protected View mRefreshHeaderView;
    protected View mLoadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
    }

    public abstract View getRefreshHeaderView();

    /** scale: how far the header is pulled out, 0..1; moveYDistance: the pull in px. */
    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void changeToIdle();

    public abstract void onEndRefreshing();

    /** null: no footer. */
    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    public void changeToLoadingMore() {
    }
}
