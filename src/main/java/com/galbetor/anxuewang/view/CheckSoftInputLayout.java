/*
 * Passes every size change of this LinearLayout to one listener, which compares the new height
 * with the old to decide whether the soft keyboard came up or went away.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout that reports its size changes, so a screen can tell when the soft keyboard opens
 * (the height shrinks) or closes (the height grows back).
 */
public class CheckSoftInputLayout extends LinearLayout {

    /**
     * Holds at most one listener; a later call to setOnResizeListener replaces it, and null stops
     * the reports.
     */
    private OnResizeListener onResizeListener;

    public CheckSoftInputLayout(Context context) {
        super(context);
    }

    public CheckSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckSoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnResizeListener(OnResizeListener onResizeListener) {
        this.onResizeListener = onResizeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The listener runs after the layout's own handling; Android also calls this on the first
        // layout with old sizes of 0, so the listener sees that call too.
        super.onSizeChanged(w, h, oldw, oldh);
        if (onResizeListener != null) {
            onResizeListener.onResize(w, h, oldw, oldh);
        }
    }

    /**
     * Told the new and old size each time the layout is resized.
     */
    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }
}
