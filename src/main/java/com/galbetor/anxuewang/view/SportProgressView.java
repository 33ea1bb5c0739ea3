/*
 * Draws a circular progress ring. onMeasure asks for 120 dp square unless the parent sets a size.
 * onDraw fits the largest centred circle, draws the full track, and then draws the progress arc
 * clockwise from the top. Each setter only stores its value and calls invalidate, so the ring is
 * redrawn on the next frame.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Score ring: a full track in the "empty" colour with an arc over it for progress out of the
 * maximum (for example 850 of 1000 fills 85% of the ring).
 */
public class SportProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    /**
     * Kept so that both the stroke width and the default size scale with screen density.
     */
    private final float density;

    private float maxProgress = 100f;
    private float progress;

    public SportProgressView(Context context) {
        this(context, null);
    }

    public SportProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#56EBBB"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        // Round caps give the progress arc rounded ends, while the track is a closed circle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * The value that fills the whole ring; 0 or less leaves the ring empty.
     */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Colour of the ring's track (the part not yet filled).
     */
    public void setcolorEmpty(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (120 * density);
        // resolveSize keeps the 120 dp default when it fits, and takes the parent's size when the
        // parent requires an exact size or allows less.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // Uses the smaller side so the ring stays circular. Inset by half the stroke, it keeps the
        // stroke inside the view: in a 300×200 view with a 24 px stroke, the box runs from (62,
        // 12) to (238, 188).
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        ringRect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        // Skips the arc when there is nothing to show, and avoids dividing by a zero or negative
        // maximum.
        if (maxProgress > 0 && progress > 0) {
            // Progress above the maximum is capped, so the ring is never overdrawn. For example,
            // 850 of 1000 sweeps 306 degrees starting at -90, the top of the ring.
            float sweep = 360f * Math.min(progress, maxProgress) / maxProgress;
            canvas.drawArc(ringRect, -90, sweep, false, progressPaint);
        }
    }
}
