/*
 * Shows money statistics for a chosen period: debit, credit and balance totals with their trend
 * percentages, and a chart comparing the current period with the previous one. The fragment is the
 * passive view of a presenter. onCreate builds the presenter, and onCreateView binds every widget
 * and routes the swipe, filter icon, period buttons and account-list button to presenter callbacks
 * before subscribing. The presenter pushes results back through the view methods: updateStatistics
 * fills the totals, updateGraph rebuilds the chart, and the error and progress methods switch
 * layouts. Filter edits go out to FilterActivity and come back through onActivityResult under
 * FILTER_REQUEST_CODE.
 */
package com.evdano.moysklad.mobile.view.statistics.money;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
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
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsMoneyFilters;
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.MonthPeriod;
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

public class MoneyStatFragment extends BaseFragment implements MoneyStatProtocol.MoneyStatView, IStatisticTab {

    /**
     * Marks results from the filter screen. onActivityResult hands results with any other request
     * code to the superclass.
     */
    private static final int FILTER_REQUEST_CODE = 9;
    /**
     * Set in onAttach only when the host implements BaseFragmentInterface, and cleared in
     * onDetach. While it is null, showSnackbar and openLoginScreen do nothing.
     */
    private BaseFragmentInterface mListener;
    private View mFragment;
    private SwipeRefreshLayout mSwipe;
    private MoneyStatProtocol.MoneyStatPresenter mPresenter;
    private CardView mMoneyStatisticLayout;
    private View mErrorLayout;
    private TextView mErrorMessage;
    private LineChart mGraph;

    private TextView mTotalDebit;
    private TextView mTotalDebitLast;
    private TextView mTotalDebitDiff;
    private TextView mTotalCredit;
    private TextView mTotalCreditLast;
    private TextView mTotalCreditDiff;
    private TextView mTotalBalance;
    private TextView mTotalBalanceLast;
    private TextView mTotalBalanceDiff;
    private View mBalanceField;
    private TextView mCurrentBalance;
    private AppCompatImageView mFilterIcon;
    private RadioButton mDayButton;
    private RadioButton mWeekButton;
    private RadioButton mMonthButton;
    private SegmentedSwitch mSwitch;

    /**
     * Created once per view in onCreateView and reused on every redraw. setupGraph gives it the
     * current period before attaching it to the x-axis.
     */
    private XAxisValueFormatter mXAxisValueFormatter;

    public static MoneyStatFragment newInstance() {
        return new MoneyStatFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view is bound. Its subscription is deferred to
        // onCreateView, so callbacks can only arrive once the widgets are found.
        mPresenter = new MoneyStatPresenter(getContext());
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragment = inflater.inflate(R.layout.fragment_money_statisitcs, container, false);
        mSwipe = mFragment.findViewById(R.id.swipe);
        // Pull-to-refresh only notifies the presenter. The spinner stops only when the presenter
        // calls showProgressUi(false).
        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());
        mMoneyStatisticLayout = mFragment.findViewById(R.id.dashboard_layout_money);
        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mErrorMessage = mFragment.findViewById(R.id.error_text);
        mGraph = mFragment.findViewById(R.id.chart);
        mGraph.setNoDataText(getString(R.string.empty_graphs));
        mGraph.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        mTotalDebit = mFragment.findViewById(R.id.total_debt);
        mTotalDebitLast = mFragment.findViewById(R.id.debt_total_last);
        mTotalDebitDiff = mFragment.findViewById(R.id.debt_procent);
        mTotalCredit = mFragment.findViewById(R.id.total_credit);
        mTotalCreditLast = mFragment.findViewById(R.id.credit_total_last);
        mTotalCreditDiff = mFragment.findViewById(R.id.credit_procent);
        mTotalBalance = mFragment.findViewById(R.id.total_balance);
        mTotalBalanceLast = mFragment.findViewById(R.id.balance_total_last);
        mTotalBalanceDiff = mFragment.findViewById(R.id.balance_procent);
        mBalanceField = mFragment.findViewById(R.id.dashboard_layout_balance);
        mCurrentBalance = mFragment.findViewById(R.id.currentBalance);

        mFilterIcon = mFragment.findViewById(R.id.dashboard_money_filter);
        mFilterIcon.setOnClickListener(view -> mPresenter.onFilterIconClick());
        mDayButton = mFragment.findViewById(R.id.dashboard_btn_today);
        mDayButton.setOnClickListener(view -> mPresenter.onPeriodSelected(DayPeriod.INSTANCE));
        mWeekButton = mFragment.findViewById(R.id.dashboard_btn_week);
        mWeekButton.setOnClickListener(view -> mPresenter.onPeriodSelected(WeekPeriod.INSTANCE));
        mMonthButton = mFragment.findViewById(R.id.dashboard_btn_month);
        mMonthButton.setOnClickListener(view -> mPresenter.onPeriodSelected(MonthPeriod.INSTANCE));
        mSwitch = mFragment.findViewById(R.id.switch_group);

