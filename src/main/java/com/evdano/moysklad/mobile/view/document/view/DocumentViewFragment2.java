/*
 * Shows one business document read-only and forwards every user action to a presenter that owns
 * the loading and the decisions. onCreate builds the presenter from the fragment arguments.
 * onStart and onStop subscribe and unsubscribe it, and it pushes data back through the
 * DocumentView callbacks (showDocument, showPositions, the task-list methods, the navigation and
 * dialog openers). Navigation and screen-level actions go through the host activity when it
 * implements DocumentBaseActivityInterface; otherwise those calls do nothing. The capability flags
 * are shared between showDocument and onCreateOptionsMenu, so the menu comes out right whichever
 * of the two runs first.
 */
package com.evdano.moysklad.mobile.view.document.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.FabButtonType;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.file.MSFileUtils;
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.common.utils.ColorWorks;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.dialogs.CreateDocumentFromDocumentExtendedDialog;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.dialogs.template.TemplatesDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.Template;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.common.ImplicitIntentManager;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivityInterface;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.document.common.BasePositionsAdapter;
import com.evdano.moysklad.mobile.view.document.common.CustomerOrderPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.DemandPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.common.InvoicePositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.MovePositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.PurchaseOrderPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.RetailPositionsAdapter;
import com.evdano.moysklad.mobile.view.document.common.SalesReturnPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.StorePositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.SupplyPositionAdapter;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.view.adapters.DocViewAttributeAdapter;
import com.evdano.moysklad.mobile.view.document.view.adapters.LinkedDocumentsAdapter;
import com.evdano.moysklad.mobile.view.document.view.adapters.MoneySectionAdapter;
import com.evdano.moysklad.mobile.view.document.view.adapters.PaidDocumentsAdapter;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.MonetaryDocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.RetailCashViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.RetailDocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.StoreDocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.TradeDocumentViewModel;
import com.evdano.moysklad.mobile.view.entitytasks.TasksListBlockUtils;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.good.GoodOperation;
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle;
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity;
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity;
import com.evdano.moysklad.mobile.view.tasks.adapter.TasksAdapter;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel;
import com.evdano.moysklad.mobile.widgets.ExpandedListView;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter-driven view for one document. It also receives attribute link and file taps from the
 * attribute list, template picks from TemplatesDialog, and back presses from the host. Almost
 * every callback assumes mPresenter is set; only onStart and onStop check it for null.
 */
public class DocumentViewFragment2 extends BaseFragment implements DocumentViewProtocol.DocumentView, DocViewAttributeAdapter.LinkClickListener, TemplatesDialog.OnTemplateChooserListener, BackButtonable {

    /**
     * Filled by AndroidSupportInjection in onAttach, before onCreate uses it to build the
     * presenter.
     */
    @Inject
    DocumentViewPresenterFactory presenterFactory;

    /**
     * Request codes let onActivityResult and onRequestPermissionsResult tell the origins apart;
     * each value must stay distinct within its own callback.
     */
    private static final int REQUEST_CREATE_TASK = 1;
    private static final int REQUEST_OPEN_TASK_VIEW = 2;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 10003;

    public static final int POSITIONS_LIMIT = 100;
    public static final String TAG = "DocumentFragment";

    /**
     * Host activity, set only when it implements the interface and cleared in onDetach; every use
     * checks it for null so late presenter callbacks after detach are ignored.
     */
    private DocumentBaseActivityInterface mListener;
    private View mDocumentFragmentView;
    private TextView mDraftTv;
    private TextView mStatusTv;

    private RecyclerView mPositionsListView;
    private ExpandedListView mLinkedDocsList;
    private DocViewAttributeAdapter mAttributeAdapter;
    private ExpandedListView mAttributeList;
    private AppCompatButton ivMore;

    /**
     * Upward translation distances for the phone and email buttons, computed in showFloatingMenu
     * and applied by showFabMenu when the menu opens.
     */
    private float mPhoneFabHeight;
    private float mEmailFabHeight;
    private FloatingActionButton mFabPhone;
    private FloatingActionButton mFabEmail;
    private FloatingActionButton mFabMenu;
    /**
     * True while the phone and email buttons are slid out; click handlers pass its negation to
     * showFabMenu to toggle.
     */
    private boolean mIsFabShown = false;

    private LinearLayout mBaseLayout;
    private RelativeLayout mProgress;
    private SwipeRefreshLayout mSwipe;
    private NestedScrollView mScrollView;
    private RelativeLayout mErrorLayout;
    private TextView mErrorText;

    private TextView tvOverheadSum;
    private TextView tvOverheadDistribution;
    private View vOverheadSection;
    private View vCounterpartySection;

    /**
     * Stays null when the arguments carry neither a document nor a complete id and type pair.
     */
    private DocumentViewProtocol.DocumentPresenter mPresenter;

    private RecyclerView mMoneyFieldList;
    private MoneySectionAdapter mMoneySectionAdapter;

    private RecyclerView mPaidDocsList;
    private PaidDocumentsAdapter mPaidDocsAdapter;

    private AppCompatButton mTaskCreateButton;
    private CardView mTasksCard;
    private TasksAdapter mTasksAdapter;
    private MenuItem mShareMenu;
    private MenuItem mPrintMenu;
    private MenuItem mEditMenu;
    private MenuItem mReviseMenu;
    private MenuItem mDeleteMenu;

    /**
     * Keeps the tapped file reference across a storage permission request so
     * onRequestPermissionsResult can start the same download after the user grants.
     */
    private String mHref = "";

    /**
     * Capability flags start true and are switched off by showDocument; onCreateOptionsMenu reads
     * them so the menu is correct even when it is built after the document arrives.
     */
    private boolean mIsEditable = true;
    private boolean mIsPrintable = true;
    private boolean mIsSharable = true;
    private boolean mIsDeletable = true;
    private boolean mIsRevisable = true;


