/*
 * Draws a 3 by 3 board and animates a highlight round its eight outer cells. start picks a random
 * target and animates an integer step count that ends on it. Each update sets highlight and
 * redraws, and the end callback reports the target and its prize name. The running flag blocks a
 * second draw until the first ends, and detaching removes the listeners and cancels the animation.
 */
package com.galbetor.anxuewang.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * Nine-square lottery: eight prize squares around a "抽奖" square in the middle. Tapping the
 * middle (or performClick) runs a highlight round the ring, slowing down until it stops on a
 * random prize; the listener is then told the prize's place (0 to 7, clockwise from the top
 * left) and its name.
 */
public class NineLuckPan extends View {

    /** Grid cells (row * 3 + column) of the ring, clockwise from the top-left corner. */
    private static final int[] RING_CELLS = {0, 1, 2, 5, 8, 7, 6, 3};
    /**
     * PRIZES[i] is the prize drawn in cell RING_CELLS[i], so one ring place indexes both arrays,
     * and the listener's position indexes this array.
     */
    private static final String[] PRIZES = {
            "5积分", "谢谢参与", "10积分", "20积分", "谢谢参与", "50积分", "再来一次", "100积分"};
    /**
     * Full laps run before the partial lap that ends on the target.
     */
    private static final int ROUNDS = 4;

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cellRect = new RectF();
    private final Random random = new Random();
    private final float density;

    /**
     * A ring place from 0 to 7, not a grid cell.
     */
    private int highlight = 0;
    private boolean running;
    private ValueAnimator animator;
    private OnLuckPanAnimEndListener onLuckPanAnimEndListener;

    public NineLuckPan(Context context) {
        this(context, null);
    }

    public NineLuckPan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineLuckPan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        setClickable(true);
    }

    public void setOnLuckPanAnimEndListener(OnLuckPanAnimEndListener listener) {
        this.onLuckPanAnimEndListener = listener;
    }

    /** Starts a draw, unless one is running. */
    @Override
    public boolean performClick() {
        super.performClick();
        start();
        return true;
    }

    private void start() {
        if (running) {
            return;
        }
        running = true;
        // Each of the eight places is equally likely.
        final int target = random.nextInt(RING_CELLS.length);
        final int from = highlight;
        // The distance to the target is wrapped into 0 to 7, then full laps are added: from 6 to
        // target 2 gives (2 - 6 + 8) % 8 = 4, plus 4 * 8, so 36 steps, and (6 + 36) % 8 = 2 ends
        // on the target.
        int steps = ROUNDS * RING_CELLS.length + ((target - from + RING_CELLS.length) % RING_CELLS.length);
        animator = ValueAnimator.ofInt(0, steps);
        animator.setDuration(4000);
        // Deceleration makes the highlight move fast at first and slow near the end, all within 4
        // seconds.
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Adding the start place keeps the first frame on the cell that was lit.
                highlight = (from + (Integer) animation.getAnimatedValue()) % RING_CELLS.length;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing running before the listener runs lets the listener start a new draw at
                // once.
                running = false;
                highlight = target;
                invalidate();
                if (onLuckPanAnimEndListener != null) {
                    onLuckPanAnimEndListener.onAnimEnd(target, PRIZES[target]);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Listeners are removed before cancel, because cancel also calls onAnimationEnd and
            // would otherwise report a prize for a view that is gone.
            animator.removeAllListeners();
            animator.cancel();
            running = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming the down is needed to receive the up.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cell = Math.min(getWidth(), getHeight()) / 3f;
            // Only an up inside the middle cell starts a draw: on a 900px board, x and y must both
            // lie between 300 and 600.
            if (event.getX() >= cell && event.getX() <= cell * 2
                    && event.getY() >= cell && event.getY() <= cell * 2) {
                performClick();
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (300 * density);
        int width = resolveSize(wanted, widthMeasureSpec);
        // The height asks for the resolved width, and the smaller of the two is used for both
        // sides, so the board is always square, 300dp unless the parent allows less.
        int height = resolveSize(width, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float gap = 3 * density;
        float corner = 8 * density;
        for (int i = 0; i < RING_CELLS.length; i++) {
            drawCell(canvas, RING_CELLS[i], cell, gap, corner,
                    i == highlight ? Color.parseColor("#FFB400") : Color.parseColor("#FFF3D6"),
                    PRIZES[i], Color.parseColor("#8A5A00"));
        }
        // Cell 4 is the centre of the grid; its text shows whether a draw is running.
        drawCell(canvas, 4, cell, gap, corner, Color.parseColor("#FF5A3C"),
                running ? "抽奖中" : "抽奖", Color.WHITE);
    }

    private void drawCell(Canvas canvas, int gridIndex, float cell, float gap, float corner,
                          int fill, String text, int textColor) {
        int row = gridIndex / 3;
        int col = gridIndex % 3;
        // Each cell is inset by gap on every side, so neighbouring cells are 2 * gap apart; grid
        // index 5, for example, is row 1, column 2.
        cellRect.set(col * cell + gap, row * cell + gap, (col + 1) * cell - gap, (row + 1) * cell - gap);
        cellPaint.setColor(fill);
        canvas.drawRoundRect(cellRect, corner, corner, cellPaint);
        textPaint.setColor(textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving by half of ascent plus descent centres the text vertically in the cell.
        canvas.drawText(text, cellRect.centerX(), cellRect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    /** Told where the highlight stopped: the prize's place (0 to 7) and its name. */
    public interface OnLuckPanAnimEndListener {
        void onAnimEnd(int position, String name);
    }
}
