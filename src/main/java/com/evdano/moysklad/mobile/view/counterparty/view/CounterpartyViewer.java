/*
 * Shows one counterparty in a set of cards: common fields, contact persons, legal property with
 * accounts, and tasks. User actions are passed to a presenter, which calls back into this fragment
 * to show data, progress, errors and dialogs, and to open other screens. The presenter is built in
 * onCreate from the serialized argument and subscribed only at the end of onCreateView, after
 * every view and adapter it may touch exists. The options menu stays off until showScreen has run,
 * and the edit/delete visibility is kept in flags so it survives whichever of menu creation and
 * permission reporting comes first. A file tap passes through a storage-permission check, then the
 * presenter downloads the file, and onFileDownloaded opens it in an external viewer.
 */
package com.evdano.moysklad.mobile.view.counterparty.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.FabButtonType;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.file.MSFileUtils;
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.dialogs.CreateDocumentFromDocumentExtendedDialog;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.common.ImplicitIntentManager;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivityInterface;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewModel;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewerPersonsAdapter;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;
import com.evdano.moysklad.mobile.view.counterparty.common.PropertyViewModel;
import com.evdano.moysklad.mobile.view.counterparty.view.adapters.CounterpartyViewerAccountsAdapter;
import com.evdano.moysklad.mobile.view.counterparty.view.adapters.CounterpartyViewerComonAdapter;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListBlockUtils;
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity;
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity;
import com.evdano.moysklad.mobile.view.tasks.adapter.TasksAdapter;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * View side of the viewer protocol. Most overridden methods are invoked by the presenter; the rest
 * are fragment lifecycle hooks or entry points for the host activity.
 */
public class CounterpartyViewer extends BaseFragment implements CounterpartyViewerProtocol.CounterpartyViewer {

    /**
     * Request codes used with startActivityForResult, so onActivityResult can tell a return from
     * the task editor from a return from the task viewer.
     */
    private static final int REQUEST_CREATE_TASK = 1;
    private static final int REQUEST_OPEN_TASK_VIEW = 2;

    private CounterpartyViewerProtocol.CounterpartyViewerPresenter mPresenter;
    private CounterpartyBaseActivityInterface mListener;
    /**
     * Bundle key under which newInstance stores the Serializable counterparty and onCreate reads
     * it back.
     */
    private static final String ARG_COUNTERPARTY = "counterparty";

    private View mFragment;
    private View mErrorLayout;
    private TextView mErrorMessage;

    private SwipeRefreshLayout mSwipe;
    private RecyclerView mCommon;
    private CardView mCommonCard;
    private CardView mTasksCard;
    private RecyclerView.ItemDecoration mCommonItemDecorator;

    private CounterpartyViewerComonAdapter mCommonAdapter;
    private TasksAdapter mTasksAdapter;

    private MenuItem mEditMenu;
    private MenuItem mDeleteMenu;

    private FloatingActionButton mFabMenu;
    private FloatingActionButton mFabPhone;
    private FloatingActionButton mFabEmail;
    private FloatingActionButton mFabDoc;

    /**
     * Upward translation distances for the three mini buttons. showFloatingMenu fills them; until
     * then they are 0, so expanding the menu moves nothing.
     */
    private float mPhoneFabHeight;
    private float mEmailFabHeight;
    private float mCreateDocFabHeaight;

    private CardView mPropCard;
    private TextView mPropertyName;
    private TextView mPropertyOther;

    private CardView mPersonsCard;
    private CounterpartyViewerPersonsAdapter mPersonsAdapter;

    private CounterpartyViewerAccountsAdapter mAccountsAdapter;
    /**
     * True while the mini buttons are expanded; each click on the main or a mini button flips it
     * through showFabMenu.
     */
    private boolean mIsFabShown = false;

    /**
     * Href of the last tapped file, kept so the download can resume in onRequestPermissionsResult
     * after the system permission dialog returns.
     */
    private String mHref = "";

    private AppCompatButton mTaskCreateButton;

    /**
     * Remembered menu visibility, because the presenter may report permissions before
     * onCreateOptionsMenu has created the items.
     */
    private boolean mHideDeleteMenu = false;
    private boolean mHideEditMenu = false;


