/*
 * Converts dp to pixels by multiplying by the display density, without rounding.
 */
package com.galbetor.anxuewang.utils;

import android.content.Context;

/**
 * 设备相关换算。
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * dp 转像素，按屏幕密度。
     */
    public static float dpToPixel(Context context, int dp) {
        // Example: 10 dp at density 2.75 gives 27.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
