// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview): a DialogFragment with year/month(/day) NumberPickers reporting the picked millis.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Type type = Type.YEAR_MONTH_DAY;
    private int themeColor;
    private long minMillis;
    private long maxMillis = System.currentTimeMillis() + 100L * 365 * 24 * 3600 * 1000;
    private long currentMillis = System.currentTimeMillis();
    private String title;
    private boolean cyclic = true;
    private OnDateSetListener callback;
    private NumberPicker year, month, day;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar min = calendar(minMillis);
        Calendar max = calendar(maxMillis);
        Calendar cur = calendar(Math.max(min.getTimeInMillis(), Math.min(max.getTimeInMillis(), currentMillis)));
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        year = picker(row, min.get(Calendar.YEAR), max.get(Calendar.YEAR), cur.get(Calendar.YEAR));
        month = picker(row, 1, 12, cur.get(Calendar.MONTH) + 1);
        // Only year, month and day columns exist; every type other than YEAR_MONTH_DAY gets just
        // year and month, so the hour and minute columns of the library's time types never appear.
        if (type == Type.YEAR_MONTH_DAY) {
            day = picker(row, 1, cur.getActualMaximum(Calendar.DAY_OF_MONTH), cur.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar c = calendar(0);
                    c.set(year.getValue(), month.getValue() - 1, 1);
                    day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            year.setOnValueChangedListener(fixDays);
            month.setOnValueChangedListener(fixDays);
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(row)
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar c = calendar(0);
                        c.set(year.getValue(), month.getValue() - 1, day != null ? day.getValue() : 1);
                        // The reported time is always local midnight of the picked day, or of the
                        // first day of the month when there is no day column, so no hour or minute
                        // is ever returned, unlike the library's time types.
                        long picked = Math.max(minMillis, Math.min(maxMillis, c.getTimeInMillis()));
                        if (callback != null) callback.onDateSet(TimePickerDialog.this, picked);
                    }
                }).create();
        if (themeColor != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColor);
                    ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColor);
                }
            });
        }
        return dialog;
    }

    private NumberPicker picker(LinearLayout row, int min, int max, int value) {
        NumberPicker p = new NumberPicker(getActivity());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setWrapSelectorWheel(cyclic);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            dialog.maxMillis = millis;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            dialog.currentMillis = millis;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callback = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