    /**
     * Builds the fragment for a document already in memory; it travels as a Serializable under the
     * "baseDocument" key that onCreate reads.
     */
    public static DocumentViewFragment2 newInstance(IDocBase document) {
        DocumentViewFragment2 fragment = new DocumentViewFragment2();

        Bundle arguments = new Bundle();
        arguments.putSerializable("baseDocument", document);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Builds the fragment from an id and type only, leaving the presenter to load the document;
     * both values must be non-null or onCreate creates no presenter.
     */
    public static DocumentViewFragment2 newInstance(Id documentId, EntityType documentType) {
        DocumentViewFragment2 fragment = new DocumentViewFragment2();

        Bundle arguments = new Bundle();
        arguments.putSerializable("documentId", documentId);
        arguments.putSerializable("documentType", documentType);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments no presenter is created, so the fragment stays inert.
        if(getArguments() == null) return;

        IDocBase document = (IDocBase) getArguments().getSerializable("baseDocument");
        Id documentId = (Id) getArguments().getSerializable("documentId");
        EntityType documentType = (EntityType) getArguments().getSerializable("documentType");

        // A full document is enough on its own; otherwise both id and type are required, and a
        // missing one leaves mPresenter null.
        if(document == null && (documentId == null || documentType == null)) return;

        // When both forms are present the in-memory document takes precedence over the id and
        // type.
        if(document != null) {
            mPresenter = presenterFactory.create(requireContext(), document);
        } else {
            mPresenter = presenterFactory.create(requireContext(), documentId, documentType);
        }

        // Hands this view to the presenter before any subscribe call in onStart, so the presenter
        // has a target to push data to.
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDocumentFragmentView = inflater.inflate(R.layout.fragment_document_2, container, false);

        mScrollView = (NestedScrollView) mDocumentFragmentView.findViewById(R.id.mainScrollView);
        mDraftTv = (TextView) mDocumentFragmentView.findViewById(R.id.doc_not_applicable);
        mStatusTv = (TextView) mDocumentFragmentView.findViewById(R.id.document_field_status);
        mFabMenu = (FloatingActionButton) mDocumentFragmentView.findViewById(R.id.fab_doc_view_menu);
        mFabPhone = (FloatingActionButton) mDocumentFragmentView.findViewById(R.id.fab_doc_view_phone);
        mFabEmail = (FloatingActionButton) mDocumentFragmentView.findViewById(R.id.fab_doc_view_email);

        // The menu button toggles the phone and email buttons between shown and hidden.
        mFabMenu.setOnClickListener(v -> showFabMenu(!mIsFabShown));

        // Starts the call flow through the presenter, then toggles the menu; it was open for this
        // tap, so the toggle closes it.
        mFabPhone.setOnClickListener(v -> {
            mPresenter.onPhonePressed();
            showFabMenu(!mIsFabShown);
        });

        mFabEmail.setOnClickListener(v -> {
            mPresenter.onMailPressed();
            showFabMenu(!mIsFabShown);
        });

        mProgress = (RelativeLayout) mDocumentFragmentView.findViewById(R.id.progressbar_layout);
        mBaseLayout = (LinearLayout) mDocumentFragmentView.findViewById(R.id.baseLayout);
        mPositionsListView = (RecyclerView) mDocumentFragmentView.findViewById(R.id.doc_positions_list);
        mLinkedDocsList = (ExpandedListView) mDocumentFragmentView.findViewById(R.id.doc_linked_documents);
        mAttributeList = (ExpandedListView) mDocumentFragmentView.findViewById(R.id.doc_attributes_list);
        ivMore = (AppCompatButton) mDocumentFragmentView.findViewById(R.id.icon_doc_more);
        mSwipe = (SwipeRefreshLayout) mDocumentFragmentView.findViewById(R.id.swipe);
        mErrorLayout = (RelativeLayout) mDocumentFragmentView.findViewById(R.id.error_layout);
        mErrorText = (TextView) mDocumentFragmentView.findViewById(R.id.error_text);

        mMoneyFieldList = (RecyclerView) mDocumentFragmentView.findViewById(R.id.rv_money_section);
        mPaidDocsList = (RecyclerView) mDocumentFragmentView.findViewById(R.id.rv_paid_docs);

        vOverheadSection = mDocumentFragmentView.findViewById(R.id.doc_overhead_section);
        vCounterpartySection = mDocumentFragmentView.findViewById(R.id.card_customer);
        tvOverheadSum = (TextView) mDocumentFragmentView.findViewById(R.id.doc_overhead_sum);
        tvOverheadDistribution = (TextView) mDocumentFragmentView.findViewById(R.id.doc_overhead_distribution);

        // Begins with an empty attribute adapter so the list is valid before data arrives;
        // showDocument swaps in a new adapter holding the real attributes.
        mAttributeAdapter = new DocViewAttributeAdapter(getContext(), new ArrayList<>(), this);
        mAttributeList.setAdapter(mAttributeAdapter);

        // The more button asks the presenter for document types that can be created from this one;
        // the presenter answers through openDocumentCreationDialog.
        ivMore.setOnClickListener(v -> mPresenter.onCreateBasedDocumentButtonPressed());
        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());

        // None of the embedded lists or the position section can take focus, so filling them does
        // not make the outer scroll view jump to a focused child.
        mAttributeList.setFocusable(false);
        mLinkedDocsList.setFocusable(false);
        mPositionsListView.setFocusable(false);
        mMoneyFieldList.setFocusable(false);
        mPaidDocsList.setFocusable(false);
        mScrollView.findViewById(R.id.position_section).setFocusable(false);

        mTasksCard = mDocumentFragmentView.findViewById(R.id.tasks_card);
        // The helper wires the tasks card inside the scroll view to the presenter and returns the
        // adapter that the task-list callbacks below update.
        mTasksAdapter = TasksListBlockUtils.setupTasksCard(mDocumentFragmentView, R.id.mainScrollView, mPresenter);

        setupTasksButton();

        return mDocumentFragmentView;
    }

    /**
     * The task button only reports the tap; the presenter decides what to open, usually by calling
     * openTaskEditScreen.
     */
    private void setupTasksButton() {
        mTaskCreateButton = mDocumentFragmentView.findViewById(R.id.task_create_btn);
        mTaskCreateButton.setOnClickListener(v -> mPresenter.onTaskCreateClicked());
    }

