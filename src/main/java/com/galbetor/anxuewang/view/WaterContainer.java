/*
 * Places each child added after a setChildPosition call at a given top-left spot, using margins
 * with top-start gravity. The position is used once: the flag is cleared by the next addView, and
 * later additions keep their own params. ViewGroup's other addView forms pass through the
 * overridden method, so any of them picks up the position.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Area of the energy page that holds the water bubbles. setChildPosition gives the top-left
 * corner (in px) of the next child added; the child keeps its own width and height.
 */
public class WaterContainer extends FrameLayout {

    /**
     * Set by setChildPosition and cleared by the first addView that follows, so a second child
     * added without a new call keeps its own params.
     */
    private boolean hasPendingPosition;
    private int pendingX;
    private int pendingY;

    public WaterContainer(Context context) {
        super(context);
    }

    public WaterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Places the next added child with its top-left corner at (x, y).
     */
    public void setChildPosition(int x, int y) {
        pendingX = x;
        pendingY = y;
        hasPendingPosition = true;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (hasPendingPosition) {
            hasPendingPosition = false;
            // Only the width and height of the caller's params are kept; any gravity or margins in
            // them are replaced. With no params given, the child wraps its content.
            int width = params != null ? params.width : LayoutParams.WRAP_CONTENT;
            int height = params != null ? params.height : LayoutParams.WRAP_CONTENT;
            // For example, after setChildPosition(100, 40), a 150×150 child gets top-start gravity
            // with left margin 100 and top margin 40.
            LayoutParams lp = new LayoutParams(width, height, Gravity.TOP | Gravity.START);
            lp.leftMargin = pendingX;
            lp.topMargin = pendingY;
            params = lp;
        }
        super.addView(child, index, params);
    }
}
