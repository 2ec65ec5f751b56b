/*
 * Hosts a document's positions list with a custom toolbar title, a search field and a scan action.
 * onCreate builds a PositionsListFragment from the intent extras. Search text and scan clicks go
 * to the first fragment if it implements PositionsListProtocol.PositionsListView. The close icon,
 * back press and closeScreen all finish with RESULT_OK.
 */
package com.evdano.moysklad.mobile.view.document.positionslist

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.view.base.BaseAppActivity

class PositionsListActivity : BaseAppActivity(), PositionsListActivityInterface {

    private var positionsTitle: AppCompatTextView? = null

    private var searchItem: MenuItem? = null
    private var scanItem: MenuItem? = null
    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_positions_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }

        // Uses the same RESULT_OK as closeScreen, so the caller gets one result however the screen
        // is left.
        toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        positionsTitle = findViewById(R.id.positions_toolbar_title)

        // The document id is required: if it is missing or of another type, this cast throws. The
        // store id below uses a safe cast and becomes null instead.
        val docId = intent.getSerializableExtra(ARG_DOCUMENT_ID) as Id
        val storeId = intent.getSerializableExtra(ARG_STORE_ID) as? Id
        // When the extras are absent, the count defaults to 0 and edit mode to false.
        val positionsCount = intent.getIntExtra(ARG_POSITIONS_COUNT, 0)
        val isDocEdit = intent.getBooleanExtra(ARG_IS_DOC_EDIT, false)
        // Using replace rather than add keeps a single fragment in the container, even when the
        // activity is recreated.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out)
            replace(R.id.position_items_container, PositionsListFragment.newInstance(docId, storeId, positionsCount, isDocEdit))
        }.commit()
    }

    override fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setScreenTitle(screenTitle: String) {
        // Blanks the built-in action bar title so only the custom view shows the text, which also
        // serves as its accessibility description.
        title = ""
        positionsTitle?.apply {
            text = screenTitle
            contentDescription = screenTitle
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_positions_list, menu)
        searchItem = menu?.findItem(R.id.action_search)
        searchView = searchItem?.actionView as? SearchView
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
        searchManager?.let {
            searchView?.setSearchableInfo(it.getSearchableInfo(componentName))
        }
        searchView?.apply {
            // Lets the expanded search field fill the toolbar width.
            maxWidth = Integer.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting does nothing extra, because filtering follows every text change.
                override fun onQueryTextSubmit(query: String?): Boolean = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let {
                        // If the first fragment is not a positions list view, the text is dropped.
                        val fragment = supportFragmentManager.fragments.firstOrNull() as? PositionsListProtocol.PositionsListView
                        fragment?.onSearchTextChanged(newText)
                    }
                    return false
                }
            })
        }

        scanItem = menu?.findItem(R.id.action_scan_assortment)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This item is reported as handled even when no matching fragment exists. Other items go
        // to the base class.
        if (item.itemId == R.id.action_scan_assortment) {
            val fragment = supportFragmentManager.fragments.firstOrNull() as? PositionsListProtocol.PositionsListView
            fragment?.onAssortmentScanClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        closeScreen()
    }

    companion object {
        const val ARG_DOCUMENT_ID = "arg_document_id"
        const val ARG_STORE_ID = "arg_store_id"
        const val ARG_POSITIONS_COUNT = "arg_positions_count"
        const val ARG_IS_DOC_EDIT = "arg_is_doc_edit"
        const val REQUEST_POSITIONS_LIST = 101
    }
}
