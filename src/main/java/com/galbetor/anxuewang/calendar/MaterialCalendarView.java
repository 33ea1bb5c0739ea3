/*
 * Builds a month calendar entirely in code: a header with arrows, a week-day row, and a fixed 6 by
 * 7 grid of tile views created once in the constructor. Every state change (month, selection,
 * colour, tile height, display flags) writes a field and then calls showMonth. showMonth
 * recomputes the 42 dates starting from the Monday on or before the 1st, stores them in dayDates
 * and restyles each tile. Tile clicks read dayDates at click time, so the same listeners serve
 * every month.
 */
package com.galbetor.anxuewang.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetor.anxuewang.calendar.format.DayFormatter;
import com.galbetor.anxuewang.calendar.format.TitleFormatter;
import com.galbetor.anxuewang.calendar.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

/**
 * Month calendar: a title ("2024年03月") between previous / next month arrows, a row of week-day
 * labels starting on Monday, and six rows of day tiles. Tapping a day selects it (drawn as a
 * circle in the selection colour), moves to its month if it belongs to a neighbouring one, and
 * tells the listener.
 */
public class MaterialCalendarView extends LinearLayout {

    /** Shows no days of other months. */
    public static final int SHOW_NONE = 0;
    /** Shows the days of the previous and next month that fill the first and last rows. */
    public static final int SHOW_OTHER_MONTHS = 1;
    /** Shows days out of the allowed range (kept for the flags; every day is in range here). */
    public static final int SHOW_OUT_OF_RANGE = 2;
    /** Shows disabled days (kept for the flags; no day is disabled here). */
    public static final int SHOW_DECORATED_DISABLED = 4;
    /** The flags the calendar starts with. */
    public static final int SHOW_DEFAULTS = SHOW_DECORATED_DISABLED;
    /** Shows every day. */
    public static final int SHOW_ALL = SHOW_OTHER_MONTHS | SHOW_OUT_OF_RANGE | SHOW_DECORATED_DISABLED;

    /**
     * The grid always has 42 cells; cells outside the month are blanked, or the last row is
     * hidden, by showMonth.
     */
    private static final int ROWS = 6;
    private static final int DAYS_IN_WEEK = 7;
    private static final DayOfWeek FIRST_DAY_OF_WEEK = DayOfWeek.MONDAY;

    private final float density;
    private final TextView titleView;
    private final TextView previousView;
    private final TextView nextView;
    private final TextView[] weekDayViews = new TextView[DAYS_IN_WEEK];
    private final LinearLayout[] rowViews = new LinearLayout[ROWS];
    private final TextView[][] dayViews = new TextView[ROWS][DAYS_IN_WEEK];
    /**
     * Parallel to dayViews: the date each tile shows, or null when that tile is blanked, so the
     * click handlers know what was tapped.
     */
    private final LocalDate[][] dayDates = new LocalDate[ROWS][DAYS_IN_WEEK];

