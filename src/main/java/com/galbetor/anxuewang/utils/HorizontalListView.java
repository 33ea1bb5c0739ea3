/*
 * AdapterView that lays its items out in one row, scrolls them horizontally and keeps children
 * only for the adapter positions on screen. Touches go through a GestureDetector: drags move
 * nextX, flings start the Scroller, and both then request a layout. onLayout clamps nextX into
 * 0..maxX, removes children that moved off screen, adds new children at either edge and positions
 * all of them from displayOffset. The difference between currentX and nextX becomes the pixel
 * shift. Removed children go into a recycle queue that is passed to adapter.getView as
 * convertView.
 */
package com.galbetor.anxuewang.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表：子项从左到右排列，可拖动和快速滑动，只创建可见的子项并复用移出的 View；
 * 点击子项回调 OnItemClickListener。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;

    /**
     * Adapter position just left of the first child, and just right of the last child.
     */
    private int leftViewIndex = -1;
    /**
     * The children always hold the consecutive positions leftViewIndex+1 to rightViewIndex-1. With
     * no children, rightViewIndex equals leftViewIndex + 1.
     */
    private int rightViewIndex = 0;

    /**
     * Scroll position applied in the last layout, and the one wanted for the next layout.
     */
    private int currentX;
    /**
     * Gestures and the Scroller change only nextX; onLayout moves currentX to it.
     */
    private int nextX;

    /**
     * Largest scroll position; known once the last item has been laid out.
     */
    private int maxX = Integer.MAX_VALUE;

    /**
     * Left edge of the first child, relative to this view.
     */
    private int displayOffset;

    /**
     * Set only by setSelection and read by getSelectedView.
     */
    private int selectedPosition = INVALID_POSITION;
    /**
     * Set by the data observer, so the next layout rebuilds the children while keeping the scroll
     * position.
     */
    private boolean dataChanged;

    private final Scroller scroller;
    private final GestureDetector gesture;
    /**
     * Filled by removeNonVisibleItems and onMeasure, emptied by reset.
     */
    private final Queue<View> removedViews = new LinkedList<>();

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // gestureListener is already set here, because all field initializers run before the
        // constructor body, even those written further down.
        gesture = new GestureDetector(context, gestureListener);
    }

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Keeps the scroll position; onLayout rebuilds the children at the current offset.
            dataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data also sends the scroll position back to the start, not just the
            // children.
            reset();
            invalidate();
            requestLayout();
        }
    };

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter, so its changes no longer trigger layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        // Child index of the selected position, or null when that position is not on screen. For
        // example, leftViewIndex 2 and selection 5 give child 2.
        int index = selectedPosition - (leftViewIndex + 1);
        if (index >= 0 && index < getChildCount()) {
            return getChildAt(index);
        }
        return null;
    }

    /**
     * 选中并滚动到 position，使它尽量靠左显示。
     */
    @Override
    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        selectedPosition = position;
        // Sums the measured widths of every item before position, getting each one from the
        // adapter without recycling, so the cost grows with position. onLayout later clamps the
        // result to maxX, so items near the end may not reach the left edge.
        int x = 0;
        for (int i = 0; i < position; i++) {
            View child = adapter.getView(i, null, this);
            measureChild(child);
            x += child.getMeasuredWidth();
        }
        scrollTo(x);
    }

    /**
     * 滚动到横向位置 x（像素）。
     */
    public synchronized void scrollTo(int x) {
        // Starts from nextX, the latest wanted position, and the Scroller then drives nextX
        // through the following layouts. It is synchronized with onLayout and the gesture
        // handlers, which also change nextX.
        scroller.startScroll(nextX, 0, x - nextX, 0);
        requestLayout();
    }

    /**
     * Returns to the empty state at scroll 0; maxX becomes unknown again until the last item is
     * laid out.
     */
    private synchronized void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller.forceFinished(true);
        removedViews.clear();
        // Children are dropped rather than recycled because the queue is also cleared, so views
        // from an old adapter are never handed to a new one.
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a wrapping height, take the height of the first item.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && adapter != null && adapter.getCount() > 0) {
            // Borrows a queued view if there is one and puts the measured view into the queue
            // afterwards, so the first layout can reuse it.
            View child = adapter.getView(0, removedViews.poll(), this);
            // Before the first layout getHeight is 0, so the item is measured with an unspecified
            // height.
            measureChild(child);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // Example: a 48 px item plus 8 px of padding under an AT_MOST 40 spec gives 40.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            removedViews.offer(child);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Rebuilds the children from position 0 but keeps the old offset. With currentX back at 0,
        // dx becomes -oldCurrentX, so the fill below adds items until they cover that offset plus
        // the width.
        if (dataChanged) {
            int oldCurrentX = currentX;
            reset();
            nextX = oldCurrentX;
            dataChanged = false;
        }
        // While a fling or scrollTo animation runs, the Scroller supplies the wanted position.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Clamping stops any animation at the edges. maxX stays Integer.MAX_VALUE until the last
        // item has been added, so the right edge clamps only once it is known.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // dx is the pixel shift applied to the children. Scrolling 30 px further (nextX = currentX
        // + 30) gives dx = -30, which moves every child 30 px left.
        int dx = currentX - nextX;
        // Order matters here. Removal runs before filling, both test child positions as they will
        // be after the shift, and positionItems applies the shift last.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        // An unfinished animation asks for another layout on a later pass of the message loop, and
        // that is what advances the Scroller frame by frame.
        if (!scroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void measureChild(View child) {
        if (child.getLayoutParams() == null) {
            // Default params give items a wrap-content width and a match-parent height.
            child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Children are measured AT_MOST the inner height and the full width, or unspecified before
        // this view has a size.
        int height = getHeight() > 0 ? getHeight() - getPaddingTop() - getPaddingBottom() : 0;
        int heightSpec = height > 0
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec = getWidth() > 0
                ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    private void addAndMeasureChild(View child, int viewPos) {
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Added without requesting layout because this runs inside onLayout; index -1 appends on
        // the right and index 0 inserts on the left.
        addViewInLayout(child, viewPos, child.getLayoutParams(), true);
        measureChild(child);
    }

    private void fillList(int dx) {
        int edge = 0;
        // Filling starts from the current outer edges of the children, or from 0 when there are
        // none.
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        // Adds items while the shifted right edge is still inside the view. Example: width 1080,
        // last child's right edge 1000 and dx -100 give 900 < 1080, so one more item is added.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // Adding the last item fixes maxX at the scroll position where its right edge
                // meets the view's right edge, or 0 when everything fits. Example: currentX 500,
                // rightEdge 1300 and width 1080 give 720.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // Stops when leftViewIndex reaches -1, because position 0 is then already a child.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // displayOffset moves left by each inserted width, so the children already present
            // keep their places.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // Drops children whose right edge would be at or past the left border after the shift.
        // Each one removed adds its width to displayOffset, so the next child starts where it did.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Children whose shifted left edge is at or past the right border are dropped.
        // rightViewIndex steps back so they are added again when scrolled back into view.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // Only here is displayOffset shifted, once per layout, after removals and insertions
            // have adjusted it for the changed first child.
            displayOffset += dx;
            int left = displayOffset;
            // Children are placed side by side from displayOffset at the top padding, using their
            // measured sizes.
            int top = getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, top, left + width, top + child.getMeasuredHeight());
                left += width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, and the gesture detector always sees it too, so a drag
        // that starts on a clickable child still scrolls.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gesture.onTouchEvent(ev);
        return handled;
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a fling in place. Returning true makes dispatchTouchEvent report the
            // down as handled, so this view keeps getting the rest of the gesture.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            synchronized (HorizontalListView.this) {
                // The velocity is negated because a finger moving left has negative velocity and
                // scrolls toward higher positions. The fling is bounded by 0 and maxX.
                scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontalListView.this) {
                // distanceX is positive when the finger moves left, which scrolls toward later
                // items; onLayout applies the bounds.
                nextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Handles confirmed single taps only. The hit test uses the children's current frames
            // in this view's coordinates.
            Rect rect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    // Child i holds adapter position leftViewIndex + 1 + i.
                    int position = leftViewIndex + 1 + i;
                    performItemClick(child, position, adapter.getItemId(position));
                    break;
                }
            }
            return true;
        }
    };
}
