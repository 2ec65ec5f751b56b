/*
 * Opens one dictionary picker fragment and returns the user's pick to the caller as an activity
 * result. onCreate reads the entity type from the launching intent's extras, then sets the shared
 * search field's hint and enabled state and commits the matching fragment into R.id.content_frame.
 * Typing in the search field is forwarded through onSearchTextChanged to each attached
 * DictionaryBaseFragment. The close methods build the result: they echo the attribute id and
 * additional index captured in onCreate, so the caller can route the value back to the field it
 * came from. Back presses go to mListener when the VAT or PRICE branch set it; otherwise the
 * activity finishes as cancelled.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.DocumentType;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.MsEntity;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;
import com.evdano.moysklad.mobile.domain.model.filters.FilterType;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.domain.model.selectbundle.AssortmentSelectBundle;
import com.evdano.moysklad.mobile.domain.model.sorting.StockFilterEntity;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.base.NewEntityCreator;
import com.evdano.moysklad.mobile.view.base.OnBackPressedFragmentListener;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment.AssortmentSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment.modification.ModificationSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.assortmenttype.AssortmentTypeFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.bankaccount.BankAccountSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.characteristic.CharacteristicsSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.contract.ContractSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.counterparty.CounterpartySelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.counterpartytype.CounterpartyTypeFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.country.CountrySelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.currency.CurrencySelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.customentity.CustomEntitySelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.documents.DocumentSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.documenttype.DocumentTypeSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.employee.EmployeeSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.expenseItem.ExpenseItemSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.group.GroupSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.organization.OrganizationSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.price.PriceSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.productfolder.ProductFolderSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.project.ProjectSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.state.StateSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.stock.StockSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.store.StoreSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.uom.UomSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.vat.VatSelectFragment;
import com.evdano.moysklad.mobile.view.document.edit.bind.filter.LinkedDocsSelectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SelectActivityInterface close callbacks and NewEntityCreator. The same ARG_* keys
 * are read from the incoming extras and written into the result bundle.
 */
public class SelectActivity extends BaseAppActivity implements SelectActivityInterface, NewEntityCreator {

    /**
     * ARG_ENTITY_TYPE, ARG_ENTITY, ARG_ATTRIBUTE_ID, ARG_ADDITIONAL_INDEX and ARG_BARCODE appear
     * in both directions, so their values must match what callers put in and read back. Other
     * keys, such as "forceHideFab", "defaultvalue", "counterpartyId" and "accounts", are read
     * below as inline literals.
     */
    public static final String ARG_ENTITY_TYPE = "entityType";
    /**
     * Holds the same text as the "metatype" literal read in the STATE branch, so a caller using
     * this constant reaches that branch's lookup.
     */
    public static final String ARG_METATYPE = "metatype";
    public static final String ARG_ENTITY = "entity";
    public static final String ARG_ATTRIBUTE_ID = "attributeId";
    public static final String ARG_BARCODE = "barcode";
    public static final String ARG_CUSTOM_NAME = "customname";
    public static final String ARG_SCOPE = "scope";
    public static final String ARG_CUSTOM_ENTITY_ID = "customentityId";
    public static final String ARG_STORE_ID = "storeId";
    public static final String ARG_DOCUMENT_TYPE = "documentType";
    public static final String ARG_REVISE = "isRevise";
    public static final String ARG_ADDITIONAL_INDEX = "additionalIndex";
    public static final String ARG_BARCODE_TYPE = "barcodetype";
    public static final String ARG_PRICES = "prices";
    public static final String ARG_CURRENCY = "currency";
    public static final String ARG_SELECTED_ENTITIES = "selectedEntities";
    public static final String ARG_FILTER_TYPE = "filterType";

