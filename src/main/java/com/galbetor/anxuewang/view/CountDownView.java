/*
 * Counts down whole seconds on the main thread and draws them as a grey ring with a coloured arc
 * whose length is the share of time still left, with the seconds in the middle. setCountdownTime
 * sets the total, and startCountDown posts the tick runnable once a second. Each tick lowers
 * secondsLeft, redraws and reports to the listener until zero. stopCountDown and detaching from
 * the window remove the pending tick, so nothing keeps running for a view that is gone.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round countdown: a ring that empties second by second around the seconds left. It ticks once a
 * second and tells its listener the seconds left at each tick and when it reaches zero.
 */
public class CountDownView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#01D7AB");
    private static final int COLOR_WARN = Color.parseColor("#FF9800");
    private static final int COLOR_LAST = Color.parseColor("#FF0208");
    private static final int COLOR_TRACK = Color.parseColor("#E5E5E5");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float density;

    /**
     * Total seconds of a countdown, and also the denominator of the arc, so a total of 0 draws
     * only the grey track.
     */
    private int countdownTime;
    private int secondsLeft;
    /**
     * True only from a startCountDown with a time above 0 until the tick that reaches zero or a
     * stopCountDown; a tick that finds it false does nothing.
     */
    private boolean running;
    private int color = COLOR_NORMAL;
    private OnCountDownFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Clamped at 0, so a late tick never shows a negative count.
            secondsLeft = Math.max(0, secondsLeft - 1);
            invalidate();
            if (listener != null) {
                // countDown is reported on every tick, including the one that reaches 0, and
                // before countDownFinished: for 3 seconds the listener sees 2, 1, 0, then
                // finished.
                listener.countDown(secondsLeft);
            }
            if (secondsLeft <= 0) {
                running = false;
                if (listener != null) {
                    listener.countDownFinished();
                }
            } else {
                // Re-posts itself only while time is left, so the chain ends by itself at zero.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and turned into px with the screen density; for example, a 4dp
        // stroke is 12px at density 3.
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the total seconds of the next countdown (shown at once if it is not running).
     */
    public void setCountdownTime(int seconds) {
        // Negative totals become 0. While running, only the total for the next start changes, and
        // the seconds left keep counting.
        countdownTime = Math.max(0, seconds);
        if (!running) {
            secondsLeft = countdownTime;
            invalidate();
        }
    }

    /**
     * Picks the colour from the seconds left: green normally, orange for the last 10 seconds
     * and red for the last 5.
     */
    public void setColor(int secondsLeft) {
        // At the boundaries, 5 gives the last colour, 10 the warning colour and 11 the normal one;
        // the colour is used for both the arc and the text.
        if (secondsLeft <= 5) {
            color = COLOR_LAST;
        } else if (secondsLeft <= 10) {
            color = COLOR_WARN;
        } else {
            color = COLOR_NORMAL;
        }
        invalidate();
    }

    /**
     * Starts (or restarts) the countdown from the time last set.
     */
    public void startCountDown() {
        // Removing any queued tick first keeps a restart from leaving two ticks posted, which
        // would count two seconds per second.
        handler.removeCallbacks(tick);
        secondsLeft = countdownTime;
        setColor(secondsLeft);
        // With a total of 0 nothing is posted, and countDownFinished is reported at once with no
        // countDown call.
        running = secondsLeft > 0;
        if (running) {
            handler.postDelayed(tick, 1000);
        } else if (listener != null) {
            listener.countDownFinished();
        }
    }

    /**
     * Stops the countdown where it is; no further ticks are reported.
     */
    public void stopCountDown() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public int getSecondsLeft() {
        return secondsLeft;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps the main-thread handler from going on posting ticks for a detached
        // view.
        stopCountDown();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * density);
        // Asks for 50dp square; resolveSize keeps an exact size from the parent and caps the
        // request at an AT_MOST limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring is centred on the smaller side and inset by half the stroke, so the stroke's
        // outer edge stays inside the view.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        ringRect.set(left, top, left + size - stroke, top + size - stroke);
        ringPaint.setColor(COLOR_TRACK);
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        if (countdownTime > 0) {
            ringPaint.setColor(color);
            // The arc shows the share of time left, drawn clockwise from the top (-90 degrees):
            // with 30 total and 15 left, the sweep is 180 degrees.
            float sweep = 360f * secondsLeft / countdownTime;
            canvas.drawArc(ringRect, -90, sweep, false, ringPaint);
        }
        textPaint.setColor(color);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline down by half of ascent plus descent centres the glyphs vertically on
        // the view's middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(secondsLeft + "s", getWidth() / 2f, baseline, textPaint);
    }

    /**
     * Told the seconds left at each tick, then once when the countdown reaches zero.
     */
    public interface OnCountDownFinishListener {
        void countDown(int secondsLeft);

        void countDownFinished();
    }
}
