/*
 * Chains a date picker into a 24-hour time picker over one shared Calendar. Picking a date stores
 * it and opens the time picker. Picking a time sets the hour and minute, zeroes the seconds and
 * passes the result to the listener. hideOrShow toggles the date picker.
 */
package org.dalvonia.utilslibrary.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择：先选日期再选时间，选完回调 onDateSet
 */
public class DateTimeDialog {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    /**
     * Built once in the constructor from the start date, and not shown until hideOrShow is called.
     */
    private DatePickerDialog mDateDialog;

    /**
     * @param date 初始时间，为 null 时取当前时间
     */
    public DateTimeDialog(final Context context, Date date, final MyOnDateSetListener listener) {
        final Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        mDateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The month is zero-based as in Calendar, so March arrives as 2 and is stored
                // unchanged.
                calendar.set(year, month, day);
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed, so picking 14:30 gives 14:30:00 whatever the seconds
                        // of the start time were.
                        calendar.set(Calendar.SECOND, 0);
                        listener.onDateSet(calendar.getTime());
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Toggles on isShowing; the same date dialog instance is reused each time.
     */
    public void hideOrShow() {
        if (mDateDialog.isShowing()) {
            mDateDialog.dismiss();
        } else {
            mDateDialog.show();
        }
    }
}
