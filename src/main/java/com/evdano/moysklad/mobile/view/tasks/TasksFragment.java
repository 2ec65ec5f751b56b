/*
 * Shows the task list as the passive view of a presenter. It builds the list, pull-to-refresh, the
 * floating create button and the search and filter menu, then forwards user events to
 * TasksFragmentPresenter and renders what the presenter calls back: list pages, errors, snackbars
 * and navigation to other screens. The presenter is created in onCreate but subscribed only in
 * onCreateView, after every view field is assigned. Search text reaches the presenter through a
 * debounced listener whose callback is attached between onStart and onStop. Results from the
 * filter and task-creation screens return through onActivityResult and trigger a reload.
 */
package com.evdano.moysklad.mobile.view.tasks;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.MainActivityInterface;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.SimpleScrollListener;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.dialogs.CreateDocumentDialog;
import com.evdano.moysklad.mobile.dialogs.CreateDocumentDialogListener;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.TaskFilters;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity;
import com.evdano.moysklad.mobile.view.tasks.adapter.TasksAdapter;
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.evdano.moysklad.mobile.viewcomponents.listeners.DebouncedOnQueryTextListener;
import com.evdano.moysklad.mobile.viewcomponents.listeners.IDebouncedOnQueryTextListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class TasksFragment extends BaseFragment implements
        TasksProtocol.TasksView,
        TasksAdapter.OnSwipeMenuListener,
        CreateDocumentDialogListener {

    /**
     * Tag under which the create-document dialog is added to the child fragment manager.
     */
    private static final String CREATE_DIALOG_TAG = "create_document_dialog_tag";
    public static final int REQUEST_OPEN_TASK = 0;
    /**
     * Request code for the task editor. A non-cancelled result with this code reloads the list.
     */
    public static final int REQUEST_CREATE_TASK = 1;
    /**
     * Request code for FilterActivity. It must differ from the other codes this fragment starts
     * activities with (1, 11 and 99).
     */
    private static final int SEARCH_FILTER = 3;

    private CoordinatorLayout mCoordLayout;

    private RecyclerView mUrv;
    private SwipeRefreshLayout mSwipe;
    private RelativeLayout mErrorLayout;

    private MainActivityInterface mListener;

    private MenuItem mFilterMenuItem;
    private MenuItem mSearchMenuItem;
    private FloatingActionButton mFab;
    private TextView mErrorText;
    private TasksAdapter mAdapter;

    private TasksProtocol.TasksPresenter mPresenter;
    private SearchView mSearchView;

    /**
     * Created once for each fragment instance. The SearchView receives it in onCreateOptionsMenu,
     * and its presenter callback is attached in onStart and removed in onStop.
     */
    private final IDebouncedOnQueryTextListener mQueryTextListener = new DebouncedOnQueryTextListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets the view before any widget exists. Calls that touch widgets wait for
        // subscribe in onCreateView.
        mPresenter = new TasksFragmentPresenter(getContext());
        mPresenter.onCreate(this);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked, so
        // search and filter would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen returns its choice as a Serializable under "filterRepresentation". The
        // filter is applied before the refresh so that the reload uses it.
        if(requestCode == SEARCH_FILTER && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                FilterRepresentation filter = (FilterRepresentation) bundle.getSerializable("filterRepresentation");
                if(filter != null) {
                    mPresenter.updateFilter(filter);
                    mPresenter.onSwipeRefresh();
                }
            }
        }
        // Activity.RESULT_CANCELED is 0, so RESULT_OK (-1) or any custom result code reloads the
        // list, and a cancel does not.
        if (requestCode == REQUEST_CREATE_TASK && resultCode != 0) {
            mPresenter.onSwipeRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tasks_fragment, container, false);
        mCoordLayout = rootView.findViewById(R.id.main_content);
        mSwipe = rootView.findViewById(R.id.swipe);
        mErrorLayout = rootView.findViewById(R.id.error_layout);
        mErrorText = rootView.findViewById(R.id.error_text);

        mUrv = rootView.findViewById(R.id.tasks_list);
        mUrv.setContentDescription("tasks_list");
        mUrv.setLayoutManager(new LinearLayoutManager(getContext()));
        mUrv.setHasFixedSize(false);
        mUrv.addOnScrollListener(new SimpleScrollListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            // Reaching the end of the list asks the presenter for the next page. populateList's
            // needMore flag shows the adapter's progress row while more pages exist.
            @Override
            public void onListEnded() {
                mPresenter.onListEnded();
            }
        });

        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        mUrv.addItemDecoration(new SimpleDecorator(getContext(), 0));

        // The adapter starts empty and is filled only through populateList, updateElement and
        // removeElement. This fragment receives its swipe-menu clicks.
        mAdapter = new TasksAdapter(new ArrayList<>(), this);
        mUrv.setAdapter(mAdapter);

        mFab = rootView.findViewById(R.id.tasks_btn_new_task);
        mFab.setOnClickListener((e) -> mPresenter.onButtonClicked());
        // The button stays hidden until the presenter calls showCreateButton.
        mFab.hide();


        // Everything is hidden before subscribing, so only the presenter's callbacks decide what
        // becomes visible. subscribe must come last because those callbacks use the view fields
        // assigned above.
        hideMainUiOnStart();
        mPresenter.subscribe();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainActivityInterface, because task view navigation
        // goes through it. Any other host fails fast with ClassCastException.
        if (context instanceof MainActivityInterface) {
            mListener = (MainActivityInterface) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is copied to a local and null-checked before use. The callback is a Kotlin
        // function type, so it must return Unit.INSTANCE.
        mQueryTextListener.subscribe((query) -> {
            TasksProtocol.TasksPresenter presenter = mPresenter;
            if (presenter != null) {
                presenter.onSearchTextChanged(query);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here stops search text from reaching the presenter while the fragment is not
        // visible.
        mQueryTextListener.unsubscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_task, menu);

        mFilterMenuItem = menu.findItem(R.id.action_filter);

        mSearchMenuItem = menu.findItem(R.id.action_search);
        // The menu item's action view must be an androidx SearchView, or this cast throws.
        mSearchView = (SearchView) mSearchMenuItem.getActionView();

        if (getActivity() != null) {
            SearchManager searchManager = (SearchManager) getActivity()
                    .getSystemService(Context.SEARCH_SERVICE);
            // Integer.MAX_VALUE removes the width cap, so the expanded search field can fill the
            // toolbar.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            if (searchManager != null) {
                ComponentName componentName = getActivity().getComponentName();
                SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
                mSearchView.setSearchableInfo(searchableInfo);
            }

            // The query listener is attached only when an activity is present. Without one, search
            // text never reaches the presenter.
            mSearchView.setOnQueryTextListener(mQueryTextListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item id is forwarded, and returning true marks the selection as handled for all
        // items.
        mPresenter.onMenuClicked(item.getItemId());
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, the presenter re-checks the filter and answers through
        // updateFilterIconState.
        mPresenter.checkIsFilterActive();
    }

    @Override
    public void updateFilterIconState(boolean isFilterActive) {
        setFilterIcon(isFilterActive);
    }

    @Override
    public void setSearchViewText(String text) {
        // Expands the search view before setting the text. Passing false sets the query without
        // submitting it, and the keyboard is hidden so restored text does not leave it open.
        mSearchView.setIconified(false);
        mSearchMenuItem.expandActionView();
        mSearchView.setQuery(text, false);
        if (getView() != null) {
            KeyboardUtils.hideKeyboard(getView());
        }
    }

    @Override
    public void closeSearchView() {
        mSearchView.setIconified(true);
        mSearchMenuItem.collapseActionView();
    }

    @Override
    public void populateList(List<TaskViewModel> tasks, boolean needMore) {
        mSwipe.setRefreshing(false);
        // needMore toggles the adapter's progress indicator. The pull-to-refresh spinner is always
        // stopped first.
        if (needMore) {
            mAdapter.setShowProgressBar(true);
        } else {
            mAdapter.setShowProgressBar(false);
        }
        mAdapter.updateList(tasks);
    }

    @Override
    public void showErrorDialog(String title, String description) {
        // Skipped when the fragment is detached. The title is optional, and because the dialog is
        // not cancelable, only the close button dismisses it.
        if (getContext() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            if (title != null) {
                dialogBuilder.setTitle(title);
            }
            dialogBuilder.setMessage(description)
                    .setPositiveButton(R.string.error_dialog_close, (dialog, id) -> dialog.cancel())
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    @Override
    public void showSnackbar(String message, Boolean isError, String action) {
        // Only the message is shown, for Snackbar.LENGTH_LONG, anchored to the coordinator layout.
        Snackbar.make(mCoordLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorUi(String errorText) {
        // showMainUi(false) also hides the error layout, so the error layout must be made visible
        // after that call.
        showMainUi(false);
        showProgressUi(false);
        mErrorLayout.setVisibility(View.VISIBLE);
        mFab.hide();
        mErrorText.setText(errorText);
    }

    @Override
    public void openLoginScreen() {

    }

    @Override
    public void showMainUi(boolean isVisible) {
        // Every call hides the error layout, whether the list is being shown or hidden.
        mErrorLayout.setVisibility(View.GONE);
        mUrv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showParentProgressBar(boolean isLoading) {
    }

    /**
     * Uses setVisibility(GONE) on the button, in addition to the hide() call in onCreateView.
     */
    private void hideMainUiOnStart() {
        mErrorLayout.setVisibility(View.GONE);
        mUrv.setVisibility(View.GONE);
        mFab.setVisibility(View.GONE);
    }

    @Override
    public void showProgressUi(boolean visible) {
        // Loading is shown with the pull-to-refresh spinner. There is no separate progress view.
        mSwipe.setRefreshing(visible);
    }

    @Override
    public void onSwipeMenuItemClicked(ViewType type, int position) {
        // Swipe-menu clicks go to the presenter as the tapped view type plus the adapter position.
        mPresenter.onViewClicked(type, position);
    }

    @Override
    public void openCounterpartyScreen(Counterparty counterparty) {
        Intent intent = new Intent(getActivity(), CounterpartyBaseActivity.class);
        // SINGLE_TOP together with CLEAR_TOP reuses an existing CounterpartyBaseActivity instance
        // in the task and clears the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("counterparty", counterparty);
        bundle.putSerializable("operation", CounterpartyOperation.READ);
        intent.putExtras(bundle);
        startActivityForResult(intent, 11);
    }

    @Override
    public void openTaskScreen(IntentPayload data) {
        // Opening a task is delegated to the host activity and is skipped when no listener is
        // attached.
        if (mListener != null) mListener.openTaskViewScreen(data);
    }

    @Override
    public void openTaskEditScreen() {
        // The extras bundle carries no task data. A non-cancelled result with REQUEST_CREATE_TASK
        // reloads the list.
        Intent intent = new Intent(getContext(), TaskEditActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CREATE_TASK);
    }

    @Override
    public void openFilterScreen(FilterRepresentation filterRepresentation) {
        if (getActivity() != null) {
            // The picker receives the current filter and task filter definitions. Its result comes
            // back under SEARCH_FILTER.
            FilterActivity.startFilterActivityFromFragmentForResult(this,
                    SEARCH_FILTER,
                    TaskFilters.INSTANCE,
                    filterRepresentation,
                    null);
        }
    }

    @Override
    public void openContactDialog(ContactsSelectDialog.ContactType type, List<ContactPerson> list) {
        // The selection callback passes the position and contact type to the presenter, then
        // closes the dialog.
        ContactsSelectDialog dialog = ContactsSelectDialog.newInstance(
                type,
                list,
                (dialog1, position, contactType) -> {
                    mPresenter.onContactSelected(position, contactType);
                    dialog1.dismiss();
                });
        dialog.show(getChildFragmentManager(), "contactDialog");
    }

    @Override
    public void openDialer(String phone) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // If no dialer exists, the exception is only logged.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openEmail(String email) {
        final String[] to = {email};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The mailto data with the message/rfc822 type limits the chooser to email apps. The
        // recipient goes in EXTRA_EMAIL as an array.
        emailIntent.setDataAndType(Uri.parse("mailto:"), "message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(
                    emailIntent,
                    getString(R.string.tasks_list_choose_email_app)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCreateDocumentDialog(List<EntityType> existedDocs) {
        // The fragment implements CreateDocumentDialogListener, and its onCreateDocumentTypeSelect
        // hands the chosen type to the presenter.
        CreateDocumentDialog.newInstance(existedDocs)
                .show(getChildFragmentManager(), CREATE_DIALOG_TAG);
    }

    @Override
    public void onCreateDocumentTypeSelect(EntityType type) {
        mPresenter.onCreateBasedDocumentSelected(type);
    }

    @Override
    public void openDocumentScreen(DocumentOperation operation, IDocBase baseDocument) {
        Intent intent = new Intent(getContext(), DocumentBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("baseDocument", baseDocument);
        bundle.putSerializable("operation", operation);
        // baseDocument must be non-null, because its id is read here for the "documentId" extra.
        bundle.putSerializable("documentId", baseDocument.getId());
        intent.putExtras(bundle);
        startActivityForResult(intent, 99);
    }

    @Override
    public void updateElement(TaskViewModel data, int position) {
        // Replaces the row at the given adapter position without reloading the list.
        mAdapter.updateElement(data, position);
    }

    private void setFilterIcon(boolean isFiltered) {
        // The menu item is null until the options menu is created, and in that case the icon
        // update is skipped.
        if (mFilterMenuItem != null) {
            mFilterMenuItem.setIcon(isFiltered ? R.drawable.ic_filter_active : R.drawable.ic_filter);
        }
    }

    @Override
    public void showCreateButton() {
        mFab.show();
    }

    @Override
    public void hideCreateButton() {
        mFab.hide();
    }

    @Override
    public void removeElement(int position) {
        // Removes a single row by adapter position. The presenter supplies that position.
        mAdapter.removeElement(position);
    }
}
