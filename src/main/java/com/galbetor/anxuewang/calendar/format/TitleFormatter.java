package com.galbetor.anxuewang.calendar.format;

import com.galbetor.anxuewang.calendar.CalendarDay;

public interface TitleFormatter {

    /**
     * Four-digit year and two-digit month around literal characters, e.g. 2024年03月.
     */
    String DEFAULT_FORMAT = "yyyy年MM月";

    /**
     * Default instance. You should use it unless you really need to override it
     */
    TitleFormatter DEFAULT = new DateFormatTitleFormatter();

    /**
     * Format the value of a calendar label
     *
     * @param day day to format
     * @return text to be displayed
     */
    CharSequence format(CalendarDay day);
}
