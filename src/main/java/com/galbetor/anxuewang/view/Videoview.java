/*
 * Extends the standard GSY player with a seek limit and progress reporting. onStopTrackingTouch
 * pulls the bar back to watchedLimit before the base class handles it, then passes the event on to
 * trackingListener. progressTask, started by restartTimerTask, reposts itself every second and
 * records the percentage played into lastProgress. getProgress returns that recorded value once
 * the player is back in its normal state. The task runs until restartTimerTask replaces it or the
 * view is detached.
 */
package com.galbetor.anxuewang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course video player. On top of the standard player it keeps how far the user has already
 * watched (setTime, a fraction 0 to 1): dragging the seek bar past that point is pulled back to
 * it, so unwatched parts can't be skipped. It also reports seek bar drags to the screen, reads
 * the progress in percent, seeks to a percentage and can hide the seek bar while a video is
 * being prepared.
 */
public class Videoview extends StandardGSYVideoPlayer {

    private setOnStartTrackingTouch trackingListener;
    /** Furthest point the user may seek to, as a fraction of the video (0 to 1). */
    private float watchedLimit;
    /** Last progress in percent sampled by the timer task (kept after the player is released). */
    private float lastProgress;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Samples only while the player is not in its normal state, so the value kept after
            // the player stops is not overwritten.
            if (getCurrentState() != CURRENT_STATE_NORMAL) {
                lastProgress = livePercent();
            }
            // Reposts itself, so the task keeps sampling every second until its callbacks are
            // removed.
            mHandler.postDelayed(this, 1000);
        }
    };

    public Videoview(Context context) {
        super(context);
    }

    public Videoview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Listener told when the user starts and stops dragging the video's seek bar. */
    public void setClickListener(setOnStartTrackingTouch listener) {
        this.trackingListener = listener;
    }

    /** Seeks to the bar's progress, read as a percentage of the video (no watched limit). */
    public void setSeekTo(SeekBar seekBar) {
        // The bar value is treated as a percentage and clamped to 0–100.
        int percent = Math.max(0, Math.min(100, seekBar.getProgress()));
        // Casting to long makes percent × duration a long multiplication, so it can't overflow int
        // on long videos. For example, 40 on the bar with a duration of 300000 seeks to 120000.
        seekTo((long) percent * getDuration() / 100);
        lastProgress = percent;
    }

    /** Sets how far the user has watched, as a fraction 0 to 1 (1 lets the bar go anywhere). */
    public void setTime(float fraction) {
        watchedLimit = Math.max(0f, Math.min(1f, fraction));
    }

    public float getTime() {
        return watchedLimit;
    }

    /** Clears the watched point and the last progress, for a new video. */
    public void setReTime() {
        watchedLimit = 0f;
        lastProgress = 0f;
    }

    /** Progress in percent (0 to 100) of the video playing, or the last one seen once stopped. */
    public float getProgress() {
        if (getCurrentState() == CURRENT_STATE_NORMAL) {
            return lastProgress;
        }
        return livePercent();
    }

    /** Whether the video is playing now. */
    public boolean getStatus() {
        return getCurrentState() == CURRENT_STATE_PLAYING;
    }

    /** Restarts the one-second task that samples the progress, starting again from 0. */
    public void restartTimerTask() {
        // Removes any earlier post first so only one sampling task runs.
        mHandler.removeCallbacks(progressTask);
        lastProgress = 0f;
        mHandler.postDelayed(progressTask, 1000);
    }

    /** Shows the seek bar (and lets it be dragged) or hides it. */
    public void setVis(boolean visible) {
        mProgressBar.setVisibility(visible ? VISIBLE : INVISIBLE);
        // Also disabled, so an invisible bar can't be dragged.
        mProgressBar.setEnabled(visible);
    }

    private float livePercent() {
        int duration = getDuration();
        // Returns 0 while the duration is unknown, which avoids dividing by zero. For example,
        // position 45000 of 180000 gives 25.
        return duration > 0 ? getCurrentPositionWhenPlaying() * 100f / duration : 0f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (trackingListener != null) {
            trackingListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The limit is converted to bar units: 0.35 allows up to 35, so a drag to 60 is set back
        // to 35.
        int allowed = (int) (watchedLimit * 100);
        if (watchedLimit < 1f && seekBar.getProgress() > allowed) {
            seekBar.setProgress(allowed);
        }
        // The bar is clamped before the base handling, so the base class works with the clamped
        // position.
        super.onStopTrackingTouch(seekBar);
        if (trackingListener != null) {
            trackingListener.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting task so it doesn't keep running after the view leaves the
        // window.
        mHandler.removeCallbacks(progressTask);
    }

    /**
     * Told when the user starts and stops dragging the seek bar.
     */
    public interface setOnStartTrackingTouch {
        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
