/*
 * Wraps a LocalDate as an immutable day value that the calendar view compares, prints and hands to
 * its listener. Instances come only from the static factories, which keep the wrapped date
 * non-null, so equals, hashCode and the comparisons can use it directly.
 */
package com.galbetor.anxuewang.calendar;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDate;

/**
 * One day of the calendar, a value over a LocalDate. getMonth() is 1 to 12 and getDay() the day
 * of the month, so month + "-" + day gives "3-5" for March 5.
 */
public final class CalendarDay {

    /**
     * Never null: the constructor is private and every factory supplies a date, which backs the
     * NonNull on getDate.
     */
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    /** The day for this date, or null for a null date. */
    public static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    /** The day for a year, a month (1 to 12) and a day of the month. */
    public static CalendarDay from(int year, int month, int day) {
        // LocalDate.of throws DateTimeException for a day that does not exist, so from(2023, 2,
        // 29) fails rather than rolling over into March.
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    public static CalendarDay today() {
        return new CalendarDay(LocalDate.now());
    }

    @NonNull
    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    /** The month, 1 (January) to 12. */
    public int getMonth() {
        return date.getMonthValue();
    }

    /** The day of the month, 1 to 31. */
    public int getDay() {
        return date.getDayOfMonth();
    }

    public boolean isBefore(CalendarDay other) {
        return date.isBefore(other.date);
    }

    public boolean isAfter(CalendarDay other) {
        return date.isAfter(other.date);
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows the date alone, and a null or non-CalendarDay argument gives false;
        // hashCode matches it.
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date.getYear() + "-" + date.getMonthValue() + "-"
                + date.getDayOfMonth() + "}";
    }
}
