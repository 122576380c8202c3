/*
 * Wraps BGARefreshLayout so screens get refresh and load-more events through one
 * MyRefreshLayoutListener, and end each one with refreshComplete or loadMoreComplete. After
 * inflation it installs MyRefreshViewHolder and a delegate that forwards both events to the
 * listener, if one is set.
 */
package com.ralnevel.cityConstruction.modules.receiver.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class MyRefreshLayout extends BGARefreshLayout {

    MyRefreshLayoutListener mListener;
    private boolean mIsLoadMore = true;

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The holder reads mIsLoadMore only once, here, so whether a footer view exists is fixed
        // at inflation.
        setRefreshViewHolder(new MyRefreshViewHolder(getContext(), mIsLoadMore));
        setDelegate(new BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                if (mListener != null) {
                    mListener.onRefresh(refreshLayout);
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (mIsLoadMore && mListener != null) {
                    mListener.onLoadMore(refreshLayout);
                }
                // The return value tells the base layout whether load-more was accepted; it
                // follows mIsLoadMore even when no listener is set.
                return mIsLoadMore;
            }
        });
    }

    public void setMyRefreshLayoutListener(MyRefreshLayoutListener listener) {
        mListener = listener;
    }

    public void refreshComplete() {
        endRefreshing();
    }

    public void loadMoreComplete() {
        endLoadingMore();
    }

    /**
     * After inflation, this changes only whether load-more reaches the listener.
     */
    public void setEnableLoadMore(boolean enable) {
        mIsLoadMore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        setPullDownRefreshEnable(enable);
    }
}
