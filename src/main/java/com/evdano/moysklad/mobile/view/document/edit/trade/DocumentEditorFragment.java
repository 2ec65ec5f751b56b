/*
 * Shows a trade document (customer or purchase order, demand, supply, sales return, incoming or
 * outgoing invoice) as an editable form and passes user input to a presenter. The presenter is
 * built in onCreate from the document argument. It draws the form through showScreen and opens
 * pickers, dialogs and the position editor through the other DocumentEditor callbacks. Pickers are
 * started with request codes, and onActivityResult turns each returned entity back into a
 * presenter call by matching the same code. Some state is shared across calls: mAttributeId is
 * held between starting the file chooser and getting its result, and a requested VAT dialog waits
 * across onPause/onResume.
 */
package com.evdano.moysklad.mobile.view.document.edit.trade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivityInterface;
import com.evdano.moysklad.mobile.view.document.common.CustomerOrderPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.DemandPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.common.InvoicePositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.PurchaseOrderPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.SalesReturnPositionAdapter;
import com.evdano.moysklad.mobile.view.document.common.SupplyPositionAdapter;
import com.evdano.moysklad.mobile.view.document.edit.ChangeVatState;
import com.evdano.moysklad.mobile.view.document.edit.DocEditAttrRecyclerAdapter;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol;
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel;
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenter;
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.TradeDocumentEditModel;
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
 * Acts as the presenter's view, as the listener for attribute rows and position rows, and as the
 * back-button handler. Any input the user gives is reported to mPresenter as a FieldType plus a
 * value. The presenter answers by calling showScreen or one of the show* methods, so this class
 * holds almost no document data of its own.
 */
