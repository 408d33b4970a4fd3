// Stand-in for BGASwipeItemLayout (cn.bingoogolapple.swipeitemlayout): swipe the top child left to reveal the bottom child (first child = bottom, second = top).
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class BGASwipeItemLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private BGASwipeItemLayoutDelegate delegate;
    private boolean swipeAble = true;
    private boolean open;

    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeAble && child == topView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-range(), Math.min(0, left));
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING && !open && delegate != null) {
                    delegate.onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout.this);
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    boolean nowOpen = topView().getLeft() < 0;
                    if (nowOpen != open) {
                        open = nowOpen;
                        if (delegate != null) {
                            if (open) delegate.onBGASwipeItemLayoutOpened(BGASwipeItemLayout.this);
                            else delegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                        }
                    }
                }
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean toOpen = xvel < 0 || (xvel == 0 && -child.getLeft() > range() / 2);
                dragHelper.settleCapturedViewAt(toOpen ? -range() : 0, child.getTop());
                ViewCompat.postInvalidateOnAnimation(BGASwipeItemLayout.this);
            }
        });
    }

    private View topView() {
        return getChildAt(getChildCount() - 1);
    }

    private int range() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    public void closeWithAnim() {
        View top = topView();
        if (top != null && dragHelper.smoothSlideViewTo(top, 0, top.getTop())) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = right - left, height = bottom - top;
        View bottomView = getChildAt(0), topView = topView();
        bottomView.layout(width - bottomView.getMeasuredWidth(), 0, width, height);
        int offset = open ? -range() : 0;
        topView.layout(offset, 0, offset + width, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (intercept) getParent().requestDisallowInterceptTouchEvent(true);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