        ButtonWithArrowWidget showMoney = mFragment.findViewById(R.id.dashboard_bt_show_money);
        showMoney.setVisibility(View.VISIBLE);
        showMoney.setText(getString(R.string.statistic_money_show_list));
        showMoney.setOnClickListener(view -> mPresenter.onShowAccountsMoneyClick());

        mXAxisValueFormatter = new XAxisValueFormatter(getContext());

        // Subscribing comes last so that any immediate presenter callback finds every view field
        // and the x-axis formatter already set. Moving it earlier could reach null fields.
        mPresenter.subscribe();

        return mFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onCreateView. A recreated view subscribes again, so
        // unsubscribing here keeps one subscription per view.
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
    public void showSnackbar(String text, Boolean isError, String actionText) {
        // The isError and actionText arguments are ignored, and every message shows as a plain
        // long snackbar. Snackbar.make throws IllegalArgumentException when it finds no suitable
        // parent for the view. That exception is caught and printed, so the fragment does not
        // crash.
        if (mListener != null) {
            try {
                Snackbar.make(mFragment, text, Snackbar.LENGTH_LONG).show();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorUi(String errorMessage) {
        // Hides the statistics card before showing the error text. The error layout is hidden
        // again only by updateStatistics; showMainUi(true) alone leaves it visible.
        showMainUi(false);
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorMessage.setText(errorMessage);
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) mListener.openLoginScreen();
    }

    @Override
    public void showMainUi(boolean show) {
        mMoneyStatisticLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressUi(boolean show) {
        mSwipe.setRefreshing(show);
    }

    @Override
    public void showErrorDialog(String title, String text) {

    }

    @Override
    public void showParentProgressBar(boolean show) {

    }

    /**
     * Each total arrives as a pair. Its first value is shown as the main figure, and the second
     * line shows the absolute gap between the two values. For example, first 15000 and second
     * 12000 give 3000, and first 12000 with second 15000 also give 3000. Both figures pass through
     * StringFormatter before display.
     */
    @Override
    public void updateStatistics(MoneyStatistics statistics, boolean needToShowMoney) {
        mErrorLayout.setVisibility(View.GONE);

        mTotalDebit.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalDebit().first));
        mTotalDebitLast.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalDebit().first.subtract(statistics.getTotalDebit().second).abs()));
        setTotalDiff(statistics.getDebitTrend(), mTotalDebitDiff);

