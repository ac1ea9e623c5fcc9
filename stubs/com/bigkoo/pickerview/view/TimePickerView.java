// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), which no registry
// serves: a dialog with one NumberPicker per shown column (year, month, day, hours, minutes,
// seconds), kept inside the range; "确定" hands the picked time on. Only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows the time in an AlertDialog of platform NumberPickers, moved to the bottom when isDialog is
 * false, while the library draws its own wheel columns in a panel with a title bar. Only the year
 * column follows the range's ends here. The other columns keep the calendar's full span, and a
 * value outside the range is pulled back by clamp.
 */
public class TimePickerView {

    /** The Calendar field of each column, in setType order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate;
    private final boolean[] mType;
    private final boolean mDialog;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          Calendar date, boolean[] type, boolean dialog) {
        mContext = context;
        mListener = listener;
        mStart = start;
        mEnd = end;
        mDate = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        mType = type;
        mDialog = dialog;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(mContext);
        columns.setGravity(Gravity.CENTER);
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < mType.length && mType[i]) {
                final int field = FIELDS[i];
                NumberPicker picker = new NumberPicker(mContext);
                picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // The day is kept within the new month, so a month change does not roll over
                        int day = mDate.get(Calendar.DAY_OF_MONTH);
                        mDate.set(Calendar.DAY_OF_MONTH, 1);
                        mDate.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                        if (field != Calendar.DAY_OF_MONTH) {
                            mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        }
                        clamp();
                        update();
                    }
                });
                mPickers[i] = picker;
                columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        update();
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onTimeSelect(mDate.getTime(), null);
                        }
                    }
                })
                .create();
        Window window = dialog.getWindow();
        if (!mDialog && window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    /** Brings the time back into the range. */
    private void clamp() {
        if (mStart != null && mDate.before(mStart)) {
            mDate.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mEnd != null && mDate.after(mEnd)) {
            mDate.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** Sets each column's bounds (from the range and the month's length) and value. */
    private void update() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = mPickers[i];
            if (picker == null) {
                continue;
            }
            int field = FIELDS[i];
            int shift = field == Calendar.MONTH ? 1 : 0;
            int min = mDate.getActualMinimum(field);
            int max = mDate.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = mStart == null ? 1900 : mStart.get(Calendar.YEAR);
                max = mEnd == null ? 2100 : mEnd.get(Calendar.YEAR);
            }
            picker.setMinValue(0);
            picker.setMaxValue(max + shift);
            picker.setMinValue(min + shift);
            picker.setValue(mDate.get(field) + shift);
        }
    }
}
