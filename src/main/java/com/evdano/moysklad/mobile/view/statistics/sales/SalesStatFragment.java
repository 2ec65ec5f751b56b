/*
 * Shows sales statistics as a passive view driven by SalesStatPresenter. onCreate builds the
 * presenter and attaches this fragment to it. onCreateView wires the swipe, filter icon, period
 * buttons and product-sales button to presenter calls, then subscribes. The presenter pushes
 * results back through updateStatistics, updateGraph, showErrorUi and the filter-icon and period
 * setters. onDestroyView ends the subscription. The filter and product-sales screens are opened
 * for a result, and onActivityResult hands their outcome back to the presenter.
 */
package com.evdano.moysklad.mobile.view.statistics.sales;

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
import com.evdano.moysklad.mobile.view.base.baselist.EmptyData;
import com.evdano.moysklad.mobile.view.base.baselist.ListActivity;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.statistics.IStatisticTab;
import com.evdano.moysklad.mobile.view.statistics.common.XAxisValueFormatter;
import com.evdano.moysklad.mobile.view.statistics.common.YAxisValueFormatter;
import com.evdano.moysklad.mobile.widgets.ButtonWithArrowWidget;
import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SalesStatFragment extends BaseFragment implements SalesStatProtocol.SalesStatView, IStatisticTab {

    private View mFragment;
    private AppCompatImageView mFilterIcon;
    private SegmentedSwitch mSwitch;
    private RadioButton mDayButton;
    private RadioButton mWeekButton;
    private RadioButton mMonthButton;
    private LinearLayout mSalesLayout;
    private View mErrorLayout;
    private TextView mErrorMessage;
    private LineChart mGraph;

    private TextView mTotalQuantity;
    private TextView mTotalQuantityLast;
    private TextView mTotalQuantityDiff;
    private TextView mTotalSum;
    private TextView mTotalSumLast;
    private TextView mTotalSumDiff;

    private SwipeRefreshLayout mSwipe;
    private BaseFragmentInterface mListener;
    /**
     * Request code for the filter screen; onActivityResult uses it to read a FilterRepresentation
     * from the returned extras.
     */
    private static final int FILTER_REQUEST_CODE = 9;

    /**
     * Request code for the product-sales list; any result with it makes the presenter reload
     * through onPageSelected.
     */
    private static final int PRODUCT_SALES_REQUEST_CODE = 666;

    private SalesStatProtocol.SalesStatPresenter mPresenter;
    /**
     * Created once per view in onCreateView and reused; setupGraph gives it the current period
     * before each redraw so x labels match that period.
     */
    private XAxisValueFormatter mXAxisValueFormatter;

    public static SalesStatFragment newInstance() {
        return new SalesStatFragment();
    }

    /**
     * The presenter is built here, before onCreateView, so every click and refresh listener wired
     * there already has a target.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SalesStatPresenter(getContext());
        mPresenter.onCreate(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mFragment = inflater.inflate(R.layout.fragment_sales_statisitcs, container, false);

        mSwipe = mFragment.findViewById(R.id.swipe);
        // Pull-to-refresh only asks the presenter to reload; the spinner is stopped later through
        // showProgressUi(false).
        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        mSalesLayout = mFragment.findViewById(R.id.dashboard_layout_sales);
        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mErrorMessage = mFragment.findViewById(R.id.error_text);

        mGraph = mFragment.findViewById(R.id.chart);
        // This text and colour appear whenever the chart holds no data, for example after
        // clearGraphView.
        mGraph.setNoDataText(getString(R.string.empty_graphs));
        mGraph.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        mTotalQuantity = mFragment.findViewById(R.id.quantity_total);
        mTotalQuantityLast = mFragment.findViewById(R.id.quantity_total_last);
        mTotalQuantityDiff = mFragment.findViewById(R.id.quantity_procent);

        mTotalSum = mFragment.findViewById(R.id.sum_total);
        mTotalSumLast = mFragment.findViewById(R.id.sum_total_last);
        mTotalSumDiff = mFragment.findViewById(R.id.sum_procent);

        mFilterIcon = mFragment.findViewById(R.id.dashboard_orders_filter);
        mFilterIcon.setOnClickListener(view -> mPresenter.onFilterIconClick());

        mDayButton = mFragment.findViewById(R.id.dashboard_btn_today);
        // Each period button passes a shared singleton period; setPeriodSelect later checks
        // buttons by the period's type.
        mDayButton.setOnClickListener((view) -> mPresenter.onPeriodSelected(DayPeriod.INSTANCE));

        mWeekButton = mFragment.findViewById(R.id.dashboard_btn_week);
        mWeekButton.setOnClickListener((view) -> mPresenter.onPeriodSelected(WeekPeriod.INSTANCE));

        mMonthButton = mFragment.findViewById(R.id.dashboard_btn_month);
        mMonthButton.setOnClickListener((view) -> mPresenter.onPeriodSelected(MonthPeriod.INSTANCE));
        mSwitch = mFragment.findViewById(R.id.switch_group);

        ButtonWithArrowWidget showProductsSalesButton = mFragment.findViewById(R.id.dashboard_bt_show_sales);
        // The product-sales button is forced visible here whatever the layout declares.
        showProductsSalesButton.setVisibility(View.VISIBLE);
        showProductsSalesButton.setOnClickListener(v -> mPresenter.onButtonShowProductsSalesClick());

        mXAxisValueFormatter = new XAxisValueFormatter(getContext());
        // Subscribing comes last, after every view field and the x-axis formatter are assigned, so
        // any callback the presenter makes finds them ready.
        mPresenter.subscribe();

        return mFragment;
    }

    @Override
    public void onDestroyView() {
        // The null check guards the call; unsubscribe pairs with the subscribe in onCreateView, so
        // each new view subscribes again.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements BaseFragmentInterface; otherwise
        // openLoginScreen does nothing.
        if (context instanceof BaseFragmentInterface) {
            mListener = (BaseFragmentInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding a detached host; later login
        // requests are then ignored.
        mListener = null;
    }

    @Override
    public void showSnackbar(String message, Boolean actionVisible, String actionText) {
        // Snackbar.make throws IllegalArgumentException when it finds no suitable parent for the
        // view; the error is printed and no message is shown.
        try {
            Snackbar snackbar = Snackbar.make(mFragment, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorUi(String errorText) {
        // The sales layout is hidden before the error block is shown, so only one of them is
        // visible.
        showMainUi(false);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorMessage.setText(errorText);
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showMainUi(boolean show) {
        mSalesLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showParentProgressBar(boolean show) {

    }

    @Override
    public void showProgressUi(boolean show) {
        mSwipe.setRefreshing(show);
    }

    @Override
    public void updateStatistics(OperationStatistics operationStatistics) {
        // A successful update hides any earlier error block.
        mErrorLayout.setVisibility(View.GONE);

        // Each total is a pair: first is the value shown as the total, and second is subtracted
        // from it. The second line shows the absolute gap, so first 120 and second 150 give 30.
        mTotalQuantity.setText(QuantityFormatter.format(operationStatistics.getTotalQuantity().first));
        mTotalQuantityLast.setText(getString(R.string.format_statistic_value_with_dot_divider, QuantityFormatter.format(operationStatistics.getTotalQuantity().first.subtract(operationStatistics.getTotalQuantity().second).abs())));
        // The trend is a separate percentage from OperationStatistics, not computed from the pair
        // here.
        setTotalDiff(operationStatistics.getQuantityTrend(), mTotalQuantityDiff);

        mTotalSum.setText(StringFormatter.formatJustPriceDividedByHundred(operationStatistics.getTotalSum().first));
        mTotalSumLast.setText(getString(R.string.format_statistic_value_with_dot_divider, StringFormatter.formatJustPriceDividedByHundred(operationStatistics.getTotalSum().first.subtract(operationStatistics.getTotalSum().second).abs())));
        setTotalDiff(operationStatistics.getSumTrend(), mTotalSumDiff);
    }

    @Override
    public void updateGraph(StatisticPeriod period, int labelCount, boolean forceLabels, List<Entry> currentPeriodData, List<Entry> lastPeriodData) {
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        LineDataSet lineData = generateCurrentLineData(currentPeriodData);
        sets.add(lineData);

        lineData = generateLastLineData(lastPeriodData);
        sets.add(lineData);

        LineData data = new LineData(sets);

        mGraph.setData(data);

        // Removing the description and legend and turning off touch leaves a static chart with no
        // overlay text.
        mGraph.setDescription(null);

        mGraph.getLegend().setEnabled(false);
        mGraph.setTouchEnabled(false);

        mGraph.getAxisRight().setEnabled(false);
        mGraph.getAxisLeft().setEnabled(true);

        // Axis setup runs after setData, then the chart animates along x for 500 ms.
        setupGraph(period, labelCount, forceLabels);
        mGraph.animateX(500);
    }

    @Override
    public void clearGraphView() {
        // Clearing removes all data, so the chart falls back to the no-data text set in
        // onCreateView.
        mGraph.clear();
    }

    @Override
    public void showErrorDialog(String errorName, String errorMessage) {

    }

    @Override
    public void openProductsSalesScreen() {
        if (getContext() != null) {
            // The list screen opens only while the fragment has a context; EmptyData and a null
            // argument mean no item is passed in.
            ListActivity.showScreensForResult(this, EmptyData.INSTANCE, null, ListActivity.ListType.PRODUCT_SALES, PRODUCT_SALES_REQUEST_CODE);
        }
    }

    @Override
    public void openFilterScreen(FilterRepresentation filterRepresentation) {
        // The filter screen gets the statistics filter set and the current representation; its
        // answer comes back under FILTER_REQUEST_CODE.
        FilterActivity.startFilterActivityFromFragmentForResult(this, FILTER_REQUEST_CODE, StatisticsFilters.INSTANCE, filterRepresentation, null);
    }

    @Override
    public void setFilterIconActive() {
        mFilterIcon.setImageResource(R.drawable.ic_icon_filter_blue_active);
        // The tag records which drawable is showing, so code can read the icon state from the
        // view.
        mFilterIcon.setTag(R.drawable.ic_icon_filter_blue_active);
    }

    @Override
    public void setFilterIconNotActive() {
        mFilterIcon.setImageResource(R.drawable.ic_icon_filter_blue);
        mFilterIcon.setTag(R.drawable.ic_icon_filter_blue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Filter results reach the presenter only for RESULT_OK with extras holding a non-null
        // "filterRepresentation". A product-sales return reloads whatever its result code, and
        // other codes go to the superclass.
        switch (requestCode) {
            case FILTER_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        FilterRepresentation filterRepresentation =
                                (FilterRepresentation) bundle.getSerializable("filterRepresentation");
                        if (filterRepresentation != null) {
                            mPresenter.onFilterUpdate(filterRepresentation);
                        }
                    }
                }
                break;
            case PRODUCT_SALES_REQUEST_CODE:
                mPresenter.onPageSelected();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPeriodSelect(StatisticPeriod period) {
        // A period of any other type leaves the buttons as they are.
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
        // Unchecks every button in the segmented group, so no period shows as selected.
        mSwitch.clearCheck();
    }

    @Override
    public void onPageSelected() {
        // Called when this tab becomes the selected page; the presenter decides whether to reload.
        mPresenter.onPageSelected();
    }

    /**
     * Sets a trend label from a percentage. Positive uses the positive format in green, negative
     * uses the negative format in red, zero uses the negative format with its colour unchanged,
     * and null shows "0%". intValue truncates toward zero, so 12.7 shows 12 and -3.9 shows -3.
     * Colour is set only while a context exists.
     */
    private void setTotalDiff(BigDecimal diff, TextView textView) {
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

    /**
     * labelAmount is passed as setLabelCount's force flag, so true asks for exactly labelCount
     * labels. The formatter's period is set first because it renders x values by period.
     */
    private void setupGraph(StatisticPeriod period, int labelCount, boolean labelAmount) {

        mXAxisValueFormatter.setPeriod(period);
        XAxis xAxis = mGraph.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setLabelCount(labelCount, labelAmount);
        xAxis.setValueFormatter(mXAxisValueFormatter);
        // Keeps the first and last x labels inside the chart instead of letting them be clipped at
        // its edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.graphs_axisline_color));
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.graphs_text_color));
        xAxis.setDrawAxisLine(false);
        // A negative offset moves the x labels closer to the plot area.
        xAxis.setYOffset(-10F);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(true);

        // The left axis shows labels and grid lines but no axis line; the right axis was disabled
        // in updateGraph.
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

    /**
     * The current-period line is thicker, filled with a gradient drawable and drawn without point
     * circles or value labels.
     */
    private LineDataSet generateCurrentLineData(List<Entry> values) {
        LineDataSet d1 = new LineDataSet(values, "Line DataSet");
        d1.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        d1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.graph_gradient));
        d1.setLineWidth(2.5f);
        d1.setDrawFilled(true);
        d1.setDrawCircleHole(false);
        d1.setDrawCircles(false);
        d1.setDrawValues(false);

        return d1;
    }

    /**
     * The earlier-period line uses a fixed colour literal, a thinner width and no fill, so it
     * stays behind the current line visually.
     */
    private LineDataSet generateLastLineData(List<Entry> values) {
        LineDataSet d2 = new LineDataSet(values, "Line DataSet");
        d2.setColor(Color.parseColor("#4c00bbe6"));
        d2.setLineWidth(1.5f);
        d2.setDrawCircleHole(false);
        d2.setDrawCircles(false);
        d2.setDrawValues(false);

        return d2;
    }
}
