/*
 * Provides the Android screen for editing a stock document whose positions are drawn with the
 * ENTER, LOSS or MOVE adapters. The fragment is a passive view. Each widget gets a listener that
 * reports a FieldType and a value to the presenter, and the presenter answers through the view
 * callbacks: showScreen redraws everything from a model, and the show*Dictionary and dialog
 * methods open pickers. Pickers run as activities started with a distinct request code, and
 * onActivityResult turns each code back into the matching FieldType or attribute id before handing
 * the chosen entity to the presenter. The presenter is created in onCreate and must exist before
 * onCreateView subscribes it. mAttributeId carries an attribute id across the file chooser round
 * trip.
 */
package com.evdano.moysklad.mobile.view.document.edit.store;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.file.FilesRelatedExtensions;
import com.evdano.moysklad.mobile.common.file.SupportedMimeTypes;
import com.evdano.moysklad.mobile.common.filters.DecimalDigitsInputFilter;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivityInterface;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.common.MovePositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.StorePositionAdapter;
import com.evdano.moysklad.mobile.view.document.edit.DocEditAttrRecyclerAdapter;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol;
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel;
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenter;
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.StoreDocumentEditModel;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivityArguments;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity;
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.StatusFieldWidget;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.DateTimePicker;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.SimpleDateTimePicker;
import com.rengwuxian.materialedittext.MaterialEditText;

import dagger.android.support.AndroidSupportInjection;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

/**
 * Fragment that implements the store document editor view protocol. It also receives attribute row
 * events from DocEditAttrRecyclerAdapter, position clicks from the position adapters, and back
 * presses from its host.
 */
public class StoreDocumentEditor extends BaseFragment implements DocumentEditorProtocol.StoreDocumentEditor, DocEditAttrRecyclerAdapter.DocEditAttrListener, RecyclerViewOnClickListener, BackButtonable {

    /**
     * Request code for the target store picker. Both store pickers ask SelectActivity for
     * EntityType.STORE, so only this code tells onActivityResult that the reply belongs to
     * FieldType.STORE_TARGET and not FieldType.STORE.
     */
    private static final int REQUEST_STORE_TARGET = 400;

    /**
     * Bundle keys written by newInstance and read back in onCreate. Both sides must use the same
     * constant, or onCreate reads null or false.
     */
    private static final String ARG_DOCUMENT_ID = "document_id";
    private static final String ARG_INITIAL_DOCUMENT_ID = "base_document_id";
    private static final String ARG_ISNEWDOCUMENT = "isnewdocument";

    /**
     * Request code for PositionEditorActivity. onActivityResult checks it first, before the
     * general RESULT_OK filter and the picker switch.
     */
    private static final int POSITION_EDITOR_REQUEST_CODE = 9687;

    /**
     * Request codes for the picker activities. Each one appears as a case label in
     * onActivityResult, so the values must stay distinct: Java rejects duplicate case constants,
     * and a shared value would send a result to the wrong field.
     */
    private static final int STATE_REQ_CODE = 1;
    private static final int COUNTERPARTY_REQ_CODE = 2;
    private static final int COUNTERPARTY_ACCOUNT_REQ_CODE = 3;
    private static final int CONTRACT_REQ_CODE = 4;
    private static final int STORE_REQ_CODE = 5;
    private static final int CURRENCY_REQ_CODE = 6;
    private static final int PROJECT_REQ_CODE = 7;
    private static final int EMPLOYEE_REQ_CODE = 8;
    private static final int GROUP_REQ_CODE = 9;
    private static final int ORGANIZATION_REQ_CODE = 10;
    private static final int ORG_ACCOUNT_REQ_CODE = 11;
    private static final int ASSORTMENT_REQ_CODE = 13;
    private static final int EMPLOYEE_ATTRIBUTE_REQ_CODE = 15;
    private static final int ASSORTMENT_ATTRIBUTE_REQ_CODE = 16;
    private static final int CUSTOM_ENTITY_REQ_CODE = 17;
    private static final int COUNTERPARTY_ATTRIBUTE_REQ_CODE = 18;
    private static final int STORE_ATTRIBUTE_REQ_CODE = 19;
    private static final int PROJECT_ATTRIBUTE_REQ_CODE = 20;
    private static final int CONTRACT_ATTRIBUTE_REQ_CODE = 21;
    private static final int CONSIGNEE_REQ_CODE = 23;
    private static final int CARRIER_REQ_CODE = 24;
    /**
     * Code under which onActivityResult expects the assortment scanner's reply. No data is read
     * from that reply; the presenter is only told that scanning finished.
     */
    private static final int ASSORTMENT_SCANNER_REQ_CODE = 100;
    /**
     * Shared by two flows: the file chooser result in onActivityResult and the storage permission
     * request in onRequestPermissionsResult. Both flows lead to picking a file for an attribute.
     */
    private static final int CREATE_FILE_REQUEST_CODE = 10002;

    /**
     * Taken from mDocumentId in onCreate. It picks the counterparty picker title, is sent as the
     * state picker's "metatype" and as the assortment picker's "documentType", and names the
     * document in analytics.
     */
    private EntityType mDocType;
    /**
     * Root of the inflated layout. Snackbars are anchored to it, so showSnackbar needs
     * onCreateView to have run first.
     */
    private View mDocumentFragmentView;

    /**
     * Host activity. It is null before onAttach and after onDetach, which is why each use checks
     * for null first.
     */
    private DocumentBaseActivityInterface mListener;
    /**
     * Built by the injected factory in onCreate. Scan and position callbacks cast it to
     * StoreDocumentEditorPresenter, so the factory must return that type.
     */
    private CommonDocumentEditorPresenter mPresenter;

    private RecyclerView mPositionList;
    private RecyclerView mAttributesList;

