/*
 * Draws a vertical wheel of text rows and turns touches into a scroll position, offset, in pixels,
 * which onDraw maps to rows. Dragging moves offset directly. Release, cancel or tap hand off to
 * settleTo, which animates offset to a whole row; only when that animation ends are selectedIndex
 * and the listener updated. In loop mode, indices outside the list wrap through normalize;
 * otherwise clampOffset keeps offset between the first and last rows. setTextSize, setItems and
 * setCurrentPosition jump straight to a row, cancel any running settle, and never notify.
 */
package com.galbetor.anxuewang.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a column of texts that the user drags or flings up and down; it always comes to
 * rest with one item in the middle band, and then tells the listener that item's index. Tapping
 * a row above or below the middle scrolls to it. By default the wheel wraps round; setNotLoop
 * stops it at the first and last items.
 */
public class LoopView extends View {

    /**
     * onMeasure asks for this many rows of height, which puts the middle row at the centre.
     */
    private static final int VISIBLE_ROWS = 5;
    /**
     * Row height is this multiple of the text size: 16 dp text at density 2 is 32 px, giving rows
     * of 70.4 px.
     */
    private static final float ROW_HEIGHT_RATIO = 2.2f;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * How far in px a finger must move before the touch counts as a drag rather than a tap.
     */
    private final int touchSlop;
    /**
     * Passed to computeCurrentVelocity as a cap, so a very fast fling cannot throw the target
     * arbitrarily far.
     */
    private final int maxFlingVelocity;

    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private float rowHeight;
    /** Scroll position in px: row i is in the middle when offset == i * rowHeight. */
    private float offset;
    /**
     * The index reported to the listener. It is set when a settle ends and by the setters, never
     * while dragging.
     */
    private int selectedIndex;
    private OnItemSelectedListener listener;

