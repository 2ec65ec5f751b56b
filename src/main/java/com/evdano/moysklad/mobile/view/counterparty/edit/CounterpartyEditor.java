/*
 * Edits one counterparty: the arguments carry the counterparty and a new-record flag, and onCreate
 * hands both to a presenter that drives every change. onCreateView builds five cards (common
 * fields, contact persons, bank accounts, properties, group), each a RecyclerView whose adapter
 * starts empty and forwards user events to the presenter. The presenter calls back through the
 * view interface: showScreen refills all adapters, and the show* methods open pickers, editors and
 * dialogs. Pickers and sub-editors start with startActivityForResult and a request code.
 * onActivityResult maps each code back to the matching presenter call, so codes used when starting
 * and when reading results must stay paired.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.common.BaseFragmentInterface;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.common.file.FilesRelatedExtensions;
import com.evdano.moysklad.mobile.common.file.SupportedMimeTypes;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity;
import com.evdano.moysklad.mobile.view.account.AccountOperation;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonOperation;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivityInterface;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewModel;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewerPersonsAdapter;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;
import com.evdano.moysklad.mobile.view.counterparty.edit.adapters.ConterpartyEditorCommonAdapter;
import com.evdano.moysklad.mobile.view.counterparty.edit.adapters.ConterpartyEditorPropertyAdapter;
import com.evdano.moysklad.mobile.view.counterparty.edit.adapters.CounterpartyEditorAccountsAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.DateTimePicker;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.SimpleDateTimePicker;
import com.evdano.moysklad.mobile.widgets.search.MsSearchLargeWidget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class CounterpartyEditor extends BaseFragment implements CounterpartyEditorProtocol.CounterpartyEditor {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_COUNTERPARTY = "counterparty";
    private static final String ARG_NEW = "isNew";

    /**
     * Built in onCreate before any view exists, so every listener set up in onCreateView can reach
     * it.
     */
    private CounterpartyEditorProtocol.CounterpartyEditorPresenter mPresenter;
    private View mFragment;
    /**
     * Host activity, assigned in onAttach and nulled in onDetach; each call through it is guarded,
     * so requests made while detached are dropped.
     */
    private CounterpartyBaseActivityInterface mListener;

    private Button mAddPerson;
    private Button mAddAccount;

    private RecyclerView mPersons;
    private RecyclerView mAccounts;
    private RecyclerView mCommon;
    private RecyclerView mProperties;
    private RecyclerView mGroup;

    private ConterpartyEditorCommonAdapter mCommonAdapter;
    private ConterpartyEditorCommonAdapter mGroupAdapter;
    private ConterpartyEditorPropertyAdapter mPropertyAdapter;
    private CounterpartyViewerPersonsAdapter mPersonsAdapter;
    private CounterpartyEditorAccountsAdapter mAccountsAdapter;

    /**
     * Chooses between the two menu resources in onCreateOptionsMenu; it keeps its default false
     * when the fragment has no arguments.
     */
    private boolean mIsNew = false;

    private CardView mAccountsCard;
    private CardView mPersonsCard;
    private CardView mGroupCard;
    private CardView mCommonCard;
    private CardView mPropCard;

    private MsSearchLargeWidget mSearchLarge;
    private Snackbar mSnackbar;
    /**
     * Attribute clicked for a file upload, kept because the chooser result arrives later in
     * onActivityResult under code 10002 and only that case reads it; cleared after a successful
     * result.
     */
    private Id mAttributeId = null;
    private AttributeType mAttributeType = null;

    private static final int FILE_REQUEST_CODE = 123;

    /**
     * Stores the counterparty as a Serializable plus the flag in the arguments Bundle, which the
     * framework keeps when it recreates the fragment, instead of passing them through fields.
     */
    public static CounterpartyEditor newInstance(final Counterparty counterparty,
                                                 final boolean isNew) {
        final CounterpartyEditor fragment = new CounterpartyEditor();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_COUNTERPARTY, counterparty);
        args.putBoolean(ARG_NEW, isNew);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments the presenter gets a null counterparty and isNew false. requireContext is
     * safe here because onCreate runs after attach; onCreate(this) binds the presenter to this
     * view before onCreateView calls subscribe.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Counterparty counterparty = null;
        boolean isNew = false;
        if (getArguments() != null) {
            isNew = getArguments().getBoolean(ARG_NEW, false);
            mIsNew = isNew;
            counterparty = (Counterparty) getArguments().getSerializable(ARG_COUNTERPARTY);
        }
        mPresenter = new CounterpartyEditorPresenter(counterparty, isNew, requireContext());
        mPresenter.onCreate(this);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        mFragment = inflater.inflate(R.layout.fragment_counterparty_editor, container, false);
        mSearchLarge = mFragment.findViewById(R.id.find_by_inn);
        // The large search widget sends its current text to the same presenter INN search that the
        // property adapter's onSearchByInnClicked uses.
        mSearchLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSearchByInnClicked(mSearchLarge.getText());
            }
        });

        // The preference only hides the widget; its click listener stays set, which does no harm
        // while it is gone.
        if (!new AppPreferences(getContext()).isShowSearchWidget()) {
            mSearchLarge.setVisibility(View.GONE);
        }

        // Empty title with a close icon; skipped when the host is not attached yet.
        if (mListener != null)
            mListener.setToolbar("", R.drawable.ic_close_white_24dp);

        mAddAccount = mFragment.findViewById(R.id.addaccount);
        mAddPerson = mFragment.findViewById(R.id.addcontactpersons);

        // These buttons only notify the presenter; the editors themselves open through
        // showAccountEditor and showContactPersonEditor.
        mAddAccount.setOnClickListener(v -> {mPresenter.onAddAccountPressed();});
        mAddPerson.setOnClickListener(v ->{mPresenter.onAddPersonPressed();});

        mCommon = mFragment.findViewById(R.id.common);
        mCommonCard = mFragment.findViewById(R.id.commoncard);

        // Every list here uses a vertical LinearLayoutManager with nested scrolling off, leaving
        // scrolling to the enclosing layout rather than the card.
        mCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommon.setNestedScrollingEnabled(false);
        // Common-fields adapter starts with an empty list and is filled in showScreen. Dictionary
        // events go to the matching presenter calls by FieldType. Attribute edits all end in
        // onAttrDictionarySelected keyed by attribute id, with a Boolean, String, Date, picked
        // entity, Uri or null as the value. The row position is not passed on.
        mCommonAdapter = new ConterpartyEditorCommonAdapter(getContext(),
                new ArrayList<>(),
                new ConterpartyEditorCommonAdapter.CpEditorCommon() {
                    @Override
                    public void onDictionaryPressed(FieldType fieldType) {
                        mPresenter.onDictionaryPressed(fieldType);
                    }
                    @Override
                    public void onDictionaryCleared(FieldType fieldType) {
                        mPresenter.onDictionaryCleared(fieldType);
                    }
                    @Override
                    public <T> void onDictionarySelected(T entity, FieldType fieldType) {
                        mPresenter.onDictionarySelected(entity, fieldType);
                    }

                    // A switch toggle stores the boolean itself as the attribute value.
                    @Override
                    public void onAttrSwitchPressed(int position, Id attributeId, boolean isChecked) {
                        mPresenter.onAttrDictionarySelected(isChecked, attributeId);
                    }

                    // Each text change is forwarded at once, so the presenter sees every
                    // intermediate value, not only the final one.
                    @Override
                    public void onAttrTextChanged(int position, Id attributeId, String value) {
                        mPresenter.onAttrDictionarySelected(value, attributeId);
                    }

                    @Override
                    public void onAttrDictPressed(int position, Id attributeId, Id selectedId, AttributeType attributeType, String customname) {
                        mPresenter.onAttributeDictionaryPressed(position, attributeId, selectedId, attributeType, customname);
                    }

                    // Clearing a dictionary attribute sends null as the value for that attribute
                    // id.
                    @Override
                    public void onAttrDictCleared(int position, Id attributeId, Id selectedId, AttributeType attributeType) {
                        mPresenter.onAttrDictionarySelected(null, attributeId);
                    }

                    // File attribute: the id and type are remembered first, because both paths
                    // below finish asynchronously. Without storage permission, the request's
                    // answer arrives in onRequestPermissionsResult, which opens the chooser. With
                    // permission, the chooser opens directly. Either way the picked file reaches
                    // onActivityResult case 10002.
                    @Override
                    public void onAttrClickablePressed(int position, Id attributeId, AttributeType type) {
                        mAttributeId = attributeId;
                        mAttributeType = type;
                        // 10002 is used both as the permission request code and the file chooser request code
                        if (!FilesRelatedExtensions.checkExternalStoragePermission(getContext())) {
                            // The error callback passes the exception to the presenter and returns
                            // null, because the helper's callback type expects a return value.
                            FilesRelatedExtensions.requestExternalStoragePermission(CounterpartyEditor.this, 10002,
                                    (exception) -> {
                                        mPresenter.handleError(exception);
                                        return null;
                                    });}
                        else
                            FilesRelatedExtensions.openFileChooser(CounterpartyEditor.this, Intent.ACTION_GET_CONTENT, SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(), 10002,
                                    (exception) -> {
                                        mPresenter.handleError(exception);
                                        return null;
                                    });
                    }

                });
        // Adapters are attached right after creation; the data comes later from showScreen.
        mCommon.setAdapter(mCommonAdapter);

        mPersons = mFragment.findViewById(R.id.contactpersons);
        mPersonsCard = mFragment.findViewById(R.id.contactpersonscard);
        // The persons and accounts lists also get a SimpleDecorator between rows.
        mPersons.setLayoutManager(new LinearLayoutManager(getContext()));
        mPersons.addItemDecoration(new SimpleDecorator(getContext(), 16, false));
        mPersons.setNestedScrollingEnabled(false);
        // Persons report a clicked row by position, while accounts report the BankAccount object;
        // the presenter resolves each in its own way.
        mPersonsAdapter = new CounterpartyViewerPersonsAdapter(new ArrayList<>(), (position) -> {mPresenter.onPersonSelected(position);});
        mPersons.setAdapter(mPersonsAdapter);

        mAccounts = mFragment.findViewById(R.id.accounts);
        mAccountsCard = mFragment.findViewById(R.id.accountscard);
        mAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
        mAccounts.addItemDecoration(new SimpleDecorator(getContext(), 16, false));
        mAccounts.setNestedScrollingEnabled(false);
        mAccountsAdapter = new CounterpartyEditorAccountsAdapter(new ArrayList<>(), (account)-> {mPresenter.onAccountSelected(account);});
        mAccounts.setAdapter(mAccountsAdapter);

        mProperties = mFragment.findViewById(R.id.property);
        mPropCard = mFragment.findViewById(R.id.propertycard);

        mProperties.setLayoutManager(new LinearLayoutManager(getContext()));
        mProperties.setNestedScrollingEnabled(false);
        // Property adapter exposes only dictionary press and select plus INN search; it has no
        // clear or attribute callbacks.
        mPropertyAdapter = new ConterpartyEditorPropertyAdapter(getContext(),
                new ArrayList<>(),
                new ConterpartyEditorPropertyAdapter.CpEditorCommon() {
                    @Override
                    public void onDictionaryPressed(FieldType fieldType) {
                        mPresenter.onDictionaryPressed(fieldType);
                    }

                    @Override
                    public <T> void onDictionarySelected(T entity, FieldType fieldType) {
                        mPresenter.onDictionarySelected(entity, fieldType);
                    }

                    @Override
                    public void onSearchByInnClicked(String inn) {mPresenter.onSearchByInnClicked(inn);}
                });
        mProperties.setAdapter(mPropertyAdapter);

        mGroup = mFragment.findViewById(R.id.group);
        mGroupCard = mFragment.findViewById(R.id.groupCard);
        mGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        mGroup.setNestedScrollingEnabled(false);

        // The group card reuses the common adapter class with dictionary callbacks only; its
        // attribute callbacks are empty, so attribute rows in this card change nothing.
        mGroupAdapter = new ConterpartyEditorCommonAdapter(getContext(),
                new ArrayList<>(),
                new ConterpartyEditorCommonAdapter.CpEditorCommon() {
                    @Override
                    public void onDictionaryPressed(FieldType fieldType) {
                        mPresenter.onDictionaryPressed(fieldType);
                    }
                    @Override
                    public void onDictionaryCleared(FieldType fieldType) {
                        mPresenter.onDictionaryCleared(fieldType);
                    }
                    @Override
                    public <T> void onDictionarySelected(T entity, FieldType fieldType) {
                        mPresenter.onDictionarySelected(entity, fieldType);
                    }

                    @Override
                    public void onAttrSwitchPressed(int position, Id attributeId, boolean isChecked) {}
                    @Override
                    public void onAttrTextChanged(int position, Id attributeId, String value) {}
                    @Override
                    public void onAttrDictPressed(int position, Id attributeId, Id selectedId, AttributeType attributeType, String customname) {}
                    @Override
                    public void onAttrDictCleared(int position, Id attributeId, Id selectedId, AttributeType attributeType) {}

                    @Override
                    public void onAttrClickablePressed(int position, Id attributeId, AttributeType type) {}
                });
        mGroup.setAdapter(mGroupAdapter);

        // Subscribing last means any showScreen the presenter triggers finds all five adapters
        // already assigned.
        mPresenter.subscribe();

        return mFragment;
    }

    /**
     * The host is kept only when it implements BaseFragmentInterface; otherwise mListener stays
     * null and toolbar, progress, snackbar and close requests are skipped.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentInterface)
            mListener = (CounterpartyBaseActivityInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Only request 10002 is handled. The chooser opens when the first result is a grant. A denial
     * or an empty result array, as on a cancelled request, leaves the remembered attribute
     * untouched and opens nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10002)
            if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    FilesRelatedExtensions.openFileChooser(CounterpartyEditor.this, Intent.ACTION_GET_CONTENT, SupportedMimeTypes.GENERAL_MIME_TYPE.getStringValue(), 10002,
                            (exception) -> {
                                mPresenter.handleError(exception);
                                return null;
                            });
    }

    /**
     * Shown through the child fragment manager with a fixed tag, so its lifecycle follows this
     * fragment.
     */
    @Override
    public void showErrorDialog(final String title, final String message) {
        InformationalFragmentDialog.newInstance(message, title, "errTag").show(getChildFragmentManager(),
                "errTag");
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    /**
     * The fragment keeps no own progress, main or error state; blocking progress goes through
     * showParentProgressBar to the host.
     */
    @Override
    public void showProgressUi(boolean isLoading) {
        // do nothing
    }

    @Override
    public void showMainUi(boolean isMain) {
        // do nothing
    }

    @Override
    public void showErrorUi(String message) {
        // do nothing
    }

    /**
     * Delegates to the host's blocking dialog, so input is blocked screen-wide while it is
     * visible.
     */
    @Override
    public void showParentProgressBar(boolean mIsVisible) {
        if (mListener != null)
            mListener.showBlockingProgressDialog(mIsVisible);
    }

    /**
     * Replaces the data of all five adapters from one view model. The options menu is enabled only
     * here, so Save appears only after the first screen has been shown.
     */
    @Override
    public void showScreen(CounterpartyViewModel vm) {
        mCommonAdapter.updateData(vm.commonCpInfo);
        mPersonsAdapter.update(vm.contactPersons);
        mPropertyAdapter.updateData(vm.properties);
        mAccountsAdapter.update(vm.accounts);
        mGroupAdapter.updateData(vm.group);
        setHasOptionsMenu(true);
    }

    /**
     * Opens SelectActivity for a plain field. CLEAR_TOP with SINGLE_TOP reuses an existing picker
     * on top instead of stacking another. The current value is passed as entity so the picker can
     * show it. Field types other than the three cases start nothing.
     */
    @Override
    public <T> void showDictionary(FieldType fieldType, T entity) {
        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();

        // Request codes here (OWNER 8, STATE 1, GROUP 9) must match the cases in onActivityResult,
        // which turn each result back into onDictionarySelected with the same FieldType.
        switch (fieldType) {
            case OWNER:
                bundle.putSerializable("entityType", EntityType.EMPLOYEE);
                bundle.putSerializable("entity", (Serializable) entity);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 8);
                break;
            // STATE also sends metatype COUNTERPARTY, so the picker lists states of the
            // counterparty entity type.
            case STATE:
                bundle.putSerializable("entityType", EntityType.STATE);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putSerializable("metatype", EntityType.COUNTERPARTY);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 1);
                break;
            case GROUP:
                bundle.putSerializable("entityType", EntityType.GROUP);
                bundle.putSerializable("entity", (Serializable) entity);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 9);
                break;
        }
    }

    /**
     * Attribute picker. Two intents are prepared: the six list-type attributes use SelectActivity
     * with bundle, and a counterparty attribute uses SelectTabsActivity with extrasTabs. Codes are
     * store 19, product 16, employee 15, contract 21, project 20, custom entity 17 and
     * counterparty 18. Unlisted field types start nothing.
     */
    @Override
    public <T> void showDictionary(FieldType fieldType, T entity, Id attributeId, String customname) {
        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();

        Intent selectTabsIntent = new Intent(getActivity(), SelectTabsActivity.class);
        selectTabsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extrasTabs = new Bundle();

        // attributeId goes into both bundles because onActivityResult reads attributeId from the
        // returned extras to know which attribute receives the pick.
        bundle.putSerializable("attributeId", attributeId);
        bundle.putString("customname", customname);
        extrasTabs.putString("customname", customname);
        extrasTabs.putSerializable("attributeId", attributeId);

        switch (fieldType) {

            case ATTRIBUTE_DICT_STORE:
                bundle.putSerializable("entityType", EntityType.STORE);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putString("customname", customname);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 19);
                break;
            case ATTRIBUTE_DICT_ASSORTMENT:
                bundle.putSerializable("entityType", EntityType.PRODUCT);
                // Assortment picks are limited by a scope extra of "product" alongside the PRODUCT
                // entity type.
                bundle.putSerializable("scope", "product");
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putString("customname", customname);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 16);
                break;
            case ATTRIBUTE_DICT_EMPLOYEE:
                bundle.putSerializable("entityType", EntityType.EMPLOYEE);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putString("customname", customname);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 15);
                break;
            case ATTRIBUTE_DICT_CONTRACT:
                bundle.putSerializable("entityType", EntityType.CONTRACT);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putString("customname", customname);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 21);
                break;
            case ATTRIBUTE_DICT_PROJECT:
                bundle.putSerializable("entityType", EntityType.PROJECT);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putString("customname", customname);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 20);
                break;

            case ATTRIBUTE_DICT_CUSTOM_ENTITY:
                bundle.putSerializable("entityType", EntityType.CUSTOMENTITY);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putString("customname", customname);
                bundle.putSerializable("attributeId", attributeId);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 17);
                break;
            // Only extrasTabs reaches SelectTabsActivity here, and its customname is overwritten
            // with an empty string; the customname written to bundle is not sent.
            case ATTRIBUTE_DICT_COUNTERPARTY:
                extrasTabs.putSerializable("entityType", EntityType.COUNTERPARTY);
                extrasTabs.putSerializable("entity", (Serializable) entity);
                bundle.putString("customname", customname);
                extrasTabs.putString("customname", "");
                selectTabsIntent.putExtras(extrasTabs);
                startActivityForResult(selectTabsIntent, 18);
                break;
        }
    }
    /**
     * Custom-entity variant that also sends customentityId. It shares request code 17 with the
     * custom-entity branch of showDictionary, so both results arrive through the same
     * onActivityResult case. Other field types start nothing.
     */
    @Override
    public <T>  void showCustomEntityDictionary(FieldType fieldType, T entity, Id attributeId, Id customentityId, String customName){

        Intent selectIntent = new Intent(getActivity(), SelectActivity.class);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("attributeId", attributeId);
        bundle.putString("customname", customName);

        switch (fieldType) {
            case ATTRIBUTE_DICT_CUSTOM_ENTITY:
                bundle.putSerializable("entityType", EntityType.CUSTOMENTITY);
                bundle.putSerializable("entity", (Serializable) entity);
                bundle.putSerializable("customentityId", customentityId);
                selectIntent.putExtras(bundle);
                startActivityForResult(selectIntent, 17);
                break;
        }
    }

    /**
     * The picked Date becomes the attribute value through onAttrDictionarySelected for the
     * captured attributeId; "dd:MM:yy HH:mm" is the pattern handed to the picker.
     */
    @Override
    public void showDateTimeAttrDialog(int position, final Id attributeId, Date date) {
        SimpleDateTimePicker.make("Выбрать время дату",
                date,
                "dd:MM:yy HH:mm",
                new DateTimePicker.OnDateTimeSetListener() {
                    @Override
                    public void DateTimeSet(Date date) {
                        mPresenter.onAttrDictionarySelected(date, attributeId);
                    }
                },
                getFragmentManager(),
                true
        ).show();
    }

    /**
     * Same picker for a plain field; the picked Date goes to onDictionarySelected with the
     * captured FieldType.
     */
    @Override
    public void showDateTimeDialog(final FieldType fieldType, Date date) {
        SimpleDateTimePicker.make("Выбрать время дату",
                date,
                "dd:MM:yy HH:mm",
                new DateTimePicker.OnDateTimeSetListener() {
                    @Override
                    public void DateTimeSet(Date date) {
                        mPresenter.onDictionarySelected(date, fieldType);
                    }
                },
                getFragmentManager(),
                true
        ).show();
    }

    /**
     * Only the positive button reaches the presenter via onCloseConfirmed; the negative one just
     * dismisses, and the editor stays open with its edits.
     */
    @Override
    public void showCloseDialog() {
        SimpleFragmentDialog.newInstance(getContext().getString(R.string.doc_edit_dialog_close), "edit",
                "Удалить", "Не удалять", new SimpleFragmentDialog.SimpleFragmentDialogListener() {
                    @Override
                    public void onSimpleFragmentDialogPositiveClick(DialogInterface dialog, String value) {
                        mPresenter.onCloseConfirmed();
                    }

                    @Override
                    public void onSimpleFragmentDialogNegativeClick(DialogInterface dialog, String value) {
                        dialog.dismiss();
                    }
                }).show(getChildFragmentManager(), "closeDialog");
    }

    /**
     * All three close variants pass through to the host and do nothing while detached.
     */
    @Override
    public void closeScreen() {
        if (mListener != null) {
            mListener.closeScreen();
        }
    }

    @Override
    public void closeScreen(final int resultCode) {
        if (mListener != null)
            mListener.closeScreen(resultCode);
    }

    @Override
    public void closeScreen(final int resultCode, final Counterparty counterparty) {
        if (mListener != null)
            mListener.closeScreen(resultCode, counterparty);
    }

    /**
     * Anchored on the fragment root with LENGTH_LONG; the snackbar is kept in mSnackbar and shown
     * only while a host is attached.
     */
    @Override
    public void showSnackbar(String message, Boolean errFlag, final String action) {
        if (mListener != null) {
            mSnackbar = Snackbar.make(mFragment, message, Snackbar.LENGTH_LONG);
            mSnackbar.show();
        }
    }


    /**
     * Result comes back under code 200; the operation extra tells the contact-person screen which
     * mode to open in.
     */
    @Override
    public void showContactPersonEditor(ContactPersonOperation operation, ContactPerson person) {
            Intent intent = new Intent(getContext(), ContactPersonBaseActivity.class);
            final Bundle extras = new Bundle();
            extras.putSerializable("contactperson", person);
            extras.putSerializable("operation", operation);
            intent.putExtras(extras);
            startActivityForResult(intent, 200);
        }

    /**
     * Result comes back under code 300, carrying the edited account under the same "account" key.
     */
    @Override
    public void showAccountEditor(AccountOperation operation, BankAccount account) {
        Intent intent = new Intent(getContext(), AccountEditorActivity.class);
        final Bundle extras = new Bundle();
        extras.putSerializable("account", account);
        extras.putSerializable("operation", operation);
        intent.putExtras(extras);
        startActivityForResult(intent, 300);
    }

    @Override
    public void showContactPersonsCard(boolean mIsVisible) {
        mPersonsCard.setVisibility(mIsVisible ? View.VISIBLE: View.GONE);
    }

    /**
     * Routes every started activity back to the presenter. Attribute codes 15 to 21 read the
     * entity and its attributeId. Codes 1, 9 and 8 map to STATE, GROUP and OWNER. 10002 is the
     * file chooser. 200 and 300 are the sub-editors. Results other than RESULT_OK are ignored for
     * the picker codes.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            // Example: an employee attribute opened through showDictionary uses code 15, so the
            // result's entity is read as Employee and sent with the attribute id it came with.
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Employee person = (Employee) extras.getSerializable("entity");
                    Id customEntityType = (Id) extras.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(person, customEntityType);
                }
                break;
            case 16:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Assortment assortment = (Assortment) extras.getSerializable("entity");
                    Id customEntityType = (Id) extras.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(assortment, customEntityType);
                }
                break;

            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    CustomEntity customEntityValue = (CustomEntity) extras.getSerializable("entity");
                    Id customEntityType = (Id) extras.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(customEntityValue, customEntityType);
                }
                break;

            case 18:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Counterparty counterparty = (Counterparty) extras.getSerializable("entity");
                    Id customEntityType = (Id) extras.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(counterparty, customEntityType);
                }
                break;
            case 19:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Store store = (Store) extras.getSerializable("entity");
                    Id customEntityType = (Id) extras.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(store, customEntityType);
                }
                break;
            case 20:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Project project = (Project) extras.getSerializable("entity");
                    Id customEntityType = (Id) extras.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(project, customEntityType);
                }
                break;
            case 21:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    Contract contract = (Contract) extras.getSerializable("entity");
                    Id customEntityType = (Id) extras.getSerializable("attributeId");
                    mPresenter.onAttrDictionarySelected(contract, customEntityType);
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    State state = (State) extras.getSerializable("entity");
                    mPresenter.onDictionarySelected(state, FieldType.STATE);
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    Group group = (Group) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(group, FieldType.GROUP);
                }
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    Employee owner = (Employee) data.getExtras().getSerializable("entity");
                    mPresenter.onDictionarySelected(owner, FieldType.OWNER);
                }
                break;
            // data.getData() is the picked content Uri, paired with the attribute remembered in
            // the click handler; both fields reset after use. After a cancel they stay set until
            // the next click overwrites them.
            case 10002:
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.onAttrDictionarySelected(data.getData(), mAttributeId);
                    mAttributeId = null;
                    mAttributeType = null;
                }
                break;
            // Only the three listed contact-person codes are handled; any other result, including
            // a plain cancel, leaves the person list unchanged.
            case 200:
                // 201 - added, 211 - changed, 221 - deleted
                if (resultCode == ContactPersonBaseActivity.RESULT_NEW || resultCode == ContactPersonBaseActivity.RESULT_UPDATED || resultCode == ContactPersonBaseActivity.RESULT_DELETED) {
                    // Each branch reads the person under "contactperson" and calls the presenter's
                    // add, change or delete for it.
                    Bundle extras = data.getExtras();
                    ContactPerson person;
                    switch (resultCode) {
                        case ContactPersonBaseActivity.RESULT_NEW:
                            person = (ContactPerson) extras.getSerializable("contactperson");
                            mPresenter.onPersonAdded(person);
                            break;
                        case ContactPersonBaseActivity.RESULT_UPDATED:
                            person = (ContactPerson) extras.getSerializable("contactperson");
                            mPresenter.onPersonChanged(person);
                            break;
                        case ContactPersonBaseActivity.RESULT_DELETED:
                            person = (ContactPerson) extras.getSerializable("contactperson");
                            mPresenter.onPersonDeleted(person);
                            break;
                    }
                }
                break;
            // Same pattern for bank accounts: the three listed codes map to add, change and
            // delete, each reading the BankAccount under "account".
            case 300:
                // 301 - added, 311 - changed, 321 - deleted
                if (resultCode == AccountEditorActivity.RESULT_NEW || resultCode == AccountEditorActivity.RESULT_UPDATED || resultCode == AccountEditorActivity.RESULT_DELETED) {
                    Bundle extras = data.getExtras();
                    BankAccount account;
                    switch (resultCode) {
                        case AccountEditorActivity.RESULT_NEW:
                            account = (BankAccount) extras.getSerializable("account");
                            mPresenter.onAccountAdded(account);
                            break;
                        case AccountEditorActivity.RESULT_UPDATED:
                            account = (BankAccount) extras.getSerializable("account");
                            mPresenter.onAccountChanged(account);
                            break;
                        case AccountEditorActivity.RESULT_DELETED:
                            account = (BankAccount) extras.getSerializable("account");
                            mPresenter.onAccountDeleted(account);
                            break;
                    }}
                break;
        }
    }

    /**
     * Close and back handling lives entirely in the presenter; this fragment only forwards the
     * event.
     */
    public void onCloseOrBackPressed(){
        mPresenter.onCloseOrBackPressed();
    }

    /**
     * Inflated once setHasOptionsMenu(true) has run in showScreen.
     */
    @Override
    public void onCreateOptionsMenu(
            final Menu menu,
            final MenuInflater inflater
    ) {
        // An existing counterparty gets menu_counterparty_edit and a new one
        // menu_counterparty_edit_wo_delete.
        if (!mIsNew)
            inflater.inflate(R.menu.menu_counterparty_edit, menu);
        else
            inflater.inflate(R.menu.menu_counterparty_edit_wo_delete, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only Save is handled here and returns true; other items return false so other handlers can
     * process them.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The keyboard is hidden before any item is handled, including items this method ignores.
        hideKeyboard();
        switch (item.getItemId()) {
            case R.id.action_save:
                mPresenter.onSavePressed();
                return true;
            default:
                return false;
        }
    }

}