        mTotalCredit.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalCredit().first));
        mTotalCreditLast.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalCredit().first.subtract(statistics.getTotalCredit().second).abs()));
        setTotalDiff(statistics.getCreditTrend(), mTotalCreditDiff);

        mTotalBalance.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalBalance().first));
        mTotalBalanceLast.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalBalance().first.subtract(statistics.getTotalBalance().second).abs()));
        setTotalDiff(statistics.getBalanceTrend(), mTotalBalanceDiff);

        // The current balance is debit minus credit, so debit 50000 and credit 20000 give 30000
        // before formatting. When the flag is false the whole field is hidden, and the text it
        // last held is left in place.
        if (needToShowMoney) {
            mBalanceField.setVisibility(View.VISIBLE);
            mCurrentBalance.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getDebit().subtract(statistics.getCredit())));
        } else {
            mBalanceField.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the chart data on every call. The current-period entries become the first dataset
     * and the previous-period entries the second. Touch, legend and the right axis are turned off,
     * so the chart is display only.
     */
    @Override
    public void updateGraph(StatisticPeriod period, int labelCount, boolean force, List<Entry> entires, List<Entry> lastEntries) {
        List<ILineDataSet> lineData = new ArrayList<>();
        lineData.add(generateCurrentLineData(entires));
        lineData.add(generateLastLineData(lastEntries));
        LineData lineData1 = new LineData(lineData);
        mGraph.setData(lineData1);
        mGraph.setDescription(null);
        mGraph.getLegend().setEnabled(false);
        mGraph.setTouchEnabled(false);
        mGraph.getAxisRight().setEnabled(false);
        mGraph.getAxisLeft().setEnabled(true);
        // Runs after setData and before animateX, so the animation already uses the new period
        // formatter and label count.
        setupGraph(period, labelCount, force);
        // Animates the x-axis reveal over 500 milliseconds each time new data arrives.
        mGraph.animateX(500);
    }

    @Override
    public void clearGraph() {
        mGraph.clear();
    }

    @Override
    public void openShowAccountsMoneyScreen() {
        // getContext() is null once the fragment is detached, and navigation is then skipped
        // without notice.
        if (getContext() != null)
            ListActivity.showScreens(getContext(),
                    EmptyData.INSTANCE,
                    null,
                    ListActivity.ListType.MONEY_ACCOUNTS);
    }

    @Override
    public void setFilterIconActive() {
        mFilterIcon.setImageResource(R.drawable.ic_icon_filter_blue_active);
        // The tag records which drawable is on screen, so the filter state can be read back from
        // the view. setFilterIconNotActive keeps the tag in step the same way.
        mFilterIcon.setTag(R.drawable.ic_icon_filter_blue_active);
    }

    @Override
    public void setFilterIconNotActive() {
        mFilterIcon.setImageResource(R.drawable.ic_icon_filter_blue);
        mFilterIcon.setTag(R.drawable.ic_icon_filter_blue);
    }

    @Override
    public void openFilterScreen(FilterRepresentation filterRepresentation) {
        // Passing the fragment rather than its activity sends the result to onActivityResult
        // below, matched by FILTER_REQUEST_CODE.
        FilterActivity.startFilterActivityFromFragmentForResult(MoneyStatFragment.this, FILTER_REQUEST_CODE, StatisticsMoneyFilters.INSTANCE, filterRepresentation, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with the filter code is handled here. A cancelled filter
        // screen, or any other request, falls to the superclass.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The key must match the one the filter screen stores. When the bundle or the
                // value is missing, the presenter's filter is left unchanged.
                FilterRepresentation filterRepresentation = (FilterRepresentation) bundle.getSerializable("filterRepresentation");
                if (filterRepresentation != null) mPresenter.onFilterUpdate(filterRepresentation);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPeriodSelect(StatisticPeriod period) {
        // Reflects a period the presenter chose, for example one restored on load. A
        // StatisticPeriod that is none of the three types leaves the buttons as they are.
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
        // Unchecks every period button in the switch group at once.
        mSwitch.clearCheck();
    }

    @Override
    public void onPageSelected() {
        // Called by the tab host when this page becomes visible, and passed straight to the
        // presenter.
        mPresenter.onPageSelected();
    }

    /**
     * Shows a trend as a whole percent. intValue truncates toward zero, so 12.7 shows as 12 and
     * -3.9 as -3. Positives turn green and negatives red. Zero uses the negative format string and
     * keeps whatever colour the view already has. A null trend shows the literal "0%". The colour
     * is skipped when there is no context, but the text is still set.
     */
    private void setTotalDiff(BigDecimal diff, TextView textView) {
        if (diff != null) {
            if (diff.compareTo(BigDecimal.ZERO) > 0) {
                textView.setText(getString(R.string.format_statistic_positive_percent, diff.intValue()));
                if (getContext() != null) textView.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            } else if (diff.compareTo(BigDecimal.ZERO) < 0) {
                textView.setText(getString(R.string.format_statistic_negative_percent, diff.intValue()));
                if (getContext() != null) textView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            } else {
                textView.setText(getString(R.string.format_statistic_negative_percent, diff.intValue()));
            }
        } else {
            textView.setText("0%");
        }
    }

    /**
     * The period is given to the shared formatter before the formatter is attached, so labels
     * match the new data. Passing force as true makes the chart draw exactly labelCount x-axis
     * labels rather than picking its own spacing. The negative y offset pulls the bottom labels up
     * toward the plot. Avoiding first and last clipping keeps the edge labels inside the chart.
     */
    private void setupGraph(StatisticPeriod period, int labelCount, boolean force) {
        mXAxisValueFormatter.setPeriod(period);
        XAxis xAxis = mGraph.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setLabelCount(labelCount, force);
        xAxis.setValueFormatter(mXAxisValueFormatter);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.graphs_axisline_color));
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.graphs_text_color));
        xAxis.setDrawAxisLine(false);
        xAxis.setYOffset(-10f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis is styled, because updateGraph disables the right one. Horizontal
        // grid lines stay on while the vertical ones on the x-axis are off.
        YAxis yAxis = mGraph.getAxisLeft();
        yAxis.setTextSize(11f);
        yAxis.setValueFormatter(new YAxisValueFormatter());
        yAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.graphs_axisline_color));
        yAxis.setAxisLineWidth(0.5f);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.graphs_gridline_color));
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.graphs_text_color));
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
    }

    /**
     * Draws the current period as a thick primary-colour line over a gradient fill. Circles and
     * per-point values are off, so only the line and its fill show.
     */
    private LineDataSet generateCurrentLineData(List<Entry> entries) {
        LineDataSet lineDataSet = new LineDataSet(entries, "Line DataSet");
        lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.graph_gradient));
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }

    /**
     * Draws the previous period as a thinner, unfilled line in a fixed colour parsed from a
     * string. Unlike the current line, its colour does not come from the resource set, so theme
     * changes do not affect it.
     */
    private LineDataSet generateLastLineData(List<Entry> entries) {
        LineDataSet lineDataSet = new LineDataSet(entries, "Line DataSet");
        lineDataSet.setColor(Color.parseColor("#4c00bbe6"));
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }
}
