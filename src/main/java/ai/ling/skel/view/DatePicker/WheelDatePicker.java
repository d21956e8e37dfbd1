/*
 * Lays three WheelPicker wheels side by side with equal weight and keeps one Calendar as the
 * chosen date. This picker listens to all three wheels. Every pick and every setter goes through
 * refreshWheels, which first pulls the date into the allowed range and then rebuilds each wheel's
 * items and selection from it. Style setters pass the value to all three wheels, and style getters
 * read it from the year wheel.
 */
package ai.ling.skel.view.DatePicker;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Three wheels (year, month, day) picking one date from the start year up to this year; the day
 * wheel follows the month's length, and with setCanSelectTomorrow(false) no date after today.
 */
public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    private final WheelPicker[] pickers;
    private int yearStart = 1900;
    private boolean canSelectTomorrow = true;
    /**
     * Starts at the current moment. It is the single state the wheels are rebuilt from, so every
     * change must go through it and then refreshWheels.
     */
    private final Calendar selected = Calendar.getInstance();

    public WheelDatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearPicker = new WheelPicker(context);
        monthPicker = new WheelPicker(context);
        dayPicker = new WheelPicker(context);
        pickers = new WheelPicker[]{yearPicker, monthPicker, dayPicker};
        for (WheelPicker picker : pickers) {
            picker.setOnItemSelectedListener(this);
            addView(picker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refreshWheels();
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    /**
     * Clamps the year to yearStart through this year. When future dates are barred, the day wheel
     * stops at today within this month and the month wheel stops at this month within this year.
     * For example, on 15 May with future dates barred and May chosen, days run 1 to 15; choosing
     * April gives 1 to 30.
     */
    private void refreshWheels() {
        Calendar today = Calendar.getInstance();
        int lastYear = today.get(Calendar.YEAR);
        if (selected.get(Calendar.YEAR) < yearStart) selected.set(Calendar.YEAR, yearStart);
        if (selected.get(Calendar.YEAR) > lastYear) selected.set(Calendar.YEAR, lastYear);
        // This applies only when future dates are barred. For example, in May, picking this year
        // while December is chosen resets the whole date to today.
        if (!canSelectTomorrow && selected.after(today)) selected.setTime(today.getTime());

        int year = selected.get(Calendar.YEAR);
        boolean thisYear = !canSelectTomorrow && year == lastYear;
        int lastMonth = thisYear ? today.get(Calendar.MONTH) + 1 : 12;
        int month = selected.get(Calendar.MONTH) + 1;
        boolean thisMonth = thisYear && month == lastMonth;
        int lastDay = thisMonth ? today.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH);

        // setData and setSelectedItemPosition never call the item listener, so rebuilding the
        // wheels does not loop back into onItemSelected.
        yearPicker.setData(range(yearStart, lastYear));
        yearPicker.setSelectedItemPosition(year - yearStart);
        monthPicker.setData(range(1, lastMonth));
        monthPicker.setSelectedItemPosition(month - 1);
        dayPicker.setData(range(1, lastDay));
        // The day is capped at lastDay, so a day beyond the shown range lands on the last item.
        dayPicker.setSelectedItemPosition(Math.min(selected.get(Calendar.DAY_OF_MONTH), lastDay) - 1);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Every item comes from range as a decimal string, so it parses straight back to the year,
        // month or day number.
        int value = Integer.parseInt(String.valueOf(data));
        if (picker == yearPicker || picker == monthPicker) {
            // The day is parked at 1 before the year or month changes, so the Calendar cannot roll
            // into the next month. For example, 31 March switched to February would otherwise
            // become early March. The old day is then restored, capped at the new month's length:
            // 31 becomes 28 or 29.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(picker == yearPicker ? Calendar.YEAR : Calendar.MONTH, picker == yearPicker ? value : value - 1);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(Calendar.DAY_OF_MONTH, value);
        }
        // Rebuilding after every pick lets the month and day wheels grow or shrink to fit the new
        // date.
        refreshWheels();
    }

    public Date getCurrentDate() {
        return selected.getTime();
    }

    public void setYearStart(int year) {
        yearStart = year;
        refreshWheels();
    }

    public void setCanSelectTomorrow(boolean can) {
        canSelectTomorrow = can;
        refreshWheels();
    }

    public int getVisibleItemCount() {
        return yearPicker.getVisibleItemCount();
    }

    public void setVisibleItemCount(int count) {
        for (WheelPicker picker : pickers) picker.setVisibleItemCount(count);
    }

    public boolean isAtmospheric() {
        return yearPicker.isAtmospheric();
    }

    public void setAtmospheric(boolean atmospheric) {
        for (WheelPicker picker : pickers) picker.setAtmospheric(atmospheric);
    }

    public boolean isCurved() {
        return yearPicker.isCurved();
    }

    public void setCurved(boolean curved) {
        for (WheelPicker picker : pickers) picker.setCurved(curved);
    }

    public int getItemTextColor() {
        return yearPicker.getItemTextColor();
    }

    public void setItemTextColor(int color) {
        for (WheelPicker picker : pickers) picker.setItemTextColor(color);
    }

    public int getSelectedItemTextColor() {
        return yearPicker.getSelectedItemTextColor();
    }

    public void setSelectedItemTextColor(int color) {
        for (WheelPicker picker : pickers) picker.setSelectedItemTextColor(color);
    }

    public int getItemTextSize() {
        return yearPicker.getItemTextSize();
    }

    public void setItemTextSize(int size) {
        for (WheelPicker picker : pickers) picker.setItemTextSize(size);
    }

    public int getItemSpace() {
        return yearPicker.getItemSpace();
    }

    public void setItemSpace(int space) {
        for (WheelPicker picker : pickers) picker.setItemSpace(space);
    }
}