    /**
     * Factory that stores the counterparty as a Serializable argument; onCreate reads it back
     * under the same key.
     */
    public static CounterpartyViewer newInstance(Counterparty counterparty)
    {
        CounterpartyViewer fragment = new CounterpartyViewer();
        Bundle args = new Bundle();
        args.putSerializable(ARG_COUNTERPARTY, counterparty);
        fragment.setArguments(args);
        return fragment;
    }

    public CounterpartyViewer() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The menu is kept off until data has been shown; showScreen switches it on.
        setHasOptionsMenu(false);

        Counterparty counterparty = null;

        // Without arguments the presenter receives a null counterparty.
        if ( getArguments() != null ) {
            counterparty = (Counterparty) getArguments().getSerializable(ARG_COUNTERPARTY);
        }

        // The presenter must exist before onCreateView, because the click and refresh listeners
        // installed there call it directly.
        mPresenter = new CounterpartyViewerPresenter(counterparty, getContext());
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mFragment = inflater.inflate(R.layout.fragment_counterparty_viewer, container, false);


        mSwipe = mFragment.findViewById(R.id.swipe);

        mFabMenu = mFragment.findViewById(R.id.fabMenu);
        mFabPhone = mFragment.findViewById(R.id.phoneFab);
        mFabEmail = mFragment.findViewById(R.id.emailFab);
        mFabDoc = mFragment.findViewById(R.id.createDocFab);
        // The main button toggles the mini buttons. Each mini button runs its action and then
        // toggles again, which collapses the menu it was tapped from.
        mFabMenu.setOnClickListener(view -> showFabMenu(!mIsFabShown));
        mFabPhone.setOnClickListener(view -> {
            mPresenter.onFabPhoneClicked();
            showFabMenu(!mIsFabShown);
        });
        mFabEmail.setOnClickListener(view -> {
            mPresenter.onFabEmailClicked();
            showFabMenu(!mIsFabShown);
        });
        mFabDoc.setOnClickListener(view -> {
            mPresenter.onFabDocCreateClicked();
            showFabMenu(!mIsFabShown);
        });



        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mErrorMessage = mFragment.findViewById(R.id.error_text);


        mCommon = mFragment.findViewById(R.id.common);
        mCommonCard = mFragment.findViewById(R.id.commoncard);
        mCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created but not added here; showScreen removes this decorator and adds a fresh one, so
        // the first removal is a no-op.
        mCommonItemDecorator = new SimpleDecorator(
                getContext(),
                16,
                false);
        // Nested scrolling is off so this list moves with its enclosing scroll container instead
        // of scrolling on its own.
        mCommon.setNestedScrollingEnabled(false);

        // Starts empty and is filled by showScreen. Phone and email taps drop the tapped value and
        // let the presenter choose; file taps go through onFileClick for the permission check.
        mCommonAdapter = new CounterpartyViewerComonAdapter(new ArrayList<>(),
            new CounterpartyViewerComonAdapter.ClickActionListener() {
                @Override
                public void onPhonePressed(String phone) {
                    mPresenter.onPhonePressed();
                }

                @Override
                public void onEmailPressed(String email) {
                    mPresenter.onEmailPressed();
                }

                @Override
                public void onLinkPressed(String link) {
                    mPresenter.onLinkPressed(link);
                }

                @Override
                public void onFilePressed(String fileName) {
                    CounterpartyViewer.this.onFileClick(fileName);
                }

                @Override public void onCommentClick(String comment) {
                    mPresenter.onCommentPressed(comment);
                }
            });

        mCommon.setAdapter(mCommonAdapter);



        // Contact persons list, filled by showScreen; its card is hidden when the list is empty.
        RecyclerView persons = mFragment.findViewById(R.id.contactpersons);
        mPersonsCard = mFragment.findViewById(R.id.contactpersonscard);
        persons.setLayoutManager(new LinearLayoutManager(getContext()));
        persons.addItemDecoration(new SimpleDecorator(
                getContext(),
                16,
                false));
        persons.setNestedScrollingEnabled(false);

        mPersonsAdapter = new CounterpartyViewerPersonsAdapter(new ArrayList<>(), null);
        persons.setAdapter(mPersonsAdapter);