public final class DocumentEditorFragment extends BaseFragment implements DocumentEditorProtocol.DocumentEditor,
        DocEditAttrRecyclerAdapter.DocEditAttrListener, RecyclerViewOnClickListener, BackButtonable {

    /**
     * Bundle keys for newInstance. onCreate reads them back, so both sides must use the same
     * constants.
     */
    private static final String ARG_ISNEWDOCUMENT = "isnewdocument";
    private static final String ARG_DOCUMENT = "document";

    /**
     * Extra keys shared with SelectActivity and SelectTabsActivity. Outgoing requests put the
     * current entity under KEY_ENTITY. onActivityResult reads the chosen entity, and for attribute
     * requests the echoed attribute id, under the same keys.
     */
    private static final String KEY_ENTITY_TYPE = "entityType";
    private static final String KEY_ENTITY = "entity";
    private static final String KEY_ATTRIBUTE_ID = "attributeId";
    private static final String KEY_CUSTOM_NAME = "customname";

    /**
     * Request code for the position editor. It is routed separately in onActivityResult, where the
     * returned "nextop" extra decides which presenter call follows.
     */
    private static final int POSITION_EDITOR_REQUEST_CODE = 9880;
    /**
     * Picker request codes, one for each kind of field. onActivityResult uses them to decide which
     * FieldType a returned entity belongs to, so they must stay unique. Java rejects duplicate
     * constant case labels, so a clash would not compile.
     */
    private static final int SELECT_STATE_REQUEST = 1;
    private static final int SELECT_COUNTERPARTY_REQUEST = 2;
    private static final int SELECT_COUNTERPARTY_ACCOUNT_REQUEST = 3;
    private static final int SELECT_CONTRACT_REQUEST = 4;
    private static final int SELECT_STORE_REQUEST = 5;
    private static final int SELECT_CURRENCY_REQUEST = 6;
    private static final int SELECT_PROJECT_REQUEST = 7;
    private static final int SELECT_EMPLOYEE_REQUEST = 8;
    private static final int SELECT_GROUP_REQUEST = 9;
    private static final int SELECT_ORGANIZATION_REQUEST = 10;
    private static final int SELECT_ORGANIZATION_ACCOUNT_REQUEST = 11;
    private static final int SELECT_GOODS_REQUEST = 13;
    /**
     * Attribute picker codes. Their results also carry the attribute id, so the value goes to
     * onAttrDictionarySelected instead of onDictionarySelected.
     */
    private static final int SELECT_EMPLOYEE_ATTRIBUTE_REQUEST = 15;
    private static final int SELECT_ATTRIBUTE_GOODS_REQUEST = 16;
    private static final int SELECT_ATTRIBUTE_CUSTOMENTITY_REQUEST = 17;
    private static final int SELECT_COUNTERPARTY_ATTRIBUTE_REQUEST = 18;
    private static final int SELECT_STORE_ATTRIBUTE_REQUEST = 19;
    private static final int SELECT_PROJECT_ATTRIBUTE_REQUEST = 20;
    private static final int SELECT_CONTRACT_ATTRIBUTE_REQUEST = 21;
    private static final int SELECT_TTN_CONSIGNEE_REQUEST = 23;
    private static final int SELECT_TTN_CARRIER_REQUEST = 24;
    /**
     * onActivityResult does not read extras for this code, so a scanner result only tells the
     * presenter that scanning finished. This class never passes the value to
     * startActivityForResult itself, so it is matched only against the code the result arrives
     * with.
     */
    private static final int SCANNER_REQUEST_CODE = 100;
    // used both for the storage permission request and for the file chooser
    private static final int FILE_REQUEST_CODE = 10002;

    /**
     * Set in onAttach and cleared in onDetach. Most uses check it for null first, so calls made
     * while detached are dropped instead of crashing.
     */
    private DocumentBaseActivityInterface mListener;

    /**
     * Created in onCreate. Every listener wired in onCreateView calls it, so the view must not be
     * built without document arguments.
     */
    private CommonDocumentEditorPresenter mPresenter;

    /**
     * Filled by AndroidSupportInjection in onAttach, which runs before onCreate needs it to create
     * the presenter.
     */
    @Inject
    TradeDocumentEditorPresenterFabric mPresenterConstructor;

    /**
     * Taken from the document's id in onCreate. It decides what the reserve switch means, picks
     * the counterparty hint, and is passed to the state and goods pickers and to analytics.
     */
    private EntityType mDocType;

    /**
     * True between onPause and onResume. While it is set, showChangeVatDialog queues the dialog
     * instead of showing it, because the fragment manager refuses a dialog commit once state has
     * been saved.
     */
    private boolean mIsStateAlreadySaved = false;
    /**
     * mPendingShowDialog and mPendingVatChangeState hold one queued VAT dialog. A later request
     * made while paused overwrites the earlier one, so only the latest is shown.
     */
    private boolean mPendingShowDialog = false;
    private boolean mIsNewDocument = false;

    private ChangeVatState mPendingVatChangeState = ChangeVatState.KEEP;
    // включить ндс, выключить ндс, оставить
    private int mPositionsNum = 0;
    private boolean mDocWithWat = true;

    /**
     * Picker-style fields. A tap opens a picker through DictionaryListener and the clear icon
     * resets the field. Their text is only set by the presenter through showScreen.
     */
    protected DictionaryFieldWidget mCurrency;
    protected DictionaryFieldWidget mCounterpartyAccount;
    protected DictionaryFieldWidget mStore;
    protected DictionaryFieldWidget mCountepartyName;
    protected DictionaryFieldWidget mProject;
    protected DictionaryFieldWidget mOrgAccount;
    protected DictionaryFieldWidget mContract;
    protected DictionaryFieldWidget mDateView;
    protected DictionaryFieldWidget mPayDate;
    protected DictionaryFieldWidget mShipDate;
    protected DictionaryFieldWidget mOrganization;
    protected DictionaryFieldWidget mEmployee;
    protected DictionaryFieldWidget mEmployeeGroup;
    protected DictionaryFieldWidget mInputDate;
    protected DictionaryFieldWidget mTtnConsignee;
    protected DictionaryFieldWidget mTtnCarrier;
    private StatusFieldWidget tvStatusText;
    /**
     * Free-text fields. Except for the document number of a new document, each one reports every
     * edit through FieldTextWatcher.
     */
    private MaterialEditText mComment;
    private MaterialEditText mDocNumber;
    private MaterialEditText mOverheadValue;
    private MaterialEditText mTtnFacilityNum;
    private MaterialEditText mTtnQuantity;
    private MaterialEditText mTtnFacility;
    private MaterialEditText mTtnCargoName;
    private MaterialEditText mTthInstructions;
    private MaterialEditText mIdGosContract;
    private MaterialEditText mInputNumber;
    private LinearLayout mParentLayout;
    private LinearLayout mVatSummSection;
    private View mDocumentFragmentView;
    private TextView mGoodsTotalSum;
    private TextView mGoodsTotalVatSum;
    private RecyclerView mAttributesList;
    private RecyclerView mPositionList;
    private View mOverheadSection;
    private View mTtnSection;
    private CardView mTtnCardView;
    private SwitchCompat mDraftSwitch;
    private SwitchCompat mVatEnableSwitch;

    /**
     * Injected holder that carries the position editor's arguments. openPositionEditor stores them
     * here, not in the Intent, so the editor must read them from the same holder.
     */
    @Inject
    PositionEditorActivityArgumentHolder positionEditorActivityArgumentHolder;

    private SwitchCompat mVatIncludeSwitch;
    private SwitchCompat mSharedSwitch;
    private SwitchCompat mReserveSwitch;
    private Spinner mSpinnerOverheadDistribution;

    /**
     * needCreateBased is stored under ARG_ISNEWDOCUMENT and later decides both the presenter
     * variant and whether the number field is shown. The document must really be an IDocument,
     * because onCreate casts it to that type.
     */
    public static DocumentEditorFragment newInstance(IDocBase document, boolean needCreateBased) {
        DocumentEditorFragment fragment = new DocumentEditorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOCUMENT, document);
        args.putBoolean(ARG_ISNEWDOCUMENT, needCreateBased);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the presenter to lock or unlock the draft switch. Only enabled state changes, and
     * the checked value stays as it is.
     */
    @Override
    public void enableDraftField(boolean isEnable) {
        mDraftSwitch.setEnabled(isEnable);
    }

    /**
     * Builds the presenter before any view exists, because onCreateView wires listeners that call
     * it. If there are no arguments, the screen is closed instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            IDocument document = (IDocument) getArguments().getSerializable(ARG_DOCUMENT);
            mIsNewDocument = getArguments().getBoolean(ARG_ISNEWDOCUMENT, false);
            // The document type comes from the id of the passed document, not from a separate
            // argument, so a document without an id cannot open this editor.
            mDocType = document.getId().getType();

            // The factory gets the new-document flag together with the document, and
            // onCreate(this) binds this fragment as the presenter's view.
            mPresenter = mPresenterConstructor.create(mIsNewDocument, document);
            mPresenter.onCreate(this);

        } else
            mListener.closeScreen();
    }

    /**
     * Looks up every widget, binds each control to a FieldType through small listener classes, and
     * only then subscribes the presenter. As a result, the presenter's first showScreen finds
     * every field ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mDocumentFragmentView = inflater.inflate(R.layout.new_doc_edit_fragment, container, false);
        mParentLayout = mDocumentFragmentView.findViewById(R.id.doc_edit_parent_layout);
        mVatSummSection = mDocumentFragmentView.findViewById(R.id.doc_edit_vat_sum_section);

        mOverheadSection = mDocumentFragmentView.findViewById(R.id.doc_edit_overhead_section);
        mTtnSection = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_section);

        mDraftSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_switch_draft);
        mVatEnableSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_switch_doc_with_vat);
        mVatIncludeSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_switch_price_includes_vat);
        mSharedSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_share);
        mReserveSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_switch_reserved);

        mSpinnerOverheadDistribution = mDocumentFragmentView.findViewById(R.id.doc_edit_overhead_distribution);
        mAttributesList = mDocumentFragmentView.findViewById(R.id.doc_edit_attributes_list);
        // Both lists get a vertical LinearLayoutManager and have nested scrolling turned off, so
        // they scroll with the outer form instead of on their own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        mAttributesList.setLayoutManager(layoutManager);
        mAttributesList.setNestedScrollingEnabled(false);

        mGoodsTotalSum = mDocumentFragmentView.findViewById(R.id.doc_edit_positions_sum);
        mGoodsTotalVatSum = mDocumentFragmentView.findViewById(R.id.doc_edit_vat_sum);

        mPositionList = mDocumentFragmentView.findViewById(R.id.doc_edit_positions_list);

        LinearLayoutManager layoutManagerPosition = new LinearLayoutManager(this.getContext());
        mPositionList.setLayoutManager(layoutManagerPosition);
        mPositionList.setNestedScrollingEnabled(false);

        mComment = mDocumentFragmentView.findViewById(R.id.doc_edit_comment);
        mDocNumber = mDocumentFragmentView.findViewById(R.id.doc_edit_number);
        mOverheadValue = mDocumentFragmentView.findViewById(R.id.doc_edit_overhead_value);

        mTtnCardView = mDocumentFragmentView.findViewById(R.id.ttn_cardview);

        mTtnCargoName = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_cargo_name);
        mTthInstructions = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_shipping_instructions);
        mTtnFacility = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_transport_facility);
        mTtnFacilityNum = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_transport_facility_number);
        mTtnQuantity = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_good_pack_quantity);

        mIdGosContract = mDocumentFragmentView.findViewById(R.id.doc_edit_goscontract);

        Button addGoodsButton = mDocumentFragmentView.findViewById(R.id.doc_edit_btn_add_goods);

        AppCompatImageButton scanGoodsButton = mDocumentFragmentView.findViewById(R.id.doc_edit_btn_scan);

        mDateView = mDocumentFragmentView.findViewById(R.id.doc_edit_datetime);
        mPayDate = mDocumentFragmentView.findViewById(R.id.doc_edit_pay_date);
        mShipDate = mDocumentFragmentView.findViewById(R.id.doc_edit_ship_date);
        tvStatusText = mDocumentFragmentView.findViewById(R.id.doc_edit_status);

        mCountepartyName = mDocumentFragmentView.findViewById(R.id.doc_edit_counterparty_name);
        mCounterpartyAccount = mDocumentFragmentView.findViewById(R.id.doc_edit_contragent_account);
        mContract = mDocumentFragmentView.findViewById(R.id.doc_edit_contract);

        mStore = mDocumentFragmentView.findViewById(R.id.doc_edit_store);
        mCurrency = mDocumentFragmentView.findViewById(R.id.doc_edit_currency);

        mProject = mDocumentFragmentView.findViewById(R.id.doc_edit_project);

        mOrganization = mDocumentFragmentView.findViewById(R.id.doc_edit_til_organization);
        mOrgAccount = mDocumentFragmentView.findViewById(R.id.doc_edit_til_organization_account);

        mEmployee = mDocumentFragmentView.findViewById(R.id.doc_edit_til_employee);
        mEmployeeGroup = mDocumentFragmentView.findViewById(R.id.doc_edit_til_group);

        mTtnConsignee = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_consignee);
        mTtnCarrier = mDocumentFragmentView.findViewById(R.id.doc_edit_ttn_carrier);

        // ввод номера и даты входящего документа
        mInputDate = mDocumentFragmentView.findViewById(R.id.doc_edit_input_date);
        mInputNumber = mDocumentFragmentView.findViewById(R.id.doc_edit_input_number);


        // The spinner index itself is the value sent for OVERHEAD_TYPE. showScreen later restores
        // it with setSelection(Integer), so the order of overhead_delivery_array must match what
        // the presenter expects.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(),
                R.array.overhead_delivery_array, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerOverheadDistribution.setAdapter(adapter);
        mSpinnerOverheadDistribution.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also fires when showScreen calls setSelection with a different index, so
                // restoring the model reports the same index back to the presenter.
                mPresenter.onDictionarySelected(position, FieldType.OVERHEAD_TYPE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Adding goods goes through the generic dictionary path with FieldType.GOODS. The
        // presenter then calls showAssortmentDictionary, whose result comes back under
        // SELECT_GOODS_REQUEST.
        addGoodsButton.setOnClickListener((View v) -> mPresenter.onDictionaryPressed(FieldType.GOODS));

        // Casts to TradeDocumentEditorPresenter without a check, so the factory must return that
        // subclass or pressing scan throws ClassCastException.
        scanGoodsButton.setOnClickListener((View v) -> ((TradeDocumentEditorPresenter) mPresenter).onScanPressed());

        tvStatusText.setOnClickListener(new DictionaryListener(FieldType.STATE));

        mCountepartyName.setOnClickListener(new DictionaryListener(FieldType.COUNTERPARTY_NAME));

        // These listeners also fire when showScreen calls setChecked with a new value. Restoring a
        // model can therefore echo the switch values back to the presenter.
        mDraftSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.APPLICABLE));
        mVatIncludeSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.VAT_INCLUDED));
        mVatEnableSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.VAT_ENABLED));
        mSharedSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.SHARED));

        /* Если тип документа - PURCHASE_ORDER, значит мы выводим свитч purchase-goods-in-transit*/
        if (mDocType == EntityType.PURCHASE_ORDER)
            mReserveSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.GOODS_IN_TRANSIT));
        else
            mReserveSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.GOODS_RESERV));

        // Date fields share DictionaryListener. The presenter then opens showDateTimeDialog or
        // showDateDialog with the same FieldType, and the picked Date returns through
        // onDictionarySelected.
        mDateView.setOnClickListener(new DictionaryListener(FieldType.DATE));
        mPayDate.setOnClickListener(new DictionaryListener(FieldType.MOMENT_PAYMENT_PLANNED));
        mShipDate.setOnClickListener(new DictionaryListener(FieldType.MOMENT_DELIVERY_PLANNED));
        mInputDate.setOnClickListener(new DictionaryListener(FieldType.INPUT_DATE));

        mCounterpartyAccount.setOnClickListener(new DictionaryListener(FieldType.COUNTERPARTY_ACCOUNT));
        mContract.setOnClickListener(new DictionaryListener(FieldType.COUNTERPARTY_COUNTRACT));

        mStore.setOnClickListener(new DictionaryListener(FieldType.STORE));
        mCurrency.setOnClickListener(new DictionaryListener(FieldType.CURRENCY));

        mProject.setOnClickListener(new DictionaryListener(FieldType.PROJECT));

        // A new document gets no number field and no watcher, so no NUMBER value is ever sent for
        // it. An existing document reports every edit of its number.
        if (mIsNewDocument) {
            mDocNumber.setVisibility(View.GONE);
        } else {
            mDocNumber.addTextChangedListener(new FieldTextWatcher(FieldType.NUMBER));
        }

        mOrganization.setOnClickListener(new DictionaryListener(FieldType.ORG_NAME));
        mOrgAccount.setOnClickListener(new DictionaryListener(FieldType.ORG_ACCOUNT));

        mEmployee.setOnClickListener(new DictionaryListener(FieldType.OWNER));
        mEmployeeGroup.setOnClickListener(new DictionaryListener(FieldType.OWNER_GROUP));

        mTtnConsignee.setOnClickListener(new DictionaryListener(FieldType.TTN_CONSIGNEE));
        mTtnCarrier.setOnClickListener(new DictionaryListener(FieldType.TTN_CARRIER));

        // Comment and TTN text fields send the whole text after every change, including the
        // changes showScreen makes with setText.
        mComment.addTextChangedListener(new FieldTextWatcher(FieldType.COMMENT));

        mTtnCargoName.addTextChangedListener(new FieldTextWatcher(FieldType.TTN_PARCEL_NAME));
        mTthInstructions.addTextChangedListener(new FieldTextWatcher(FieldType.TTN_SHIPPING_INSTRUCTIONS));
        mTtnFacility.addTextChangedListener(new FieldTextWatcher(FieldType.TTN_TRANSPORT));
        mTtnFacilityNum.addTextChangedListener(new FieldTextWatcher(FieldType.TTN_TRANSPORT_NUMBER));
        mTtnQuantity.addTextChangedListener(new FieldTextWatcher(FieldType.TTN_GOODPACK_QUANTITY));
        mIdGosContract.addTextChangedListener(new FieldTextWatcher(FieldType.GOSCONTRACT_ID));

        mInputNumber.addTextChangedListener(new FieldTextWatcher(FieldType.INPUT_NUMBER));
        mOverheadValue.addTextChangedListener(new FieldTextWatcher(FieldType.OVERHEAD_VALUE));
        // The overhead value accepts only input allowed by DecimalDigitsInputFilter, built with
        // 1e9 and 2. Text that passes still reaches the presenter as a String through
        // OVERHEAD_VALUE.
        mOverheadValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1e9, 2)});

        // Subscribed after all widgets are bound and wired, and paired with unsubscribe in
        // onDestroyView. A view that is rebuilt subscribes again.
        mPresenter.subscribe();
        setHasOptionsMenu(true);

        return mDocumentFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes here, not in onDestroy, so the presenter stops pushing updates to widgets
        // that no longer exist while the fragment itself stays alive.
        mPresenter.unsubscribe();
    }

    @Override
    public void onAttach(Context context) {
        // Injection must happen before super.onAttach and before onCreate, because onCreate uses
        // mPresenterConstructor at once.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof BaseFragmentInterface) {
            mListener = (DocumentBaseActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener here is why later calls such as closeScreen and openLoginScreen
        // check for null.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // State can change again from here on, so dialogs may be shown directly. A dialog queued
        // while paused is shown once and the queue is reset to KEEP.
        mIsStateAlreadySaved = false;

        if (mPendingShowDialog) {
            mPendingShowDialog = false;
            showChangeVatDialog(mPendingVatChangeState);
            mPendingVatChangeState = ChangeVatState.KEEP;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From this point showChangeVatDialog queues instead of showing, until the next onResume.
        mIsStateAlreadySaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards start and stop to the presenter, so it can limit its work to the visible
        // lifetime of the screen.
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void showParentProgressBar(boolean show) {
        // Progress is shown by the host activity as a blocking dialog, not inside this fragment.
        if (mListener != null) {
            mListener.showBlockingProgressDialog(show);
        }
    }

    @Override
    public void showErrorDialog(String error, String title) {
        // Shown on the child fragment manager, so the dialog belongs to this fragment and is
        // dismissed with it.
        InformationalFragmentDialog.newInstance(title, error, "errTag")
                .show(getChildFragmentManager(), "errTag");
    }

    @Override
    public void showSnackbar(String error, Boolean isError, String actionText) {
        // Checks isAdded first, because Snackbar.make needs the inflated root view to find a
        // parent.
        if (isAdded()) {
            Snackbar bar = Snackbar.make(mDocumentFragmentView, error, Snackbar.LENGTH_LONG);
            View snackbarView = bar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            // Lets long messages span up to five lines instead of being cut at the snackbar's
            // usual shorter limit.
            textView.setMaxLines(5);
            bar.show();
        }
    }

    @Override
    public void showErrorUi(String error) {
    }

    @Override
    public void showMainUi(boolean show) {
    }

    @Override
    public void showProgressUi(boolean show) {
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    /**
     * Builds both a plain SelectActivity intent and a tabbed SelectTabsActivity intent, but each
     * case starts only one of them. Counterparty-type fields use the tabbed one with a title in
     * KEY_CUSTOM_NAME. For example, COUNTERPARTY_NAME on a SUPPLY gets the doc_in_contragent title
     * and request code 2, and its result becomes onDictionarySelected(counterparty,
     * COUNTERPARTY_NAME). Field types not listed do nothing.
     */
    @Override
    public <T> void showDictionary(FieldType fieldType, T entity) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        // SINGLE_TOP together with CLEAR_TOP keeps a single picker on top instead of stacking a
        // new copy each time it is opened.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();

        Intent intentTab = new Intent(getActivity(), SelectTabsActivity.class);
        intentTab.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        switch (fieldType) {
            case STATE:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.STATE);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                // The state picker also gets the document type, so it can list the states of this
                // kind of document.
                bundle.putSerializable("metatype", mDocType);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_STATE_REQUEST);
                break;
            case COUNTERPARTY_NAME:
                // The tabbed intent takes its extras directly through putExtra, while the plain
                // one is filled from the bundle. Each case writes only the extras its own intent
                // needs.
                intentTab.putExtra(KEY_ENTITY_TYPE, EntityType.COUNTERPARTY);
                intentTab.putExtra(KEY_ENTITY, (Serializable) entity);
                intentTab.putExtra(KEY_CUSTOM_NAME, provideCounterpatrySectionHint(mDocType));
                startActivityForResult(intentTab, SELECT_COUNTERPARTY_REQUEST);
                break;
            case ORG_NAME:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.ORGANIZATION);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_ORGANIZATION_REQUEST);
                break;
            case STORE:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.STORE);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_STORE_REQUEST);
                break;
            case CURRENCY:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.CURRENCY);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_CURRENCY_REQUEST);
                break;
            case COUNTERPARTY_COUNTRACT:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.CONTRACT);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_CONTRACT_REQUEST);
                break;
            case PROJECT:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.PROJECT);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_PROJECT_REQUEST);
                break;
            case OWNER:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.EMPLOYEE);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_EMPLOYEE_REQUEST);
                break;
            case OWNER_GROUP:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.GROUP);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_GROUP_REQUEST);
                break;
            case TTN_CONSIGNEE:
                // Consignee and carrier both pick a COUNTERPARTY and differ only in title and
                // request code. The request code is what makes the result land in mTtnConsignee or
                // in mTtnCarrier.
                intentTab.putExtra(KEY_ENTITY_TYPE, EntityType.COUNTERPARTY);
                intentTab.putExtra(KEY_ENTITY, (Serializable) entity);
                intentTab.putExtra(KEY_CUSTOM_NAME, "Грузополучатель");
                startActivityForResult(intentTab, SELECT_TTN_CONSIGNEE_REQUEST);
                break;
            case TTN_CARRIER:
                intentTab.putExtra(KEY_ENTITY_TYPE, EntityType.COUNTERPARTY);
                intentTab.putExtra(KEY_ENTITY, (Serializable) entity);
                intentTab.putExtra(KEY_CUSTOM_NAME, "Перевозчик");
                startActivityForResult(intentTab, SELECT_TTN_CARRIER_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAssortmentScanner(AssortmentScannerInputData data) {
        // The scanner is started by its own helper, with this fragment as the target of the
        // result. The result is then routed by SCANNER_REQUEST_CODE without reading extras.
        AssortmentScannerActivity.startScannerForResult(this, data);
    }

    /**
     * Only FieldType.GOODS opens a picker. It sends the product type, the document type, and the
     * store id, or null when no store is chosen. The result arrives as SELECT_GOODS_REQUEST.
     */
    @Override
    public <T> void showAssortmentDictionary(FieldType fieldType, T entity, Store selectedStore, String scope) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();

        if (fieldType == FieldType.GOODS) {
            bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.PRODUCT);
            bundle.putSerializable("storeId", selectedStore != null ? selectedStore.getId() : null);
            bundle.putSerializable("documentType", this.mDocType);
            intent.putExtras(bundle);
            startActivityForResult(intent, SELECT_GOODS_REQUEST);
        }
    }

    /**
     * The Intent carries only flags. The document, position and stocks go through the injected
     * holder, and the editor's answer comes back under POSITION_EDITOR_REQUEST_CODE with
     * "position", "stocks" and "nextop" extras.
     */
    @Override
    public void openPositionEditor(GenericPosition position, Assortment assortment, List<Stock> stocks, IDocument document) {
        Intent intent = new Intent(getContext(), PositionEditorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        positionEditorActivityArgumentHolder.setArguments(
                new PositionEditorActivityArguments.Normal(document, position, stocks, null)
        );

        startActivityForResult(intent, POSITION_EDITOR_REQUEST_CODE);
    }

    /**
     * A contract can only be picked once both the counterparty and the organization are known. If
     * either id is null, a snackbar explains this and no picker opens.
     */
    @Override
    public <T> void showDictionary(FieldType fieldType, T entity, Id counterpartyId, Id organizationId) {
        if (counterpartyId == null || organizationId == null) {
            showSnackbar(getString(R.string.error_contract_request), false, "");
            return;
        }

        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();

        if (fieldType == FieldType.COUNTERPARTY_COUNTRACT) {
            bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.CONTRACT);
            bundle.putSerializable(KEY_ENTITY, (Serializable) entity);

            // Both ids go to the picker under "counterpartyId" and "organizationId", so the picker
            // receives the pair that limits the contract list.
            bundle.putSerializable("counterpartyId", counterpartyId);
            bundle.putSerializable("organizationId", organizationId);
            intent.putExtras(bundle);
            startActivityForResult(intent, SELECT_CONTRACT_REQUEST);
        }
    }

    /**
     * Picker for a custom attribute. The attribute id and display name go into both bundles, so
     * the result can be matched to its attribute whichever picker answers. For example,
     * ATTRIBUTE_DICT_STORE starts SelectActivity with request 19, and the returned store becomes
     * onAttrDictionarySelected(store, attributeId). Types not listed open nothing.
     */
    @Override
    public <T> void showDictionary(FieldType fieldType, T entity, Id attributeId, String customName) {
        Intent activityIntent = new Intent(getActivity(), SelectActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();

        Intent intentTab = new Intent(getActivity(), SelectTabsActivity.class);
        intentTab.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundleTab = new Bundle();

        bundle.putSerializable(KEY_ATTRIBUTE_ID, attributeId);
        bundle.putString(KEY_CUSTOM_NAME, customName);
        bundleTab.putString(KEY_CUSTOM_NAME, customName);
        bundleTab.putSerializable(KEY_ATTRIBUTE_ID, attributeId);

        switch (fieldType) {
            case ATTRIBUTE_DICT_ASSORTMENT:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.PRODUCT);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                // The assortment attribute picker is narrowed with scope "product".
                bundle.putSerializable("scope", "product");
                activityIntent.putExtras(bundle);
                startActivityForResult(activityIntent, SELECT_ATTRIBUTE_GOODS_REQUEST);
                break;
            case ATTRIBUTE_DICT_CUSTOM_ENTITY:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.CUSTOMENTITY);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                bundle.putSerializable(KEY_ATTRIBUTE_ID, attributeId);
                activityIntent.putExtras(bundle);
                startActivityForResult(activityIntent, SELECT_ATTRIBUTE_CUSTOMENTITY_REQUEST);
                break;
            case ATTRIBUTE_DICT_COUNTERPARTY:
                bundleTab.putSerializable(KEY_ENTITY_TYPE, EntityType.COUNTERPARTY);
                bundleTab.putSerializable(KEY_ENTITY, (Serializable) entity);
                // Replaces the customName written above with an empty string, so the tabbed
                // counterparty picker gets no title for attribute selection.
                bundleTab.putString(KEY_CUSTOM_NAME, "");

                intentTab.putExtras(bundleTab);
                startActivityForResult(intentTab, SELECT_COUNTERPARTY_ATTRIBUTE_REQUEST);
                break;
            case ATTRIBUTE_DICT_PROJECT:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.PROJECT);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                activityIntent.putExtras(bundle);
                startActivityForResult(activityIntent, SELECT_PROJECT_ATTRIBUTE_REQUEST);
                break;
            case ATTRIBUTE_DICT_STORE:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.STORE);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                activityIntent.putExtras(bundle);
                startActivityForResult(activityIntent, SELECT_STORE_ATTRIBUTE_REQUEST);
                break;
            case ATTRIBUTE_DICT_EMPLOYEE:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.EMPLOYEE);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                activityIntent.putExtras(bundle);
                startActivityForResult(activityIntent, SELECT_EMPLOYEE_ATTRIBUTE_REQUEST);
                break;
            case ATTRIBUTE_DICT_CONTRACT:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.CONTRACT);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                activityIntent.putExtras(bundle);
                startActivityForResult(activityIntent, SELECT_CONTRACT_ATTRIBUTE_REQUEST);
                break;
        }
    }

    /**
     * Custom-entity attributes also need the id of the custom entity itself, which is sent as
     * "customentityId". The result uses the same request code as the plain custom-entity case, so
     * both end in onAttrDictionarySelected.
     */
    @Override
    public <T> void showCustomEntityDictionary(FieldType fieldType, T entity, Id attributeId, Id customEntityId, String customName) {
        Intent activityIntent = new Intent(getActivity(), SelectActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();

        bundle.putSerializable(KEY_ATTRIBUTE_ID, attributeId);
        bundle.putString(KEY_CUSTOM_NAME, customName);

        if (fieldType == FieldType.ATTRIBUTE_DICT_CUSTOM_ENTITY) {
            bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.CUSTOMENTITY);
            bundle.putSerializable(KEY_ENTITY, (Serializable) entity);

            bundle.putSerializable("customentityId", customEntityId);

            activityIntent.putExtras(bundle);
            startActivityForResult(activityIntent, SELECT_ATTRIBUTE_CUSTOMENTITY_REQUEST);
        }
    }

    /**
     * Starts an account picker whose list is supplied by the presenter, not loaded by the picker.
     * entities is cast to Serializable, so the list passed in must be a serializable
     * implementation, or the cast throws.
     */
    @Override
    public <T> void showOfflineDictionary(FieldType fieldType, T entity, List<T> entities) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();

        switch (fieldType) {
            case COUNTERPARTY_ACCOUNT:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.ACCOUNT);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                bundle.putSerializable("accounts", (Serializable) entities);

                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_COUNTERPARTY_ACCOUNT_REQUEST);
                break;
            case ORG_ACCOUNT:
                bundle.putSerializable(KEY_ENTITY_TYPE, EntityType.ACCOUNT);
                bundle.putSerializable(KEY_ENTITY, (Serializable) entity);
                bundle.putSerializable("accounts", (Serializable) entities);

                intent.putExtras(bundle);
                startActivityForResult(intent, SELECT_ORGANIZATION_ACCOUNT_REQUEST);
                break;
        }
    }

    /**
     * Maps each returned result back to a presenter call by its request code. A result whose code
     * is not RESULT_OK changes nothing. All codes other than scanner and file need extras, so a
     * missing Intent or bundle, as when a picker is backed out of, just returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle receivedBundle = null;

        // The file chooser returns its choice as data.getData(), and the scanner returns nothing
        // this code reads, so neither is held to the extras check.
        if (requestCode != SCANNER_REQUEST_CODE
                && requestCode != FILE_REQUEST_CODE) {
            if (data == null) {
                return;
            }

            receivedBundle = data.getExtras();

            if (receivedBundle == null) {
                Log.e(this.getClass().getSimpleName(), "empty bundle received");
                return;
            }
        }

        // Extras (received bundle) can be accessed via receivedBundle variable only
        //noinspection ConstantConditions
        switch (requestCode) {
            // Each plain picker result is cast to the type that was requested with the same code.
            // A picker that returned a different type under KEY_ENTITY would throw
            // ClassCastException here.
            case SELECT_STORE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Store store = (Store) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(store, FieldType.STORE);
                }
                break;
            case SELECT_CURRENCY_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Currency currency = (Currency) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(currency, FieldType.CURRENCY);
                }
                break;
            case SELECT_CONTRACT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Contract contract = (Contract) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(contract, FieldType.COUNTERPARTY_COUNTRACT);
                }
                break;
            case SELECT_COUNTERPARTY_ACCOUNT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    BankAccount account = (BankAccount) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(account, FieldType.COUNTERPARTY_ACCOUNT);
                }
                break;
            case SELECT_STATE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    State state = (State) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(state, FieldType.STATE);
                }
                break;
            case SELECT_ORGANIZATION_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Organization organization = (Organization) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(organization, FieldType.ORG_NAME);
                }
                break;
            case SELECT_PROJECT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Project project = (Project) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(project, FieldType.PROJECT);
                }
                break;
            case SELECT_EMPLOYEE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Employee employee = (Employee) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(employee, FieldType.OWNER);
                }
                break;
            case SELECT_GROUP_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Group group = (Group) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(group, FieldType.OWNER_GROUP);
                }
                break;
            case SELECT_ORGANIZATION_ACCOUNT_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    BankAccount account = (BankAccount) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(account, FieldType.ORG_ACCOUNT);
                }
                break;
            case SELECT_TTN_CONSIGNEE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Counterparty consignee = (Counterparty) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(consignee, FieldType.TTN_CONSIGNEE);
                }
                break;
            case SELECT_TTN_CARRIER_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Counterparty carrier = (Counterparty) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(carrier, FieldType.TTN_CARRIER);
                }
                break;
            case SELECT_COUNTERPARTY_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Counterparty counterparty = (Counterparty) receivedBundle.getSerializable(KEY_ENTITY);
                    mPresenter.onDictionarySelected(counterparty, FieldType.COUNTERPARTY_NAME);
                }
                break;
            case SELECT_GOODS_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    Assortment assortment = (Assortment) receivedBundle.getSerializable(KEY_ENTITY);
                    // Goods are only added when an assortment was really returned and the
                    // presenter is the trade subclass. Otherwise the result is dropped.
                    if (assortment != null && mPresenter instanceof TradeDocumentEditorPresenter) {
                        ((TradeDocumentEditorPresenter) mPresenter).onAssortmentAdded(assortment, FieldType.GOODS);
                    }
                }
                break;
            // Attribute cases use braces, so each can declare its own local attributeId.
            case SELECT_ATTRIBUTE_GOODS_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    Assortment assortment = (Assortment) receivedBundle.getSerializable(KEY_ENTITY);
                    // The attribute id is read back from the result, not kept in a field, so the
                    // picker must return the KEY_ATTRIBUTE_ID it was given.
                    Id attributeId = (Id) receivedBundle.getSerializable(KEY_ATTRIBUTE_ID);
                    mPresenter.onAttrDictionarySelected(assortment, attributeId);
                }
                break;
            }
            case SELECT_COUNTERPARTY_ATTRIBUTE_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    Counterparty counterparty = (Counterparty) receivedBundle.getSerializable(KEY_ENTITY);
                    Id attributeId = (Id) receivedBundle.getSerializable(KEY_ATTRIBUTE_ID);
                    mPresenter.onAttrDictionarySelected(counterparty, attributeId);
                }
                break;
            }
            case SELECT_ATTRIBUTE_CUSTOMENTITY_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    CustomEntity customentity = (CustomEntity) receivedBundle.getSerializable(KEY_ENTITY);
                    Id attributeId = (Id) receivedBundle.getSerializable(KEY_ATTRIBUTE_ID);
                    mPresenter.onAttrDictionarySelected(customentity, attributeId);
                }
                break;
            }
            case SELECT_STORE_ATTRIBUTE_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    Store store = (Store) receivedBundle.getSerializable(KEY_ENTITY);
                    Id attributeId = (Id) receivedBundle.getSerializable(KEY_ATTRIBUTE_ID);
                    mPresenter.onAttrDictionarySelected(store, attributeId);
                }
                break;
            }
            case SELECT_PROJECT_ATTRIBUTE_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    Project project = (Project) receivedBundle.getSerializable(KEY_ENTITY);
                    Id attributeId = (Id) receivedBundle.getSerializable(KEY_ATTRIBUTE_ID);
                    mPresenter.onAttrDictionarySelected(project, attributeId);
                }
                break;
            }
            case SELECT_EMPLOYEE_ATTRIBUTE_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    Employee employee = (Employee) receivedBundle.getSerializable(KEY_ENTITY);
                    Id attributeId = (Id) receivedBundle.getSerializable(KEY_ATTRIBUTE_ID);
                    mPresenter.onAttrDictionarySelected(employee, attributeId);
                }
                break;
            }
            case SELECT_CONTRACT_ATTRIBUTE_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    Contract contract = (Contract) receivedBundle.getSerializable(KEY_ENTITY);
                    Id attributeId = (Id) receivedBundle.getSerializable(KEY_ATTRIBUTE_ID);
                    mPresenter.onAttrDictionarySelected(contract, attributeId);
                }
                break;
            }
            case FILE_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    // The file URI is matched to the attribute saved by onAttrClickablePressed,
                    // and the saved id is then cleared. After a cancelled chooser the id stays
                    // until the next press overwrites it.
                    mPresenter.onAttrDictionarySelected(data.getData(), mAttributeId);
                    mAttributeId = null;
                }
                break;
            }
            case SCANNER_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    ((TradeDocumentEditorPresenter) mPresenter).onAssortmentsScanFinished();
                }
                break;
            }

            case POSITION_EDITOR_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    // The editor returns the edited position, the stock list and the next
                    // operation. The operation chooses between adding, changing and deleting.
                    GenericPosition position = (GenericPosition) receivedBundle.getSerializable("position");
                    @SuppressWarnings("unchecked")
                    List<Stock> stocks = (List<Stock>) receivedBundle.getSerializable("stocks");
                    PositionEditorFragment.EditorOperation nextOperation = (PositionEditorFragment.EditorOperation) receivedBundle.getSerializable("nextop");

                    // Without a next operation the result cannot be applied, so the extras are
                    // logged to Crashlytics, an exception is recorded, and nothing changes.
                    if (nextOperation == null) {
                        FirebaseCrashlytics.getInstance().log(getClass().getSimpleName() + ": request code is " + requestCode + ", result code is " + resultCode + "intent extras are " + data.getExtras());
                        FirebaseCrashlytics.getInstance().recordException(new Throwable("MA-3831"));
                        return;
                    }

                    // SAVE_NEW_NEXT_OP_NONE and SAVE_NEW_NEXT_OP_ADD_NEW both call onPositionAdded
                    // and differ only in its final flag, false or true. SAVE_CHANGES_NEXT_OP_NONE
                    // calls onPositionChanged, and DELETE calls onPositionDeleted.
                    switch (nextOperation) {
                        case SAVE_NEW_NEXT_OP_NONE: {
                            ((TradeDocumentEditorPresenter) mPresenter).onPositionAdded(position, stocks, false);
                            break;
                        }
                        case SAVE_CHANGES_NEXT_OP_NONE: {
                            ((TradeDocumentEditorPresenter) mPresenter).onPositionChanged(position, stocks);
                            break;
                        }
                        case SAVE_NEW_NEXT_OP_ADD_NEW: {
                            ((TradeDocumentEditorPresenter) mPresenter).onPositionAdded(position, stocks, true);
                            break;
                        }
                        case DELETE: {
                            ((TradeDocumentEditorPresenter) mPresenter).onPositionDeleted(position, stocks);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Fills the fields shared by all document types from the model. A field that is required gets
     * R.string.doc_edit_required appended to its hint. For example, a required number shows
     * doc_edit_number_hint followed by that suffix. An error text is shown only while the field's
     * value is empty.
     */
    private void drawCommonScreen(AbstractEditCommonModel screenModel) {

        mDocNumber.setText(screenModel.name.value);

        // Both account widgets are hidden first and shown again only if their section contains an
        // account field. A model without accounts therefore leaves them hidden.
        mCounterpartyAccount.setVisibility(View.GONE);
        mOrgAccount.setVisibility(View.GONE);

        // Uses setError(null) so that an old error is cleared once the value is filled in.
        if (screenModel.name.isValueEmpty())
            mDocNumber.setError(screenModel.name.error);
        else
            mDocNumber.setError(null);

        mDateView.setHint
                (screenModel.date.required ? getResources().getString(R.string.doc_edit_date_hint)
                        + getResources().getString(R.string.doc_edit_required) :
                        getResources().getString(R.string.doc_edit_date_hint));

        tvStatusText.setHint
                (screenModel.date.required ? getResources().getString(R.string.doc_edit_status_hint)
                        + getResources().getString(R.string.doc_edit_required) :
                        getResources().getString(R.string.doc_edit_status_hint));

        ViewExtensionsKt.setMEHint(mDocNumber, screenModel.name.required ? getResources().getString(R.string.doc_edit_number_hint)
                        + getResources().getString(R.string.doc_edit_required) :
                        getResources().getString(R.string.doc_edit_number_hint));

        mEmployeeGroup.setHint
                (screenModel.ownerGroupName.required ? getResources().getString(R.string.doc_edit_group_hint)
                        + getResources().getString(R.string.doc_edit_required) :
                        getResources().getString(R.string.doc_edit_group_hint));


        mEmployee.setHint
                (screenModel.ownerEmployeeName.required ? getResources().getString(R.string.doc_edit_employee_hint)
                        + getResources().getString(R.string.doc_edit_required) :
                        getResources().getString(R.string.doc_edit_employee_hint));

        // setChecked fires FieldSwitchListener whenever the value changes, so drawing the model
        // also sends APPLICABLE and SHARED back to the presenter.
        mDraftSwitch.setChecked(screenModel.isDraft.value);
        mSharedSwitch.setChecked(screenModel.isShared.value);

        // A model with no state field hides the status widget completely. An empty state only
        // shows the state's error text.
        if (screenModel.state != null) {
            if (!screenModel.state.isValueEmpty()) {
                tvStatusText.setError(screenModel.state.error);
                tvStatusText.setText(screenModel.state.name);
                tvStatusText.setStatusColor(screenModel.state.value);
                tvStatusText.setError(null);
            } else {
                tvStatusText.setError(screenModel.state.error);
            }
            tvStatusText.setVisibility(View.VISIBLE);
        } else {
            tvStatusText.setVisibility(View.GONE);
        }

        mDateView.setText(screenModel.date.value);

        if (screenModel.date.isValueEmpty())
            mDateView.setError(screenModel.date.error);
        else
            mDateView.setError(null);

        // The attribute adapter is rebuilt on every showScreen. An empty or null attribute list
        // hides the list instead.
        if (screenModel.documentAttributes != null && !screenModel.documentAttributes.isEmpty()) {
            mAttributesList.setAdapter(new DocEditAttrRecyclerAdapter(getContext(), screenModel.documentAttributes, this));
            mAttributesList.setVisibility(View.VISIBLE);
        } else {
            mAttributesList.setVisibility(View.GONE);
        }

        mEmployeeGroup.setText(screenModel.ownerGroupName.value);
        if (screenModel.ownerGroupName.isValueEmpty())
            mEmployeeGroup.setError(screenModel.ownerGroupName.error);
        else
            mEmployeeGroup.setError(null);

        mEmployee.setText(screenModel.ownerEmployeeName.value);
        if (screenModel.ownerEmployeeName.isValueEmpty())
            mEmployee.setError(screenModel.ownerEmployeeName.error);
        else
            mEmployee.setError(null);

        // Only the field types listed here are drawn from the counterparty section, and other
        // types in it are ignored. Each value is cast to String, so these fields must carry text.
        if (screenModel.counterpartySection.size() > 0) {
            for (Field field : screenModel.counterpartySection) {
                switch (field.type) {
                    case COUNTERPARTY_NAME:
                        mCountepartyName.setText((String) field.value);
                        mCountepartyName.setIsEditable(field.isEditable);

                        mCountepartyName.setHint
                                (field.required ? getResources().getString(R.string.doc_edit_contragent_name_hint)
                                        + getResources().getString(R.string.doc_edit_required) :
                                        getResources().getString(R.string.doc_edit_contragent_name_hint));

                        if (field.isValueEmpty())
                            mCountepartyName.setError(field.error);
                        else
                            mCountepartyName.setError(null);
                        break;
                    // This is the only place that makes the counterparty account visible again
                    // after it was hidden at the start of the method.
                    case COUNTERPARTY_ACCOUNT:
                        mCounterpartyAccount.setHint
                                (field.required ? getResources().getString(R.string.doc_account) +
                                        getResources().getString(R.string.doc_edit_required) :
                                        getResources().getString(R.string.doc_account));
                        mCounterpartyAccount.setIsEditable(field.isEditable);
                        mCounterpartyAccount.setVisibility(View.VISIBLE);
                        mCounterpartyAccount.setText((String) field.value);
                        mCounterpartyAccount.setError(field.error);
                        break;
                    // Unlike the name field, the contract's error is set as given, whether or not
                    // the value is empty.
                    case COUNTERPARTY_COUNTRACT:
                        mContract.setText((String) field.value);
                        mContract.setError(field.error);
                        break;
                }
            }
        }

        // The organization section works like the counterparty section, using ORG_NAME and
        // ORG_ACCOUNT.
        if (screenModel.orgSection.size() > 0) {
            for (Field field : screenModel.orgSection) {
                switch (field.type) {
                    case ORG_NAME:
                        mOrganization.setText((String) field.value);
                        mOrganization.setIsEditable(field.isEditable);
                        mOrganization.setHint
                                (field.required ? getResources().getString(R.string.doc_edit_organization_hint)
                                        + getResources().getString(R.string.doc_edit_required) :
                                        getResources().getString(R.string.doc_edit_organization_hint));

                        if (field.isValueEmpty())
                            mOrganization.setError(field.error);
                        else
                            mOrganization.setError(null);
                        break;
                    case ORG_ACCOUNT:
                        mOrgAccount.setHint
                                (field.required ? getResources().getString(R.string.doc_account)
                                        + getResources().getString(R.string.doc_edit_required) :
                                        getResources().getString(R.string.doc_account));
                        mOrgAccount.setIsEditable(field.isEditable);
                        mOrgAccount.setVisibility(View.VISIBLE);
                        mOrgAccount.setText((String) field.value);
                        mOrgAccount.setError(field.error);
                        break;
                }
            }
        }

        // Here only PROJECT and COMMENT are taken from documentSection. showScreen reads the same
        // section again for the trade-only field types.
        if (screenModel.documentSection.size() > 0) {
            for (Field field : screenModel.documentSection) {
                switch (field.type) {
                    case PROJECT:
                        mProject.setText((String) field.value);
                        mProject.setError(field.error);
                        break;
                    case COMMENT:
                        // This setText fires the comment's FieldTextWatcher, so the presenter gets
                        // the same comment back as a COMMENT value.
                        mComment.setText((String) field.value);
                        break;
                }
            }
        }

    }

    /**
     * Incoming documents (SUPPLY, PURCHASE_ORDER, INVOICE_IN) get the doc_in_contragent label, and
     * every other type falls through to doc_contragent. For example, CUSTOMER_ORDER returns
     * doc_contragent.
     */
    private String provideCounterpatrySectionHint(EntityType documentType) {
        switch (documentType) {
            case SUPPLY:
            case PURCHASE_ORDER:
            case INVOICE_IN:
                return getString(R.string.doc_in_contragent);
        }

        return getString(R.string.doc_contragent);
    }

    /**
     * Sets the counterparty section label from the model's document type, draws the common fields,
     * and then draws trade-only fields and the position list when the model is a
     * TradeDocumentEditModel. A non-trade model stops after the common fields.
     */
    @Override
    public void showScreen(AbstractEditCommonModel screenModel) {
        /* Устанавливаем правильный хинт для контрагента в зависимости от типа документа */
        ((TextView) mDocumentFragmentView.findViewById(R.id.doc_edit_person_anchor)).setText(
                provideCounterpatrySectionHint(EntityType.Companion.getType(screenModel.documentType.value)));

        /* Первоначальное заполнение полей тем, что приходит из модели */
        drawCommonScreen(screenModel);

        if (screenModel instanceof TradeDocumentEditModel) {
            TradeDocumentEditModel model = (TradeDocumentEditModel) screenModel;

            // Payment date, delivery date, government contract id and incoming number and date
            // start hidden and appear only when the model has them.
            if (model.documentSection.size() > 0) {
                for (Field field : model.documentSection) {
                    switch (field.type) {
                        case MOMENT_PAYMENT_PLANNED:
                            mPayDate.setText((String) field.value);
                            mPayDate.setError(field.error);
                            mPayDate.setVisibility(View.VISIBLE);
                            break;
                        case MOMENT_DELIVERY_PLANNED:
                            mShipDate.setHint(field.name);
                            mShipDate.setText((String) field.value);
                            mShipDate.setError(field.error);
                            mShipDate.setVisibility(View.VISIBLE);
                            break;
                        case GOSCONTRACT_ID:
                            mIdGosContract.setText((String) field.value);
                            mIdGosContract.setError(field.error);
                            mIdGosContract.setVisibility(View.VISIBLE);
                            break;
                        case INPUT_DATE:
                            mInputDate.setVisibility(View.VISIBLE);
                            mInputDate.setText((String) field.value);
                            break;
                        case INPUT_NUMBER:
                            mInputNumber.setVisibility(View.VISIBLE);
                            mInputNumber.setText((String) field.value);
                            break;

                    }
                }
            }

            // The overhead section is shown only when the document has positions. With zero
            // positions it is hidden.
            if (model.positions.size() > 0)
                mOverheadSection.setVisibility(View.VISIBLE);
            else
                mOverheadSection.setVisibility(View.GONE);

            // Goods-section values are cast to Boolean, String or Integer by field type. A null
            // Boolean or Integer would fail on unboxing, so those fields must always carry a
            // value.
            if (model.goodsSection.size() > 0) {
                for (Field field : model.goodsSection) {
                    switch (field.type) {
                        // The same switch serves as reserve for most types and as goods-in-transit
                        // for PURCHASE_ORDER. Its label comes from the field name, and
                        // onCreateView already chose the matching FieldType for its listener.
                        case GOODS_RESERV:
                        case GOODS_IN_TRANSIT:
                            mReserveSwitch.setText(field.name);
                            mReserveSwitch.setChecked((Boolean) field.value);
                            break;
                        // VAT_ENABLED also controls whether the VAT-included switch and the VAT
                        // total are visible. Turning VAT off hides both.
                        case VAT_ENABLED:
                            mVatEnableSwitch.setChecked((Boolean) field.value);
                            mVatEnableSwitch.setEnabled(field.isEditable);
                            mVatIncludeSwitch.setVisibility((boolean) field.value ? View.VISIBLE : View.GONE);
                            mVatSummSection.setVisibility((boolean) field.value ? View.VISIBLE : View.GONE);
                            mDocWithWat = (Boolean) field.value;
                            break;
                        case VAT_INCLUDED:
                            mVatIncludeSwitch.setChecked((Boolean) field.value);
                            break;
                        case CURRENCY:
                            mCurrency.setText((String) field.value);
                            mCurrency.setIsEditable(field.isEditable);
                            mCurrency.setHint
                                    (field.required ? getResources().getString(R.string.doc_edit_currency_hint)
                                            + getResources().getString(R.string.doc_edit_required) :
                                            getResources().getString(R.string.doc_edit_currency_hint));

                            if (field.isValueEmpty())
                                mCurrency.setError(field.error);
                            else
                                mCurrency.setError(null);
                            break;
                        case GOODS_TOTAL:
                            mGoodsTotalSum.setText((String) field.value);
                            break;
                        case GOODS_VAT_SUM:
                            mGoodsTotalVatSum.setText((String) field.value);
                            break;
                        case STORE:
                            mStore.setText((String) field.value);
                            mStore.setHint
                                    (field.required ? getResources().getString(R.string.doc_edit_store_hint)
                                            + getResources().getString(R.string.doc_edit_required) :
                                            getResources().getString(R.string.doc_edit_store_hint));

                            if (field.isValueEmpty())
                                mStore.setError(field.error);
                            break;
                        case OVERHEAD_TYPE:
                            // The Integer value is a spinner index, which the spinner's listener
                            // then reports back as OVERHEAD_TYPE.
                            mSpinnerOverheadDistribution.setSelection((Integer) field.value);
                            mSpinnerOverheadDistribution.setVisibility(View.VISIBLE);
                            break;
                        case OVERHEAD_VALUE:
                            // Uses toString because the overhead value need not be a String, but
                            // the value must not be null here.
                            mOverheadValue.setText(field.value.toString());
                            mOverheadValue.setVisibility(View.VISIBLE);
                            break;

                    }
                }
            }

            // Kept only so the cancel analytics event can report how many positions the document
            // had.
            mPositionsNum = model.positions.size();

            // Picks the position adapter and the extra visibility by document type. A type not
            // listed gets no adapter, so the position list keeps whatever it showed before.
            switch (EntityType.Companion.getTypeSafe(model.documentType.value)) {
                case CUSTOMER_ORDER:
                    /*Заказ покупателя*/
                    CustomerOrderPositionAdapter customerOrderPositionAdapter = new CustomerOrderPositionAdapter(getContext(), model.positions, this);
                    mPositionList.setAdapter(customerOrderPositionAdapter);
                    break;

                // Demands are the only type that shows the transport waybill (TTN) section and
                // fills it from ttnSection. They also hide the reserve switch.
                case DEMAND:
                    /*Отгрузка*/
                    DemandPositionAdapter demandPositionAdapter =
                            new DemandPositionAdapter(requireContext(), model.positions, this);
                    mPositionList.setAdapter(demandPositionAdapter);
                    mReserveSwitch.setVisibility(View.GONE);
                    mTtnSection.setVisibility(View.VISIBLE);
                    mTtnCardView.setVisibility(View.VISIBLE);

                    if (model.ttnSection.size() > 0)
                        for (Field field : model.ttnSection)
                            switch (field.type) {
                                case TTN_SHIPPING_INSTRUCTIONS:
                                    mTthInstructions.setText((String) field.value);
                                    break;
                                case TTN_PARCEL_NAME:
                                    mTtnCargoName.setText((String) field.value);
                                    break;
                                case TTN_CONSIGNEE:
                                    mTtnConsignee.setText((String) field.value);
                                    mTtnConsignee.setError(field.error);
                                    break;
                                case TTN_CARRIER:
                                    mTtnCarrier.setText((String) field.value);
                                    mTtnCarrier.setError(field.error);
                                    break;
                                case TTN_GOODPACK_QUANTITY:
                                    // The quantity is written only when present, so a null value
                                    // leaves the field's current text in place.
                                    if (field.value != null) mTtnQuantity.setText(field.value.toString());
                                    break;
                                case TTN_TRANSPORT_NUMBER:
                                    mTtnFacilityNum.setText((String) field.value);
                                    break;
                                case TTN_TRANSPORT:
                                    mTtnFacility.setText((String) field.value);
                                    break;
                            }

                    break;

                // Sales returns hide both the VAT-included switch and the reserve switch, even if
                // VAT_ENABLED showed the first one earlier in this call.
                case SALES_RETURN:
                    /*Возврат*/
                    SalesReturnPositionAdapter salesReturnPositionAdapter =
                            new SalesReturnPositionAdapter(requireContext(), model.positions, this);
                    mPositionList.setAdapter(salesReturnPositionAdapter);
                    mVatIncludeSwitch.setVisibility(View.GONE);
                    mReserveSwitch.setVisibility(View.GONE);
                    break;

                case SUPPLY:
                    /*Приёмка*/
                    SupplyPositionAdapter supplyPositionAdapter = new SupplyPositionAdapter(getContext(), model.positions, this);
                    mPositionList.setAdapter(supplyPositionAdapter);
                    mReserveSwitch.setVisibility(View.GONE);
                    break;

                // INVOICE_OUT falls through to INVOICE_IN, so both invoice types share one adapter
                // and hide the reserve switch.
                case INVOICE_OUT:
                    /*Счёт покупателю*/
                case INVOICE_IN:
                    /*Счёт поставщика*/
                    mReserveSwitch.setVisibility(View.GONE);

                    InvoicePositionAdapter invoicePositionAdapter = new InvoicePositionAdapter(getContext(), model.positions, this);
                    mPositionList.setAdapter(invoicePositionAdapter);
                    break;

                // Purchase orders keep the reserve switch visible, where it works as the
                // goods-in-transit switch.
                case PURCHASE_ORDER:
                    PurchaseOrderPositionAdapter purchaseOrderPositionAdapter = new PurchaseOrderPositionAdapter(getContext(), model.positions, this);
                    mPositionList.setAdapter(purchaseOrderPositionAdapter);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Clears focus first, so the keyboard does not stay over the picker. The chosen Date goes back
     * with the same FieldType the presenter asked for.
     */
    @Override
    public void showDateTimeDialog(FieldType fieldType, Date date) {
        clearFocusAndHideKeyboard();

        SimpleDateTimePicker.make(
                "Выбрать время дату",
                date,
                "dd:MM:yy HH:mm",
                newDate -> mPresenter.onDictionarySelected(newDate, fieldType),
                requireFragmentManager(),
                true
        ).show();
    }

    /**
     * Same picker limited to the date tab, used where only a day and no time is needed.
     */
    @Override
    public void showDateDialog(FieldType fieldType, Date date) {
        SimpleDateTimePicker.make(
                "Выбрать время дату",
                date,
                "dd:MM:yy HH:mm",
                newDate -> mPresenter.onDictionarySelected(newDate, fieldType),
                requireFragmentManager(),
                true,
                DateTimePicker.DateTimeTabs.DATE_ONLY
        ).show();
    }

    /**
     * The attribute's date is sent with its attribute id through onAttrDictionarySelected, not as
     * a FieldType.
     */
    @Override
    public void showDateTimeAttrDialog(int position, Id attributeId, Date date) {
        clearFocusAndHideKeyboard();

        SimpleDateTimePicker.make(
                "Выбрать время дату",
                date,
                "dd:MM:yy HH:mm",
                newDate -> mPresenter.onAttrDictionarySelected(newDate, attributeId),
                requireFragmentManager(),
                true
        ).show();
    }

    /**
     * Confirms leaving without saving. The positive answer closes the screen and then logs a
     * cancel event with the document type and position count. The negative answer only dismisses
     * the dialog.
     */
    @Override
    public void showCloseDialog() {
        SimpleFragmentDialog dialogVat = SimpleFragmentDialog.newInstance(
                requireContext().getString(R.string.doc_edit_dialog_close),
                "vat",
                getResources().getString(R.string.doc_edit_dialog_delete_changes),
                getResources().getString(R.string.doc_edit_dialog_dont_delete_changes),
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {
                        closeScreen();
                        Analytics.getInstance().sendDocumentEvent(mDocType.toString(),
                                requireContext().getString(R.string.crashlytics_event_operation_cancel), mPositionsNum);
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        dialog.dismiss();
                    }
                });

        dialogVat.show(getChildFragmentManager(), "createBasedDialog");
    }

    /**
     * Asks whether to turn the document's VAT on or off. KEEP, or any other state, returns without
     * a dialog. If called while paused, the request is queued and onResume shows it. For example,
     * SWITCH_OFF arriving after onPause is stored and shown on the next resume.
     */
    @Override
    public void showChangeVatDialog(ChangeVatState vatChangeState) {
        // Если не успели показать диалог перед сохранением состояния,
        // то ставим его в очередь.
        if (mIsStateAlreadySaved) {
            mPendingShowDialog = true;
            mPendingVatChangeState = vatChangeState;
            return;
        }
        String text;
        switch (vatChangeState) {
            case SWITCH_ON:
                text = "Хотите включить НДС у документа?";
                break;
            case SWITCH_OFF:
                text = "Хотите выключить НДС у документа?";
                break;
            default:
                return;
        }
        SimpleFragmentDialog dialogVat = SimpleFragmentDialog.newInstance(
                text,
                "vat",
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no),
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {
                        // Confirming clicks the VAT switch, which toggles it and fires its
                        // FieldSwitchListener. The presenter thus gets VAT_ENABLED just as if the
                        // user had tapped it.
                        mVatEnableSwitch.performClick();
                        dialog.dismiss();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        dialog.dismiss();
                    }
                });

        dialogVat.show(getChildFragmentManager(), "dDialog");
    }

    /**
     * Asks before recalculating prices for the counterparty. Only the OK button calls the trade
     * presenter.
     */
    @Override
    public void showPricesRecalculationDialog() {
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(
                getString(R.string.document_editor_dialog_recalculate_prices),
                "recalc",
                getResources().getString(R.string.button_ok),
                getResources().getString(R.string.button_cancel),
                new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {
                        ((TradeDocumentEditorPresenter) mPresenter).recalculateCounterpartyPrices();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        dialog.dismiss();
                    }
                }
        );

        dialog.show(getChildFragmentManager(), "createBasedDialog");
    }

    @Override
    public void closeScreen() {
        // Focus and keyboard are cleared before the host closes the screen, so the keyboard does
        // not stay open over the next screen.
        clearFocusAndHideKeyboard();
        if (mListener != null)
            mListener.closeScreen();
    }

    @Override
    public void closeScreen(int result) {
        clearFocusAndHideKeyboard();
        if (mListener != null)
            mListener.closeScreen(result);
    }

    // onItemClicked для RecyclerView
    @Override
    public void OnItemClicked(int position) {
        ((TradeDocumentEditorPresenter) mPresenter).onPositionPressed(position);
    }

    // OnAttrSwitchPressed для RecyclerView
    @Override
    public void onAttrSwitchPressed(int position, Id attributeId, boolean state) {
        // Focus is cleared so that a text attribute being edited loses focus before the switch
        // value is sent.
        clearFocusAndHideKeyboard();
        mPresenter.onAttrDictionarySelected(state, attributeId);
    }

    // onAttrTextChanged для RecyclerView
    @Override
    public void onAttrTextChanged(int position, Id attributeId, String state) {
        // Sent on each text change without clearing focus, so the user can keep typing in the
        // attribute.
        mPresenter.onAttrDictionarySelected(state, attributeId);
    }

    @Override
    public void onAttrDictPressed(int position, Id attributeId, Id entityId, AttributeType entityType, String entityName) {
        // The attribute's id, current entity, type and name all go to the presenter, which decides
        // what to open for it.
        mPresenter.onAttributeDictionaryPressed(position, attributeId, entityId, entityType, entityName);
    }

    @Override
    public void onAttrDictCleared(int position, Id attributeId, Id entityId, AttributeType entityType) {
        clearFocusAndHideKeyboard();
        // Clearing an attribute entity is sent as a null value for that attribute id.
        mPresenter.onAttrDictionarySelected(null, attributeId);
    }

    /**
     * Attribute waiting for a file. It is set before the chooser or the permission request and
     * read in onActivityResult under FILE_REQUEST_CODE.
     */
    private Id mAttributeId = null;

    @Override
    public void onAttrClickablePressed(final int position, Id attributeId, AttributeType entityType) {
        // Saved first, because the file may arrive much later, after a permission prompt and the
        // chooser activity.
        mAttributeId = attributeId;
        // Without storage permission it asks for it with FILE_REQUEST_CODE, and
        // onRequestPermissionsResult then opens the chooser. If getContext() is null, the check is
        // skipped and the chooser opens at once. Errors from either helper go to the presenter.
        if (getContext() != null && !FilesRelatedExtensions.checkExternalStoragePermission(getContext())) {
            FilesRelatedExtensions.requestExternalStoragePermission(this, FILE_REQUEST_CODE, exception -> {
                mPresenter.handleError(exception);
                return null;
            });
        } else {
            FilesRelatedExtensions.openFileChooser(
                    this,
                    Intent.ACTION_OPEN_DOCUMENT,
                    SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(),
                    FILE_REQUEST_CODE,
                    exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    }
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // Only the first grant result is checked. A denial, or an empty result, opens nothing and
        // leaves mAttributeId set.
        if (requestCode == FILE_REQUEST_CODE &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            FilesRelatedExtensions.openFileChooser(
                    this,
                    Intent.ACTION_OPEN_DOCUMENT,
                    SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(),
                    FILE_REQUEST_CODE,
                    exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    }
            );
        }
    }

    /**
     * Binds one picker widget to its FieldType. A tap asks the presenter to open the matching
     * dictionary, and clear asks it to reset the field.
     */
    private class DictionaryListener implements DictionaryFieldWidget.DictionaryFieldListener {

        private final FieldType fieldType;

        DictionaryListener(FieldType type) {
            fieldType = type;
        }

        @Override
        public void onFieldClick() {
            mPresenter.onDictionaryPressed(fieldType);
        }

        @Override
        public void onClearClick() {
            // Focus is cleared before clearing, so an edit in progress elsewhere is ended first.
            clearFocusAndHideKeyboard();

            mPresenter.onDictionaryCleared(fieldType);
        }
    }

    /**
     * Reports a switch's new checked state under its FieldType. It fires for user taps, for
     * performClick, and for setChecked calls that change the value.
     */
    private class FieldSwitchListener implements CompoundButton.OnCheckedChangeListener {

        FieldType fieldType;

        public FieldSwitchListener(FieldType fieldType) {
            this.fieldType = fieldType;
        }

        @Override
        public void onCheckedChanged(CompoundButton switchPressed, boolean isSwitchChecked) {
            clearFocusAndHideKeyboard();

            mPresenter.onSwitchSelected(isSwitchChecked, fieldType);
        }
    }

    /**
     * Only afterTextChanged is used. It sends the whole current text through onDictionarySelected
     * after every change, once per keystroke and once per setText from showScreen.
     */
    private class FieldTextWatcher implements TextWatcher {

        private final FieldType fieldType;

        public FieldTextWatcher(FieldType fieldType) {
            this.fieldType = fieldType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable text) {
            mPresenter.onDictionarySelected(text.toString(), fieldType);
        }
    }

    @Override
    public void onBackButtonPressed() {
        // Back is not handled here. The presenter decides, and it may ask for confirmation through
        // showCloseDialog or close through closeScreen.
        mPresenter.onCloseOrBackPressed();
    }

    private void clearFocusAndHideKeyboard() {
        // Clearing focus on the parent layout ends editing in any child field before the keyboard
        // is hidden.
        mParentLayout.clearFocus();
        hideKeyboard();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Adds the save action to this fragment's options menu, which is enabled by
        // setHasOptionsMenu in onCreateView.
        inflater.inflate(R.menu.menu_doc_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        hideKeyboard();
        // Only the save item is handled here, and returning true marks it as consumed. Other items
        // return false, so the host can handle them.
        if (item.getItemId() == R.id.action_save) {
            mPresenter.onSavePressed();
            return true;
        }
        return false;
    }
}
