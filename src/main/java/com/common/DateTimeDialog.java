/*
 * Builds a date picker above a 24-hour time picker inside one AlertDialog and reuses them each
 * time the dialog opens. hideOrShow loads the pickers from mDate or the current time before
 * showing, and the OK button reads them back through getDate. mDate is set only in the
 * constructor, so every opening starts from the same time, not from the last confirmed one.
 */
package com.common;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

import org.obvaren.obvimex.R;

/**
 * 选择日期和时间的对话框: hideOrShow() 打开或关闭; 按确定把选中的时间 (秒为 0) 交给 MyOnDateSetListener。
 */
public class DateTimeDialog {

    /**
     * Receives the date and time picked in the dialog.
     */
    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    private Dialog mDialog;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    /**
     * The time shown when the dialog opens; null means the current time.
     */
    private Date mDate;

    public DateTimeDialog(Context context, Date date, final MyOnDateSetListener listener) {
        mDate = date;
        mDatePicker = new DatePicker(context);
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        // AlertDialog closes itself after the positive listener runs; the negative button only
        // dismisses and never calls the listener.
        mDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(context.getString(R.string.confirm), (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSet(getDate());
                    }
                })
                .setNegativeButton(context.getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                .create();
    }

    /**
     * Closes the dialog when it is showing; otherwise opens it at the start time.
     */
    @SuppressWarnings("deprecation")
    public void hideOrShow() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (mDate != null) {
            calendar.setTime(mDate);
        }
        // Reloading on every opening drops changes left behind by a cancel; Calendar months are
        // 0-based, as DatePicker expects.
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        mDialog.show();
    }

    @SuppressWarnings("deprecation")
    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are set to zero, so picking 09:30 gives exactly 09:30:00.000
        // local time; the picker's 0-based month goes straight into Calendar.
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
