/*
 * Shows and edits a monetary document. onCreate builds a presenter from the document in the
 * arguments. onCreateView wires every widget to a listener that forwards each change to that
 * presenter, and the presenter hands back an edit model that showScreen draws. Pickers start with
 * startActivityForResult under fixed request codes, and onActivityResult maps each code back to
 * the field type, or the custom attribute, the presenter should set. Bound paid documents are
 * listed by EditPaidDocumentsAdapter, whose delete and sum edits also go to the presenter.
 */
package com.evdano.moysklad.mobile.view.document.edit.monetary;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.BackButtonable;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.file.FilesRelatedExtensions;
import com.evdano.moysklad.mobile.common.file.SupportedMimeTypes;
import com.evdano.moysklad.mobile.common.filters.DecimalDigitsInputFilter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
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
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivityInterface;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.DocEditAttrRecyclerAdapter;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol;
import com.evdano.moysklad.mobile.view.document.edit.bind.DocumentBindActivity;
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel;
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenter;
import com.evdano.moysklad.mobile.view.document.edit.monetary.adapter.EditPaidDocumentsAdapter;
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocumentEditorPresenter;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.MonetaryDocumentEditModel;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.StatusFieldWidget;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.DateTimePicker;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.SimpleDateTimePicker;
import com.rengwuxian.materialedittext.MaterialEditText;

import dagger.android.support.AndroidSupportInjection;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.evdano.moysklad.mobile.view.utils.ViewExtensionsKt;

/**
 * Acts as the view for the presenter and as the listener for the attribute list adapter and the
 * paid documents adapter. Every user action becomes a presenter call; no document state is changed
 * here directly.
 */
