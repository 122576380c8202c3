/*
 * Hosts a SurfaceView filling the frame and passes its surface lifecycle to the shared
 * CameraHelper. Attaching registers the holder, surface creation opens the camera, and surface
 * destruction or detaching releases it. setMaskSize drives both the measured height and the
 * overlay drawn over the preview in dispatchDraw.
 */
package com.ralnevel.tools.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The camera preview (a SurfaceView that CameraHelper opens the camera on) under a mask: a frame
 * of the mask size, scaled down to fit, with the area around it shaded. With a wrap_content
 * height the view takes the mask's proportions.
 */
public class MaskSurfaceView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskWidth;
    private int maskHeight;

    public MaskSurfaceView(Context context) {
        this(context, null);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Registering here sends surfaceCreated and surfaceDestroyed for this view's own holder to
        // CameraHelper.
        surfaceView.getHolder().addCallback(this);
        // An alpha of 0x99 is about 60% opaque black.
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** The frame the subject should fill, in pixels. */
    public void setMaskSize(int width, int height) {
        maskWidth = width;
        maskHeight = height;
        // requestLayout is needed because the mask can change the measured height; invalidate
        // redraws the frame.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is derived from the mask only when it isn't fixed. A zero or negative mask
        // size, or an exact height, leaves the normal measure.
        if (maskWidth > 0 && maskHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? maskWidth : MeasureSpec.getSize(widthMeasureSpec);
            // The height follows the mask's ratio: width 1080 with a 300x400 mask gives 1440,
            // which an AT_MOST limit then caps.
            int height = width * maskHeight / maskWidth;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The overlay is drawn after the children so it lies on top of the preview.
        super.dispatchDraw(canvas);
        if (maskWidth <= 0 || maskHeight <= 0) return;
        int w = getWidth(), h = getHeight();
        // Capping the scale at 1 stops the frame growing past the mask size. For a 1080x1200 view
        // and a 600x800 mask, min(1.8, 1.5) is capped to 1, giving left 240 and top 200.
        float scale = Math.min(1f, Math.min((float) w / maskWidth, (float) h / maskHeight));
        float left = (w - maskWidth * scale) / 2, top = (h - maskHeight * scale) / 2;
        float right = w - left, bottom = h - top;
        // Four rectangles shade the bands above, below, left and right of the frame without
        // drawing over it.
        canvas.drawRect(0, 0, w, top, shade);
        canvas.drawRect(0, bottom, w, h, shade);
        canvas.drawRect(0, top, left, bottom, shade);
        canvas.drawRect(right, top, w, bottom, shade);
        canvas.drawRect(left, top, right, bottom, border);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The helper keeps the application context and this holder so that a later capture can
        // reopen the camera.
        CameraHelper.getInstance().attach(getContext(), surfaceView.getHolder());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before super so that the camera is freed if this holder has it, and the helper
        // forgets this holder.
        CameraHelper.getInstance().detach(surfaceView.getHolder());
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera on this surface, first releasing one left open on another view's
        // surface.
        CameraHelper.getInstance().openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released only if it is on this holder, so another view's camera is left
        // alone.
        CameraHelper.getInstance().releaseCamera(holder);
    }
}
