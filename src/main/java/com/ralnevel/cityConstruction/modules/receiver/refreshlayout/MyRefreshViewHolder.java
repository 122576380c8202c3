/*
 * Supplies the header and footer views for MyRefreshLayout and updates them as the pull state
 * changes. The header's icon and text are looked up in getRefreshHeaderView, so that must run
 * before the state callbacks that use them. Pulling rotates the icon by scale, refreshing sets the
 * loading text and spins the icon, and ending a refresh resets the text and stops the spin. The
 * footer is inflated only when load-more was enabled at construction.
 */
package com.ralnevel.cityConstruction.modules.receiver.refreshlayout;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.ralnevel.cityConstruction.R;

public class MyRefreshViewHolder extends BGARefreshViewHolder {

    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放刷新";
    private String mRefreshingText = "加载中...";

    private ImageView iv_refresh_header_icon;
    private TextView tv_refresh_header_text;

    private RotateAnimation mUpAnim;

    private boolean mIsLoadingMoreEnabled;

    public MyRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        this.mIsLoadingMoreEnabled = isLoadingMoreEnabled;

        // Rotates from 0 to 180 degrees around the icon's centre every 150 ms, restarting until
        // onEndRefreshing clears it.
        mUpAnim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mUpAnim.setDuration(150);
        mUpAnim.setFillAfter(true);

        mUpAnim.setRepeatCount(Animation.INFINITE);
        mUpAnim.setRepeatMode(Animation.RESTART);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.head_view_layout, null);
        }

        // The views are looked up again on every call, even when the header was already inflated.
        iv_refresh_header_icon = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_header_loading);
        tv_refresh_header_text = (TextView) mRefreshHeaderView.findViewById(R.id.tv_header_state);

        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        System.out.println("handleScale scale = " + scale);
        // The rotation gets smaller as scale grows: scale 1 gives -360 degrees and scale 2 gives
        // -180.
        iv_refresh_header_icon.setRotation(-360f / scale);
    }

    @Override
    public void changeToPullDown() {
        tv_refresh_header_text.setText(mPullDownRefreshText);
    }

    @Override
    public void changeToReleaseRefresh() {
        tv_refresh_header_text.setText(mReleaseRefreshText);
    }

    @Override
    public void changeToRefreshing() {
        tv_refresh_header_text.setText(mRefreshingText);
        iv_refresh_header_icon.startAnimation(mUpAnim);
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void onEndRefreshing() {
        tv_refresh_header_text.setText(mPullDownRefreshText);
        iv_refresh_header_icon.clearAnimation();
    }

    @Override
    public View getLoadMoreFooterView() {
        // Returning null when load-more is off leaves the layout without a footer.
        if (!mIsLoadingMoreEnabled) {
            return null;
        }

        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = View.inflate(mContext, R.layout.view_refresh_footer, null);
        }
        return mLoadMoreFooterView;
    }

    @Override
    public void changeToLoadingMore() {
        super.changeToLoadingMore();
    }
}