    /**
     * Request codes for callers to use when starting this activity; nothing inside this class
     * refers to them. They only need to stay distinct from each other so a caller's result handler
     * can tell which selection came back.
     */
    public static final int REQUEST_STATUS = 1;
    public static final int REQUEST_CONTRAGENT = 2;
    public static final int REQUEST_CONTRAGENT_ACCOUNT = 3;
    public static final int REQUEST_CONTRAGENT_CONTRACT = 4;
    public static final int REQUEST_STORE = 5;
    public static final int REQUEST_CURRENCY = 6;
    public static final int REQUEST_PROJECT = 7;
    public static final int REQUEST_EMPLOYEE = 8;
    public static final int REQUEST_GROUP = 9;
    public static final int REQUEST_ORGANIZATION = 10;
    public static final int REQUEST_ORGANIZATION_ACCOUNT = 11;
    public static final int REQUEST_ASSORTMENT_ITEM = 13;
    public static final int REQUEST_ATTRIBUTE_EMPLOYEE = 15;
    public static final int REQUEST_ATTRIBUTE_ASSORTMENT = 16;
    public static final int REQUEST_CUSTOM_ENTITY = 17;
    public static final int REQUEST_ATTRIBUTE_COUNTERPARTY = 18;
    public static final int REQUEST_ATTRIBUTE_STORE = 19;
    public static final int REQUEST_ATTRIBUTE_PROJECT = 20;
    public static final int REQUEST_ATTRIBUTE_CONTRACT = 21;
    public static final int REQUEST_CONSIGNEE = 23;
    public static final int REQUEST_CARRIER = 24;
    public static final int REQUEST_VAT = 25;
    public static final int REQUEST_PRICE = 26;
    public static final int REQUEST_CHARACTERISTIC = 28;
    public static final int REQUEST_EXPENSE_ITEM = 29;
    public static final int REQUEST_PRODUCT_FOLDER = 31;
    public static final int REQUEST_COUNTRY = 32;
    public static final int REQUEST_UOM = 33;
    public static final int REQUEST_STATE = 36;
    public static final int REQUEST_UPDATED_BY = 37;
    public static final int REQUEST_STOCK_MODE = 38;
    public static final int REQUEST_QUANTITY_MODE = 39;
    public static final int REQUEST_OPERATION = 40;
    public static final int REQUEST_DOCUMENT_TYPE = 41;
    public static final int REQUEST_BARCODE_TYPE = 42;

