/*
 * month holds the shown month and the base date within it, selectedDate holds the chosen day, and
 * markedDates holds the ringed days. Every setter that changes one of these calls update, which
 * redraws the title, the weekday labels and all 42 cells from scratch. The previous/next buttons
 * move month by one and then tell the listener, and a day tap toggles the selection before calling
 * onDayClick. Dates are compared by calendar day only, so the time of day never matters. The
 * listener must be set before any button or day is touched.
 */
package com.lanletec.mynotes;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar built in code: title with previous/next buttons, weekday labels and a 6x7 day
 * grid. Tapping the selected day again clears the selection (onDayClick(null)).
 */
public class RobotoCalendarView extends LinearLayout {

    private TextView title;
    private TextView[] weekDays = new TextView[7];
    /**
     * Six rows of seven cells are enough for a 31-day month that starts on the last column (6
     * blanks plus 31 days uses 37 cells).
     */
    private TextView[] days = new TextView[42];
    private Calendar month = Calendar.getInstance();
    private Date selectedDate;
    /**
     * Read only by setDate; changing it alone does not redraw.
     */
    private boolean daySelected;
    private boolean removeMarkCircle;
    private List<Date> markedDates = new ArrayList<>();
    private boolean shortWeekDays;
    private RobotoCalendarListener listener;

    public RobotoCalendarView(Context context) {
        super(context);
        init();
    }

    public RobotoCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(button("\u2039", -1));
        title = cell(header);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(button("\u203A", 1));
        addView(header);
        LinearLayout weekRow = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++)
            weekDays[i] = cell(weekRow);
        addView(weekRow);
        float density = getResources().getDisplayMetrics().density;
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                FrameLayout frame = new FrameLayout(getContext());
                TextView day = new TextView(getContext());
                day.setGravity(Gravity.CENTER);
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each enabled cell's tag is its day of month; blank cells are disabled
                        // and carry a null tag.
                        dayClick((Integer) v.getTag());
                    }
                });
                day.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onDayLongClick(dateOf((Integer) v.getTag()));
                        return true;
                    }
                });
                // A fixed 34 dp square, centred in a cell that takes an equal share of the row
                // width.
                frame.addView(day, new FrameLayout.LayoutParams((int) (34 * density), (int) (34 * density), Gravity.CENTER));
                row.addView(frame, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                days[r * 7 + c] = day;
            }
            addView(row);
        }
        update();
    }

    private TextView button(String text, final int step) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(24);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add clamps the day, so going back one month from March 31 keeps
                // February 28 or 29 as the base.
                month.add(Calendar.MONTH, step);
                update();
                if (step < 0)
                    listener.onLeftButtonClick();
                else
                    listener.onRightButtonClick();
            }
        });
        return button;
    }

    private TextView cell(LinearLayout row) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    private Date dateOf(int day) {
        // The clone keeps month's year, month and time of day; only the day changes, e.g. day 5
        // gives the 5th of the shown month.
        Calendar calendar = (Calendar) month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    private void dayClick(int day) {
        Date date = dateOf(day);
        // Tapping the selected day again gives null, which clears the selection and is passed to
        // the listener as null.
        selectedDate = sameDay(date, selectedDate) ? null : date;
        update();
        listener.onDayClick(selectedDate);
    }

    private static boolean sameDay(Date a, Date b) {
        if (a == null || b == null)
            return false;
        // The yyyyMMdd strings match only when year, month and day all match, whatever the hour.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return dayFormat.format(a).equals(dayFormat.format(b));
    }

    private void update() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        int first = month.getFirstDayOfWeek();
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // getShortWeekdays is indexed from 1 (SUNDAY) with index 0 unused; the formula rotates
            // from the locale's first day, e.g. first = 2 (Monday) gives indexes 2,3,4,5,6,7,1, so
            // Sunday ends the row.
            String name = names[(first - 1 + i) % 7 + 1];
            // With shortWeekDays on, only the first letter is kept.
            weekDays[i].setText(shortWeekDays ? name.substring(0, 1) : name);
        }
        Calendar calendar = (Calendar) month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Counts the blank cells before day 1: e.g. if the 1st is a Wednesday (4) and weeks start
        // on Monday (2), offset is 2 and day 1 sits in cell 2.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Date today = new Date();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 42; i++) {
            TextView day = days[i];
            int dayOfMonth = i - offset + 1;
            // Every cell is reset first, because cells are reused from the previous month and
            // would otherwise keep old circles or colours.
            day.setBackground(null);
            day.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
            if (dayOfMonth < 1 || dayOfMonth > count) {
                day.setText("");
                day.setTag(null);
                day.setEnabled(false);
                continue;
            }
            day.setText(String.valueOf(dayOfMonth));
            day.setTag(dayOfMonth);
            day.setEnabled(true);
            Date date = dateOf(dayOfMonth);
            // Selection wins over the ring, and a day that is both marked and today gets the
            // accent ring. removeMarkCircle hides only today's ring, not the rings of marked days.
            if (sameDay(date, selectedDate)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(ContextCompat.getColor(getContext(), R.color.roboto_calendar_circle_1));
                day.setBackground(circle);
                day.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            } else if ((!removeMarkCircle && sameDay(date, today)) || isMarked(date)) {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                ring.setStroke((int) (1.5f * density), ContextCompat.getColor(getContext(), isMarked(date) ? R.color.colorAccent : R.color.colorPrimary));
                day.setBackground(ring);
            }
        }
    }

    private boolean isMarked(Date date) {
        for (Date marked : markedDates)
            if (sameDay(date, marked))
                return true;
        return false;
    }

    /**
     * true hides the circle that marks today.
     */
    public void removeMarkCircle(boolean removeMarkCircle) {
        this.removeMarkCircle = removeMarkCircle;
        update();
    }

    /**
     * Rings these days (days with notes) in the accent colour.
     */
    public void markDates(List<Date> dates) {
        // Keeps the caller's list itself, so later changes to that list show at the next redraw.
        markedDates = dates;
        update();
    }

    /**
     * Whether the date given next to setDate is shown as the selected day.
     */
    public void setDaySelected(boolean daySelected) {
        this.daySelected = daySelected;
    }

    public void setDate(Date date) {
        month.setTime(date);
        // With daySelected false, any earlier selection is cleared.
        selectedDate = daySelected ? date : null;
        update();
    }

    public void setShortWeekDays(boolean shortWeekDays) {
        this.shortWeekDays = shortWeekDays;
        update();
    }

    public void showDateTitle(boolean show) {
        // INVISIBLE keeps the title's space, so the buttons do not move.
        title.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    public interface RobotoCalendarListener {
        void onDayClick(Date daySelectedDate);

        void onDayLongClick(Date daySelectedDate);

        void onRightButtonClick();

        void onLeftButtonClick();
    }
}
