/*
 * Shows a picture through an image matrix that fitImage builds from the drawable and view size,
 * and that pinch, double-tap and drag gestures then scale and move. baseScale records the fitted
 * scale, so getZoom reports the matrix scale relative to it, and zoomBy keeps that ratio between 1
 * and MAX_ZOOM. After every change keepInBounds shifts the matrix so the picture is centred or
 * reaches the view's edges. A new drawable or a new view size throws away the zoom and refits.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView that fits its picture to the view and lets the user zoom it: pinch to zoom (up to
 * 4 times), double tap to switch between fitted and 2 times, drag to move a zoomed picture.
 * A single tap is an ordinary click. While zoomed it keeps the touch from the enclosing pager.
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix matrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, reused by getZoom on every call.
     */
    private final float[] values = new float[9];
    private final RectF bounds = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Scale at which the drawable fits the view; 1 when there is nothing to fit.
     */
    private float baseScale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down lets the detector go on to report scrolls and taps for this
                // gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout, so the first tap of a double tap is not
                // also a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float drift, so a picture zoomed back to about 1 counts
                // as fitted.
                if (getZoom() > 1.01f) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoom() > 1.01f) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the picture with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    keepInBounds();
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    /** The zoom relative to the fitted picture (1 = fitted). */
    public float getZoom() {
        matrix.getValues(values);
        // For example, a picture fitted at baseScale 2 has MSCALE_X 4 after a double tap, so the
        // zoom is 2.
        return baseScale > 0 ? values[Matrix.MSCALE_X] / baseScale : 1f;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always placed through the matrix.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the picture to fit inside the view, centred. */
    private void fitImage() {
        // ImageView's constructor can call setImageDrawable before this class's field initialisers
        // run, so matrix may still be null here.
        if (matrix == null) {
            return;
        }
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        matrix.reset();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            baseScale = 1f;
            setImageMatrix(matrix);
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The smaller ratio fits both sides: a 1000x500 picture in a 500x500 view gives min(0.5,
        // 1) = 0.5, is drawn 500x250 and is shifted down 125 px.
        baseScale = Math.min((float) vw / dw, (float) vh / dh);
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((vw - dw * baseScale) / 2f, (vh - dh * baseScale) / 2f);
        setImageMatrix(matrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // The result is clamped, not the factor: at zoom 3 a factor of 2 gives target 4 and
        // applies 4/3, and a pinch that would go below 1 stops at the fitted size.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        float applied = target / zoom;
        // Scaling about the focus point keeps the spot under the fingers or the tap in place.
        matrix.postScale(applied, applied, focusX, focusY);
        keepInBounds();
        setImageMatrix(matrix);
    }

    /** Centres a picture smaller than the view and stops a larger one leaving a gap at an edge. */
    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // bounds becomes the picture's on-screen rectangle under the current matrix.
        matrix.mapRect(bounds);
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (bounds.width() <= vw) {
            // Narrower than the view, so it is centred: 800 px wide in a 1080 px view puts the
            // left edge at 140.
            dx = (vw - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            // Wider than the view, so at most one side can show a gap; that gap is closed by
            // moving the picture to the edge.
            dx = -bounds.left;
        } else if (bounds.right < vw) {
            dx = vw - bounds.right;
        }
        if (bounds.height() <= vh) {
            dy = (vh - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < vh) {
            dy = vh - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            // While zoomed, or with two fingers down, the parent may not take the gesture; a
            // fitted picture under one finger leaves the pager free to swipe.
            boolean zoomed = getZoom() > 1.01f || event.getPointerCount() > 1;
            parent.requestDisallowInterceptTouchEvent(zoomed);
        }
        // Always consumes, so this view keeps getting every event of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
