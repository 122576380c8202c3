/* Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout): only what this app calls. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout around one content view (a list). Pulling down at the top of the content shows the
 * view holder's header; released beyond the header's height it refreshes (delegate) until endRefreshing.
 * Pulling up at the bottom of the content asks the delegate to load more and, if it agrees, shows the
 * footer until endLoadingMore.
 */
public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int mTouchSlop;
    private BGARefreshViewHolder mHolder;
    private BGARefreshLayoutDelegate mDelegate;
    private View mHeader, mContent, mFooter;
    private int mHeaderHeight;
    private boolean mPullDownRefreshEnable = true;
    private boolean mRefreshing, mLoadingMore, mPulling, mReleaseToRefresh;
    private float mDownY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        mHolder = holder;
        if (mContent == null) {
            mContent = getChildAt(0);
        }
        mHeader = holder.getRefreshHeaderView();
        mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeader.getMeasuredHeight();
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showHeader(0);
        if (mContent != null) {
            mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        mFooter = holder.getLoadMoreFooterView();
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    public void endRefreshing() {
        if (mRefreshing) {
            mRefreshing = false;
            mHolder.onEndRefreshing();
            mHolder.changeToIdle();
            // The header is hidden in one step here, whereas the library slides it back out of
            // view with an animation.
            showHeader(0);
        }
    }

    public void endLoadingMore() {
        if (mLoadingMore) {
            mLoadingMore = false;
            if (mFooter != null) {
                mFooter.setVisibility(GONE);
            }
        }
    }

    /** shown px of the header: it sits above the content with a negative top margin. */
    private void showHeader(int shown) {
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.topMargin = shown - mHeaderHeight;
        mHeader.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHolder == null || mContent == null || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mPullDownRefreshEnable && !mContent.canScrollVertically(-1)) {
                    mPulling = true;
                    mReleaseToRefresh = false;
                    mHolder.changeToPullDown();
                    return true;
                }
                if (dy < -mTouchSlop && !mContent.canScrollVertically(1)) {
                    beginLoadingMore();
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        int pulled = Math.max(0, Math.round((ev.getY() - mDownY) / 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(Math.min(pulled, mHeaderHeight * 2));
                if (pulled > 0) {
                    mHolder.handleScale(Math.min(1f, pulled / (float) Math.max(1, mHeaderHeight)), pulled);
                }
                boolean release = pulled >= mHeaderHeight;
                if (release != mReleaseToRefresh) {
                    mReleaseToRefresh = release;
                    if (release) {
                        mHolder.changeToReleaseRefresh();
                    } else {
                        mHolder.changeToPullDown();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (mReleaseToRefresh) {
                    mRefreshing = true;
                    showHeader(mHeaderHeight);
                    mHolder.changeToRefreshing();
                    if (mDelegate != null) {
                        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
                    }
                } else {
                    showHeader(0);
                    mHolder.changeToIdle();
                }
                return true;
            default:
                return true;
        }
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mDelegate == null || !mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            return;
        }
        mLoadingMore = true;
        if (mFooter != null) {
            mFooter.setVisibility(VISIBLE);
            mHolder.changeToLoadingMore();
        }
    }
}
