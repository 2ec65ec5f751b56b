/*
 * A tab-based picker screen that lets the user choose a counterparty, organization or employee and
 * returns that choice to the caller. It reads the preselected entity, document type, pager type
 * and FAB flag from the launching intent, picks one of two pager adapters, and links the tab strip
 * to the pager. Text typed in the search field is passed to every dictionary fragment the fragment
 * manager holds. A choice made in a tab comes back through closeSelectorWithResult, which returns
 * the type, the entity and the intent's attribute id and finishes. Counterparty creation runs as a
 * separate screen, and onActivityResult turns its outcome into the same result or a plain close.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.MsEntity;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.base.NewEntityCreator;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation;

import java.util.List;

public class SelectTabsActivity extends BaseAppActivity implements SelectActivityInterface, NewEntityCreator {

    //common
    public static final String EXTRA_ENTITY_TYPE = "entityType";
    /**
     * Key for the preselected entity when the screen opens, and for the chosen entity in the
     * result.
     */
    public static final String EXTRA_ENTITY = "entity";
    public static final String EXTRA_CUSTOM_NAME = "customname";
    /**
     * The attribute id is read on create and returned unchanged with every selection, so the
     * caller can match the choice to its attribute.
     */
    public static final String EXTRA_ATTRIBUTE_ID = "attributeId";
    public static final String EXTRA_DOCUMENT_TYPE = "entityDocument";
    /**
     * Read on create and passed to whichever adapter is built.
     */
    public static final String EXTRA_FORCE_HIDE_FAB = "forceHideFab";
    //Результаты возвращаемые из активити создания контрагента
    public static final int REQUEST_NEW_CONTRAGENT = 91;
    /**
     * When this key is absent, a CASH_IN or CASH_OUT document type still selects the three-tab
     * layout.
     */
    public static final String EXTRA_VIEWPAGER_TYPE = "viewpagerType";
    //request codes
    public static final int REQUEST_CONTRAGENT = 2;
    public static final int REQUEST_CARRIER = 24;
    public static final int REQUEST_CONSIGNEE = 23;
    public static final int REQUEST_ATTRIBUTE_COUNTERPARTY = 18;
    public static final int REQUEST_ORGANIZATION = 10;
    public static final int REQUEST_ATTRIBUTE_EMPLOYEE = 15;
    private EditText mSearch;
    private TabLayout mTabs;
    private ViewPager mPager;
    private FragmentStatePagerAdapter mPagerAdapter;
    private EntityType mEntity;
    /**
     * Kept when the intent supplies no pager type and the document is not cash in or cash out,
     * giving the two-page ViewPagerAdapter.
     */
    private ViewpagerType viewpagerType = ViewpagerType.COUNTERPARTY_ORGANIZATION;
    private Id mAttributeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_multitab_search);

        mSearch = findViewById(R.id.dictionary_search_string);
        mPager = findViewById(R.id.pager);
        mTabs = findViewById(R.id.tab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Intent intent = getIntent();
        mEntity = (EntityType) intent.getSerializableExtra(EXTRA_ENTITY_TYPE);

        MsEntity entityChosen = (MsEntity) intent.getSerializableExtra(EXTRA_ENTITY);
        boolean forceHideFab = false;
        Bundle extras = intent.getExtras();
        EntityType documentType = null;
        // This local shadows the field and only replaces it when the intent resolves a non-null
        // value.
        ViewpagerType viewpagerType = null;
        if (extras != null) {
            documentType = (EntityType) extras.getSerializable(EXTRA_DOCUMENT_TYPE);
            viewpagerType = (ViewpagerType) extras.getSerializable(EXTRA_VIEWPAGER_TYPE);
            forceHideFab = extras.getBoolean(EXTRA_FORCE_HIDE_FAB, false);
        }
        // Example: documentType CASH_OUT with no pager extra becomes
        // COUNTERPARTY_ORGANIZATION_EMPLOYEE and so CashInOutViewPagerAdapter. An explicit pager
        // type always wins over the document type.
        if (viewpagerType==null && (documentType == EntityType.CASH_IN || documentType == EntityType.CASH_OUT)) {
            viewpagerType = ViewpagerType.COUNTERPARTY_ORGANIZATION_EMPLOYEE;
        }
        if (viewpagerType != null) {
            this.viewpagerType = viewpagerType;
        }
        // Only COUNTERPARTY_ORGANIZATION_EMPLOYEE gets the cash adapter with fixed, centered tabs.
        // COUNTERPARTY and COUNTERPARTY_ORGANIZATION both use the two-page adapter.
        switch (this.viewpagerType) {
            case COUNTERPARTY_ORGANIZATION_EMPLOYEE: {
                mPagerAdapter = new CashInOutViewPagerAdapter(getSupportFragmentManager(), this, entityChosen, forceHideFab);
                mTabs.setTabMode(TabLayout.MODE_FIXED);
                mTabs.setTabGravity(TabLayout.GRAVITY_CENTER);
                break;
            }
            default: {
                mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this, entityChosen, forceHideFab);
                break;

            }
        }
        // Keeps up to three pages on each side of the current one alive. With ViewPagerAdapter's
        // two pages, both fragments stay attached and receive search updates.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(mPagerAdapter);
        // Tab labels come from the adapter's getPageTitle.
        mTabs.setupWithViewPager(mPager);
        mAttributeId = (Id) intent.getSerializableExtra(EXTRA_ATTRIBUTE_ID);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is sent after each edit, not just the changed part.
                onSearchTextChanged(s.toString());
            }
        });
        // The default hint is replaced by the EXTRA_CUSTOM_NAME value when that value is
        // non-empty.
        mSearch.setHint("Покупатель");
        if (!TextUtils.isEmpty(intent.getStringExtra("customname"))) {
            mSearch.setHint(intent.getStringExtra("customname"));
        }

    }

    /**
     * Looks only at fragments held directly by the support fragment manager and skips any that are
     * not DictionaryBaseFragment. Every matching page gets the same string, so all tabs filter
     * together.
     */
    private void onSearchTextChanged(String s) {
        List<Fragment> activeFragments = getSupportFragmentManager().getFragments();
        for (Fragment f : activeFragments) {
            if (f instanceof DictionaryBaseFragment)
                ((DictionaryBaseFragment) f).onSearchStringChanged(s);
        }
    }

    @Override
    public <T extends MsEntity> void closeSelectorWithResult(EntityType entityType, T entityInstance) {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_ENTITY_TYPE, entityType);
        extras.putSerializable(EXTRA_ENTITY, entityInstance);
        extras.putSerializable(EXTRA_ATTRIBUTE_ID, mAttributeId);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
        hideKeyboard();
    }

    @Override
    public void closeSelector() {
        finish();
        hideKeyboard();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    @Override
    public void openEntityCreationScreen(EntityType entityType, MsEntity filter) {
        switch (entityType) {
            case COUNTERPARTY:
                Intent intentNewCounterparty = new Intent(this, CounterpartyBaseActivity.class);
                intentNewCounterparty.putExtra("operation", CounterpartyOperation.NEW);
                startActivityForResult(intentNewCounterparty, REQUEST_NEW_CONTRAGENT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_NEW_CONTRAGENT: {
                // Only result code 201 counts as a created counterparty, which is then returned as
                // the selection. Any other code leaves the picker open.
                if (resultCode == 201) {
                    Counterparty newCounterparty = (Counterparty) data.getSerializableExtra("counterparty");
                    closeSelectorWithResult(EntityType.COUNTERPARTY, newCounterparty);
                }
                break;
            }
            // Result 211 returns the counterparty from the data, and 221 returns a null entity.
            // Other result codes leave the picker open.
            case 99: {
                switch (resultCode) {
                    case 211:
                        closeSelectorWithResult(EntityType.COUNTERPARTY, (MsEntity) data.getSerializableExtra("counterparty"));
                        break;
                    case 221:
                        closeSelectorWithResult(EntityType.COUNTERPARTY, null);
                        break;
                }
                break;
            }
            // Any other request code closes the picker without a result, whatever its result code.
            default: {
                closeSelector();
            }
        }
    }

    /**
     * Chooses the tab set: only COUNTERPARTY_ORGANIZATION_EMPLOYEE has its own adapter.
     */
    public enum ViewpagerType {
        COUNTERPARTY, COUNTERPARTY_ORGANIZATION, COUNTERPARTY_ORGANIZATION_EMPLOYEE
    }
}
