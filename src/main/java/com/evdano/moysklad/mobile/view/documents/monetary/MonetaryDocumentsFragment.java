/*
 * Screen that lists monetary documents and acts as the passive view for
 * MonetaryDocumentsPresenter. It forwards user events to the presenter: list end, swipe refresh,
 * the FAB, menu items, item taps and debounced search text. The presenter calls back through the
 * MoneyDocumentsView methods to show data, progress, errors, dialogs and other screens. The
 * presenter is built in onCreate, and subscribe runs only at the end of onCreateView, once the
 * view fields are bound. Results from the document and filter screens return through
 * onActivityResult, keyed by DOC_SCREEN and SEARCH_FILTER.
 */
package com.evdano.moysklad.mobile.view.documents.monetary;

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
import com.evdano.moysklad.mobile.dialogs.CreateDocumentFromDocumentExtendedDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.MonetaryDocumentFilters;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.evdano.moysklad.mobile.viewcomponents.listeners.DebouncedOnQueryTextListener;
import com.evdano.moysklad.mobile.viewcomponents.listeners.IDebouncedOnQueryTextListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class MonetaryDocumentsFragment extends BaseFragment implements MonetaryDocumentsProtocol.MoneyDocumentsView,
        MonetaryDocumentsRecyclerAdapter.MonetaryAdapterOnClickListener {

    public static final String KEY_DOC_FILTER = "docfilter";
    public static final String KEY_DEFAULT_DOC_FILTER = "defaultdocfilter";

    /**
     * These request codes go to startActivityForResult and FilterActivity, and onActivityResult
     * branches on them.
     */
    private static final int DOC_SCREEN = 0;
    private static final int SEARCH_FILTER = 2;

    private RecyclerView mRecyclerView;
    private FloatingActionButton mNewDocumentFab;

    private View mErrorView;
    private View mProgressView;
    private TextView mErrorText;
    private SwipeRefreshLayout mSwipe;

    private BaseFragmentInterface mListener;
    private MonetaryDocumentsPresenter mPresenter;

    private MonetaryDocumentsRecyclerAdapter mAdapter;
    /**
     * The SearchView holds this listener for the fragment's lifetime, but a subscriber is attached
     * to it only between onStart and onStop.
     */
    private IDebouncedOnQueryTextListener mQueryTextListener = new DebouncedOnQueryTextListener();
    private Snackbar mSnackbar;
    private MenuItem mFilterMenuItem;
    private SearchView mSearchView;
    private MenuItem mSearchItem;
    /**
     * Keeps the filter state so the icon can be set whenever the menu exists, because
     * mFilterMenuItem is null until onCreateOptionsMenu runs.
     */
    private boolean mShowActiveFilter = false;

    public static MonetaryDocumentsFragment newInstance() {
        MonetaryDocumentsFragment fragment = new MonetaryDocumentsFragment();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_NONE from the document screen reloads the list through the
        // same presenter path as a swipe refresh.
        if (requestCode == DOC_SCREEN) {
            // RESULT_NONE: the document screen was closed without changes
            if (resultCode != DocumentBaseActivity.RESULT_NONE) {
                mPresenter.onSwipeRefresh();
            }
        } else if (requestCode == SEARCH_FILTER) {
            // Extras are read only on RESULT_OK. A missing filter or sorting extra falls back to
            // an empty instance, so the presenter always gets both values non-null.
            if (resultCode == Activity.RESULT_OK) {
                final Bundle extras = data.getExtras();
                if (extras != null) {
                    final FilterRepresentation filterRepresentation = (FilterRepresentation) extras.getSerializable("filterRepresentation");
                    final SortingRepresentation sortingRepresentation = (SortingRepresentation) extras.getSerializable("sortingRepresentation");
                    mPresenter.setupFilterAndSorting(filterRepresentation != null ? filterRepresentation : FilterRepresentation.provideEmptyFilter(), sortingRepresentation != null ? sortingRepresentation : SortingRepresentation.getEmptySorting());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate(this) hands the presenter its view before any widget exists, so presenter work
        // that touches widgets must wait for subscribe.
        mPresenter = new MonetaryDocumentsPresenter(getContext());
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_documents_type2, container, false);
        // The menu stays off until showMainUi(true) enables it, so search and filter are
        // unreachable while loading or after an error.
        setHasOptionsMenu(false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.documents_list);
        mSwipe = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        mNewDocumentFab = (FloatingActionButton) rootView.findViewById(R.id.btn_new_document);
        mErrorView = rootView.findViewById(R.id.error_layout);
        mErrorText = (TextView) rootView.findViewById(R.id.error_text);
        mProgressView = rootView.findViewById(R.id.progressbar_layout);


        // The adapter starts with an empty list; populateView replaces its contents, and item taps
        // come back through onItemClick.
        mAdapter = new MonetaryDocumentsRecyclerAdapter(getActivity(), new ArrayList<>(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // The error view, list and FAB all start GONE; the presenter then picks the visible state.
        hideMainUiOnStart();

        // When the end of the list is reached, the presenter is notified via onEndList. The FAB
        // follows the listener's hide and show signals while scrolling.
        mRecyclerView.addOnScrollListener(new SimpleScrollListener() {

            @Override
            public void onListEnded() {
                mPresenter.onEndList();
            }

            @Override
            public void onHide() {
                mNewDocumentFab.hide();
            }

            @Override
            public void onShow() {
                mNewDocumentFab.show();
            }

        });

        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        mNewDocumentFab.setOnClickListener(v -> mPresenter.onFabButtonPressed());
        // Called last, after every widget and listener above is set, so presenter callbacks never
        // meet unbound fields.
        mPresenter.subscribe(getActivity());

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener stays null when the host does not implement BaseFragmentInterface, and every
        // use of it below checks for null first.
        if (context instanceof BaseFragmentInterface) {
            mListener = (BaseFragmentInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The stored snackbar is dismissed so it does not remain on screen after the fragment
        // detaches.
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();


        // Debounced queries reach the presenter only while the fragment is started. The presenter
        // is copied into a local and null-checked, and Unit.INSTANCE satisfies the Kotlin function
        // type.
        mQueryTextListener.subscribe(query -> {
            MonetaryDocumentsPresenter presenter = mPresenter;
            if (presenter != null) {
                presenter.onSearchTextChanged(query);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // This detaches the subscriber attached in onStart.
        mQueryTextListener.unsubscribe();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_doc_list, menu);
        mFilterMenuItem = menu.findItem(R.id.action_filter);
        mFilterMenuItem.setVisible(true);
        mSearchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) mSearchItem.getActionView();


        // All SearchView wiring needs the activity; without one, not even the query listener is
        // attached.
        if (getActivity() != null) {
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            // Integer.MAX_VALUE lifts the width cap so the expanded search field can span the
            // toolbar.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            if (searchManager != null) {
                ComponentName cn = getActivity().getComponentName();
                // The searchable configuration comes from the host activity's component.
                SearchableInfo searchableInfo = searchManager.getSearchableInfo(cn);
                mSearchView.setSearchableInfo(searchableInfo);
            }

            mSearchView.setOnQueryTextListener(mQueryTextListener);

        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void setSearchViewText(String searchText) {
        mSearchView.setIconified(false);
        mSearchItem.expandActionView();
        mSearchView.setQuery(searchText, false);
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
        // Reapplies the stored flag each time the menu is prepared, so a filter state set before
        // the menu existed still reaches the icon.
        updateFilterIconState(mShowActiveFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item id goes to the presenter, and the event is always reported as handled.
        mPresenter.onMenuClicked(item.getItemId());
        return true;
    }

    @Override
    public void onItemClick(IDocBase document) {
        mPresenter.onItemListClick(document);
    }

    @Override
    public void showErrorDialog(String title, String description) {
        // Progress is cleared even when no listener exists to show the dialog.
        showProgressUi(false);
        if (mListener != null) {
            mListener.showMoySkladDialog(getActivity(), title, description);
        }
    }


    @Override
    public void showSnackbar(String message, Boolean status, String description) {
        // Anchored to the swipe layout; the reference is kept so onDetach can dismiss it.
        mSnackbar = Snackbar.make(mSwipe, message, Snackbar.LENGTH_LONG);
        mSnackbar.show();
    }

    @Override
    public void showErrorUi(String description) {
        // The error state shows the text, hides the list and the FAB, and clears both progress
        // indicators. Through showMainUi(false) it also hides the options menu.
        mErrorText.setText(description);

        showMainUi(false);

        mNewDocumentFab.hide();

        showProgressUi(false);
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showMainUi(boolean mainUiIsVisible) {

        if (mainUiIsVisible) {
            mErrorView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mErrorView.setEnabled(true);
            mErrorView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Options menu visibility follows the list: it is shown with data and hidden in the error
        // state.
        setHasOptionsMenu(mainUiIsVisible);
    }

    private void hideMainUiOnStart() {
        mErrorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mNewDocumentFab.setVisibility(View.GONE);
    }

    @Override
    public void showProgressUi(boolean progressIsVisible) {
        // Hiding progress also ends any swipe refresh animation, so both loading indicators stop
        // together.
        mProgressView.setVisibility(progressIsVisible ? View.VISIBLE : View.GONE);
        if (!progressIsVisible) {
            mSwipe.setRefreshing(false);
        }

    }

    @Override
    public void showParentProgressBar(boolean parentProgressBarIsVisible) {
        // Hiding always stops the swipe animation, while the host's progress dialog is shown or
        // hidden only when a listener is attached.
        if (!parentProgressBarIsVisible) {
            mSwipe.setRefreshing(false);
            if (mListener != null) {
                mListener.hideProgressDialog();
            }
        } else if (mListener != null) {
            mListener.showProgressDialog();
        }
    }


    @Override
    public void populateView(List<DocListItem> documentListItems, boolean isHaveMore) {
        // Switches to the list state, and so enables the menu, before replacing the data.
        // isHaveMore drives the adapter's progress bar flag.
        showMainUi(true);
        mAdapter.updateData(documentListItems);
        mAdapter.setShowProgressBar(isHaveMore);
    }


    @Override
    public void openDocumentScreen(DocumentOperation type, IDocBase document) {
        // With CLEAR_TOP and SINGLE_TOP, a DocumentBaseActivity already in the task is reused and
        // activities above it are cleared. The document must be non-null, since getId is called on
        // it for the extras.
        Intent intent = new Intent(getActivity(), DocumentBaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("baseDocument", document);
        bundle.putSerializable("documentId", document.getId());
        bundle.putSerializable("operation", type);
        intent.putExtras(bundle);
        // The result returns to onActivityResult under DOC_SCREEN.
        startActivityForResult(intent, DOC_SCREEN);

    }

    @Override
    public void showSwipeRefreshProgressBar() {
        // Posted to the view's message queue, so the indicator takes effect even when this is
        // called before the layout is ready.
        mSwipe.post(() -> mSwipe.setRefreshing(true));
    }

    @Override
    public void openFilterScreen(FilterRepresentation filterRepresentation, SortingRepresentation sortingRepresentation) {
        // The filter screen returns its choice as filterRepresentation and sortingRepresentation
        // extras, which onActivityResult reads under SEARCH_FILTER.
        FilterActivity.startFilterActivityFromFragmentForResult(
                this,
                SEARCH_FILTER,
                MonetaryDocumentFilters.INSTANCE,
                filterRepresentation,
                sortingRepresentation
        );
    }

    @Override
    public void showSelectDocumentBottomShit(final List<EntityType> createTypes) {
        // The chosen type goes straight back to the presenter, and the dialog is hosted by the
        // child fragment manager.
        final CreateDocumentFromDocumentExtendedDialog mDialog = CreateDocumentFromDocumentExtendedDialog.newInstance(
                createTypes,
                type -> mPresenter.onCreateMonetaryDocumentTypeSelected(type)
        );
        mDialog.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void updateFilterIconState(boolean filterApplied) {
        // The flag is stored even when the menu item does not exist yet; onPrepareOptionsMenu
        // applies it later.
        mShowActiveFilter = filterApplied;
        if (mFilterMenuItem != null) {
            int iconResId = mShowActiveFilter ? R.drawable.ic_filter_active : R.drawable.ic_filter;
            mFilterMenuItem.setIcon(iconResId);
        }
    }

    @Override
    public void showFabButton(boolean show) {
        if (show) {
            mNewDocumentFab.show();
        } else {
            mNewDocumentFab.hide();
        }
    }


}
