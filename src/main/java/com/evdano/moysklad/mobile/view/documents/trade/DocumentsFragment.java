/*
 * Shows a paged, searchable list of trade documents of one EntityType and acts as the passive view
 * for DocumentsFragmentPresenter. onCreate reads the type from the arguments, builds the presenter
 * and calls its onCreate. onCreateView then wires the RecyclerView, swipe refresh, FAB and scroll
 * listener before calling subscribe, which starts the first load. User actions (end of list, pull
 * to refresh, FAB, item taps, menu, debounced search text) go to the presenter, which calls back
 * through DocumentsProtocol.DocumentsView to switch between list, error, progress and FAB states.
 * The filter and document screens are opened for a result, and those results make the presenter
 * reload.
 */
package com.evdano.moysklad.mobile.view.documents.trade;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.SimpleScrollListener;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.documents.monetary.DocListItem;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.evdano.moysklad.mobile.viewcomponents.listeners.DebouncedOnQueryTextListener;
import com.evdano.moysklad.mobile.viewcomponents.listeners.IDebouncedOnQueryTextListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class DocumentsFragment extends BaseFragment implements DocumentsProtocol.DocumentsView {
    /**
     * Request code for the filter screen; onActivityResult uses it to pick up the chosen filter
     * and sorting.
     */
    private static final int SEARCH_FILTER = 2;
    public static final String DOCUMENT_TYPE = "documenttype";
    /**
     * Request code for the document screen; its result decides whether the list is reloaded.
     */
    private static final int DOC_SCREEN = 0;

    private DocumentsFragmentPresenter mPresenter;
    private EntityType mDocumentType;
    private BaseFragmentInterface mListener;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipe;
    private FloatingActionButton mNewDocumentFab;
    private TextView mErrorText;
    private View mErrorLayout, mProgress;
    private MenuItem mFilterMenuItem;
    private MenuItem mSearchItem;
    private SearchView mSearchView;
    private final IDebouncedOnQueryTextListener mQueryTextListener = new DebouncedOnQueryTextListener();
    private TradeDocumentAdapter mAdapter;
    /**
     * Caches the last requested filter icon state so onPrepareOptionsMenu can apply it once the
     * menu exists.
     */
    private boolean mShowActiveFilter = false;
    private Snackbar mSnackbar;

    /**
     * The type is stored as a Serializable argument so onCreate can restore it after the fragment
     * is recreated.
     */
    public static DocumentsFragment newInstance(EntityType type) {
        DocumentsFragment fragment = new DocumentsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(DOCUMENT_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Missing filter or sorting extras are replaced with empty ones, so the presenter never
        // receives null.
        if (requestCode == SEARCH_FILTER && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                FilterRepresentation filterRepresentation = (FilterRepresentation) extras.getSerializable("filterRepresentation");
                SortingRepresentation sortingRepresentation = (SortingRepresentation) extras.getSerializable("sortingRepresentation");

                mPresenter.setupFilterAndSorting(
                        filterRepresentation == null ? FilterRepresentation.provideEmptyFilter() : filterRepresentation,
                        sortingRepresentation == null ? SortingRepresentation.getEmptySorting() : sortingRepresentation
                );
            }
        }
        // Any request code other than DOC_SCREEN also refreshes the list. That includes
        // SEARCH_FILTER, even when the filter screen was cancelled.
        if(requestCode == DOC_SCREEN){
            // 131 is returned by the document screen when nothing was changed
            if(resultCode != DocumentBaseActivity.RESULT_NONE){
                mPresenter.onSwipeRefresh();
            }
        } else {
            mPresenter.onSwipeRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            this.mDocumentType = (EntityType) getArguments().getSerializable(DOCUMENT_TYPE);
        // The presenter is built here, before onCreateView, because onCreateView immediately calls
        // onStart and subscribe on it.
        mPresenter = new DocumentsFragmentPresenter(this.mDocumentType, getContext());
        mPresenter.onCreate(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_documents_type2, container, false);
        // The menu stays hidden until the first page arrives; populateView and showMainUi turn it
        // back on.
        setHasOptionsMenu(false);
        mRecyclerView = v.findViewById(R.id.documents_list);
        mSwipe = v.findViewById(R.id.swipe);
        mErrorLayout = v.findViewById(R.id.error_layout);
        mNewDocumentFab = v.findViewById(R.id.btn_new_document);
        mNewDocumentFab.hide();
        mErrorLayout = v.findViewById(R.id.error_layout);
        mErrorText = v.findViewById(R.id.error_text);
        mProgress = v.findViewById(R.id.progressbar_layout);

        // The adapter starts empty and must exist before subscribe runs, because a successful load
        // calls populateView, which updates it.
        mAdapter = new TradeDocumentAdapter(getActivity(),
                new ArrayList<>(),
                id -> mPresenter.onItemListClick(id));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The list, error layout and FAB stay hidden until the presenter reports data or an error.
        hideMainUiOnStart();

        mPresenter.onStart();

        // Reaching the end asks the presenter for the next page. Scrolling down hides the FAB, and
        // scrolling up lets the presenter show it again if the user may create documents.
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
            public void onShow(){
                mPresenter.onListScrollUp();
            }
        });

        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());
        mNewDocumentFab.setOnClickListener(view -> mPresenter.onFabButtonPressed());

        // subscribe restores the saved filter and sorting and starts the first page load. It needs
        // the adapter and views set up above.
        mPresenter.subscribe(getActivity());

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is optional. Every later mListener call checks for null, so the
        // progress, error dialogs and login redirect are skipped without it.
        if(context instanceof BaseFragmentInterface) {
            mListener = (BaseFragmentInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismissing the snackbar keeps it from outliving the host; clearing mListener stops
        // callbacks after detach from reaching the old activity.
        if(mSnackbar != null) {
            mSnackbar.dismiss();
        }
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Search text reaches the presenter only between onStart and onStop. The listener
        // debounces it, so fast typing does not start one reload per keystroke.
        mQueryTextListener.subscribe(text -> {
            if (mPresenter != null) mPresenter.onSearchTextChanged(text);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mQueryTextListener.unsubscribe();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){
        menuInflater.inflate(R.menu.menu_doc_list, menu);
        mFilterMenuItem = menu.findItem(R.id.action_filter);
        mFilterMenuItem.setVisible(true);

        mSearchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) mSearchItem.getActionView();
        if(getActivity() != null) {
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

            // Removing the width limit lets the expanded search view fill the toolbar.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);

            if (null != searchManager) {
                // Searchable configuration is taken from the host activity's component, not from
                // the fragment.
                ComponentName componentName = getActivity().getComponentName();
                mSearchView.setSearchableInfo(searchManager.getSearchableInfo(componentName));
            }
            mSearchView.setOnQueryTextListener(mQueryTextListener);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Expects onCreateOptionsMenu to have run, since mSearchView and mSearchItem are set there.
     * The query is set without submitting, and the keyboard is hidden afterward.
     */
    @Override
    public void setSearchViewText(String text){
        mSearchView.setIconified(false);
        mSearchItem.expandActionView();
        mSearchView.setQuery(text, false);
        if(getView() != null){
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    @Override
    public void closeSearchView(){
        mSearchView.setIconified(true);
        mSearchItem.collapseActionView();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // updateFilterIconState may have been called before the menu existed, when mFilterMenuItem
        // was still null, so the cached state is applied again here.
        updateFilterIconState(mShowActiveFilter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Every item is reported as handled, but the presenter reacts only to the filter action.
        mPresenter.onMenuClicked(item.getItemId());

        return true;
    }

    @Override
    public void updateFilterIconState(boolean isFilterActive) {
        // The state is stored even when the menu item is not inflated yet, so onPrepareOptionsMenu
        // can apply it later.
        mShowActiveFilter = isFilterActive;
        if(mFilterMenuItem != null) {
            mFilterMenuItem.setIcon(isFilterActive ? R.drawable.ic_filter_active : R.drawable.ic_filter);
        }
    }

    @Override
    public void openFilterScreen(FilterRepresentation mFilter, EntityType currentType, SortingRepresentation sorting) {
        // The filter screen kind is derived from the entity type. The result comes back to
        // onActivityResult under SEARCH_FILTER.
        FilterActivity.startFilterActivityFromFragmentForResult(this, SEARCH_FILTER, FilterUtils.provideFilterScreenTypeForEntity(currentType), mFilter, sorting, currentType);
    }

    @Override
    public void populateView(List<DocListItem> list) {
        showMainUi(true);
        setHasOptionsMenu(true);
        // Any exception thrown by the adapter update is only printed; the list keeps whatever the
        // adapter already had.
        try {
            mAdapter.updateData(list);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void disableListProgressBar(boolean disableProgressBar) {
        // The flag is inverted: true turns off the adapter's loading row at the end of the list.
        mAdapter.setShowProgressBar(!disableProgressBar);
    }

    /**
     * Used for a new document: the template object built by the presenter is passed whole,
     * together with its id.
     */
    @Override
    public void openDocumentScreen(DocumentOperation operation, IDocBase doc) {
        Intent intent = new Intent(getActivity(), DocumentBaseActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing document screen on top of the stack instead
        // of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("documentId", doc.getId());
        bundle.putSerializable("baseDocument", doc);
        bundle.putSerializable("operation", operation);
        intent.putExtras(bundle);
        startActivityForResult(intent, DOC_SCREEN);}

    @Override
    public void openDocumentScreen(DocumentOperation operation, Id docId) {
        Intent intent = new Intent(getActivity(), DocumentBaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("documentId", docId);
        bundle.putSerializable("documentType", mDocumentType);
        bundle.putSerializable("operation", operation);
        intent.putExtras(bundle);
        startActivityForResult(intent, DOC_SCREEN);
    }

    @Override
    public void showSwipeRefreshProgressBar() {
        // Posting defers the call until the view's queued work has run, so the spinner also
        // appears when this is called right after the view is created.
        mSwipe.post(() -> mSwipe.setRefreshing(true));
    }

    @Override
    public void showFabButton(boolean isShowing) {
        if(isShowing){
            mNewDocumentFab.show();
        } else {
            mNewDocumentFab.hide();
        }
    }

    @Override
    public void showParentProgressBar(boolean isShowing) {
        // Hiding also stops the swipe spinner. The modal progress dialog belongs to the host
        // activity and is skipped when no listener is attached.
        if(!isShowing){
            mSwipe.setRefreshing(false);
            if(mListener != null)
                mListener.hideProgressDialog();
        } else {
            if(mListener != null)
                mListener.showProgressDialog();
        }
    }

    @Override
    public void showErrorDialog(String title, String body) {
        showProgressUi(false);
        if(mListener != null){
            mListener.showMoySkladDialog(getActivity(), title, body);
        }
    }

    /**
     * The snackbar is kept in a field so onDetach can dismiss it.
     */
    @Override
    public void showSnackbar(String text, Boolean isError, String buttonText) {
        mSnackbar = Snackbar.make(mSwipe, text, Snackbar.LENGTH_LONG);
        mSnackbar.show();
    }

    @Override
    public void showErrorUi(String text) {
        // The error layout replaces the list, and the FAB and every progress indicator are hidden,
        // leaving the error text as the only content.
        mErrorText.setText(text);
        mSwipe.setRefreshing(false);
        showMainUi(false);
        mNewDocumentFab.hide();
        showProgressUi(false);
    }

    @Override
    public void showMainUi(boolean isShowing) {
        if(isShowing) {
            mErrorLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // The error layout is made enabled as well as visible when it replaces the list.
            mErrorLayout.setEnabled(true);
            mErrorLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // The options menu is shown only together with the list, so filter and search are hidden
        // on the error screen.
        setHasOptionsMenu(isShowing);
    }

    private void hideMainUiOnStart(){
        mErrorLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        // The FAB is set to GONE directly; showFabButton later uses show(), which makes it visible
        // again.
        mNewDocumentFab.setVisibility(View.GONE);
    }

    @Override
    public void showProgressUi(boolean isShowing) {
        mProgress.setVisibility(isShowing ? View.VISIBLE : View.GONE);
        // Hiding the full-screen progress also stops any swipe refresh spinner.
        if(!isShowing){
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    public void openLoginScreen() {
        if(mListener != null)
            mListener.openLoginScreen();
        //Do nothing if listener is null
    }

}
