/*
 * Stateless static helpers for date-time strings, second counts, dp-to-pixel conversion, Activity
 * state checks and joining lists. Date patterns use Locale.CHINA and the default time zone, and
 * every call builds its own SimpleDateFormat.
 */
package com.galbetor.anxuewang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：当前时间的各种字符串、时间戳与日期互转、秒数格式化、dp 与 px 换算、列表拼接。
 */
public class Util {

    /**
     * Pattern of the full date-time strings, e.g. "2024-05-10 08:30:00".
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private Util() {
    }

    /**
     * 当前时间戳（毫秒）的字符串，如 "1715301000000"。用作请求签名的 TIMESTAMP 与 randomStr。
     */
    public static String getDateTimeToString() {
        // Epoch milliseconds, which is the same value in every time zone.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 当前日期时间，格式 yyyy-MM-dd HH:mm:ss，如答题的开始、提交时间。
     */
    public static String getDateTimeToString1() {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 当前日期，格式 yyyy-MM-dd；按天比较（每天只刷新一次 token）时使用。
     */
    public static String getDateTimeToString2() {
        // Fields are zero-padded, so equal days give equal strings and plain string comparison
        // works by day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 当前月日，格式 MM-dd，如 "03-07"（历史上的今天）。
     */
    public static String getDateTimeToString3() {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 时间戳（毫秒）转 yyyy-MM-dd HH:mm:ss。
     */
    public static String stampToDate(long time) {
        // Formatted in the default time zone, so the same stamp gives different text on devices
        // set to different zones.
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转时间戳（毫秒）；空串或格式不对时返回 0。
     */
    public static long dateToStamp(String date) {
        // Null is treated like the empty string.
        if (date == null || date.length() == 0) {
            return 0;
        }
        try {
            // Parsed in the default time zone. The formatter is lenient by default, so an
            // out-of-range field rolls over: month 13 becomes January of the next year.
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 秒数转倒计时/用时文字：不足一小时为 mm:ss，否则 HH:mm:ss；0 或负数为 "00:00"。
     * 例：59 -> "00:59"，3725 -> "01:02:05"。
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        // Example: 3725 gives hour 1, minute 3725 % 3600 = 125 and 125 / 60 = 2, second 5.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        // More than 99 hours prints three or more hour digits, because unitFormat only pads values
        // below 10.
        if (hour == 0) {
            return unitFormat(minute) + ":" + unitFormat(second);
        }
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    /**
     * 秒数转时长文字，总是 HH:mm:ss，如课程时长 2700 -> "00:45:00"；0 或负数为 "00:00:00"。
     */
    public static String secToTime1(int time) {
        if (time < 0) {
            time = 0;
        }
        // Example: 2700 gives 0 hours, 2700 / 60 = 45 minutes and 0 seconds.
        return unitFormat(time / 3600) + ":" + unitFormat(time % 3600 / 60) + ":" + unitFormat(time % 60);
    }

    private static String unitFormat(int i) {
        // Pads one-digit values with a zero, e.g. 7 becomes "07"; larger values are kept as they
        // are.
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /**
     * dp 转 px（浮点）。
     */
    public static float dip2px(Context context, float dpValue) {
        // The result is not rounded.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp 转 px（四舍五入为整数）。
     */
    public static int dip2px(Context context, int dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer, e.g. 15 dp at
        // density 1.5 is 22.5, which becomes 23.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp 转 px，按系统屏幕密度，无需 Context。
     */
    public static int dp2px(int dp) {
        // Needs no Context because it reads the density from the system Resources; it rounds the
        // same way as the int dip2px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Activity 为空、正在结束或已销毁时为 true（此时不能再用它加载图片等）。
     */
    public static boolean isDestroy(Activity activity) {
        // The checks short-circuit, so a null activity is never dereferenced.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 用 separator 拼接列表各项，如 ("," , [A, C]) -> "A,C"；null 为 ""。
     */
    public static String listToString(String separator, List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The separator goes only between items, never at the ends, and an empty list gives "".
        // Items are appended through String.valueOf, so a null item prints as "null".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
