/*
 * Hosts one FilterFragment under a toolbar with a back arrow and an apply menu action, and returns
 * the edited filter and sorting to the calling fragment as an activity result. A fragment opens it
 * through the companion helper, which packs the screen type, current filter, sorting and optional
 * document type into extras and may send an analytics event. onCreate unpacks those extras and
 * adds the fragment once. Tapping apply asks the fragment to save, and the fragment answers
 * through the FilterListener callback, which sets RESULT_OK with both representations and closes
 * the screen.
 */
package com.evdano.moysklad.mobile.view.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.UnknownFilters
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.filter.filter.FilterFragment

class FilterActivity : BaseAppActivity(), FilterFragment.FilterListener {

    /**
     * The first four keys carry input from the caller into onCreate. FILTER_REPRESENTATION and
     * SORTING_REPRESENTATION carry the result back, so callers must read those two keys from the
     * returned intent.
     */
    companion object {
        private const val FILTER_FRAGMENT_TAG = "filterFragment"
        const val FILTER_SCREEN_TYPE = "FILTER_SCREEN_TYPE"
        const val FILTER_VALUE = "FILTER_VALUE"
        const val DOCUMENT_TYPE = "DOCUMENT_TYPE"
        const val SORTING_VALUE = "SORTING_VALUE"
        const val FILTER_REPRESENTATION = "filterRepresentation"
        const val SORTING_REPRESENTATION = "sortingRepresentation"

        /**
         * JvmOverloads gives Java callers overloads without the trailing sorting and documentType
         * arguments, which then default to null.
         */
        @JvmStatic
        @JvmOverloads
        fun startFilterActivityFromFragmentForResult(
            fragment: Fragment,
            requestCode: Int,
            filterScreenType: FilterScreenType,
            filter: FilterRepresentation?,
            sorting: SortingRepresentation? = null,
            documentType: EntityType? = null
        ) {
            val intent = Intent(fragment.context, FilterActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(FILTER_SCREEN_TYPE, filterScreenType)
            bundle.putSerializable(FILTER_VALUE, filter)
            bundle.putSerializable(SORTING_VALUE, sorting)
            // The document type is added only when present. onCreate's safe cast turns a missing
            // key into null.
            documentType?.let { bundle.putSerializable(DOCUMENT_TYPE, it) }
            intent.putExtras(bundle)
            // The analytics event is sent only when the provider returns a non-null event for this
            // screen type.
            FiltersProvider.provideFilterEvent(filterScreenType)?.let {
                Analytics.getInstance().sendFilterEvent(it)
            }
            // Launching from the fragment makes the result arrive in that fragment's
            // onActivityResult with this requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }
        // Back navigation finishes without calling setResult, so the caller gets RESULT_CANCELED
        // and no extras.
        toolbar.setNavigationOnClickListener { finish() }

        // The safe casts tolerate missing or wrong-typed extras: the screen type falls back to
        // UnknownFilters, and the other three values become null.
        val filterScreenType =
            intent.getSerializableExtra(FILTER_SCREEN_TYPE) as? FilterScreenType ?: UnknownFilters
        val filterRepresentation = intent.getSerializableExtra(FILTER_VALUE) as? FilterRepresentation
        val sortingRepresentation = intent.getSerializableExtra(SORTING_VALUE) as? SortingRepresentation
        val documentType = intent.getSerializableExtra(DOCUMENT_TYPE) as? EntityType
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the tagged fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.filter_container,
                    FilterFragment.newInstance(
                        filterRepresentation,
                        sortingRepresentation,
                        filterScreenType,
                        documentType
                    ),
                    FILTER_FRAGMENT_TAG
                )
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_apply) {
            // The lookup depends on onCreate having added the fragment under FILTER_FRAGMENT_TAG.
            // The non-null cast assumes it is present.
            val filterFragment = supportFragmentManager.findFragmentByTag(FILTER_FRAGMENT_TAG) as FilterFragment
            // Saving does not return the result here. The fragment reports back through
            // onFilterAndSortingRepresentationReady.
            filterFragment.saveFiltersAndSorting()
        }
        // Every item, apply included, still falls through to the superclass handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onFilterAndSortingRepresentationReady(
        filterRepresentation: FilterRepresentation,
        sortingRepresentation: SortingRepresentation
    ) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(FILTER_REPRESENTATION, filterRepresentation)
        bundle.putSerializable(SORTING_REPRESENTATION, sortingRepresentation)
        intent.putExtras(bundle)
        // The result must be set before finish so that it is delivered to the caller.
        setResult(Activity.RESULT_OK, intent)
        finish()
        hideKeyboard()
    }
}
