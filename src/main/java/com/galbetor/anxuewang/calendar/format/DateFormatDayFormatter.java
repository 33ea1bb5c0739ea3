/*
 * Formats a calendar day's date through one DateTimeFormatter kept for the object's life, either
 * supplied by the caller or built by the no-argument constructor.
 */
package com.galbetor.anxuewang.calendar.format;

import com.galbetor.anxuewang.calendar.CalendarDay;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

public class DateFormatDayFormatter implements DayFormatter {

    private final DateTimeFormatter dateFormat;

    public DateFormatDayFormatter() {
        // DEFAULT_FORMAT is DayFormatter's "d", so the fifth of a month prints as 5; the default
        // locale is captured here once, not per call.
        this(DateTimeFormatter.ofPattern(DEFAULT_FORMAT, Locale.getDefault()));
    }

    public DateFormatDayFormatter(DateTimeFormatter dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Format the day using {@linkplain DateTimeFormatter}
     *
     * @param day day to format
     * @return formatted String
     */
    @Override
    public String format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
