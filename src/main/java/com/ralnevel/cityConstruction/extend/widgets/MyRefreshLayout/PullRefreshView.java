package com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.databinding.HeadViewLayoutBinding;
import com.ralnevel.cityConstruction.databinding.ViewRefreshFooterBinding;

/**
 * Pull to refresh around one content view (a list, or a layout holding one): pulled down at the
 * top past the header's height it refreshes; at the end of the list, while there are more pages
 * (isMore), it loads the next one. The owner calls refreshFinish() when the data has arrived.
 * PullRefreshUtil.setRefresh turns either gesture on or off.
 */
public class PullRefreshView extends FrameLayout {

    public interface OnPullDownRefreshListener {
        void onRefresh();
    }

    public interface OnPullUpRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;
    private final HeadViewLayoutBinding header;
    private final ViewRefreshFooterBinding footer;
    private final int touchSlop;
    private OnPullDownRefreshListener downListener;
    private OnPullUpRefreshListener upListener;
    private boolean downEnabled = true;
    private boolean upEnabled = true;
    private boolean more = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private boolean wasAtEnd;
    private float downY;
    private float dragStartY;
    private float offset;
    private ValueAnimator animator;

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater inflater = LayoutInflater.from(context);
        header = HeadViewLayoutBinding.inflate(inflater, this, false);
        footer = ViewRefreshFooterBinding.inflate(inflater, this, false);
        addView(header.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.getRoot().setVisibility(INVISIBLE);
    }

    /** The list keeps its own scroll listeners: its scrolling to the end is seen here. */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = findTarget();
            boolean atEnd = target != null && canScroll(target, -1) && !canScroll(target, 1);
            if (atEnd && !wasAtEnd) {
                loadMore();
            }
            wasAtEnd = atEnd;
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    public void setOnPullDownRefreshListener(OnPullDownRefreshListener listener) {
        downListener = listener;
    }

    public void setOnPullUpRefreshListener(OnPullUpRefreshListener listener) {
        upListener = listener;
    }

    /** Whether another page can be loaded by pulling up at the end. */
    public void isMore(boolean more) {
        this.more = more;
    }

    /** Ends the refresh or the loading of a page. */
    public void refreshFinish() {
        if (refreshing) {
            refreshing = false;
            header.ivHeaderLoading.clearAnimation();
            animateOffset(0);
        }
        if (loadingMore) {
            loadingMore = false;
            footer.getRoot().setVisibility(INVISIBLE);
            applyOffset();
        }
    }

    void setEnable(boolean down, boolean up) {
        downEnabled = down;
        upEnabled = up;
    }

    /** The view being pulled: every child but the header and the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getRoot() && child != footer.getRoot()) {
                return child;
            }
        }
        return null;
    }

    /** The scrolling list in the content, or the content itself. */
    private View findTarget() {
        View content = content();
        View list = findScrollable(content);
        return list != null ? list : content;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean canScroll(View target, int direction) {
        if (target instanceof AbsListView) {
            return ((AbsListView) target).canScrollList(direction);
        }
        return target.canScrollVertically(direction);
    }

    /** Sees the whole gesture, also while the list scrolls with it: a pull up that ends the list loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) && downY - ev.getY() > touchSlop) {
            View target = findTarget();
            if (target != null && !canScroll(target, 1)) {
                loadMore();
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && ev.getY() - downY > touchSlop && canPullDown()) {
            View target = findTarget();
            if (target != null && !canScroll(target, -1)) {
                dragging = true;
                dragStartY = ev.getY();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (ev.getY() - downY > touchSlop && canPullDown()) {
                        dragging = true;
                        dragStartY = ev.getY();
                    }
                    return true;
                }
                offset = Math.max(0, (ev.getY() - dragStartY) * DRAG_RATE);
                header.ivHeaderDownArrow.setVisibility(VISIBLE);
                header.ivHeaderLoading.setVisibility(GONE);
                boolean release = offset >= headerHeight();
                header.ivHeaderDownArrow.setRotation(release ? 180 : 0);
                header.tvHeaderState.setText(release ? "释放刷新" : "下拉刷新");
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight()) {
                        startRefresh();
                    } else {
                        animateOffset(0);
                    }
                }
                return true;
            default:
                // the whole gesture comes here when no child took its start
                return true;
        }
    }

    private boolean canPullDown() {
        return downEnabled && downListener != null && !refreshing && !loadingMore;
    }

    private void startRefresh() {
        refreshing = true;
        header.ivHeaderDownArrow.setVisibility(GONE);
        header.ivHeaderLoading.setVisibility(VISIBLE);
        header.ivHeaderLoading.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_animation));
        header.tvHeaderState.setText("正在刷新…");
        animateOffset(headerHeight());
        downListener.onRefresh();
    }

    private void loadMore() {
        if (upEnabled && more && upListener != null && !refreshing && !loadingMore && !dragging) {
            loadingMore = true;
            footer.getRoot().setVisibility(VISIBLE);
            applyOffset();
            upListener.onRefresh();
        }
    }

    private int headerHeight() {
        return header.getRoot().getHeight();
    }

    private void animateOffset(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    /** Header above the content by the pull; the content moves up over the footer while a page loads. */
    private void applyOffset() {
        header.getRoot().setTranslationY(offset - headerHeight());
        View content = content();
        if (content != null) {
            content.setTranslationY(loadingMore ? -footer.getRoot().getHeight() : offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }
}
