/*
 * Shows statistics for one retail store: balance, sync and fiscal-memory status, a horizontally
 * paged list of shifts, current-period totals with trend percentages, and a line chart comparing
 * the current period with the previous one. The fragment is a passive view. onCreate builds the
 * presenter from the store id and balance arguments, onCreateView binds the widgets and calls
 * subscribe, and onDestroyView calls unsubscribe. The presenter pushes data back through the
 * RetailStoreStatView callbacks. User actions (swipe, period buttons, filter icon, shift clicks,
 * reaching the list end) go to the presenter, which answers through the show*Screen and
 * openFilterScreen methods; filter results return through onActivityResult.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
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
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.common.recyclers.EndListScrollListener;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.domain.model.common.Environment;
import com.evdano.moysklad.mobile.domain.model.common.FiscalMemoryState;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.SyncState;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsRetailStoreFilters;
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.MonthPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.domain.model.statistics.WeekPeriod;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.base.baselist.ListActivity;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.simplelist.SimpleListType;
import com.evdano.moysklad.mobile.view.statistics.common.XAxisValueFormatter;
import com.evdano.moysklad.mobile.view.statistics.common.YAxisValueFormatter;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.adapter.RetailStoreShiftsAdapter;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.adapter.RetailStoreShiftsClickListener;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.CashInCashOutData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.DemandSalesReturnProductData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.RetailStoreDocumentData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.viewmodel.RetailShiftStatisticViewModel;
import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RetailStoreStatFragment extends BaseFragment implements RetailStoreStatProtocol.RetailStoreStatView, RetailStoreShiftsClickListener {

	/**
	 * Used both to launch FilterActivity and to recognise its result in onActivityResult; results
	 * with any other request code are passed to super.
	 */
	private final static int FILTER_REQUEST_CODE = 9;


	/**
	 * Created in onCreate, which the fragment lifecycle runs before onCreateView, so the listener
	 * lambdas and the subscribe call there always see a non-null presenter.
	 */
	private RetailStoreStatProtocol.RetailStoreStatPresenter mPresenter;
	/**
	 * Host activity, kept only when it implements BaseFragmentInterface and cleared in onDetach;
	 * openLoginScreen and showSnackbar do nothing while it is null.
	 */
	private BaseFragmentInterface mListener;

	private RetailStoreShiftsAdapter mRetailStoreShiftsAdapter;

	private View mFragment;
	private SwipeRefreshLayout mSwipe;
	private NestedScrollView mScroll;
	private View mErrorLayout;
	private TextView mErrorMessage;

	//body
	private TextView mSyncState;
	private TextView mFnState;
	private TextView mSyncDate;
	private TextView mAppName;
	private TextView mKktName;
	private View mKkmSection;
	private View mSyncSection;
	private RecyclerView mShiftsRecyclerView;
	private LineChart mGraph;
	private TextView mTotalQuantity;
	private TextView mTotalQuantityLast;
	private TextView mTotalQuantityDiff;
	private TextView mStatusBalance;
	private TextView mTotalSum;
	private TextView mTotalSumLast;
	private TextView mTotalSumDiff;
	private AppCompatImageView mFilterIcon;
	private RadioButton mDayButton;
	private RadioButton mWeekButton;
	private RadioButton mMonthButton;
	private SegmentedSwitch mSwitch;

	/**
	 * One instance is reused for every chart update; setupGraph resets its period each time, so
	 * the axis labels follow the period currently drawn.
	 */
	private XAxisValueFormatter mXAxisValueFormatter;


	//fragment
	public static RetailStoreStatFragment newInstance(Id id, BigDecimal balance) {
		// The id and balance are stored as serializable arguments under the same keys onCreate
		// reads, so they survive fragment recreation.
		RetailStoreStatFragment fragment = new RetailStoreStatFragment();
		Bundle args = new Bundle();
		args.putSerializable("STORE_ID", id);
		args.putSerializable("BALANCE", balance);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		mFragment = inflater.inflate(R.layout.retail_store_stat, container, false);

		mSwipe = mFragment.findViewById(R.id.swipe);
		// The refresh spinner is not stopped here; the presenter stops it through
		// showProgressUi(false).
		mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

		mScroll = mFragment.findViewById(R.id.parentScroll);
		mScroll.setSmoothScrollingEnabled(true);
		mScroll.setNestedScrollingEnabled(true);

		mErrorLayout = mFragment.findViewById(R.id.error_layout);
		mErrorMessage = mFragment.findViewById(R.id.error_text);

		mSyncState = mFragment.findViewById(R.id.retail_shift_sync_status);
		mFnState = mFragment.findViewById(R.id.retail_status_fn_text);
		mSyncDate = mFragment.findViewById(R.id.retail_status_sync_text);
		mAppName = mFragment.findViewById(R.id.retail_store_app_name);
		mKktName = mFragment.findViewById(R.id.retail_store_kkt_name);
		mSyncSection = mFragment.findViewById(R.id.sync_detail_section);
		mKkmSection = mFragment.findViewById(R.id.kkm_detail_section);
		mShiftsRecyclerView = mFragment.findViewById(R.id.retail_store_shifts_recycler_view);
		// The horizontal layout plus PagerSnapHelper makes the list settle on one shift card at a
		// time.
		mShiftsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		new PagerSnapHelper().attachToRecyclerView(mShiftsRecyclerView);
		// When the scroll listener fires, the presenter is asked for more shifts; the presenter
		// later calls onShiftsListEnd on this view.
		mShiftsRecyclerView.addOnScrollListener(new EndListScrollListener(() -> mPresenter.onShiftListEnd()));
		mRetailStoreShiftsAdapter = new RetailStoreShiftsAdapter(getContext(), this);
		mShiftsRecyclerView.setAdapter(mRetailStoreShiftsAdapter);

		mGraph = mFragment.findViewById(R.id.chart);
		// This text and color appear whenever the chart holds no data, for example after
		// clearGraph.
		mGraph.setNoDataText(getString(R.string.empty_graphs));
		mGraph.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

		mTotalQuantity = mFragment.findViewById(R.id.quantity_total);
		mTotalQuantityLast = mFragment.findViewById(R.id.quantity_total_last);
		mTotalQuantityDiff = mFragment.findViewById(R.id.quantity_procent);
		mStatusBalance = mFragment.findViewById(R.id.retail_store_status_balance);
		mTotalSum = mFragment.findViewById(R.id.sum_total);
		mTotalSumLast = mFragment.findViewById(R.id.sum_total_last);
		mTotalSumDiff = mFragment.findViewById(R.id.sum_procent);

		mFilterIcon = mFragment.findViewById(R.id.dashboard_retailstore_filter);
		mFilterIcon.setOnClickListener(view -> mPresenter.onFilterIconClick());

		mDayButton = mFragment.findViewById(R.id.dashboard_btn_today);
		// Each button passes a singleton period to the presenter; the checked state is then set
		// back from the presenter through setPeriodSelect or removePeriodSelect.
		mDayButton.setOnClickListener(view -> mPresenter.onPeriodSelected(DayPeriod.INSTANCE));

		mWeekButton = mFragment.findViewById(R.id.dashboard_btn_week);
		mWeekButton.setOnClickListener(view -> mPresenter.onPeriodSelected(WeekPeriod.INSTANCE));

		mMonthButton = mFragment.findViewById(R.id.dashboard_btn_month);
		mMonthButton.setOnClickListener(view -> mPresenter.onPeriodSelected(MonthPeriod.INSTANCE));

		mSwitch = mFragment.findViewById(R.id.switch_group);

		mXAxisValueFormatter = new XAxisValueFormatter(getContext());

		// Called only after every widget is bound, so any view callback the presenter makes finds
		// the views ready.
		mPresenter.subscribe();

		Analytics.getInstance().sendSimpleEvent(getString(R.string.crashlytics_event_type_dashboard_retailstore));

		return mFragment;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// onDestroyView pairs this unsubscribe with the subscribe in onCreateView; the presenter
		// itself lives on until the fragment is destroyed.
		if (mPresenter != null) {
			mPresenter.unsubscribe();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults used when there are no arguments: no store id and a zero balance. If arguments
		// exist but a key is missing, getSerializable returns null instead.
		Id storeId = null;
		BigDecimal balance = BigDecimal.ZERO;

		if (getArguments() != null) {
			storeId = (Id) getArguments().getSerializable("STORE_ID");
			balance = (BigDecimal) getArguments().getSerializable("BALANCE");
		}
		// The presenter is created once per fragment instance, then given this view through
		// onCreate(this).
		mPresenter = new RetailStoreStatPresenter(storeId, balance, getContext());
		mPresenter.onCreate(this);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// A host that does not implement the interface leaves mListener null.
		if (context instanceof BaseFragmentInterface) {
			mListener = (BaseFragmentInterface) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}
	//view

	@Override
	public void updateShiftsList(List<RetailShiftStatisticViewModel> list) {
		// The adapter replaces or extends its items; the list view is never made visible again
		// after hideShiftsList.
		mRetailStoreShiftsAdapter.update(list);
	}

	@Override
	public void hideShiftsList() {
		mShiftsRecyclerView.setVisibility(View.GONE);
	}

	@Override
	public void onShiftsListEnd() {
		mRetailStoreShiftsAdapter.onShiftsListEnd();
	}

	@Override
	public void populateSyncState(Environment env, SyncState syncState, String balance) {
		// The balance arrives already formatted as text.
		mStatusBalance.setText(balance);

		//область с синхронизацией и настройки кассы видимы всегда, с заглушками при отсутствии данных
		mSyncSection.setVisibility(View.VISIBLE);
		mKkmSection.setVisibility(View.VISIBLE);

		// With a null syncState, the status badge, sync date and fiscal-memory text keep their
		// layout placeholders. Online uses white text on the online drawable; offline uses gray
		// text and shows the last check moment in the form dd.MM.yyyy HH:mm.
		if (syncState != null) {
			mSyncState.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),
					syncState.isOnline() ? R.drawable.retail_store_sync_status_online : R.drawable.retail_store_sync_status_offline));
			mSyncState.setTextColor(ContextCompat.getColor(getContext(), syncState.isOnline() ? R.color.white : R.color.oslo_gray));
			mSyncState.setText(
					syncState.isOnline() ?
							getString(R.string.rs_state_online) :
							getString(R.string.rs_state_was_online,
									DateFormatter.dateFormat(syncState.getLastCheckMoment(), "dd.MM.yyyy HH:mm")));

			// The sync date is written only when both the sync object and its last attempt moment
			// exist; otherwise the earlier text stays.
			if (syncState.getSync() != null && syncState.getSync().getLastAttemptMoment() != null) {
				mSyncDate.setText(getString(R.string.rs_sync_attempt,
						DateFormatter.dateFormat(syncState.getSync().getLastAttemptMoment(), "dd.MM.yyyy HH:mm")));
			}

			mFnState.setText(readFnState(syncState.getFiscalMemory()));
		}

		// A missing or empty software name shows the no-data string. The cheque printer label is
		// vendor and name joined by one space.
		if (env != null) {
			if (env.getSoftware() != null) {
				final String appName = env.getSoftware().getName();
				mAppName.setText(appName == null || appName.isEmpty() ? getString(R.string.retail_store_no_data) : appName);
			}

			if (env.getChequePrinter() != null) {
				mKktName.setText(env.getChequePrinter().getVendor() + " " + env.getChequePrinter().getName());
			}
		}

	}

	//events
	@Override
	public void onDemandClick(int pos) {
		// The adapter passes the clicked shift position; the presenter resolves the shift and
		// calls the matching show*Screen method.
		mPresenter.onDemandViewClick(pos);
	}

	@Override
	public void onReturnClick(int pos) {
		mPresenter.onReturnViewClick(pos);
	}

	@Override
	public void onPrepaymentClick(int pos) {
		mPresenter.onPrepaymentViewClick(pos);
	}

	@Override
	public void onPrepaymentReturnClick(int pos) {
		mPresenter.onPrepaymentReturnViewClick(pos);
	}

	@Override
	public void onCashInClick(int pos) {
		mPresenter.onCashInViewClick(pos);
	}

	@Override
	public void onCashOutClick(int pos) {
		mPresenter.onCashOutViewClick(pos);
	}

	//navigation

	@Override
	public void showDemandsScreen(RetailStoreDocumentData documentData, DemandSalesReturnProductData productData) {
		// getContext is null once the fragment is detached, so a late presenter callback opens
		// nothing.
		if (getContext() != null) {
			// Opens a tabbed list: the first type lists the documents and the second lists their
			// products.
			ListActivity.showTabScreens(getContext(), documentData, productData, SimpleListType.RETAIL_DEMAND, SimpleListType.RETAIL_DEMAND_PRODUCTS);
		}
	}

	@Override
	public void showSalesReturnsScreen(RetailStoreDocumentData documentData, DemandSalesReturnProductData productData) {
		if (getContext() != null) {
			ListActivity.showTabScreens(getContext(), documentData, productData, SimpleListType.RETAIL_SALES_RETURN, SimpleListType.RETAIL_SALES_RETURN_PRODUCTS);
		}
	}

	@Override
	public void showPrepaymentsScreen(RetailStoreDocumentData data) {
		if (getContext() != null) {
			// The prepayment and cash screens open a single list, with no products tab.
			ListActivity.showSimpleScreens(getContext(), data, SimpleListType.RETAIL_PREPAYMENT);
		}
	}

	@Override
	public void showPrepaymentReturnsScreen(RetailStoreDocumentData data) {
		if (getContext() != null) {
			ListActivity.showSimpleScreens(getContext(), data, SimpleListType.RETAIL_PREPAYMENT_RETURN);
		}
	}

	@Override
	public void showCashInsScreen(CashInCashOutData data) {
		if (getContext() != null) {
			ListActivity.showSimpleScreens(getContext(), data, SimpleListType.CASH_IN);
		}
	}

	@Override
	public void showCashOutsScreen(CashInCashOutData data) {
		if (getContext() != null) {
			ListActivity.showSimpleScreens(getContext(), data, SimpleListType.CASH_OUT);
		}
	}

	//filter

	@Override
	public void openFilterScreen(FilterRepresentation filterRepresentation) {
		// The current filter is passed in so the filter screen opens pre-filled; the chosen filter
		// comes back in onActivityResult.
		FilterActivity.startFilterActivityFromFragmentForResult(this, FILTER_REQUEST_CODE, StatisticsRetailStoreFilters.INSTANCE, filterRepresentation, null);
	}

	@Override
	public void setFilterIconActive() {
		mFilterIcon.setImageResource(R.drawable.ic_icon_filter_blue_active);
		// The tag records which drawable is shown, so the icon state can be read back from the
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

		// Only an OK result for this request code is handled. A canceled filter result with this
		// code is dropped without calling super, and a result without a filter extra changes
		// nothing.
		if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();

			if (extras != null) {
				FilterRepresentation filterRepresentation = (FilterRepresentation) extras.getSerializable("filterRepresentation");

				if (filterRepresentation != null) {
					mPresenter.onFilterUpdate(filterRepresentation);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void setPeriodSelect(StatisticPeriod period) {
		// A period of any other type leaves the buttons as they are; removePeriodSelect clears all
		// three.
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
	public void updateStatistics(OperationStatistics statistics) {
		// getTotalQuantity and getTotalSum are pairs: first is the current total, and the second
		// line shows the absolute gap first minus second. For example, current 120 and previous
		// 150 shows 30.
		mErrorLayout.setVisibility(View.GONE);
		mTotalQuantity.setText(QuantityFormatter.format(statistics.getTotalQuantity().first));
		mTotalQuantityLast.setText(getString(R.string
						.format_statistic_value_with_dot_divider,
				QuantityFormatter.format(statistics.getTotalQuantity().first.subtract(statistics.getTotalQuantity().second).abs())));
		// The trend is a percentage computed by the presenter; setTotalDiff only formats and
		// colours it.
		setTotalDiff(statistics.getQuantityTrend(), mTotalQuantityDiff);
		mTotalSum.setText(StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalSum().first));
		mTotalSumLast.setText(getString(R.string
						.format_statistic_value_with_dot_divider,
				StringFormatter.formatJustPriceDividedByHundred(statistics.getTotalSum().first.subtract(statistics.getTotalSum().second).abs())));
		setTotalDiff(statistics.getSumTrend(), mTotalSumDiff);
	}

	@Override
	public void updateGraph(StatisticPeriod period, int xAxisLabelCount, boolean forceLabels, List<Entry> currentPeriodEntries, List<Entry> lastPeriodEntries) {
		// Index 0 holds the current period, drawn thick and filled. Index 1 holds the previous
		// period, drawn as a thin translucent line.
		List<ILineDataSet> dataSets = new ArrayList<>();

		dataSets.add(generateCurrentLineData(currentPeriodEntries));
		dataSets.add(generateLastLineData(lastPeriodEntries));

		LineData data = new LineData(dataSets);

		mGraph.setData(data);
		mGraph.setDescription(null);
		mGraph.getLegend().setEnabled(false);
		// Touch is disabled, so the chart cannot be zoomed or panned and only shows the animated
		// snapshot.
		mGraph.setTouchEnabled(false);
		mGraph.getAxisRight().setEnabled(false);
		mGraph.getAxisLeft().setEnabled(true);

		// Axis styling runs after setData on every update, so the label count and the period
		// passed here always match the new entries.
		setupGraph(period, xAxisLabelCount, forceLabels);

		mGraph.animateX(500);
	}

	@Override
	public void clearGraph() {
		mGraph.clear();
	}


	/**
	 * A positive value uses the positive format in green and a negative one uses the negative
	 * format in red. Zero uses the negative format and keeps the previous colour; null prints
	 * "0%". intValue truncates toward zero: 12.7 shows 12, -3.9 shows -3, and 0.4 shows 0 in
	 * green.
	 */
	private void setTotalDiff(BigDecimal totalDifference, TextView diffTextView) {
		if (totalDifference != null) {
			if (totalDifference.compareTo(BigDecimal.ZERO) > 0) {
				diffTextView.setText(getString(R.string
								.format_statistic_positive_percent,
						totalDifference.intValue()));
				if (getContext() != null) {
					diffTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
				}
			} else if (totalDifference.compareTo(BigDecimal.ZERO) < 0) {
				diffTextView.setText(getString(R.string
								.format_statistic_negative_percent,
						totalDifference.intValue()));
				if (getContext() != null) {
					diffTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
				}
			} else {
				diffTextView.setText(getString(R.string
								.format_statistic_negative_percent,
						totalDifference.intValue()));
			}
		} else {
			diffTextView.setText("0%");
		}
	}

	private LineDataSet generateCurrentLineData(List<Entry> graphEntryList) {

		// Uses the primary colour with the gradient fill; circles and value labels are off, so
		// only the line and its fill are drawn.
		LineDataSet lineDataSet = new LineDataSet(graphEntryList, "Line DataSet");
		lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
		lineDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.graph_gradient));
		lineDataSet.setLineWidth(2.5f);
		lineDataSet.setDrawFilled(true);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setDrawCircles(false);
		lineDataSet.setDrawValues(false);

		return lineDataSet;
	}

	private LineDataSet generateLastLineData(List<Entry> graphEntryList) {

		LineDataSet lineDataSet = new LineDataSet(graphEntryList, "Line DataSet");
		// The previous-period line has no fill and a semi-transparent colour, so it reads as a
		// background comparison.
		lineDataSet.setColor(Color.parseColor("#4c00bbe6"));
		lineDataSet.setLineWidth(1.5f);
		lineDataSet.setDrawCircleHole(false);
		lineDataSet.setDrawCircles(false);
		lineDataSet.setDrawValues(false);

		return lineDataSet;
	}

	private void setupGraph(StatisticPeriod period, int xAxisLabelCount, boolean forceLabels) {
		// Must run before the X labels are drawn, because the formatter turns x positions into
		// dates for this period.
		mXAxisValueFormatter.setPeriod(period);

		XAxis xAxis = mGraph.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextSize(11f);
		// When forceLabels is true, the chart places exactly xAxisLabelCount labels instead of
		// choosing its own spacing.
		xAxis.setLabelCount(xAxisLabelCount, forceLabels);
		xAxis.setValueFormatter(mXAxisValueFormatter);
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.graphs_axisline_color));
		xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.graphs_text_color));
		xAxis.setDrawAxisLine(false);
		// The negative offset moves the bottom labels up toward the plot area, since the axis line
		// itself is hidden.
		xAxis.setYOffset(-10f);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawLimitLinesBehindData(true);

		YAxis leftAxis = mGraph.getAxisLeft();
		leftAxis.setTextSize(11f);
		// A new Y formatter is made on each update, unlike the shared X formatter, because it
		// keeps no period state.
		leftAxis.setValueFormatter(new YAxisValueFormatter());
		leftAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.graphs_axisline_color));
		leftAxis.setAxisLineWidth(0.5f);
		leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.graphs_gridline_color));
		leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.graphs_text_color));
		leftAxis.setDrawLabels(true);
		leftAxis.setDrawAxisLine(false);
		leftAxis.setDrawGridLines(true);
	}


	//global view funcs

	@Override
	public void openLoginScreen() {
		// The login screen is opened by the host activity; without one the request is dropped.
		if (mListener != null) {
			mListener.openLoginScreen();
		}
	}

	/**
	 * Has no body; loading is shown only through the swipe spinner in showProgressUi.
	 */
	@Override
	public void showParentProgressBar(boolean isShow) {

	}

	@Override
	public void showMainUi(boolean shouldShow) {
		// Hides or shows the whole scrollable body, including the chart and the shifts list.
		mScroll.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showProgressUi(boolean shouldShow) {
		mSwipe.setRefreshing(shouldShow);
	}

	@Override
	public void showSnackbar(String msg, Boolean isError, String actionText) {
		// Shows msg alone for LENGTH_LONG, anchored on the fragment root; nothing is shown while
		// no host is attached.
		if (mListener != null) {
			Snackbar.make(mFragment, msg, Snackbar.LENGTH_LONG).show();
		}
	}

	@Override
	public void showErrorUi(String errorMessage) {
		// updateStatistics later hides the error layout, but the scroll view comes back only when
		// the presenter calls showMainUi(true).
		showMainUi(false);
		mErrorLayout.setVisibility(View.VISIBLE);
		mErrorMessage.setText(errorMessage);
	}

	private String readFnState(FiscalMemoryState fiscalMemoryState) {
		// A null state or null count gives the no-data string. A count of zero or less means
		// everything was sent. A positive count fills the error text with the count and the first
		// unsent moment, or "-" when that moment is null: a count of 3 with no moment gives 3 and
		// "-".
		if (fiscalMemoryState != null && fiscalMemoryState.getNotSendDocCount() != null) {
			if (BigDecimal.ZERO.compareTo(fiscalMemoryState.getNotSendDocCount()) >= 0) {
				return getString(R.string.rs_fn_all_sent);
			} else {
				String firstDate = fiscalMemoryState.getNotSendFirstDocMoment() == null ? "-" : fiscalMemoryState.getNotSendFirstDocMoment();
				return getString(R.string.rs_fn_not_send_error,
						fiscalMemoryState.getNotSendDocCount(),
						firstDate);
			}
		}
		return getString(R.string.retail_store_no_data);
	}

	@Override
	public void showErrorDialog(String title, String text) {

	}
}
