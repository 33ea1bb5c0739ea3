/*
 * Computes the Monday and Sunday of the current week in the default time zone and formats them as
 * year-month-day strings.
 */
package com.galbetor.anxuewang.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 本周起止日期（周一到周日），格式 yyyy-MM-dd。
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 本周一的日期，如 "2024-05-06"。
     */
    public static String getWeekStart() {
        return format(monday());
    }

    /**
     * 本周日的日期，如 "2024-05-12"。
     */
    public static String getWeekEnd() {
        Calendar c = monday();
        // Six days after Monday; Calendar rolls over month and year ends by itself.
        c.add(Calendar.DAY_OF_MONTH, 6);
        return format(c);
    }

    private static Calendar monday() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK is 1 for Sunday, so Sunday belongs to the week that began six days earlier.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Example: Wednesday is 4, so it goes back 4 - 2 = 2 days; Sunday is 1, so it goes back 6
        // days.
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c;
    }

    private static String format(Calendar c) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The
        // pattern drops the time of day still held in the Calendar.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }
}
