/*
 * Three-wheel year/month/day picker that never offers a date after today. Years run from 1900 to
 * the current year, and within the current year the months and days stop at the present month and
 * day. Choosing a year rebuilds the month and day lists, choosing a month rebuilds the day list
 * for that month's real length, and every choice recomputes the date as local-midnight
 * milliseconds and reports it to the listener. The rebuild steps share the three item lists and
 * the currentYear flag, so the year is resolved before the months, and the months before the days.
 */
package com.torvolio.profile.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.qqtheme.framework.widget.WheelView;

import com.torvolio.profile.R;
import com.ixlevia.common.utils.DateUtils;
import com.ixlevia.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerView extends FrameLayout {

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    private List<Integer> yearsItems;
    private List<Integer> monthItems;
    private List<Integer> dayItems;


    /**
     * True while the selected year equals the current calendar year; it starts true because the
     * initial selection is the current year.
     */
    private boolean currentYear = true;
    /**
     * Last computed selection in epoch milliseconds, or 0 when parsing failed.
     */
    private long mSelectTime;

    private OnDatePickerListener datePickerListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this);
        yearWheel = (WheelView) findViewById(R.id.id_wheel_year);
        monthWheel = (WheelView) findViewById(R.id.id_wheel_month);
        dayWheel = (WheelView) findViewById(R.id.id_wheel_day);

        initWheelData();
        yearWheel.setCycleDisable(true);
        monthWheel.setCycleDisable(true);
        dayWheel.setCycleDisable(true);

        yearWheel.setOnItemSelectListener(index -> {
            // Compares the selected year with today's year before rebuilding, because the month
            // and day limits depend on it.
            currentYear = (yearsItems.get(yearWheel.getSelectedIndex()) == Calendar.getInstance().get(Calendar.YEAR));

            initDayAndMonthWheelData();

            doSelect();
        });

        monthWheel.setOnItemSelectListener(index -> {
            initDayWheelData();
            doSelect();
        });
        dayWheel.setOnItemSelectListener(index -> doSelect());
        yearWheel.setLabel("年");
        monthWheel.setLabel("月");
        dayWheel.setLabel("日");

        initWheelStyle(yearWheel);
        initWheelStyle(monthWheel);
        initWheelStyle(dayWheel);
    }

    private void initWheelData() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int startYear = 1900;
        yearsItems = new ArrayList<>();
        // Example: for a current year Y, the loop prepends Y, then Y-1, and so on down to 1900.
        // That leaves Y-1899 entries in ascending order, so the last index is the current year.
        for (int i = 0; i < currentYear - startYear + 1; i++) {
            yearsItems.add(0, currentYear - i);
        }
        yearWheel.setItems(yearsItems);
        yearWheel.setSelectedIndex(yearsItems.size() - 1);

        initDayAndMonthWheelData();
    }


    private void initDayAndMonthWheelData() {
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH is zero-based, so adding one gives the number of the last month that can
        // be chosen.
        int monthEnd = currentMonth + 1;
        int dayEnd = currentDay;

        if (!this.currentYear) {
            monthEnd = 12;
            dayEnd = 31;
        }

        monthItems = new ArrayList<>();
        int monthStart = 0;
        // The post-increment compares before adding, so the list becomes 1 through monthEnd; for
        // monthEnd 12 it holds 1 to 12.
        while ((monthStart++) < monthEnd) {
            monthItems.add(monthStart);
        }

        dayItems = new ArrayList<>();
        int dayStart = 0;
        while ((dayStart++) < dayEnd) {
            dayItems.add(dayStart);
        }

        monthWheel.setItems(monthItems);
        dayWheel.setItems(dayItems);


        // An index of 0 jumps to the latest allowed entry; any other index is kept, but clamped
        // when the new list is shorter.
        if (monthWheel.getSelectedIndex() == 0) {
            monthWheel.setSelectedIndex(monthEnd - 1);
        } else {
            monthWheel.setSelectedIndex(monthWheel.getSelectedIndex() >= monthItems.size() ? (monthItems.size() - 1) : monthWheel.getSelectedIndex());
        }

        if (dayWheel.getSelectedIndex() == 0) {
            dayWheel.setSelectedIndex(dayEnd - 1);
        } else {
            dayWheel.setSelectedIndex(dayWheel.getSelectedIndex() >= dayItems.size() ? (dayItems.size() - 1) : dayWheel.getSelectedIndex());
        }

        // The day list built above stops at 31 or at today; this call replaces it with the real
        // length of the selected month.
        initDayWheelData();
    }

    private void initDayWheelData() {
        Calendar calendar = Calendar.getInstance();
        int year = yearsItems.get(yearWheel.getSelectedIndex());
        int month = monthItems.get(Math.min(monthWheel.getSelectedIndex(), monthItems.size() - 1));
        int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
        // Outside the current month of the current year, the day count is the month's real length;
        // for February, getActualMaximum gives 29 in a leap year and 28 otherwise.
        if (!(this.currentYear && month == calendar.get(Calendar.MONTH) + 1)) {
            calendar.set(year, month - 1, 1);
            dayEnd = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        dayItems = new ArrayList<>();
        for (int i = 1; i <= dayEnd; i++) {
            dayItems.add(i);
        }
        dayWheel.setItems(dayItems);
        // Keeps the previous day index but clamps it, so day 31 selected before switching to April
        // becomes 30.
        dayWheel.setSelectedIndex(Math.min(dayWheel.getSelectedIndex(), dayItems.size() - 1));
    }

    private void doSelect() {

        // Indices are clamped again because a wheel's selection can outlast a rebuild that
        // shortened its list.
        mSelectTime = getTime(yearsItems.get(yearWheel.getSelectedIndex())
                , monthItems.get(monthWheel.getSelectedIndex() >= monthItems.size() ? (monthItems.size() - 1) : monthWheel.getSelectedIndex())
                , dayItems.get(dayWheel.getSelectedIndex() >= dayItems.size() ? (dayItems.size() - 1) : dayWheel.getSelectedIndex()));

        if (datePickerListener != null) {
            Logger.w("当前时间:" + DateUtils.getYMD(mSelectTime));
            datePickerListener.onDateChanged(mSelectTime);
        }
    }

    private long getTime(int year, int month, int day) {
        long selectTime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // When parsing numbers, SimpleDateFormat ignores the pattern's digit count, so
            // single-digit parts such as "-3-7" still parse; the result is midnight local time on
            // that day.
            Date date = sdf.parse("" + year + "-" + month + "-" + day);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            selectTime = calendar.getTimeInMillis();
        } catch (ParseException e) {
            // On failure, selectTime stays 0 and that is what gets returned.
            e.printStackTrace();
        }
        return selectTime;
    }

    private void initWheelStyle(WheelView view) {
        view.setTextColor(Color.parseColor("#666666"), Color.parseColor("#cccccc"));
        view.setDividerColor(Color.parseColor("#666666"));
        view.setTextSize(18);
    }


    public long getSelectTime() {
        // Reading the value also notifies any listener, because it recomputes through doSelect.
        doSelect();
        return mSelectTime;
    }

    public void setDatePickerListener(OnDatePickerListener datePickerListener) {
        this.datePickerListener = datePickerListener;
    }


    public interface OnDatePickerListener {
        void onDateChanged(long timeMillis);
    }

}