    /**
     * Always the first day of the shown month, because every assignment uses withDayOfMonth(1) or
     * adds whole months to a first day.
     */
    private LocalDate currentMonth;
    /**
     * Null means no selection; showMonth compares each tile's day to it with equals, which is
     * false against null.
     */
    private CalendarDay selectedDate;
    private int selectionColor = Color.parseColor("#01D7AB");
    private int showOtherDates = SHOW_DEFAULTS;
    /**
     * Pixels, not dp; it is converted through dp() from 44 by default or from setTileHeightDp.
     */
    private int tileHeight;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // density must be set before any dp() call below, since every size in the layout goes
        // through it.
        density = context.getResources().getDisplayMetrics().density;
        tileHeight = dp(44);
        currentMonth = LocalDate.now().withDayOfMonth(1);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        previousView = arrow(context, "‹");
        previousView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPrevious();
            }
        });
        nextView = arrow(context, "›");
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNext();
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleRow.addView(previousView, new LayoutParams(dp(48), dp(44)));
        titleRow.addView(titleView, new LayoutParams(0, dp(44), 1f));
        titleRow.addView(nextView, new LayoutParams(dp(48), dp(44)));
        addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#999999"));
            // plus wraps around the week, so i from 0 to 6 gives Monday through Sunday.
            label.setText(WeekDayFormatter.DEFAULT.format(FIRST_DAY_OF_WEEK.plus(i)));
            weekDayViews[i] = label;
            weekRow.addView(label, new LayoutParams(0, dp(32), 1f));
        }
        addView(weekRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(HORIZONTAL);
            for (int col = 0; col < DAYS_IN_WEEK; col++) {
                final int r = row;
                final int c = col;
                TextView tile = new TextView(context);
                tile.setGravity(Gravity.CENTER);
                tile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the date when the tap happens, so after paging the same listener
                        // reports the new month's day.
                        onDayClicked(dayDates[r][c]);
                    }
                });
                dayViews[row][col] = tile;
                rowView.addView(tile, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            rowViews[row] = rowView;
            addView(rowView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tileHeight));
        }
        // Runs last because it writes to titleView and to every tile, which must all exist by this
        // point.
        showMonth();
    }

    private TextView arrow(Context context, String text) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        arrow.setTextColor(Color.parseColor("#666666"));
        return arrow;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; with density 2.75, dp(44) is 121.0 + 0.5, truncated to 121.
        return (int) (value * density + 0.5f);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Moving between months with the arrows is always on. */
    public boolean isPagingEnabled() {
        return true;
    }

    /** Height of each row of day tiles, in dp. */
    public void setTileHeightDp(int heightDp) {
        tileHeight = dp(heightDp);
        for (LinearLayout rowView : rowViews) {
            ViewGroup.LayoutParams lp = rowView.getLayoutParams();
            lp.height = tileHeight;
            rowView.setLayoutParams(lp);
        }
        // Redraws so the selection circle, whose size depends on tileHeight, is recomputed.
        showMonth();
    }

    /** Selects this day (without telling the listener) and shows its month. */
    public void setSelectedDate(LocalDate date) {
        selectedDate = CalendarDay.from(date);
        // A null date clears the selection but leaves the shown month unchanged.
        if (date != null) {
            currentMonth = date.withDayOfMonth(1);
        }
        showMonth();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        showMonth();
    }

    /** Which days outside the month are shown: SHOW_NONE, SHOW_OTHER_MONTHS ... SHOW_ALL. */
    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        showMonth();
    }

    /** Labels for the week days, Monday first (for example 一 to 日). */
    public void setWeekDayLabels(CharSequence[] labels) {
        if (labels == null) {
            return;
        }
        // Extra labels are ignored, and missing ones leave the earlier text in place.
        for (int i = 0; i < DAYS_IN_WEEK && i < labels.length; i++) {
            weekDayViews[i].setText(labels[i]);
        }
    }

    public void goToPrevious() {
        currentMonth = currentMonth.minusMonths(1);
        showMonth();
    }

    public void goToNext() {
        currentMonth = currentMonth.plusMonths(1);
        showMonth();
    }

    private void onDayClicked(LocalDate date) {
        // Blanked tiles carry a null date, so a tap on them does nothing.
        if (date == null) {
            return;
        }
        selectedDate = CalendarDay.from(date);
        // Month and year are both compared, so the page moves only for a day outside the shown
        // month.
        if (date.getMonthValue() != currentMonth.getMonthValue() || date.getYear() != currentMonth.getYear()) {
            currentMonth = date.withDayOfMonth(1);
        }
        showMonth();
        if (listener != null) {
            // selected is always passed as true; tapping the day that is already selected reports
            // it again instead of deselecting it.
            listener.onDateSelected(this, selectedDate, true);
        }
    }

    /** Fills the title and the tiles for currentMonth. */
    private void showMonth() {
        titleView.setText(TitleFormatter.DEFAULT.format(CalendarDay.from(currentMonth)));
        // Days from the Monday before the 1st. March 2024 starts on a Friday (value 5), so (5 - 1
        // + 7) % 7 = 4, and the grid starts on Monday 26 February.
        int lead = (currentMonth.getDayOfWeek().getValue() - FIRST_DAY_OF_WEEK.getValue() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        LocalDate first = currentMonth.minusDays(lead);
        LocalDate today = LocalDate.now();
        // Only the SHOW_OTHER_MONTHS bit matters here; the other flags have no effect on the
        // drawing.
        boolean showOthers = (showOtherDates & SHOW_OTHER_MONTHS) != 0;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < DAYS_IN_WEEK; col++) {
                LocalDate date = first.plusDays(row * DAYS_IN_WEEK + col);
                TextView tile = dayViews[row][col];
                // Comparing only the month value is enough, because the 42 cells span at most
                // three consecutive months.
                boolean inMonth = date.getMonthValue() == currentMonth.getMonthValue();
                // Hidden cells are emptied and made unclickable, and their null date stops
                // onDayClicked.
                if (!inMonth && !showOthers) {
                    dayDates[row][col] = null;
                    tile.setText("");
                    tile.setBackground(null);
                    tile.setClickable(false);
                    continue;
                }
                dayDates[row][col] = date;
                CalendarDay day = CalendarDay.from(date);
                tile.setText(DayFormatter.DEFAULT.format(day));
                tile.setClickable(true);
                // today is read on each redraw, so the bold day follows the real date whenever the
                // view is refreshed.
                tile.setTypeface(null, date.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
                if (day.equals(selectedDate)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(selectionColor);
                    // The circle diameter is the tile height capped at 40dp, minus 4dp of margin.
                    // At density 2 with 44dp tiles that is min(88, 80) - 8 = 72 px. max keeps the
                    // size from going negative for very short tiles.
                    int size = Math.max(0, Math.min(tileHeight, dp(40)) - dp(4));
                    circle.setSize(size, size);
                    tile.setBackground(new CenteredCircle(circle, size));
                    tile.setTextColor(Color.WHITE);
                } else {
                    tile.setBackground(null);
                    // Days of the neighbouring months are drawn in a lighter grey than days of the
                    // shown month.
                    tile.setTextColor(inMonth ? Color.parseColor("#333333") : Color.parseColor("#C8C8C8"));
                }
            }
        }
        // The sixth row is hidden when the month fits in five.
        boolean sixthRowUsed = first.plusDays(5 * DAYS_IN_WEEK).getMonthValue() == currentMonth.getMonthValue();
        // Cell 35 starts the sixth row; for March 2024 it is 1 April, so the row is hidden unless
        // other months are shown.
        rowViews[ROWS - 1].setVisibility(sixthRowUsed || showOthers ? VISIBLE : GONE);
    }

    /** Draws a circle of a fixed size in the middle of the tile. */
    private static final class CenteredCircle extends android.graphics.drawable.InsetDrawable {
        private final int size;

        CenteredCircle(GradientDrawable circle, int size) {
            // Zero inset: the wrapper takes the whole tile and places the circle itself in
            // onBoundsChange.
            super(circle, 0);
            this.size = size;
        }

        @Override
        protected void onBoundsChange(android.graphics.Rect bounds) {
            int cx = bounds.centerX();
            int cy = bounds.centerY();
            int half = size / 2;
            // Bounds are recomputed on every resize, so the circle stays centred and round
            // whatever the tile's shape. For a 100 by 88 tile and size 72, this gives left 14, top
            // 8, right 86 and bottom 80; an odd size loses one pixel to the integer half.
            getDrawable().setBounds(cx - half, cy - half, cx + half, cy + half);
        }
    }
}