    /**
     * Reassigned by customizeToolbarToNewStyle, which inflates a replacement toolbar, so do not
     * cache this reference elsewhere across onCreate.
     */
    private Toolbar mToolbar;
    /**
     * Taken from the extras with a default of 0 and returned unchanged by closeSelectorWithResult.
     * It lets a caller with several fields of the same type know which one to fill.
     */
    private int mAdditionalIndex = 0;
    /**
     * Stays null unless the COUNTERPARTY, EMPLOYEE, PROJECT, CONTRACT, STORE, CUSTOMENTITY or
     * PRODUCT branch reads it. A null value is still put into the result bundle.
     */
    private Id mAttributeId;
    /**
     * Set only in the VAT and PRICE branches, to the fragment itself. While non-null,
     * onBackPressed hands control entirely to that fragment and neither sets a result nor finishes
     * here.
     */
    private OnBackPressedFragmentListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_search);
        mToolbar = findViewById(R.id.toolbar);
        // The single search field that every branch configures: it gets a hint and, for fixed
        // lists, is disabled.
        EditText dictionarySearchString = findViewById(R.id.dictionary_search_string);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Routing the navigation icon through onBackPressed means the VAT/PRICE listener
        // delegation also applies to the toolbar arrow, not only the hardware back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The activity must be started with extras, because the reads below use this bundle
        // directly.
        Bundle args = getIntent().getExtras();
        // Read for every type but passed on only in the COUNTERPARTY branch.
        boolean forceHideFab = args.getBoolean("forceHideFab", false);

        // Used only by COUNTERPARTY, where it replaces the default hint; an ARG_CUSTOM_NAME value
        // still overrides it there.
        String customHint = args.getString("customHint", null);

        mAdditionalIndex = args.getInt(ARG_ADDITIONAL_INDEX, 0);
        // Must be present: a switch on a null enum throws NullPointerException before any branch
        // runs.
        EntityType entityType = (EntityType) args.getSerializable(ARG_ENTITY_TYPE);
        // The caller's current selection. Each branch casts it to its own model type, so it must
        // match the entity type or the cast throws ClassCastException.
        MsEntity entity = (MsEntity) args.getSerializable(ARG_ENTITY);
        // Assigned only in the ORGANIZATION, EMPLOYEE, STORE, PRODUCT_FOLDER and STATE branches,
        // which read the "defaultvalue" extra with a default of false.
        boolean defaultValue;
        // Never assigned a value. DOCUMENT_TYPE passes it only when the entity is not a
        // DocumentType, so the fragment then receives null.
        DocumentType documentType= null;
        // Only afterTextChanged does any work. It sends the whole current text, not the changed
        // range, so fragments always filter on the full string.
        dictionarySearchString.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchTextChanged(s.toString());
            }
        });


        // One transaction per launch. Each branch replaces content_frame and commits it; the
        // default branch commits nothing, so content_frame keeps whatever the layout puts there.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fade animations are set before any replace call, which is required for them to apply
        // to the fragment added below.
        transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
        switch (entityType) {
            case ORGANIZATION:

                dictionarySearchString.setHint("Организация");
                // Tells the fragment whether to offer a default choice; the flag comes from the
                // literal "defaultvalue" extra.
                defaultValue = args.getBoolean("defaultvalue", false);
                transaction.replace(R.id.content_frame, OrganizationSelectFragment.newInstance((Organization)entity, defaultValue));
                transaction.commit();
                break;
            case COUNTERPARTY:
                // The hint is chosen in order: ARG_CUSTOM_NAME if non-empty, then customHint, then
                // "Покупатель". For example, customHint "Поставщик" with an empty customname shows
                // "Поставщик"; a customname of "X" shows "X".
                dictionarySearchString.setHint(customHint == null ? "Покупатель" : customHint);
                // Kept because a counterparty can be chosen for a custom attribute; the id goes
                // back unchanged so the caller knows which attribute to set.
                mAttributeId = (Id) args.getSerializable(ARG_ATTRIBUTE_ID);
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                transaction.replace(R.id.content_frame, CounterpartySelectFragment.newInstance((Counterparty) entity, forceHideFab));
                transaction.commit();
                break;
            // STOCK_MODE and QUANTITY_MODE open the same StockSelectFragment with the same entity
            // and differ only in hint. Search is disabled because the options are a fixed set.
            case STOCK_MODE:
                dictionarySearchString.setHint(getString(R.string.hint_stock_mode));
                dictionarySearchString.setEnabled(false);
                transaction.replace(R.id.content_frame, StockSelectFragment.newInstance((StockFilterEntity)entity));
                transaction.commit();
                break;
            case QUANTITY_MODE:
                dictionarySearchString.setHint(getString(R.string.hint_quantity_mode));
                dictionarySearchString.setEnabled(false);
                transaction.replace(R.id.content_frame, StockSelectFragment.newInstance((StockFilterEntity)entity));
                transaction.commit();
                break;
            case EMPLOYEE:
                // EMPLOYEE serves two uses: an "Изменил" (updated by) filter when ARG_FILTER_TYPE
                // is UPDATED_BY, and an owner picker otherwise.
                FilterType filterType = (FilterType) args.getSerializable(ARG_FILTER_TYPE);
                if (filterType != null && filterType == FilterType.UPDATED_BY) {
                    dictionarySearchString.setHint("Изменил");
                } else {
                    dictionarySearchString.setHint("Владелец-сотрудник");
                }
                defaultValue = args.getBoolean("defaultvalue", false);
                mAttributeId = (Id) args.getSerializable(ARG_ATTRIBUTE_ID);
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                transaction.replace(R.id.content_frame, EmployeeSelectFragment.newInstance((Employee)entity, defaultValue));
                transaction.commit();
                break;
            case PROJECT:
                dictionarySearchString.setHint("Проект");
                mAttributeId = (Id) args.getSerializable(ARG_ATTRIBUTE_ID);
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                transaction.replace(R.id.content_frame, ProjectSelectFragment.newInstance((Project)entity));
                transaction.commit();
                break;
            case CONTRACT:
                dictionarySearchString.setHint("Договор");
                mAttributeId = (Id) args.getSerializable(ARG_ATTRIBUTE_ID);
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                // The contract list is scoped only when both the counterparty id and the
                // organization id are present. If either is missing, the unscoped fragment is
                // used.
                Id counterpartyId = (Id)args.getSerializable("counterpartyId");
                Id organisationId = (Id)args.getSerializable("organizationId");
                if (counterpartyId != null && organisationId != null)
                    transaction.replace(R.id.content_frame, ContractSelectFragment.newInstance((Contract)entity, counterpartyId, organisationId));
                else transaction.replace(R.id.content_frame, ContractSelectFragment.newInstance((Contract)entity));
                transaction.commit();
                break;
            case CURRENCY:
                dictionarySearchString.setHint("Валюта");
                transaction.replace(R.id.content_frame, CurrencySelectFragment.newInstance((Currency)entity));
                transaction.commit();
                break;
            case EXPENSE_ITEM:
                dictionarySearchString.setHint("Статья расходов");
                transaction.replace(R.id.content_frame, ExpenseItemSelectFragment.newInstance((ExpenseItem)entity));
                transaction.commit();
                break;
            case STORE:
                dictionarySearchString.setHint("Склад");
                mAttributeId = (Id) args.getSerializable(ARG_ATTRIBUTE_ID);
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                defaultValue = args.getBoolean("defaultvalue", false);
                transaction.replace(R.id.content_frame, StoreSelectFragment.newInstance((Store)entity, defaultValue));
                transaction.commit();
                break;
            case CUSTOMENTITY:
                // Clears any layout hint first, so the field stays blank unless ARG_CUSTOM_NAME
                // supplies a label.
                dictionarySearchString.setHint("");
                mAttributeId = (Id) args.getSerializable(ARG_ATTRIBUTE_ID);
                // Identifies which custom dictionary to list; this id, not the entity, is what the
                // fragment is built from.
                Id customEntityId = (Id) args.getSerializable(ARG_CUSTOM_ENTITY_ID);
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                transaction.replace(R.id.content_frame, CustomEntitySelectFragment.newInstance(null, customEntityId));
                transaction.commit();
                break;
            case PRODUCT_FOLDER:
                dictionarySearchString.setHint("Группа товаров");
                defaultValue = args.getBoolean("defaultvalue", false);
                transaction.replace(R.id.content_frame, ProductFolderSelectFragment.newInstance((ProductFolder)entity, defaultValue));
                transaction.commit();
                break;
            case PRODUCT:
                // PRODUCT and TASK_OPERATION swap the app bar for a titled toolbar instead of
                // relying on the search-hint style used by the other branches.
                customizeToolbarToNewStyle(getString(R.string.all_positions_title));

                mAttributeId = (Id) args.getSerializable(ARG_ATTRIBUTE_ID);
                Id storeId = (Id) args.getSerializable(ARG_STORE_ID);
                // Scope is stored as a Serializable and cast to String, so the caller must put a
                // String, or nothing, under ARG_SCOPE.
                String scope = (String) args.getSerializable(ARG_SCOPE);
                EntityType documentTypeEntity = (EntityType) args.getSerializable(ARG_DOCUMENT_TYPE);
                ScannedBarcode barcode = (ScannedBarcode) args.getSerializable(ARG_BARCODE);
                // Defaults to false when absent.
                boolean isRevise = args.getBoolean(ARG_REVISE);
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                // Store, scope, document type, scanned barcode and revise flag are packed into one
                // AssortmentSelectBundle so the fragment receives them as a single argument.
                transaction.replace(R.id.content_frame,
                        AssortmentSelectFragment.newInstance(new AssortmentSelectBundle(storeId, scope, documentTypeEntity, barcode, isRevise)));
                transaction.commit();
                break;
            case TASK_OPERATION:
                customizeToolbarToNewStyle(getString(R.string.entity_type_operation_full_name));
                transaction.replace(R.id.content_frame, DocumentSelectFragment.Companion.newInstance());
                transaction.commit();
                break;
            case DOCUMENT_TYPE:
                dictionarySearchString.setHint(getString(R.string.filter_title_operation_type));
                // Passes the entity through only when it really is a DocumentType, which avoids a
                // ClassCastException for other MsEntity values.
                transaction.replace(R.id.content_frame, DocumentTypeSelectFragment.newInstance(entity instanceof DocumentType ? (DocumentType) entity : documentType));
                transaction.commit();
                break;
            case COUNTERPARTY_TYPE:
                // Search is disabled here, and in ASSORTMENT_TYPE and BARCODE_TYPE, where the
                // fragment is created with no arguments and shows a fixed list.
                dictionarySearchString.setHint(R.string.select_activity_counterparty_hint);
                dictionarySearchString.setEnabled(false);
                transaction.replace(R.id.content_frame, new CounterpartyTypeFragment());
                transaction.commit();
                break;
            case ACCOUNT:
                dictionarySearchString.setHint("Расчетный счет");
                // The candidate accounts arrive as a Serializable list under "accounts" instead of
                // being loaded by the fragment; the entity marks the current one.
                transaction.replace(R.id.content_frame, BankAccountSelectFragment.newInstance((List< BankAccount>) args.getSerializable("accounts"),(BankAccount) entity));
                transaction.commit();
                break;
            case VAT:
                dictionarySearchString.setHint("НДС");
                VatSelectFragment vatFragment = VatSelectFragment.newInstance((Vat)entity);
                // Registering the fragment as mListener gives it control of back presses, for
                // example to return its own result instead of cancelling.
                mListener = vatFragment;
                transaction.replace(R.id.content_frame, vatFragment);
                transaction.commit();
                break;
            case PRICE:
                dictionarySearchString.setHint("Цена");
                // Like VAT, the price fragment works from caller-supplied data: the available
                // prices and the currency come from the extras, and the fragment also takes over
                // back presses.
                List<NewPrice> prices = (List<NewPrice>) args.getSerializable(ARG_PRICES);
                Currency currency = (Currency) args.getSerializable(ARG_CURRENCY);
                NewPrice price = (NewPrice) entity;
                PriceSelectFragment priceFragment = PriceSelectFragment.newInstance(price, prices, currency);
                mListener = priceFragment;
                transaction.replace(R.id.content_frame, priceFragment);
                transaction.commit();
                break;
            case COUNTRY:
                dictionarySearchString.setHint(R.string.select_country_label);
                transaction.replace(R.id.content_frame, CountrySelectFragment.newInstance((Country) entity));
                transaction.commit();
                break;
            case UOM:
                dictionarySearchString.setHint("Единицы измерений");
                transaction.replace(R.id.content_frame, UomSelectFragment.newInstance((Uom) entity));
                transaction.commit();
                break;
            case LINKED_DOCS:
                dictionarySearchString.setHint("Типы документов");
                // Uses the "type" extra rather than the entity to decide which linked document
                // types to list.
                transaction.replace(R.id.content_frame, LinkedDocsSelectFragment.newInstance((EntityType) args.getSerializable("type")));
                transaction.commit();
                break;
            case GROUP:
                dictionarySearchString.setHint("Владелец-отдел");
                transaction.replace(R.id.content_frame, GroupSelectFragment.newInstance((Group)entity));
                transaction.commit();
                break;
            case STATE:
                dictionarySearchString.setHint("Статус");
                defaultValue = args.getBoolean("defaultvalue", false);
                // Statuses depend on the owning entity type; this reads the same key as
                // ARG_METATYPE.
                EntityType metaType = (EntityType) args.getSerializable("metatype");
                transaction.replace(R.id.content_frame, StateSelectFragment.newInstance((State)entity, metaType, defaultValue));
                transaction.commit();
                break;
            case ASSORTMENT_TYPE:
                dictionarySearchString.setHint("Тип товара");
                dictionarySearchString.setEnabled(false);
                transaction.replace(R.id.content_frame, new AssortmentTypeFragment());
                transaction.commit();
                break;
            case BARCODE_TYPE:
                dictionarySearchString.setHint(R.string.select_activity_barcode_type_hint);
                dictionarySearchString.setEnabled(false);
                transaction.replace(R.id.content_frame, new BarcodeTypeSelectorFragment());
                transaction.commit();
                break;
            case VARIANT:
                // VARIANT restyles the existing toolbar by hand (primary background, white hint,
                // white back arrow) instead of calling customizeToolbarToNewStyle, so the search
                // field stays in place.
                customizeStatusBar();
                dictionarySearchString.setHint("Модификации");
                dictionarySearchString.setEnabled(false);
                findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_primary));
                ((EditText)findViewById(R.id.dictionary_search_string)).setHintTextColor(getResources().getColor(R.color.white));
                getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));

                // The assortment arrives as a String extra (read through getSerializable) and is
                // passed on to the modification fragment unchanged.
                String assortmentGson = (String) args.getSerializable("assortment");
                if (!TextUtils.isEmpty(args.getString(ARG_CUSTOM_NAME)))
                    dictionarySearchString.setHint(args.getString(ARG_CUSTOM_NAME));
                transaction.replace(R.id.content_frame, ModificationSelectFragment.newInstance(assortmentGson));
                transaction.commit();
                break;
            case CHARACTERISTIC:
                dictionarySearchString.setHint("Характеристики");
                dictionarySearchString.setEnabled(false);
                // Characteristics already selected are passed along, together with the current
                // one, so the fragment can take them into account.
                ArrayList<Characteristic> selectedChars = (ArrayList<Characteristic>) args.getSerializable(ARG_SELECTED_ENTITIES);
                transaction.replace(R.id.content_frame, CharacteristicsSelectFragment.newInstance((Characteristic) entity, selectedChars));
                transaction.commit();
                break;
            // An unhandled type leaves a bare screen; the activity then closes only through back
            // navigation.
            default:
                break;
        }
    }

    /**
     * Searches all attached fragments rather than one reference. Any fragment that is not a
     * DictionaryBaseFragment is skipped and never sees the search string.
     */
    private void onSearchTextChanged(String value) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DictionaryBaseFragment) {
                DictionaryBaseFragment f = (DictionaryBaseFragment) fragment;
                f.onSearchStringChanged(value);
            }
        }
    }

    /**
     * Result layout: type, entity, attribute id (possibly null) and additional index. For example,
     * a STORE selector started with index 3 and attribute A returns {entityType: STORE, entity:
     * the store, attributeId: A, additionalIndex: 3} with RESULT_OK.
     */
    @Override
    public <T extends MsEntity> void closeSelectorWithResult(EntityType type, T entity) {
        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTITY_TYPE, type);
        args.putSerializable(ARG_ENTITY, entity);
        args.putSerializable(ARG_ATTRIBUTE_ID, mAttributeId);
        args.putInt(ARG_ADDITIONAL_INDEX, mAdditionalIndex);
        intent.putExtras(args);
        // The result must be set before finish(), otherwise the caller would not receive it.
        setResult(RESULT_OK, intent);
        finish();
        // Called after finish(), which only schedules the close; the window is still attached, so
        // the keyboard can still be hidden.
        hideKeyboard();
    }

    /**
     * Used for the barcode path: the result holds only ARG_BARCODE, with no entity type, attribute
     * id or index, so the caller must recognise the result by the barcode key.
     */
    @Override
    public void closeSelector(ScannedBarcode barcode) {
        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BARCODE, barcode);
        intent.putExtras(args);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Closes without calling setResult, so the caller gets the result code already set on this
     * activity, which is RESULT_CANCELED unless set earlier.
     */
    @Override
    public void closeSelector() {
        finish();
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        // The listener decides whether and how the screen closes; nothing is finished or cancelled
        // here on this path.
        if (null != mListener)
            mListener.onActivityBackPressed();
        else {
            // The result is set before super.onBackPressed(), which finishes the activity, so the
            // caller sees an explicit cancel.
            setResult(RESULT_CANCELED);
            super.onBackPressed();
            hideKeyboard();
        }
    }

    /**
     * Replaces the app bar contents with the inflated R.layout.toolbar and registers it as the
     * action bar with a visible title. mToolbar and its navigation listener must be set up again
     * because the earlier toolbar instance no longer drives the action bar.
     */
    @Deprecated
    private void customizeToolbarToNewStyle(String title) {
        ViewGroup appBarLayout = findViewById(R.id.appbar);
        appBarLayout.removeAllViews();
        appBarLayout.addView(View.inflate(this, R.layout.toolbar, null));

        mToolbar = findViewById(R.id.toolbar);

        // The cast requires the toolbar's parent to be an AppBarLayout. Scroll flags of 0 pin the
        // toolbar so it does not scroll away with the list.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        params.setScrollFlags(0);

        // setSupportActionBar has to be called again with the new toolbar, or the home arrow and
        // title would stay bound to the earlier one.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Shown because title display was just enabled; the onCreate path disables it for the
        // search-field style.
        setTitle(title);

        customizeStatusBar();
    }

    /**
     * Sets the status bar to colorPrimaryDark to match the primary-coloured toolbar used by
     * PRODUCT, TASK_OPERATION and VARIANT.
     */
    @Deprecated
    private void customizeStatusBar() {
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void openEntityCreationScreen(EntityType type, MsEntity entity) {

    }
}
