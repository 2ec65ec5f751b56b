/*
 * Hosts a search field over a single fragment slot for choosing a linked-document type. The
 * "entityType" extra selects the content: LINKED_DOCS places a LinkedDocsSelectFragment built from
 * the "type" extra, and a missing value is logged and finishes the activity. Typed text is
 * forwarded to every attached DictionaryBaseFragment. Fragments end the activity through the
 * interface methods, which return RESULT_OK with one type under "entity" or RESULT_OK_LIST with a
 * list of types.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind.filter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.utils.LogUtils;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LinkedDocsActivity extends BaseAppActivity implements LinkedDocsActivityInterface {

    /**
     * Same key as the literal "type" read in onCreate.
     */
    public static final String ARG_DOCUMENT_TYPE = "type";
    public static final String ARG_ENTITY_TYPE = "entityType";
    public static final String ARG_ENTITY = "entity";
    public static final int REQUEST_LINKED_DOCS = 30;
    /**
     * Custom result code, used when a list rather than a single type is returned.
     */
    public static final int RESULT_OK_LIST = 98;

    private Id mAttributeId;
    private List<Assortment> mScanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        EditText searchString = findViewById(R.id.dictionary_search_string);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        // Extras are read without a null check, so the activity must be started with them.
        final Bundle args = getIntent().getExtras();
        EntityType entityType = (EntityType) args.getSerializable(ARG_ENTITY_TYPE);
        searchString.addTextChangedListener(new TextWatcher() {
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

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
        // Only LINKED_DOCS adds a fragment; any other non-null type leaves the content frame
        // empty.
        if (entityType == EntityType.LINKED_DOCS) {
            searchString.setHint(R.string.linked_documents_doctype_search_hint);
            EntityType type = (EntityType) args.getSerializable("type");
            transaction.replace(R.id.content_frame, LinkedDocsSelectFragment.newInstance(type));
            transaction.commit();
        } else if (entityType == null) {
            LogUtils.recordDangerousException(this, new IllegalArgumentException("no ARG_ENTITY_TYPE_ARGUMENT"));
            finish();
        }
    }

    /**
     * Every attached fragment that is a DictionaryBaseFragment gets the full current text after
     * each edit; other fragments are skipped.
     */
    private void onSearchTextChanged(String inputText) {
        for (Fragment fr : getSupportFragmentManager().getFragments()) {
            if (fr instanceof DictionaryBaseFragment) {
                ((DictionaryBaseFragment) fr).onSearchStringChanged(inputText);
            }
        }
    }

    @Override
    public void closeSelectorWithResult(EntityType type) {
        // The type may be null when the "all" row was chosen; it is stored under the "entity" key
        // with RESULT_OK.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ENTITY, type);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        hideKeyboard();
    }

    @Override
    public void closeSelectorWithListResult(List<EntityType> selectedTypeList) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast requires callers to pass an ArrayList, otherwise it throws ClassCastException.
        bundle.putSerializable("entityTypeList", (ArrayList<EntityType>) selectedTypeList);
        bundle.putSerializable("attributeId", mAttributeId);
        intent.putExtras(bundle);
        setResult(RESULT_OK_LIST, intent);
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
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        checkScanResults();
        super.onBackPressed();
        hideKeyboard();
    }

    private void checkScanResults() {
        // A result is set only when the scan list is non-null and non-empty; otherwise the default
        // result stays.
        if (mScanResult != null && !mScanResult.isEmpty()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("entityList", (ArrayList<Assortment>) mScanResult);
            bundle.putSerializable("attributeId", mAttributeId);
            intent.putExtras(bundle);
            setResult(RESULT_OK_LIST, intent);
        }
    }
}
