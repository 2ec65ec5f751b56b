/*
 * Draws a horizontal divider drawable under each visible RecyclerView row in onDrawOver, so the
 * line is painted on top of the item content. The left edge is either the parent's left padding or
 * a dp inset converted to pixels with the screen density. The right edge is the parent's width
 * less its right padding. needDecorate can leave out the row at adapter position 0 and the row at
 * the position given through setSkipLast.
 */
package com.evdano.moysklad.mobile.common.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;

public class SimpleDecorator extends RecyclerView.ItemDecoration {
    /**
     * Sentinel for left meaning "start at the RecyclerView's left padding"; the other constants
     * are insets in dp.
     */
    public static final int LEFT_PADDING_FROM_VIEW = -1;
    public static final int LEFT_PADDING_16_DP = 16;
    public static final int LEFT_PADDING_72_DP = 72;

    private Drawable mDivider;
    private int mLeft;
    private float mDensity;
    private boolean mSkipFirst;
    private boolean mSkipLast;
    /**
     * Adapter position whose divider is dropped when mSkipLast is set. While it stays 0, the
     * first-position branch in needDecorate catches position 0 first, so skipLast has no effect
     * until setSkipLast supplies another position.
     */
    private int mLastPosition = 0;

    public SimpleDecorator(Context context) {
        this(context, LEFT_PADDING_72_DP);
    }

    public SimpleDecorator(Context context, int left) {
        this(context, left, false);
    }

    public SimpleDecorator(Context context, int left, boolean skipFirst) {
        this(context, left, skipFirst, false);
    }

    public SimpleDecorator(Context context, @IntRange(from = LEFT_PADDING_FROM_VIEW) int left, boolean skipFirst, boolean skipLast) {
        // Only the drawable's intrinsic height is used; its width is replaced by the bounds set in
        // onDrawOver.
        mDivider = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_1);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLeft = left;
        mSkipFirst = skipFirst;
        mSkipLast = skipLast;
    }

    private boolean needDecorate(RecyclerView parent, View view) {
        // Views without an adapter position get RecyclerView.NO_POSITION (-1), which falls to the
        // final branch unless mLastPosition is -1.
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        if (childAdapterPosition == 0) {
            return !mSkipFirst;
        } else if (childAdapterPosition == mLastPosition) {
            return !mSkipLast;
        } else {
            return true;
        }
    }

    /**
     * Устанавливает пропуск последней строки, если она равна lastPosition
     *
     * @param skipLast     пропускаетль нет
     * @param lastPosition позиция строки на которой нужно пропустить линию
     */
    public void setSkipLast(boolean skipLast, int lastPosition) {
        mSkipLast = skipLast;
        mLastPosition = lastPosition;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: left 16 at density 2.0 gives (int)(16 * 2.0) = 32 px, while
        // LEFT_PADDING_FROM_VIEW takes the parent's padding, which is already in pixels.
        int left = mLeft == LEFT_PADDING_FROM_VIEW ? parent.getPaddingLeft() : (int) (mLeft * mDensity);
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            if (needDecorate(parent, view)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

                // The divider starts below the child's bottom margin. getItemOffsets is not
                // overridden, so no space is reserved and the line overlaps whatever lies beneath.
                int top = view.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
