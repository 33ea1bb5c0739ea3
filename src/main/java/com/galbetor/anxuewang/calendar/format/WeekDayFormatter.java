package com.galbetor.anxuewang.calendar.format;

import org.threeten.bp.DayOfWeek;

public interface WeekDayFormatter {
    /**
     * Default instance. You should use it unless you really need to override it
     */
    WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter();

    /**
     * Format the value of a calendar label
     *
     * @param dayOfWeek day to format
     * @return text to be displayed
     */
    CharSequence format(DayOfWeek dayOfWeek);
}
