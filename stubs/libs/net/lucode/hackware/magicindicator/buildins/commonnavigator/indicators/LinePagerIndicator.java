/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/** A line at the bottom of the strip under the current title, sliding to the next one while the pager scrolls. */
public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private List<Rect> mBounds = new ArrayList<>();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** 0 (the default) makes the line as wide as the title. */
    public void setLineWidth(float lineWidth) {
        // Any positive width centres a line of that width under the title here, whereas the
        // library's LinePagerIndicator uses its line width only in its exact-width mode and by
        // default stretches the line to the title's edges.
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    public void onTitleBounds(List<Rect> bounds) {
        mBounds = bounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBounds.isEmpty()) {
            return;
        }
        Rect from = mBounds.get(Math.max(0, Math.min(mPosition, mBounds.size() - 1)));
        Rect to = mBounds.get(Math.max(0, Math.min(mPosition + 1, mBounds.size() - 1)));
        float fromLeft = lineLeft(from), toLeft = lineLeft(to);
        float fromRight = lineRight(from), toRight = lineRight(to);
        mLine.set(fromLeft + (toLeft - fromLeft) * mOffset, getHeight() - mLineHeight,
                fromRight + (toRight - fromRight) * mOffset, getHeight());
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineLeft(Rect r) {
        return mLineWidth > 0 ? r.exactCenterX() - mLineWidth / 2 : r.left;
    }

    private float lineRight(Rect r) {
        return mLineWidth > 0 ? r.exactCenterX() + mLineWidth / 2 : r.right;
    }
}