    private CardView mTtnCardView;
    private LinearLayout mParentLayout;
    private SwitchCompat mDraftSwitch;
    private View mOverheadSection;
    private TextView mGoodsTotalSum;
    private MaterialEditText mDocNumber;
    private MaterialEditText mOverheadValue;
    private MaterialEditText mComment;
    private StatusFieldWidget tvStatusText;
    private Spinner mSpinnerOverheadDistribution;
    protected DictionaryFieldWidget mDateView;
    protected DictionaryFieldWidget mCurrency;
    protected DictionaryFieldWidget mOrganization;
    protected DictionaryFieldWidget mEmployeeGroup;
    protected DictionaryFieldWidget mEmployee;
    protected DictionaryFieldWidget mStore;
    protected DictionaryFieldWidget mStoreTarget;
    private SwitchCompat mSharedSwitch;
    protected DictionaryFieldWidget mProject;

    /**
     * Identifier of the document being edited. Its type also fixes mDocType.
     */
    private Id mDocumentId;
    private Id mInitialDocumentId;
    /**
     * Cleared in onResume when set.
     */
    private boolean mPendingShowDialog = false;
    private boolean mIsNewDocument = false;

    /**
     * Attribute whose file is being chosen. It is set in onAttrClickablePressed, read when the
     * CREATE_FILE_REQUEST_CODE result arrives, then reset to null so a stale id is not reused.
     */
    private Id mAttributeId = null;

    /**
     * Position count from the last showScreen. It is sent to analytics when the user confirms
     * closing in showCloseDialog.
     */
    private int mPositionsNum = 0;

    public StoreDocumentEditor() {
    }

    /**
     * Packs the two ids and the new-document flag into the fragment arguments, so they survive
     * re-creation of the fragment. For example, newInstance(id, baseId, true) makes onCreate
     * restore mDocumentId=id and mIsNewDocument=true, and onCreateView then hides the number
     * field.
     */
    public static StoreDocumentEditor newInstance(Id documentId, Id baseDocumentId, boolean isNewDocument) {
        StoreDocumentEditor fragment = new StoreDocumentEditor();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOCUMENT_ID, documentId);
        args.putBoolean(ARG_ISNEWDOCUMENT, isNewDocument);
        args.putSerializable(ARG_INITIAL_DOCUMENT_ID, baseDocumentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void enableDraftField(boolean draft) {
        mDraftSwitch.setEnabled(draft);
    }

    /**
     * Presenter factory injected by Dagger. Injection happens at the start of onCreate, before
     * presenterFactory is used there.
     */
    @Inject
    public StoreDocumentEditorPresenterFactory presenterFactory;
    /**
     * Holder used to pass PositionEditorActivityArguments to the position editor in place of
     * intent extras.
     */
    @Inject
    PositionEditorActivityArgumentHolder positionEditorActivityArgumentHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before anything reads the injected fields, because presenterFactory.create is
        // called a few lines below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDocumentId = (Id) getArguments().getSerializable(ARG_DOCUMENT_ID);
            mInitialDocumentId = (Id) getArguments().getSerializable(ARG_INITIAL_DOCUMENT_ID);
            mIsNewDocument = getArguments().getBoolean(ARG_ISNEWDOCUMENT, false);
            // The document type is derived from the id itself, not from a separate argument.
            mDocType = mDocumentId.getType();
        }
        // Asks the host to close when there is no id or no type to edit. If no host is attached
        // yet, closeScreen does nothing, because mListener is still null.
        if (mDocumentId == null || mDocType == null) closeScreen();
        //Initialize presenter
        mPresenter = presenterFactory.create(mDocumentId, mInitialDocumentId, mIsNewDocument);
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mDocumentFragmentView = inflater.inflate(R.layout.new_doc_edit_fragment_store, container, false);

        mParentLayout = mDocumentFragmentView.findViewById(R.id.doc_edit_parent_layout);

