/*
 * Base click listener that drops repeat clicks on the same view within half a second, timed with
 * the monotonic elapsed-realtime clock.
 */
package com.galbetor.anxuewang.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击的点击监听：同一个监听实例上，同一个 View 在 500 毫秒内的再次点击被忽略，
 * 其余点击交给 {@link #onFastClick(View)}。
 */
public abstract class OnClickFastListener implements View.OnClickListener {

    /**
     * Minimum gap between two handled clicks on the same view.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private long lastClickTime;
    private View lastView;

    @Override
    public void onClick(View v) {
        // elapsedRealtime does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        // lastView is null before the first click, so the first click always passes.
        if (lastView == v && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        // Time is recorded only for handled clicks. A click on another view starts a new window,
        // so clicks that alternate between views are never dropped.
        lastView = v;
        lastClickTime = now;
        onFastClick(v);
    }

    /**
     * 处理一次有效点击。
     */
    public abstract void onFastClick(View v);
}