        mPropCard = mFragment.findViewById(R.id.propertycard);
        mPropertyName = mFragment.findViewById(R.id.propertyName);
        mPropertyOther = mFragment.findViewById(R.id.propertyOther);
        // Accounts list inside the property card; it has no item decoration, unlike the other
        // lists.
        RecyclerView property = mFragment.findViewById(R.id.property);
        property.setLayoutManager(new LinearLayoutManager(getContext()));
        property.setNestedScrollingEnabled(false);
        mAccountsAdapter = new CounterpartyViewerAccountsAdapter(new ArrayList<>(), null);
        property.setAdapter(mAccountsAdapter);

        // Pull-to-refresh reloads through the presenter; the spinner is driven by showProgressUi.
        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        mTasksCard = mFragment.findViewById((R.id.tasks_card));

        // Wires the tasks block into the layout with the presenter as its handler. The returned
        // adapter is what lastBatch, updateList, updateElement and removeElement act on.
        mTasksAdapter = TasksListBlockUtils.setupTasksCard(mFragment,
                R.id.nested_scroll_view,
                mPresenter);

        setupTasksButton();

        // Subscribed last so that any immediate presenter callback finds all views and adapters
        // set up.
        mPresenter.subscribe();

        Analytics.getInstance().sendCounterpartyEvent( getString(R.string.crashlytics_event_operation_view));

