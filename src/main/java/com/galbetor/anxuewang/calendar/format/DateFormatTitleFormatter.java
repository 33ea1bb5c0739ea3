/*
 * Formats a calendar day's date through one DateTimeFormatter kept for the object's life; the
 * no-argument constructor builds it from TitleFormatter's year-month pattern with no explicit
 * locale.
 */
package com.galbetor.anxuewang.calendar.format;

import com.galbetor.anxuewang.calendar.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

public class DateFormatTitleFormatter implements TitleFormatter {
    private final DateTimeFormatter dateFormat;

    public DateFormatTitleFormatter() {
        this(DateTimeFormatter.ofPattern(DEFAULT_FORMAT));
    }

    /**
     * Will format titles using a pattern
     *
     * @param dateFormat pattern to use
     */
    public DateFormatTitleFormatter(DateTimeFormatter dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
