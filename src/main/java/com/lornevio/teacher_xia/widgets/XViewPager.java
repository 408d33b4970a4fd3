/*
 * A ViewPager whose touch paging can be switched off at runtime; it starts enabled.
 */
package com.lornevio.teacher_xia.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, both touch methods return false without reaching the ViewPager logic, so
        // swipes neither change the page nor get consumed here.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * @param enabled true 表示可以滑动，false 不可以滑动
     */
    public void setEnableScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
