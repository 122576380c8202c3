/*
 * Draws a carousel's dots and drives its auto-turn from one Runnable posted on this view.
 * bindBannerViewPager must be called after the pager has its adapter. It moves the pager to a
 * middle page, records the banner count and hooks a page listener that keeps selected in step and
 * pauses turning during a drag. Turning is rescheduled on attach and cancelled on detach, so a
 * detached carousel stops posting turns.
 */
package com.ralnevel.cityConstruction.modules.receiver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The dots under a banner carousel: one per banner, the current one filled white. Once bound it
 * also turns the carousel to the next banner every few seconds while nobody drags it.
 */
public class MyViewPagerIndicator extends View {

    /**
     * Milliseconds between automatic turns.
     */
    private static final long TURN_DELAY = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * radius and spacing are in pixels, worked out once from the density in the constructor.
     */
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    /**
     * count is the number of banners, not the pager's page count; selected runs from 0 to count -
     * 1.
     */
    private int count;
    private int selected;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Only advances when a next page exists, so a turn never asks for a page past the end;
            // on the last page it just waits and tries again.
            if (viewPager != null && count > 1 && viewPager.getAdapter() != null
                    && viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            // Reposts itself, so turns repeat every TURN_DELAY until a drag, a detach or a count
            // below 2 stops them.
            scheduleTurn();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Maps the repeating page number back to a banner: page 2003 with 4 banners lights dot
            // 3.
            selected = position % count;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // A drag cancels the pending turn so the page does not jump under the finger; settling
            // back to idle starts a fresh full delay.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                removeCallbacks(turn);
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                scheduleTurn();
            }
        }
    };

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 10 * density;
    }

    /** count is the number of banners; the pager's own page count repeats them. */
    public void bindBannerViewPager(ViewPager pager, int count) {
        // Unhooks the previous pager so a rebind does not leave two listeners moving the dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        this.count = count;
        if (count > 1 && pager.getAdapter() != null) {
            // start in the middle on the first banner, so the carousel turns both ways
            int middle = pager.getAdapter().getCount() / 2;
            // Rounds the middle down to a multiple of count so the pager starts on banner 0. With
            // 30 pages and 4 banners, the middle is 15, and 15 - 3 gives page 12.
            pager.setCurrentItem(middle - middle % count, false);
        }
        // With one or no banner the pager stays where it is; a count of 0 makes the dot index 0.
        selected = count > 0 ? pager.getCurrentItem() % count : 0;
        pager.addOnPageChangeListener(pageListener);
        // A single banner needs no dots and never turns, so the view is hidden.
        setVisibility(count > 1 ? VISIBLE : GONE);
        invalidate();
        // Starts turning only if the view is already attached; otherwise onAttachedToWindow starts
        // it.
        scheduleTurn();
    }

    private void scheduleTurn() {
        // Clears any pending turn first, so repeated calls keep at most one posted.
        removeCallbacks(turn);
        if (viewPager != null && count > 1 && isAttachedToWindow()) {
            postDelayed(turn, TURN_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so none runs while the view is off the window.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count < 2) {
            return;
        }
        // Centres the row of dots. With 4 dots and 30 px spacing, the outer centres are 90 px
        // apart, so the first sits 45 px left of the middle.
        float width = (count - 1) * spacing;
        float x = (getWidth() - width) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Fully opaque white for the current dot and half-transparent white for the others.
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * spacing, y, radius, paint);
        }
    }
}
