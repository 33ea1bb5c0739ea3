/*
 * Draws one energy bubble and runs its countdown and collection behaviour. The tick Runnable,
 * started by startCountDown, counts secondsLeft down once a second on the main thread. When the
 * count reaches 0 it calls countdownEnded, which ripens a growing bubble or hides a fading one. A
 * tap goes through onBubbleClick, which ignores bubbles that aren't ripe or are already collected.
 * Otherwise it stops the countdown, tells the listener and animates the bubble out. onDraw reads
 * status and secondsLeft each frame, so every change is followed by invalidate.
 */
package com.galbetor.anxuewang.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Locale;

/**
 * One energy "water drop" on the energy page: a bubble with its value and a line under it.
 * Status "1" counts down to ripe (then it turns to "2" by itself), "2" is ripe, "3" is ripe and
 * counts down until it disappears. Tapping a ripe bubble collects it: the listener is told
 * (setStart and setClick) and the bubble floats away and hides. When a status "3" countdown runs
 * out the bubble hides and the listener is told countDownFinished.
 */
public class WaterView extends View {

    public static final String STATUS_GROWING = "1";
    public static final String STATUS_RIPE = "2";
    public static final String STATUS_FADING = "3";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used with posX and posY only to aim the fly-away animation.
     */
    private final int areaWidth;

