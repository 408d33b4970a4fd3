/*
 * Implements CalendarDialogBinding by pushing the month string into a month label and the
 * startDate string into the header. Each setter records a dirty bit and requests a rebind.
 * executeBindings then swaps the flags out under the lock and sets only the labels whose inputs
 * changed. No fields are observed, so changes reach the views only through the setters or
 * setVariable.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lornevio.teacher_xia.R;

public class CalendarDialogBindingImpl extends CalendarDialogBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvMonthLabel;

    static  {
        // No included layouts, so mapBindings fills every slot from this view tree alone.
        sIncludes = null;
        // Views found by id rather than by binding tag: tv_cur_month at index 3 and rv_calendar at
        // index 4. The constructor casts index 4 to MaterialCalendarView.
        sViewsWithIds.put(R.id.tv_cur_month, 3);
        sViewsWithIds.put(R.id.rv_calendar, 4);
    }

    public CalendarDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        boolean handled = true;
        // Id 24 routes to setMonth and id 10 routes to setStartDate; any other id is reported as
        // not handled.
        if (24 == n) {
            this.setMonth((String)object);
        } else if (10 == n) {
            this.setStartDate((String)object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is refresh-all; bit 1 is month and bit 2 is startDate, as set by the setters
            // below.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void setMonth(@Nullable String string) {
        this.mMonth = string;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setStartDate(@Nullable String string) {
        this.mStartDate = string;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String string = this.mMonth;
        String string2 = this.mStartDate;
        // Mask 6 covers startDate or refresh-all, and mask 5 covers month or refresh-all. After
        // only setStartDate the flags are 2: 2 & 5 is 0 and 2 & 6 is 2, so only the header text is
        // set.
        long l2 = l & 6L;
        if ((l & 5L) != 0L) {
            // TextViewBindingAdapter.setText skips the assignment when the text is unchanged.
            TextViewBindingAdapter.setText(this.tvMonthLabel, string);
        }
        if (l2 != 0L) {
            TextViewBindingAdapter.setText(this.tvHeader, string2);
        }
    }

    private CalendarDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialCalendarView)bindings[4], (TextView)bindings[3], (TextView)bindings[1]);
        // All bits are set until invalidateAll, at the end of the constructor, narrows them to the
        // refresh-all bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvMonthLabel = (TextView)bindings[2];
        this.tvMonthLabel.setTag(null);
        // tvHeader is assigned by the super constructor from index 1, so only its binding tag
        // remains to clear here.
        this.tvHeader.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
