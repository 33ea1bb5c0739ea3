package com.galbetor.anxuewang.calendar.format;

import com.galbetor.anxuewang.calendar.CalendarDay;

public interface DayFormatter {

    /**
     * Pattern for a single day cell: day of month with no leading zero.
     */
    String DEFAULT_FORMAT = "d";

    /**
     * Default instance of the formatter
     */
    DayFormatter DEFAULT = new DateFormatDayFormatter();

    /**
     * Format the value of a day
     *
     * @param day day to format
     * @return text to be displayed
     */
    String format(CalendarDay day);
}
