/*
 * Hosts the statistics screen for one retail store. onCreate sets up the toolbar with a back arrow
 * and shows the store name from the intent. It then puts a RetailStoreStatFragment, built from the
 * intent's store id and balance, into the frame container. Callers must use the companion
 * constants as the extra keys.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.view.base.BaseAppActivity

import java.math.BigDecimal

class RetailStoreStatActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        val titleTextView = findViewById<View>(R.id.title) as TextView
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp))
        }

        toolbar.setNavigationOnClickListener{ this.onBackPressed() }

        // A missing name leaves the layout's own title text in place.
        val title = intent.getStringExtra(ARG_STORE_NAME)
        if (title != null) {
            titleTextView.text = title
        }
        // Safe casts turn a missing or wrongly typed extra into null, which goes to the fragment
        // unchanged.
        val storeId = intent.getSerializableExtra(ARG_STORE_ID) as? Id
        val balance = intent.getSerializableExtra(ARG_BALANCE) as? BigDecimal

        val retailStoreStatFragment = RetailStoreStatFragment.newInstance(storeId, balance)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in the frame instead of stacking a second one on
        // top.
        transaction.replace(R.id.frame, retailStoreStatFragment)
        transaction.commit()
    }

    /**
     * Back, whether from the system or the toolbar arrow, just finishes the activity.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val ARG_STORE_NAME = "STORE_NAME"
        const val ARG_STORE_ID = "STORE_ID"
        const val ARG_BALANCE = "BALANCE"
    }
}