    /**
     * Not used for layout here; it is only handed back to the listener.
     */
    private int position;
    private int posX;
    private int posY;
    private String value = "";
    private String name = "";
    private String status = STATUS_RIPE;
    private String id;
    private int secondsLeft;
    private boolean counting;
    /**
     * Once set, later taps are ignored, and a fading bubble's countdown end no longer reports
     * countDownFinished.
     */
    private boolean collected;
    private SetClickLis clickLis;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already posted when the countdown was stopped does nothing.
            if (!counting) {
                return;
            }
            secondsLeft--;
            // Clamped to 0 and stopped here, so a countdown started at 0 ends after one tick
            // instead of going negative.
            if (secondsLeft <= 0) {
                secondsLeft = 0;
                counting = false;
                countdownEnded();
            } else {
                handler.postDelayed(this, 1000);
            }
            // Redraws each second so the mm:ss label stays current.
            invalidate();
        }
    };

    /**
     * @param areaWidth width (px) of the bubble area; collected bubbles float towards its middle
     */
    public WaterView(Context context, int areaWidth) {
        super(context);
        this.areaWidth = areaWidth;
        float density = context.getResources().getDisplayMetrics().density;
        bubblePaint.setColor(Color.parseColor("#9901D7AB"));
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(13 * density);
        valuePaint.setFakeBoldText(true);
        labelPaint.setColor(Color.parseColor("#666666"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(10 * density);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick();
            }
        });
    }

    /**
     * @param position the bubble's slot (1 to 6)
     * @param x        left edge in the container, px
     * @param y        top edge in the container, px
     */
    public void setPosition(int position, int x, int y) {
        this.position = position;
        this.posX = x;
        this.posY = y;
    }

    /**
     * @param value  text inside the bubble, such as "12g"
     * @param name   optional line shown under the bubble when it is ripe
     * @param status "1" growing, "2" ripe, "3" disappearing
     * @param id     the energy record's id, handed back to the listener
     */
    public void setData(String value, String name, String status, String id) {
        this.value = value == null ? "" : value;
        this.name = name == null ? "" : name;
        this.status = status == null ? STATUS_RIPE : status;
        this.id = id;
        invalidate();
    }

    /** Seconds until the bubble ripens (status "1") or disappears (status "3"). */
    public void setCountdownTime(int seconds) {
        this.secondsLeft = Math.max(0, seconds);
        invalidate();
    }

    /**
     * Starts the countdown for a growing or disappearing bubble; one whose time is already up
     * ripens or disappears on the next turn of the main loop.
     */
    public void startCountDown() {
        // Clears any pending tick first, so repeated calls don't make the clock run faster.
        handler.removeCallbacks(tick);
        counting = false;
        // A ripe bubble has nothing to count down, so it is left stopped.
        if (!STATUS_GROWING.equals(status) && !STATUS_FADING.equals(status)) {
            return;
        }
        counting = true;
        if (secondsLeft <= 0) {
            handler.post(tick);
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    public void setClickListener(SetClickLis clickLis) {
        this.clickLis = clickLis;
    }

    public String getStatus() {
        return status;
    }

    public int getSecondsLeft() {
        return secondsLeft;
    }

    public String getDataId() {
        return id;
    }

    public boolean isRipe() {
        return STATUS_RIPE.equals(status) || STATUS_FADING.equals(status);
    }

    private void countdownEnded() {
        if (STATUS_GROWING.equals(status)) {
            // A bubble that ripens gets no new countdown; it stays ripe until tapped.
            status = STATUS_RIPE;
        } else if (STATUS_FADING.equals(status) && !collected) {
            setVisibility(GONE);
            if (clickLis != null) {
                clickLis.countDownFinished(position, id);
            }
        }
    }

    private void onBubbleClick() {
        // Ignores growing bubbles and second taps, so the listener hears about each bubble only
        // once.
        if (collected || !isRipe()) {
            return;
        }
        collected = true;
        // Stops the countdown so a fading bubble collected in time doesn't also disappear on its
        // own.
        counting = false;
        handler.removeCallbacks(tick);
        if (clickLis != null) {
            clickLis.setStart(position, id);
            clickLis.setClick(position, id);
        }
        // Moves the bubble's centre to the area's horizontal middle. For example, areaWidth 1000,
        // posX 100 and width 200 give a shift of 300.
        float towardsX = areaWidth / 2f - (posX + getWidth() / 2f);
        // Moving up by the top offset plus the bubble's own height carries it fully above the
        // container's top edge as it fades.
        animate().translationX(towardsX).translationY(-posY - getHeight()).alpha(0f)
                .setDuration(600).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(GONE);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        counting = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The bubble uses at most 70% of the height, which leaves room for the label below. For
        // example, a 200×200 view gives radius 68 with its centre at y 70.
        float radius = Math.min(w, h * 0.7f) / 2f - 2;
        float cx = w / 2f;
        float cy = radius + 2;
        // Replaces the alpha in the colour, so ripe bubbles look solid and growing ones look
        // faint.
        bubblePaint.setAlpha(isRipe() ? 230 : 120);
        canvas.drawCircle(cx, cy, radius, bubblePaint);
        Paint.FontMetrics fm = valuePaint.getFontMetrics();
        // Offsetting by half of ascent plus descent centres the value text vertically in the
        // circle.
        canvas.drawText(value, cx, cy - (fm.ascent + fm.descent) / 2f, valuePaint);
        String label;
        if (STATUS_GROWING.equals(status)) {
            label = formatTime(secondsLeft);
        } else if (STATUS_FADING.equals(status)) {
            label = formatTime(secondsLeft) + "后消失";
        } else {
            label = name.length() > 0 ? name : "可收取";
        }
        Paint.FontMetrics lm = labelPaint.getFontMetrics();
        // cy + radius is the bubble's bottom; adding the label's ascent height and 4 px places the
        // label just under it.
        canvas.drawText(label, cx, cy + radius - lm.ascent + 4, labelPaint);
    }

    private static String formatTime(int seconds) {
        // For example, 125 seconds shows as 02:05; Locale.US keeps the digits ASCII whatever the
        // device language.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Told when a ripe bubble is tapped (setStart, then setClick) and when a disappearing
     * bubble's time runs out (countDownFinished). position is the bubble's slot, id its record.
     */
    public interface SetClickLis {
        void countDownFinished(int position, String id);

        void setClick(int position, String id);

        void setStart(int position, String id);
    }
}
