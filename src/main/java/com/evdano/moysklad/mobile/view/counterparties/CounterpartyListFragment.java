/*
 * Fragment that shows the paged counterparty list and hands user actions to a presenter created in
 * onCreate. Those actions are scrolling to the end, swipe refresh, search text, menu taps, item
 * taps and the create button. The presenter calls back through the view-interface methods to fill
 * the list and to show progress, errors and the filter icon. A result from the counterparty screen
 * can trigger a reload, and a result from the filter screen passes the chosen filter and sorting
 * to the presenter. Search text goes through a debounced listener that is subscribed only between
 * onStart and onStop.
 */
package com.evdano.moysklad.mobile.view.counterparties;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.SimpleScrollListener;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.filters.CounterpartyFilters;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.evdano.moysklad.mobile.viewcomponents.listeners.DebouncedOnQueryTextListener;
import com.evdano.moysklad.mobile.viewcomponents.listeners.IDebouncedOnQueryTextListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CounterpartyListFragment extends BaseFragment implements CounterpartyListProtocol.CounterpartyListView, RecyclerViewOnClickListener {

    /**
     * Request codes that let onActivityResult tell a result from the counterparty screen apart
     * from one from the filter screen.
     */
    private static final int COUNTERPARTY_SCREEN = 0;
    private static final int SEARCH_FILTER = 1;

    private CounterpartyListProtocol.CounterpartyListPresenter mPresenter;
    private BaseFragmentInterface mListener;
    private FloatingActionButton mCreateCpFab;
    private RecyclerView mRecyclerView;
    private CounterpartyListAdapter mAdapter;
    private View mProgress;
    private View mErrorLayout;
    private SwipeRefreshLayout mSwipe;
    private TextView mErrorText;
    private MenuItem mSearchItem, mFilterMenuItem;
    private SearchView mSearchView;
    /**
     * The flag is kept because the presenter may set it before the menu exists;
     * onPrepareOptionsMenu applies it again once the menu item is there.
     */
    private boolean mShowActiveFilter = false;
    /**
     * Created once with the fragment and reused across start and stop cycles. onCreateOptionsMenu
     * attaches it to the SearchView, and onStart subscribes the presenter callback to it.
     */
    private IDebouncedOnQueryTextListener mQueryTextListener = new DebouncedOnQueryTextListener();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case COUNTERPARTY_SCREEN:
                // A result code of 231 skips the reload. Any other result, cancel included,
                // reloads the list through the same path as a swipe refresh.
                if (resultCode == 231) break;

                mPresenter.onSwipeRefresh();
                break;
            case SEARCH_FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle filterArgs = data.getExtras();
                    // If the extras bundle is missing, nothing is applied. If only the filter or
                    // only the sorting is missing, an empty default takes its place, so the
                    // presenter never gets null.
                    if (filterArgs != null) {
                        FilterRepresentation filterRep = (FilterRepresentation) filterArgs.getSerializable("filterRepresentation");
                        SortingRepresentation sortingRep = (SortingRepresentation) filterArgs.getSerializable("sortingRepresentation");

                        if (filterRep == null) filterRep = FilterRepresentation.provideEmptyFilter();
                        if (sortingRep == null) sortingRep = SortingRepresentation.getEmptySorting();

                        mPresenter.setupFilterAndSorting(filterRep, sortingRep);
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onCreateView, because onCreateView subscribes it
        // and the scroll, swipe and FAB listeners all call it.
        mPresenter = new CounterpartyListFragmentPresenter(getContext());
        mPresenter.onCreate(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener stays null when the host activity does not implement BaseFragmentInterface, so
        // each use of it checks for null first.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_documents_type2, container, false);

        mProgress = view.findViewById(R.id.progressbar_layout);
        mSwipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        mCreateCpFab = (FloatingActionButton) view.findViewById(R.id.btn_new_document);
        // The button starts hidden; showCreateButton or showMainUi makes it visible later.
        mCreateCpFab.hide();
        mErrorText = view.findViewById(R.id.error_text);
        mErrorLayout = view.findViewById(R.id.error_layout);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.documents_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, so until populateList runs it shows its single empty-state
        // row.
        mAdapter = new CounterpartyListAdapter(new ArrayList<Counterparty>(), this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SimpleDecorator(getContext(), 16));

        // Only the end-of-list callback does anything: it asks the presenter for the next page.
        mRecyclerView.addOnScrollListener(new SimpleScrollListener() {
            @Override
            public void onListEnded() {
                mPresenter.onEndList();
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });

        mCreateCpFab.setOnClickListener(v -> mPresenter.onCreateNewCounterpartyPressed());

        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        // Subscribing comes last, so every view field is set before the presenter can call back
        // into the view.
        mPresenter.subscribe();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The Kotlin function type needs Unit.INSTANCE as its return value. Because of the onStart
        // and onStop pairing, debounced text reaches the presenter only while the fragment is
        // started.
        mQueryTextListener.subscribe(s -> {
            if (mPresenter != null) {
                mPresenter.onSearchTextChanged(s);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        mQueryTextListener.unsubscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_counterparties_list, menu);

        mFilterMenuItem = menu.findItem(R.id.action_filter);
        mFilterMenuItem.setVisible(true);

        mSearchItem = menu.findItem(R.id.action_search);
        // The menu resource must declare the androidx SearchView as this item's action view, or
        // this cast fails.
        mSearchView = (SearchView) mSearchItem.getActionView();

        // With no attached activity, the search view gets neither searchable info nor the query
        // listener.
        if (getActivity() != null) {
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            // Integer.MAX_VALUE lets the expanded search field fill the whole toolbar width
            // instead of its default maximum.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);

            if (null != searchManager) {
                SearchableInfo info = searchManager.getSearchableInfo(getActivity().getComponentName());
                mSearchView.setSearchableInfo(info);
            }
            mSearchView.setOnQueryTextListener(mQueryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setSearchViewText(String query) {
        // Precondition: the options menu must already exist, because mSearchView and mSearchItem
        // are assigned only in onCreateOptionsMenu. The query is set with submit false, and the
        // keyboard is hidden afterwards because un-iconifying focuses the field.
        mSearchView.setIconified(false);
        mSearchItem.expandActionView();
        mSearchView.setQuery(query, false);

        if (getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    @Override
    public void closeSearchView() {
        mSearchView.setIconified(true);
        mSearchItem.collapseActionView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Applies the stored flag again each time the menu is prepared, so a value set before the
        // menu existed still shows.
        updateFilterIconState(mShowActiveFilter);
    }

    @Override
    public void updateFilterIconState(boolean showFilter) {
        mShowActiveFilter = showFilter;

        if (mFilterMenuItem != null) {
            // When the menu item does not exist yet, only the flag is stored; the icon follows in
            // onPrepareOptionsMenu.
            mFilterMenuItem.setIcon(mShowActiveFilter ? R.drawable.ic_filter_active : R.drawable.ic_filter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item id goes to the presenter, and every selection is reported as handled.
        mPresenter.onMenuClicked(item.getItemId());
        return true;
    }

    @Override
    public void openFilterScreen(FilterRepresentation filterRepresentation, SortingRepresentation sortingRepresentation) {
        // SEARCH_FILTER routes the filter screen's result to the matching branch in
        // onActivityResult.
        FilterActivity.startFilterActivityFromFragmentForResult(this, SEARCH_FILTER, CounterpartyFilters.INSTANCE,
                filterRepresentation, sortingRepresentation, EntityType.COUNTERPARTY);
    }

    @Override
    public void showErrorDialog(String title, String error) {

    }

    @Override
    public void showErrorUi(String errorText) {
        // showMainUi(false) shows the error layout and hides the list and the button; the progress
        // view and swipe spinner are then stopped before the error text is set.
        showMainUi(false);
        showProgressUi(false);
        mErrorText.setText(errorText);
    }

    @Override
    public void showSnackbar(String error, Boolean isError, String type) {

    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showMainUi(boolean isMain) {
        if (isMain) {
            mErrorLayout.setVisibility(View.GONE);
            mCreateCpFab.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setVisibility(View.VISIBLE);
            mCreateCpFab.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // The options menu exists only with the main UI, so search and filter disappear on the
        // error screen.
        setHasOptionsMenu(isMain);
    }

    @Override
    public void showProgressUi(boolean isShow) {
        mProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);

        // Hiding progress also stops the pull-to-refresh spinner, so it does not keep turning
        // after a load that began with a swipe.
        if (!isShow) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    public void showParentProgressBar(boolean isShow) {
        // This progress belongs to the host activity's dialog, not to this fragment's progress
        // view; the swipe spinner is stopped as well when it ends.
        if (!isShow) {
            mSwipe.setRefreshing(false);
            if (mListener != null) {
                mListener.hideProgressDialog();
            }
        } else {
            if (mListener != null) {
                mListener.showProgressDialog();
            }
        }
    }

    @Override
    public void populateList(List<Counterparty> list) {
        mAdapter.updateList(list);
    }

    @Override
    public void disableListProgressBar(boolean disable) {
        // The flag is inverted here. The adapter sends no notification for it, so the presenter
        // must call this before populateList for the new rows to include or drop the loading row.
        mAdapter.setShowProgressBar(!disable);
    }

    @Override
    public void OnItemClicked(int position) {
        // The adapter position equals the list index, because counterparty rows occupy positions 0
        // to size-1, ahead of any loading row.
        mPresenter.onCounterpartyPressed(position);
    }

    @Override
    public void openCounterpartyScreen(CounterpartyOperation counterpartyOperation, Counterparty counterparty) {
        final Intent counterpartyIntent = new Intent(getActivity(), CounterpartyBaseActivity.class);
        // If a CounterpartyBaseActivity is already in the task, the activities above it are
        // cleared and that instance receives the intent instead of a new one being created.
        counterpartyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("counterparty", counterparty);
        bundle.putSerializable("operation", counterpartyOperation);
        counterpartyIntent.putExtras(bundle);
        // COUNTERPARTY_SCREEN makes the returning result run the reload branch in
        // onActivityResult.
        startActivityForResult(counterpartyIntent, COUNTERPARTY_SCREEN);
    }

    @Override
    public void showSwipeRefreshProgressBar() {
        // Posting defers the call until the view's queue runs, after the current layout pass;
        // setting it straight away during setup may not show the spinner.
        mSwipe.post(() -> mSwipe.setRefreshing(true));
    }

    @Override
    public void showCreateButton(boolean isShow) {
        // Uses the button's animated show and hide, unlike showMainUi, which sets visibility
        // directly.
        if (isShow) {
            mCreateCpFab.show();
        } else {
            mCreateCpFab.hide();
        }
    }
}