public final class MonetaryDocumentEditorFragment extends BaseFragment implements DocumentEditorProtocol.MonetaryDocumentEditor,
        DocEditAttrRecyclerAdapter.DocEditAttrListener, BackButtonable, EditPaidDocumentsAdapter.EditListener {

    /**
     * Argument keys under which newInstance stores the serialized document and the new-document
     * flag; onCreate reads both back with the same keys.
     */
    private static final String ARG_DOCUMENT = "document";
    private static final String ARG_ISNEWDOCUMENT = "isnewdocument";

    /**
     * Factory filled by AndroidSupportInjection in onCreate; it builds the presenter from the
     * new-document flag and the document.
     */
    @Inject
    IMonetaryDocumentEditorPresenterFabric mPresenterConstructor;

    /**
     * Created once in onCreate and used by every listener, picker result and dialog callback. It
     * is cast to the monetary presenter interface for bind, delete and sum calls, and to the trade
     * presenter for request code 13.
     */
    private CommonDocumentEditorPresenter mPresenter;

    //biz
    private boolean mIsNewDocument = false;
    /**
     * Attribute whose file is being chosen. It is set in onAttrClickablePressed before the chooser
     * or permission request starts and cleared after a successful chooser result, so it links the
     * returned file to its attribute across that round trip.
     */
    private Id mAttributeId = null;
    /**
     * Taken from the document id in onCreate; it selects the purpose hint for cash documents and
     * is passed to the state and counterparty pickers.
     */
    private EntityType mDocType;

    //ui
    private View mDocumentFragmentView;

    private StatusFieldWidget tvStatusText;

    private SwitchCompat mDraftSwitch;
    private SwitchCompat mSharedSwitch;
    private MaterialEditText mComment;
    private MaterialEditText mDocNumber;
    private MaterialEditText mInputNumber;
    private MaterialEditText mTotal;
    private MaterialEditText mVatSum;
    private MaterialEditText mPurpose;

    /**
     * Adapter for bound paid documents; created empty and refilled from the model on each
     * drawCommonScreen.
     */
    private EditPaidDocumentsAdapter mAdapter;

    protected DictionaryFieldWidget mCountepartyName;
    protected DictionaryFieldWidget mCounterpartyAccount;
    protected DictionaryFieldWidget mContract;
    protected DictionaryFieldWidget mDateView;
    protected DictionaryFieldWidget mCurrency;
    protected DictionaryFieldWidget mProject;
    protected DictionaryFieldWidget mOrganization;
    protected DictionaryFieldWidget mOrgAccount;
    protected DictionaryFieldWidget mEmployee;
    protected DictionaryFieldWidget mEmployeeGroup;
    protected DictionaryFieldWidget mExpense;
    protected DictionaryFieldWidget mInputDate;

    private RecyclerView mAttributesList;

    /**
     * Host callbacks; set only in onAttach when the host qualifies and cleared in onDetach, so
     * each use checks it for null.
     */
    private DocumentBaseActivityInterface mListener;

    /**
     * Root layout that clearFocusAndHideKeyboard takes focus away from.
     */
    private LinearLayout mParentLayout;

    public MonetaryDocumentEditorFragment() {

    }

    /**
     * Opens an existing document: the new-document flag is stored as false, so the number field
     * stays visible and watched.
     */
    public static MonetaryDocumentEditorFragment newInstance(IDocBase document) {
        MonetaryDocumentEditorFragment fragment = new MonetaryDocumentEditorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOCUMENT, document);
        args.putBoolean(ARG_ISNEWDOCUMENT, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The document travels as a Serializable in the arguments; isNewDocument decides how the
     * presenter is built and whether the number field is shown.
     */
    public static MonetaryDocumentEditorFragment newInstance(IDocBase document, boolean isNewDocument) {
        MonetaryDocumentEditorFragment fragment = new MonetaryDocumentEditorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOCUMENT, document);
        args.putBoolean(ARG_ISNEWDOCUMENT, isNewDocument);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void enableDraftField(boolean visible) {
        mDraftSwitch.setEnabled(visible);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection fills mPresenterConstructor, which the branch below reads to build the
        // presenter.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The cast means only monetary documents are accepted; any other document stored under
            // ARG_DOCUMENT throws ClassCastException here.
            IDocument oldDocument = (IMonetaryDocument) getArguments().getSerializable(ARG_DOCUMENT);
            mIsNewDocument = getArguments().getBoolean(ARG_ISNEWDOCUMENT, false);
            mDocType = oldDocument.getId().getType();
            // The presenter is built and given this view before onCreateView, so the subscribe
            // call and the listeners set up there find it whenever arguments were supplied.
            mPresenter = mPresenterConstructor.create(mIsNewDocument, oldDocument);
            mPresenter.onCreate(this);
        } else {
            // Without arguments there is no document to edit, so the host is asked to close the
            // screen.
            mListener.closeScreen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept because updatePaidSums and showSnackbar use it after this
        // method returns.
        mDocumentFragmentView = inflater.inflate(R.layout.new_doc_edit_monetary_fragment, container, false);

        // The adapter starts with an empty list; drawCommonScreen replaces it with the model's
        // paid documents, and this fragment receives its delete and sum edit callbacks.
        mAdapter = new EditPaidDocumentsAdapter(getContext(), new ArrayList<>());
        mAdapter.setEditListener(this);

        mParentLayout = mDocumentFragmentView.findViewById(R.id.doc_edit_parent_layout);
        mDraftSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_switch_draft);
        mSharedSwitch = mDocumentFragmentView.findViewById(R.id.doc_edit_share);
        mAttributesList = mDocumentFragmentView.findViewById(R.id.doc_edit_attributes_list);
        mAttributesList.setLayoutManager(new LinearLayoutManager(getContext()));
        mComment = mDocumentFragmentView.findViewById(R.id.doc_edit_comment);
        mDocNumber = mDocumentFragmentView.findViewById(R.id.doc_edit_number);
        mInputNumber = mDocumentFragmentView.findViewById(R.id.doc_edit_input_number);
        RecyclerView rvPaidDocs = mDocumentFragmentView.findViewById(R.id.rv_paid_docs);
        rvPaidDocs.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPaidDocs.addItemDecoration(new SimpleDecorator(getContext(), 16));
        rvPaidDocs.setAdapter(mAdapter);
        Button bindDocBtn = mDocumentFragmentView.findViewById(R.id.bind_document_btn);
        mTotal = mDocumentFragmentView.findViewById(R.id.doc_edit_summ);
        mVatSum = mDocumentFragmentView.findViewById(R.id.doc_edit_vat_summ);
        mPurpose = mDocumentFragmentView.findViewById(R.id.doc_edit_paymentpurpose);
        mDateView = mDocumentFragmentView.findViewById(R.id.doc_edit_datetime);
        tvStatusText = mDocumentFragmentView.findViewById(R.id.doc_edit_status);
        mCountepartyName = mDocumentFragmentView.findViewById(R.id.doc_edit_counterparty_name);
        mCounterpartyAccount = mDocumentFragmentView.findViewById(R.id.doc_edit_contragent_account);
        mContract = mDocumentFragmentView.findViewById(R.id.doc_edit_contract);
        mCurrency = mDocumentFragmentView.findViewById(R.id.doc_edit_currency);
        mProject = mDocumentFragmentView.findViewById(R.id.doc_edit_project);
        mOrganization = mDocumentFragmentView.findViewById(R.id.doc_edit_til_organization);
        mOrgAccount = mDocumentFragmentView.findViewById(R.id.doc_edit_til_organization_account);
        mEmployee = mDocumentFragmentView.findViewById(R.id.doc_edit_til_employee);
        mEmployeeGroup = mDocumentFragmentView.findViewById(R.id.doc_edit_til_group);
        mExpense = mDocumentFragmentView.findViewById(R.id.doc_edit_expenseItem);
        mInputDate = mDocumentFragmentView.findViewById(R.id.doc_edit_input_date);

        // The bind button reaches the presenter only when it implements the monetary presenter
        // interface; otherwise the tap does nothing.
        bindDocBtn.setOnClickListener(clickedView -> {
            if (mPresenter instanceof DocumentEditorProtocol.MonetaryDocumentEditorPresenter) {
                ((DocumentEditorProtocol.MonetaryDocumentEditorPresenter) mPresenter).onBindPressed();
            }
        });

        // Each picker widget gets its own DictionaryListener carrying its field type, so one
        // listener class routes taps and clear presses for all of them.
        tvStatusText.setOnClickListener(new DictionaryListener(FieldType.STATE));
        mCountepartyName.setOnClickListener(new DictionaryListener(FieldType.COUNTERPARTY_NAME));
        mDraftSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.APPLICABLE));
        mSharedSwitch.setOnCheckedChangeListener(new FieldSwitchListener(FieldType.SHARED));
        mDateView.setOnClickListener(new DictionaryListener(FieldType.DATE));
        mCounterpartyAccount.setOnClickListener(new DictionaryListener(FieldType.COUNTERPARTY_ACCOUNT));
        mContract.setOnClickListener(new DictionaryListener(FieldType.COUNTERPARTY_COUNTRACT));
        mCurrency.setOnClickListener(new DictionaryListener(FieldType.CURRENCY));
        mProject.setOnClickListener(new DictionaryListener(FieldType.PROJECT));
        mExpense.setOnClickListener(new DictionaryListener(FieldType.MONEY_EXPENCE_ITEM));
        mInputDate.setOnClickListener(new DictionaryListener(FieldType.MONEY_DOC_INCOMING_DATE));

        // Text fields report every edit through FieldTextWatcher; the total and VAT fields get
        // extra cleaning there.
        mInputNumber.addTextChangedListener(new FieldTextWatcher(FieldType.MONEY_DOC_INCOMING_NUM));

        // A new document shows no number field and attaches no watcher to it, so no NUMBER edits
        // reach the presenter; an existing document reports number edits.
        if (mIsNewDocument) {
            mDocNumber.setVisibility(View.GONE);
        } else {
            mDocNumber.addTextChangedListener(new FieldTextWatcher(FieldType.NUMBER));
        }

        // The total and VAT watchers clean the text into a decimal string; the total watcher also
        // resets the VAT field's input filter from the new total.
        mTotal.addTextChangedListener(new FieldTextWatcher(FieldType.GOODS_TOTAL));
        mVatSum.addTextChangedListener(new FieldTextWatcher(FieldType.GOODS_VAT_SUM));

        mPurpose.addTextChangedListener(new FieldTextWatcher(FieldType.MONEY_PURPOSE));

        mOrganization.setOnClickListener(new DictionaryListener(FieldType.ORG_NAME));
        mOrgAccount.setOnClickListener(new DictionaryListener(FieldType.ORG_ACCOUNT));
        mEmployee.setOnClickListener(new DictionaryListener(FieldType.OWNER));
        mEmployeeGroup.setOnClickListener(new DictionaryListener(FieldType.OWNER_GROUP));

        mComment.addTextChangedListener(new FieldTextWatcher(FieldType.COMMENT));

        // Subscribing comes after every view is found and every listener attached, so whatever the
        // presenter then calls on this view finds the widgets in place.
        mPresenter.subscribe();

        // Enables onCreateOptionsMenu, which adds the save action.
        setHasOptionsMenu(true);

        // Only cash-in and cash-out documents get the cash purpose hint; other types keep the hint
        // from the layout.
        switch (mDocType) {
            case CASH_IN:
            case CASH_OUT:
                ViewExtensionsKt.setMEHint(mPurpose, getString(R.string.cash_purpose));
                break;
        }

        return mDocumentFragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes mListener only when it implements BaseFragmentInterface; otherwise
        // mListener stays null and every call made through it is skipped.
        if (context instanceof BaseFragmentInterface) {
            mListener = (DocumentBaseActivityInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops calls into an activity the fragment has left.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * These state hooks of the view contract leave the screen unchanged; progress is shown through
     * showParentProgressBar instead.
     */
    @Override
    public void showMainUi(boolean visible) {

    }

    @Override
    public void showProgressUi(boolean visible) {

    }

    @Override
    public void showErrorUi(String errorMessage) {

    }

    @Override
    public void showParentProgressBar(boolean visible) {
        // The blocking progress dialog belongs to the host, so nothing is shown while the fragment
        // is detached.
        if (mListener != null) {
            mListener.showBlockingProgressDialog(visible);
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        InformationalFragmentDialog dialog = InformationalFragmentDialog.newInstance(message, title, "errTag");
        dialog.show(getChildFragmentManager(), "errTag");
    }

    @Override
    public void showSnackbar(String message, Boolean isError, String tag) {
        // Every message is shown the same way, as a long snackbar on the fragment's root view.
        Snackbar.make(mDocumentFragmentView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public <T> void showDictionary(FieldType fieldType, T entity) {
        // Both a single-list intent and a tabbed intent are built up front; only the counterparty
        // case uses SelectTabsActivity. CLEAR_TOP with SINGLE_TOP reuses a picker instance already
        // in the task instead of stacking another one.
        Bundle entities = new Bundle();
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent tabsIntent = new Intent(getActivity(), SelectTabsActivity.class);
        tabsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Each case starts its picker under a fixed request code that onActivityResult maps back
        // to the same field type; for example, CURRENCY uses 6 and returns through the Currency
        // branch. Field types without a case here start nothing.
        switch (fieldType) {
            case STATE:
                // Besides the current value, the state picker receives the document type under
                // metatype.
                entities.putSerializable("entityType", EntityType.STATE);
                entities.putSerializable("entity", (Serializable) entity);
                entities.putSerializable("metatype", mDocType);
                intent.putExtras(entities);
                startActivityForResult(intent, 1);
                break;
            case COUNTERPARTY_NAME:
                // The counterparty picker gets its entity type and current value as direct extras,
                // the document type through the extra bundle, and a fixed custom name string.
                tabsIntent.putExtra("entityType", EntityType.COUNTERPARTY);
                tabsIntent.putExtra("entity", (Serializable) entity);
                entities.putSerializable("entityDocument", mDocType);
                tabsIntent.putExtras(entities);
                tabsIntent.putExtra("customname", "Контрагент");
                startActivityForResult(tabsIntent, 2);
                break;
            case COUNTERPARTY_COUNTRACT:
                // This overload gives the contract picker no counterparty or organization; the
                // four-argument overload below adds both.
                entities.putSerializable("entityType", EntityType.CONTRACT);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 4);
                break;
            case STORE:
                entities.putSerializable("entityType", EntityType.STORE);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 5);
                break;
            case CURRENCY:
                entities.putSerializable("entityType", EntityType.CURRENCY);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 6);
                break;
            case PROJECT:
                entities.putSerializable("entityType", EntityType.PROJECT);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 7);
                break;
            case ORG_NAME:
                entities.putSerializable("entityType", EntityType.ORGANIZATION);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 10);
                break;
            case OWNER_GROUP:
                entities.putSerializable("entityType", EntityType.GROUP);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 9);
                break;
            case OWNER:
                entities.putSerializable("entityType", EntityType.EMPLOYEE);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 8);
                break;
            case MONEY_EXPENCE_ITEM:
                entities.putSerializable("entityType", EntityType.EXPENSE_ITEM);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 29);
                break;
        }
    }

    @Override
    public <T> void showDictionary(FieldType fieldType, T entity, Id counterpartyId, Id organizationId) {
        // Both ids are required; if either is null the picker is not opened and the contract
        // request error is shown as a snackbar.
        if (counterpartyId != null && organizationId != null) {
            Bundle entityBundle = new Bundle();
            Intent intent = new Intent(getActivity(), SelectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Only COUNTERPARTY_COUNTRACT is handled here. It reuses request code 4, so its result
            // goes through the same contract branch as the simpler overload.
            switch (fieldType) {
                case COUNTERPARTY_COUNTRACT:
                    entityBundle.putSerializable("entityType", EntityType.CONTRACT);
                    entityBundle.putSerializable("entity", (Serializable) entity);
                    entityBundle.putSerializable("counterpartyId", counterpartyId);
                    entityBundle.putSerializable("organizationId", organizationId);
                    intent.putExtras(entityBundle);
                    startActivityForResult(intent, 4);
                    break;
            }
        } else {
            showSnackbar(getString(R.string.error_contract_request), false, "");
        }
    }

    @Override
    public <T> void showDictionary(FieldType fieldType, T entity, Id attributeId, String customName) {
        Bundle entities = new Bundle();
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent tabsIntent = new Intent(getActivity(), SelectTabsActivity.class);
        tabsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle tabsArgs = new Bundle();
        // Both bundles carry the attribute id and custom name; the attribute result branches in
        // onActivityResult read attributeId back from the returned extras to match the value to
        // its attribute.
        entities.putSerializable("attributeId", attributeId);
        entities.putString("customname", customName);
        tabsArgs.putString("customname", customName);
        tabsArgs.putSerializable("attributeId", attributeId);
        switch (fieldType) {
            case ATTRIBUTE_DICT_COUNTERPARTY:
                tabsArgs.putSerializable("entityType", EntityType.COUNTERPARTY);
                tabsArgs.putSerializable("entity", (Serializable) entity);
                // The tabbed counterparty picker gets an empty custom name, replacing the one set
                // above.
                tabsArgs.putString("customname", "");
                tabsIntent.putExtras(tabsArgs);
                startActivityForResult(tabsIntent, 18);
                break;
            case ATTRIBUTE_DICT_ASSORTMENT:
                entities.putSerializable("entityType", EntityType.PRODUCT);
                entities.putSerializable("entity", (Serializable) entity);
                // The assortment attribute opens the product list with scope set to product.
                entities.putSerializable("scope", "product");
                intent.putExtras(entities);
                startActivityForResult(intent, 16);
                break;
            case ATTRIBUTE_DICT_EMPLOYEE:
                entities.putSerializable("entityType", EntityType.EMPLOYEE);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 15);
                break;
            case ATTRIBUTE_DICT_STORE:
                entities.putSerializable("entityType", EntityType.STORE);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 19);
                break;
            case ATTRIBUTE_DICT_PROJECT:
                entities.putSerializable("entityType", EntityType.PROJECT);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 20);
                break;
            case ATTRIBUTE_DICT_CUSTOM_ENTITY:
                entities.putSerializable("entityType", EntityType.CUSTOMENTITY);
                entities.putSerializable("entity", (Serializable) entity);
                entities.putSerializable("attributeId", attributeId);
                intent.putExtras(entities);
                startActivityForResult(intent, 17);
                break;
            case ATTRIBUTE_DICT_CONTRACT:
                entities.putSerializable("entityType", EntityType.CONTRACT);
                entities.putSerializable("entity", (Serializable) entity);
                intent.putExtras(entities);
                startActivityForResult(intent, 21);
                break;
        }

    }

    @Override
    public <T> void showCustomEntityDictionary(FieldType fieldType, T entity,
                                               Id attributeId, Id customEntityId, String customName) {
        Bundle entities = new Bundle();
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Matches the custom entity case of the attribute overload, plus the custom entity id
        // under customentityId; both use request code 17.
        entities.putSerializable("attributeId", attributeId);
        entities.putString("customname", customName);
        switch (fieldType) {
            case ATTRIBUTE_DICT_CUSTOM_ENTITY:
                entities.putSerializable("entityType", EntityType.CUSTOMENTITY);
                entities.putSerializable("entity", (Serializable) entity);
                entities.putSerializable("customentityId", customEntityId);
                intent.putExtras(entities);
                startActivityForResult(intent, 17);
                break;
        }
    }

    @Override
    public <T> void showOfflineDictionary(FieldType fieldType, T entity, List<T> accounts) {
        Bundle entities = new Bundle();
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Account pickers receive the candidate list itself under accounts. The list passed in
        // must be Serializable or the cast throws ClassCastException. The counterparty account
        // uses code 3 and the organization account uses code 11.
        switch (fieldType) {
            case COUNTERPARTY_ACCOUNT:
                entities.putSerializable("entityType", EntityType.ACCOUNT);
                entities.putSerializable("entity", (Serializable) entity);
                entities.putSerializable("accounts", (Serializable) accounts);
                intent.putExtras(entities);
                startActivityForResult(intent, 3);
                break;
            case ORG_ACCOUNT:
                entities.putSerializable("entityType", EntityType.ACCOUNT);
                entities.putSerializable("entity", (Serializable) entity);
                entities.putSerializable("accounts", (Serializable) accounts);
                intent.putExtras(entities);
                startActivityForResult(intent, 11);
                break;
        }
    }

    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result with no intent is ignored entirely, whatever its result code.
        if (intent == null) {
            return;
        }

        // attribute file chosen
        if (requestCode == 10002) {
            // The file chooser returns a content URI in the intent data and may carry no extras,
            // so it is handled before the bundle check below.
            onChoseDocumentResult(intent, resultCode);
            return;
        }

        Bundle bundle = intent.getExtras();
        // Every other picker returns its choice in the extras; without them nothing can be read,
        // so the result is logged and dropped.
        if (bundle == null) {
            Log.e(getClass().getSimpleName(), "empty bundle received");
            return;
        }

        // Each branch acts only on RESULT_OK and casts the entity extra to the type its picker was
        // started for. The codes match those used in showDictionary, showOfflineDictionary and
        // openBindDocScreen, and a code with no branch has no effect.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                Store entity = (Store) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.STORE);
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                State entity = (State) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.STATE);
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                //show chosen counterparty
                IAgentBase entity = (IAgentBase) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.COUNTERPARTY_NAME);
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                //show chosen account
                BankAccount entity = (BankAccount) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.COUNTERPARTY_ACCOUNT);
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                //show chosen contract
                Contract entity = (Contract) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.COUNTERPARTY_COUNTRACT);
            }
        } else if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                Project entity = (Project) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.PROJECT);
            }
        } else if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                Organization entity = (Organization) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.ORG_NAME);
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                BankAccount entity = (BankAccount) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.ORG_ACCOUNT);
            }
        } else if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                Employee entity = (Employee) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.OWNER);
            }
        } else if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                Group entity = (Group) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.OWNER_GROUP);
            }
        } else if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                Currency entity = (Currency) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.CURRENCY);
            }
        } else if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {
                Assortment entity = (Assortment) bundle.getSerializable("entity");
                // Only a trade presenter accepts assortment additions; with any other presenter,
                // or a null entity, the result is dropped.
                if (entity != null && mPresenter instanceof TradeDocumentEditorPresenter) {
                    ((TradeDocumentEditorPresenter) mPresenter).onAssortmentAdded(entity, FieldType.GOODS);
                }
            }
        } else if (requestCode == 117) {
            if (resultCode == Activity.RESULT_OK) {
                // The bound document is read straight from the intent extras and passed on only
                // when present; the cast assumes the monetary presenter.
                IDocSlim document = (IDocSlim) intent.getSerializableExtra("entity");
                if (document != null) {
                    ((DocumentEditorProtocol.MonetaryDocumentEditorPresenter) mPresenter).onBindDocSelected(document);
                }
            }
        } else if (requestCode == 29) {
            if (resultCode == Activity.RESULT_OK) {
                ExpenseItem entity = (ExpenseItem) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.MONEY_EXPENCE_ITEM);
            }
        } else if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK) {
                //show chosen counterparty
                Counterparty entity = (Counterparty) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.TTN_CONSIGNEE);
            }
        } else if (requestCode == 24) {
            if (resultCode == Activity.RESULT_OK) {
                //show chosen counterparty
                Counterparty entity = (Counterparty) bundle.getSerializable("entity");
                mPresenter.onDictionarySelected(entity, FieldType.TTN_CARRIER);
            }
        } else if (requestCode == 18) {
            if (resultCode == Activity.RESULT_OK) {
                //show chosen counterparty
                Counterparty entity = (Counterparty) bundle.getSerializable("entity");
                // Attribute results, codes 15 to 21, read the attribute id back from the extras
                // and send the entity to onAttrDictionarySelected instead of to a fixed field
                // type.
                Id attributeId = (Id) bundle.getSerializable("attributeId");
                mPresenter.onAttrDictionarySelected(entity, attributeId);
            }
        } else if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                Employee entity = (Employee) bundle.getSerializable("entity");
                Id attributeId = (Id) bundle.getSerializable("attributeId");
                mPresenter.onAttrDictionarySelected(entity, attributeId);
            }
        } else if (requestCode == 16) {
            if (resultCode == Activity.RESULT_OK) {
                Assortment entity = (Assortment) bundle.getSerializable("entity");
                Id attributeId = (Id) bundle.getSerializable("attributeId");
                mPresenter.onAttrDictionarySelected(entity, attributeId);
            }
        } else if (requestCode == 19) {
            if (resultCode == Activity.RESULT_OK) {
                Store entity = (Store) bundle.getSerializable("entity");
                Id attributeId = (Id) bundle.getSerializable("attributeId");
                mPresenter.onAttrDictionarySelected(entity, attributeId);
            }
        } else if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                Project entity = (Project) bundle.getSerializable("entity");
                Id attributeId = (Id) bundle.getSerializable("attributeId");
                mPresenter.onAttrDictionarySelected(entity, attributeId);
            }
        } else if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                CustomEntity entity = (CustomEntity) bundle.getSerializable("entity");
                Id attributeId = (Id) bundle.getSerializable("attributeId");
                mPresenter.onAttrDictionarySelected(entity, attributeId);
            }
        } else if (requestCode == 21) {
            if (resultCode == Activity.RESULT_OK) {
                Contract entity = (Contract) bundle.getSerializable("entity");
                Id attributeId = (Id) bundle.getSerializable("attributeId");
                mPresenter.onAttrDictionarySelected(entity, attributeId);
            }
        }
    }

    private void onChoseDocumentResult(Intent intent, int resultCode) {
        // Only a RESULT_OK result reaches the presenter, paired with the attribute saved in
        // onAttrClickablePressed. Resetting mAttributeId afterwards keeps a later result from
        // reusing it; on cancel it stays set until the next file attribute tap replaces it.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.onAttrDictionarySelected(intent.getData(), mAttributeId);
            mAttributeId = null;
        }
    }

    /**
     * Redraws the fields shared by monetary documents; showScreen calls it first and then draws
     * the money section. Account fields are hidden first and shown only when their section lists
     * them, so a redraw without them hides them again. The model must be a
     * MonetaryDocumentEditModel with at least two paid sum entries, because the end reads indexes
     * 0 and 1.
     */
    private void drawCommonScreen(AbstractEditCommonModel model) {
        // When a NUMBER watcher is attached, this setText fires it, so the presenter receives the
        // drawn value back as an edit.
        mDocNumber.setText(model.name.value);
        mCounterpartyAccount.setVisibility(View.GONE);
        mOrgAccount.setVisibility(View.GONE);
        // An error shows only while the value is empty, and a filled value clears it; the date,
        // owner and section fields below repeat this pattern.
        if (model.name.isValueEmpty()) {
            mDocNumber.setError(model.name.error);
        } else {
            mDocNumber.setError(null);
        }
        // Required fields get the required suffix appended to their hint; for example, when
        // model.date.required is true the date hint becomes the date hint followed by the required
        // marker.
        mDateView.setHint(model.date.required ? getResources().getString(R.string.doc_edit_date_hint)
                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_date_hint));
        tvStatusText.setHint(model.date.required ? getResources().getString(R.string.doc_edit_status_hint)
                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_status_hint));
        ViewExtensionsKt.setMEHint(mDocNumber, model.name.required ? getResources().getString(R.string.doc_edit_number_hint)
                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_number_hint));
        mEmployeeGroup.setHint(model.ownerGroupName.required ? getResources().getString(R.string.doc_edit_group_hint)
                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_group_hint));
        mEmployee.setHint(model.ownerEmployeeName.required ? getResources().getString(R.string.doc_edit_employee_hint)
                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_employee_hint));

        // setChecked fires FieldSwitchListener when the state changes, so a redraw can also send
        // onSwitchSelected to the presenter.
        mDraftSwitch.setChecked(model.isDraft.value);
        mSharedSwitch.setChecked(model.isShared.value);

        // A null state field hides the status widget; an empty one keeps the widget visible and
        // shows its error.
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
        } else {
            tvStatusText.setVisibility(View.GONE);
        }

        mDateView.setText(model.date.value);
        if (model.date.isValueEmpty()) {
            mDateView.setError(model.date.error);
        } else {
            mDateView.setError(null);
        }

        // A new attribute adapter is built from the model's list on every redraw; the list is
        // hidden when there are no attributes.
        if (model.documentAttributes != null && !model.documentAttributes.isEmpty()) {
            mAttributesList.setAdapter(new DocEditAttrRecyclerAdapter(getContext(), model.documentAttributes,
                    this));
            mAttributesList.setVisibility(View.VISIBLE);
        } else {
            mAttributesList.setVisibility(View.GONE);

        }

        mEmployeeGroup.setText(model.ownerGroupName.value);
        if (model.ownerGroupName.isValueEmpty()) {
            mEmployeeGroup.setError(model.ownerGroupName.error);
        } else {
            mEmployeeGroup.setError(null);
        }

        mEmployee.setText(model.ownerEmployeeName.value);
        if (model.ownerEmployeeName.isValueEmpty()) {
            mEmployee.setError(model.ownerEmployeeName.error);
        } else {
            mEmployee.setError(null);
        }


        // Section loops draw only the field types they handle and skip the rest. Apart from the
        // account fields hidden above, a widget whose field is absent keeps whatever it last
        // showed.
        if (model.counterpartySection.size() > 0) {
            for (Field field : model.counterpartySection) {
                switch (field.type) {
                    case COUNTERPARTY_ACCOUNT:
                        mCounterpartyAccount.setHint(field.required ? getResources().getString(R.string.doc_account)
                                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_account));
                        mCounterpartyAccount.setVisibility(View.VISIBLE);
                        mCounterpartyAccount.setText((String) field.value);
                        if (field.isValueEmpty()) {
                            mCounterpartyAccount.setError(field.error);
                        } else {
                            mCounterpartyAccount.setError(null);
                        }
                        break;
                    case COUNTERPARTY_COUNTRACT:
                        // Contract and project set their error directly, including a null one,
                        // instead of using the empty-value check.
                        mContract.setText((String) field.value);
                        mContract.setError(field.error);
                        break;
                    case COUNTERPARTY_NAME:
                        mCountepartyName.setText((String) field.value);
                        mCountepartyName.setHint(field.required ? getResources().getString(R.string.doc_edit_contragent_name_hint)
                                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_contragent_name_hint));
                        if (field.isValueEmpty()) {
                            mCountepartyName.setError(field.error);
                        } else {
                            mCountepartyName.setError(null);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        if (model.orgSection.size() > 0) {
            for (Field field : model.orgSection) {
                switch (field.type) {
                    case ORG_ACCOUNT:
                        mOrgAccount.setHint(field.required ? getResources().getString(R.string.doc_account)
                                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_account));
                        mOrgAccount.setVisibility(View.VISIBLE);
                        mOrgAccount.setText((String) field.value);
                        if (field.isValueEmpty()) {
                            mOrgAccount.setError(field.error);
                        } else {
                            mOrgAccount.setError(null);
                        }
                        break;
                    case ORG_NAME:
                        mOrganization.setText((String) field.value);
                        mOrganization.setHint(field.required ? getResources().getString(R.string.doc_edit_organization_hint)
                                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_organization_hint));
                        if (field.isValueEmpty()) {
                            mOrganization.setError(field.error);
                        } else {
                            mOrganization.setError(null);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        if (model.documentSection.size() > 0) {
            for (Field field : model.documentSection) {
                switch (field.type) {
                    case PROJECT:
                        mProject.setText((String) field.value);
                        mProject.setError(field.error);
                        break;
                    case COMMENT:
                        mComment.setText((String) field.value);
                        break;
                    // The incoming number and date fields become visible only when the document
                    // section contains them; nothing here hides them again, so once shown they
                    // stay visible.
                    case MONEY_DOC_INCOMING_NUM:
                        mInputNumber.setVisibility(View.VISIBLE);
                        mInputNumber.setText((CharSequence) field.value);
                        break;
                    case MONEY_DOC_INCOMING_DATE:
                        mInputDate.setVisibility(View.VISIBLE);
                        mInputDate.setText((String) field.value);
                        break;
                }
            }
        }

        // The adapter gets the model's paid documents; paidDocsSumm entry 0 fills the bound sum
        // and entry 1 the not-bound sum.
        mAdapter.updateList(((MonetaryDocumentEditModel) model).paidDocuments);
        updatePaidSums(((MonetaryDocumentEditModel) model).paidDocsSumm.get(0).value.toString(),
                ((MonetaryDocumentEditModel) model).paidDocsSumm.get(1).value.toString());
    }

    @Override
    public void onDeleteClicked(Id docId) {
        ((DocumentEditorProtocol.MonetaryDocumentEditorPresenter) mPresenter).onBindDocDeleted(docId);
    }

    @Override
    public void updatePaidSums(String bound, String notBound) {
        ((TextView) mDocumentFragmentView.findViewById(R.id.attached_summ)).setText(bound);
        ((TextView) mDocumentFragmentView.findViewById(R.id.not_attached_summ)).setText(notBound);
    }

    @Override
    public void showScreen(AbstractEditCommonModel model) {
        // Common fields are drawn first; the model must be a MonetaryDocumentEditModel or the cast
        // below throws.
        drawCommonScreen(model);

        MonetaryDocumentEditModel monetaryDocumentEditModel = (MonetaryDocumentEditModel) model;

        // The expense widget is hidden first and shown again only when the money section contains
        // an expense item.
        mExpense.setVisibility(View.GONE);
        if (!monetaryDocumentEditModel.moneySection.isEmpty()) {
            for (Field field : monetaryDocumentEditModel.moneySection) {
                switch (field.type) {
                    case CURRENCY:
                        mCurrency.setText((String) field.value);
                        mCurrency.setHint(field.required ? getResources().getString(R.string.doc_edit_currency_hint)
                                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_edit_currency_hint));
                        if (field.isValueEmpty()) {
                            mCurrency.setError(field.error);
                        } else {
                            mCurrency.setError(null);
                        }
                        break;

                    case GOODS_TOTAL:
                        // The total is redrawn only when the model's source is not GOODS_TOTAL and
                        // the model has no errors. Skipping it when the source is GOODS_TOTAL
                        // leaves the text in the total field untouched; setText would otherwise
                        // also fire its watcher again.
                        if (!(FieldType.GOODS_TOTAL == monetaryDocumentEditModel.source)
                                && !model.withErrors) {
                            mTotal.setText(StringFormatter.formatJustPriceDividedByHundred((BigDecimal) field.value));
                            // The VAT filter is built from the stored total divided by 100 at
                            // scale 2 with HALF_UP; for example, 12345.5 becomes 123.46 and 123456
                            // becomes 1234.56.
                            mVatSum.setFilters(new InputFilter[]{
                                    new DecimalDigitsInputFilter(((BigDecimal) field.value).divide(new BigDecimal(100),
                                            2, RoundingMode.HALF_UP), 2)});
                        }
                        break;
                    case GOODS_VAT_SUM:
                        // VAT is always redrawn; setText fires the VAT watcher, which sends the
                        // cleaned text back to the presenter.
                        mVatSum.setText(StringFormatter.formatJustPriceDividedByHundred((BigDecimal) field.value));
                        break;
                    case MONEY_EXPENCE_ITEM:
                        mExpense.setVisibility(View.VISIBLE);
                        mExpense.setText((String) field.value);
                        mExpense.setHint(field.required ? getResources().getString(R.string.doc_expense)
                                + getResources().getString(R.string.doc_edit_required) : getResources().getString(R.string.doc_expense));
                        if (field.isValueEmpty()) {
                            mExpense.setError(field.error);
                        } else {
                            mExpense.setError(null);
                        }
                        // Whether the expense item can be changed comes from the field itself.
                        mExpense.setIsEditable(field.isEditable);
                        break;
                    case MONEY_PURPOSE:
                        mPurpose.setText((CharSequence) field.value);
                        break;
                }
            }
        }
    }

    @Override
    public void showDateTimeDialog(FieldType fieldType, Date date) {
        // Focus is cleared first so an open keyboard is closed before the picker appears; the
        // chosen date goes to the presenter under the field type that asked for it.
        clearFocusAndHideKeyboard();
        SimpleDateTimePicker.make(
                getString(R.string.doc_edit_select_date_time),
                date,
                "dd:MM:yy HH:mm",
                selectedDate -> mPresenter.onDictionarySelected(selectedDate, fieldType),
                requireFragmentManager(),
                true
        ).show();
    }

    @Override
    public void showDateDialog(FieldType fieldType, Date date) {
        // Date-only variant of the same picker, limited to the date tab; unlike the date-time
        // variant, it does not clear focus first.
        SimpleDateTimePicker.make(
                getString(R.string.doc_edit_select_date_time),
                date,
                "dd:MM:yy HH:mm",
                selectedDate -> mPresenter.onDictionarySelected(selectedDate, fieldType),
                requireFragmentManager(),
                true,
                DateTimePicker.DateTimeTabs.DATE_ONLY

        ).show();
    }

    @Override
    public void showDateTimeAttrDialog(int position, Id attrId, Date date) {
        // The chosen date goes to onAttrDictionarySelected keyed by attrId.
        clearFocusAndHideKeyboard();
        SimpleDateTimePicker.make(
                getString(R.string.doc_edit_select_date_time),
                date,
                "dd:MM:yy HH:mm",
                selectedDate -> mPresenter.onAttrDictionarySelected(selectedDate, attrId),
                requireFragmentManager(),
                true
        ).show();
    }

    @Override
    public void showCloseDialog() {
        // Asks before leaving: the positive button closes the screen through the host, and the
        // negative one only dismisses the dialog.
        SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(
                requireContext().getString(R.string.doc_edit_dialog_close),
                "vat",
                getString(R.string.doc_edit_dialog_delete_changes),
                getString(R.string.doc_edit_dialog_dont_delete_changes),
                (new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String tag) {
                        MonetaryDocumentEditorFragment.this.closeScreen();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String tag) {
                        dialog.dismiss();
                    }
                })
        );
        dialog.show(getChildFragmentManager(), "createBasedDialog");
    }

    @Override
    public void closeScreen() {
        // Both close variants do nothing while detached, since mListener is then null.
        if (mListener != null) {
            mListener.closeScreen();
        }
    }

    @Override
    public void closeScreen(int okCode) {
        if (mListener != null) {
            mListener.closeScreen(okCode);
        }
    }

    @Override
    public void onAttrSwitchPressed(int position, Id attrId, boolean status) {
        // Switch, text and clear events from the attribute adapter all end in
        // onAttrDictionarySelected with the attribute id; a clear sends null as the value.
        clearFocusAndHideKeyboard();
        mPresenter.onAttrDictionarySelected(status, attrId);
    }

    @Override
    public void onAttrTextChanged(int position, Id attrId, String text) {
        mPresenter.onAttrDictionarySelected(text, attrId);
    }

    @Override
    public void onAttrDictPressed(int position, Id id, Id fieldId, AttributeType type, String customName) {
        // Forwards the attribute picker tap to the presenter unchanged, including its position,
        // field id, type and custom name.
        mPresenter.onAttributeDictionaryPressed(position, id, fieldId, type, customName);
    }

    @Override
    public void onAttrDictCleared(int position, Id attrId, Id fieldId, AttributeType type) {
        clearFocusAndHideKeyboard();
        mPresenter.onAttrDictionarySelected(null, attrId);
    }

    @Override
    public void onAttrClickablePressed(int position, Id attrId, AttributeType type) {
        // The attribute id is saved before either path starts, because the result arrives later in
        // onChoseDocumentResult, possibly after a permission round trip.
        mAttributeId = attrId;
        // With permission, the chooser opens at once under request code 10002. Otherwise
        // permission is requested under the same code, and onRequestPermissionsResult opens the
        // chooser once it is granted. Errors from either call go to the presenter.
        if (getContext() != null && FilesRelatedExtensions.checkExternalStoragePermission(getContext())) {
            FilesRelatedExtensions.openFileChooser(this,
                    Intent.ACTION_OPEN_DOCUMENT,
                    SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(),
                    10002,
                    (exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    }));
        } else {
            FilesRelatedExtensions.requestExternalStoragePermission(this,
                    10002,
                    (exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    }));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; a denial or an empty result opens nothing and
        // leaves mAttributeId set.
        if ((requestCode == 10002) &&
                (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            FilesRelatedExtensions.openFileChooser(this,
                    Intent.ACTION_OPEN_DOCUMENT,
                    SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(),
                    10002,
                    (exception -> {
                        mPresenter.handleError(exception);
                        return null;
                    }));
        }
    }

    @Override
    public void onBackButtonPressed() {
        mPresenter.onCloseOrBackPressed();
    }

    /**
     * Passes the edited sum of a bound document to the presenter.
     */
    @Override
    public void onTextChanged(Id attrId, String text) {
        ((DocumentEditorProtocol.MonetaryDocumentEditorPresenter) mPresenter).onBindSumChanged(attrId, text);
    }

    private void clearFocusAndHideKeyboard() {
        // Taking focus from the root layout ends any text edit before a dialog or picker opens.
        mParentLayout.clearFocus();
        hideKeyboard();
    }

    @Override
    public void openBindDocScreen(IMonetaryDocument oldDocument) {
        // The bind screen receives the current document and returns its choice under code 117,
        // which onActivityResult reads.
        Intent intent = new Intent(getContext(), DocumentBindActivity.class);
        intent.putExtra("doc", oldDocument);
        startActivityForResult(intent, 117);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_doc_edit,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for any menu item; only save is consumed here, and other items
        // return false so other handlers can take them.
        hideKeyboard();
        if  (item.getItemId() == R.id.action_save) {
            mPresenter.onSavePressed();
            return true;
        }
        return false;
    }

    /**
     * One watcher per text field, tagged with its field type. Only afterTextChanged does any work,
     * and every edit reaches the presenter, including text set by the redraw methods.
     */
    private class FieldTextWatcher implements TextWatcher {

        private final FieldType fieldType;

        FieldTextWatcher(FieldType fieldType) {
            this.fieldType = fieldType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String value;

            if (fieldType == FieldType.GOODS_TOTAL || fieldType == FieldType.GOODS_VAT_SUM) {
                // Amount text is cleaned before parsing: spaces and minus signs are removed and a
                // comma becomes a point, so "-1 234,50" becomes "1234.50".
                value = s.toString().replaceAll(" ", "").replace(",", ".").replaceAll("-", "");
                // Empty text, more than one point, or a leading point all become "0", so "1.2.3"
                // and ".5" are both reported as 0.
                if (TextUtils.isEmpty(value) || value.indexOf(".") != value.lastIndexOf(".") || value.indexOf(".") == 0) {
                    value = "0";
                }
                if (fieldType == FieldType.GOODS_TOTAL) {
                    BigDecimal totalValue;
                    // If the cleaned text still does not parse, such as "12a", only the VAT limit
                    // falls back to zero; the presenter still receives the cleaned text.
                    try {
                        totalValue = new BigDecimal(value);
                    } catch (Exception e) {
                        totalValue = BigDecimal.ZERO;
                    }
                    // Each total edit rebuilds the VAT field's input filter from the newly typed
                    // total with 2 as its digits argument; typing 1234.50 gives a filter built
                    // from 1234.50.
                    mVatSum.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(totalValue, 2)});
                }
            } else {
                value = s.toString();
            }

            // Every watched field reports through onDictionarySelected with its field type; text
            // outside the amount fields is passed unchanged.
            mPresenter.onDictionarySelected(value, fieldType);
        }
    }

    /**
     * Routes a picker widget's tap and clear press to the presenter by field type.
     */
    private class DictionaryListener implements DictionaryFieldWidget.DictionaryFieldListener {

        private final FieldType fieldType;

        DictionaryListener(FieldType fieldType) {
            this.fieldType = fieldType;
        }

        @Override
        public void onFieldClick() {
            mPresenter.onDictionaryPressed(fieldType);
        }

        @Override
        public void onClearClick() {
            // Clearing also drops focus and hides the keyboard before the presenter is told.
            clearFocusAndHideKeyboard();
            mPresenter.onDictionaryCleared(fieldType);
        }
    }

    /**
     * Routes the draft and shared switch changes to the presenter. It fires for user toggles and
     * for setChecked during redraws alike.
     */
    private class FieldSwitchListener implements CompoundButton.OnCheckedChangeListener {

        FieldType fieldType;

        FieldSwitchListener(FieldType fieldType) {
            this.fieldType = fieldType;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            clearFocusAndHideKeyboard();
            mPresenter.onSwitchSelected(isChecked, fieldType);
        }
    }
}
