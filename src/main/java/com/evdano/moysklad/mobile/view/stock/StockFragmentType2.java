/*
 * Shows a paged stock list with search, filter and sort, barcode lookup and creation of new
 * assortment items. The fragment is a passive view: it forwards user events to
 * StockFragmentPresenter, and the presenter calls back through the StockView methods to fill the
 * list, show errors or open other screens. The presenter is created in onCreate and subscribed in
 * onCreateView once the views exist. The search callback is attached in onStart and detached in
 * onStop, and the presenter is unsubscribed in onDetach. Results from launched screens return
 * through onActivityResult and are routed by request code: 99 for the product screens,
 * SEARCH_FILTER and SEARCH_BARCODE.
 */
package com.evdano.moysklad.mobile.view.stock;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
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
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.SimpleScrollListener;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.dialogs.CreateAssortmentExtendedDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentFilters;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.good.GoodOperation;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity;
import com.evdano.moysklad.mobile.view.stock.viewmodel.StockViewModel;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.evdano.moysklad.mobile.viewcomponents.listeners.DebouncedOnQueryTextListener;
import com.evdano.moysklad.mobile.viewcomponents.listeners.IDebouncedOnQueryTextListener;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;

public class StockFragmentType2 extends BaseFragment implements StockProtocol.StockView, RecyclerViewOnClickListener {
    /**
     * Request codes must differ from each other and from 99, because onActivityResult picks its
     * branch by request code alone.
     */
    private static final int SEARCH_BARCODE = 3;
    private static final int SEARCH_FILTER = 2;
    /**
     * Passed to SimpleDecorator as the left inset of the list dividers.
     */
    private static final int DIVIDER_LEFT_PADDING = 16;
    private BaseFragmentInterface mListener;
    private StockFragmentPresenter mPresenter;
    /**
     * One instance lives for the whole fragment. It is set on the SearchView in
     * onCreateOptionsMenu, but it reaches the presenter only between onStart and onStop, while its
     * subscriber is attached.
     */
    private IDebouncedOnQueryTextListener mQueryTextListener = new DebouncedOnQueryTextListener();
    private MenuItem mFilterMenuItem;
    private MenuItem scanItem;
    private SearchView searchView;
    private MenuItem searchItem;
    private StockListAdapter mAdapter;
    /**
     * Caches the last filter state so onPrepareOptionsMenu can reapply the icon.
     * updateFilterIconState may run before the menu exists, and then mFilterMenuItem is still
     * null.
     */
    private boolean mShowActiveFilter = false;

