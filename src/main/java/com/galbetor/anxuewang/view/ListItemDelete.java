/*
 * Lays its children out in one row wider than itself. All children but the last fill the row's
 * measured width, and the last sits just past the right edge, so scrolling the view by the last
 * child's width brings it into sight. Touch handling tells a horizontal drag, which it takes from
 * its children and from the list, from a tap; a drag ends in settle, which opens or closes the
 * row. A static field holds the one open row, so opening or touching any row closes the one open
 * before.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * List row that slides left to reveal its last child (the delete button). The other children
 * fill the row's width; the last one keeps its own width just past the right edge. A swipe of
 * more than half the button's width opens the row, reSet() closes it, and only one row is open
 * at a time. A tap on a closed row is passed to the list as an item click.
 */
public class ListItemDelete extends LinearLayout {

    /**
     * Shared by every instance of the class; open sets it, and reSet clears it only if this row is
     * the one stored.
     */
    private static ListItemDelete openRow;

    /**
     * Distance a move must exceed before it counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Whether this row was open when the finger came down, so that a tap on an open row only
     * closes it.
     */
    private boolean wasOpen;

    public ListItemDelete(Context context) {
        this(context, null);
    }

    public ListItemDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Closes the row (shows its content only).
     */
    public void reSet() {
        // Scroll 0 shows the content children from the left edge and hides the button again.
        scrollTo(0, 0);
        if (openRow == this) {
            openRow = null;
        }
    }

    public boolean isOpen() {
        // Any positive scroll counts, so a row held half-dragged is open too.
        return getScrollX() > 0;
    }

    private int buttonWidth() {
        if (getChildCount() < 2) {
            // With fewer than two children there is no button, and a width of 0 clamps every drag
            // to 0.
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        return last.getVisibility() == GONE ? 0 : last.getMeasuredWidth();
    }

    private void open() {
        // Closes the other open row first, keeping at most one row open.
        if (openRow != null && openRow != this) {
            openRow.reSet();
        }
        scrollTo(buttonWidth(), 0);
        openRow = this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // Without two children, or with an unbounded width, there is no row width to fill, so
        // LinearLayout measures normally.
        if (count < 2 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        View last = getChildAt(count - 1);
        // The content children share the full width; the button is measured on its own.
        int used = 0;
        for (int i = 0; i < count - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth;
            if (i == count - 2) {
                // The second-to-last child takes all the width the earlier content children left:
                // a 1080px row with no padding and an icon measured at 200px with 0 margins leaves
                // exactly 880px.
                childWidth = Math.max(0, contentWidth - used - lp.leftMargin - lp.rightMargin);
            } else {
                // -1 marks the earlier content children, which are measured by their own layout
                // params.
                childWidth = -1;
            }
            if (childWidth >= 0) {
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom()
                                + lp.topMargin + lp.bottomMargin, lp.height));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, used, heightMeasureSpec, 0);
            }
            used += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (last.getVisibility() != GONE) {
            LayoutParams lp = (LayoutParams) last.getLayoutParams();
            // The button keeps a fixed width from its layout params, or else its natural width,
            // unbounded by the row.
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The button is made exactly as tall as the tallest content child, so it fills the
            // row's height.
            int childHeightSpec = height > 0
                    ? MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            last.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, last.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        height += getPaddingTop() + getPaddingBottom();
        // The measured width is the row's width only; the button lies beyond it and is not
        // counted.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed one after another from the left padding with their margins and
        // aligned to the top padding, with no gravity applied; the button therefore starts at the
        // right edge when the content fills the width.
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            child.layout(x, top + lp.topMargin, x + child.getMeasuredWidth(),
                    top + lp.topMargin + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Runs on every down, even if a child will handle the gesture; returning false
                // below leaves the down to the children.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                wasOpen = isOpen();
                // Touching any row closes a different row left open.
                if (openRow != null && openRow != this) {
                    openRow.reSet();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mostly horizontal move beyond the slop is taken over; returning true
                // sends the rest of the gesture to onTouchEvent, while a vertical move is left to
                // the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        // lastX restarts here so that the slop distance is not applied to the scroll as a jump.
        lastX = ev.getX();
        ViewParent parent = getParent();
        if (parent != null) {
            // Stops the list from taking the gesture back for vertical scrolling while the row is
            // dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                wasOpen = isOpen();
                if (openRow != null && openRow != this) {
                    openRow.reSet();
                }
                // Claiming the down keeps the rest of the gesture coming here when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startDrag(ev);
                    }
                }
                if (dragging) {
                    // Moving the finger left raises the scroll: scrollX 0, lastX 300 and x 260
                    // give 40, which is then clamped between 0 and the button width.
                    int scroll = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(buttonWidth(), scroll)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle();
                } else if (wasOpen) {
                    reSet();
                } else {
                    performRowClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag still ends fully open or closed, never half way.
                    settle();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        // Opens past half the button width: with a 200px button, a scroll of 101 opens and 100
        // closes.
        if (getScrollX() > buttonWidth() / 2) {
            open();
        } else {
            reSet();
        }
    }

    /**
     * Hands a tap on the closed row to the enclosing list as an item click.
     */
    private void performRowClick() {
        View row = this;
        ViewParent parent = getParent();
        // Climbs to the view just below the AdapterView, which is the item view the list expects
        // in performItemClick.
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (!(parent instanceof AdapterView)) {
            // Outside an AdapterView, the tap goes to this view's own click listener instead.
            performClick();
            return;
        }
        AdapterView<?> list = (AdapterView<?>) parent;
        int position = list.getPositionForView(this);
        // INVALID_POSITION, returned when the list cannot place the view, sends no click.
        if (position != AdapterView.INVALID_POSITION) {
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
    }
}