        mOverheadSection = mDocumentFragmentView.findViewById(R.id.doc_edit_overhead_section);
        mDraftSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_switch_draft);
        mSharedSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_share);
        mSpinnerOverheadDistribution = mDocumentFragmentView.findViewById(R.id.doc_edit_overhead_distribution);
        mAttributesList = mDocumentFragmentView.findViewById(R.id.doc_edit_attributes_list);
        // The attribute list gets a vertical LinearLayoutManager and no nested scrolling, so it
        // does not scroll on its own and scrolling is left to the enclosing layout.
        mAttributesList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAttributesList.setNestedScrollingEnabled(false);
        mGoodsTotalSum = mDocumentFragmentView.findViewById(R.id.doc_edit_positions_sum);
        mPositionList = mDocumentFragmentView.findViewById(R.id.doc_edit_positions_list);
        // The positions list is set up the same way as the attribute list.
        mPositionList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPositionList.setNestedScrollingEnabled(false);
        mComment = mDocumentFragmentView.findViewById(R.id.doc_edit_comment);
        mDocNumber = mDocumentFragmentView.findViewById(R.id.doc_edit_number);
        mOverheadValue = mDocumentFragmentView.findViewById(R.id.doc_edit_overhead_value);
        mTtnCardView = mDocumentFragmentView.findViewById(R.id.ttn_cardview);

        Button addGoods = mDocumentFragmentView.findViewById(R.id.doc_edit_btn_add_goods);
        AppCompatImageButton btnScan = mDocumentFragmentView.findViewById(R.id.doc_edit_btn_scan);
        mDateView = mDocumentFragmentView.findViewById(R.id.doc_edit_datetime);
        tvStatusText = mDocumentFragmentView.findViewById(R.id.doc_edit_status);
        mStore = mDocumentFragmentView.findViewById(R.id.doc_edit_store);
        mStoreTarget = mDocumentFragmentView.findViewById(R.id.doc_edit_store_target);
        mCurrency = mDocumentFragmentView.findViewById(R.id.doc_edit_currency);
        mProject = mDocumentFragmentView.findViewById(R.id.doc_edit_project);
        mOrganization = mDocumentFragmentView.findViewById(R.id.doc_edit_til_organization);
        mEmployee = mDocumentFragmentView.findViewById(R.id.doc_edit_til_employee);
        mEmployeeGroup = mDocumentFragmentView.findViewById(R.id.doc_edit_til_group);

        //Setting overhead dropdown adapter and listener
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.overhead_delivery_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerOverheadDistribution.setAdapter(adapter);
        mSpinnerOverheadDistribution.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Spinner calls this when an adapter is set and when setSelection changes the
                // position, not only when the user taps. The presenter can therefore receive
                // OVERHEAD_TYPE again after showScreen selects an index.
                mPresenter.onDictionarySelected(pos, FieldType.OVERHEAD_TYPE);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The add button only reports FieldType.GOODS. Whether a picker opens is decided by the
        // presenter, for example through showAssortmentDictionary.
        addGoods.setOnClickListener(view -> {
            mPresenter.onDictionaryPressed(FieldType.GOODS);
        });

        btnScan.setOnClickListener(view -> {
            ((StoreDocumentEditorPresenter) mPresenter).onScanPressed();
        });

        // Each dictionary widget gets its own DictionaryListener, which sends the widget's
        // FieldType on a click or on clear.
        tvStatusText.setOnClickListener(new DictionaryListener(FieldType.STATE));
        // Both switches report through FieldSwitchListener: the draft switch as APPLICABLE and the
        // shared switch as SHARED.
        mDraftSwitch.setOnCheckedChangeListener(new FieldSwitchListener((FieldType.APPLICABLE)));
        mSharedSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.SHARED));
        mDateView.setOnClickListener(new DictionaryListener(FieldType.DATE));
        mStore.setOnClickListener(new DictionaryListener(FieldType.STORE));
        mStoreTarget.setOnClickListener(new DictionaryListener(FieldType.STORE_TARGET));
        mCurrency.setOnClickListener(new DictionaryListener(FieldType.CURRENCY));
        mProject.setOnClickListener(new DictionaryListener(FieldType.PROJECT));
        // A new document has no editable number: the field is hidden and gets no watcher, so the
        // presenter never receives NUMBER changes for it. drawCommonScreen still writes into the
        // hidden field.
        if (mIsNewDocument) mDocNumber.setVisibility(View.GONE);
        else
            mDocNumber.addTextChangedListener(new FieldTextWatcher(FieldType.NUMBER));
        mOrganization.setOnClickListener(new DictionaryListener(FieldType.ORG_NAME));
        mEmployee.setOnClickListener(new DictionaryListener(FieldType.OWNER));
        mEmployeeGroup.setOnClickListener(new DictionaryListener(FieldType.OWNER_GROUP));

        // Comment and overhead value report every text change through FieldTextWatcher. setText
        // calls from showScreen also pass through these watchers.
        mComment.addTextChangedListener(new FieldTextWatcher(FieldType.COMMENT));
        mOverheadValue.addTextChangedListener(new FieldTextWatcher(FieldType.OVERHEAD_VALUE));
        // setFilters replaces any filters the view already had, so only DecimalDigitsInputFilter
        // limits what can be typed into the overhead value.
        mOverheadValue.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(1E9, 2)
        });
        // Subscribed only after every view field is bound, because the presenter may call
        // showScreen, which writes into all of them.
        mPresenter.subscribe();

        // Needed so that onCreateOptionsMenu runs and the save action appears.
        setHasOptionsMenu(true);

        return mDocumentFragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentInterface) {
            mListener = (DocumentBaseActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPendingShowDialog) {
            mPendingShowDialog = false;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void showParentProgressBar(boolean show) {
        if (mListener != null) mListener.showBlockingProgressDialog(show);
    }

    @Override
    public void showErrorDialog(String title, String message) {
        InformationalFragmentDialog dialog =
                InformationalFragmentDialog.newInstance(message, title, "errTag");
        dialog.show(getChildFragmentManager(), "errTag");
    }

    @Override
    public void showSnackbar(String message, Boolean negative, String tag) {
        Snackbar snackbar = Snackbar.make(mDocumentFragmentView, message, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(5);
        snackbar.show();
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null)
            mListener.openLoginScreen();
    }

    @Override
    public <T> void showDictionary(FieldType fieldType, T currObject) {
        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing SelectActivity instance at the top
        // of the task instead of stacking another one.
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();

        Intent selectTabsIntent = new Intent(getActivity(), SelectTabsActivity.class);
        selectTabsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        switch (fieldType) {
            case TTN_CONSIGNEE:
                selectTabsIntent.putExtra("entityType", EntityType.COUNTERPARTY);
                // currObject must be Serializable or null; any other object fails this cast with
                // ClassCastException.
                selectTabsIntent.putExtra("entity", (Serializable) currObject);
                selectTabsIntent.putExtra("customname", "Грузополучатель");
                startActivityForResult(selectTabsIntent, CONSIGNEE_REQ_CODE);
                break;
            case TTN_CARRIER:
                selectTabsIntent.putExtra("entityType", EntityType.COUNTERPARTY);
                selectTabsIntent.putExtra("entity", (Serializable) currObject);
                selectTabsIntent.putExtra("customname", "Перевозчик");
                startActivityForResult(selectTabsIntent, CARRIER_REQ_CODE);
                break;
            case OWNER:
                extras.putSerializable("entityType", EntityType.EMPLOYEE);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, EMPLOYEE_REQ_CODE);
                break;
            case OWNER_GROUP:
                extras.putSerializable("entityType", EntityType.GROUP);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, GROUP_REQ_CODE);
                break;
            case ORG_NAME:
                extras.putSerializable("entityType", EntityType.ORGANIZATION);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, ORGANIZATION_REQ_CODE);
                break;
            case STORE_TARGET:
                extras.putSerializable("entityType", EntityType.STORE);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, REQUEST_STORE_TARGET);
                break;
            case STORE:
                extras.putSerializable("entityType", EntityType.STORE);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, STORE_REQ_CODE);
                break;
            case CURRENCY:
                extras.putSerializable("entityType", EntityType.CURRENCY);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, CURRENCY_REQ_CODE);
                break;
            case PROJECT:
                extras.putSerializable("entityType", EntityType.PROJECT);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, PROJECT_REQ_CODE);
                break;
            case COUNTERPARTY_NAME:
                selectTabsIntent.putExtra("entityType", EntityType.COUNTERPARTY);
                selectTabsIntent.putExtra("entity", (Serializable) currObject);
                // The title of the counterparty picker depends on the document type; see
                // provideCounterpatrySectionHint.
                selectTabsIntent.putExtra("customname", provideCounterpatrySectionHint(mDocType));
                startActivityForResult(selectTabsIntent, COUNTERPARTY_REQ_CODE);
                break;
            case COUNTERPARTY_COUNTRACT:
                extras.putSerializable("entityType", EntityType.CONTRACT);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, CONTRACT_REQ_CODE);
                break;
            case STATE:
                extras.putSerializable("entityType", EntityType.STATE);
                extras.putSerializable("entity", (Serializable) currObject);
                // The state picker also gets the document type, so it can offer the states for
                // this kind of document.
                extras.putSerializable("metatype", mDocType);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, STATE_REQ_CODE);
                break;
            // Any other FieldType starts nothing, so the presenter gets no result for it.
            default:
                break;
        }
    }

    @Override
    public void showAssortmentScanner(AssortmentScannerInputData inputData) {
        AssortmentScannerActivity.Companion.startScannerForResult(this, inputData);
    }

    @Override
    public <T> void showAssortmentDictionary(FieldType fieldType, T currObject, Store store, String barcode) {
        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();
        if (fieldType == FieldType.GOODS) {
            extras.putSerializable("entityType", EntityType.PRODUCT);
            extras.putSerializable("storeId", store != null ? store.getId() : null);
            extras.putSerializable("documentType", mDocType);
            selectIntent.putExtras(extras);
            startActivityForResult(selectIntent, ASSORTMENT_REQ_CODE);
        }
    }

    @Override
    public void openPositionEditor(GenericPosition position,
                                   Assortment assortment,
                                   List<Stock> stocks,
                                   List<Stock> targetStocks,
                                   IDocument document) {
        // Returns without doing anything when the fragment is not attached, so requireContext
        // below cannot throw.
        if (getContext() == null) return;

        Intent selectIntent = new Intent(requireContext(), PositionEditorActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PositionEditorActivityArguments.Normal args = new PositionEditorActivityArguments.Normal(
                document, position, stocks, targetStocks
        );
        positionEditorActivityArgumentHolder.setArguments(args);

        startActivityForResult(selectIntent, POSITION_EDITOR_REQUEST_CODE);
    }

    @Override
    public <T> void showDictionary(FieldType fieldType, T currObject, Id counterpartyId, Id organizationId) {
        if (counterpartyId == null || organizationId == null) {
            showSnackbar(getString(R.string.error_contract_request), false, "");
            return;
        }
        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();
        if (fieldType == FieldType.COUNTERPARTY_COUNTRACT) {
            extras.putSerializable("entityType", EntityType.CONTRACT);
            extras.putSerializable("entity", (Serializable) currObject);
            extras.putSerializable("counterpartyId", counterpartyId);
            extras.putSerializable("organizationId", organizationId);
            selectIntent.putExtras(extras);
            startActivityForResult(selectIntent, CONTRACT_REQ_CODE);
        }
    }

    @Override
    public <T> void showDictionary(FieldType fieldType, T currObject, Id attrId, String name) {
        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle extras = new Bundle();

        Intent selectTabsIntent = new Intent(getActivity(), SelectTabsActivity.class);
        selectTabsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extrasTabs = new Bundle();

        extras.putSerializable("attributeId", attrId);
        extras.putString("customname", name);
        extrasTabs.putString("customname", name);
        extrasTabs.putSerializable("attributeId", attrId);
        switch (fieldType) {
            case ATTRIBUTE_DICT_CUSTOM_ENTITY: {
                extras.putSerializable("entityType", EntityType.CUSTOMENTITY);
                extras.putSerializable("entity", (Serializable) currObject);
                extras.putSerializable("attributeId", attrId);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, CUSTOM_ENTITY_REQ_CODE);
                break;
            }
            case ATTRIBUTE_DICT_COUNTERPARTY: {
                extrasTabs.putSerializable("entityType", EntityType.COUNTERPARTY);
                extrasTabs.putSerializable("entity", (Serializable) currObject);
                // For counterparty attributes the tab title is overwritten with an empty string
                // after the generic customname was set above.
                extrasTabs.putString("customname", "");
                selectTabsIntent.putExtras(extrasTabs);
                startActivityForResult(selectTabsIntent, COUNTERPARTY_ATTRIBUTE_REQ_CODE);
                break;
            }
            case ATTRIBUTE_DICT_PROJECT: {
                extras.putSerializable("entityType", EntityType.PROJECT);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, PROJECT_ATTRIBUTE_REQ_CODE);
                break;
            }
            case ATTRIBUTE_DICT_EMPLOYEE: {
                extras.putSerializable("entityType", EntityType.EMPLOYEE);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, EMPLOYEE_ATTRIBUTE_REQ_CODE);
                break;
            }
            case ATTRIBUTE_DICT_ASSORTMENT: {
                extras.putSerializable("entityType", EntityType.PRODUCT);
                extras.putSerializable("entity", (Serializable) currObject);
                // The "scope" extra is set only for assortment attributes.
                extras.putSerializable("scope","product");
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, ASSORTMENT_ATTRIBUTE_REQ_CODE);
                break;
            }
            case ATTRIBUTE_DICT_CONTRACT: {
                extras.putSerializable("entityType", EntityType.CONTRACT);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, CONTRACT_ATTRIBUTE_REQ_CODE);
                break;
            }
            case ATTRIBUTE_DICT_STORE: {
                extras.putSerializable("entityType", EntityType.STORE);
                extras.putSerializable("entity", (Serializable) currObject);
                selectIntent.putExtras(extras);
                startActivityForResult(selectIntent, STORE_ATTRIBUTE_REQ_CODE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public <T> void showCustomEntityDictionary(FieldType fieldType, T currObject, Id attrId, Id customEntityId, String name) {
        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();
        extras.putSerializable("attributeId", attrId);
        extras.putString("customname", name);
        if (fieldType == FieldType.ATTRIBUTE_DICT_CUSTOM_ENTITY) {
            extras.putSerializable("entityType", EntityType.CUSTOMENTITY);
            extras.putSerializable("entity", (Serializable) currObject);
            extras.putSerializable("customentityId", customEntityId);
            selectIntent.putExtras(extras);
            startActivityForResult(selectIntent, CUSTOM_ENTITY_REQ_CODE);
        }
    }

    @SuppressWarnings(value = "unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The position editor reply is handled first and only when it is RESULT_OK. Any other
        // result code falls through to the check below and is ignored. The extras must contain the
        // edited position, the two stock lists and the next operation.
        if (requestCode == POSITION_EDITOR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            GenericPosition pos = (GenericPosition) extras.getSerializable("position");
            List<Stock> removedStocks = (List<Stock>) extras.getSerializable("stocks");
            List<Stock> addedStocks = (List<Stock>) extras.getSerializable("targetStocks");
            PositionEditorFragment.EditorOperation nextop = (PositionEditorFragment.EditorOperation) extras.getSerializable("nextop");
            // The next operation chooses the presenter call: SAVE_NEW_NEXT_OP_ADD_NEW calls
            // onPositionAdded with true, SAVE_NEW_NEXT_OP_NONE calls it with false,
            // SAVE_CHANGES_NEXT_OP_NONE updates the position, and DELETE removes it. Each call
            // receives both stock lists.
            switch (nextop) {
                case SAVE_NEW_NEXT_OP_ADD_NEW: {
                    ((StoreDocumentEditorPresenter) mPresenter).onPositionAdded(pos, removedStocks, addedStocks, true);
                    break;
                }
                case SAVE_NEW_NEXT_OP_NONE: {
                    ((StoreDocumentEditorPresenter) mPresenter).onPositionAdded(pos, removedStocks, addedStocks, false);
                    break;
                }
                case SAVE_CHANGES_NEXT_OP_NONE: {
                    ((StoreDocumentEditorPresenter) mPresenter).onPositionChanged(pos, removedStocks, addedStocks);
                    break;
                }
                case DELETE: {
                    ((StoreDocumentEditorPresenter) mPresenter).onPositionDeleted(pos, removedStocks, addedStocks);
                    break;
                }
                default:
                    break;
            }
            // Return here so that this request code is never checked again in the picker switch
            // below.
            return;
        }
        // A cancelled picker or any other non-OK reply leaves the document unchanged; the
        // presenter is not told.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // A product chosen in the assortment picker. Null extras or a null entity are skipped,
            // and only a StoreDocumentEditorPresenter is told.
            case ASSORTMENT_REQ_CODE: {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Assortment product = (Assortment) extras.getSerializable("entity");
                    if (product != null && mPresenter instanceof StoreDocumentEditorPresenter) {
                        ((StoreDocumentEditorPresenter) mPresenter).onAssortmentAdded(product, FieldType.GOODS);
                    }
                }
                break;
            }
            // The scanner's reply carries nothing that is read here; the presenter fetches
            // whatever the scan produced.
            case ASSORTMENT_SCANNER_REQ_CODE: {
                ((StoreDocumentEditorPresenter) mPresenter).onAssortmentsScanFinished();
                break;
            }
            // Attribute picker replies. Each one reads back the "attributeId" echoed by the picker
            // and the chosen entity, cast to the class its request code stands for, and stores
            // them through onAttrDictionarySelected.
            case CUSTOM_ENTITY_REQ_CODE: {
                Bundle extra = data.getExtras();
                Id attrId = (Id) extra.getSerializable("attributeId");
                CustomEntity entity = (CustomEntity) extra.getSerializable("entity");
                mPresenter.onAttrDictionarySelected(entity, attrId);
                break;
            }
            case COUNTERPARTY_ATTRIBUTE_REQ_CODE: {
                Bundle extra = data.getExtras();
                Id attrId = (Id) extra.getSerializable("attributeId");
                Counterparty counterparty = (Counterparty) extra.getSerializable("entity");
                mPresenter.onAttrDictionarySelected(counterparty, attrId);
                break;
            }
            case EMPLOYEE_ATTRIBUTE_REQ_CODE: {
                Bundle extra = data.getExtras();
                Id attrId = (Id) extra.getSerializable("attributeId");
                Employee employee = (Employee) extra.getSerializable("entity");
                mPresenter.onAttrDictionarySelected(employee, attrId);
                break;
            }
            case ASSORTMENT_ATTRIBUTE_REQ_CODE: {
                Bundle extra = data.getExtras();
                Id attrId = (Id) extra.getSerializable("attributeId");
                Assortment product = (Assortment) extra.getSerializable("entity");
                mPresenter.onAttrDictionarySelected(product, attrId);
                break;
            }
            case CONTRACT_ATTRIBUTE_REQ_CODE: {
                Bundle extra = data.getExtras();
                Id attrId = (Id) extra.getSerializable("attributeId");
                Contract contract = (Contract) extra.getSerializable("entity");
                mPresenter.onAttrDictionarySelected(contract, attrId);
                break;
            }
            case PROJECT_ATTRIBUTE_REQ_CODE: {
                Bundle extra = data.getExtras();
                Id attrId = (Id) extra.getSerializable("attributeId");
                Project project = (Project) extra.getSerializable("entity");
                mPresenter.onAttrDictionarySelected(project, attrId);
                break;
            }
            case STORE_ATTRIBUTE_REQ_CODE: {
                Bundle extra = data.getExtras();
                Id attrId = (Id) extra.getSerializable("attributeId");
                Store store = (Store) extra.getSerializable("entity");
                mPresenter.onAttrDictionarySelected(store, attrId);
                break;
            }
            // Plain field replies. Each request code maps to the same FieldType that
            // showDictionary used to launch it, and the entity from the "entity" extra goes to
            // onDictionarySelected.
            case STATE_REQ_CODE: {
                Bundle extras = data.getExtras();
                State state_res = (State) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(state_res, FieldType.STATE);
                break;
            }
            case GROUP_REQ_CODE: {
                Bundle extras = data.getExtras();
                Group group = (Group) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(group, FieldType.OWNER_GROUP);
                break;
            }
            case COUNTERPARTY_REQ_CODE: {
                Bundle extras = data.getExtras();
                Counterparty counterparty = (Counterparty) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(counterparty, FieldType.COUNTERPARTY_NAME);
                break;
            }
            // Both bank account codes share the BankAccount cast and differ only in the FieldType
            // they report: COUNTERPARTY_ACCOUNT or ORG_ACCOUNT.
            case COUNTERPARTY_ACCOUNT_REQ_CODE: {
                Bundle extras = data.getExtras();
                BankAccount bankAccount = (BankAccount) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(bankAccount, FieldType.COUNTERPARTY_ACCOUNT);
                break;
            }
            case ORGANIZATION_REQ_CODE: {
                Bundle extras = data.getExtras();
                Organization organization = (Organization) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(organization, FieldType.ORG_NAME);
                break;
            }
            case ORG_ACCOUNT_REQ_CODE: {
                Bundle extras = data.getExtras();
                BankAccount bankAccount = (BankAccount) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(bankAccount, FieldType.ORG_ACCOUNT);
                break;
            }
            case EMPLOYEE_REQ_CODE: {
                Bundle extras = data.getExtras();
                Employee employee = (Employee) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(employee, FieldType.OWNER);
                break;
            }
            case CURRENCY_REQ_CODE: {
                Bundle extras = data.getExtras();
                Currency currency = (Currency) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(currency, FieldType.CURRENCY);
                break;
            }
            case STORE_REQ_CODE: {
                Bundle extras = data.getExtras();
                Store store = (Store) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(store, FieldType.STORE);
                break;
            }
            case PROJECT_REQ_CODE: {
                Bundle extras = data.getExtras();
                Project project = (Project) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(project, FieldType.PROJECT);
                break;
            }
            // The target store picker also returns a Store; only this request code makes it
            // STORE_TARGET rather than STORE.
            case REQUEST_STORE_TARGET: {
                Bundle extras = data.getExtras();
                Store store = (Store) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(store, FieldType.STORE_TARGET);
                break;
            }
            case CONTRACT_REQ_CODE: {
                Bundle extras = data.getExtras();
                Contract contract = (Contract) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(contract, FieldType.COUNTERPARTY_COUNTRACT);
                break;
            }
            // Carrier and consignee replies are both Counterparty objects and are told apart by
            // their request code.
            case CARRIER_REQ_CODE: {
                Bundle extras = data.getExtras();
                Counterparty counterparty = (Counterparty) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(counterparty, FieldType.TTN_CARRIER);
                break;
            }
            case CONSIGNEE_REQ_CODE: {
                Bundle extras = data.getExtras();
                Counterparty counterparty = (Counterparty) extras.getSerializable("entity");
                mPresenter.onDictionarySelected(counterparty, FieldType.TTN_CONSIGNEE);
                break;
            }
            // The chosen file's Uri is stored on the attribute remembered in
            // onAttrClickablePressed. The id is then cleared so a later reply cannot reuse it.
            case CREATE_FILE_REQUEST_CODE: {
                mPresenter.onAttrDictionarySelected(data.getData(), mAttributeId);
                mAttributeId = null;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Writes the fields shared by all editor models into the widgets. A field's error text is
     * shown only while its value is empty and is cleared otherwise. Every required field gets the
     * doc_edit_required string appended to its hint.
     */
    private void drawCommonScreen(AbstractEditCommonModel model) {
        // setText on the number field fires its FieldTextWatcher, when one is attached, so the
        // presenter gets NUMBER with the same value on each redraw.
        mDocNumber.setText(model.name.value);
        if (model.name.isValueEmpty())
            mDocNumber.setError(model.name.error);
        else
            mDocNumber.setError(null);

        // For example, when model.date.required is true, the hint is doc_edit_date_hint followed
        // by doc_edit_required; when it is false, the hint is the plain date hint.
        mDateView.setHint(model.date.required ? getResources().getString(R.string.doc_edit_date_hint) + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_date_hint));
        tvStatusText.setHint(model.date.required ? getResources().getString(R.string.doc_edit_status_hint) + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_status_hint));
        ViewExtensionsKt.setMEHint(mDocNumber, model.name.required ? getResources().getString(R.string.doc_edit_number_hint) + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_number_hint));
        mEmployeeGroup.setHint(model.ownerGroupName.required ? getResources().getString(R.string.doc_edit_group_hint) + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_group_hint));
        mEmployee.setHint(model.ownerEmployeeName.required ? getResources().getString(R.string.doc_edit_employee_hint) + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_employee_hint));
        // setChecked fires FieldSwitchListener when the state actually changes. That sends
        // APPLICABLE or SHARED back to the presenter and clears focus.
        mDraftSwitch.setChecked(model.isDraft.value);
        mSharedSwitch.setChecked(model.isShared.value);

        // A null state hides the status widget completely. A present but empty state keeps the
        // widget visible and shows its error.
        if (model.state != null) {
            if (!model.state.isValueEmpty()) {
                tvStatusText.setError(model.state.error);
                tvStatusText.setText(model.state.name);
                tvStatusText.setStatusColor(model.state.value);
                tvStatusText.setError(null);
            } else {
                tvStatusText.setError(model.state.error);
            }
            tvStatusText.setVisibility(View.VISIBLE);
        } else
            tvStatusText.setVisibility(View.GONE);

        mDateView.setText(model.date.value);
        if (model.date.isValueEmpty())
            mDateView.setError(model.date.error);
        else
            mDateView.setError(null);

        // With no attributes the list is hidden. Otherwise a new adapter is built on every redraw,
        // with this fragment as the listener for its row events.
        if (model.documentAttributes == null || model.documentAttributes.isEmpty()) {
            mAttributesList.setVisibility(View.GONE);

        } else {
            mAttributesList.setAdapter(new DocEditAttrRecyclerAdapter(getContext(), model.documentAttributes, this));
            mAttributesList.setVisibility(View.VISIBLE);
        }

        mEmployeeGroup.setText(model.ownerGroupName.value);
        if (model.ownerGroupName.isValueEmpty())
            mEmployeeGroup.setError(model.ownerGroupName.error);
        else
            mEmployeeGroup.setError(null);

        mEmployee.setText(model.ownerEmployeeName.value);
        if (model.ownerEmployeeName.isValueEmpty())
            mEmployee.setError(model.ownerEmployeeName.error);
        else
            mEmployee.setError(null);

        // Only ORG_NAME is read from orgSection; other field types in it are ignored by this
        // screen.
        if (model.orgSection.size() > 0) {
            for (Field field : model.orgSection) {
                switch (field.type) {
                    case ORG_NAME: {
                        mOrganization.setText((String) field.value);
                        mOrganization.setHint(field.required ? getResources().getString(R.string.doc_edit_organization_hint) + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_organization_hint));

                        if (field.isValueEmpty())
                            mOrganization.setError(field.error);
                        else
                            mOrganization.setError(null);
                        break;
                    }
                }
            }
        }

        // Only PROJECT and COMMENT are read from documentSection. The project error is copied as
        // given, whether or not the value is empty.
        if (model.documentSection.size() > 0) {
            for (Field field : model.documentSection) {
                switch (field.type) {
                    case PROJECT: {
                        mProject.setText((String) field.value);
                        mProject.setError(field.error);
                        break;
                    }
                    case COMMENT: {
                        // Setting the comment text fires its watcher, so the presenter receives
                        // COMMENT with the same text.
                        mComment.setText((String) field.value);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Chooses the counterparty picker title from the document type. SUPPLY, PURCHASE_ORDER and
     * INVOICE_IN get doc_in_contragent. Every other type, including the explicit CUSTOMER_ORDER
     * and INVOICE_OUT labels, gets doc_contragent; MOVE, for example, falls to the default.
     */
    private String provideCounterpatrySectionHint(EntityType documentEntityType) {
        String contragent;
        switch (documentEntityType) {
            case SUPPLY:
            case PURCHASE_ORDER:
            case INVOICE_IN:
                contragent = getString(R.string.doc_in_contragent);
                break;
            case CUSTOMER_ORDER:
            case INVOICE_OUT:
            default:
                contragent = getString(R.string.doc_contragent);
                break;
        }
        return contragent;
    }

    @Override
    public void showScreen(AbstractEditCommonModel model) {
        drawCommonScreen(model);

        if (model instanceof StoreDocumentEditModel) {
            StoreDocumentEditModel smodel = (StoreDocumentEditModel) model;
            // The overhead section is shown only when there are positions: zero positions hide it,
            // and one or more show it.
            if (smodel.positions.size() > 0) {
                mOverheadSection.setVisibility(View.VISIBLE);
            } else {
                mOverheadSection.setVisibility(View.GONE);
            }
            if (smodel.goodsSection.size() > 0) {
                for (Field field : smodel.goodsSection) {

                    switch (field.type) {
                        case STORE: {
                            mStore.setText((String) field.value);
                            // Store hints use the field's own name, not a string resource, plus
                            // the required suffix.
                            mStore.setHint(field.required ? field.name + getResources().getString(R.string.doc_edit_required) : field.name);

                            if (field.isValueEmpty())
                                mStore.setError(field.error);
                            break;
                        }

                        case STORE_TARGET: {
                            mStoreTarget.setText((String) field.value);
                            mStoreTarget.setHint(field.required ? field.name + getResources().getString(R.string.doc_edit_required) : field.name);

                            if (field.isValueEmpty())
                                mStoreTarget.setError(field.error);
                            // The target store widget is made visible only when the model's goods
                            // section has a STORE_TARGET field.
                            mStoreTarget.setVisibility(View.VISIBLE);
                            break;
                        }

                        case GOODS_TOTAL: {
                            // The total is also set as the content description, so accessibility
                            // services read the same sum.
                            mGoodsTotalSum.setText((String) field.value);
                            mGoodsTotalSum.setContentDescription((String) field.value);
                            break;
                        }
                        case CURRENCY: {
                            mCurrency.setText((String) field.value);
                            mCurrency.setHint(field.required ? getResources().getString(R.string.doc_edit_currency_hint) + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_currency_hint));

                            if (field.isValueEmpty())
                                mCurrency.setError(field.error);
                            else
                                mCurrency.setError(null);
                            break;
                        }

                        case OVERHEAD_TYPE: {
                            // field.value must be an Integer index into the overhead array; any
                            // other type fails this cast. Changing the selection can fire
                            // onItemSelected, which sends OVERHEAD_TYPE back to the presenter.
                            mSpinnerOverheadDistribution.setSelection((int) field.value);
                            mSpinnerOverheadDistribution.setVisibility(View.VISIBLE);
                            break;
                        }

                        case OVERHEAD_VALUE: {
                            // Any value type is written as its toString text. The watcher then
                            // sends that text to the presenter as OVERHEAD_VALUE.
                            mOverheadValue.setText(field.value.toString());
                            mOverheadValue.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            // Kept for the analytics event sent when closing.
            mPositionsNum = smodel.positions.size();
            // The position adapter depends on the document type stored in the model. ENTER and
            // LOSS use StorePositionAdapter, and MOVE uses MovePositionAdapter; both get the stock
            // visibility flag and reveal the TTN card. Any other type leaves the list's adapter
            // and the card as they were.
            switch (EntityType.Companion.getType(smodel.documentType.value)) {
                case ENTER:
                case LOSS:
                    StorePositionAdapter storePositionAdapter = new StorePositionAdapter(getContext(), smodel.positions, this);
                    storePositionAdapter.setStockVisibility(smodel.stocksVisibility);
                    mPositionList.setAdapter(storePositionAdapter);
                    mTtnCardView.setVisibility(View.VISIBLE);
                    break;
                case MOVE:
                    MovePositionAdapter movePositionAdapter = new MovePositionAdapter(getContext(), smodel.positions, this);
                    movePositionAdapter.setStockVisibility(smodel.stocksVisibility);
                    mPositionList.setAdapter(movePositionAdapter);
                    mTtnCardView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showDateTimeDialog(FieldType fieldType, Date value) {
        clearFocusAndHideKeyboard();
        SimpleDateTimePicker.make("Выбрать время дату", value, "dd:MM:yy HH:mm", (date) -> {
            mPresenter.onDictionarySelected(date, fieldType);
        }, requireFragmentManager(), true).show();
    }

    @Override
    public void showDateDialog(FieldType fieldType, Date value) {
        SimpleDateTimePicker.make("Выбрать время дату", value, "dd:MM:yy HH:mm", (date) -> {
            mPresenter.onDictionarySelected(date, fieldType);
        }, requireFragmentManager(), true, DateTimePicker.DateTimeTabs.DATE_ONLY).show();
    }

    @Override
    public void showDateTimeAttrDialog(int position, Id attrId, Date value) {
        clearFocusAndHideKeyboard();
        SimpleDateTimePicker.make("Выбрать время дату", value, "dd:MM:yy HH:mm", (date) -> {
            mPresenter.onAttrDictionarySelected(date, attrId);
        }, getFragmentManager(), true).show();
    }

    @Override
    public void showCloseDialog() {
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(getContext().getString(R.string.doc_edit_dialog_close),
                "vat", "Удалить", "Не удалять", new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialogInterface, String s) {
                        closeScreen();
                        Analytics.getInstance().sendDocumentEvent(mDocType.toString(),
                                getContext().getString(R.string.crashlytics_event_operation_cancel),
                                mPositionsNum);
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialogInterface, String s) {
                        dialogInterface.dismiss();
                    }
                });

        dialog.show(getChildFragmentManager(), "createBasedDialog");
    }

    @Override
    public void closeScreen() {
        clearFocusAndHideKeyboard();
        if (mListener != null) {
            mListener.closeScreen();
        }
    }

    @Override
    public void closeScreen(int resultCode) {
        clearFocusAndHideKeyboard();
        if (mListener != null)
            mListener.closeScreen(resultCode);
    }

    @Override
    public void OnItemClicked(int pos) {
        ((DocumentEditorProtocol.StoreDocumentEditorPresenter) mPresenter).onPositionPressed(pos);
    }

    @Override
    public void onAttrSwitchPressed(int position, Id attrId, boolean value) {
        clearFocusAndHideKeyboard();
        mPresenter.onAttrDictionarySelected(value, attrId);

    }

    @Override
    public void onAttrTextChanged(int position, Id attrId, String text) {
        mPresenter.onAttrDictionarySelected(text, attrId);
    }

    @Override
    public void onAttrDictPressed(int position, Id attrId, Id metaId, AttributeType type, String customName) {
        mPresenter.onAttributeDictionaryPressed(position, attrId, metaId, type, customName);
    }

    @Override
    public void onAttrDictCleared(int position, Id attrId, Id metaId, AttributeType type) {
        clearFocusAndHideKeyboard();
        mPresenter.onAttrDictionarySelected(null, attrId);
    }

    @Override
    public void onAttrClickablePressed(int position, Id attrId, AttributeType type) {
        mAttributeId = attrId;
        // With storage permission, the chooser opens directly. Without it, permission is requested
        // under the same code, and onRequestPermissionsResult then opens the chooser.
        if(getContext() != null && FilesRelatedExtensions.checkExternalStoragePermission(getContext())) {
            FilesRelatedExtensions.openFileChooser(this, Intent.ACTION_OPEN_DOCUMENT,
                    SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(),
                    CREATE_FILE_REQUEST_CODE, exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    });
        }
        else {
            FilesRelatedExtensions.requestExternalStoragePermission(this,
                    CREATE_FILE_REQUEST_CODE, exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if(requestCode == CREATE_FILE_REQUEST_CODE) {
            FilesRelatedExtensions.openFileChooser(this, Intent.ACTION_OPEN_DOCUMENT,
                    SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(),
                    CREATE_FILE_REQUEST_CODE, exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    });
        }

    }

    @Override
    public void onBackButtonPressed() {
        mPresenter.onCloseOrBackPressed();
    }

    /**
     * Clearing focus on the parent layout takes focus away from any edit field before the keyboard
     * is hidden, so focus does not stay on a field behind a dialog or picker.
     */
    private void clearFocusAndHideKeyboard() {
        mParentLayout.clearFocus();
        hideKeyboard();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_doc_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        int id = item.getItemId();
        switch (id) {
            case R.id.action_save:
                mPresenter.onSavePressed();
                return true;
        }

        return false;
    }

    /**
     * These protocol callbacks are left empty. This view shows progress only through
     * showParentProgressBar and errors through showErrorDialog and showSnackbar.
     */
    @Override
    public void showErrorUi(String error) {
    }

    @Override
    public void showProgressUi(boolean show) {
    }

    @Override
    public <T> void showOfflineDictionary(FieldType fieldType, T currObject, List<T> currObjects) {
    }

    @Override
    public void showMainUi(boolean show) {
    }

    /**
     * Forwards switch changes as a boolean under a fixed FieldType. It also fires when showScreen
     * calls setChecked and the state changes, so it clears focus and reports each time.
     */
    private class FieldSwitchListener implements CompoundButton.OnCheckedChangeListener {
        FieldType fieldType;

        public FieldSwitchListener(FieldType field) {
            fieldType = field;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            clearFocusAndHideKeyboard();
            mPresenter.onSwitchSelected(b, fieldType);
        }
    }

    /**
     * Sends the full text after each edit under its fixed FieldType. Typing "12" sends "1" and
     * then "12", and a setText from showScreen sends the new text once more.
     */
    private class FieldTextWatcher implements TextWatcher {

        private final FieldType fieldType;

        public FieldTextWatcher(FieldType fType) {
            fieldType = fType;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.onDictionarySelected(editable.toString(), fieldType);
        }
    }

    /**
     * Links one DictionaryFieldWidget to the presenter. A field click asks the presenter to open
     * the matching picker, and the clear button hides the keyboard and reports the field as
     * cleared.
     */
    private class DictionaryListener implements DictionaryFieldWidget.DictionaryFieldListener {
        private final FieldType fieldType;

        DictionaryListener(FieldType type) {
            fieldType = type;
        }

        @Override
        public void onClearClick() {
            clearFocusAndHideKeyboard();
            mPresenter.onDictionaryCleared(fieldType);
        }

        @Override
        public void onFieldClick() {
            mPresenter.onDictionaryPressed(fieldType);
        }
    }
}