    @Override
    public void showCreateTaskButton() {
        mTaskCreateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreateTaskButton() {
        mTaskCreateButton.setVisibility(View.GONE);
    }

    @Override
    public void showTasksCard() {
        mTasksCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTasksCard() {
        mTasksCard.setVisibility(View.GONE);
    }

    /**
     * The adapter's trailing progress row stays visible while more task batches remain and is
     * dropped once the last batch has been delivered.
     */
    @Override
    public void lastBatch(boolean lastBatch) {
        mTasksAdapter.setShowProgressBar(!lastBatch);
    }

    @Override
    public void updateList(List<TaskViewModel> tasks) {
        mTasksAdapter.updateList(tasks);
    }

    @Override
    public void updateElement(TaskViewModel task, int position) {
        mTasksAdapter.updateElement(task, position);
    }

    /**
     * Opens a task for viewing under REQUEST_OPEN_TASK_VIEW, so returning from it reloads this
     * document through onActivityResult.
     */
    @Override
    public void openTaskScreen(IntentPayload payload) {
        Intent intent = new Intent(getContext(), TaskViewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("activity_payload", payload);
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_OPEN_TASK_VIEW);
    }

    /**
     * Opens the task editor under REQUEST_CREATE_TASK; the payload goes in the extras under the
     * same key the view screen uses.
     */
    @Override
    public void openTaskEditScreen(IntentPayload payload) {
        Intent intent = new Intent(getContext(), TaskEditActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("activity_payload", payload);
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CREATE_TASK);
    }

    /**
     * Results are routed by request code; any other code, such as the assortment screen's, is
     * ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CREATE_TASK:
                // Any result other than cancel counts as a created task and tells the presenter to
                // refresh the task list.
                if (resultCode != Activity.RESULT_CANCELED)
                    mPresenter.onTaskCreated();
                break;
            case REQUEST_OPEN_TASK_VIEW:
                // Returning from a task view always refreshes, whatever the result, because the
                // task may have been changed or removed there.
                mPresenter.onSwipeRefresh();
                break;
        }
    }

    /**
     * Titles live in the host's toolbar, so without an attached host the call is dropped.
     */
    @Override
    public void setTitle(String title) {
        if (mListener != null) {
            mListener.setScreenTitle(title);
        }
    }

    /**
     * Opening slides the phone and email buttons up by their distances and shows the close icon;
     * closing sends both back to 0 and restores the person icon. The two distances must be set by
     * showFloatingMenu first, or both buttons move by 0.
     */
    private void showFabMenu(boolean show) {
        if (show) {
            mFabPhone.animate().translationY(-mPhoneFabHeight);
            mFabEmail.animate().translationY(-mEmailFabHeight);
            mFabMenu.setImageResource(R.drawable.ic_close_small);
            mIsFabShown = true;
        } else {
            mFabPhone.animate().translationY(0);
            mFabEmail.animate().translationY(0);
            mFabMenu.setImageResource(R.drawable.ic_person_white_24dp);
            mIsFabShown = false;
        }
    }

    /**
     * Passes the result code to the host, which closes the screen.
     */
    @Override
    public void closeScreen(int result) {
        if (mListener != null) {
            mListener.closeScreen(result);
        }
    }

    /**
     * Shows the content and scrolls it back to the top.
     */
    private void prepareFragemnt() {
        showMainUi(true);
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Subscribes the presenter to its data sources only while the fragment is started; the null
     * check covers fragments created without usable arguments.
     */
    @Override
    public void onStart() {
        super.onStart();

        if(mPresenter != null) mPresenter.subscribe();
    }

    /**
     * Mirrors onStart, so no presenter update reaches a stopped fragment.
     */
    @Override
    public void onStop() {
        super.onStop();

        if(mPresenter != null) mPresenter.unsubscribe();
    }

    /**
     * Collapses the floating menu so it is closed when the screen comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        showFabMenu(false);
    }

    /**
     * Entry point for the host to report that the document changed elsewhere, such as after
     * editing; the presenter reloads.
     */
    public void onUpdate() {
        mPresenter.onDocUpdated();
    }

    /**
     * Reveals only the contact buttons named in the list and stacks them in list order. Types
     * other than PHONE and EMAIL are ignored.
     */
    @Override
    public void showFloatingMenu(List<FabButtonType> actions) {
        // The first revealed button rises by fabMin, and each later one rises a further fabMiddle
        // minus fabMin. If fabMin were 40 and fabMiddle 56, [PHONE, EMAIL] gives phone 40 and
        // email 56, while [EMAIL, PHONE] swaps the two.
        float margin = getResources().getDimension(R.dimen.fabMin);
        float marginOffset = getResources().getDimension(R.dimen.fabMiddle) - margin;

        for (FabButtonType action : actions) {
            switch (action) {
                case PHONE:
                    if (mFabMenu.getVisibility() != View.VISIBLE)
                        mFabMenu.setVisibility(View.VISIBLE);
                    mFabPhone.setVisibility(View.VISIBLE);
                    mPhoneFabHeight = margin;
                    margin += marginOffset;
                    break;
                case EMAIL:
                    if (mFabMenu.getVisibility() != View.VISIBLE)
                        mFabMenu.setVisibility(View.VISIBLE);
                    mFabEmail.setVisibility(View.VISIBLE);
                    mEmailFabHeight = margin;
                    margin += marginOffset;
                    break;
                default:
                    // пока используем только звонок и письмо
                    break;
            }
        }

        // An empty list hides the whole menu; otherwise the type that is not requested is hidden,
        // with PHONE checked before EMAIL.
        if(actions.isEmpty()) {
            mFabMenu.setVisibility(View.GONE);
            mFabPhone.setVisibility(View.GONE);
            mFabEmail.setVisibility(View.GONE);
        } else if(!actions.contains(FabButtonType.PHONE)) {
            mFabPhone.setVisibility(View.GONE);
        } else if(!actions.contains(FabButtonType.EMAIL)) {
            mFabEmail.setVisibility(View.GONE);
        }
    }

    /**
     * The injection runs before super.onAttach, so presenterFactory is populated before onCreate
     * needs it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // A host that does not implement the interface leaves mListener null, which turns
        // navigation and title calls into no-ops.
        if (context instanceof DocumentBaseActivityInterface) {
            mListener = (DocumentBaseActivityInterface) context;
        }
    }

    /**
     * Clearing the reference keeps late presenter callbacks from reaching a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }

    /**
     * Toggles the in-fragment progress overlay, unlike showParentProgressBar, which asks the host
     * for a blocking dialog.
     */
    @Override
    public void showProgressUi(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The blocking progress dialog belongs to the host activity; without a host the request is
     * ignored.
     */
    @Override
    public void showParentProgressBar(boolean show) {
        if(mListener != null) mListener.showBlockingProgressDialog(show);
    }

    /**
     * Either way the swipe gesture is re-enabled and any running refresh spinner stops. Showing
     * also hides the error layout, while hiding leaves the error layout as it was for showErrorUi
     * to manage.
     */
    @Override
    public void showMainUi(boolean show) {
        if (show) mErrorLayout.setVisibility(View.GONE);
        mSwipe.setEnabled(true);
        mSwipe.setRefreshing(false);
        mScrollView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog can only be closed by its button, and the title is added only when one is given.
     */
    @Override
    public void showErrorDialog(String errorTitle, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.error_dialog_close, (dialog, which) -> dialog.cancel())
                .setCancelable(false);
        if (errorTitle != null) {
            builder.setTitle(errorTitle);
        }

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Stops the pull-to-refresh spinner first, since a message often ends a refresh; the snackbar
     * is anchored on the base layout.
     */
    @Override
    public void showSnackbar(String message, Boolean isWarning, String actionTitle) {
        mSwipe.setRefreshing(false);
        Snackbar.make(mBaseLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Turns off the options menu, removes progress and content, then shows the message;
     * showDocument turns the menu back on when data arrives later.
     */
    @Override
    public void showErrorUi(String errorMessage) {
        setHasOptionsMenu(false);
        showProgressUi(false);
        showMainUi(false);
        mErrorText.setText(errorMessage);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets to hidden every optional field that the document-type branches fill, so a re-render
     * leaves nothing visible from the previous document.
     */
    private void initViewFields() {
        //ttn section
        mDocumentFragmentView.findViewById(R.id.doc_ttn_section).setVisibility(View.GONE);

        //document section
        mDocumentFragmentView.findViewById(R.id.dfw_doc_project).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_comment).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_shipping_planned_date).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_payment_planned_moment).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_goscontract).setVisibility(View.GONE);
        vOverheadSection.setVisibility(View.GONE);

        mDocumentFragmentView.findViewById(R.id.dfw_doc_ttn_carrier).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_ttn_cargo_name).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_ttn_consignee).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_ttn_good_pack_quantity).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_ttn_shipping_instructions).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_ttn_transport_facility).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_ttn_transport_facility_number).setVisibility(View.GONE);

        mDocumentFragmentView.findViewById(R.id.dfw_doc_incoming_date).setVisibility(View.GONE);
        mDocumentFragmentView.findViewById(R.id.dfw_doc_incoming_num).setVisibility(View.GONE);
    }

    /**
     * Fills the whole screen from one view model. Common header, counterparty, company and owner
     * parts come first, then type-specific branches. The branches are separate if statements, so a
     * model that is an instance of several types gets each matching branch, in the order written.
     */
    @Override
    public void showDocument(DocumentViewModel document) {
        initViewFields();

        // Incoming documents (supply, purchase order, incoming invoice) swap the counterparty
        // section title; every other type keeps the title from the layout.
        switch (document.getDocType()) {
            case SUPPLY:
            case PURCHASE_ORDER:
            case INVOICE_IN:
                //customer section title
                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_customer_section_title)).setText(getString(R.string.doc_in_contragent));
                break;
            default:
                break;
        }

        // Asks for the options menu, which makes onCreateOptionsMenu run later and apply the flags
        // set below.
        setHasOptionsMenu(true);

        // When the menu already exists the item is hidden at once; the cached flag covers a menu
        // built afterwards. Flags are only ever turned off here.
        if (!document.isEditable()) {
            if (mEditMenu != null) {
                mEditMenu.setEnabled(false);
                mEditMenu.setVisible(false);
            }
            mIsEditable = document.isEditable();
        }

        // Printability controls both print and share: a document that cannot be printed cannot be
        // shared either.
        if (!document.isPrintable()) {
            if (mPrintMenu != null) mPrintMenu.setVisible(false);
            if (mShareMenu != null) mShareMenu.setVisible(false);
            mIsPrintable = document.isPrintable();
            mIsSharable = document.isPrintable();
        }

        if (!document.isRevisable()) {
            if (mReviseMenu != null) mReviseMenu.setVisible(false);
            mIsRevisable = document.isRevisable();
        }

        if (!document.isDeletable()) {
            if (mDeleteMenu != null) mDeleteMenu.setVisible(false);
            mIsDeletable = document.isDeletable();
        }

        //document section
        ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.document_field_number)).setText(document.getName());
        //draft
        mDraftTv.setVisibility(document.isDraft() ? View.VISIBLE : View.GONE);
        ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_date)).setText(document.getDate());
        // The status badge appears only when the document has a state. Its background comes from
        // the state color, and the text color is chosen by ColorWorks to suit that background.
        if (document.getState() == null) {
            mStatusTv.setVisibility(View.GONE);
        } else {
            mStatusTv.setVisibility(View.VISIBLE);
            mStatusTv.setText(document.getState().getName());
            int bgColor = ColorWorks.getStatusBackgroundColor(document.getState().getColor());
            mStatusTv.setBackgroundColor(bgColor);
            int fontStatusColor = ColorWorks.findTextColorForBgColor(bgColor);
            mStatusTv.setTextColor(fontStatusColor);
        }
        // Drops the divider under whichever state-block field is now the last visible one.
        hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_state));

        //customer section
        if (!document.getCounterpartySection().isEmpty()) {
            // Each counterparty field appears only when its value is non-empty. Only the name is
            // tappable and opens the counterparty through the presenter.
            vCounterpartySection.setVisibility(View.VISIBLE);
            //counterparty name
            if (!TextUtils.isEmpty(document.getCounterpartySection().get(FieldType.COUNTERPARTY_NAME))) {
                mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_name).setVisibility(View.VISIBLE);
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_name)).setText(document.getCounterpartySection().get(FieldType.COUNTERPARTY_NAME));
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_name)).setTapListener(() -> mPresenter.onCounterpartyPressed());
            } else {
                mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_name).setVisibility(View.GONE);
            }
            //counterparty account
            if (!TextUtils.isEmpty(document.getCounterpartySection().get(FieldType.COUNTERPARTY_ACCOUNT))) {
                mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_account).setVisibility(View.VISIBLE);
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_account)).setText(document.getCounterpartySection().get(FieldType.COUNTERPARTY_ACCOUNT));
            } else {
                mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_account).setVisibility(View.GONE);
            }
            //counterparty contract
            if (!TextUtils.isEmpty(document.getCounterpartySection().get(FieldType.COUNTERPARTY_COUNTRACT))) {
                mDocumentFragmentView.findViewById(R.id.dfw_doc_contract).setVisibility(View.VISIBLE);
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_contract)).setText(document.getCounterpartySection().get(FieldType.COUNTERPARTY_COUNTRACT));
            } else {
                mDocumentFragmentView.findViewById(R.id.dfw_doc_contract).setVisibility(View.GONE);
            }

            // Runs after the visibilities above are settled, so the divider is removed from the
            // field that really ends the block.
            hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_customer));
        } else {
            vCounterpartySection.setVisibility(View.GONE);
        }

        //our company section
        if (!TextUtils.isEmpty(document.getOrgSection().get(FieldType.ORG_NAME))) {
            // The organisation name and account each follow the same rule: shown only when
            // non-empty.
            mDocumentFragmentView.findViewById(R.id.dfw_doc_company_name).setVisibility(View.VISIBLE);
            ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_company_name)).setText(document.getOrgSection().get(FieldType.ORG_NAME));
        } else {
            mDocumentFragmentView.findViewById(R.id.dfw_doc_company_name).setVisibility(View.GONE);
        }
        //company account
        if (!TextUtils.isEmpty(document.getOrgSection().get(FieldType.ORG_ACCOUNT))) {
            mDocumentFragmentView.findViewById(R.id.dfw_doc_company_account).setVisibility(View.VISIBLE);
            ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_company_account)).setText(document.getOrgSection().get(FieldType.ORG_ACCOUNT));
        } else {
            mDocumentFragmentView.findViewById(R.id.dfw_doc_company_account).setVisibility(View.GONE);
        }

        hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_company));

        //company owner section
        //employee
        if (!TextUtils.isEmpty(document.getOwnerEmployeeName())) {
            mDocumentFragmentView.findViewById(R.id.dfw_doc_owner_employee).setVisibility(View.VISIBLE);
            ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_owner_employee)).setText(document.getOwnerEmployeeName());
        } else {
            mDocumentFragmentView.findViewById(R.id.dfw_doc_owner_employee).setVisibility(View.GONE);
        }
        //department
        ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_owner_department)).setText(document.getOwnerGroupName());
        //share
        ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_owner_share)).setText(getString(
                document.isShared() ? R.string.yes : R.string.no));

        // The department and shared fields are always visible, so in practice the divider comes
        // off one of them rather than the employee field.
        hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_owner));

        //goods and services section
        if (document instanceof TradeDocumentViewModel) {

            // Trade documents get the goods header, document details, linked documents and waybill
            // section, each hidden when its data is empty.
            TradeDocumentViewModel d = (TradeDocumentViewModel) document;

            mDocumentFragmentView.findViewById(R.id.position_section).setVisibility(View.VISIBLE);

            // Goods header fields arrive tagged with their type; a store with an empty name hides
            // the store row, and either overhead entry alone shows the overhead block.
            if (!d.goodsSection.isEmpty()) {
                for (Field field : d.goodsSection) {
                    switch (field.type) {
                        case STORE:
                            if (!TextUtils.isEmpty((String) field.value)) {
                                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_store)).setText((String) field.value);
                                mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.VISIBLE);
                            } else {
                                mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.GONE);
                            }
                            break;
                        case CURRENCY:
                            ((TextView) mDocumentFragmentView.findViewById(R.id.doc_currency)).setText((String) field.value);
                            break;
                        case OVERHEAD_TYPE:
                            vOverheadSection.setVisibility(View.VISIBLE);
                            tvOverheadDistribution.setText((String) field.value);
                            break;
                        case OVERHEAD_VALUE:
                            vOverheadSection.setVisibility(View.VISIBLE);
                            tvOverheadSum.setText((String) field.value);
                            break;
                    }

                }
            } else {
                // With no goods-header data, currency, store and overhead are all hidden.
                mDocumentFragmentView.findViewById(R.id.section_currency).setVisibility(View.GONE);
                mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.GONE);
                vOverheadSection.setVisibility(View.GONE);
            }

            //document section
            if (d.documentSection.isEmpty() && (d.documentAttributes == null || d.documentAttributes.isEmpty())) {
                // The document section stays visible when it has either fields or attributes.
                mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.GONE);
            } else {
                mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.VISIBLE);

                for (Field field : d.documentSection) {
                    switch (field.type) {

                        // Trade documents map both the generic and the money-specific incoming
                        // number and date types to the same widgets.
                        case MONEY_DOC_INCOMING_NUM:
                        case INPUT_NUMBER:
                            fillFieldElement(R.id.dfw_doc_incoming_num, field);
                            break;

                        case MONEY_DOC_INCOMING_DATE:
                        case INPUT_DATE:
                            fillFieldElement(R.id.dfw_doc_incoming_date, field);
                            break;

                        case PROJECT:
                            fillFieldElement(R.id.dfw_doc_project, field);
                            break;

                        case COMMENT:
                            fillFieldElement(R.id.dfw_doc_comment, field);
                            break;

                        case MOMENT_DELIVERY_PLANNED:
                            // For purchase orders the planned-moment widget takes its label from
                            // the field's own name before it is filled.
                            if(document.getDocType() == EntityType.PURCHASE_ORDER) {
                                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_shipping_planned_date)).setHint(field.name);
                            }
                            fillFieldElement(R.id.dfw_doc_shipping_planned_date, field);
                            break;

                        case MOMENT_PAYMENT_PLANNED:
                            fillFieldElement(R.id.dfw_doc_payment_planned_moment, field);
                            break;

                        case GOSCONTRACT_ID:
                            fillFieldElement(R.id.dfw_doc_goscontract, field);
                            break;
                    }
                }

                // A null attribute list keeps the adapter from an earlier render and removes the
                // last divider of the document block instead. A non-null list must be an ArrayList
                // at runtime because of the raw cast.
                if (d.documentAttributes != null) {
                    mAttributeAdapter = new DocViewAttributeAdapter(getContext(), (ArrayList) d.documentAttributes, this);
                    mAttributeList.setAdapter(mAttributeAdapter);
                } else {
                    hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_doc));
                }

            }

            //linked documents section
            if (!d.linkedDocuments.isEmpty()) {
                // Tapping a linked document passes its list index to the presenter, which resolves
                // and opens it.
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.VISIBLE);
                LinkedDocumentsAdapter documentAdapter = new LinkedDocumentsAdapter(getContext(), (ArrayList) d.linkedDocuments);
                mLinkedDocsList.setAdapter(documentAdapter);
                mLinkedDocsList.setOnItemClickListener((parent, view, position, id) -> mPresenter.onLinkedDocumentClicked(position));
            } else {
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.GONE);
            }

            // The waybill block is shown when any of its fields exist; each field then hides
            // itself through fillFieldElement when its value is blank.
            if (!d.ttnSection.isEmpty()) {
                mDocumentFragmentView.findViewById(R.id.doc_ttn_section).setVisibility(View.VISIBLE);
                //document ttn section
                for (Field field : d.ttnSection) {
                    switch (field.type) {

                        case TTN_PARCEL_NAME:
                            fillFieldElement(R.id.dfw_doc_ttn_cargo_name, field);
                            break;

                        case TTN_CONSIGNEE:
                            fillFieldElement(R.id.dfw_doc_ttn_consignee, field);
                            break;

                        case TTN_CARRIER:
                            fillFieldElement(R.id.dfw_doc_ttn_carrier, field);
                            break;

                        case TTN_TRANSPORT:
                            fillFieldElement(R.id.dfw_doc_ttn_transport_facility, field);
                            break;

                        case TTN_SHIPPING_INSTRUCTIONS:
                            fillFieldElement(R.id.dfw_doc_ttn_shipping_instructions, field);
                            break;

                        case TTN_TRANSPORT_NUMBER:
                            fillFieldElement(R.id.dfw_doc_ttn_transport_facility_number, field);
                            break;

                        case TTN_GOODPACK_QUANTITY:
                            fillFieldElement(R.id.dfw_doc_ttn_good_pack_quantity, field);
                            break;
                    }

                }

                hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_ttn));

            } else {
                mDocumentFragmentView.findViewById(R.id.doc_ttn_section).setVisibility(View.GONE);
            }
        }

        // Retail documents show positions, an optional customer line and a retail info block. They
        // hide the money, company, owner, waybill and paid-document sections, the more button and
        // all three floating buttons.
        if (document instanceof RetailDocumentViewModel) {

            RetailDocumentViewModel d = (RetailDocumentViewModel) document;

            mDocumentFragmentView.findViewById(R.id.position_section).setVisibility(View.VISIBLE);

            // These parts are hidden outright rather than emptied, because the retail layout never
            // fills them.
            mDocumentFragmentView.findViewById(R.id.section_currency).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.GONE);
            vOverheadSection.setVisibility(View.GONE);

            mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_name).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.dfw_doc_customer_account).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.dfw_doc_contract).setVisibility(View.GONE);

            // The compact customer line replaces the standard counterparty fields and appears when
            // a name or a contact exists; a missing one hides only its own text. Tapping the card
            // opens the counterparty.
            if ((!TextUtils.isEmpty(d.counterpartyContact)) ||
                    (!TextUtils.isEmpty(d.counterpartyName))) {

                vCounterpartySection.setVisibility(View.VISIBLE);
                vCounterpartySection.setOnClickListener(v -> mPresenter.onCounterpartyPressed());

                mDocumentFragmentView.findViewById(R.id.ll_retail_document_cashier).setVisibility(View.VISIBLE);

                TextView tvCashierFio = mDocumentFragmentView.findViewById(R.id.tv_retail_document_counterparty_fio);
                if (TextUtils.isEmpty(d.counterpartyName)) {
                    tvCashierFio.setVisibility(View.GONE);
                } else {
                    tvCashierFio.setText(d.counterpartyName);
                }
                TextView tvDivision = mDocumentFragmentView.findViewById(R.id.tv_retail_document_counterparty_contact);
                if (TextUtils.isEmpty(d.counterpartyContact)) {
                    tvDivision.setVisibility(View.GONE);
                } else {
                    tvDivision.setText(d.counterpartyContact);
                }
            }

            // The retail info block replaces the generic document section and always shows the
            // owner employee as cashier; the comment row shows only with a description.
            mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_retail_info).setVisibility(View.VISIBLE);
            hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_retail_info));
            ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_retail_info_cashier)).setText(d.getOwnerEmployeeName());

            if (!TextUtils.isEmpty(d.description)) {
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_retail_info_comment)).setText(d.description);
            } else {
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_retail_info_comment)).setVisibility(View.GONE);
            }

            //linked documents section
            if (!d.linkedDocuments.isEmpty()) {
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.VISIBLE);
                LinkedDocumentsAdapter documentAdapter = new LinkedDocumentsAdapter(getContext(), (ArrayList) d.linkedDocuments);
                mLinkedDocsList.setAdapter(documentAdapter);
                mLinkedDocsList.setOnItemClickListener((parent, view, position, id) -> mPresenter.onLinkedDocumentClicked(position));
            } else {
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.GONE);
            }

            // Retail documents never show these sections, even if the common code above made some
            // of them visible.
            mDocumentFragmentView.findViewById(R.id.doc_ttn_section).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_owner).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_company).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_money).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_paid_documents).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.icon_doc_more).setVisibility(View.GONE);

            // The floating contact buttons are hidden for retail documents whatever
            // showFloatingMenu set before.
            mFabEmail.setVisibility(View.GONE);
            mFabMenu.setVisibility(View.GONE);
            mFabPhone.setVisibility(View.GONE);
        }

        // Cash in and out documents reuse the retail layout pieces but fill the cash block: owner
        // name with a model-supplied label, amount and optional comment.
        if (document instanceof RetailCashViewModel) {

            RetailCashViewModel d = (RetailCashViewModel) document;

            mDocumentFragmentView.findViewById(R.id.section_currency).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.GONE);
            vOverheadSection.setVisibility(View.GONE);

            mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_retail_cash_in_out).setVisibility(View.VISIBLE);

            FullWidthFieldWidget dfwCashierName = mDocumentFragmentView.findViewById(R.id.dfw_retail_cash_receiver_name);
            dfwCashierName.setText(d.getOwnerEmployeeName());
            // The owner row's label comes from the model, so the same widget can name either party
            // depending on direction.
            dfwCashierName.setHint(d.onwerTitle);

            ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_retail_cash_incoming_sum)).setText(d.sum);

            if (!TextUtils.isEmpty(d.description)) {
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_retail_cash_comment)).setText(d.description);
            } else {
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_retail_cash_comment)).setVisibility(View.GONE);
            }

            //linked documents section
            if (!d.linkedDocuments.isEmpty()) {
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.VISIBLE);
                LinkedDocumentsAdapter documentAdapter = new LinkedDocumentsAdapter(getContext(), (ArrayList) d.linkedDocuments);
                mLinkedDocsList.setAdapter(documentAdapter);
                mLinkedDocsList.setOnItemClickListener((parent, view, position, id) -> mPresenter.onLinkedDocumentClicked(position));
            } else {
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.GONE);
            }

            mDocumentFragmentView.findViewById(R.id.doc_ttn_section).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_owner).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_company).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_money).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.section_paid_documents).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.icon_doc_more).setVisibility(View.GONE);

            ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(R.id.dfw_doc_retail_info_comment)).setVisibility(View.GONE);

            mFabEmail.setVisibility(View.GONE);
            mFabMenu.setVisibility(View.GONE);
            mFabPhone.setVisibility(View.GONE);
        }

        // Payment documents add the money block and paid-document list, hide the more button, and
        // use a fixed counterparty title regardless of direction.
        if (document instanceof MonetaryDocumentViewModel) {
            ivMore.setVisibility(View.GONE);

            //customer section title
            ((TextView) mDocumentFragmentView.findViewById(R.id.doc_customer_section_title)).setText("Контрагент");

            //money section
            MonetaryDocumentViewModel d = (MonetaryDocumentViewModel) document;
            // The money rows use a fresh adapter on each render and a non-nested RecyclerView, so
            // the outer scroll view handles all scrolling.
            if (!d.moneySection.isEmpty()) {
                mDocumentFragmentView.findViewById(R.id.section_money).setVisibility(View.VISIBLE);
                mMoneySectionAdapter = new MoneySectionAdapter(d.moneySection, getContext());
                mMoneyFieldList.setLayoutManager(new LinearLayoutManager(getContext()));
                mMoneyFieldList.setNestedScrollingEnabled(false);
                mMoneyFieldList.setAdapter(mMoneySectionAdapter);
            }

            //document section
            if ((d.documentSection.size() <= 0) && (d.documentAttributes == null || d.documentAttributes.size() <= 0)) {
                // Unlike the trade branch, only the money-specific incoming number and date types
                // are mapped here.
                mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.GONE);
            } else {
                mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.VISIBLE);
                for (Field field : d.documentSection) {
                    switch (field.type) {

                        case MONEY_DOC_INCOMING_NUM:
                            fillFieldElement(R.id.dfw_doc_incoming_num, field);
                            break;

                        case MONEY_DOC_INCOMING_DATE:
                            fillFieldElement(R.id.dfw_doc_incoming_date, field);
                            break;

                        case PROJECT:
                            fillFieldElement(R.id.dfw_doc_project, field);
                            break;

                        case COMMENT:
                            fillFieldElement(R.id.dfw_doc_comment, field);
                            break;

                        case MOMENT_DELIVERY_PLANNED:
                            fillFieldElement(R.id.dfw_doc_shipping_planned_date, field);
                            break;

                        case MOMENT_PAYMENT_PLANNED:
                            fillFieldElement(R.id.dfw_doc_payment_planned_moment, field);
                            break;
                    }

                }
                // Same attribute rule as for trade documents: a non-null list replaces the
                // adapter, a null one removes the last divider.
                if (d.documentAttributes != null) {
                    mAttributeAdapter = new DocViewAttributeAdapter(getContext(), (ArrayList) d.documentAttributes, this);
                    mAttributeList.setAdapter(mAttributeAdapter);
                } else {
                    hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_doc));
                }
            }

            //paid documents section
            if (d.paidDocuments != null && !d.paidDocuments.isEmpty()) {
                // Shown only for a non-empty list. Taps go to the same presenter method as linked
                // documents, by index. The totals read paidDocsSumm at indexes 0 and 1, so that
                // list needs at least two entries whenever paid documents exist.
                mDocumentFragmentView.findViewById(R.id.section_paid_documents).setVisibility(View.VISIBLE);
                mPaidDocsAdapter = new PaidDocumentsAdapter(getContext(), d.paidDocuments);
                mPaidDocsAdapter.setShowEmptyHolder(false);
                mPaidDocsAdapter.setListener(position -> mPresenter.onLinkedDocumentClicked(position));
                mPaidDocsList.setLayoutManager(new LinearLayoutManager(getContext()));
                // The spacing decorator is added only once; without the check every re-render
                // would stack another 16-unit gap between rows.
                if (mPaidDocsList.getItemDecorationCount() == 0) {
                    mPaidDocsList.addItemDecoration(new SimpleDecorator(getContext(), 16));
                }
                mPaidDocsList.setNestedScrollingEnabled(false);
                mPaidDocsList.setAdapter(mPaidDocsAdapter);
                mDocumentFragmentView.findViewById(R.id.section_paid_documents).setVisibility(View.VISIBLE);
                ((TextView) mDocumentFragmentView.findViewById(R.id.attached_summ)).setText(d.paidDocsSumm.get(0).value.toString());
                ((TextView) mDocumentFragmentView.findViewById(R.id.not_attached_summ)).setText(d.paidDocsSumm.get(1).value.toString());
            }
        }

        // Warehouse documents have no VAT or reserve rows and no based-document button. They fill
        // the goods header, including an optional target store, plus project, comment, attributes
        // and linked documents.
        if (document instanceof StoreDocumentViewModel) {

            ivMore.setVisibility(View.GONE);

            StoreDocumentViewModel d = (StoreDocumentViewModel) document;
            mDocumentFragmentView.findViewById(R.id.doc_vat_section).setVisibility(View.GONE);
            mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);

            mDocumentFragmentView.findViewById(R.id.position_section).setVisibility(View.VISIBLE);

            if (!d.goodsSection.isEmpty()) {
                for (Field field : d.goodsSection) {
                    switch (field.type) {
                        // Here the store row also takes its title from the field name, so the
                        // label can differ by document, for example source versus target.
                        case STORE:
                            if (!TextUtils.isEmpty((String) field.value)) {
                                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_store)).setText((String) field.value);
                                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_store_title)).setText(field.name);
                                mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.VISIBLE);
                            } else {
                                mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.GONE);
                            }
                            break;
                        case CURRENCY:
                            ((TextView) mDocumentFragmentView.findViewById(R.id.doc_currency)).setText((String) field.value);
                            break;
                        case OVERHEAD_TYPE:
                            vOverheadSection.setVisibility(View.VISIBLE);
                            tvOverheadDistribution.setText((String) field.value);
                            break;
                        case OVERHEAD_VALUE:
                            vOverheadSection.setVisibility(View.VISIBLE);
                            tvOverheadSum.setText((String) field.value);
                            break;
                        // The target store row is shown only when a name is present; documents
                        // without a target never send this field, so the row keeps its layout
                        // default.
                        case STORE_TARGET:
                            if (!TextUtils.isEmpty((String) field.value)) {
                                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_target_store)).setText((String) field.value);
                                mDocumentFragmentView.findViewById(R.id.section_target_store).setVisibility(View.VISIBLE);
                            } else {
                                mDocumentFragmentView.findViewById(R.id.section_target_store).setVisibility(View.GONE);
                            }
                            break;
                    }

                }
            } else {
                mDocumentFragmentView.findViewById(R.id.section_currency).setVisibility(View.GONE);
                mDocumentFragmentView.findViewById(R.id.section_store).setVisibility(View.GONE);
                vOverheadSection.setVisibility(View.GONE);
            }

            //document section
            if (d.documentSection.isEmpty() && (d.documentAttributes == null || d.documentAttributes.isEmpty())) {
                mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.GONE);
            } else {
                mDocumentFragmentView.findViewById(R.id.section_document).setVisibility(View.VISIBLE);

                // Warehouse documents fill only project and comment from the document fields;
                // other field types are ignored.
                for (Field field : d.documentSection) {
                    switch (field.type) {
                        case PROJECT:
                            fillFieldElement(R.id.dfw_doc_project, field);
                            break;

                        case COMMENT:
                            fillFieldElement(R.id.dfw_doc_comment, field);
                            break;
                    }
                }

                if (d.documentAttributes != null) {
                    mAttributeAdapter = new DocViewAttributeAdapter(getContext(), (ArrayList) d.documentAttributes, this);
                    mAttributeList.setAdapter(mAttributeAdapter);
                } else {
                    hideLastUnderline((ViewGroup) mDocumentFragmentView.findViewById(R.id.ll_doc));
                }
            }

            //linked documents section
            if (!d.linkedDocuments.isEmpty()) {
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.VISIBLE);
                LinkedDocumentsAdapter documentAdapter = new LinkedDocumentsAdapter(getContext(), (ArrayList) d.linkedDocuments);
                mLinkedDocsList.setAdapter(documentAdapter);
                mLinkedDocsList.setOnItemClickListener((parent, view, position, id) -> mPresenter.onLinkedDocumentClicked(position));
            } else {
                mDocumentFragmentView.findViewById(R.id.section_linked_docs).setVisibility(View.GONE);
            }

            mDocumentFragmentView.findViewById(R.id.doc_ttn_section).setVisibility(View.GONE);
        }
    }

    /**
     * Puts a field's value into a FullWidthFieldWidget or hides it. A null value or an empty
     * string form hides the widget, an Integer 0 is written as "0" but hidden, and anything else
     * is shown as its toString, so 5 shows "5" and "" hides.
     */
    private void fillFieldElement(int id, Field field) {
        if (field.value == null || TextUtils.isEmpty(field.value.toString())) {
            mDocumentFragmentView.findViewById(id).setVisibility(View.GONE);
            return;
        }

        // Only boxed Integer zero is treated as blank; a Long or Double zero, or the string "0",
        // stays visible.
        if (field.value instanceof Integer) {
            int value = (int) field.value;
            if (value == 0) {
                ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(id)).setText(field.value.toString());
                mDocumentFragmentView.findViewById(id).setVisibility(View.GONE);
                return;
            }
        }

        ((FullWidthFieldWidget) mDocumentFragmentView.findViewById(id)).setText(field.value.toString());
        mDocumentFragmentView.findViewById(id).setVisibility(View.VISIBLE);
    }


    /**
     * Chooses a positions adapter by document type, then fills the total and the optional VAT row.
     * Customer and purchase orders keep the reserve row and fill it from isReserved, which must be
     * non-null for those two types; every other type hides it. Unlisted types fall back to the
     * invoice adapter.
     */
    @Override
    public void showPositions(List<DocPositionViewModel> positions, String summ, String vatSumm, Field<Boolean> isReserved, boolean showVat, EntityType docType) {

        BasePositionsAdapter adapter;

        // Each adapter gets its own PositionPressListener, so a tap always reaches the presenter
        // as a position index whatever adapter is used.
        switch (docType) {
            case ENTER:
            case LOSS:
                mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);
                adapter = new StorePositionAdapter(getContext(), positions, new PositionPressListener());
                break;
            case SUPPLY:
                mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);
                adapter = new SupplyPositionAdapter(getContext(), positions, new PositionPressListener());
                break;
            // The reserve row shows a yes or no text from the boolean, and its label comes from
            // the field name.
            case CUSTOMER_ORDER:
                adapter = new CustomerOrderPositionAdapter(getContext(), positions, new PositionPressListener());
                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_reserve)).setText(isReserved.value ? "Да" : "Нет");
                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_reserve_title)).setText(isReserved.name);
                break;
            case DEMAND:
                mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);
                adapter = new DemandPositionAdapter(getContext(), positions, new PositionPressListener());
                break;
            case SALES_RETURN:
                mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);
                adapter = new SalesReturnPositionAdapter(getContext(), positions, new PositionPressListener());
                break;
            case PURCHASE_ORDER:
                adapter = new PurchaseOrderPositionAdapter(getContext(), positions, new PositionPressListener());
                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_reserve)).setText(isReserved.value ? "Да" : "Нет");
                ((TextView) mDocumentFragmentView.findViewById(R.id.doc_reserve_title)).setText(isReserved.name);
                break;
            case MOVE:
                mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);
                adapter = new MovePositionAdapter(getContext(), positions, new PositionPressListener());
                break;
            default:
                mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);
                adapter = new InvoicePositionAdapter(getContext(), positions, new PositionPressListener());
        }

        // A new layout manager and adapter on each call replace the previous list outright, and
        // nested scrolling is off so the outer scroll view scrolls the positions.
        mPositionsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPositionsListView.setAdapter(adapter);
        mPositionsListView.setNestedScrollingEnabled(false);
        ((TextView) mDocumentFragmentView.findViewById(R.id.doc_positions_sum)).setText(summ);
        //document positions vat section
        if (showVat) {
            mDocumentFragmentView.findViewById(R.id.doc_vat_section).setVisibility(View.VISIBLE);
            ((TextView) mDocumentFragmentView.findViewById(R.id.doc_vat)).setText(vatSumm);
        } else {
            mDocumentFragmentView.findViewById(R.id.doc_vat_section).setVisibility(View.GONE);
        }
    }

    /**
     * Retail overload: positions use the retail adapter, and the general total row is replaced by
     * the retail block with total, cash and non-cash sums. There is no reserve or VAT row.
     */
    @Override
    public void showPositions(List<DocPositionViewModel> positions, String summ, String summCash, String summNoCash) {
        mDocumentFragmentView.findViewById(R.id.doc_reserve_section).setVisibility(View.GONE);

        RecyclerView.Adapter adapter = new RetailPositionsAdapter(getContext(), positions, new PositionPressListener());

        mPositionsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPositionsListView.setAdapter(adapter);
        mPositionsListView.setNestedScrollingEnabled(false);

        // The retail and general summary blocks are mutually exclusive: the retail one is shown
        // and the general one hidden.
        mDocumentFragmentView.findViewById(R.id.ll_retail_position_info).setVisibility(View.VISIBLE);

        ((TextView) mDocumentFragmentView.findViewById(R.id.tv_retail_position_info_sum)).setText(summ);
        ((TextView) mDocumentFragmentView.findViewById(R.id.tv_retail_position_info_sum_cash)).setText(summCash);
        ((TextView) mDocumentFragmentView.findViewById(R.id.tv_retail_position_info_sum_no_cash)).setText(summNoCash);

        mDocumentFragmentView.findViewById(R.id.ll_doc_position_info).setVisibility(View.GONE);

    }

    /**
     * Prepayment rows are hidden in the layout until this call and are never hidden again here, so
     * the presenter calls this only for documents that carry a prepayment.
     */
    @Override
    public void showPrepaymentSection(String summCash, String summNoCash) {
        mDocumentFragmentView.findViewById(R.id.ll_retail_position_info_prepayment_sum_cash).setVisibility(View.VISIBLE);
        mDocumentFragmentView.findViewById(R.id.ll_retail_position_info_prepayment_sum_no_cash).setVisibility(View.VISIBLE);

        //prepayment
        ((TextView) mDocumentFragmentView.findViewById(R.id.tv_retail_position_info_prepayment_sum_cash)).setText(summCash);
        ((TextView) mDocumentFragmentView.findViewById(R.id.tv_retail_position_info_prepayment_sum_no_cash)).setText(summNoCash);
    }

    /**
     * Walks the children from last to first and hides the underline of the first visible
     * FullWidthFieldWidget found. Other views are skipped. For children [name visible, account
     * gone, contract visible] the contract loses its divider, and with contract gone the name
     * does. Callers must run it after setting visibilities.
     */
    private void hideLastUnderline(ViewGroup viewGroup) {
        for (int i = viewGroup.getChildCount(); i > 0; i--) {
            if (viewGroup.getChildAt(i - 1).getVisibility() == View.VISIBLE) {
                if (viewGroup.getChildAt(i - 1) instanceof FullWidthFieldWidget) {
                    ((FullWidthFieldWidget) viewGroup.getChildAt(i - 1)).hideUnderline(true);
                    break;
                }
            }
        }
    }

    /**
     * Both document openers go through the host; without one the request is dropped.
     */
    @Override
    public void openDocumentScreen(DocumentOperation operation, IDocBase document) {
        if (mListener != null) {
            mListener.openDocument(operation, document);
        }
    }

    @Override
    public void openDocumentScreen(Id documentId, EntityType documentType, DocumentOperation operation, Id parentId) {
        if (mListener != null) mListener.openDocument(documentId, documentType, operation, parentId);
    }

    /**
     * The revision analytics event is sent only when the host exists to open the screen, so no
     * event is logged for a navigation that cannot happen.
     */
    @Override
    public void openReviseScreen(ReviseBundle bundle) {
        if (mListener != null) {
            Analytics.getInstance().sendRevisionEvent(AnalyticConstants.RevisionOperation.OPEN, null);
            mListener.openReviseScreen(bundle);
        }
    }

    @Override
    public void openMapScreen(String actualAddress, String companyAddress) {

    }

    /**
     * Opens the goods screen in view mode for the tapped assortment, with its type taken from the
     * id, and marks the request as coming from a document.
     */
    @Override
    public void openAssortmentScreen(Id id) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), GoodBaseActivity.class);

            // CLEAR_TOP with SINGLE_TOP reuses an existing goods screen in the task and clears any
            // activities above it, instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();

            bundle.putSerializable("operation", GoodOperation.VIEW);
            bundle.putSerializable("assortment_id", id);

            bundle.putString("productType", id.getType().toString());
            bundle.putString("productName", "");

            bundle.putSerializable("source", GoodBaseActivity.RequestSource.DOCUMENT);

            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void showErrorHeaderStub(IDocBase doc) {
        return;
    }

    /**
     * The dialog reports the chosen type back through the lambda, and the presenter then starts
     * creating the based document.
     */
    @Override
    public void openDocumentCreationDialog(List<EntityType> docTypes) {
        CreateDocumentFromDocumentExtendedDialog.newInstance(docTypes, entityType -> mPresenter.onCreateBasedDocumentSelected(entityType)).show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void openCounterpartyScreen(Counterparty customer) {
        if (mListener != null) {
            mListener.openCounterpartyScreen(customer);
        }
    }

    /**
     * Web links from custom attributes go through the presenter, which normally answers with
     * openLink.
     */
    @Override
    public void onAttributeLinkClick(String url) {
        mPresenter.onWebLinkPressed(url);
    }

    /**
     * On API 30 and above no storage permission is requested and the download starts at once.
     * Below that it starts only with the permission granted; otherwise the permission is requested
     * and the download waits for the result.
     */
    @Override
    public void onFileClick(String href) {
        mHref = href;

        // The SDK check comes first, so on API 30 and above checkSelfPermission is never called.
        if (Build.VERSION.SDK_INT >= 30 ||
            ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), getString(R.string.message_loading_start), Toast.LENGTH_LONG).show();
            mPresenter.onFileClick(mHref);

        } else {
            // Both branches make the same request; the rationale check only separates a first
            // request from a repeat after an earlier refusal.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // TODO: пользователь однажды отказался от запроса, можно показать ему обоснование (диалог или снекбар)
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Resumes the download saved in mHref only when the first grant result is a grant; a denial or
     * an empty result, as when the request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(getContext(), getString(R.string.message_loading_start), Toast.LENGTH_LONG).show();
                    mPresenter.onFileClick(mHref);
                }
            }
        }
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    /**
     * Shows the print template picker; the user's choice returns by list position through
     * onTemplateClicked.
     */
    @Override
    public void showTemplates(List<Template> templates) {
        TemplatesDialog.newInstance(templates).show(getChildFragmentManager(), "createBasedDialog");
    }

    /**
     * Sends the message as plain text to whichever app handles ACTION_SEND.
     */
    @Override
    public void shareDocument(String message) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");

        startActivity(intent);
    }

    /**
     * The isAdded check keeps getChildFragmentManager from being called on a detached fragment.
     * The chosen person and contact type go to the presenter before the dialog closes.
     */
    @Override
    public void openContactDialog(ContactsSelectDialog.ContactType type, List<ContactPerson> contacts) {
        if(isAdded()) {
            ContactsSelectDialog
                    .newInstance(type, contacts, (dialog, personId, contactType) -> {
                        mPresenter.onContactSelected(personId, contactType);
                        dialog.dismiss();
                    })
                    .show(getChildFragmentManager(), "contactDialog");
        }
    }

    /**
     * The position refers to the template list last given to showTemplates.
     */
    @Override
    public void onTemplateClicked(int pos) {
        mPresenter.onTemplateSelected(pos);
    }

    /**
     * The back press is handed to the presenter, which decides how to close, usually through
     * closeScreen.
     */
    @Override
    public void onBackButtonPressed() {
        mPresenter.onCloseButtonClicked();
    }

    /**
     * Keeps the item references so showDocument can hide items later, then applies the cached
     * flags for documents that arrived before the menu existed.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_doc_view, menu);
        mShareMenu = menu.findItem(R.id.action_share);
        mPrintMenu = menu.findItem(R.id.action_print);
        mEditMenu = menu.findItem(R.id.action_edit);
        mReviseMenu = menu.findItem(R.id.action_revise);
        mDeleteMenu = menu.findItem(R.id.action_delete);

        super.onCreateOptionsMenu(menu, inflater);

        // Edit is both hidden and disabled, matching what showDocument does to a live menu.
        mEditMenu.setVisible(mIsEditable);
        mEditMenu.setEnabled(mIsEditable);
        mPrintMenu.setVisible(mIsPrintable);
        mShareMenu.setVisible(mIsSharable);
        mReviseMenu.setVisible(mIsRevisable);
        mDeleteMenu.setVisible(mIsDeletable);
    }

    /**
     * Each known item is handed to the presenter and consumed; unknown ids return false so the
     * host or other fragments can handle them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                mPresenter.onEditButtonClicked();
                return true;
            case R.id.action_print:
                mPresenter.onPrintDocButtonClicked();
                return true;
            case R.id.action_revise:
                mPresenter.onReviseButtonClicked();
                return true;
            case R.id.action_share:
                mPresenter.onShareDocButtonClicked();
                return true;
            case R.id.action_delete:
                mPresenter.onDeleteClicked();
                return true;
            default:
                return false;
        }
    }

    /**
     * A confirm dialog: OK asks the presenter to delete, and cancel only dismisses without telling
     * the presenter.
     */
    @Override
    public void showDeleteDialog() {
        SimpleFragmentDialog.newInstance(getContext().getString(R.string.doc_edit_dialog_delete_document), "vat", getString(R.string.button_ok), getString(R.string.button_cancel), new SimpleFragmentDialog.SimpleFragmentDialogListener() {
            @Override
            public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String textArg) {
                mPresenter.onDeleteDocumentSelected();
            }

            @Override
            public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String textArg) {
                dialog.dismiss();
            }
        }).show(getChildFragmentManager(), "createBasedDialog");
    }

    /**
     * Removes one task row by index, keeping the adapter in step with the presenter's list.
     */
    @Override
    public void removeElement(int pos) {
        mTasksAdapter.removeElement(pos);
    }

    /**
     * Opens the downloaded file in an external viewer chosen by MIME type, which is guessed from
     * the file path.
     */
    @Override
    public void onFileDownloaded(Pair<String, File> result) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        String url = (result.second != null) ? result.second.getAbsolutePath() : null;
        String mime = MSFileUtils.getMimeTypeFromUrl(url);

        // Before API 24 a file URI is used directly; from 24 on a content URI from the app's
        // FileProvider is required to share a file with another app.
        Uri uri =
                Build.VERSION.SDK_INT < 24 ? Uri.fromFile(result.second) : FileProvider.getUriForFile(getContext(), "com.evdano.moysklad.mobile", result.second);

        intent.setDataAndType(uri, mime);
        // The grant flags let the receiving app open the content URI without holding any storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // No activity means the fragment is detached, so nothing is started; with no app for the
        // MIME type the user gets a toast instead of a crash.
        if (getActivity() != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                Toast.makeText(getContext(), R.string.files_unsupported_type, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Dialer and email intents need a context, so both are skipped after detach.
     */
    @Override
    public void openDialer(String tel) {
        if (getContext() != null) {
            ImplicitIntentManager.openDialer(getContext(), tel);
        }
    }

    /**
     * Adds a scheme when the text lacks one, so a bare host name becomes an http address while
     * http and https values stay unchanged. With no browser installed the exception is only
     * logged.
     */
    @Override
    public void openLink(String url) {
        try {
            if(!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openEmail(String email) {
        if (getContext() != null) {
            ImplicitIntentManager.openEmailClient(getContext(), email);
        }
    }

    /**
     * Bridges position taps from every positions adapter to the presenter by index, using the
     * fragment's current presenter at tap time.
     */
    private class PositionPressListener implements RecyclerViewOnClickListener {

        @Override
        public void OnItemClicked(int pos) {
            mPresenter.onPositionPressed(pos);
        }

    }
}
