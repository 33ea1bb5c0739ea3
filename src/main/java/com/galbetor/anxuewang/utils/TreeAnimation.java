/*
 * Builds a fresh vertical bounce animation on every call, for the caller to start on a view.
 */
package com.galbetor.anxuewang.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 能量树被点中时的上下跳动动画。
 */
public class TreeAnimation {

    private TreeAnimation() {
    }

    /**
     * 向上 20px 再落回，往返两次（约 0.8 秒），结束时回到原位。
     */
    public static Animation getAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -20);
        animation.setDuration(200);
        animation.setRepeatMode(Animation.REVERSE);
        // Three repeats in REVERSE mode give four 200 ms passes (up, down, up, down), so the view
        // ends where it started.
        animation.setRepeatCount(3);
        return animation;
    }
}
