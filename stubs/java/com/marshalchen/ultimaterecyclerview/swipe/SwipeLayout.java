// Stand-in for swipe.SwipeLayout of ultimaterecyclerview (not served): a swipe-to-reveal row. The
// last child is the surface; the children before it are the bottom views, laid out at the right
// edge and revealed when the surface is dragged to the left.
package com.marshalchen.ultimaterecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    // How far the surface is moved to the left: 0 is closed, the bottom width is open.
    private int offset = 0;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == getSurfaceView() && getBottomWidth() > 0;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getBottomWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int min = getPaddingLeft() - getBottomWidth();
                return Math.max(min, Math.min(left, getPaddingLeft()));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                offset = getPaddingLeft() - left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A fling decides; otherwise the row opens when dragged past half of the bottom.
                boolean open = xvel < 0 || (xvel == 0 && offset > getBottomWidth() / 2);
                settleTo(open ? getBottomWidth() : 0);
            }
        });
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getBottomWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int end = right - left - getPaddingRight();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View bottomView = getChildAt(i);
            bottomView.layout(end - bottomView.getMeasuredWidth(), bottomView.getTop(), end, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null) {
            offset = Math.min(offset, getBottomWidth());
            surface.offsetLeftAndRight(-offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void settleTo(int newOffset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (dragHelper.settleCapturedViewAt(getPaddingLeft() - newOffset, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void moveTo(int newOffset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth) {
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() - newOffset, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(offset - newOffset);
            offset = newOffset;
        }
    }

    /**
     * Moves the surface back over the bottom views. callListener is accepted as the library does;
     * this stand-in has no swipe listeners to call.
     */
    public void close(boolean smooth, boolean callListener) {
        moveTo(0, smooth);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }
}
