/*
 * Shows a searchable, filterable list of assortment items with their stock figures and hands the
 * one the user picks back to the hosting selector, alongside barcode scanning and creating new
 * items. onCreate builds the presenter from the serialized bundle argument, onCreateView prepares
 * the list, its divider and its adapter before calling subscribe, and the view-protocol methods
 * such as populateView, openFilterScreen and finishAndReturnResult carry data and navigation back
 * into the fragment. Search text goes through a debounced listener whose callback is attached in
 * onStart and removed in onStop. Results from the filter, scanner and item-editing activities
 * return through onActivityResult, which is keyed by request code and passes them to the presenter
 * or the selector listener. A nested adapter binds single assortment rows with name, thumbnail and
 * quantity blocks.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.dialogs.CreateAssortmentExtendedDialog;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentSelectFilters;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.selectbundle.AssortmentSelectBundle;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.good.GoodOperation;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity;
import com.evdano.moysklad.mobile.view.stock.StockListAdapter;
import com.evdano.moysklad.mobile.view.stock.viewmodel.StockViewModel;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.evdano.moysklad.mobile.viewcomponents.listeners.DebouncedOnQueryTextListener;
import com.evdano.moysklad.mobile.viewcomponents.listeners.IDebouncedOnQueryTextListener;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;

import java.util.List;

import kotlin.Unit;

public class AssortmentSelectFragment extends DictionaryBaseFragment<IAssortment>
        implements RecyclerViewOnClickListener, IAssortmentSelectProtocol.IAssortmentSelectView {
    /**
     * Key under which newInstance stores the bundle and onCreate reads it back, so both sides must
     * use this same constant.
     */
    private static final String ARG_ASSORTMENT_SELECT_BUNDLE = "assortment_select_bundle";
    /**
     * Request codes let onActivityResult tell which launched activity is answering, so they must
     * stay distinct from one another.
     */
    private static final int FILTER_REQUEST_CODE = 10;
    /**
     * Passed to SimpleDecorator as the divider's left padding in onCreateView.
     */
    private static final int DIVIDER_LEFT_PADDING = 16;
    private static final int CREATE_ASSORTMENT_REQUEST_CODE = 99;
    private static final int BARCODE_REQUEST_CODE = 200;
    /**
     * Result codes compared only for answers to CREATE_ASSORTMENT_REQUEST_CODE: one means a new
     * item came back, the other that a scanned barcode was attached.
     */
    private static final int RESULT_ITEM_CREATED = 1011;
    private static final int RESULT_BARCODE_ASSIGNED = 141;

    private SearchView mSearchView;
    private MenuItem mSearchItem;
    private MenuItem mFilterMenuItem;

    /**
     * Same object as mPresenter, cast in onCreate to the narrower select protocol for search,
     * filter, scan and barcode calls.
     */
    private IAssortmentSelectProtocol.IAssortmentSelectPresenter mAssortmentSelectPresenter;
    /**
     * Built in onCreateView via initAdapter; until then populateView and disableListProgressBar
     * silently do nothing.
     */
    private StockListAdapter mStockAdapter;

    /**
     * One listener for the fragment's lifetime: onCreateOptionsMenu hands it to the SearchView,
     * while its callback is only attached between onStart and onStop.
     */
    private IDebouncedOnQueryTextListener mQueryTextListener = new DebouncedOnQueryTextListener();

    /**
     * Puts the selection bundle into the fragment arguments, which Android restores when it
     * recreates the fragment, instead of using a constructor parameter.
     */
    public static AssortmentSelectFragment newInstance(AssortmentSelectBundle assortmentSelectBundle) {
        AssortmentSelectFragment f = new AssortmentSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ASSORTMENT_SELECT_BUNDLE, assortmentSelectBundle);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fallback used when the fragment was created without arguments.
        AssortmentSelectBundle assortmentSelectBundle = new AssortmentSelectBundle();

        if (getArguments() != null) {
            assortmentSelectBundle = (AssortmentSelectBundle) getArguments().getSerializable(ARG_ASSORTMENT_SELECT_BUNDLE);
        }

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        // The presenter is built before onCreateChain(this) links it to this view, and the cast
        // below relies on it being an AssortmentSelectPresenter.
        mPresenter = new AssortmentSelectPresenter(assortmentSelectBundle, this.getContext());
        mAssortmentSelectPresenter = (IAssortmentSelectProtocol.IAssortmentSelectPresenter) mPresenter;
        mPresenter.onCreateChain(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Debounced query text reaches the presenter only while the fragment is started; the
        // lambda returns Unit.INSTANCE because the listener expects a Kotlin function.
        mQueryTextListener.subscribe(s -> {
            if (mAssortmentSelectPresenter != null) {
                mAssortmentSelectPresenter.onSearchTextChanged(s);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mQueryTextListener.unsubscribe();
        // Unsubscribing first means no queued search text reaches the presenter after it has been
        // told to stop.
        mPresenter.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_select_assortment, menu);

        mFilterMenuItem = menu.findItem(R.id.action_filter);
        // Associate searchable configuration with search view.
        mSearchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) mSearchItem.getActionView();
        if (getActivity() != null) {
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            // Integer.MAX_VALUE lets the expanded search field take the whole toolbar width.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            if (searchManager != null) {
                // Searchable configuration is looked up for the hosting activity's component and
                // may be null if that activity declares none.
                ComponentName cn = getActivity().getComponentName();
                SearchableInfo searchableInfo = searchManager.getSearchableInfo(cn);
                mSearchView.setSearchableInfo(searchableInfo);
            }
            // The query listener is attached only when the fragment has an activity, inside the
            // same check as the search setup.
            mSearchView.setOnQueryTextListener(mQueryTextListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setSearchViewText(String query) {
        // Expands the search field and fills it without submitting (the false flag), then hides
        // the keyboard; mSearchView and mSearchItem are only set once onCreateOptionsMenu has run.
        mSearchView.setIconified(false);
        mSearchItem.expandActionView();
        mSearchView.setQuery(query, false);
        if (getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    @Override
    public void closeSearchView() {
        // Collapsing both the view and its menu item returns the toolbar to the icon-only state.
        mSearchView.setIconified(true);
        mSearchItem.collapseActionView();
    }

    @Override
    public void populateView(List<StockViewModel> stocks, boolean isGroupAvailable) {
        // The adapter is attached to the RecyclerView only on the first data delivery; the group
        // flag is set before updateData so the new rows are bound with the current flag.
        if (mStockAdapter != null) {
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(mStockAdapter);
            }
            mStockAdapter.setGroupAvailable(isGroupAvailable);
            mStockAdapter.updateData(stocks);
        }
    }

    protected void initAdapter() {
        mStockAdapter = new StockListAdapter(getActivity(), this);
    }

    @Override
    public void disableListProgressBar(boolean isDisable) {
        if (mStockAdapter != null) {
            // Inverted flag: isDisable true hides the list's progress row, false shows it.
            mStockAdapter.setShowProgressBar(!isDisable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ids not handled here, so the menu event is always
        // treated as consumed.
        switch (item.getItemId()) {
            case R.id.action_filter:
                if (mAssortmentSelectPresenter != null) {
                    mAssortmentSelectPresenter.onFilterIconClick();
                }
                break;
            case R.id.action_scan:
                if (mAssortmentSelectPresenter != null) {
                    mAssortmentSelectPresenter.onScannerIconClick();
                }
                break;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragment = super.onCreateView(inflater, container, savedInstanceState);
        // The FAB click goes to the presenter cast to the concrete AssortmentSelectPresenter, not
        // through the protocol interface.
        fabAdd.setOnClickListener(view -> ((AssortmentSelectPresenter) mPresenter).onFabButtonClicked());

        // Swaps the base fragment's default decorator for a divider inset by DIVIDER_LEFT_PADDING.
        mRecyclerView.removeItemDecoration(mItemDecorator);

        SimpleDecorator dividerItemDecoration =
                new SimpleDecorator(getContext(), DIVIDER_LEFT_PADDING);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter is created before subscribe so that any populateView call from that point
        // has an adapter to fill.
        initAdapter();
        mPresenter.subscribe();

        return mFragment;
    }

    @Override
    public void openFilterScreen(FilterRepresentation filterRepresentation, SortingRepresentation sortingRepresentation, EntityType entityType) {
        // The chosen filter and sorting come back to onActivityResult under FILTER_REQUEST_CODE.
        FilterActivity.startFilterActivityFromFragmentForResult(this,
                FILTER_REQUEST_CODE,
                AssortmentSelectFilters.INSTANCE,
                filterRepresentation,
                sortingRepresentation,
                entityType);
    }

    @Override
    public void openScannerScreen() {
        Intent callBarcodeScanner = new Intent(getContext(), BarcodeScannerActivity.class);
        startActivityForResult(callBarcodeScanner, BARCODE_REQUEST_CODE);
    }

    @Override
    public void updateFilterIconState(boolean isActiveFilter) {
        if (mFilterMenuItem != null) {
            mFilterMenuItem.setIcon(isActiveFilter ? R.drawable.ic_filter_active : R.drawable.ic_filter);
        }
    }

    /**
     * Opens the item editor in EDIT mode with the given item and scanned barcode; its answer
     * arrives under CREATE_ASSORTMENT_REQUEST_CODE as RESULT_ITEM_CREATED or
     * RESULT_BARCODE_ASSIGNED.
     */
    public void openAssortmentCreationActivity(IAssortment assortment, ScannedBarcode scannedBarcode) {
        Intent intent = new Intent(getActivity(), GoodBaseActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("assortment", assortment);
        extras.putSerializable("operation", GoodOperation.EDIT);
        extras.putSerializable("source", GoodBaseActivity.RequestSource.ASSORTMENT_DICTIONARY);
        extras.putSerializable("barcode", scannedBarcode);
        intent.putExtras(extras);
        startActivityForResult(intent, CREATE_ASSORTMENT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code first and then on the result code; any other combination
        // is ignored.
        if (requestCode == CREATE_ASSORTMENT_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_ITEM_CREATED: {
                    // The created item is read from the "assortment" extra and passed to the
                    // presenter only when present.
                    IAssortment assortment = (IAssortment) data.getExtras().getSerializable("assortment");
                    if (assortment != null) {
                        mPresenter.onEntityCreated(assortment);
                    }
                    break;
                }
                case RESULT_BARCODE_ASSIGNED: {
                    // A barcode attached to an existing item closes the selector with that barcode
                    // instead of returning an item.
                    ScannedBarcode scannedBarcode = (ScannedBarcode) data.getExtras().getSerializable("barcode");
                    if (mListener != null) {
                        mListener.closeSelector(scannedBarcode);
                    }
                    break;
                }
            }
        } else if (requestCode == FILTER_REQUEST_CODE) {
            // Only RESULT_OK applies a filter; missing values are replaced by empty ones, so with
            // no extras at all both filter and sorting are reset before the list reloads.
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                FilterRepresentation representation = null;
                SortingRepresentation sorting = null;

                if (extras != null) {
                    representation = (FilterRepresentation) extras.getSerializable("filterRepresentation");
                    sorting = (SortingRepresentation) extras.getSerializable("sortingRepresentation");
                }

                if (mAssortmentSelectPresenter != null) {
                    mAssortmentSelectPresenter.setupFilterAndSorting(representation == null ? FilterRepresentation.provideEmptyFilter() : representation,
                            sorting == null ? SortingRepresentation.getEmptySorting() : sorting);
                }

                // The list is refreshed after the new filter and sorting are set up, so it reloads
                // with them.
                mPresenter.onSwipeRefresh();
            }
        } else if (requestCode == BARCODE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns its result under "barcode_result", and a null value is
                // ignored.
                ScannedBarcode scannedBarcode = (ScannedBarcode) data.getSerializableExtra("barcode_result");
                if (scannedBarcode != null) {
                    if (mAssortmentSelectPresenter != null) {
                        mAssortmentSelectPresenter.onBarcodeScanned(scannedBarcode);
                    }
                }
            }
        }
    }

    @Override
    public void showErrorDialog(String title, String text) {
        // The same tag is used for the dialog's own argument and for the child fragment manager.
        InformationalFragmentDialog dialog = InformationalFragmentDialog.newInstance(text, title, "errTag");
        dialog.show(getChildFragmentManager(), "errTag");
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(IAssortment item, int resultCode) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(item.getId().getType(), item);
        }
    }

    @Override
    public void finishAndReturnResult(IAssortment item) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(item.getId().getType(), item);
        }
    }

    @Override
    public void finishDictionary() {
        if (mListener != null) {
            // Closes the selector without a result.
            mListener.closeSelector();
        }
    }

    public void showFab(boolean isShow) {
        // Thin public wrapper over the base fragment's setFabVisibility.
        setFabVisibility(isShow);
    }

    public void openCreateAssortmentDialog(@Nullable List<EntityType> availableEntityTypes, List<String> names) {
        // The dialog offers the given entity types and forwards the chosen one to the presenter,
        // cast to its concrete class.
        CreateAssortmentExtendedDialog.newInstance(availableEntityTypes, (type) -> {
            ((AssortmentSelectPresenter) mPresenter).onAssortmentTypeChosen(type);
        }).show(getChildFragmentManager(), "dialog");

    }

    @Override
    public void OnItemClicked(int index) {
        // The index comes from the adapter's click callback and is passed unchanged to the
        // presenter.
        mPresenter.onItemListClick(index);
    }

    /**
     * Binds IAssortment rows showing name, first image thumbnail and, except for services,
     * quantity blocks, using the base dictionary adapter for other view types.
     */
    public static class AssortmentAdapter extends DictionaryBaseAdapter<IAssortment> {
        /**
         * onBindViewHolder binds view type 0 and these four codes the same way, as assortment
         * rows.
         */
        private final int TYPE_PRODUCT = 4;
        protected final int TYPE_VARIANT = 5;
        private final int TYPE_SERVICE = 6;
        private final int TYPE_BUNDLE = 7;


        public AssortmentAdapter(List<IAssortment> assortments, RecyclerViewOnClickListener mListener) {
            super(assortments, mListener);
            setEmptyMessage("Нет товаров");
        }

        public class AssortmentViewHolder extends RecyclerView.ViewHolder {

            public TextView tvAssortmentName;
            public MsImageWidget ivAssortmentImg;

            /**
             * Each quantity figure has a layout, whose visibility is toggled, and a text holding
             * the formatted value.
             */
            public final LinearLayout totalLayout;
            public final TextView totalText;
            public final LinearLayout stockLayout;
            public final TextView stockText;
            public final LinearLayout reserveLayout;
            public final TextView reserveText;
            public final LinearLayout waitingLayout;
            public final TextView waitingText;

            public AssortmentViewHolder(View itemView) {
                super(itemView);
                this.tvAssortmentName = itemView.findViewById(R.id.doc_assortment_name);
                this.ivAssortmentImg = itemView.findViewById(R.id.doc_assortment_img);

                this.totalLayout = itemView.findViewById(R.id.goods_total_layout);
                this.totalText = itemView.findViewById(R.id.goods_total);
                this.stockLayout = itemView.findViewById(R.id.goods_stock_layout);
                this.stockText = itemView.findViewById(R.id.goods_stock);
                this.reserveLayout = itemView.findViewById(R.id.goods_reserve_layout);
                this.reserveText = itemView.findViewById(R.id.goods_reserve);
                this.waitingLayout = itemView.findViewById(R.id.goods_income_layout);
                this.waitingText = itemView.findViewById(R.id.goods_income);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder h;

            switch (viewType) {
                case 0: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assortment_list_item, parent, false);
                    h = new AssortmentViewHolder(view);
                    break;
                }
                default:
                    h = null;
            }

            return h == null ? super.onCreateViewHolder(parent, viewType) : h;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            // The base adapter binds first, then assortment rows are filled in below.
            super.onBindViewHolder(holder1, position);
            int type = holder1.getItemViewType();
            switch (type) {
                case 0:
                case TYPE_PRODUCT:
                case TYPE_VARIANT:
                case TYPE_SERVICE:
                case TYPE_BUNDLE: {
                    AssortmentViewHolder holder = (AssortmentViewHolder) holder1;
                    IAssortment assortment = mList.get(position);
                    // The displayed title comes from generateTitleString, while the plain name is
                    // used for accessibility.
                    holder.tvAssortmentName.setText(assortment.generateTitleString());
                    holder.tvAssortmentName.setContentDescription(assortment.getName());

                    // Uses the first image's miniature link, or null when the item has no images
                    // or an empty list, and passes the name along with it.
                    holder.ivAssortmentImg.setHref(assortment.getImages() != null
                            && !assortment.getImages().isEmpty() ?
                            ((Image) assortment.getImages().get(0)).getMiniatureHref() : null, assortment.getName());

                    // Services hide all four quantity blocks; any other type always shows the
                    // total and shows stock, reserve and in-transit only when above zero, e.g.
                    // stock 0 and reserve 2.5 hide stock and show reserve.
                    switch (assortment.getId().getType()) {
                        case SERVICE: {
                            holder.totalLayout.setVisibility(View.GONE);
                            holder.stockLayout.setVisibility(View.GONE);
                            holder.reserveLayout.setVisibility(View.GONE);
                            holder.waitingLayout.setVisibility(View.GONE);
                            break;
                        }
                        default: {
                            holder.totalLayout.setVisibility(View.VISIBLE);
                            holder.totalText.setText(StringFormatter.formatQuantity(assortment.getQuantity().doubleValue()));

                            if (assortment.getStock().doubleValue() > 0.0) {
                                holder.stockLayout.setVisibility(View.VISIBLE);
                                holder.stockText.setText(StringFormatter.formatQuantity(assortment.getStock().doubleValue()));
                            } else {
                                holder.stockLayout.setVisibility(View.GONE);
                            }

                            if (assortment.getReserve().doubleValue() > 0.0) {
                                holder.reserveLayout.setVisibility(View.VISIBLE);
                                holder.reserveText.setText(StringFormatter.formatQuantity(assortment.getReserve().doubleValue()));
                            } else {
                                holder.reserveLayout.setVisibility(View.GONE);
                            }

                            if (assortment.getInTransit().doubleValue() > 0.0) {
                                holder.waitingLayout.setVisibility(View.VISIBLE);
                                holder.waitingText.setText(StringFormatter.formatQuantity(assortment.getInTransit().doubleValue()));
                            } else {
                                holder.waitingLayout.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }

                    // getAdapterPosition is read at click time, so the reported index follows the
                    // row's current position rather than the one it was bound at.
                    holder.itemView.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.OnItemClicked(holder.getAdapterPosition());
                        }
                    });
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Delegates to the base adapter, whose types onCreateViewHolder and onBindViewHolder
            // switch on.
            return super.getItemViewType(position);
        }
    }
}
