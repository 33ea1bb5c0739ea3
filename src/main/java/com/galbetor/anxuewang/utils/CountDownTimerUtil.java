/*
 * Pausable countdown driven by a Handler on the main looper. start records an end time on the
 * elapsed-realtime clock and posts a message. Each handled message computes the time left, then
 * either calls onFinish or calls onTick and schedules the next message. stop saves the remaining
 * time and removes any pending message; restart rebuilds the end time from that value and posts
 * again. start, stop, restart, cancel and the message handler all synchronize on the instance, and
 * the running and paused flags decide whether an arriving message is acted on.
 */
package com.galbetor.anxuewang.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 可暂停的倒计时，用法同 android.os.CountDownTimer：每隔 countDownInterval 在主线程回调
 * {@link #onTick(long)}，到时回调 {@link #onFinish()}。另有 {@link #stop()} 暂停（保留剩余时间）、
 * {@link #restart()} 从剩余时间继续、{@link #setMillisInFuture(long)} 改总时长（下次 start 生效）。
 */
public abstract class CountDownTimerUtil {

    /**
     * The only message type; start, stop and cancel remove it, so an old tick chain never runs
     * alongside a new one.
     */
    private static final int MSG = 1;

    /**
     * Total length used by the next {@link #start()}.
     */
    private long millisInFuture;

    /**
     * Gap between ticks in milliseconds, fixed for the life of the timer.
     */
    private final long countDownInterval;

    /**
     * Elapsed-realtime moment when the running countdown ends.
     */
    private long stopTimeInFuture;

    /**
     * Time left when paused by {@link #stop()}.
     */
    private long millisRemaining;

    /**
     * running is true from start until finish or cancel; paused is true only between stop and
     * restart, cancel or a new start, and it is never true while running is false.
     */
    private boolean running;
    private boolean paused;

    /**
     * Nothing is scheduled until start is called.
     */
    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 设置总时长（毫秒），下次 {@link #start()} 起用。
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    /**
     * 从总时长重新开始（正在计时或已暂停的会被替换）；总时长不大于 0 时直接 onFinish。
     */
    public synchronized void start() {
        // Drops any pending tick, so calling start while the timer runs leaves only one message
        // chain.
        handler.removeMessages(MSG);
        paused = false;
        // A zero or negative length finishes at once on the caller's thread, and onTick is never
        // called.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return;
        }
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick runs as soon as the main looper reaches the message, so the first onTick
        // gets nearly the whole length.
        handler.sendMessage(handler.obtainMessage(MSG));
    }

    /**
     * 取消，不再回调；之后只能 {@link #start()} 重新开始。
     */
    public synchronized void cancel() {
        running = false;
        paused = false;
        handler.removeMessages(MSG);
    }

    /**
     * 暂停，保留剩余时间；未在计时时无效。
     */
    public synchronized void stop() {
        if (!running || paused) {
            return;
        }
        paused = true;
        // Clamped at zero, so pausing after the end time has passed makes restart finish on its
        // first message.
        millisRemaining = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
        handler.removeMessages(MSG);
    }

    /**
     * 从暂停处继续；未暂停时无效。
     */
    public synchronized void restart() {
        // Also ignored after cancel or finish, because running is then false.
        if (!running || !paused) {
            return;
        }
        paused = false;
        // Time spent paused does not count, because the new end time starts from now. For example,
        // a timer paused with 4000 ms left and resumed at time t ends at t+4000.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisRemaining;
        handler.sendMessage(handler.obtainMessage(MSG));
    }

    /**
     * 每个间隔回调一次，参数为剩余毫秒数。
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时结束。
     */
    public abstract void onFinish();

    /**
     * Created on the main looper, so ticks and finishes driven by messages always run on the main
     * thread, whatever thread created the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Takes the same monitor as start, stop and cancel, so a message never acts on
            // half-changed state.
            synchronized (CountDownTimerUtil.this) {
                // A message left over from before a stop or cancel is ignored here.
                if (!running || paused) {
                    return;
                }
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    running = false;
                    onFinish();
                    return;
                }
                // Measures how long onTick takes, so that time can be subtracted from the next
                // delay.
                long lastTickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                // onTick may have cancelled, paused or restarted the timer.
                if (!running || paused || hasMessages(MSG)) {
                    return;
                }
                long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay;
                // Example with a 1000 ms interval: 2500 ms left and a 30 ms onTick gives a 970 ms
                // delay. With 700 ms left and a 30 ms onTick, the delay is 670 ms, which lands on
                // the end time.
                if (millisLeft < countDownInterval) {
                    // Just wait until done.
                    delay = millisLeft - lastTickDuration;
                    if (delay < 0) {
                        delay = 0;
                    }
                } else {
                    // Example: interval 1000 and an onTick that took 2300 ms gives a delay of
                    // -1300, which the loop raises to 700. The next tick then comes 3000 ms after
                    // the last one started.
                    delay = countDownInterval - lastTickDuration;
                    // A tick that took longer than the interval skips to the next interval.
                    while (delay < 0) {
                        delay += countDownInterval;
                    }
                }
                // The delay is never negative here. After a delay from the short-remaining branch,
                // the next message normally finds millisLeft at or below zero and calls onFinish.
                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    };
}
