/* Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework:WheelPicker, not served by any registry):
   a bottom dialog with year/month/day wheels kept inside a date range, answering the picked date as
   zero-padded strings. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;

    private final Activity activity;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;
    private CharSequence title;
    private OnDatePickListener onDatePickListener;
    private WheelView yearView, monthView, dayView;
    private final List<Integer> years = new ArrayList<>(), months = new ArrayList<>(), days = new ArrayList<>();

    /**
     * The mode argument is ignored in this stub, which always shows year, month and day wheels,
     * unlike AndroidPicker, where the mode chooses which wheels the picker shows.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setTitleText(int resId) {
        title = activity.getString(resId);
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        TextView cancel = button(android.R.string.cancel);
        TextView titleView = button(0);
        titleView.setText(title);
        TextView confirm = button(android.R.string.ok);
        top.addView(cancel);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(confirm);
        root.addView(top);

        LinearLayout wheels = new LinearLayout(activity);
        yearView = wheel(wheels, "年");
        monthView = wheel(wheels, "月");
        dayView = wheel(wheels, "日");
        root.addView(wheels);

        if (year == 0) {
            year = startYear;
            month = startMonth;
            day = startDay;
        }
        fill(yearView, years, startYear, endYear, year);
        refreshMonths();
        yearView.setOnItemSelectListener(index -> refreshMonths());
        monthView.setOnItemSelectListener(index -> refreshDays());

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onDatePickListener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(years.get(yearView.getSelectedIndex())),
                        pad(months.get(monthView.getSelectedIndex())), pad(days.get(dayView.getSelectedIndex())));
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void refreshMonths() {
        year = years.get(yearView.getSelectedIndex());
        fill(monthView, months, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, month);
        refreshDays();
    }

    private void refreshDays() {
        month = months.get(monthView.getSelectedIndex());
        if (!days.isEmpty()) {
            day = days.get(dayView.getSelectedIndex());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            max = Math.min(max, endDay);
        }
        fill(dayView, days, year == startYear && month == startMonth ? startDay : 1, max, day);
    }

    // 以from..to填充滚轮，并尽量保持原来的选中值
    private static void fill(WheelView view, List<Integer> list, int from, int to, int value) {
        list.clear();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        view.setItems(list);
        view.setSelectedIndex(Math.max(0, Math.min(value, to) - from));
    }

    private WheelView wheel(LinearLayout parent, String label) {
        WheelView view = new WheelView(activity);
        view.setCycleDisable(true);
        view.setLabel(label);
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private TextView button(int textRes) {
        TextView view = new TextView(activity);
        if (textRes != 0) {
            view.setText(textRes);
        }
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
