// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a date/time picker with
// wheels year, month, day, hour, min, second (setType chooses which are shown; hidden ones keep
// the value of setDate). Wheel values stay inside the range of setRangDate, and returnData()
// delivers the chosen Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final int[] values = new int[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar startDate, Calendar endDate, int layoutRes, CustomListener customListener,
                          boolean isDialog, boolean outSideCancelable) {
        super(context, IDS, layoutRes, customListener, isDialog, outSideCancelable);
        this.listener = listener;
        start = copy(startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(endDate, 2100, 11, 31, 23, 59, 59);
        applyDate(date == null ? Calendar.getInstance() : date);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = newVal - (index == 1 ? 1 : 0);
                    refresh();
                }
            });
        }
        refresh();
    }

    private static Calendar copy(Calendar from, int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (from != null) {
            c.setTimeInMillis(from.getTimeInMillis());
            c.set(Calendar.MILLISECOND, 0);
        } else {
            c.set(y, mo, d, h, mi, s);
        }
        return c;
    }

    /** Moves the wheels to the date, kept inside the range. */
    private void applyDate(Calendar date) {
        Calendar c = date.before(start) ? start : date.after(end) ? end : date;
        for (int i = 0; i < 6; i++) {
            values[i] = c.get(FIELDS[i]);
        }
    }

    /** Clamps each field from year down, then shows the result on the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = i == 2 ? 1 : 0;
            int max = new int[]{9999, 11, daysIn(values[0], values[1]), 23, 59, 59}[i];
            if (atStart) {
                min = Math.max(min, start.get(FIELDS[i]));
            }
            if (atEnd) {
                max = Math.min(max, end.get(FIELDS[i]));
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart &= values[i] == start.get(FIELDS[i]);
            atEnd &= values[i] == end.get(FIELDS[i]);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                int shift = i == 1 ? 1 : 0;
                String[] labels = new String[max - min + 1];
                for (int k = 0; k < labels.length; k++) {
                    // Every entry carries its unit, as the real wheel shows with
                    // isCenterLabel(false). The real default, isCenterLabel(true), draws the unit
                    // once beside the centre item; here that setting has no effect.
                    labels[k] = (min + k + shift) + LABELS[i];
                }
                setWheel(wheel, min + shift, max + shift, values[i] + shift, labels);
            }
        }
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void returnData() {
        if (listener == null) {
            return;
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                values[i] = wheels[i].getValue() - (i == 1 ? 1 : 0);
            }
        }
        refresh();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(c.getTime(), root);
    }
}