    private VelocityTracker velocityTracker;
    /**
     * Non-null only while a settle is running.
     */
    private ValueAnimator settleAnimator;
    private float downY;
    /**
     * downY is used for the slop test. lastY holds the previous event's Y, so each move applies
     * only its own delta.
     */
    private float lastY;
    private boolean dragging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        centerPaint.setColor(Color.parseColor("#313131"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        linePaint.setStrokeWidth(Math.max(1f, density));
        setTextSize(16);
    }

    /**
     * Text size in dp (the middle item and the others are drawn at this size).
     */
    public void setTextSize(int size) {
        float px = size * density;
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        rowHeight = px * ROW_HEIGHT_RATIO;
        // Rescales offset so the same item stays centred when the row height changes.
        offset = selectedIndex * rowHeight;
        requestLayout();
        invalidate();
    }

    /** Stops the wheel at the first and last items instead of wrapping round. */
    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows these items (a copy is kept). The current index is kept when it still exists,
     * otherwise the last item is shown.
     */
    public void setItems(List<String> items) {
        stopSettling();
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        // For example, index 7 with a new list of 3 items becomes 2, and an empty list gives 0.
        if (selectedIndex >= this.items.size()) {
            selectedIndex = Math.max(0, this.items.size() - 1);
        }
        offset = selectedIndex * rowHeight;
        invalidate();
    }

    /** Moves the wheel to this index at once (the listener is not told). */
    public void setCurrentPosition(int position) {
        if (items.isEmpty()) {
            return;
        }
        stopSettling();
        // Out-of-range positions are clamped, not wrapped, even in loop mode: with 5 items, 9
        // selects 4 and -2 selects 0.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, position));
        offset = selectedIndex * rowHeight;
        invalidate();
    }

    private int normalize(int index) {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        // Java's % keeps the sign of the dividend, so the size is added back before a second %.
        // With 5 items, -1 gives (-1 + 5) % 5 = 4 and 12 gives 2.
        return ((index % size) + size) % size;
    }

    private float clampOffset(float value) {
        if (loop || items.isEmpty()) {
            return value;
        }
        // For example, with 5 items and 70 px rows, offset stays between 0 and 280.
        return Math.max(0, Math.min((items.size() - 1) * rowHeight, value));
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            // Listeners are removed before cancel because cancel also runs onAnimationEnd, which
            // would otherwise report a selection for the interrupted settle.
            settleAnimator.removeAllListeners();
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    /** Animates to the row nearest the given offset, then reports it. */
    private void settleTo(float targetOffset) {
        stopSettling();
        if (items.isEmpty()) {
            return;
        }
        // Rounds to the nearest whole row. It is clamped both before and after, so a non-looping
        // wheel never snaps past either end.
        float snapped = Math.round(clampOffset(targetOffset) / rowHeight) * rowHeight;
        snapped = clampOffset(snapped);
        float distance = Math.abs(snapped - offset);
        settleAnimator = ValueAnimator.ofFloat(offset, snapped);
        // Takes 150 ms plus 40 ms per row travelled, capped at 800 ms: 3 rows take 270 ms, and
        // 16.25 rows or more take the full 800.
        settleAnimator.setDuration((long) Math.min(800, 150 + distance / rowHeight * 40));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final float end = snapped;
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                // In loop mode the end can lie outside the list: -70 px with 70 px rows is row -1,
                // which normalize maps to the last index. offset is then rebased onto that index,
                // so it does not keep growing across repeated spins.
                int index = normalize(Math.round(end / rowHeight));
                selectedIndex = index;
                offset = index * rowHeight;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        });
        settleAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the whole gesture on an empty wheel, so no tracker is obtained.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                downY = lastY = event.getY();
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops scrolling parents from taking over the vertical drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Consuming DOWN is what makes the later MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down 10 px lowers offset by 10, which brings earlier items
                    // towards the middle.
                    offset = clampOffset(offset - (event.getY() - lastY));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    // Velocity is in px per second, and the target lies 0.3 s of that speed ahead.
                    // A finger flung upward at 2000 px/s gives velocity -2000, so the target is
                    // offset + 600 px, about 8.5 rows of 70.4 px towards later items.
                    settleTo(offset - velocity * 0.3f);
                } else {
                    // A tap on a row above or below the middle moves that row to the middle.
                    float rows = (event.getY() - getHeight() / 2f) / rowHeight;
                    // A tap 1.4 rows below the centre rounds to 1 and advances one item. A tap
                    // inside the middle band rounds to 0 and settles in place, which still reports
                    // the current item.
                    settleTo(offset + Math.round(rows) * rowHeight);
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest row so the wheel is not left between two items.
                settleTo(offset);
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running settle, so it neither keeps invalidating nor reports a selection after
        // the view is detached.
        stopSettling();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 70.4 px come to 352 px plus padding; resolveSize lets an exact or smaller
        // limit from the parent win.
        int wantedHeight = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (100 * density);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        // The divider lines are drawn even when the wheel is empty; the rowHeight check guards the
        // division below.
        if (items.isEmpty() || rowHeight <= 0) {
            return;
        }
        float position = offset / rowHeight;
        // A position of 2.3 gives first 2 and fraction 0.3, so item 2 is drawn 0.3 rows above the
        // centre and item 3 0.7 rows below it.
        int first = (int) Math.floor(position);
        float fraction = position - first;
        // The number of rows drawn on each side: a height of 352 px over 70.4 px rows, halved, is
        // 2.5; the ceiling is 3, plus 1 makes 4, so partly visible rows at the edges are also
        // painted.
        int half = (int) Math.ceil(getHeight() / rowHeight / 2f) + 1;
        for (int k = -half; k <= half; k++) {
            int index = first + k;
            if (!loop && (index < 0 || index >= items.size())) {
                continue;
            }
            String text = items.get(normalize(index));
            float y = centerY + (k - fraction) * rowHeight;
            Paint paint = Math.abs(y - centerY) < rowHeight / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y, instead
            // of putting the baseline there.
            canvas.drawText(text == null ? "" : text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
