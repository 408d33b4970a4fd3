/*
 * Shows a single-date picker in a dialog fragment. The range is limited to today through two
 * months ahead, and the day that starts selected comes from the fragment arguments. onCreateDialog
 * reads the arguments, inflates the bound layout and then calls setupCalendar, which relies on
 * binding and selectedDate already being set. Each date the user picks goes first to
 * SelectedDayDecorator, which moves the custom highlight, and then to the listener set from
 * outside. A separate decorator styles today.
 */
package com.lornevio.teacher_xia.widgets;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.databinding.CalendarDialogBinding;
import com.lornevio.teacher_xia.utils.DeviceUtils2;
import com.lornevio.teacher_xia.utils.DateUtil;
import com.lornevio.teacher_xia.utils.UiUtil;

import java.util.Calendar;
import java.util.Date;

public class CalendarDialog extends AppCompatDialogFragment implements OnMonthChangedListener, OnDateSelectedListener {
    /**
     * Argument keys. The dialog needs both, and the selected date must be a "yyyy-MM-dd" string.
     */
    public static final String ARG_DATE_TYPE = "DATE_TYPE";
    public static final String ARG_SELECTED_DATE = "SELECTED_DATE";

    private CalendarDialogBinding binding;
    private OnDateSelectedListener listener;
    /**
     * Set from the arguments in onCreateDialog before setupCalendar parses it.
     */
    private String selectedDate;
    private SelectedDayDecorator selectedDecorator;

    /**
     * 获取两个月后的日期
     */
    public String getTwoMonthsLaterDate() {
        Calendar instance = Calendar.getInstance();
        // Calendar is lenient, so the month overflow rolls into the next year; for example, month
        // index 10 plus 2 becomes January of the following year. A day that does not exist in the
        // target month spills into the month after it.
        instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) + 2);
        return DateUtil.formatMillis(instance.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * 获取今天的日期
     */
    public String getTodayDate() {
        Calendar instance = Calendar.getInstance();
        return DateUtil.formatMillis(instance.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * 初始化日历
     */
    private void setupCalendar() {
        final Calendar instance = Calendar.getInstance();
        // The built-in title bar is hidden; tvCurMonth shows the month instead and is updated in
        // onMonthChanged.
        binding.calendarView.setTopbarVisible(false);
        //set the minimum date to today
        binding.calendarView.state().edit().setMinimumDate(CalendarDay.from(instance)).commit();
        //set the maximum date two months later
        instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) + 2);
        binding.calendarView.state().edit().setMaximumDate(CalendarDay.from(instance)).commit();
        binding.calendarView.setShowOtherDates(6);
        final CalendarDay now = CalendarDay.from(DateUtil.parse(selectedDate, "yyyy-MM-dd"));
        binding.calendarView.setSelectedDate(now);
        //设置选中日期的颜色
        binding.calendarView.setSelectionColor(UiUtil.getColor2(R.color.colorAccent));
        binding.calendarView.setTileWidth(-1);
        binding.calendarView.setTileHeight(-2);
        // The initial date is selected once through setSelectedDate and again here.
        binding.calendarView.setDateSelected(CalendarDay.from(DateUtil.parse(selectedDate, "yyyy-MM-dd")), true);
        //只能选中一个日期
        binding.calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        binding.calendarView.setOnMonthChangedListener(this);
        binding.calendarView.setOnDateChangedListener(this);
        selectedDecorator = new SelectedDayDecorator(getContext());
        //设置装饰
        binding.calendarView.addDecorators(new TodayDecorator(getContext()), selectedDecorator);
        // The decorator starts out on today. It is pointed at the initial selection here, and
        // invalidateDecorators re-runs shouldDecorate so the style shows straight away.
        selectedDecorator.setDate(now.getDate());
        binding.calendarView.invalidateDecorators();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The month is added to 1 for display, so month index 0 is shown as 1月.
        binding.tvCurMonth.setText(date.getYear() + "年" + (date.getMonth() + 1) + "月");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 创建dialog
        AppCompatDialog dialog = new AppCompatDialog(getContext(), getTheme());
        // 因为是自定义的dialog，我们加载自定义的布局 dialog_calendar.xml
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // The layout is inflated against the window's content view for layout parameters but not
        // attached; setContentView attaches it later.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_calendar, (ViewGroup) window.findViewById(android.R.id.content), false);
        binding.getRoot().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Bundle arguments = getArguments();
        // getArguments() returns null if no arguments were set, so the dialog must be created with
        // a Bundle that holds both keys.
        final String startDate = arguments.getString(ARG_DATE_TYPE);
        selectedDate = arguments.getString(ARG_SELECTED_DATE);
        binding.setStartDate(startDate);
        binding.setMonth(selectedDate);
        //set showing month
        binding.tvCurMonth.setText(DateUtil.convert(selectedDate, "yyyy-MM-dd", DateUtil.FORMAT_YEAR_MONTH_CN));
        // Must come after binding and selectedDate are assigned, because setupCalendar uses both.
        setupCalendar();
        //set the contentView in the dialog
        dialog.setContentView(binding.getRoot());
        //window background transparent
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //set the size of the dialog
        window.setLayout((int) (DeviceUtils2.getScreenWidth() * 0.94), (int) (DeviceUtils2.getScreenHeight() * 0.45));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is dropped with the view, so a caller must set it again if the view is
        // recreated.
        listener = null;
        binding.unbind();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The custom highlight moves to the new date before the external listener is told.
        selectedDecorator.setDate(date.getDate());
        binding.calendarView.invalidateDecorators();
        if (listener != null) {
            listener.onDateSelected(widget, date, selected);
        }
    }

    /**
     * The listener is called only while the view exists and is not null.
     */
    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights exactly one day, the one last passed to setDate, using the hint text appearance.
     */
    private class SelectedDayDecorator implements DayViewDecorator {
        private CalendarDay day;
        private Context context;

        SelectedDayDecorator(Context context) {
            this.context = context;
            day = CalendarDay.today();
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Compares by CalendarDay equality, so the time of day in the original Date does not
            // matter.
            return this.day != null && day.equals(this.day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new TextAppearanceSpan(context, R.style.hintAppearance));
        }

        public void setDate(Date date) {
            this.day = CalendarDay.from(date);
        }
    }

    /**
     * Styles the current day. CalendarDay.today() is evaluated on every check, so a redraw after
     * midnight moves the style to the new day.
     */
    private class TodayDecorator implements DayViewDecorator {
        private Context context;

        TodayDecorator(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return day.equals(CalendarDay.today());
        }

        @Override
        public void decorate(DayViewFacade facade) {
            facade.addSpan(new TextAppearanceSpan(context, R.style.todayAppearance));
        }
    }

}
