/*
 * Declares the data binding for the dialog_calendar layout. It exposes a MaterialCalendarView, a
 * current-month TextView and a header TextView, and holds two bindable strings, month and
 * startDate. Static factories bind an existing view or inflate the layout. Each overload without a
 * component argument forwards to the overload that takes DataBindingUtil's default component, and
 * that overload passes the layout id to ViewDataBinding. The setters are abstract, and
 * CalendarDialogBindingImpl implements them by storing the string and scheduling a rebind.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lornevio.teacher_xia.R;

public abstract class CalendarDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCalendarView calendarView;
    @Bindable
    protected String mMonth;
    @Bindable
    protected String mStartDate;
    @NonNull
    public final TextView tvCurMonth;
    @NonNull
    public final TextView tvHeader;

    /**
     * Receives the views already found by the implementing constructor: the calendar, then the
     * current-month label, then the header. The order is fixed by the cast indices in
     * CalendarDialogBindingImpl.
     */
    protected CalendarDialogBinding(Object obj, View view, int i, MaterialCalendarView materialCalendarView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.calendarView = materialCalendarView;
        this.tvCurMonth = textView;
        this.tvHeader = textView2;
    }

    public static CalendarDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarDialogBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the binding that ViewDataBinding produces for the view under the dialog_calendar
        // layout id, with obj as the binding component.
        return (CalendarDialogBinding)bind(obj, view, R.layout.dialog_calendar);
    }

    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b, @Nullable
            Object obj) {
        // viewGroup provides layout parameters, and b chooses whether the inflated root is
        // attached to it.
        return (CalendarDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_calendar, viewGroup, b, obj);
    }

    @Deprecated
    @NonNull
    public static CalendarDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            Object obj) {
        // Inflates with no parent and without attaching; the dialog must add the root view itself.
        return (CalendarDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_calendar, null, false, obj);
    }

    @Nullable
    public String getMonth() {
        // Returns the last month given to setMonth, or null before any call.
        return mMonth;
    }

    @Nullable
    public String getStartDate() {
        return mStartDate;
    }

    public abstract void setMonth(@Nullable String month);

    public abstract void setStartDate(@Nullable String startDate);
}
