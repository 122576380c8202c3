/*
 * Clips the image to a rounded rectangle covering the whole view. Subclasses choose the radius in
 * dp through the protected constructor, which converts it to pixels once.
 */
package com.ralnevel.tools.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose four corners are rounded with a 4dp radius. */
public class CustomRoundAngleImage4AllView extends ImageView {

    private final float radius;
    private final Path outline = new Path();
    private final RectF bounds = new RectF();

    public CustomRoundAngleImage4AllView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    protected CustomRoundAngleImage4AllView(Context context, AttributeSet attrs, float radiusDp) {
        super(context, attrs);
        // For example, 4dp at density 3 gives a 12px radius.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds and path are rebuilt on each draw so a resize is followed, and the fields are
        // reused so onDraw allocates nothing.
        bounds.set(0, 0, getWidth(), getHeight());
        outline.reset();
        outline.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(outline);
        super.onDraw(canvas);
        canvas.restore();
    }
}