        return mFragment;
    }

    private void setupTasksButton() {
        mTaskCreateButton = mFragment.findViewById(R.id.task_create_btn);
        mTaskCreateButton.setOnClickListener(view -> mPresenter.onTaskCreateClicked());
    }

    @Override public void showCreateTaskButton() {
        mTaskCreateButton.setVisibility(View.VISIBLE);
    }

    @Override public void hideCreateTaskButton() {
        mTaskCreateButton.setVisibility(View.GONE);
    }

    @Override public void showTasksCard() {
        mTasksCard.setVisibility(View.VISIBLE);
    }

    @Override public void hideTasksCard() {
        mTasksCard.setVisibility(View.GONE);
    }

    /**
     * The loading row stays at the end of the task list while more batches remain, and is removed
     * once the last batch has arrived.
     */
    @Override public void lastBatch(boolean last) {
        mTasksAdapter.setShowProgressBar(!last);
    }

    @Override public void updateList(List<TaskViewModel> tasksList) {
        mTasksAdapter.updateList(tasksList);
    }

    @Override public void updateElement(TaskViewModel taskViewModel, int position) {
        mTasksAdapter.updateElement(taskViewModel, position);
    }

    /**
     * Opens the task viewer with the payload under "activity_payload"; the return is handled as
     * REQUEST_OPEN_TASK_VIEW.
     */
    @Override public void openTaskScreen(IntentPayload intentPayload) {
        Intent createWorkTaskIntent = new Intent(getContext(), TaskViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("activity_payload", intentPayload);
        createWorkTaskIntent.putExtras(bundle);
        startActivityForResult(createWorkTaskIntent, REQUEST_OPEN_TASK_VIEW);
    }

    /**
     * Opens the task editor the same way; its return is handled as REQUEST_CREATE_TASK.
     */
    @Override public void openTaskEditScreen(IntentPayload intentPayload) {
        Intent createWorkTaskIntent = new Intent(getContext(), TaskEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("activity_payload", intentPayload);
        createWorkTaskIntent.putExtras(bundle);
        startActivityForResult(createWorkTaskIntent, REQUEST_CREATE_TASK);
    }

    /**
     * Applies the remembered visibility flags, which may have been set by showOptionsMenuItem
     * before the menu existed.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_counterparty, menu);

        mEditMenu = menu.findItem(R.id.action_edit);
        mEditMenu.setVisible(!mHideEditMenu);
        mDeleteMenu = menu.findItem(R.id.action_delete);
        mDeleteMenu.setVisible(!mHideDeleteMenu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements BaseFragmentInterface. Otherwise it
        // stays null, and every navigation call guarded by it does nothing.
        if (context instanceof BaseFragmentInterface) {
            mListener = (CounterpartyBaseActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that presenter callbacks arriving after detach skip navigation and snackbars.
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // 0 is Activity.RESULT_CANCELED, so any other result, such as RESULT_OK (-1), counts
            // as a created task.
            case REQUEST_CREATE_TASK: {
                if (resultCode != 0) {
                    mPresenter.onTaskCreated();
                }
                break;
            }
            // Coming back from the task viewer always reloads, whatever the result code.
            case REQUEST_OPEN_TASK_VIEW: {
                mPresenter.onSwipeRefresh();
                break;
            }
        }
    }

    @Override
    public void showSnackbar(String text, Boolean isError, String actionText) {
        // Shown only while attached. Snackbar.make throws IllegalArgumentException when it finds
        // no suitable parent for the view, so that case is caught.
        if (mListener != null) {
            try {
                Snackbar.make(mFragment, text, Snackbar.LENGTH_LONG).show();
            } catch ( IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Below Android 11 (API 30, R) writing the download needs WRITE_EXTERNAL_STORAGE; from R on
     * the check is skipped and treated as granted. Request code 10003 must match the check in
     * onRequestPermissionsResult.
     */
    @Override
    public void onFileClick(String href){
        mHref = href;
        boolean permissionGranted = true;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionGranted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        if (!permissionGranted) {
            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // When the system says a rationale should be shown, a short explanation precedes the
            // request.
            if (shouldShow) {
                Toast.makeText(getContext(),
                        "Для загрузки файла нужен доступ к хранилищу",
                        Toast.LENGTH_LONG).show();
            }
            // Requested from the fragment, so the result arrives in this fragment's
            // onRequestPermissionsResult rather than only in the activity.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    10003);
        } else {
            // With permission already held, the download starts right away with the href just
            // stored.
            Toast toast = Toast.makeText(getContext(),
                    "Начинаем загрузку",
                    Toast.LENGTH_LONG);
            toast.show();
            mPresenter.onFileClick(mHref);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // The download resumes only for request 10003 with the first result granted. An empty
        // result array, which happens when the request is interrupted, counts as a denial, and a
        // denial does nothing.
        boolean isWriteExternalStoragePermissionAccepted = requestCode ==
                10003 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED;

        if (isWriteExternalStoragePermissionAccepted) {
            Toast toast = Toast.makeText(getContext(),
                    "Начинаем загрузку",
                    Toast.LENGTH_LONG);
            toast.show();
            mPresenter.onFileClick(mHref);
        }
    }

    /**
     * Expanding slides each mini button up by its stored offset and turns the main button 90
     * degrees; collapsing returns all of them to 0. The animations are started and not awaited.
     */
    private void showFabMenu(boolean isShow){
        if (isShow) {
            mFabPhone.animate().translationY(-mPhoneFabHeight);
            mFabEmail.animate().translationY(-mEmailFabHeight);
            mFabDoc.animate().translationY(-mCreateDocFabHeaight);
            mFabMenu.animate().rotation(90);
            mIsFabShown = true;
        } else {
            mFabPhone.animate().translationY(0);
            mFabEmail.animate().translationY(0);
            mFabDoc.animate().translationY(0);
            mFabMenu.animate().rotation(0);
            mIsFabShown = false;
        }
    }


    // ------------------------ Fragment interface ---------------------------------------

    @Override
    public void openLoginScreen() {
        // Delegates to the host; does nothing when not attached.
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showErrorUi(String errorMessage){
        // The error layout is shown over the content and is hidden again on the next showScreen.
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorMessage.setText(errorMessage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unhandled item ids return false so the host or other fragments can still handle them.
        switch (item.getItemId())
        {
            case R.id.action_edit:
                mPresenter.onMenuEditPressed();
                return true;

            case R.id.action_delete:
                mPresenter.onDeletePressed();
                return true;

            default:
                return false;

        }
    }

    /**
     * Entry point for the host to tell the presenter the counterparty has changed.
     */
    public void onUpdate() {
        mPresenter.onCounterpartyUpdated();
    }


    /**
     * Entry point for the host's close or back action, letting the presenter decide how to leave.
     */
    public void onCloseOrBackPressed(){
        mPresenter.onCloseOrBackPressed();
    }

    @Override
    public void showProgressUi(boolean isActive) {
        // The pull-to-refresh spinner also serves as the general loading indicator.
        mSwipe.setRefreshing(isActive);
    }


    @Override
    public void showMainUi(boolean isActive) {

    }

    @Override
    public void showParentProgressBar(boolean show) {

    }

    /**
     * Fills each card from the model and hides cards with no data. This is also called on refresh,
     * so each step must cope with being repeated.
     */
    @Override
    public void showScreen(CounterpartyViewModel model){
        mErrorLayout.setVisibility(View.GONE);

        if (model.commonCpInfo.size() > 0) {
            mCommonCard.setVisibility(View.VISIBLE);
            mCommonAdapter.update(model.commonCpInfo);

            // The old decorator is removed before a new one is added; without this, every refresh
            // would stack one more decorator and add to the spacing.
            mCommon.removeItemDecoration(mCommonItemDecorator);
            // The decorator's boolean flag depends on whether the first common field is a STATE
            // entry. Example: a list starting with STATE gets SimpleDecorator(ctx, 16, true), any
            // other first type gets false.
            if (model.commonCpInfo.get(0).type == FieldType.STATE) {
                mCommonItemDecorator = new SimpleDecorator(
                        getContext(),
                        16,
                        true);
            } else {
                mCommonItemDecorator = new SimpleDecorator(
                        getContext(),
                        16,
                        false);
            }
            mCommon.addItemDecoration(mCommonItemDecorator);
        } else {
            mCommonCard.setVisibility(View.GONE);
        }

        if (model.contactPersons.size() > 0) {
            mPersonsCard.setVisibility(View.VISIBLE);
            mPersonsAdapter.update(model.contactPersons);
        } else {
            mPersonsCard.setVisibility(View.GONE);
        }

        // The property card shows when there is property info or at least one account. When
        // property info exists, the accounts adapter is updated even with an empty list, which
        // clears any earlier rows.
        if ((model.propertyInfo != null) || (model.accounts.size() > 0)) {
            mPropCard.setVisibility(View.VISIBLE);
            if (model.propertyInfo != null) {
                // propertyInfo.value is cast to PropertyViewModel and must hold that type here.
                PropertyViewModel cp = (PropertyViewModel) model.propertyInfo.value;
                mPropertyName.setText(cp.getLegalTitle());
                mPropertyOther.setText(cp.getOtherInfo());
            }
            mAccountsAdapter.update(model.accounts);
        } else {
            mPropCard.setVisibility(View.GONE);
        }
        // Enables the menu only once data is on screen, which makes onCreateOptionsMenu run.
        setHasOptionsMenu(true);
    }

    @Override
    public void openCounterpartyEditor(Counterparty counterparty) {
        if (mListener != null) {
            mListener.openCounterparty(CounterpartyOperation.EDIT, counterparty);
        }
    }


    @Override
    public void showDeleteDialog() {
        // Confirming hands deletion to the presenter; cancelling only dismisses the dialog.
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(
                getContext().getString(R.string.counterparty_edit_dialog_delete),
                "vat",
                "Ок",
                "Отмена",
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {

                        mPresenter.onDeleteConfirmed();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        dialog.dismiss();
                    }

                });
        dialog.show(getChildFragmentManager(), "deleteDialog");
    }

    /**
     * Stores the flags first so a menu created later picks them up, and updates the items directly
     * if they already exist.
     */
    @Override
    public void showOptionsMenuItem(boolean canDelete, boolean canEdit) {
        mHideDeleteMenu = !canDelete;
        mHideEditMenu = !canEdit;

        if(mEditMenu != null) {
            mEditMenu.setVisible(!mHideEditMenu);
        }

        if(mDeleteMenu != null) {
            mDeleteMenu.setVisible(!mHideDeleteMenu);
        }
    }

    @Override
    public void showCommentDialog(String comment) {
        // Skips the dialog when the fragment is no longer attached, because the builder needs a
        // live context.
        if (isAdded() && getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setTitle(R.string.comment_dialog_title_comment);
            builder.setMessage(comment);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    @Override
    public void onFileDownloaded(Pair<String, File> openFileData) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW);

        // The MIME type comes from the local file path, and becomes null when no file is given.
        String type = MSFileUtils.getMimeTypeFromUrl(openFileData.second != null
            ? openFileData.second.getAbsolutePath()
            : null);
        Uri outputUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            outputUri = Uri.fromFile(openFileData.second);      //просто получаем из файла
        } else {

            outputUri = FileProvider.getUriForFile(getContext(), "com.evdano.moysklad.mobile", openFileData.second);    //получаем ссылку на файл из FileProvider
        }
        myIntent.setDataAndType(outputUri, type);
        // These flags let the receiving viewer read and write the content URI.
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        if (getActivity() != null) {
            try {
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                // When no installed app handles this MIME type, a toast replaces the crash.
                Toast.makeText(getContext(), R.string.files_unsupported_type, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void closeScreen(int operation, Counterparty counterparty) {
        if (mListener != null) {
            // Hands the result of the operation to the host, which closes the screen; nothing
            // happens when not attached.
            mListener.closeScreen(operation, counterparty);
        }
    }

    @Override
    public void openDialer(String phone) {
        // Context is checked because the presenter may call back after detach.
        if (getContext() != null) {
            ImplicitIntentManager.openDialer(getContext(), phone);
        }
    }

    @Override
    public void openEmail(String email) {
        if (getContext() != null) {
            ImplicitIntentManager.openEmailClient(getContext(), email);
        }
    }

    @Override
    public void openLink(String url){
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(urlIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openMap(String link) {

    }

    @Override
    public void openContactDialog(ContactsSelectDialog.ContactType type, List<ContactPerson> list) {
        // The selected contact id and type go back to the presenter, and the dialog is closed by
        // hand afterwards.
        ContactsSelectDialog contactsSelectDialog =
                ContactsSelectDialog.newInstance(type, list, ((dialog, id, type1) -> {
                    mPresenter.onContactSelected(id, type1);
                    dialog.dismiss();
                }));

        contactsSelectDialog.show(getChildFragmentManager(), "contactDialog");
    }

    @Override
    public void openCreateDocumentDialog(List<EntityType> entities) {
        // The document type the user picks is passed to the presenter, which decides how to open
        // the new document.
        CreateDocumentFromDocumentExtendedDialog dialog =
                CreateDocumentFromDocumentExtendedDialog.newInstance(entities, doc ->
                        mPresenter.onCreateBasedDocumentSelected(doc));

        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void showErrorDialog(String header, String message) {

    }

    @Override
    public void showFloatingMenu(List<FabButtonType> entities) {
        // Offsets stack in the order of the list: the first button gets fabMin, and each next one
        // gets one more step of fabMiddle minus fabMin. Example: with fabMin 100px and fabMiddle
        // 160px, the step is 60, so the offsets are 100, 160 and 220.
        float currentHeight = getResources().getDimension(R.dimen.fabMin);
        float marginStep = getResources().getDimension(R.dimen.fabMiddle) - currentHeight;

        for (FabButtonType fabButtonType : entities) {
             switch (fabButtonType){
                 case PHONE:
                     // The main button appears as soon as any known type is listed; with an empty
                     // list it keeps its layout visibility.
                     if (mFabMenu.getVisibility() != View.VISIBLE)
                        mFabMenu.setVisibility(View.VISIBLE);
                     mFabPhone.setVisibility(View.VISIBLE);
                     mPhoneFabHeight = currentHeight;
                     currentHeight += marginStep;
                     break;
                 case EMAIL:
                     if (mFabMenu.getVisibility() != View.VISIBLE)
                         mFabMenu.setVisibility(View.VISIBLE);
                     mFabEmail.setVisibility(View.VISIBLE);
                     mEmailFabHeight = currentHeight;
                     currentHeight += marginStep;
                     break;
                 case CREATE_DOC:
                     if (mFabMenu.getVisibility() != View.VISIBLE)
                         mFabMenu.setVisibility(View.VISIBLE);
                     mFabDoc.setVisibility(View.VISIBLE);
                     mCreateDocFabHeaight = currentHeight;
                     currentHeight += marginStep;
             }
        }
    }

    @Override
    public void openDocumentScreen(DocumentOperation operation, IDocument baseDocument) {
        Intent createDocIntent = new Intent(getContext(), DocumentBaseActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("baseDocument", baseDocument);
        bundle.putSerializable("operation", operation);
        // documentId is added only when the base document already has an id; the full document and
        // the operation are always passed.
        if (baseDocument.getId() != null) {
            bundle.putSerializable("documentId", baseDocument.getId());
        }
        createDocIntent.putExtras(bundle);
        // Opened with request code 99, which onActivityResult does not match, so its return
        // changes nothing here.
        startActivityForResult(createDocIntent, 99);
    }

    @Override
    public void removeElement(int position) {
        // Removes one row from the tasks list at the position the presenter supplies.
        mTasksAdapter.removeElement(position);
    }

}
