/*
 * Shared base for the selector screens. It sets up the search layout with its search field hidden
 * and a toolbar whose back arrow calls onBackPressed. It then reads the full item list, an entity
 * type and the preselected list from the intent extras. Fragments close it through closeSelector,
 * which finishes with no result set, or closeSelectorWithResult, which returns the chosen list
 * under KEY_SELECTED_ITEMS with RESULT_OK.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;

import java.util.ArrayList;

@SuppressWarnings("ConstantConditions")
public abstract class MultiSelectorBaseActivity<T> extends BaseAppActivity implements MultiSelectorBaseInterface, RecyclerViewToggleListener {

    /**
     * Extra keys. The full list arrives under KEY_ENTITY_TYPES, and KEY_SELECTED_ITEMS is used
     * both for the incoming preselection and for the returned result.
     */
    public final static String KEY_ENTITY_TYPES = "list";
    public final static String KEY_SELECTED_ITEMS = "selectedItems";
    protected ArrayList<T> items;
    protected ArrayList<T> selectedItems;
    protected EntityType entityType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // INVISIBLE hides the search field but keeps its space in the layout.
        findViewById(R.id.dictionary_search_string).setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Bundle arguments = getIntent().getExtras();
        // Each field is null when the intent has no extras or the key is absent; the subclass
        // checks items before adding its fragment.
        items = arguments == null ? null : (ArrayList<T>) arguments.getSerializable(KEY_ENTITY_TYPES);
        entityType = arguments == null ? null : (EntityType) arguments.getSerializable("entityType");
        selectedItems = arguments == null ? null : (ArrayList<T>) arguments.getSerializable(KEY_SELECTED_ITEMS);
    }

    @Override
    public void closeSelector() {
        // Finishes without setting a result.
        finish();
    }

    @Override
    public void closeSelectorWithResult(ArrayList selectedItems) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SELECTED_ITEMS, selectedItems);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnItemClicked(int id) {

    }

    @Override
    public void onItemClicked(int id, boolean isSelected) {

    }
}
