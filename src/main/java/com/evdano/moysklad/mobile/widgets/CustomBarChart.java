/*
 * Draws one vertical bar as wide as the view, either a single profit bar or two stacked segments,
 * each as a rounded-top outline plus a fill that fades from the segment colour to white toward its
 * top. Nothing is drawn until setData stores the two sums and the mode and invalidates the view.
 * onDraw scales the sums to the canvas height and builds each shape through drawRect, which reuses
 * one Path and draws it with the shared Paint that onDraw resets and configures just before each
 * call.
 */
package com.evdano.moysklad.mobile.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evdano.moysklad.mobile2.R;

public class CustomBarChart extends View {
    private static final int STROKE_WIDTH_DP = 1;
    /**
     * Corner radius in dp, converted to pixels in onDraw.
     */
    private static final int RADIUS = 8;

    /**
     * Eight-digit strings carry alpha first, as Color.parseColor reads #AARRGGBB; six-digit
     * strings are opaque.
     */
    private int cashColor = Color.parseColor("#654db1ec");
    private int cashBorderColor = Color.parseColor("#a600aaff");
    private int noCashColor = Color.parseColor("#499679f4");
    private int noCashBorderColor = Color.parseColor("#af9bf0");
    private int profitColor = Color.parseColor("#4d6cc324");
    private int profitBorderColor = Color.parseColor("#a66cc324");

    /**
     * Stays false until setData runs, so a freshly laid-out chart draws nothing.
     */
    private boolean isReadyForDraw = false;
    private boolean isProfitChart = false;
    private float firstSum = 0;
    private float secondSum = 0;

    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomBarChart(Context context) {
        this(context, null);
    }

    public CustomBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomBarChart);

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isReadyForDraw) {

            // A stroke is centred on its path, so edges are inset by half its width to keep the 1
            // dp outline from being clipped at the view's borders.
            float strokeWidth = dpToPx(getContext(), STROKE_WIDTH_DP);
            float halfStrokeWidth = strokeWidth / 2f;

            float left = halfStrokeWidth;
            float right = canvas.getWidth() - halfStrokeWidth;
            float radius = dpToPx(getContext(), RADIUS);

            if (isProfitChart) {

                // The bar's share of the height is firstSum / secondSum. Example: height 300,
                // secondSum 600, firstSum 150 gives a scale of 0.5 and a top of 225, so the bar
                // covers the lower 75 px.
                float verticalScale = canvas.getHeight() / secondSum;

                if (firstSum > 0) {
                    paint.reset();
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(profitBorderColor);

                    float bottom = canvas.getHeight() - halfStrokeWidth;
                    float top = (secondSum - firstSum) * verticalScale + halfStrokeWidth;

                    drawRect(canvas, left, bottom, right, top, radius, true);

                    paint.reset();
                    paint.setStyle(Paint.Style.FILL);
                    // The gradient runs from the segment colour at the vertical middle to white at
                    // the top; CLAMP keeps the lower half solid.
                    paint.setShader(new LinearGradient(
                            0,
                            (bottom + top) / 2,
                            0,
                            top,
                            profitColor,
                            Color.parseColor("#FFFFFF"),
                            Shader.TileMode.CLAMP));

                    // The fill is inset by half a stroke on every side so it sits inside the
                    // outline drawn just before.
                    drawRect(canvas, left + halfStrokeWidth,
                            bottom - halfStrokeWidth,
                            right - halfStrokeWidth,
                            top + halfStrokeWidth,
                            radius,
                            true);
                }

            } else {

                // Both segments share one scale, so together they fill the height. Example: height
                // 300, firstSum 200 and secondSum 100 give a scale of 1.0; the first segment spans
                // y 100 to 300 and the second y 0 to 100.
                float verticalScale = canvas.getHeight() / (firstSum + secondSum);

                if (firstSum > 0) {
                    paint.reset();
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(cashBorderColor);

                    float bottom = canvas.getHeight() - halfStrokeWidth;
                    float top = secondSum * verticalScale + halfStrokeWidth;

                    // The lower segment gets rounded corners only when nothing is stacked above
                    // it, that is when secondSum is not positive.
                    drawRect(canvas, left, bottom, right, top, radius, secondSum <= 0);

                    paint.reset();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader(new LinearGradient(
                            0,
                            (bottom + top) / 2,
                            0,
                            top,
                            cashColor,
                            Color.parseColor("#FFFFFF"),
                            Shader.TileMode.CLAMP));

                    drawRect(canvas, left + halfStrokeWidth,
                            bottom - halfStrokeWidth,
                            right - halfStrokeWidth,
                            top + halfStrokeWidth,
                            radius,
                            secondSum <= 0);
                }

                if (secondSum > 0) {
                    paint.reset();
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(noCashBorderColor);

                    float bottom = secondSum * verticalScale;

                    // Without a lower segment this one reaches the canvas bottom, so it is pulled
                    // up by half a stroke like the other outer edges.
                    if (firstSum <= 0) {
                        bottom -= halfStrokeWidth;
                    }

                    float top = halfStrokeWidth;

                    float innerHeight = bottom - top;

                    // A segment thinner than the stroke can't hold an outline and a fill, so it is
                    // drawn as a single horizontal line.
                    if (innerHeight < strokeWidth) {
                        canvas.drawLine(left, bottom, right, bottom, paint);
                    } else {

                        drawRect(canvas, left, bottom, right, top, radius, true);

                        paint.reset();
                        paint.setStyle(Paint.Style.FILL);
                        paint.setShader(new LinearGradient(
                                0,
                                (bottom + top) / 2,
                                0,
                                top,
                                noCashColor,
                                Color.parseColor("#FFFFFF"),
                                Shader.TileMode.CLAMP));


                        drawRect(canvas, left + halfStrokeWidth,
                                bottom - halfStrokeWidth,
                                right - halfStrokeWidth,
                                top + halfStrokeWidth,
                                radius,
                                true);
                    }
                }
            }
        }
    }

    /**
     * When roundBottom is false, or below API 21 where the float arcTo overload is unavailable, a
     * plain rectangle is drawn; otherwise only the two top corners are rounded. The radius is
     * capped at the height, so a 5 px tall shape with a 16 px radius uses 5.
     */
    private void drawRect(Canvas canvas, float left, float bottom, float right, float top, float radius, boolean roundBottom) {
        if (!roundBottom || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            path.reset();
            path.moveTo(left, bottom);
            path.lineTo(left, top);
            path.lineTo(right, top);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            path.close();
            safeDrawPath(canvas, path, paint);

        } else {
            float borderRadius = bottom - top < radius ? bottom - top : radius;
            path.reset();
            path.moveTo(left, bottom);
            path.lineTo(left, top + borderRadius / 2);
            path.arcTo(left, top, left + borderRadius, top + borderRadius, 180, 90, false);
            path.lineTo(right - borderRadius / 2, top);
            path.arcTo(right - borderRadius, top, right, top + borderRadius, 270, 90, false);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            path.close();
            safeDrawPath(canvas, path, paint);
        }
    }

    /**
     * An IllegalArgumentException from drawPath is logged and that shape is skipped instead of
     * ending the whole draw pass.
     */
    private void safeDrawPath(Canvas canvas, Path path, Paint paint) {
        try {
            canvas.drawPath(path, paint);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Stores the values and invalidates, so the next onDraw uses them; any earlier call's values
     * are replaced.
     */
    public void setData(float firstSum, float secondSum, boolean isProfitChart) {
        this.isProfitChart = isProfitChart;
        this.firstSum = firstSum;
        this.secondSum = secondSum;
        isReadyForDraw = true;
        invalidate();
    }
}
