/*
 * Renders order statistics for one tab as a passive view. The presenter created in onCreate makes
 * the decisions and calls back into the OrdersStatView methods here to show totals, trend
 * percentages, a two-line chart, the filter icon state, the period switch, progress and errors.
 * User actions are forwarded to the presenter unchanged: swipe, filter icon, the day, week and
 * month buttons, and page selection. The presenter is subscribed in onCreateView once all views
 * are bound, and unsubscribed in onDestroyView. Filter edits come back through onActivityResult
 * and are handed to the presenter.
 */
package com.evdano.moysklad.mobile.view.statistics.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsFilters;
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.MonthPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.WeekPeriod;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.statistics.IStatisticTab;
import com.evdano.moysklad.mobile.view.statistics.common.XAxisValueFormatter;
import com.evdano.moysklad.mobile.view.statistics.common.YAxisValueFormatter;
import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrdersStatFragment extends BaseFragment implements OrdersStatProtocol.OrdersStatView, IStatisticTab {
    /**
     * Request code that marks results from the filter screen; onActivityResult only consumes
     * results that carry it.
     */
    private static final int FILTER_REQUEST_CODE = 9;

    private OrdersStatProtocol.OrdersStatPresenter mPresenter;
    /**
     * Host activity, set only when it implements BaseFragmentInterface; snackbars and the login
     * screen are skipped while it is null.
     */
    private BaseFragmentInterface mListener;
    /**
     * A single formatter is reused across graph updates; setupGraph gives it the current period
     * before the chart draws labels.
     */
    private XAxisValueFormatter mXAxisValueFormatter;

    private View mFragment;
    private SwipeRefreshLayout mSwipe;

    private View mErrorLayout;
    private TextView mErrorMessage;

    private LinearLayout mOrdersLayout;
    private LineChart mGraph;
    private TextView mTotalQuantity;
    private TextView mTotalQuantityLast;
    private TextView mTotalQuantityDiff;
    private TextView mTotalSum;
    private TextView mTotalSumLast;
    private TextView mTotalSumDiff;
    private AppCompatImageView mFilterIcon;

    private RadioButton mDayButton;
    private RadioButton mWeekButton;
    private RadioButton mMonthButton;
    private SegmentedSwitch mSwitch;

    public static OrdersStatFragment newInstance() {
        return new OrdersStatFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter may call openLoginScreen during its own onCreate; onAttach has already run
        // by then, so mListener is set if the host supports it.
        mPresenter = new OrdersStatPresenter(getContext());
        mPresenter.onCreate(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragment = inflater.inflate(R.layout.fragment_orders_statisitcs, container, false);

        mOrdersLayout = mFragment.findViewById(R.id.dashboard_layout_orders);

        mSwipe = mFragment.findViewById(R.id.swipe);
        // A pull to refresh makes the presenter re-read the stored period and filter and refetch;
        // the spinner is stopped later through showProgressUi(false).
        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mErrorMessage = mFragment.findViewById(R.id.error_text);

        mGraph = mFragment.findViewById(R.id.chart);
        mGraph.setNoDataText(getString(R.string.empty_graphs));
        mGraph.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        mTotalQuantity = mFragment.findViewById(R.id.quantity_total);
        mTotalQuantityLast = mFragment.findViewById(R.id.quantity_total_last);
        mTotalQuantityDiff = mFragment.findViewById(R.id.quantity_procent);
        mTotalSum = mFragment.findViewById(R.id.sum_total);
        mTotalSumLast = mFragment.findViewById(R.id.sum_total_last);
        mTotalSumDiff = mFragment.findViewById(R.id.sum_procent);

        mFilterIcon = mFragment.findViewById(R.id.dashboard_orders_filter);
        mFilterIcon.setOnClickListener((v) -> mPresenter.onFilterIconClick());

        mDayButton = mFragment.findViewById(R.id.dashboard_btn_today);
        // Each button passes a shared period instance; the presenter stores it, refetches and sets
        // the checked state back through setPeriodSelect.
        mDayButton.setOnClickListener((v) -> mPresenter.onPeriodSelected(DayPeriod.INSTANCE));
        mWeekButton = mFragment.findViewById(R.id.dashboard_btn_week);
        mWeekButton.setOnClickListener((v) -> mPresenter.onPeriodSelected(WeekPeriod.INSTANCE));
        mMonthButton = mFragment.findViewById(R.id.dashboard_btn_month);
        mMonthButton.setOnClickListener((v) -> mPresenter.onPeriodSelected(MonthPeriod.INSTANCE));

        mSwitch = mFragment.findViewById(R.id.switch_group);

        mXAxisValueFormatter = new XAxisValueFormatter(getContext());

        // Subscribing must come after every view above is bound, because the presenter immediately
        // calls setPeriodSelect, the filter icon setters and showProgressUi.
        mPresenter.subscribe();

        return mFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe call in onCreateView, so each created view hierarchy is
        // subscribed and unsubscribed once.
        if (mPresenter != null) mPresenter.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentInterface) {
            mListener = (BaseFragmentInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showSnackbar(String text, Boolean isActionVisible, String actionName) {
        // Only the text is shown; isActionVisible and actionName are not used. Nothing is shown
        // while no BaseFragmentInterface host is attached.
        if (mListener != null) {
            try {
                Snackbar.make(mFragment, text, Snackbar.LENGTH_LONG).show();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorDialog(@NonNull String title, @Nullable String message) {

    }

    @Override
    public void showErrorUi(String message) {
        // The main layout is hidden so that only the message is visible; updateStatistics hides
        // the error layout again when data arrives.
        showMainUi(false);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorMessage.setText(message);
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showMainUi(boolean show) {
        mOrdersLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressUi(boolean show) {
        mSwipe.setRefreshing(show);
    }

    @Override
    public void showParentProgressBar(boolean show) {

    }

    @Override
    public void updateStatistics(@NonNull OperationStatistics stat) {
        mErrorLayout.setVisibility(View.GONE);

        // getTotalQuantity returns a pair whose first and second values are cast to BigDecimal;
        // first is shown as the total.
        mTotalQuantity.setText(QuantityFormatter.format((BigDecimal) stat.getTotalQuantity().first));
        // The second line shows the absolute gap between first and second, not second itself:
        // first 120 and second 150 give 30.
        mTotalQuantityLast.setText(getString(R.string.format_statistic_value_with_dot_divider, QuantityFormatter.format(((BigDecimal) stat.getTotalQuantity().first)
                .subtract((BigDecimal) stat.getTotalQuantity().second)
                .abs())));
        // The trend value is rendered as a signed, colored percent by setTotalDiff.
        setTotalDiff(stat.getQuantityTrend(), mTotalQuantityDiff);

        // Sums use the same first/second scheme as quantities, with the price formatter in place
        // of the quantity formatter.
        mTotalSum.setText(StringFormatter.formatJustPriceDividedByHundred((BigDecimal) stat.getTotalSum().first));
        mTotalSumLast.setText(getString(R.string.format_statistic_value_with_dot_divider, StringFormatter.formatJustPriceDividedByHundred(((BigDecimal) stat.getTotalSum().first)
                .subtract((BigDecimal) stat.getTotalSum().second)
                .abs())));
        setTotalDiff(stat.getSumTrend(), mTotalSumDiff);
    }

    @Override
    public void updateGraph(@NonNull StatisticPeriod period, int xAxisLabelCount, boolean xAxisForcedLabelCount, List<Entry> current, List<Entry> last) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // The current-period set is added first and the previous-period set second, so the thinner
        // previous line is drawn on top of the filled current line.
        dataSets.add(generateCurrentLineData(current));
        dataSets.add(generateLastLineData(last));

        LineData lineData = new LineData(dataSets);
        mGraph.setData(lineData);
        mGraph.setDescription(null);
        mGraph.getLegend().setEnabled(false);

        // Touch is disabled, so the chart cannot be zoomed or dragged; only the left axis carries
        // labels.
        mGraph.setTouchEnabled(false);
        mGraph.getAxisRight().setEnabled(false);
        mGraph.getAxisLeft().setEnabled(true);
        // Axis styling runs after setData and before animateX, so the animation already uses the
        // period-specific x labels.
        setupGraph(period, xAxisLabelCount, xAxisForcedLabelCount);

        mGraph.animateX(500);
    }

    @Override
    public void clearGraph() {
        // Used when the presenter gets no positive label count; the chart then shows the no-data
        // text set in onCreateView.
        mGraph.clear();
    }

    @Override
    public void setFilterIconActive() {
        mFilterIcon.setImageResource(R.drawable.ic_icon_filter_blue_active);
        // The tag records which drawable is showing, because the image set on the view cannot be
        // read back as a resource id.
        mFilterIcon.setTag(R.drawable.ic_icon_filter_blue_active);
    }

    @Override
    public void setFilterIconNotActive() {
        mFilterIcon.setImageResource(R.drawable.ic_icon_filter_blue);
        mFilterIcon.setTag(R.drawable.ic_icon_filter_blue);
    }

    @Override
    public void openFilterScreen(FilterRepresentation filterRepresentation) {
        // Opens the filter screen with the statistics filter set and the current filter; its
        // result returns to onActivityResult under FILTER_REQUEST_CODE.
        FilterActivity.startFilterActivityFromFragmentForResult(
                this,
                FILTER_REQUEST_CODE,
                StatisticsFilters.INSTANCE,
                filterRepresentation,
                null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result from the filter screen is handled here. A cancelled filter
        // result and all other requests go to the superclass. On RESULT_OK the intent is used
        // without a null check.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle arguments = data.getExtras();
            if (arguments != null) {
                // The edited filter arrives as a Serializable extra under the filterRepresentation
                // key; if the extras or the filter are missing, the presenter is not told.
                FilterRepresentation filterRepresentation = (FilterRepresentation) arguments.getSerializable("filterRepresentation");
                if (filterRepresentation != null) {
                    mPresenter.onFilterUpdate(filterRepresentation);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPeriodSelect(@NonNull StatisticPeriod period) {
        // Any other period type checks no button here; for a CustomPeriod the presenter calls
        // removePeriodSelect instead.
        if (period instanceof DayPeriod) {
            mDayButton.setChecked(true);
        } else if (period instanceof WeekPeriod) {
            mWeekButton.setChecked(true);
        } else if (period instanceof MonthPeriod) {
            mMonthButton.setChecked(true);
        }
    }

    @Override
    public void removePeriodSelect() {
        mSwitch.clearCheck();
    }

    @Override
    public void onPageSelected() {
        // IStatisticTab hook; the presenter refetches only if the stored period or filter differs
        // from its own.
        mPresenter.onPageSelected();
    }

    /**
     * Sets total statistic difference percent
     *
     * @param diff percent
     */
    private void setTotalDiff(BigDecimal diff, TextView textView) {
        // intValue truncates toward zero: 12.7 shows as 12 in green, and -0.4 still takes the
        // negative branch and shows 0 in red. Exactly zero uses the negative format without
        // setting a color, so the previous color stays. Null shows a literal 0%.
        if (diff != null) {
            if (diff.compareTo(BigDecimal.ZERO) > 0) {
                textView.setText(getString(R.string.format_statistic_positive_percent, diff.intValue()));
                if (getContext() != null) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                }
            } else if (diff.compareTo(BigDecimal.ZERO) < 0) {
                textView.setText(getString(R.string.format_statistic_negative_percent, diff.intValue()));
                if (getContext() != null) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                }
            } else {
                textView.setText(getString(R.string.format_statistic_negative_percent, diff.intValue()));
            }
        } else {
            textView.setText("0%");
        }
    }

    private void setupGraph(@NonNull final StatisticPeriod period, final int xAxisLabelCount, final boolean xAxisForcedLabelCount) {
        // The shared formatter is updated with the period before it is installed on the axis, so
        // labels match the period being drawn.
        mXAxisValueFormatter.setPeriod(period);
        XAxis xAxis = mGraph.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        // With forced true the axis draws exactly xAxisLabelCount evenly spaced labels; with false
        // the chart may adjust the count.
        xAxis.setLabelCount(xAxisLabelCount, xAxisForcedLabelCount);
        xAxis.setValueFormatter(mXAxisValueFormatter);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.graphs_axisline_color));
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.graphs_text_color));
        xAxis.setDrawAxisLine(false);
        xAxis.setYOffset(-10);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(true);

        YAxis leftAxis = mGraph.getAxisLeft();
        leftAxis.setTextSize(11f);
        leftAxis.setValueFormatter(new YAxisValueFormatter());
        leftAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.graphs_axisline_color));
        leftAxis.setAxisLineWidth(0.5f);
        leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.graphs_gridline_color));
        leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.graphs_text_color));
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
    }

    private LineDataSet generateCurrentLineData(List<Entry> values) {
        // Current-period line: a thicker stroke, filled with a gradient drawable, with no circles
        // and no value labels.
        LineDataSet set = new LineDataSet(values, "Line DataSet");
        set.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        set.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.graph_gradient));

        set.setLineWidth(2.5f);
        set.setDrawFilled(true);
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);
        set.setDrawValues(false);

        return set;
    }

    private LineDataSet generateLastLineData(List<Entry> values) {
        LineDataSet set = new LineDataSet(values, "Line DataSet");
        // Previous-period line: a fixed ARGB color, a thinner stroke and no fill.
        set.setColor(Color.parseColor("#4c00bbe6"));

        set.setLineWidth(1.5f);
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);

        set.setDrawValues(false);

        return set;
    }
}