    private View mProgress;
    private View mErrorLayout;
    private TextView mErrorText;
    private SwipeRefreshLayout mSwipe;
    private FloatingActionButton mNewAssortmentBtn;
    private View mFragment;
    private RecyclerView mRecyclerView;
    /**
     * Kept so that onDetach can dismiss a snackbar that is still showing.
     */
    private Snackbar mSnackbar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                // Only result codes 1011 and 121 from the product screens trigger a full reload.
                // Any other result, including a cancel, leaves the list as it is.
                if (resultCode == 1011 || resultCode == 121) {
                    mPresenter.onSwipeRefresh();
                }
                break;
            case SEARCH_FILTER:
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }

                // On RESULT_OK the filter screen is expected to return a non-null Intent. A
                // missing extras bundle is ignored.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    FilterRepresentation filterRepresentation = (FilterRepresentation) bundle.getSerializable("filterRepresentation");
                    SortingRepresentation sortingRepresentation = (SortingRepresentation) bundle.getSerializable("sortingRepresentation");
                    // Missing entries fall back to empty defaults, so the presenter always gets
                    // two non-null values. For example, a result holding only a sorting is applied
                    // as an empty filter with that sorting.
                    if (filterRepresentation == null) {
                        filterRepresentation = FilterRepresentation.provideEmptyFilter();
                    }
                    if (sortingRepresentation == null) {
                        sortingRepresentation = SortingRepresentation.getEmptySorting();
                    }

                    mPresenter.setupFilterAndSorting(filterRepresentation, sortingRepresentation);
                }
                break;
            case SEARCH_BARCODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The extra is passed to the presenter as is, so it is null if the scanner did
                    // not set it.
                    ScannedBarcode result = (ScannedBarcode) data.getSerializableExtra("barcode_result");
                    mPresenter.onBarcodeScanResult(result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view or menu callback, so every later lifecycle method
        // can use mPresenter. onCreate(this) hands the presenter its view.
        mPresenter = new StockFragmentPresenter();
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragment = inflater.inflate(R.layout.fragment_stock_fragment_type2, container, false);
        // Required for onCreateOptionsMenu to be called, since the search, filter and scan
        // controls live in the menu.
        setHasOptionsMenu(true);
        mRecyclerView = mFragment.findViewById(R.id.goods_list);

        mSwipe = mFragment.findViewById(R.id.swipe);
        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mErrorText = mFragment.findViewById(R.id.error_text);
        mProgress = mFragment.findViewById(R.id.progressbar_layout);
        mNewAssortmentBtn = mFragment.findViewById(R.id.btn_new_assortment);
        mAdapter = new StockListAdapter(getContext(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SimpleDecorator(getContext(), DIVIDER_LEFT_PADDING));
        mRecyclerView.setAdapter(mAdapter);
        // List, error layout and create button stay hidden until the presenter first calls
        // populateView or showErrorUi.
        hideMainUiOnStart();
        // Must run after every view and the adapter are assigned, because the presenter may call
        // view methods that touch them.
        mPresenter.subscribe(getActivity());

        // Only the end-of-list event is used. It tells the presenter that the user has scrolled to
        // the bottom.
        mRecyclerView.addOnScrollListener(new SimpleScrollListener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onListEnded() {
                mPresenter.onEndList();
            }
        });

        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        mNewAssortmentBtn.setOnClickListener(view -> mPresenter.onNewAssortmentButtonClicked());

        return mFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscriber is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        mQueryTextListener.subscribe(query -> {
            if (mPresenter != null) {
                mPresenter.onSearchTextChanged(query);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the subscribe in onStart so that no query is sent to the presenter while the
        // fragment is stopped.
        mQueryTextListener.unsubscribe();
        mPresenter.onStop();
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // If the host activity does not implement BaseFragmentInterface, mListener stays null. The
        // progress dialog, snackbar and login calls then do nothing.
        if (mContext instanceof BaseFragmentInterface) {
            mListener = (BaseFragmentInterface) mContext;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is unsubscribed on detach, not in onDestroyView, so it keeps its
        // subscription while the view is rebuilt.
        mPresenter.unsubscribe();
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
        mListener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_goods, menu);
        scanItem = menu.findItem(R.id.action_scan);
        // The scan action is forced visible here, whatever the menu resource says.
        scanItem.setVisible(true);
        mFilterMenuItem = menu.findItem(R.id.action_filter);
        searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        if (getActivity() != null) {
            final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            // MAX_VALUE lets the expanded search field take the whole toolbar width instead of the
            // default maximum.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            if (searchManager != null) {
                final ComponentName cn = getActivity().getComponentName();
                searchView.setSearchableInfo(searchManager.getSearchableInfo(cn));
            }
            // The debounced listener is attached only when an activity is present. Without an
            // activity, typed queries never reach the presenter.
            searchView.setOnQueryTextListener(mQueryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setSearchViewText(String text) {
        // Needs onCreateOptionsMenu to have run first, since searchView and searchItem are
        // assigned there. Passing false to setQuery fills the field without submitting it.
        searchView.setIconified(false);
        searchItem.expandActionView();
        searchView.setQuery(text, false);

        if (getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    @Override
    public void closeSearchView() {
        searchView.setIconified(true);
        searchItem.collapseActionView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Reapplies the cached filter state each time the menu is prepared, so a rebuilt menu
        // shows the correct icon.
        updateFilterIconState(mShowActiveFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whatever its id, goes to the presenter and is reported as handled.
        mPresenter.onMenuClicked(item.getItemId());
        return true;
    }

    @Override
    public void showErrorDialog(String title, String message) {
    }

    @Override
    public void openBarcodeScan() {
        Intent barcodeScan = new Intent(getActivity(), BarcodeScannerActivity.class);
        startActivityForResult(barcodeScan, SEARCH_BARCODE);
    }

    @Override
    public void populateView(List<StockViewModel> stockViewModelList, boolean isNewAssortmentVisible, boolean isGroupAvailable) {
        // The group flag is set before updateData so the adapter binds the new rows with the
        // correct flag.
        showMainUi(true);
        toggleNewAssortmentBtn(isNewAssortmentVisible);
        mAdapter.setGroupAvailable(isGroupAvailable);
        mAdapter.updateData(stockViewModelList);
    }

    @Override
    public void toggleNewAssortmentBtn(boolean show) {
        if (show) {
            mNewAssortmentBtn.setVisibility(View.VISIBLE);
        } else {
            mNewAssortmentBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFilterIconState(boolean hasActiveFilters) {
        mShowActiveFilter = hasActiveFilters;

        if (mFilterMenuItem != null) {
            int drawableRes;
            if (hasActiveFilters) {
                drawableRes = R.drawable.ic_filter_active;
            } else {
                drawableRes = R.drawable.ic_filter;
            }
            mFilterMenuItem.setIcon(drawableRes);
        }
    }

    @Override
    public void disableListProgressBar(boolean disable) {
        // The flag is inverted: true removes the adapter's loading row at the end of the list,
        // false shows it.
        mAdapter.setShowProgressBar(!disable);
    }

    @Override
    public void openProductScreen(String type, Assortment assortmentBaseModel, String fetchType) {
        if (getActivity() != null) {
            Intent goodActivity = new Intent(getActivity(), GoodBaseActivity.class);
            goodActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("operation", GoodOperation.VIEW);
            bundle.putSerializable("assortment_id", assortmentBaseModel.getId());
            bundle.putString("productType", fetchType);
            bundle.putString("productName", assortmentBaseModel.getName());
            // Any null quantity is replaced by zero, so the product screen always receives all
            // four amounts as BigDecimal values.
            bundle.putSerializable("inTransit", assortmentBaseModel.getInTransit() != null ? assortmentBaseModel.getInTransit() : new BigDecimal(0));
            bundle.putSerializable("reserve", assortmentBaseModel.getReserve() != null ? assortmentBaseModel.getReserve() : new BigDecimal(0));
            bundle.putSerializable("stock", assortmentBaseModel.getStock() != null ? assortmentBaseModel.getStock() : new BigDecimal(0));
            bundle.putSerializable("quantity", assortmentBaseModel.getQuantity() != null ? assortmentBaseModel.getQuantity() : new BigDecimal(0));
            goodActivity.putExtras(bundle);

            // Request code 99 routes the returned result codes to the reload check in
            // onActivityResult.
            startActivityForResult(goodActivity, 99);
        }
    }

    @Override
    public void showSwipeRefreshProgressBar() {
        // Posted to the view's message queue, so the spinner is set after any pending layout of
        // the swipe layout.
        mSwipe.post(() -> mSwipe.setRefreshing(true));
    }

    @Override
    public void openFilterScreen(FilterRepresentation currentFilter, SortingRepresentation currentSort) {
        if (getActivity() != null) {
            // AssortmentFilters.INSTANCE is passed as the filter set for the filter screen. Its
            // result returns under SEARCH_FILTER.
            FilterActivity.startFilterActivityFromFragmentForResult(StockFragmentType2.this, SEARCH_FILTER, AssortmentFilters.INSTANCE, currentFilter, currentSort);
        }
    }

    @Override
    public void showParentProgressBar(boolean status) {
        // true only shows the host's progress dialog. false also stops the swipe spinner, so
        // either kind of loading ends on one call.
        if (status) {
            if (mListener != null) {
                mListener.showProgressDialog();
            }
        } else {
            mSwipe.setRefreshing(false);
            if (mListener != null) {
                mListener.hideProgressDialog();
            }
        }
    }

    @Override
    public void showSnackbar(String text, Boolean isError, String actionText) {
        if (mListener != null) {
            try {
                // Snackbar.make throws IllegalArgumentException when it finds no suitable parent
                // view. The exception is logged, and the swipe spinner is still stopped below.
                mSnackbar = Snackbar.make(mFragment.findViewById(R.id.content), text, Snackbar.LENGTH_LONG);
                mSnackbar.show();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void OnItemClicked(int position) {
        // The adapter position is passed through unchanged. The presenter resolves it to an item.
        mPresenter.onItemListClick(position);
    }


    @Override
    public void showMainUi(boolean mainUi) {
        if (mainUi) {
            mErrorLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mErrorLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // The options menu (search, filter and scan) is available only while the list is shown,
        // not in the error state.
        setHasOptionsMenu(mainUi);
    }

    private void hideMainUiOnStart() {
        // Unlike showMainUi(false), this also hides the create button and leaves the error layout
        // hidden.
        mErrorLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mNewAssortmentBtn.setVisibility(View.GONE);
    }

    @Override
    public void showErrorUi(String error) {
        // Order matters: the list and progress views are hidden and the spinner is stopped before
        // the message is set, so only the error layout remains visible.
        showMainUi(false);
        showProgressUi(false);
        mSwipe.setRefreshing(false);
        mErrorText.setText(error);
    }

    @Override
    public void showProgressUi(boolean progressUi) {
        mProgress.setVisibility(progressUi ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openCreateAssortmentDialog(List<EntityType> types, List<String> typeCodes) {
        // The type picked in the dialog goes to the presenter's onAssortmentTypeChosen. The dialog
        // is shown through the child fragment manager.
        CreateAssortmentExtendedDialog.newInstance(types, type -> mPresenter.onAssortmentTypeChosen(type))
                .show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void openAssortmentCreationActivity(IAssortment assortment) {
        Intent intent = new Intent(getActivity(), GoodBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("assortment", assortment);
        // The screen is opened in EDIT mode with request code 99, so it can trigger a list reload
        // through the same result codes as the view screen.
        bundle.putSerializable("operation", GoodOperation.EDIT);
        intent.putExtras(bundle);
        startActivityForResult(intent, 99);
    }
}
